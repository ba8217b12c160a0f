/*
 * Inserts a blank hour entry for the given date and business unit, with no id yet, both flags
 * false and the current time as its timestamp.
 */
package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.entities.HourEntry
import org.joda.time.LocalDate

fun HourEntryActivity.addNewHourEntry(date: LocalDate, businessUnitId: String) {
    // Most fields are null, leaving them to be filled by later edits; the null first argument is
    // passed where the record's id would go.
    hourEntryDao.insert(
        HourEntry(
            null,
            null,
            null,
            businessUnitId,
            date,
            false,
            System.currentTimeMillis(),
            null,
            false,
            null,
            null,
            null,
            null,
            null
        )
    )
}
