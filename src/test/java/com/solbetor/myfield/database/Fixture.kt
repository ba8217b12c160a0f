/*
 * Seeds the reference rows that DAO tests attach data to, and builds hour entries that point at
 * them. seed inserts through the core DAO in dependency order, so each row's referenced units and
 * jobs already exist. It includes an inactive job and an inactive cost code for active-only
 * queries. entry's defaults name the seeded ids, so a test only passes what it varies.
 */
package com.solbetor.myfield.database

import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.PayClass
import org.joda.time.LocalDate

/** Reference rows the DAO tests hang their data on (the foreign keys are enforced). */
object Fixture {
    /**
     * The same fixed day as a Joda date and a java.time date, for APIs that take one type or the
     * other.
     */
    val day = LocalDate(2024, 3, 13)
    val javaDay: java.time.LocalDate = java.time.LocalDate.of(2024, 3, 13)

    /** Two business units; in bu1 an active and an inactive job, cost codes, a foreman, equipment, a pay class. Returns the equipment id. */
    fun seed(db: OperatorRoomDatabase): Long = with(db.coreDao()) {
        // Units before jobs and jobs before cost codes, since the foreign keys are enforced.
        insert(BusinessUnit("bu1", "cred", "BU1", "North", true, null))
        insert(BusinessUnit("bu2", "cred", "BU2", "South", true, null))
        insert(Job("j1", null, "bu1", "100", "Bridge", true, null))
        // j2 and c2 are the inactive rows that active-only queries must leave out.
        insert(Job("j2", null, "bu1", "200", "Road", false, null))
        insert(CostCode("c1", "j1", "10", "Dig", true, null))
        insert(CostCode("c2", "j1", "20", "Pave", false, null))
        insert(Employee(masterGuid = "f1", jmGuid = null, businessUnitGuid = "bu1", code = "F1", description = "Fred",
            firstName = null, lastName = null, middleInitial = null, email = null, isForeman = true, isActive = true, recentlySelected = null))
        insert(Equipment(masterGuid = "e1", businessUnitGuid = "bu1", code = "EX1", description = "Excavator", isActive = true,
            isLibrary = false, currentOdometer = null, currentHourMeter = null, recentlySelected = null, telematicsId = null, isE360 = null))
        insert(PayClass("pc1", "bu1", "OP", "Operator", true))
        // The equipment id is generated on insert, so it is read back by unit and master id rather
        // than assumed.
        getEquipment("bu1", "e1")!!.id
    }

    /**
     * Defaults point at bu1, j1, f1 and c1 with 2.5 hours; passing null for a reference or for
     * hours leaves that field empty, and null hours gives no HcssDuration at all.
     */
    fun entry(date: LocalDate, bu: String = "bu1", job: String? = "j1", foreman: String? = "f1", costCode: String? = "c1", hours: Double? = 2.5) =
        HourEntry(null, null, null, bu, date, false, 0L, null, false, hours?.let(::HcssDuration), null, job, foreman, costCode)
}
