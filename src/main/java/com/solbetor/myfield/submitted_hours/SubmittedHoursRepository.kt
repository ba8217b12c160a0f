/*
 * Abstracts the submitted-hours data source: today's date, the pay-week start for a date, and
 * flows of hour entries and time card hour relations over a date range.
 */
package com.solbetor.myfield.submitted_hours

import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.relations.TimeCardHoursRelation

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

interface SubmittedHoursRepository {
  fun getCurrentDate():LocalDate
  fun getStartOfPayWeekFor(date: LocalDate):LocalDate
  fun getFlowAllHourEntriesForWeek(startDate:LocalDate, endDate:LocalDate):Flow<List<HourEntry>>
  fun getFlowTimeCardHoursRelationsForDateRange(startDate: LocalDate, endDate: LocalDate):Flow<List<TimeCardHoursRelation>>
}
