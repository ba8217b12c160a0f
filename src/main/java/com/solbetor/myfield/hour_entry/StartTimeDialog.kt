/*
 * Shows a prompt whose button opens a time picker. The picked hour and minute are combined with
 * the current date from preferences and saved as the start time of that date's daily status for
 * the current business unit. The write runs on the io scheduler, and the dismissal is then posted
 * back to the main thread. Cancel closes the dialog without saving.
 */
package com.solbetor.myfield.hour_entry

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solbetor.myfield.R
import com.solbetor.myfield.database.dao.QuestionDao
import com.solbetor.myfield.databinding.DialogStartTimeBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Asks when the work day started. The picked time is stored as the start time of the daily status
 * of the current business unit and date, then the dialog closes.
 */
class StartTimeDialog : DialogFragment() {

    /**
     * Injected in onCreate, so both are ready before the button can be pressed.
     */
    @Inject lateinit var questionDao: QuestionDao
    @Inject lateinit var preferences: OperatorPreferences

    private lateinit var binding: DialogStartTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogStartTimeBinding.inflate(layoutInflater)
        binding.toolbar.setTitle(R.string.start_time)
        binding.startTimeText.setText(R.string.what_time_did_you_start_working)
        binding.startTimeButton.setText(R.string.select_start_time)
        binding.startTimeButton.setOnClickListener { onStartTimeClicked() }
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun onStartTimeClicked() {
        // Without a current business unit the button does nothing and no picker opens.
        val businessUnitId = preferences.currentBusinessUnitId ?: return
        val date = preferences.currentDate
        // Same picker and stored form as the start time step of the questions: 6:00 in 12-hour mode.
        TimePickerDialog(requireContext(), { _, hour, min ->
            val value = date.toDateTimeAtStartOfDay().withTime(hour, min, 0, 0)
            // For example, picking 14:30 stores the millis of that date at 14:30:00.000.
            Schedulers.io().scheduleDirect {
                // getOrCreate means the first start time of a day also creates the status row,
                // whose id the update needs.
                val status = questionDao.getOrCreateDailyStatus(businessUnitId, date)
                questionDao.setStartTime(value.millis, status.id!!, System.currentTimeMillis())
                // Uses dismissAllowingStateLoss because the write can finish after the activity
                // has saved its state, when a plain dismiss would throw.
                AndroidSchedulers.mainThread().scheduleDirect { dismissAllowingStateLoss() }
            }
        }, 6, 0, false).show()
    }

    companion object {
        fun newInstance(): StartTimeDialog = StartTimeDialog()
    }
}
