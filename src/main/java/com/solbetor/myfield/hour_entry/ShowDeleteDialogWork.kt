/*
 * Deletes the given hour entries one at a time on the IO dispatcher, and the DAO decides between
 * hard and soft delete.
 */
package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.sync.AccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HourEntryViewHolder.deleteHourEntries(hourEntries: List<HourEntry>) = withContext(Dispatchers.IO) {
    for (entry in hourEntries) {
        manager.getDatabase(AccountUtils.currentAccount(context)).hourEntryDao().deleteOrSoftDelete(entry)
    }
}
