package com.solbetor.myfield.database.entities

import com.solbetor.myfield.database.models.HourType

/**
 * Hours for one equipment link, tagged with an HourType; leaving hours out gives 0.0.
 */
data class TimeCardPayClassCostCodeEquipmentHour(
    val id: Long = 0,
    val timeCardPayClassCostCodeEquipmentId: Long,
    val hours: Double = 0.0,
    val hourType: HourType
) {
    companion object {
        const val TABLE = "timecard_payclass_costcode_equipment_hour"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_COSTCODE_EQUIPMENT_ID = "timecard_payclass_costcode_equipment_id"
        const val HOURS = "hours"
        const val HOUR_TYPE = "hour_type"
    }
}
