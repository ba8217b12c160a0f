/*
 * A Room entity that links a time card to a pay class and keeps free-text notes for that pairing.
 * The unique index on the card and pay-class pair lets each pay class appear at most once per
 * card. Both foreign keys cascade, so the row disappears when its card or pay class is deleted.
 * Its generated id is the parent key for cost-code rows.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = TimeCardPayClass.TABLE,
    foreignKeys = [
        ForeignKey(entity = TimeCard::class, parentColumns = [TimeCard.ID], childColumns = [TimeCardPayClass.TIMECARD_ID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = PayClass::class, parentColumns = [PayClass.GUID], childColumns = [TimeCardPayClass.PAY_CLASS_GUID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(TimeCardPayClass.TIMECARD_ID, TimeCardPayClass.PAY_CLASS_GUID, unique = true),
        Index(TimeCardPayClass.TIMECARD_ID),
        Index(TimeCardPayClass.PAY_CLASS_GUID)
    ]
)
data class TimeCardPayClass(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long = 0,
    @ColumnInfo(name = TIMECARD_ID) val timeCardId: Long,
    @ColumnInfo(name = PAY_CLASS_GUID) val payClassGuid: String,
    @ColumnInfo(name = NOTES) val notes: String
) {
    companion object {
        const val TABLE = "timecard_payclass"
        const val ID = "id"
        const val TIMECARD_ID = "timecard_id"
        const val PAY_CLASS_GUID = "pay_class_guid"
        const val NOTES = "notes"
    }
    /**
     * Holds only the primary-key column, so it can act as a partial entity and identify a row to
     * delete by id without loading notes or the other columns.
     */
    data class DeleteById(@ColumnInfo(name = ID) val id: Long)
}
