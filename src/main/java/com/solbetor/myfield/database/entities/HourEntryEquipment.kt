/*
 * Stores one Room table row per pairing of an hour entry with a piece of equipment, along with
 * per-row sync bookkeeping. Both foreign keys cascade. Deleting an HourEntry or Equipment row
 * deletes its linking rows, and changing a parent key rewrites the child column. The two indices
 * back those foreign-key lookups. Column names are compile-time constants so the annotations and
 * any query text share one spelling.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solbetor.myfield.database.HcssDuration

@Entity(
    tableName = HourEntryEquipment.TABLE,
    foreignKeys = [
        ForeignKey(entity = HourEntry::class, parentColumns = [HourEntry.ID], childColumns = [HourEntryEquipment.HOUR_ENTRY_ID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Equipment::class, parentColumns = [Equipment.ID], childColumns = [HourEntryEquipment.EQUIPMENT_ID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(HourEntryEquipment.HOUR_ENTRY_ID), Index(HourEntryEquipment.EQUIPMENT_ID)]
)
/**
 * Room assigns id on insert when it is null. Only transactionGuid is a var, so every other change
 * needs copy(). The isDeleted flag is an ordinary column, so a flagged row stays in the table.
 * Storing hours as HcssDuration requires a Room type converter for that type.
 */
data class HourEntryEquipment(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long?,
    @ColumnInfo(name = TRANSACTION_GUID) var transactionGuid: String?,
    @ColumnInfo(name = SERVER_GUID) val serverGuid: String?,
    @ColumnInfo(name = HOUR_ENTRY_ID) val hourEntryId: Long,
    @ColumnInfo(name = EQUIPMENT_ID) val equipmentId: Long,
    @ColumnInfo(name = READY_TO_SEND) val readyToSend: Boolean,
    @ColumnInfo(name = LAST_EDIT_TIME_STAMP) val lastEditTimeStamp: Long,
    @ColumnInfo(name = LAST_SYNC_TIME_STAMP) val lastSyncTimeStamp: Long?,
    @ColumnInfo(name = IS_DELETED) val isDeleted: Boolean,
    @ColumnInfo(name = HOURS) val hours: HcssDuration?
) {
    /**
     * These must be const because annotation arguments only accept compile-time constants.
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
