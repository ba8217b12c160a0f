/*
 * Builds the data for a submitted-hours widget covering the current Sunday-to-Saturday week.
 * getWidgetData first calls refreshDataIfNeeded, which may queue a time card sync, then reads each
 * of the seven days from the hour entry and time card DAOs in parallel. Per-day totals go into a
 * shared locked list, which is sorted by date and summed into week totals once every coroutine
 * finishes.
 */
package com.solbetor.myfield.appwidgets.submitted_hours

import android.content.Context
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.utility.toJavaLocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

class SubmittedHoursWidgetCommon(val context: Context) {

    /**
     * Injection runs at construction; the lateinit fields below would throw if read before it.
     */
    init {
        Dagger.getBaseComponent(context).inject(this)
    }

    @Inject lateinit var hourEntryDao: HourEntryDao

    @Inject lateinit var timeCardDao: TimeCardDao

    @Inject lateinit var preferences: OperatorPreferences

    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    data class DayHours(val date: LocalDate, val myHours: HcssDuration, val foremanHours: HcssDuration)

    data class WidgetData(
            val dayHours: ArrayList<DayHours>,
            val myWeekHours: HcssDuration,
            val foremanWeekHours: HcssDuration
    )

    /**
     * Returns seven DayHours entries in date order, including days with zero hours, plus their
     * sums.
     */
    suspend fun getWidgetData(): WidgetData {
        val dayHours = arrayListOf<DayHours>()
        var myWeekHours = HcssDuration(0, 0)
        var foremanWeekHours = HcssDuration(0, 0)

        refreshDataIfNeeded()
        withContext(Dispatchers.IO) {
            val today = LocalDate.now()
            // The week starts on Sunday (7)
            var weekStart = today.withDayOfWeek(7)
            // Use the most recent Sunday on or before today
            if (weekStart.isAfter(today)) {
                // For example, on a Wednesday withDayOfWeek(7) gives the coming Sunday, so
                // stepping back one week gives the Sunday three days earlier.
                weekStart = weekStart.minusWeeks(1)
            }

            val deferreds = arrayListOf<Deferred<Unit>>()
            // Days 0 to 6 map to Sunday through Saturday.
            for (day in 0 until 7) {
                deferreds.add(
                        async<Unit> {
                            val date = weekStart.plusDays(day)
                            var myHours = HcssDuration(0, 0)
                            var foremanHours = HcssDuration(0, 0)
                            val hourEntries = hourEntryDao.getAllHourEntries(date)
                            // Only entries with a sync timestamp count toward my hours; unsynced
                            // entries are left out.
                            hourEntries.filter { it.lastSyncTimeStamp != null }.forEach {
                                myHours = myHours.plus(it.hours)
                            }
                            timeCardDao.getAllTimeCardPayClassCostCodeHoursForDate(date.toJavaLocalDate()).forEach {
                                foremanHours = foremanHours.plus(it.hours)
                            }
                            // The async blocks run concurrently on the IO dispatcher, so adds to
                            // the shared ArrayList are serialized here.
                            synchronized(dayHours) {
                                dayHours.add(DayHours(date, myHours, foremanHours))
                            }
                        }
                )
            }
            deferreds.awaitAll()

            // Coroutines finish in any order, so sorting restores Sunday-first order before
            // summing and returning.
            dayHours.sortBy { it.date }
            dayHours.forEach {
                myWeekHours = myWeekHours.plus(it.myHours)
                foremanWeekHours = foremanWeekHours.plus(it.foremanHours)
            }
        }

        return WidgetData(dayHours, myWeekHours, foremanWeekHours)
    }

    private suspend fun refreshDataIfNeeded() {
        // Without a current account no refresh is attempted.
        val account = AccountUtils.currentAccount(context) ?: return
        withContext(ioDispatcher) {
            val currentBusinessUnitId: String? = preferences.currentBusinessUnitId
            if (currentBusinessUnitId != null) {
                val lastRefresh = preferences.getLastTimeCardRefresh(account, currentBusinessUnitId)
                val timeSinceElapsed = System.currentTimeMillis() - lastRefresh
                // Refresh time cards when the last refresh was at least four hours ago
                if (timeSinceElapsed >= 1000 * 60 * 60 * 4L) {
                    // The sync is only queued, not awaited, so getWidgetData reads whatever is
                    // stored now.
                    OperatorSyncWorker.enqueueExpedited(context, SyncOperation.REFRESH_TIMECARDS)
                }
            }
        }
    }

}
