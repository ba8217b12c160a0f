/*
 * Checks the timeline DAO: how a day's events are ordered, which event comes last, and which dates
 * still need syncing. The helper builds events at whole hours of a day, each carrying the same
 * work references and no sync time.
 */
package com.solbetor.myfield.database

import com.solbetor.myfield.database.Fixture.day
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.EventType.CLOCK_IN
import com.solbetor.myfield.database.entities.EventType.CLOCK_OUT
import com.solbetor.myfield.database.entities.EventType.END_BREAK
import com.solbetor.myfield.database.entities.EventType.START_BREAK
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.testing.TestSupport
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineDaoTest {

    /**
     * Event, recorded and edit times are all set to the start of the date plus the given hours, in
     * milliseconds; the sync time is left null, so every event begins unsynced.
     */
    private fun event(type: EventType, hour: Int, date: LocalDate = day): TimelineEvent {
        val time = date.toDateTimeAtStartOfDay().plusHours(hour).millis
        return TimelineEvent(null, date, type, time, time, "bu1", "j1", "f1", "c1", "e1", null, null, null, null, null, time, null)
    }

    /** The clock-in screen's day, its last event, the last one that carries work info, and which days still need sending. */
    @Test
    fun eventsOfADayAndTheLastEvent() {
        TestSupport.signIn()
        val db = TestSupport.db
        val dao = db.timelineDao()
        TestSupport.io {
            Fixture.seed(db)
            // The result is null while the table is empty.
            assertNull(dao.getLastTimelineEvent())
            // The events are inserted out of order, plus one clock-in on the day before.
            listOf(event(CLOCK_OUT, 16), event(CLOCK_IN, 7), event(END_BREAK, 12), event(START_BREAK, 11), event(CLOCK_IN, 7, day.minusDays(1)))
                .forEach(dao::insert)
            // The day's events come back sorted by time: 7, 11, 12, 16.
            assertEquals(listOf(CLOCK_IN, START_BREAK, END_BREAK, CLOCK_OUT), dao.getTimelineEventsForDay(day).map { it.eventType })
            assertEquals(CLOCK_OUT, dao.getLastTimelineEvent()?.eventType)
            // The 16:00 CLOCK_OUT is passed over, and the END_BREAK at 12:00 is the latest event
            // that counts here.
            assertEquals(END_BREAK, dao.getLastTimelineEventThatCouldHaveWorkInfo()?.eventType)
            assertEquals(setOf(day, day.minusDays(1)), dao.getUnsyncedDates().toSet())
            dao.updateSyncTimes(day, System.currentTimeMillis())
            // Setting a sync time for the day leaves only the earlier date unsynced.
            assertEquals(listOf(day.minusDays(1)), dao.getUnsyncedDates())
        }
    }
}
