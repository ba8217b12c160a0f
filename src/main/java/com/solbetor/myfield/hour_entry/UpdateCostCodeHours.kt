/*
 * Writes a new duration to an hour entry in the current account's database and stamps the change
 * with the current time in milliseconds. hourEntry.id must be non-null, or the !! throws.
 */
package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.sync.AccountUtils

internal fun HourEntryViewHolder.updateCostCodeHours(
    hourEntry: HourEntry,
    newDuration: HcssDuration?
) {
    val currentDatabase = manager.getDatabase(AccountUtils.currentAccount(context))
    currentDatabase.hourEntryDao().updateHours(
        hourEntry.id!!, newDuration, System.currentTimeMillis()
    )
}
