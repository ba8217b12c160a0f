/*
 * Stores one link row assigning a piece of equipment to a time-card pay-class cost-code row, as a
 * Room table whose foreign keys point at both parents. The entity annotation takes its table and
 * column names from the companion constants, so the schema and any code that uses those constants
 * share one spelling.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both foreign keys cascade, so deleting or re-keying either parent deletes or updates this link.
 * The unique index on the pair stops the same equipment being linked twice to one cost-code row.
 */
@Entity(
    tableName = TimeCardPayClassCostCodeEquipment.TABLE,
    foreignKeys = [
        ForeignKey(entity = TimeCardPayClassCostCode::class, parentColumns = [TimeCardPayClassCostCode.ID],
            childColumns = [TimeCardPayClassCostCodeEquipment.TIMECARD_PAYCLASS_COSTCODE_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Equipment::class, parentColumns = [Equipment.ID], childColumns = [TimeCardPayClassCostCodeEquipment.EQUIPMENT_ID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(TimeCardPayClassCostCodeEquipment.TIMECARD_PAYCLASS_COSTCODE_ID, TimeCardPayClassCostCodeEquipment.EQUIPMENT_ID, unique = true),
        Index(TimeCardPayClassCostCodeEquipment.TIMECARD_PAYCLASS_COSTCODE_ID),
        Index(TimeCardPayClassCostCodeEquipment.EQUIPMENT_ID)
    ]
)
data class TimeCardPayClassCostCodeEquipment(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long = 0,
    @ColumnInfo(name = TIMECARD_PAYCLASS_COSTCODE_ID) val timeCardPayClassCostCodeId: Long,
    @ColumnInfo(name = EQUIPMENT_ID) val equipmentId: Long
) {
    companion object {
        const val TABLE = "timecard_payclass_costcode_equipment"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_COSTCODE_ID = "timecard_payclass_costcode_id"
        const val EQUIPMENT_ID = "equipment_id"
    }
}
