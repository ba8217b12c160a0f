/*
 * Holds a set of locally entered hour entries alongside server time cards with their cost-code
 * hours, and answers per-day lookups over both by filtering on equal dates. Hour entries are
 * matched by a Joda LocalDate, while time cards use java.time.LocalDate, so callers must pass the
 * matching type.
 */
package com.solbetor.myfield.submitted_hours.loader

import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour
import com.solbetor.myfield.database.relations.TimeCardHoursRelation

import org.joda.time.LocalDate

data class SubmittedHoursContainer(
    val hourEntries: List<HourEntry>,
    val timeCardHoursRelations: List<TimeCardHoursRelation>
) {

    /**
     * Flattened once at construction, in the same order as timeCardHoursRelations, so later reads
     * never rebuild the list.
     */
    val timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour> =
        timeCardHoursRelations.flatMap { it.timeCardPayClassCostCodeHours }

    fun getHourEntriesForDay(date: LocalDate): List<HourEntry> {
        return hourEntries.filter {
            it.date == date
        }
    }

    /**
     * takeIf yields null for cards on other dates, and mapNotNull drops those, so an empty list
     * means no card on that date.
     */
    fun getTimeCardsForDate(date: java.time.LocalDate): List<TimeCard> {
        return timeCardHoursRelations.mapNotNull {
            it.timeCard.takeIf { timeCard -> timeCard.date == date }
        }
    }

    fun getTimeCardPayClassCostCodeHoursForDate(date: java.time.LocalDate): List<TimeCardPayClassCostCodeHour> {
        return timeCardHoursRelations.filter {
            it.timeCard.date == date
        }.flatMap {
            it.timeCardPayClassCostCodeHours
        }
    }
}
