package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.sync.AccountUtils

internal fun HourEntryViewHolder.deleteHourEntry(hourEntry: HourEntry) {
    val currentDatabase = manager.getDatabase(AccountUtils.currentAccount(context))
    // Entries that were already synced are only marked as deleted; unsynced ones are removed.
    if (hourEntry.lastSyncTimeStamp != null) {
        // A synced entry needs a non-null id here, or the !! throws; the timestamp records when it
        // was marked deleted.
        currentDatabase.hourEntryDao().softDeleteHourEntry(
            hourEntry.id!!, System.currentTimeMillis()
        )
    } else currentDatabase.hourEntryDao().delete(hourEntry)
}
