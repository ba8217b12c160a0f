/*
 * Unit tests for HcssDuration arithmetic and for the DatabaseConverters that turn durations, dates
 * and hour types into stored values and back.
 */
package com.solbetor.myfield.database

import com.solbetor.myfield.database.models.HourType
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HcssDurationTest {

    @Test
    fun plusAndSubtractChangeTheSameInstance() {
        // 1:30 plus 0:45 carries into the hour: 2 hours 15 minutes.
        var total = HcssDuration(1, 30)
        total += HcssDuration(0, 45)
        assertEquals(2, total.hours)
        assertEquals(15, total.minutes)
        // 2:15 minus nothing is 2.25 hours when combined.
        assertEquals(2.25, total.subtract(0, 0).combined(), 0.0001)
        // 2.25 minus 0.5 hours leaves 1.75.
        assertEquals(HcssDuration(1.75), total.subtract(0.5))
        // whole milliseconds, which the hours double cannot carry exactly, add and cancel out
        assertEquals(63L, (HcssDuration(0L) + HcssDuration(63L)).millis)
        assertTrue(HcssDuration(1L).subtract(HcssDuration(1L)).isZero())
    }

    @Test
    fun convertersRoundTripWhatRoomStores() {
        // Every value is written and read back, and must come out equal.
        val c = DatabaseConverters()
        assertEquals(1.5, c.doubleFromHcssDuration(c.hcssDurationFromDouble(1.5))!!, 0.0001)
        assertNull(c.hcssDurationFromDouble(null))
        // A leap day checks that the date string keeps the full date.
        val date = LocalDate(2024, 2, 29)
        assertEquals(date, c.dateFromString(c.stringFromDate(date)))
        HourType.values().forEach { assertEquals(it, c.hourTypeFromString(c.stringFromHourType(it))) }
    }
}
