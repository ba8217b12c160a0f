package com.solbetor.myfield.clock_in

import android.location.Location

import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation

import kotlinx.coroutines.delay

/**
 * Back-fill events so that there are no gaps, then upload.
 */
suspend fun ClockInActivity.backFillAndSync(location: Location) {
    // The window spans the minute before now; each bound reads the clock separately.
    timelineDao.backFillTimelineLocations(
        location.latitude,
        location.longitude,
        location.accuracy.toDouble(),
        System.currentTimeMillis(),
        System.currentTimeMillis() - (60 * 1000)
    ) // 1 minute

    // Wait 'a while', then send the updated time events to the server.
    if (acquiringLocations.get()) {
        return // An upload is already pending.
    }
    // The flag stays set through the delay, so calls during that minute return early and share one
    // upload.
    acquiringLocations.set(true)
    delay(60 * 1000) // 1 minute

    // Send updated time events to server
    OperatorSyncWorker.enqueueExpedited(this, SyncOperation.UPLOAD_TIMELINE_EVENTS)
    acquiringLocations.set(false)
}
