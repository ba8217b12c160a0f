/*
 * Serves the submitted-hours data from operator preferences and two DAOs. Dates come from
 * preferences, and the two flows are passed straight through from the hour entry and time card
 * DAOs without further filtering.
 */
package com.solbetor.myfield.submitted_hours

import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.relations.TimeCardHoursRelation
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.utility.startOfPayWeekFor
import com.solbetor.myfield.utility.toJavaLocalDate

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SubmittedHoursRepositoryImpl @Inject constructor(
        private val prefs:OperatorPreferences,
        private val hourEntryDao: HourEntryDao,
        private val timeCardDao: TimeCardDao):SubmittedHoursRepository {

    /**
     * Read once when the repository is built, so later changes to the preference are not seen by
     * getCurrentDate.
     */
    private val currentDate = prefs.currentDate.toJavaLocalDate()

    override fun getCurrentDate(): LocalDate {
        return currentDate
    }

    override fun getStartOfPayWeekFor(date: LocalDate): LocalDate {
        // Unlike currentDate, the pay-week start preference is read on every call, so a changed
        // setting takes effect at once.
        return date.startOfPayWeekFor(prefs.startOfPayWeek)
    }

    override fun getFlowAllHourEntriesForWeek(startDate:LocalDate, endDate:LocalDate): Flow<List<HourEntry>> {
        return hourEntryDao.getFlowAllHourEntriesForWeek(startDate, endDate)
    }

    override fun getFlowTimeCardHoursRelationsForDateRange(startDate: LocalDate, endDate: LocalDate): Flow<List<TimeCardHoursRelation>> {
        return timeCardDao.getFlowTimeCardHoursRelationsForDateRange(startDate, endDate)
    }
}
