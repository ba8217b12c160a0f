package com.solbetor.myfield.dashboard

import com.solbetor.myfield.clock_in.loader.TimelineEventContainer
import com.solbetor.myfield.database.entities.TimelineEvent

/**
 * Loads the last timeline event from the database, stores it together with the events and hour
 * entries of its day on the activity, and returns it.
 */
internal suspend fun loadLastTimelineEvent(
    activity: DashboardActivity
): TimelineEvent? {
    // With no timeline event in the database, this returns null and leaves the activity's stored
    // event and container unchanged.
    return activity.timelineDao.getLastTimelineEvent()?.let {
        val hourEntries = activity.hourEntryDao.getAllHourEntries(it.date)
        activity.lastTimelineEvent = it
        activity.timelineEventContainer = TimelineEventContainer(
            it.date,
            activity.timelineDao.getTimelineEventsForDay(it.date),
            hourEntries
        )
        it
    }
}
