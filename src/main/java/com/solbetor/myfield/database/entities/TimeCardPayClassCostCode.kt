/*
 * A Room entity that assigns a cost code to one time-card pay class. The unique index on the pair
 * lets each cost code appear once per pay class on a card. Cascading deletes chain through the
 * tables: deleting a time card removes its pay-class rows, and those removals in turn delete these
 * rows. Deleting a cost code also removes its assignments.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = TimeCardPayClassCostCode.TABLE,
    foreignKeys = [
        ForeignKey(entity = TimeCardPayClass::class, parentColumns = [TimeCardPayClass.ID],
            childColumns = [TimeCardPayClassCostCode.TIMECARD_PAYCLASS_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = CostCode::class, parentColumns = [CostCode.GUID], childColumns = [TimeCardPayClassCostCode.COST_CODE_GUID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(TimeCardPayClassCostCode.TIMECARD_PAYCLASS_ID, TimeCardPayClassCostCode.COST_CODE_GUID, unique = true),
        Index(TimeCardPayClassCostCode.TIMECARD_PAYCLASS_ID),
        Index(TimeCardPayClassCostCode.COST_CODE_GUID)
    ]
)
data class TimeCardPayClassCostCode(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long = 0,
    @ColumnInfo(name = TIMECARD_PAYCLASS_ID) val timeCardPayClassId: Long,
    @ColumnInfo(name = COST_CODE_GUID) val costCodeGuid: String
) {
    /**
     * These constants name the table and its columns for the annotations above, so the foreign
     * keys and indices stay in step with the column names.
     */
    companion object {
        const val TABLE = "timecard_payclass_costcode"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_ID = "timecard_payclass_id"
        const val COST_CODE_GUID = "cost_code_guid"
    }
}
