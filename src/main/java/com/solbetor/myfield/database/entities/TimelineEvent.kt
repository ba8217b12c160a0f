/*
 * Defines the Room table of timeline events. Each row pairs an event type and its event and
 * recorded times with optional links to a business unit, job, foreman, cost code and equipment,
 * plus location, photo and edit/sync timestamp fields. The annotation's foreign keys and indices
 * use the column-name constants in the companion object, so the schema and the constructor's
 * column mappings share one set of strings.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.LocalDate

/**
 * Every foreign key cascades: deleting a parent, such as a job, deletes its events, and changing a
 * parent key rewrites the matching column here. The equipment and foreman links are composite keys
 * that include business_unit_guid, and SQLite does not check a composite key when any of its
 * columns is null. Each index repeats a foreign key's child columns in the same order.
 */
@Entity(
    tableName = TimelineEvent.TABLE,
    foreignKeys = [
        ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID], childColumns = [TimelineEvent.BUSINESS_UNIT_GUID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Job::class, parentColumns = [Job.MASTER_GUID], childColumns = [TimelineEvent.JOB_GUID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = CostCode::class, parentColumns = [CostCode.GUID], childColumns = [TimelineEvent.COST_CODE_GUID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Equipment::class, parentColumns = [Equipment.MASTER_GUID, Equipment.BUSINESS_UNIT_GUID],
            childColumns = [TimelineEvent.EQUIPMENT_GUID, TimelineEvent.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Employee::class, parentColumns = [Employee.MASTER_GUID, Employee.BUSINESS_UNIT_GUID],
            childColumns = [TimelineEvent.FOREMAN_GUID, TimelineEvent.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(TimelineEvent.BUSINESS_UNIT_GUID),
        Index(TimelineEvent.JOB_GUID),
        Index(TimelineEvent.COST_CODE_GUID),
        Index(TimelineEvent.EQUIPMENT_GUID, TimelineEvent.BUSINESS_UNIT_GUID),
        Index(TimelineEvent.FOREMAN_GUID, TimelineEvent.BUSINESS_UNIT_GUID)
    ]
)
/**
 * A null id on insert lets SQLite assign the next row id.
 */
data class TimelineEvent(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long?,
    @ColumnInfo(name = DATE) val date: LocalDate,
    @ColumnInfo(name = EVENT_TYPE) val eventType: EventType,
    @ColumnInfo(name = EVENT_TIME) val eventTime: Long,
    @ColumnInfo(name = RECORDED_TIME) val recordedTime: Long,
    @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid: String?,
    @ColumnInfo(name = JOB_GUID) val jobGuid: String?,
    @ColumnInfo(name = FOREMAN_GUID) val foremanGuid: String?,
    @ColumnInfo(name = COST_CODE_GUID) val costCodeGuid: String?,
    @ColumnInfo(name = EQUIPMENT_GUID) val equipmentGuid: String?,
    @ColumnInfo(name = LATITUDE) val latitude: Double?,
    @ColumnInfo(name = LONGITUDE) val longitude: Double?,
    @ColumnInfo(name = ACCURACY) val accuracy: Double?,
    @ColumnInfo(name = PHOTO_URI) val photoUri: String?,
    @ColumnInfo(name = PHOTO_SERVER_ID) val photoServerId: String?,
    @ColumnInfo(name = LAST_EDIT_TIME_STAMP) val lastEditTimeStamp: Long,
    @ColumnInfo(name = LAST_SYNC_TIME_STAMP) val lastSyncTimeStamp: Long?
) {

    companion object {

        // Table and column names
        const val TABLE = "timeline_event"
        /**
         * These strings are the stored column names, so changing one renames the column and alters
         * the database schema.
         */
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
