/*
 * Checks that SignatureDialog saves a drawn signature as a PNG behind a content URI on the day's
 * status. A second save must replace that URI and delete the first file. A save after the activity
 * stops must still close the dialog. Setup inserts a business unit, creates today's daily status
 * with a start time, selects the unit and opens HourEntryActivity as host. Each round draws one
 * stroke with touch events, saves from the toolbar menu, and polls the stored URI with the local
 * waitFor.
 */
package com.solbetor.myfield.questions

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.hour_entry.HourEntryActivity
import com.solbetor.myfield.testing.TestSupport
import com.solbetor.myfield.views.SignatureView
import java.io.FileNotFoundException
import org.joda.time.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignatureDialogTest {

    @Test
    fun savedSignatureIsAPngWhoseUriIsStoredAndReplacesTheOldOne() {
        val app = TestSupport.signIn()
        val dao = TestSupport.db.questionDao()
        val statusId = TestSupport.io {
            TestSupport.db.coreDao().insert(BusinessUnit("bu-1", "cred", "BU1", null, true, null))
            // getOrCreateDailyStatus gives today's row; its id is the key every dialog below
            // writes its URI to.
            dao.getOrCreateDailyStatus("bu-1", LocalDate()).id!!.also { dao.setStartTime(System.currentTimeMillis(), it, 0L) }
        }
        TestSupport.component.operatorPrefs().setCurrentBusinessUnitId("bu-1")
        val controller = Robolectric.buildActivity(HourEntryActivity::class.java).setup()
        val activity = controller.get()

        // Two rounds yield two URIs, so the test can check that the second replaced the first.
        val uris = (1..2).map {
            val dialog = SignatureDialog.newInstance(statusId)
            dialog.show(activity.supportFragmentManager, null)
            TestSupport.idle()
            val view = dialog.dialog!!.requireViewById<SignatureView>(R.id.signature_view)
            assertTrue(view.width > 0)
            val t = SystemClock.uptimeMillis()
            // Down, move and up at x 10, 60 and 90, with y = x/2 (5, 30 and 45), form one stroke
            // sharing a single event time.
            listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f).forEach { (action, x) ->
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
            }
            // The previous URI, null in the first round, lets the wait tell a new save from the
            // old value.
            val before = TestSupport.io { dao.getDailyStatus(statusId)!!.signatureUri }
            dialog.dialog!!.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save_action, 0)
            // Yields the URI only once it differs from before and the dialog is no longer added,
            // so both the write and the dismissal have happened.
            waitFor { TestSupport.io { dao.getDailyStatus(statusId)!!.signatureUri }?.takeIf { it != before && !dialog.isAdded } }
        }

        assertNotEquals(uris[0], uris[1])
        uris.forEach { assertTrue(it.startsWith("content://" + app.getString(R.string.file_authority) + "/")) }
        // Reads just the first four bytes and compares them with 0x89 followed by P, N and G.
        val png = app.contentResolver.openInputStream(Uri.parse(uris[1]))!!.use { it.readNBytes(4) }
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png)
        try {
            // Opening the first URI must throw FileNotFoundException; reaching fail means the old
            // file still exists.
            app.contentResolver.openInputStream(Uri.parse(uris[0]))
            fail("the replaced signature file should be deleted")
        } catch (expected: FileNotFoundException) {
        }

        // a save that ends after the screen was left closes the dialog without a crash
        val dialog = SignatureDialog.newInstance(statusId)
        dialog.show(activity.supportFragmentManager, null)
        TestSupport.idle()
        controller.pause().stop()
        dialog.dialog!!.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save_action, 0)
        TestSupport.waitFor { !dialog.isAdded }
    }

    /**
     * Calls TestSupport.idle before each try and returns the first non-null value. Tries repeat
     * every 20 ms, and after 10 seconds check throws IllegalStateException.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            TestSupport.idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
