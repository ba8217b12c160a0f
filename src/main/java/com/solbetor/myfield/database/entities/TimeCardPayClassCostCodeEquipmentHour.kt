/*
 * Holds the hours logged for one equipment link under one hour type, in a child table of the
 * equipment link table. Deleting a cost-code row cascades to its equipment links and, from there,
 * to these hour rows.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solbetor.myfield.database.models.HourType

/**
 * The unique index on link id plus hour type allows at most one hour row per type for each
 * equipment link; inserting a second row for the same pair violates that index.
 */
@Entity(
    tableName = TimeCardPayClassCostCodeEquipmentHour.TABLE,
    foreignKeys = [
        ForeignKey(entity = TimeCardPayClassCostCodeEquipment::class, parentColumns = [TimeCardPayClassCostCodeEquipment.ID],
            childColumns = [TimeCardPayClassCostCodeEquipmentHour.TIMECARD_PAYCLASS_COSTCODE_EQUIPMENT_ID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(TimeCardPayClassCostCodeEquipmentHour.TIMECARD_PAYCLASS_COSTCODE_EQUIPMENT_ID, TimeCardPayClassCostCodeEquipmentHour.HOUR_TYPE, unique = true),
        Index(TimeCardPayClassCostCodeEquipmentHour.TIMECARD_PAYCLASS_COSTCODE_EQUIPMENT_ID)
    ]
)
/**
 * The SQL default of 0.0 covers inserts that leave out the hours column. The Kotlin default gives
 * the same value for objects built in code, while hourType has no default and must always be
 * given.
 */
data class TimeCardPayClassCostCodeEquipmentHour(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long = 0,
    @ColumnInfo(name = TIMECARD_PAYCLASS_COSTCODE_EQUIPMENT_ID) val timeCardPayClassCostCodeEquipmentId: Long,
    @ColumnInfo(name = HOURS, defaultValue = "0.0") val hours: Double = 0.0,
    @ColumnInfo(name = HOUR_TYPE) val hourType: HourType
) {
    companion object {
        const val TABLE = "timecard_payclass_costcode_equipment_hour"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_COSTCODE_EQUIPMENT_ID = "timecard_payclass_costcode_equipment_id"
        const val HOURS = "hours"
        const val HOUR_TYPE = "hour_type"
    }
}
