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
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
        stub = StubBackend.restart()
        TestSupport.signIn()
    }

    @After
    fun tearDown() = stub.stop()

    /** Runs OperatorSyncWorker as WorkManager would, made by the app's worker factory (full sync without operations). */
    private fun sync(vararg operations: SyncOperation): Boolean {
        val input = if (operations.isEmpty()) Data.EMPTY
        else workDataOf(OperatorSyncWorker.EXTRA_SPECIFIC_REFRESHES to operations.map { it.name }.toTypedArray())
        val executor = Executors.newSingleThreadExecutor()
        val factory = TestSupport.app.workManagerConfiguration.workerFactory
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = factory.createWorker(TestSupport.app, OperatorSyncWorker::class.java.name, parameters) as OperatorSyncWorker
        return TestSupport.io { runBlocking { worker.doWork() } } is ListenableWorker.Result.Success
    }

    private fun status(operation: SyncOperation) = TestSupport.io { TestSupport.db.syncStatusDao().getSyncStatus(operation.name)!! }

    private fun statuses() = SyncOperation.values().joinToString("\n") {
        TestSupport.io { TestSupport.db.syncStatusDao().getSyncStatus(it.name) }.let { s -> "${it.name}: ${s?.status} ${s?.result}" }
    }

    @Test
    fun fullSyncFillsTheDatabase() {
        assertTrue(statuses(), sync())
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
            assertEquals(listOf("Crane operator", "First aid"), core.getSkills().mapNotNull { it.name }.sorted())
            assertEquals(2, db.questionDao().getActiveQuestions("bu-north").size)
            val cards = runBlocking {
                db.timeCardDao().getTimeCardHoursRelationsForDateRange("bu-north", java.time.LocalDate.now().minusWeeks(4), java.time.LocalDate.now())
            }
            assertEquals(listOf("job-n1", "job-n2"), cards.map { it.timeCard.jobGuid }.sorted())
        }
        SyncOperation.values().filter { it != SyncOperation.REFRESH_COSTCODES }.forEach {
            assertEquals(it.name, TestSupport.app.getString(R.string.completed), status(it).status)
        }
    }
}
