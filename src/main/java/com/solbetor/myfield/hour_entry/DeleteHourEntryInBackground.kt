/*
 * Runs deleteHourEntry on the IO dispatcher so the database work is kept off the calling thread,
 * suspending the caller until it finishes.
 */
package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.entities.HourEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HourEntryViewHolder.deleteHourEntryInBackground(hourEntry: HourEntry) {
    withContext(Dispatchers.IO) {
        deleteHourEntry(hourEntry)
    }
}
