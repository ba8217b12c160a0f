/*
 * Shows the operator's hour entries, daily question status with its lunch fields, and the
 * clocked-in total for the date held in preferences, and lets the operator start, copy, edit and
 * send that day's hours. Three Rx subscriptions feed the screen: restartLoader opens them in
 * onStart and again on a date change, and onStop disposes them. Each subscription caches its
 * container in a field, so methods such as handleWarningIcon and updateLunchFieldVisibility can
 * combine the latest results from all three. Sending follows one chain: menu item, validateHours,
 * validateStatus, the question control, a confirmation dialog and then sendHourEntries. Database
 * writes run in lifecycleScope on the injected IO dispatcher and switch to the main dispatcher for
 * UI work.
 */
package com.solbetor.myfield.hour_entry

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.solbetor.myfield.R
import com.solbetor.myfield.api.models.AccountUser
import com.solbetor.myfield.clock_in.ClockInActivity
import com.solbetor.myfield.clock_in.loader.TimelineEventContainer
import com.solbetor.myfield.clock_in.loader.TimelineEventObservable
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.QuestionDao
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.DailyMeterReading
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.databinding.ActivityHourEntryBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.hour_entry.loader.HourEntryObservable
import com.solbetor.myfield.hour_entry.loader.HourEntryValidationError
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.SettingsChangedEvent
import com.solbetor.myfield.questions.DailyQuestionContainer
import com.solbetor.myfield.questions.DailyQuestionObservable
import com.solbetor.myfield.questions.QuestionViewCallbacks
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.inject.modules.IoDispatcher
import com.solbetor.myfield.inject.modules.MainDispatcher
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class HourEntryActivity : Hilt_HourEntryActivity(), HourEntryAdapter.Listener {

    companion object {
        /**
         * Bundle key that keeps question mode across activity recreation, so the question view and
         * the locked editing state come back after a rotation.
         */
        private const val ARG_QUESTION_MODE = "question_mode"
    }

    @Inject @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher
    @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher
    @Inject lateinit var bus: EventBus
    @Inject lateinit var hourEntryDao: HourEntryDao
    @Inject lateinit var questionDao: QuestionDao
    @Inject lateinit var preferences: OperatorPreferences

    /**
     * Kept so restartLoader can dispose an earlier subscription before it opens a new one, and so
     * onStop can release it.
     */
    private var hourEntryDisposable: Disposable? = null
    private var questionDisposable: Disposable? = null
    private var clockEventDisposable: Disposable? = null

    /**
     * Latest emission from the hour entry subscription. It stays null until the first result
     * arrives, and every reader checks for that null.
     */
    private var hourEntryContainer: HourEntryContainer? = null
    private var questionContainer: DailyQuestionContainer? = null
    /**
     * Latest timeline emission. handleWarningIcon does nothing until both this field and
     * hourEntryContainer are set.
     */
    private var clockEventContainer: TimelineEventContainer? = null

    private var hourEntryAdapter: HourEntryAdapter? = null

    private val viewModel: HourEntryViewModel by viewModels()

    /**
     * True while the question view is open. During that time the adapter and the lunch fields are
     * read-only and the send menu item is ignored.
     */
    private var questionMode = false
    /**
     * Limits the automatic start-time prompt to once per activity instance. It is not saved in the
     * Bundle, so a recreated activity can prompt again.
     */
    private var startTimeDialogDisplayed = false

    lateinit var binding: ActivityHourEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHourEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.dateView.setOnClickListener { onDateViewClicked() }
        binding.hourEntryStartButton.setOnClickListener { onStartButtonClicked() }
        binding.hourEntryCopyButton.setOnClickListener { onCopyPrevious() }
        binding.hourEntryAddLunchButton.setOnClickListener { onAddLunchButtonClicked() }
        binding.hourEntryLunchStartTime.setOnClickListener { onAddLunchButtonClicked() }
        binding.hourEntryLunchOverflowIcon.setOnClickListener { onLunchMenuClicked() }
        // When clock-in is required and editing of clocked hours is hidden, the manual start, copy
        // and lunch controls are removed. updateLunchFieldVisibility later recomputes the
        // add-lunch button on each emission.
        val startVisibility = if (preferences.requireClockIn() &&
            preferences.hideClockInEditHours()) View.GONE else View.VISIBLE
        binding.hourEntryStartButton.visibility = startVisibility
        binding.hourEntryCopyButton.visibility = startVisibility
        binding.hourEntryAddLunchButton.visibility = startVisibility
        binding.hourEntryLunchStartTime.visibility = startVisibility

        supportActionBar?.setTitle(R.string.hours)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.dateView.setDate(preferences.currentDate)
        AccountUser.create(this)?.let {
            binding.profileView.setProfile(it)
        }

        // The adapter gets the same clock-in flags as this screen, and this activity is its
        // Listener, so meter edits come back through updateEquipmentMeters.
        hourEntryAdapter = HourEntryAdapter(
            this,
            supportFragmentManager,
            preferences.resourceListDisplaySetting,
            preferences.requireClockIn(),
            preferences.hideClockInEditHours(),
            this
        )
        binding.hourEntryRecycler.adapter = hourEntryAdapter
        binding.hourEntryRecycler.layoutManager = LinearLayoutManager(this)

        // Called once all questions have been answered.
        binding.hourEntryQuestionView.setListener(object : QuestionViewCallbacks {
            // Closes the question view before the confirmation dialog, so choosing No returns to
            // an editable screen. Only Yes sends the day's entries.
            override fun onQuestionsAnswered() {
                closeQuestionControl()
                AlertDialog.Builder(this@HourEntryActivity)
                    .setMessage(R.string.send_confirmation_message)
                    .setPositiveButton(R.string.yes) { dialog, which -> sendHourEntries() }
                    .setNegativeButton(R.string.no, null)
                    .show()
            }

            override fun onQuestionsClosed() {
                closeQuestionControl()
            }
        })
        binding.hourEntryQuestionView.setFragmentManager(supportFragmentManager)

        // Only a recreated activity reads the flag. A fresh launch keeps questionMode false and
        // leaves the adapter editable.
        if (savedInstanceState != null) {
            questionMode = savedInstanceState.getBoolean(ARG_QUESTION_MODE)
            if (questionMode) {
                // Reopen the question control without resetting it to the start.
                openQuestionControl(openedSavedInstanceState = true)
            }
            hourEntryAdapter?.setEditable(!questionMode)
        }
        // The total card compares clocked time with entered time, so it is shown only when
        // clock-in is required.
        binding.hourEntryTotalCard.visibility = if (preferences.requireClockIn())
            View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are opened in onStart and disposed in onStop, so the screen reloads each
        // time it becomes visible again.
        restartLoader()
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccentYellow),
        )
        // A pull while a sync is already running queues nothing. The spinner keeps following
        // OperatorSyncWorker.isSyncing() through onSyncEvent.
        binding.swipeRefresh.setOnRefreshListener {
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(this, SyncOperation.DOWNLOAD_HOURS)
            }
        }
        bus.register(this)
    }

    /**
     * Replaces only the hour part of the stored lunch duration and keeps its minutes. For example,
     * with 1h45m stored and 2 typed, minutes are 105 % 60 = 45 and 2h45m is saved. Clearing the
     * field while the stored minutes are 0 saves null.
     */
    private fun saveHours(newHours: Long?) {
        val id = questionContainer?.status?.id ?: return
        val minutes = (questionContainer?.status?.lunchDuration?.standardMinutes ?: 0L) % 60
        val newDuration = if (newHours == null && minutes <= 0L) {
            null
        } else {
            Duration.standardHours(newHours ?: 0L).plus(
                Duration.standardMinutes(minutes))
        }
        saveDuration(id, newDuration)
    }

    /**
     * Replaces only the minute part and keeps the stored whole hours. For example, with 1h45m
     * stored and 30 typed, hours are 1 and 1h30m is saved. Clearing the field while the stored
     * hours are 0 saves null.
     */
    private fun saveMinutes(newMinutes: Long?) {
        val id = questionContainer?.status?.id ?: return
        val hours = questionContainer?.status?.lunchDuration?.standardHours ?: 0L
        val newDuration = if (newMinutes == null && hours <= 0L) {
            null
        } else {
            Duration.standardHours(hours).plus(
                Duration.standardMinutes(newMinutes ?: 0L))
        }
        saveDuration(id, newDuration)
    }

    /**
     * The write goes to the daily status row on the IO dispatcher, together with the current time
     * in milliseconds. The screen then updates from the question subscription's next emission.
     */
    private fun saveDuration(entryId: Long, newDuration: Duration?) = lifecycleScope.launch(ioDispatcher) {
        questionDao.setLunchDuration(entryId, newDuration, System.currentTimeMillis())
    }

    /**
     * Accepts 0 to 59. Typing 75, for example, sets the field to 59, moves the cursor to the end
     * and shows a toast. This call then returns without saving anything. Text that isn't a number
     * becomes null and clears the minute part.
     */
    fun onMinutesChanged(field: EditText, sequence: CharSequence?) {
        val newMinutes = sequence.toString().toLongOrNull()
        if (newMinutes != null && newMinutes >= 60L) {
            field.setText("59")
            field.setSelection(field.text.length)
            Toast.makeText(this, R.string.hour_entry_max_minute_error, Toast.LENGTH_SHORT).show()
            return
        }
        saveMinutes(newMinutes)
    }

    /**
     * Accepts 0 to 99 hours. Typing 150, for example, sets the field to 99 and shows a toast, and
     * this call saves nothing. An empty field becomes null.
     */
    fun onHoursChanged(field: EditText, sequence: CharSequence?) {
        val newHours = sequence.toString().toLongOrNull()
        if (newHours != null && newHours >= 100L) {
            field.setText("99")
            field.setSelection(field.text.length)
            Toast.makeText(this, R.string.hour_entry_max_hour_error, Toast.LENGTH_SHORT).show()
            return
        }
        saveHours(newHours)
    }

    private fun restartLoader() {
        // Each subscription is disposed before it is replaced. Otherwise a date change would leave
        // the old date's subscription writing into the same views.
        clockEventDisposable?.dispose()
        clockEventDisposable = TimelineEventObservable(this).subscribe {
            clockEventContainer = it
            binding.hourEntryClockedHoursTotal.text = it.totalDurationString(false)
            handleWarningIcon()
            // Each of the three subscriptions passes all three cached containers, because they can
            // emit in any order and a container not yet loaded is still null.
            updateLunchFieldVisibility(questionContainer, hourEntryContainer, clockEventContainer)
        }
        hourEntryDisposable?.dispose()
        hourEntryDisposable = HourEntryObservable(this).subscribe {
            this.hourEntryContainer = it
            hourEntryAdapter?.swapContainer(it)
            binding.hourEntryRecycler.visibility = if (it.hourEntries.isEmpty()) View.GONE else View.VISIBLE
            binding.hourEntryEmptyContainer.visibility = if (it.hourEntries.isEmpty()) View.VISIBLE else View.GONE
            updateLunchFieldVisibility(questionContainer, hourEntryContainer, clockEventContainer)

            // With no entries, the app bar offset is reset to 0 so the header is not left scrolled
            // away over an empty list.
            if (it.hourEntries.isEmpty()) {
                val params = binding.hourEntryCollapsingToolbar.layoutParams as? CoordinatorLayout.LayoutParams
                val behavior = params?.behavior as? AppBarLayout.Behavior
                behavior?.setTopAndBottomOffset(0)
                binding.hourEntryCollapsingToolbar.requestLayout()
            }

            binding.hourEntryEnteredHoursTotal.text =
                resources.getString(R.string.x_hours, it.totalDurationDisplay())
            handleWarningIcon()
        }
        questionDisposable?.dispose()
        questionDisposable = DailyQuestionObservable(this).subscribe {
            questionContainer = it
            binding.hourEntryQuestionView.loadQuestions(it)
            // Prompt for a start time only when clock-in isn't required.
            if (!preferences.requireClockIn() && it.status.startTime == null && !startTimeDialogDisplayed) {
                onSetStartTime()
            }
            updateLunchFieldVisibility(questionContainer, hourEntryContainer, clockEventContainer)
            // The lunch start is stored as an instant read in UTC, so its wall-clock time is shown
            // in 12-hour form. Without a lunch start the text is null.
            binding.hourEntryLunchStartTime.text = it.status.lunchStartTime
                ?.toDateTime(DateTimeZone.UTC)
                ?.toLocalTime()
                ?.toString("hh:mm aa")
            // A new text watcher is added on every emission, so the old ones are
            // cleared first. They stay cleared while the stored duration is written back, and that
            // write should not be saved again as an edit.
            binding.hourEntryLunchDurationHourField.clearTextChangedListeners()
            binding.hourEntryLunchDurationMinuteField.clearTextChangedListeners()
            it.status.lunchDuration?.let {
                // A focused field is not overwritten, so the echo of the operator's own save can't
                // reset the text or cursor while they are typing.
                if (!binding.hourEntryLunchDurationHourField.isFocused) {
                    binding.hourEntryLunchDurationHourField.setText(it.standardHours.toString())
                }
                if (!binding.hourEntryLunchDurationMinuteField.isFocused) {
                    binding.hourEntryLunchDurationMinuteField.setText((it.standardMinutes % 60).toString())
                }
            } ?: run {
                binding.hourEntryLunchDurationHourField.setText("")
                binding.hourEntryLunchDurationMinuteField.setText("")
            }
            binding.hourEntryLunchDurationHourField.addTextChangedListener(LunchHoursTextWatcher(this@HourEntryActivity))
            binding.hourEntryLunchDurationMinuteField.addTextChangedListener(LunchMinutesTextWatcher(this@HourEntryActivity))
        }
    }

    /**
     * Shows the warning when clocked and entered hours differ by more than half an hour. For
     * example, 8.0 clocked against 7.4 entered differs by 0.6 and shows the icon, while 8.0
     * against 7.6 hides it. A clocked total of 0 always hides it.
     */
    private fun handleWarningIcon() {
        val timelineContainer = clockEventContainer ?: return
        val hourEntryContainer = hourEntryContainer ?: return
        val timelineTotal = timelineContainer.totalDuration().millis / HcssDuration.MILLIS_PER_HOUR
        val entryTotal = hourEntryContainer.totalDuration()
        binding.hourEntryWarningIcon.visibility = if ((timelineTotal != 0.0) && (abs(timelineTotal - entryTotal) > 0.5)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * EventBus delivers this on the main thread, and only between the register call in onStart and
     * the unregister call in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingsChanged(event: SettingsChangedEvent) {
        when (event) {
            // The DATE case updates the date view and reopens all three subscriptions for the new
            // date. Other settings changes are ignored here.
            SettingsChangedEvent.DATE -> {
                binding.dateView.setDate(preferences.currentDate)
                restartLoader()
            }
            else -> Unit
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ARG_QUESTION_MODE, questionMode)
    }

    override fun onStop() {
        super.onStop()
        // Disposing here pairs with restartLoader in onStart, so a stopped activity receives no
        // emissions and no bus events.
        clockEventDisposable?.dispose()
        hourEntryDisposable?.dispose()
        questionDisposable?.dispose()
        bus.unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        MenuInflater(this).inflate(R.menu.hour_entry_activity_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.time_card_menu_send -> {
                // Sending is ignored while the question view is open. The question flow then
                // finishes through its own callbacks.
                if (questionMode) {
                    return super.onOptionsItemSelected(item)
                }
                validateHours()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs only after the hour entries pass validation. The status is checked against the entries'
     * total duration. The first callback opens the question control from its start, and the second
     * shows its error text as a long toast.
     */
    private fun validateStatus() {
        val assetDuration = hourEntryContainer?.totalHcssDuration()
        questionContainer?.validateContainer(this, assetDuration,
            {
                openQuestionControl(openedSavedInstanceState = false)
            },
            { _, errorText ->
                Toast.makeText(this, errorText, Toast.LENGTH_LONG).show()
            })
    }

    /**
     * A null result means the entries are valid and the status check follows. Each error value
     * maps to its own toast. If hourEntryContainer is not loaded yet, the result is also null and
     * validation moves on to the status.
     */
    private fun validateHours() {
        val hourEntryValidationError = hourEntryContainer?.validateContainer(preferences)
        when (hourEntryValidationError) {
            null -> validateStatus()
            HourEntryValidationError.EMPTY -> Toast.makeText(this, R.string.validation_empty, Toast.LENGTH_LONG).show()
            HourEntryValidationError.MISSING_JOB -> Toast.makeText(this, R.string.validation_job, Toast.LENGTH_LONG).show()
            HourEntryValidationError.MISSING_FOREMAN -> Toast.makeText(this, R.string.validation_foreman, Toast.LENGTH_LONG).show()
            HourEntryValidationError.MISSING_COST_CODE -> Toast.makeText(this, R.string.validation_cost_code, Toast.LENGTH_LONG).show()
            HourEntryValidationError.MISSING_EQUIPMENT -> Toast.makeText(this, R.string.validation_equipment, Toast.LENGTH_LONG).show()
            HourEntryValidationError.MISSING_HOURS -> Toast.makeText(this, R.string.validation_hours, Toast.LENGTH_LONG).show()
            HourEntryValidationError.HAS_DUPLICATES -> Toast.makeText(this, R.string.validation_duplicates, Toast.LENGTH_LONG).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the question view instead of leaving the screen, which also unlocks editing.
        if (questionMode) {
            closeQuestionControl()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opening the question view locks hour entry editing and the lunch fields. A restored open
     * keeps the operator's place in the questions.
     */
    private fun openQuestionControl(openedSavedInstanceState: Boolean) {
        questionMode = true
        binding.hourEntryQuestionView.visibility = View.VISIBLE
        if (!openedSavedInstanceState) {
            // Only reset to the start when not restoring from saved state.
            binding.hourEntryQuestionView.resetToStart()
        }
        hourEntryAdapter?.setEditable(!questionMode)
        enableLunchFields(!questionMode)
    }

    /**
     * Closing the view always resets it to the start, so the next open begins at the first
     * question.
     */
    private fun closeQuestionControl() {
        questionMode = false
        binding.hourEntryQuestionView.visibility = View.GONE
        binding.hourEntryQuestionView.resetToStart()
        hourEntryAdapter?.setEditable(!questionMode)
        enableLunchFields(!questionMode)
    }

    private fun updateLunchFieldVisibility(
        dailyQuestionContainer: DailyQuestionContainer?,
        hourEntryContainer: HourEntryContainer?,
        timelineEventContainer: TimelineEventContainer?,
    ) {
        // The lunch card is shown only when clock-in is not required and the timeline does not
        // report a lunch. A timeline that is not loaded yet counts as no lunch.
        binding.hourEntryLunchCard.visibility = if (!preferences.requireClockIn() &&
            timelineEventContainer?.hasTakenLunch != true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Add lunch is offered only when the day has no lunch start and at least one hour entry.
        // The lunch row is shown exactly when a start is set.
        binding.hourEntryAddLunchButton.visibility = if (
            (dailyQuestionContainer?.status?.lunchStartTime == null) &&
            !hourEntryContainer?.hourEntries.isNullOrEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.hourEntryLunchLayout.visibility = if (dailyQuestionContainer?.status?.lunchStartTime == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun enableLunchFields(enabled: Boolean) {
        binding.hourEntryAddLunchButton.isEnabled = enabled
        binding.hourEntryLunchStartTime.isEnabled = enabled
        // A disabled start-time text is drawn dim gray, so it looks locked while questions are
        // open.
        binding.hourEntryLunchStartTime.setTextColor(if (enabled) {
            ContextCompat.getColor(this, R.color.textColor)
        } else {
            ContextCompat.getColor(this, R.color.dimGray)
        })
        binding.hourEntryLunchDurationHourField.isEnabled = enabled
        binding.hourEntryLunchDurationMinuteField.isEnabled = enabled
    }

    private fun onSetStartTime() {
        startTimeDialogDisplayed = true
        StartTimeDialog.newInstance().show(supportFragmentManager, null)
    }

    /**
     * With clock-in required the date cannot be changed here. The picker only writes the
     * preference, and the view and subscriptions refresh in onSettingsChanged when a DATE event
     * arrives.
     */
    private fun onDateViewClicked() {
        // Do not show the date picker if clock-in is required
        if (preferences.requireClockIn()) {
            return
        }
        val existingDate = preferences.currentDate
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val newDate = LocalDate().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth)
                preferences.currentDate = newDate
            },
            existingDate.year,
            existingDate.monthOfYear - 1,
            existingDate.dayOfMonth
        ).show()
    }

    private fun onStartButtonClicked() {
        // Without a current business unit the button does nothing. Otherwise the new entry is
        // added on the IO dispatcher.
        val businessUnitId = preferences.currentBusinessUnitId ?: return
        val date = preferences.currentDate
        lifecycleScope.launch(ioDispatcher) {
            addNewHourEntry(date, businessUnitId)
        }
    }

    private fun onLunchMenuClicked() {
        val menu = PopupMenu(this, binding.hourEntryLunchOverflowIcon)
        menu.menuInflater.inflate(R.menu.hour_entry_card_menu, menu.menu)
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.hour_entry_menu_delete -> showDeleteLunchDialog()
            }
            true
        }
        menu.show()
    }

    private fun showDeleteLunchDialog() {
        val entryId = questionContainer?.status?.id ?: return
        // Nothing is deleted when the day has neither a lunch start nor a lunch duration. The
        // entry id is read before the dialog, so the delete targets that status row.
        if (questionContainer?.status?.lunchStartTime == null && questionContainer?.status?.lunchDuration == null) {
            return
        }
        AlertDialog.Builder(this)
            .setMessage(R.string.delete_confirmation)
            .setPositiveButton(R.string.delete) { _, _ ->
                lifecycleScope.launch(ioDispatcher) {
                    deleteLunchEntries(entryId)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Copies the most recent earlier day's entries, as returned by getCopyPreviousDate, onto the
     * current date. Entries whose job is inactive, or whose cost code is not active for that job,
     * are skipped and named in a toast afterward. A toast appears instead when there is no earlier
     * date.
     */
    private fun onCopyPrevious() {
        val businessUnitId = preferences.currentBusinessUnitId ?: return
        val currentDate = preferences.currentDate
        lifecycleScope.launch(ioDispatcher) {
            val previousDate = hourEntryDao.getCopyPreviousDate(businessUnitId, currentDate)
            if (previousDate == null) {
                withContext(mainDispatcher) {
                    showNoPreviousHoursToast()
                }
                return@launch
            }

            // Load cost codes
            val allCostCodes = hourEntryDao.getAllCostCodesForBusinessUnit(
                businessUnitId,
                previousDate
            )
            // Load jobs
            val allJobs = hourEntryDao.getAllJobsForBusinessUnit(
                businessUnitId,
                previousDate
            )
            val allActiveJobIds = allJobs.mapNotNull {
                if (it.isActive) it.masterGuid else null
            }
            // Load entries
            val allEntries = hourEntryDao.getAllHourEntriesForBusinessUnit(
                businessUnitId,
                previousDate
            )
            // Load entry equipment
            val allEntryEquip = hourEntryDao.getAllHourEntryEquipment(
                businessUnitId,
                previousDate
            )

            val inactiveJobs = mutableSetOf<Job>()
            val nonMatchingCostCodes = mutableSetOf<CostCode>()
            for (entry in allEntries) {
                // An entry with a null job passes this check. An entry whose job is not active is
                // skipped, and its job is recorded only if it exists in the loaded job list.
                if (entry.jobGuid != null && !allActiveJobIds.contains(entry.jobGuid)) {
                    val inactiveJob = allJobs.firstOrNull { job -> job.masterGuid == entry.jobGuid }
                    if (inactiveJob != null) {
                        inactiveJobs.add(inactiveJob)
                    }
                    continue
                }
                // An entry with no cost code skips this check. Otherwise the code must match on
                // guid and job and be active. A match that fails only because it is inactive is
                // recorded, and the entry is skipped either way.
                if (entry.costCodeGuid != null) {
                    val costCode = allCostCodes.firstOrNull { costCode ->
                        costCode.jobGuid == entry.jobGuid &&
                            costCode.isActive &&
                            costCode.guid == entry.costCodeGuid
                    }
                    if (costCode == null) {
                        val nonMatchingCostCode = allCostCodes.firstOrNull {
                            it.guid == entry.costCodeGuid && it.jobGuid == entry.jobGuid
                        }
                        if (nonMatchingCostCode != null) {
                            nonMatchingCostCodes.add(nonMatchingCostCode)
                        }
                        continue
                    }
                }

                // Copy the hour entry and its equipment to the current date.
                val newHourEntryId = hourEntryDao.insert(HourEntry(
                    null,
                    null,
                    null,
                    businessUnitId,
                    currentDate,
                    false,
                    System.currentTimeMillis(),
                    null,
                    false,
                    null,
                    null,
                    entry.jobGuid,
                    entry.foremanGuid,
                    entry.costCodeGuid,
                ))

                // Equipment is matched by the old entry's id and inserted against the new id
                // returned by insert, so each copied entry brings its equipment rows with it.
                val matchingEquipment = allEntryEquip.filter {
                    entry.id != null && it.hourEntryId == entry.id
                }
                for (entryEquip in matchingEquipment) {
                    hourEntryDao.insert(HourEntryEquipment(
                        null,
                        null,
                        null,
                        newHourEntryId,
                        entryEquip.equipmentId,
                        false,
                        System.currentTimeMillis(),
                        null,
                        false,
                        null,
                    ))
                }
            }

            // The toast lists the inactive jobs first and then the cost codes, each formatted with
            // the current display setting. The sets prevent repeated names when several entries
            // share a job or code.
            if (inactiveJobs.isNotEmpty() || nonMatchingCostCodes.isNotEmpty()) {
                val nameDisplaySetting = preferences.resourceListDisplaySetting
                val inactiveJobNames = inactiveJobs.map {
                    it.displayFormat(nameDisplaySetting)
                }.toMutableList()
                inactiveJobNames.addAll(
                    nonMatchingCostCodes.map {
                        it.displayFormat(nameDisplaySetting)
                    })

                withContext(mainDispatcher) {
                    showInvalidJobOrCostCodeToast(inactiveJobNames)
                }
            }
        }
    }

    private fun onAddLunchButtonClicked() {
        val lunchTime = questionContainer?.status?.lunchStartTime
        // The picked time is turned into an instant in UTC, matching how it is read back for
        // display. The write runs on an Rx IO thread, and the status id is read at the moment of
        // writing.
        val listener = LunchStartTimeDialog.OnTimeChangedListener {
            val instant = it.toDateTime(DateTimeZone.UTC).toInstant()
            Schedulers.io().scheduleDirect {
                questionContainer?.status?.id?.let { entryId ->
                    questionDao.setLunchStartTime(entryId, instant, System.currentTimeMillis())
                }
            }
        }
        val date = preferences.currentDate
        var crossesMidnight = false
        if (questionContainer != null) {
            crossesMidnight = questionContainer!!.workDayCrossesDates(hourEntryContainer?.totalHcssDuration())
        }
        // With no lunch set, the dialog opens at 12:00 with true as its second argument. An
        // existing lunch opens at its stored hour and minute, with the second argument true only
        // when the lunch falls on the current date.
        if (lunchTime == null) {
            LunchStartTimeDialog.newInstance(date, true, 12, 0, crossesMidnight, listener)
                .show(supportFragmentManager, null)
        } else {
            val dateTimeLunch = LocalDateTime(lunchTime, DateTimeZone.UTC)
            LunchStartTimeDialog.newInstance(
                date,
                dateTimeLunch.toLocalDate().compareTo(date) == 0,
                dateTimeLunch.hourOfDay,
                dateTimeLunch.minuteOfHour,
                crossesMidnight,
                listener)
                .show(supportFragmentManager, null)
        }
    }

    private fun sendHourEntries() {
        // The clock-in notification is cancelled first, even if the send stops afterward because
        // no business unit is set.
        NotificationManagerCompat.from(this).cancel(ClockInActivity.NOTIFICATION_ID)
        val businessUnitId = preferences.currentBusinessUnitId ?: return
        val date = preferences.currentDate
        lifecycleScope.launch(ioDispatcher) {
            // Hours, equipment, meter readings and the daily status are all marked ready before
            // the sync is queued, so the upload operations run after the rows are flagged.
            hourEntryDao.markHourEntriesReady(date, businessUnitId)
            hourEntryDao.markEquipmentEntriesReady(date, businessUnitId)
            hourEntryDao.markMeterReadingsReady(date)
            questionDao.markDailyStatusReady(date, businessUnitId)

            OperatorSyncWorker.enqueueExpedited(this@HourEntryActivity,
                arrayOf(SyncOperation.UPLOAD_HOURS,
                    SyncOperation.UPLOAD_EQUIPMENT_HOURS,
                    SyncOperation.UPLOAD_QUESTIONS_AND_SIGNATURES,
                    SyncOperation.UPLOAD_EQUIPMENT_METERS,
                    SyncOperation.UPLOAD_TIMELINE_PHOTOS,
                    SyncOperation.UPLOAD_TIMELINE_EVENTS))
            // The activity is finished on the main dispatcher after the sync has been queued.
            withContext(mainDispatcher) {
                finishAfterSendingHours()
            }
        }
    }

    override fun updateEquipmentMeters(
        equipment: Equipment,
        entry: DailyMeterReading?,
        newOdometer: Double?,
        newHourMeter: Double?,
    ) {
        // Adapter meter edits are passed to the view model together with the existing reading,
        // which may be null, and the new values.
        viewModel.updateEquipmentMeters(equipment, entry, newOdometer, newHourMeter)
    }
}
