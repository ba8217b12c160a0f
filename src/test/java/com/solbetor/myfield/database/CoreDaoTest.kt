/*
 * A single Robolectric test of the core DAO. It upserts business units, jobs, cost codes,
 * employees and equipment twice, first plainly and then with " renamed" on one description each,
 * and marks one row of each kind as a recent pick in between. It then reads the plain and reactive
 * pick-list queries, taking the first emission of each reactive query with blockingFirst, and
 * checks order, prefix filtering, active-only results and recent lists.
 */
package com.solbetor.myfield.database

import com.solbetor.myfield.api.models.ApiCostCode
import com.solbetor.myfield.api.models.UnifiedDataBusinessUnit
import com.solbetor.myfield.api.models.UnifiedDataEmployee
import com.solbetor.myfield.api.models.UnifiedDataEquipment
import com.solbetor.myfield.api.models.UnifiedDataJob
import com.solbetor.myfield.api.models.UnifiedDataJob.UnifiedDataJobHeavyJob
import com.solbetor.myfield.testing.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreDaoTest {

    /** A re-sync updates reference rows in place (the user's recent picks survive); the pick-lists filter by code/description prefix and list recent picks. */
    @Test
    fun referenceDataUpsertsAndFilteredPickLists() {
        // Signing in comes before any database access.
        TestSupport.signIn()
        val dao = TestSupport.db.coreDao()
        TestSupport.io {
            // Only the first item of each list takes the varying description, so the second pass
            // changes exactly one row per kind.
            fun units(description: String) = listOf(UnifiedDataBusinessUnit("bu1", "cred", "BU1", description), UnifiedDataBusinessUnit("bu2", "cred", "BU2", "South"))
            // j3 has no heavy-job part; it is read back as inactive below.
            fun jobs(description: String) = listOf(
                UnifiedDataJob("j1", "100", description, "bu1", UnifiedDataJobHeavyJob("jm1", true)),
                UnifiedDataJob("j2", "200", "Abbey road", "bu1", UnifiedDataJobHeavyJob("jm2", true)),
                UnifiedDataJob("j3", "300", "Closed", "bu1", null))
            // c3 has the "inactive" status string and is left out of the job's cost-code lists.
            fun costCodes(description: String) = listOf(ApiCostCode("c1", "10", description, "active", false),
                ApiCostCode("c2", "20", "Pave", "active", false), ApiCostCode("c3", "30", "Old", "inactive", false))
            fun employees(description: String) = listOf(UnifiedDataEmployee("f1", "F1", description, null, null, null, null, "bu1", true, null),
                UnifiedDataEmployee("w1", "W1", "Walt", null, null, null, null, "bu1", true, null))
            fun equipment(description: String) = listOf(UnifiedDataEquipment("e1", "EX1", "bu1", description, true, "gps1", null),
                UnifiedDataEquipment("e2", "DZ2", "bu1", "Dozer", true, null, null))
            // Units go in before jobs, and jobs before the cost codes attached to "j1", so
            // referenced rows exist first; makeForeman follows the employee upsert it depends on.
            fun upsertAll(suffix: String) {
                dao.upsertBusinessUnits(units("North$suffix"))
                dao.upsertJobs(jobs("Bridge$suffix"))
                dao.upsertCostCodes(costCodes("Dig$suffix"), "j1")
                dao.upsertEmployees(employees("Fred$suffix"))
                dao.makeForeman("f1")
                dao.upsertEquipment(equipment("Excavator$suffix"))
            }
            upsertAll("")
            // These selection calls mark bu1, j1, c1, f1 and e1 as recent picks before the rename
            // pass.
            dao.updateBusinessUnitSelection("bu1", 5)
            dao.updateJobSelection("j1", 5)
            dao.updateCostCodeSelection("c1", 5)
            dao.updateEmployeeSelection("f1", 5)
            // Equipment selection takes the row's generated id, looked up by unit and master id.
            dao.updateEquipmentSelected(dao.getEquipment("bu1", "e1")!!.id, 5)
            upsertAll(" renamed")

            // bu1 keeps its id and takes the new description.
            assertEquals(listOf("bu1" to "North renamed", "bu2" to "South"), dao.getAllActiveBusinessUnits().map { it.masterGuid to it.description })
            assertEquals(listOf("BU2"), dao.getFlowableAllActiveBusinessUnits("out").blockingFirst().map { it.code })
            // jobs: by code, by description, filtered on a description prefix, recent
            assertEquals(listOf("100", "200", "300"), dao.getAllJobsReactiveByCode("bu1").blockingFirst().map { it.code })
            // Sorted by description: "Abbey road", "Bridge renamed" and "Closed" give job codes
            // 200, 100 and 300.
            assertEquals(listOf("200", "100", "300"), dao.getAllJobsReactiveByDescription("bu1").blockingFirst().map { it.code })
            // The filter " ab" keeps only job 200, whose description starts with "Abbey"; neither
            // case nor the leading space stops the match.
            assertEquals(listOf("200"), dao.getAllJobsReactiveByCode("bu1", " ab").blockingFirst().map { it.code })
            // Only j1 was picked, and it comes back with its renamed description, so the mark
            // outlived the second upsert.
            assertEquals(listOf("Bridge renamed"), dao.getRecentJobsReactive("bu1").blockingFirst().map { it.description })
            assertEquals(false, dao.getJobByMasterGuid("j3")!!.isActive)
            // cost codes: only the active ones of the job
            assertEquals(listOf("10", "20"), dao.getCostCodesForJobReactiveByCode("j1").blockingFirst().map { it.code })
            // "PA" matches "Pave" regardless of case.
            assertEquals(listOf("20"), dao.getCostCodesForJobReactiveByDescription("j1", "PA").blockingFirst().map { it.code })
            assertEquals(listOf("Dig renamed"), dao.getRecentCostCodesForJobReactive("j1").blockingFirst().map { it.description })
            // foremen: only employees made foremen
            assertEquals(listOf("Fred renamed"), dao.getAllActiveForemenReactiveByCode("bu1").blockingFirst().map { it.description })
            assertEquals(listOf("F1"), dao.getAllRecentActiveForemenReactive("bu1", "f").blockingFirst().map { it.code })
            // Walt is active in bu1 but not a foreman, so a "w" filter on foremen finds nothing.
            assertEquals(emptyList<String>(), dao.getAllActiveForemenReactiveByDescription("bu1", "w").blockingFirst().map { it.code })
            // equipment
            assertEquals(listOf("DZ2", "EX1"), dao.getAllEquipmentReactiveByCode("bu1").blockingFirst().map { it.code })
            assertEquals(listOf("EX1"), dao.getAllEquipmentReactiveByDescription("bu1", "exc").blockingFirst().map { it.code })
            // The recent entry keeps its telematics id through the rename.
            assertEquals(listOf("Excavator renamed" to "gps1"), dao.getRecentEquipmentReactive("bu1").blockingFirst().map { it.description to it.telematicsId })
        }
    }
}
