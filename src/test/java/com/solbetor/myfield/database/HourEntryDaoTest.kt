/*
 * Checks the hour-entry DAO against a real Room database under Robolectric. Each test signs in,
 * seeds reference data with Fixture.seed, and inserts entries built by Fixture.entry, nulling some
 * fields to vary them. The plain queries run inside TestSupport.io. The Flow queries are read
 * afterwards with runBlocking and first(). The assertions depend on which rows share a unit, a
 * date or a job.
 */
package com.solbetor.myfield.database

import com.solbetor.myfield.database.Fixture.day
import com.solbetor.myfield.database.Fixture.entry
import com.solbetor.myfield.database.entities.DailyMeterReading
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.testing.TestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Robolectric runner supplies the Android context that the Room database and TestSupport need
 * on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class HourEntryDaoTest {

    /** What HourEntryObservable loads for the hour-entry screen, and the entered-hours relation tree. */
    @Test
    fun hoursOfADayAndBusinessUnitWithTheirEquipment() {
        TestSupport.signIn()
        val db = TestSupport.db
        val dao = db.hourEntryDao()
        // The pair leaves the io block so that later checks can pick out this entry by id; the
        // equipment id comes from Fixture.seed and links the equipment hours and meter reading
        // below.
        val (entryId, equipmentId) = TestSupport.io {
            val equipmentId = Fixture.seed(db)
            val entryId = dao.insert(entry(day))
            // This entry keeps the default job j1, so bu1 has two entries on the day that share
            // one job.
            dao.insert(entry(day, foreman = null, costCode = null, hours = null)) // a new card: nothing picked yet
            // One day earlier, so it is left out of every query for the day and of the relation
            // flow.
            dao.insert(entry(day.minusDays(1)))
            // A different unit on the same day: bu1 queries skip it, but the date-only relation
            // flow counts it.
            dao.insert(entry(day, bu = "bu2", job = null, foreman = null, costCode = null))
            dao.insert(HourEntryEquipment(null, null, null, entryId, equipmentId, false, 0, null, false, HcssDuration(1.5)))
            dao.insert(DailyMeterReading(null, equipmentId, day, false, 0, null, 1200.0, null))
            entryId to equipmentId
        }
        TestSupport.io {
            // The count is 2, made up of the full entry and the empty card; the earlier day and
            // the bu2 row are not counted.
            assertEquals(2, dao.getAllHourEntriesForBusinessUnit("bu1", day).size)
            assertEquals(listOf(HcssDuration(1.5)), dao.getAllHourEntryEquipment("bu1", day).map { it.hours })
            // Both bu1 entries use j1 yet only one job comes back, so the list holds distinct
            // jobs, not one per entry.
            assertEquals(listOf("j1"), dao.getAllJobsForBusinessUnit("bu1", day).map { it.masterGuid })
            // Only the first entry names a foreman, so one foreman is listed.
            assertEquals(listOf("f1"), dao.getAllForemen("bu1", day).map { it.masterGuid })
            assertEquals(listOf("c1"), dao.getAllCostCodesForBusinessUnit("bu1", day).map { it.guid })
            assertEquals(listOf(equipmentId), dao.getAllEquipment("bu1", day).map { it.id })
            assertEquals(listOf(1200.0), dao.getAllMeterReadings("bu1", day).map { it.odometerReading })
        }
        // The flow filters by date alone, using the java.time day, so it returns the two bu1
        // entries plus the bu2 one.
        val relations = runBlocking { dao.getFlowAllEnteredHoursRelations(Fixture.javaDay).first() }
        assertEquals(3, relations.size)
        val relation = relations.single { it.hourEntry.id == entryId }
        // The 2.5 hours come from Fixture.entry's default, because the test passes no hours for
        // this entry.
        assertEquals(HcssDuration(2.5), relation.hourEntry.hours)
        assertEquals("BU1", relation.businessUnit.code)
        assertEquals("Fred", relation.foreman?.description)
        assertEquals("Dig", relation.costCode?.description)
        assertEquals("EX1", relation.hourEntryEquipmentRelations.single().equipment.code)
        // Narrowing by job j1 and unit bu1 drops the bu2 entry, whose job is null, which leaves 2.
        val jobRelations = runBlocking { dao.getFlowAllEnteredHoursRelations(Fixture.javaDay, "j1", "bu1").first() }
        assertEquals(2, jobRelations.size)
    }

    /** Copy previous day: the last earlier date of the business unit, and its jobs and cost codes incl. inactive ones in use. */
    @Test
    fun copyPreviousDayFindsTheLastEarlierDateOfTheBusinessUnit() {
        TestSupport.signIn()
        val db = TestSupport.db
        val dao = db.hourEntryDao()
        TestSupport.io {
            Fixture.seed(db)
            // Three days back, so the bu2 row one day back lies between this date and the day, and
            // the query must skip it.
            val previous = day.minusDays(3)
            dao.insert(entry(previous))
            dao.insert(entry(previous, job = "j2", costCode = null))
            dao.insert(entry(previous, costCode = "c2"))
            dao.insert(entry(day.minusDays(1), bu = "bu2", job = null, foreman = null, costCode = null)) // later, other unit
            dao.insert(entry(day))
            // The bu2 row is later but belongs to another unit, so the latest earlier bu1 date is
            // previous.
            assertEquals(previous, dao.getCopyPreviousDate("bu1", day))
            // No bu1 entry is older than previous, so the result is null.
            assertNull(dao.getCopyPreviousDate("bu1", previous))
            val jobs = dao.getAllJobsForBusinessUnit("bu1", previous).associateBy { it.masterGuid }
            assertEquals(setOf("j1", "j2"), jobs.keys)
            // j2 is still listed for previous although it is inactive, because an entry on that
            // date uses it.
            assertFalse(jobs.getValue("j2").isActive)
            assertEquals(setOf("c1", "c2"), dao.getAllCostCodesForBusinessUnit("bu1", previous).map { it.guid }.toSet())
            // c2 appears only for the date whose entries use it; on the day only c1 is listed.
            assertEquals(listOf("c1"), dao.getAllCostCodesForBusinessUnit("bu1", day).map { it.guid })
            assertEquals(3, dao.getAllHourEntriesForBusinessUnit("bu1", previous).size)
        }
    }
}
