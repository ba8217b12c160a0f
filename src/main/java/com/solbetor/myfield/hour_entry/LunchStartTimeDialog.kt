/*
 * Shows a dialog for picking a lunch start time and, optionally, which of two consecutive days it
 * falls on. It reports the result as one LocalDateTime to a listener. newInstance fills the fields
 * directly, without an arguments bundle, and onCreateDialog builds the picker and radio group from
 * them. The time picker and the radio group write their changes back into the same fields. The
 * listener is called only when OK is pressed.
 */
package com.solbetor.myfield.hour_entry

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solbetor.myfield.R
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.databinding.DialogLunchStartTimeBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class LunchStartTimeDialog : DialogFragment(), TimePicker.OnTimeChangedListener {

    private lateinit var mBinding: DialogLunchStartTimeBinding
    private var dialog: AlertDialog? = null

    private var mShowDatePicker = false
    private var mIs24HourView = false
    /**
     * Assigning this also resets mSecondDay, so the two days always stay one day apart.
     */
    private var mFirstDay: LocalDate = LocalDate.now()
        set(value) {
            field = value
            mSecondDay = value.plusDays(1)
        }
    /**
     * Declared after mFirstDay because its initializer reads it; the setter above does not run for
     * mFirstDay's initial value.
     */
    private var mSecondDay: LocalDate = mFirstDay.plusDays(1)
        private set
    /**
     * Always equals either mFirstDay or mSecondDay, and is sent to the listener as the chosen day.
     */
    private var mLocalDate: LocalDate = mFirstDay

    private var mHourOfDay = 12
    private var mMinute = 0
    private val dateFormatter = DateTimeFormat.longDate()!!

    fun interface OnTimeChangedListener {
        fun onLunchStartTimeChanged(localDateTime: LocalDateTime)
    }

    @Inject
    lateinit var mManager: DatabaseManager

    @Inject
    lateinit var mPreferences: OperatorPreferences

    private var mListener: OnTimeChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Dagger.getBaseComponent(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes. This matters because the
        // listener and the initial values live only in fields and would otherwise be lost on
        // recreation.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        mBinding = DialogLunchStartTimeBinding.inflate(layoutInflater)
        mBinding.lunchStartTimePickerTimePicker.setIs24HourView(mIs24HourView)
        mBinding.lunchStartTimePickerTimePicker.setHour(mHourOfDay)
        mBinding.lunchStartTimePickerTimePicker.setMinute(mMinute)
        mBinding.lunchStartTimePickerTimePicker.setOnTimeChangedListener(this)

        // With the radio group hidden, the day stays whatever newInstance selected.
        mBinding.lunchStartTimePickerRadioGroup.visibility =
            when {
                mShowDatePicker -> View.VISIBLE
                else -> View.GONE
            }

        mBinding.lunchStartTimePickerTodayButton.text = dateFormatter.print(mFirstDay)
        mBinding.lunchStartTimePickerTomorrowButton.text = dateFormatter.print(mSecondDay)

        mBinding.lunchStartTimePickerRadioGroup.check(
            when {
                // compareTo returning 0 means the same calendar date; any other value checks the
                // second-day button.
                mLocalDate.compareTo(mFirstDay) == 0 -> R.id.lunch_start_time_picker_today_button
                else -> R.id.lunch_start_time_picker_tomorrow_button
            }
        )

        // Any id other than the first-day button maps to the second day.
        mBinding.lunchStartTimePickerRadioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.lunch_start_time_picker_today_button -> {
                    mLocalDate = mFirstDay
                }
                else -> {
                    mLocalDate = mSecondDay
                }
            }
        }

        dialog = AlertDialog.Builder(requireContext()).setView(mBinding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                val time = mLocalDate.toLocalDateTime(LocalTime(mHourOfDay, mMinute))
                mListener?.onLunchStartTimeChanged(time)
            }.create().apply {
                // Tapping outside does not close the dialog, so a choice can only be reported
                // through OK.
                setCanceledOnTouchOutside(false)
                window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }

        return dialog!!
    }

    /**
     * Keeps the fields in step with the picker, because the OK handler reads the fields and not
     * the widget.
     */
    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        mHourOfDay = hourOfDay
        mMinute = minute
    }

    companion object {

        fun newInstance(
            firstDate: LocalDate,
            firstDateIsSelected: Boolean,
            hourOfDay: Int,
            minute: Int,
            showDatePicker: Boolean,
            listener: OnTimeChangedListener
        ): LunchStartTimeDialog {
            return LunchStartTimeDialog().apply {
                // Setting the first day also moves the second day to the day after it
                mFirstDay = firstDate
                // This must come after mFirstDay is set, so that mSecondDay is already the day
                // after firstDate.
                mLocalDate = when {
                    firstDateIsSelected -> mFirstDay
                    else -> mSecondDay
                }
                mHourOfDay = hourOfDay
                mMinute = minute
                mShowDatePicker = showDatePicker
                mListener = listener
            }
        }
    }
}
