/*
 * Checks the time-card DAO against a real database, working in java.time dates. The first test
 * builds one card as the refresh does. It stacks pay class, cost code, hours and equipment hours
 * beneath it, with each level fetched or inserted by its parent's id. It then checks how hours add
 * up, the cleanup of empty cards, the foreman relations and signing. The second test checks the
 * inclusive week range for hour entries and time-card hours.
 */
package com.solbetor.myfield.database

import com.solbetor.myfield.database.Fixture.entry
import com.solbetor.myfield.database.Fixture.javaDay
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipment
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipmentHour
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour
import com.solbetor.myfield.database.models.HourType.OVERTIME
import com.solbetor.myfield.database.models.HourType.REGULAR
import com.solbetor.myfield.testing.TestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeCardDaoTest {

    /**
     * Every card belongs to bu1 and foreman f1 and needs a signature; the tests vary the job, the
     * date, the revision and the shift.
     */
    private fun card(job: String = "j1", date: java.time.LocalDate = javaDay, revision: Int = 1, shift: Int = 1) =
        TimeCard(businessUnitGuid = "bu1", jobGuid = job, foremanGuid = "f1", date = date, revision = revision, shift = shift, needsSignature = true)

    /** The time-card refresh: cards by revision, hours added per cost code/attendance code/hour type, the foreman relations. */
    @Test
    fun upsertAddsHoursAndBuildsTheForemanRelations() = runBlocking {
        TestSupport.signIn()
        val db = TestSupport.db
        val dao = db.timeCardDao()
        val equipmentId = TestSupport.io { Fixture.seed(db) }
        val card = dao.getExistingOrUpsert(card())
        // A higher revision updates the same row; the result equals the first card with revision
        // and shift set to 2, so its id is kept.
        assertEquals(card.copy(revision = 2, shift = 2), dao.getExistingOrUpsert(card(revision = 2, shift = 2)))
        // Revision 1 is below the stored 2, so the stored card comes back and its shift stays at
        // 2, not 9.
        assertEquals(2, dao.getExistingOrUpsert(card(revision = 1, shift = 9)).shift) // an older revision changes nothing
        val payClass = dao.getExistingOrInsert(TimeCardPayClass(timeCardId = card.id, payClassGuid = "pc1", notes = ""))
        // The existing pay class for this card and pc1 is returned unchanged; the notes "again"
        // are not written.
        assertEquals(payClass, dao.getExistingOrInsert(TimeCardPayClass(timeCardId = card.id, payClassGuid = "pc1", notes = "again")))
        val costCode = dao.getExistingOrInsert(TimeCardPayClassCostCode(timeCardPayClassId = payClass.id, costCodeGuid = "c1"))
        fun hours(h: Double, type: com.solbetor.myfield.database.models.HourType) =
            TimeCardPayClassCostCodeHour(timeCardPayClassCostCodeId = costCode.id, attendanceCodeGuid = null, hours = h, hourType = type)
        val regular = dao.upsert(hours(2.0, REGULAR))
        // The same cost code, null attendance code and REGULAR type return the same row, with
        // hours added: 2.0 + 1.5 = 3.5.
        assertEquals(regular, dao.upsert(hours(1.5, REGULAR)))
        // OVERTIME is a separate hour type, so it gets its own row with 1.0.
        dao.upsert(hours(1.0, OVERTIME))
        val equipment = dao.getExistingOrInsert(TimeCardPayClassCostCodeEquipment(timeCardPayClassCostCodeId = costCode.id, equipmentId = equipmentId))
        // Two upserts of 2.0 hours on the same equipment add up to the 4.0 checked below.
        repeat(2) { dao.upsert(TimeCardPayClassCostCodeEquipmentHour(timeCardPayClassCostCodeEquipmentId = equipment.id, hours = 2.0, hourType = REGULAR)) }
        // a card whose pay class has no cost code is dropped by deleteEmptyTimeCards
        dao.getExistingOrInsert(TimeCardPayClass(timeCardId = dao.getExistingOrUpsert(card(job = "j2")).id, payClassGuid = "pc1", notes = ""))
        dao.deleteEmptyTimeCards()

        val daily = dao.getFlowDailyForemanHoursRelations(javaDay).first().single()
        assertEquals("BU1", daily.businessUnit.code)
        // The regular hours are 3.5 and the overtime hours 1.0, the sums built above.
        assertEquals(mapOf(REGULAR to 3.5, OVERTIME to 1.0), daily.timeCardPayClassCostCodeHours.associate { it.hourType to it.hours })
        val detail = dao.getFlowDetailForemanHoursRelations("bu1", "j1", javaDay).first().single()
        assertEquals(listOf("100", "Fred"), listOf(detail.job.code, detail.foreman.description))
        val payClassRelation = detail.timeCardPayClassRelations.single()
        assertEquals("OP", payClassRelation.payClass.code)
        val costCodeRelation = payClassRelation.timeCardPayClassCostCodeRelations.single()
        assertEquals("10", costCodeRelation.costCode.code)
        assertEquals("EX1", costCodeRelation.timeCardPayClassCostCodeEquipmentRelations.single().equipment.code)
        assertEquals(listOf(4.0), detail.timeCardPayClassCostCodeEquipmentHours.map { it.hours })

        // The one remaining card needs a signature; signing bu1's cards for the day leaves none
        // ready to sign.
        assertEquals(1, dao.getAllReadyToSignTimeCards().size)
        dao.markTimeCardsSigned("bu1", javaDay)
        assertEquals(emptyList<TimeCard>(), dao.getAllReadyToSignTimeCards())
    }

    /** The submitted-hours week: hour entries and time cards from the first to the seventh day, both included. */
    @Test
    fun submittedHoursOfAWeek() = runBlocking {
        TestSupport.signIn()
        val db = TestSupport.db
        val dao = db.timeCardDao()
        // The week runs from start to start plus 6 days.
        val start = java.time.LocalDate.of(2024, 3, 10)
        TestSupport.io {
            Fixture.seed(db)
            // Entries fall at offsets 0, 6 and 7 from start; offset 7 lies outside the week.
            listOf(0, 6, 7).forEach { db.hourEntryDao().insert(entry(LocalDate(2024, 3, 10).plusDays(it))) }
        }
        // Card hours of 9.0 on the day before start, 8.0 on start and 3.0 on the last day of the
        // week.
        for ((date, hours) in listOf(start.minusDays(1) to 9.0, start to 8.0, start.plusDays(6) to 3.0)) {
            val payClass = dao.getExistingOrInsert(TimeCardPayClass(timeCardId = dao.getExistingOrUpsert(card(date = date)).id, payClassGuid = "pc1", notes = ""))
            val costCode = dao.getExistingOrInsert(TimeCardPayClassCostCode(timeCardPayClassId = payClass.id, costCodeGuid = "c1"))
            dao.upsert(TimeCardPayClassCostCodeHour(timeCardPayClassCostCodeId = costCode.id, attendanceCodeGuid = null, hours = hours, hourType = REGULAR))
        }
        val entries = db.hourEntryDao().getFlowAllHourEntriesForWeek(start, start.plusDays(6)).first()
        // Both ends of the range are included: offsets 0 and 6 are listed and offset 7 is not.
        assertEquals(listOf("2024-03-10", "2024-03-16"), entries.map { it.date.toString() })
        val cards = dao.getFlowTimeCardHoursRelationsForDateRange(start, start.plusDays(6)).first()
        // The 9.0 hours on the day before start are left out, so only the first and the last day
        // appear.
        assertEquals(mapOf(start to listOf(8.0), start.plusDays(6) to listOf(3.0)),
            cards.associate { it.timeCard.date to it.timeCardPayClassCostCodeHours.map { h -> h.hours } })
    }
}
