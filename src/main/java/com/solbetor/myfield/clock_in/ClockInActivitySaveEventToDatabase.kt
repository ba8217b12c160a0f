package com.solbetor.myfield.clock_in

import android.net.Uri

import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation

import org.joda.time.LocalDate

/**
 * Save the timeline event captured to the database. If this event represents a
 * clock in or the end of a break then include the proper foreign keys
 * referencing the job, cost code and equipment tables.
 */
fun ClockInActivity.storeEvent(
    type: EventType,
    date: LocalDate,
    businessUnitId: String?,
    jobId: String?,
    foremanId: String?,
    costCodeId: String?,
    equipmentId: String?,
    latitude: Double?,
    longitude: Double?,
    accuracy: Double?,
    photoUri: Uri?
) {
    // eventTime, createTime and modifiedTime each read the clock separately, so they can differ by
    // a few milliseconds.
    val timelineEvent: TimelineEvent
    // Only clock-ins and break ends carry business unit, job, foreman, cost code and equipment
    // IDs. Other types store just time, location and photo.
    if (type == EventType.CLOCK_IN || type == EventType.END_BREAK) {
        // Set all the IDs if this is a clock in or the end of a break
        timelineEvent = TimelineEvent(
            id = null,
            date = date,
            eventType = type,
            eventTime = System.currentTimeMillis(),
            recordedTime = System.currentTimeMillis(),
            businessUnitGuid = businessUnitId,
            jobGuid = jobId,
            foremanGuid = foremanId,
            costCodeGuid = costCodeId,
            equipmentGuid = equipmentId,
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy,
            photoUri = photoUri?.toString(),
            photoServerId = null,
            lastEditTimeStamp = System.currentTimeMillis(),
            lastSyncTimeStamp = null
        )
    } else {
        // Leave the IDs null for other event types
        timelineEvent = TimelineEvent(
            id = null,
            date = date,
            eventType = type,
            eventTime = System.currentTimeMillis(),
            recordedTime = System.currentTimeMillis(),
            businessUnitGuid = null,
            jobGuid = null,
            foremanGuid = null,
            costCodeGuid = null,
            equipmentGuid = null,
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy,
            photoUri = photoUri?.toString(),
            photoServerId = null,
            lastEditTimeStamp = System.currentTimeMillis(),
            lastSyncTimeStamp = null
        )
    }
    timelineDao.insert(timelineEvent)

    // Send updated time events to server, if not changing work info.
    if (!mUpdatingWorkInfo.get()) {
        // While mUpdatingWorkInfo is set, the event is only stored locally and no upload is queued
        // from here.
        OperatorSyncWorker.enqueueExpedited(this, SyncOperation.UPLOAD_TIMELINE_EVENTS)
    }
}
