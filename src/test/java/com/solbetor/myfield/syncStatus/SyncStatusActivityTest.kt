package com.solbetor.myfield.syncStatus

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.backups.BackupsActivity
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.testing.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncStatusActivityTest {
    private val stub = StubBackend.restart()

    @After
    fun tearDown() = stub.stop()

    @Test
    fun listsEveryOperationFiltersAndRunsATappedOne() {
        val app = TestSupport.signIn()
        Robolectric.buildActivity(BackupsActivity::class.java).setup().get()
            .requireViewById<View>(R.id.advanced_support_sync_status_button).performClick()
        val activity = Robolectric.buildActivity(SyncStatusActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val recycler = activity.requireViewById<RecyclerView>(R.id.sync_status_recycler_view)
        waitFor { recycler.adapter!!.itemCount == SyncOperation.values().size }

        val name = app.getString(R.string.refresh_skills)
        activity.requireViewById<EditText>(R.id.filter_text).setText("skills")
        waitFor { recycler.adapter!!.itemCount == 1 }
        val row = layout(recycler).getChildAt(0)
        assertEquals(name, row.requireViewById<TextView>(R.id.sync_status_row_operation).text.toString())
        assertEquals(View.GONE, row.requireViewById<View>(R.id.sync_status_row_status_group).visibility)

        row.requireViewById<View>(R.id.view_hours_row_background).performClick()
        waitFor { layout(recycler).getChildAt(0).requireViewById<View>(R.id.sync_status_row_status_group).visibility == View.VISIBLE }
    }

    private fun layout(view: RecyclerView): RecyclerView {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 8000)
        return view
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            TestSupport.idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }
}
