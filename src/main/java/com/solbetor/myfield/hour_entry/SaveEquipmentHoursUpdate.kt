/*
 * Saves a new duration for one equipment hour row in the current account's database, stamped with
 * the current time.
 */
package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.sync.AccountUtils

internal fun HourEntryViewHolder.saveEquipmentHoursUpdate(hourEntryEquipment: HourEntryEquipment, newDuration: HcssDuration?) {
    val account = AccountUtils.currentAccount(context)
    // The row's id must already be set, because a null id throws before the DAO is reached.
    manager.getDatabase(account).hourEntryDao().updateEquipmentHours(
        hourEntryEquipment.id!!,
        newDuration,
        System.currentTimeMillis()
    )
}
