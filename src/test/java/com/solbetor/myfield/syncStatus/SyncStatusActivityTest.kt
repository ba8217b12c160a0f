/*
 * Drives the sync-status screen under Robolectric with the dummy test account. It opens the screen
 * from the button on BackupsActivity and checks three things: the list shows one row per
 * SyncOperation, typing a filter narrows it to a single row, and tapping that row enqueues work
 * tagged operator_expedited_work_tag for that operation alone. runEnqueuedSync reads that work
 * back out of WorkManager's database and runs the worker by hand, after which the row's status
 * group must become visible. Each test ends by stopping the local server that the sign-in
 * restarted.
 */
package com.solbetor.myfield.syncStatus

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.solbetor.myfield.R
import com.solbetor.myfield.backups.BackupsActivity
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.testing.TestSupport
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncStatusActivityTest {
    /**
     * This is a getter rather than a stored value, so tearDown reads the server that this test's
     * reset started, not one current when the test object was built.
     */
    private val stub get() = StubBackend.current()

    @After
    fun tearDown() = stub.stop()

    @Test
    fun listsEveryOperationFiltersAndRunsATappedOne() {
        // signIn resets static state and restarts the server, so it has to run before any activity
        // or component is built.
        val app = TestSupport.signIn()
        Robolectric.buildActivity(BackupsActivity::class.java).setup().get()
            .requireViewById<View>(R.id.advanced_support_sync_status_button).performClick()
        // The click only records an intent on the shadow application, and nextStartedActivity
        // hands that same intent to the screen under test.
        val activity = Robolectric.buildActivity(SyncStatusActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val recycler = activity.requireViewById<RecyclerView>(R.id.sync_status_recycler_view)
        // The list fills off the main thread, so the test polls until the count equals the number
        // of SyncOperation values instead of checking at once.
        TestSupport.waitFor { recycler.adapter!!.itemCount == SyncOperation.values().size }

        val name = app.getString(R.string.refresh_skills)
        activity.requireViewById<EditText>(R.id.filter_text).setText("skills")
        TestSupport.waitFor { recycler.adapter!!.itemCount == 1 }
        val row = TestSupport.layout(recycler).getChildAt(0)
        assertEquals(name, row.requireViewById<TextView>(R.id.sync_status_row_operation).text.toString())
        // No sync has run yet, so the status group starts hidden; the last wait expects it to turn
        // visible after the run.
        assertEquals(View.GONE, row.requireViewById<View>(R.id.sync_status_row_status_group).visibility)

        row.requireViewById<View>(R.id.view_hours_row_background).performClick()
        runEnqueuedSync(SyncOperation.REFRESH_SKILLS)
        // The list is laid out again and row 0 is read afresh on each poll, rather than keeping
        // the earlier row view.
        TestSupport.waitFor { TestSupport.layout(recycler).getChildAt(0).requireViewById<View>(R.id.sync_status_row_status_group).visibility == View.VISIBLE }
    }

    /** Checks the sync the tap enqueued and runs it as WorkManager would, through the app's worker factory. */
    private fun runEnqueuedSync(vararg expected: SyncOperation) {
        val workManager = WorkManagerImpl.getInstance(TestSupport.app)
        // single fails unless exactly one work item with this tag is ENQUEUED, so a missing or a
        // second enqueue from the tap is caught here.
        val work = workManager.getWorkInfosByTag("operator_expedited_work_tag").get().single { it.state == WorkInfo.State.ENQUEUED }
        // WorkInfo does not carry the input Data, so it is read from the work spec row, on another
        // thread because Room rejects main-thread queries.
        val input = TestSupport.io { workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input }
        // The names are compared as an ordered list, e.g. [REFRESH_SKILLS] after tapping the
        // skills row.
        assertEquals(expected.map { it.name }, input.getStringArray(OperatorSyncWorker.EXTRA_SPECIFIC_REFRESHES)!!.toList())
        val executor = Executors.newSingleThreadExecutor()
        val factory = TestSupport.app.workManagerConfiguration.workerFactory
        // The parameters are built by hand with a single-thread executor, no tags, and progress
        // and foreground updaters whose futures are never completed.
        val parameters = WorkerParameters(work.id, input, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
            WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // The cast throws if the factory returns a worker of any other class for this name.
        val worker = factory.createWorker(TestSupport.app, OperatorSyncWorker::class.java.name, parameters) as OperatorSyncWorker
        // runBlocking on a background thread waits for the whole sync to finish before the test
        // goes back to polling the row.
        TestSupport.io { runBlocking { worker.doWork() } }
    }


}
