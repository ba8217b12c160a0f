package com.solbetor.myfield.database.entities

import com.solbetor.myfield.database.models.HourType

/**
 * Hours on the cost code row itself, not on equipment; attendanceCodeGuid may be null, and leaving
 * hours out gives 0.0.
 */
data class TimeCardPayClassCostCodeHour(
    val id: Long = 0,
    val timeCardPayClassCostCodeId: Long,
    val attendanceCodeGuid: String?,
    val hours: Double = 0.0,
    val hourType: HourType
) {
    companion object {
        const val TABLE = "timecard_payclass_costcode_hour"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_COSTCODE_ID = "timecard_payclass_costcode_id"
        const val ATTENDANCE_CODE_GUID = "attendance_code_guid"
        const val HOURS = "hours"
        const val HOUR_TYPE = "hour_type"
    }
}
