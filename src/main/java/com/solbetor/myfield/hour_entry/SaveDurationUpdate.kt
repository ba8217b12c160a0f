/*
 * Writes an edited duration for one hour entry to the current account's database, stamped with the
 * current time, and logs an analytics event only when clock-in is required.
 */
package com.solbetor.myfield.hour_entry

import android.os.Bundle
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.sync.AccountUtils

internal fun HourEntryViewHolder.saveDurationUpdate(entryId: Long, newDuration: HcssDuration?) {
    val account = AccountUtils.currentAccount(context)
    manager.getDatabase(account).hourEntryDao().updateHours(entryId, newDuration, System.currentTimeMillis())
    if (requireClockIn) {
        analytics.firebaseAnalytics.logEvent("edited_clocked_hours", Bundle())
    }
}
