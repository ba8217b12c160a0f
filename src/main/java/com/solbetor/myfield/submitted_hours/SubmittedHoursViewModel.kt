/*
 * Exposes one pay week of submitted hours at a time, chosen by a week offset back from the current
 * pay week. The offset feeds startDate, and the hour-entry and timecard flows switch to that
 * week's seven-day range through flatMapLatest before being combined into one container. Moving
 * further into the past can start an expedited timecard refresh for older weeks.
 */
package com.solbetor.myfield.submitted_hours

import android.content.Context
import androidx.lifecycle.ViewModel
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.submitted_hours.loader.SubmittedHoursContainer
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class SubmittedHoursViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val repository: SubmittedHoursRepository,
    preferences: OperatorPreferences
) : ViewModel() {

    private val _weeksInPast = MutableStateFlow(0)
    val weeksInPast = _weeksInPast.asStateFlow()

    /**
     * Read once at construction and used as the base for every offset, so the current pay week
     * stays fixed for this ViewModel's lifetime.
     */
    internal val lastStartDate = repository.getStartOfPayWeekFor(LocalDate.now())
    /**
     * For example, an offset of 2 gives the pay week starting 14 days before lastStartDate.
     */
    val startDate: Flow<LocalDate> = _weeksInPast.map { lastStartDate.minusWeeks(it.toLong()) }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val hourEntries = startDate.flatMapLatest { repository.getFlowAllHourEntriesForWeek(it, it.plusDays(6)) }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val timeCardHoursRelations = startDate.flatMapLatest {
        repository.getFlowTimeCardHoursRelationsForDateRange(it, it.plusDays(6))
    }

    /**
     * combine emits only after both flows have emitted, then again whenever either changes.
     */
    val submittedHoursContainer: Flow<SubmittedHoursContainer> = combine(hourEntries, timeCardHoursRelations, ::SubmittedHoursContainer)

    /**
     * Hours are hidden only when the week has no entries and isFreeMyField() is true.
     */
    val showMyHours = hourEntries.map { it.isNotEmpty() || !preferences.isFreeMyField() }

    // Use the pay week of the current timecard date when it lies before today
    private val desiredStartDate  = run {
        val currentDate = LocalDate.now()
        val currentTimecardDate = repository.getCurrentDate()
        if (currentDate > currentTimecardDate) {
            repository.getStartOfPayWeekFor(currentTimecardDate)
        } else {
            repository.getStartOfPayWeekFor(currentDate)
        }
    }

    /**
     * Must come after desiredStartDate, since initializers run in declaration order. If the
     * timecard date falls in the previous pay week, the start dates are 7 days apart, and 7 / 7 =
     * 1 week back.
     */
    init {
        _weeksInPast.value = (ChronoUnit.DAYS.between(desiredStartDate, lastStartDate) / DAYS_PER_WEEK).toInt()
    }

    fun previousWeek() {
        // A sync fires only at odd offsets of 3 or more, such as 3, 5 and 7.
        _weeksInPast.value++
        if (_weeksInPast.value >= SYNC_THRESHOLD_WEEKS && _weeksInPast.value % 2 == 1) {
            launchSync()
        }
    }

    fun nextWeek() {
        _weeksInPast.value--
    }

    fun launchSync() {
        val today = LocalDate.now()
        val thisPayWeekEnd = repository.getStartOfPayWeekFor(today).plusDays(6)
        var syncStart = thisPayWeekEnd.minusWeeks(4)
        var syncEnd = thisPayWeekEnd
        // At offset 3, syncStart moves to six weeks before this pay week's end, and syncEnd to
        // four weeks before it.
        if (_weeksInPast.value >= SYNC_THRESHOLD_WEEKS) {
            syncStart = syncStart.minusWeeks(_weeksInPast.value - 1L)
            syncEnd = syncStart.plusWeeks(2)
        }
        OperatorSyncWorker.enqueueExpedited(
            appContext,
            SyncOperation.REFRESH_TIMECARDS,
            timeCardStartDate = syncStart,
            timeCardEndDate = syncEnd
        )
    }

    companion object {
        /**
         * Formats a date as two-digit month, day and year.
         */
        val localDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yy")
        const val DAYS_PER_WEEK = 7
        private const val SYNC_THRESHOLD_WEEKS = 3
    }
}
