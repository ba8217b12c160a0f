/*
 * Runs OperatorSyncWorker directly against StubBackend and checks what lands in the local database
 * and what the backend receives. sync builds the worker through the app's own worker factory with
 * inline executors and calls doWork, either as a full sync or for named SyncOperations; status and
 * statuses read the per-operation rows the worker records. Each test keeps an order: a first full
 * sync fills the reference data, local entries are then made and marked ready, and a later sync
 * uploads them or fails on the paths the stub is told to fail.
 */
package com.solbetor.myfield.sync

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.testing.TestSupport
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncOperationTest {

    private lateinit var stub: StubBackend

    @Before
    fun setUp() {
        TestSupport.signIn()
        // Taken after sign-in; tearDown stops this same instance.
        stub = StubBackend.current()
    }

    @After
    fun tearDown() = stub.stop()

    /** Runs OperatorSyncWorker as WorkManager would, made by the app's worker factory (full sync without operations). */
    private fun sync(vararg operations: SyncOperation): Boolean {
        // No operations means Data.EMPTY, the full sync; otherwise the enum names go in as a
        // string array under EXTRA_SPECIFIC_REFRESHES.
        val input = if (operations.isEmpty()) Data.EMPTY
        else workDataOf(OperatorSyncWorker.EXTRA_SPECIFIC_REFRESHES to operations.map { it.name }.toTypedArray())
        // Runs each task on the calling thread, so nothing is left queued when doWork returns.
        val executor = Executor { it.run() }
        val factory = TestSupport.app.workManagerConfiguration.workerFactory
        // Run attempt 1; the progress and foreground updaters hand back futures that are never
        // completed.
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // Created by the factory from the class name, so the worker receives the dependencies the
        // app's factory supplies.
        val worker = factory.createWorker(TestSupport.app, OperatorSyncWorker::class.java.name, parameters) as OperatorSyncWorker
        // doWork is suspending, so it runs under runBlocking inside TestSupport.io; only Success
        // counts as true, and any other result gives false.
        return TestSupport.io { runBlocking { worker.doWork() } } is ListenableWorker.Result.Success
    }

    /**
     * Throws if the operation has no status row yet.
     */
    private fun status(operation: SyncOperation) = TestSupport.io { TestSupport.db.syncStatusDao().getSyncStatus(operation.name)!! }

    /**
     * One line per operation with status and result, or "null null" where no row exists, used as
     * the failure message of the full-sync assertion.
     */
    private fun statuses() = SyncOperation.values().joinToString("\n") {
        TestSupport.io { TestSupport.db.syncStatusDao().getSyncStatus(it.name) }.let { s -> "${it.name}: ${s?.status} ${s?.result}" }
    }

    @Test
    fun fullSyncFillsTheDatabase() {
        val synced = sync()
        assertTrue(statuses(), synced)
        val db = TestSupport.db
        TestSupport.io {
            val core = db.coreDao()
            assertEquals(listOf("NORTH", "SOUTH"), core.getAllActiveBusinessUnits().map { it.code }.sorted())
            assertEquals(listOf("N-1001", "N-1002"), core.getAllJobsReactiveByCode("bu-north").blockingFirst().map { it.code })
            assertEquals(listOf("Excavation", "Asphalt paving"),
                core.getCostCodesForJobReactiveByCode("job-n1").blockingFirst().map { it.description })
            assertEquals(listOf("F200"), core.getAllActiveForemenReactiveByCode("bu-north").blockingFirst().map { it.code })
            val equipment = core.getAllEquipmentReactiveByCode("bu-north").blockingFirst()
            assertEquals(listOf("EX-01", "PV-02"), equipment.map { it.code })
            // PV-02 is tracked by E360; EX-01's hour meter comes from telematics (in seconds).
            assertEquals(listOf(false, true), equipment.map { it.isE360 == true })
            assertEquals(2000.0, equipment[0].currentHourMeter!!, 0.0)
            assertEquals(listOf("Crane operator", "First aid"), core.getSkills().mapNotNull { it.name }.sorted())
            assertEquals(2, db.questionDao().getActiveQuestions("bu-north").size)
            val cards = runBlocking {
                db.timeCardDao().getTimeCardHoursRelationsForDateRange("bu-north", java.time.LocalDate.now().minusWeeks(4), java.time.LocalDate.now())
            }
            assertEquals(listOf("job-n1", "job-n2"), cards.map { it.timeCard.jobGuid }.sorted())
            val yesterday = java.time.LocalDate.now().minusDays(1)
            // Yesterday's time card hours for emp-frank must sum to exactly 8.
            assertEquals(8.0, db.timeCardDao().getTimeCardPayClassCostCodeHours("bu-north", "emp-frank", yesterday).sumOf { it.hours }, 0.0)
        }
        // Every operation except REFRESH_COSTCODES must report the completed string as its status.
        SyncOperation.values().filter { it != SyncOperation.REFRESH_COSTCODES }.forEach {
            assertEquals(it.name, TestSupport.app.getString(R.string.completed), status(it).status)
        }
    }

    /** An entry of today for job N-1001 with the paver, marked ready the way HourEntryActivity's send does. */
    private fun enterHours(hours: Double) = TestSupport.io {
        val dao = TestSupport.db.hourEntryDao()
        val now = System.currentTimeMillis()
        val id = dao.insert(HourEntry(null, null, null, "bu-north", LocalDate(), false, now, null, false,
            HcssDuration(hours), "Paving", "job-n1", "emp-frank", "cc-n1-20"))
        // The paver's local row exists only after a sync has loaded equipment, so callers sync
        // first.
        val paver = TestSupport.db.coreDao().getEquipment("bu-north", "eq-pv2")!!
        dao.insert(HourEntryEquipment(null, null, null, id, paver.id, false, now, null, false, HcssDuration(2.0)))
        // Both the hour entry and its equipment line are marked ready for today in bu-north, so
        // getAllReadyUnsentHours and getAllReadyUnsentEquipmentHours list them until an upload
        // succeeds.
        dao.markHourEntriesReady(LocalDate(), "bu-north")
        dao.markEquipmentEntriesReady(LocalDate(), "bu-north")
        id
    }

    @Test
    fun sentHoursReachTheBackendAndAreMarkedSynced() {
        // The first full sync loads the equipment that enterHours looks up.
        assertTrue(sync())
        val id = enterHours(2.5)
        // Yesterday is signed as the day screen does it: signature saved, status ready, then cards marked signed.
        val yesterday = LocalDate().minusDays(1)
        // A small file under filesDir that the daily status's signature URI points at.
        val png = java.io.File(TestSupport.app.filesDir, "signature.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        TestSupport.io {
            val questions = TestSupport.db.questionDao()
            // The status row is created if missing, given the signature URI and marked ready
            // before the cards are marked signed.
            val statusId = questions.getOrCreateDailyStatus("bu-north", yesterday).id!!
            questions.setSignatureUri(android.net.Uri.fromFile(png).toString(), "tx-1", statusId, System.currentTimeMillis())
            questions.markDailyStatusReady(yesterday, "bu-north")
            runBlocking { TestSupport.db.timeCardDao().markTimeCardsSigned("bu-north", java.time.LocalDate.now().minusDays(1)) }
        }
        // Only upload operations run, so no download can change the local rows before they are
        // checked.
        assertTrue(sync(SyncOperation.UPLOAD_HOURS, SyncOperation.UPLOAD_EQUIPMENT_HOURS, SyncOperation.UPLOAD_QUESTIONS_AND_SIGNATURES,
            SyncOperation.UPLOAD_EQUIPMENT_METERS, SyncOperation.UPLOAD_TIMELINE_PHOTOS, SyncOperation.UPLOAD_TIMELINE_EVENTS))

        // single fails unless exactly one labor record carries today's date.
        val sent = stub.array("laborHours").map { it.asJsonObject }.single { it["localDate"].asString == LocalDate().toString() }
        assertEquals(listOf("emp-olivia", "job-n1", "emp-frank", "cc-n1-20", "Paving"),
            listOf("employeeId", "jobId", "foremanId", "costCodeId", "notes").map { sent[it].asString })
        assertEquals(2.5, sent["hours"].asDouble, 0.0)
        val sentEquipment = stub.array("equipmentHours").map { it.asJsonObject }.single { it["localDate"].asString == LocalDate().toString() }
        assertEquals("eq-pv2", sentEquipment["equipmentId"].asString)
        // The daily status sent for yesterday must name the same URL as the single uploaded
        // signature record.
        val blobUrl = stub.array("dailyStatuses").map { it.asJsonObject }
            .single { it["localDate"].asString == yesterday.toString() }["signatureUri"].asString
        assertEquals(blobUrl, stub.array("signatures").single().asJsonObject["SignatureURL"].asString)
        TestSupport.io {
            val dao = TestSupport.db.hourEntryDao()
            assertEquals(sent["id"].asString, dao.getHourEntry(id)!!.serverGuid)
            assertTrue(dao.getAllReadyUnsentHours().isEmpty())
            assertTrue(dao.getAllReadyUnsentEquipmentHours().isEmpty())
        }

        // The next sync brings them back as a time card of today, without a second local entry.
        assertTrue(sync())
        TestSupport.io {
            // Still one entry for today after the download brings the hours back.
            assertEquals(1, TestSupport.db.hourEntryDao().getAllHourEntries(LocalDate()).size)
            // The signature blob URL sent up is stored on the local daily status.
            assertEquals(blobUrl, TestSupport.db.questionDao().getDailyStatus("bu-north", yesterday)!!.signatureBlobUrl)
            val card = runBlocking {
                TestSupport.db.timeCardDao().getTimeCardHoursRelationsForDateRange("bu-north", java.time.LocalDate.now(), java.time.LocalDate.now())
            }.single()
            assertEquals("job-n1", card.timeCard.jobGuid)
            // The 2.5 hours entered come back on today's card.
            assertEquals(2.5, TestSupport.db.timeCardDao()
                .getTimeCardPayClassCostCodeHours("bu-north", "emp-frank", java.time.LocalDate.now()).sumOf { it.hours }, 0.0)
        }
    }

    @Test
    fun failingEndpointIsRecordedWhileTheOthersComplete() {
        val completed = TestSupport.app.getString(R.string.completed)
        val failed = TestSupport.app.getString(R.string.failed)
        // Without the user nothing after the release-login stage runs.
        stub.failPath("/connect/userinfo")
        assertFalse(sync())
        assertEquals(failed, status(SyncOperation.REFRESH_USER_INFO).status)
        assertEquals(null, TestSupport.io { TestSupport.db.syncStatusDao().getSyncStatus(SyncOperation.REFRESH_JOBS.name) })

        // Failures are cleared so a full sync can succeed and load the data enterHours needs.
        stub.clearFailures()
        assertTrue(sync())
        enterHours(1.0)
        stub.failPath("/api/v1/equipment")
        stub.failPath("/api/v1/hours/labor")
        // Two paths fail at once: the equipment refresh and the labor-hours upload.
        assertFalse(sync())
        assertEquals(failed, status(SyncOperation.REFRESH_EQUIPMENT).status)
        // The failure result names the failing path.
        assertTrue(status(SyncOperation.REFRESH_EQUIPMENT).result!!.contains("/api/v1/equipment"))
        assertEquals(failed, status(SyncOperation.UPLOAD_HOURS).status)
        // The download that would overwrite the unsent hours is not run; the entry stays unsent.
        assertEquals(failed, status(SyncOperation.DOWNLOAD_HOURS).status)
        assertEquals(1, TestSupport.io { TestSupport.db.hourEntryDao().getAllReadyUnsentHours().size })
        // Operations that touch neither failing path still complete in the same run.
        listOf(SyncOperation.REFRESH_JOBS, SyncOperation.REFRESH_TIMECARDS, SyncOperation.UPLOAD_EQUIPMENT_HOURS,
            SyncOperation.REFRESH_HEAVYJOB_PREFERENCES).forEach { assertEquals(it.name, completed, status(it).status) }
    }
}
