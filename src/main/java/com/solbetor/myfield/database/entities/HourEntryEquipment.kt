package com.solbetor.myfield.database.entities

import com.solbetor.myfield.database.HcssDuration

/**
 * One equipment's hours within an hour entry, tied to it by hourEntryId and equipmentId.
 */
data class HourEntryEquipment(
    val id: Long?,
    var transactionGuid: String?,
    val serverGuid: String?,
    val hourEntryId: Long,
    val equipmentId: Long,
    val readyToSend: Boolean,
    val lastEditTimeStamp: Long,
    val lastSyncTimeStamp: Long?,
    val isDeleted: Boolean,
    val hours: HcssDuration?
) {
    /**
     * Table and column names for this row, one constant per property of matching name.
     */
    companion object {
        const val TABLE = "hour_entry_equipment"
        const val ID = "id"
        const val TRANSACTION_GUID = "transaction_guid"
        const val SERVER_GUID = "server_guid"
        const val HOUR_ENTRY_ID = "hour_entry_id"
        const val EQUIPMENT_ID = "equipment_id"
        const val READY_TO_SEND = "ready_to_send"
        const val LAST_EDIT_TIME_STAMP = "last_edit_time_stamp"
        const val LAST_SYNC_TIME_STAMP = "last_sync_time_stamp"
        const val IS_DELETED = "is_deleted"
        const val HOURS = "hours"
    }
}
