package com.solbetor.myfield.database.entities

import org.joda.time.LocalDate

/**
 * Equality and hashCode cover every property, including id and both timestamps, so an otherwise
 * identical event that was re-edited or synced compares unequal.
 */
data class TimelineEvent(
    val id: Long?,
    val date: LocalDate,
    val eventType: EventType,
    val eventTime: Long,
    val recordedTime: Long,
    val businessUnitGuid: String?,
    val jobGuid: String?,
    val foremanGuid: String?,
    val costCodeGuid: String?,
    val equipmentGuid: String?,
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Double?,
    val photoUri: String?,
    val photoServerId: String?,
    val lastEditTimeStamp: Long,
    val lastSyncTimeStamp: Long?
) {

    /**
     * Const values are compile-time constants, so they can be inlined into query strings and
     * annotations; there is one column name per constructor property.
     */
    companion object {

        // Table and column names
        const val TABLE = "timeline_event"
        const val ID = "id"
        const val DATE = "date"
        const val EVENT_TYPE = "event_type"
        const val EVENT_TIME = "event_time"
        const val RECORDED_TIME = "recorded_time"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val JOB_GUID = "job_guid"
        const val FOREMAN_GUID = "foreman_guid"
        const val COST_CODE_GUID = "cost_code_guid"
        const val EQUIPMENT_GUID = "equipment_guid"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val ACCURACY = "accuracy"
        const val PHOTO_URI = "photo_uri"
        const val PHOTO_SERVER_ID = "photo_server_id"
        const val LAST_EDIT_TIME_STAMP = "last_edit_time_stamp"
        const val LAST_SYNC_TIME_STAMP = "last_sync_time_stamp"

    }

}
