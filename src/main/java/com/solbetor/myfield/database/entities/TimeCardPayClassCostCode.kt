package com.solbetor.myfield.database.entities

/**
 * timeCardPayClassId holds the id of the owning TimeCardPayClass row.
 */
data class TimeCardPayClassCostCode(
    val id: Long = 0,
    val timeCardPayClassId: Long,
    val costCodeGuid: String
) {
    companion object {
        const val TABLE = "timecard_payclass_costcode"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_ID = "timecard_payclass_id"
        const val COST_CODE_GUID = "cost_code_guid"
    }
}
