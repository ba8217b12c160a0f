/*
 * Tests BackupsActivity's backup and restore against a stub backend, plus two file helpers. The
 * first test backs up with one business unit, adds a second, and restores by the shown code,
 * expecting only the first to remain. It then checks the toast for an unknown code and for a blank
 * one. The second test checks that zipping two files with the same name reports failure, and that
 * unzipping creates a folder the archive never lists.
 */
package com.solbetor.myfield.backups

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.testing.TestSupport
import com.solbetor.myfield.utility.FileUtils
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackupsActivityTest {
    /**
     * A getter, so it reads whichever stub backend is current; tearDown stops it if there is one.
     */
    private val stub get() = StubBackend.current()

    @After
    fun tearDown() {
        stub?.stop()
    }

    @Test
    fun backupThenRestoreRoundTripsTheDatabaseAndBadCodesGiveTheirMessages() {
        TestSupport.signIn()
        fun businessUnits() = TestSupport.io { TestSupport.db.coreDao().getAllActiveBusinessUnits().map { it.code } }
        TestSupport.io { TestSupport.db.coreDao().insert(BusinessUnit("g1", "cred", "BEFORE", null, true, null)) }
        val activity = Robolectric.buildActivity(BackupsActivity::class.java).setup().get()
        val code = activity.requireViewById<TextView>(R.id.advanced_support_last_restore_code_label)

        activity.requireViewById<View>(R.id.advanced_support_backup_button).performClick()
        // The code label turns visible once the backup has finished. By then the stub's "backups"
        // array must hold exactly one entry.
        TestSupport.waitFor { code.visibility == View.VISIBLE }
        assertEquals(1, stub.array("backups").size())
        TestSupport.io { TestSupport.db.coreDao().insert(BusinessUnit("g2", "cred", "AFTER", null, true, null)) }
        assertEquals(listOf("AFTER", "BEFORE"), businessUnits().sorted())

        fun restore(text: String): String? {
            // Counts toasts before the click, so the wait ends on the new toast rather than an
            // earlier one.
            val shown = ShadowToast.shownToastCount()
            activity.requireViewById<EditText>(R.id.advanced_support_restore_code).setText(text)
            activity.requireViewById<View>(R.id.advanced_support_restore_button).performClick()
            TestSupport.waitFor { ShadowToast.shownToastCount() > shown }
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(activity.getString(R.string.advanced_support_restore_succeed), restore(code.text.toString()))
        assertEquals(listOf("BEFORE"), businessUnits())
        assertEquals("Not Found", restore("NO-SUCH-CODE"))
        // A single space counts as a missing code rather than a lookup.
        assertEquals(activity.getString(R.string.advanced_support_missing_restore_code), restore(" "))
    }

    @Test
    fun zipFailureIsAResultAndUnzipMakesTheFoldersOfItsFiles() {
        val dir = Files.createTempDirectory("zip").toFile()
        val sameName = listOf("a", "b").map { File(dir, "$it/info.json").apply { parentFile!!.mkdirs(); writeText(it) } }
        // Both files are named info.json, in different folders. The test expects a result with
        // success false rather than an exception.
        assertEquals(false, FileUtils.zipFiles(ArrayList(sameName), "$dir/twice.zip").success)

        // an archive that lists its files in a folder but not the folder itself
        val zip = File(dir, "backup.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("backup/info.json"))
            it.write("{}".toByteArray())
        }
        // The expected file lies under dir/backup, so unzipping writes next to the archive and
        // creates the backup folder itself.
        assertEquals(listOf(File(dir, "backup/info.json") to "{}"), FileUtils.unZipFile(zip).files?.map { it to it.readText() })
    }

}
