package com.solbetor.myfield.database.entities

/**
 * timeCardId holds the id of the owning TimeCard row.
 */
data class TimeCardPayClass(
    val id: Long = 0,
    val timeCardId: Long,
    val payClassGuid: String,
    val notes: String
) {
    companion object {
        const val TABLE = "timecard_payclass"
        const val ID = "id"
        const val TIMECARD_ID = "timecard_id"
        const val PAY_CLASS_GUID = "pay_class_guid"
        const val NOTES = "notes"
    }
    /**
     * Carries only the id needed to remove a row.
     */
    data class DeleteById(val id: Long)
}
