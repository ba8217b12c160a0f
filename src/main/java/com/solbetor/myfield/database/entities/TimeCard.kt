package com.solbetor.myfield.database.entities

import java.time.LocalDate

/**
 * id defaults to 0 when the caller omits it. date is java.time here, unlike the Joda types in
 * SyncStatus.
 */
data class TimeCard(
    val id:Long=0,
    val businessUnitGuid:String ,
    val jobGuid: String,
    val foremanGuid:String ,
    val date: LocalDate,
    val revision: Int,
    val shift: Int,
    val needsSignature:Boolean
) {
    /**
     * Column names for the timecard table.
     */
    companion object {
        const val TABLE = "timecard"
        const val ID = "id"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val JOB_GUID = "job_guid"
        const val FOREMAN_GUID = "foreman_guid"
        const val DATE = "date"
        const val REVISION = "revision"
        const val SHIFT = "shift"
        const val NEEDS_SIGNATURE = "needs_signature"
    }}
