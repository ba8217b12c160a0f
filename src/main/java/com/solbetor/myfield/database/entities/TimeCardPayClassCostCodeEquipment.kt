package com.solbetor.myfield.database.entities

/**
 * Links one equipment id to a pay class cost code row through timeCardPayClassCostCodeId.
 */
data class TimeCardPayClassCostCodeEquipment(
    val id: Long = 0,
    val timeCardPayClassCostCodeId: Long,
    val equipmentId: Long
) {
    companion object {
        const val TABLE = "timecard_payclass_costcode_equipment"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_COSTCODE_ID = "timecard_payclass_costcode_id"
        const val EQUIPMENT_ID = "equipment_id"
    }
}
