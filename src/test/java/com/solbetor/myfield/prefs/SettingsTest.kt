/*
 * Exercises the settings screen: the list display toggle, the business unit pick list, and what
 * choosing an entry stores and schedules. Two business units are inserted whose codes and
 * descriptions sort in opposite orders, so the row order shows which field leads. The test reads
 * the enqueued WorkManager input to check which refresh was requested. It then repeats a choice
 * after the activity has stopped. Rows are compared through texts, which collects visible,
 * non-empty TextView strings in view order.
 */
package com.solbetor.myfield.prefs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.testing.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each use asks StubBackend for its current instance; tearDown stops whichever
     * one is current at that point.
     */
    private val stub get() = StubBackend.current()

    @After
    fun tearDown() = stub.stop()

    @Test
    fun displayToggleChangesSummaryAndPickListOrderAndChosenBusinessUnitIsStoredAndRefreshed() {
        TestSupport.signIn()
        TestSupport.io {
            TestSupport.db.coreDao().run {
                // Codes sort A-1 before B-2, but descriptions sort Alpha before Zulu, so the two
                // display modes give opposite row orders.
                insert(BusinessUnit("g1", "cred", "A-1", "Zulu", true, null))
                insert(BusinessUnit("g2", "cred", "B-2", "Alpha", true, null))
            }
        }
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings_content) as SettingsFragment
        val display = fragment.findPreference<Preference>(SettingsActivity.PREF_RESOURCE_LIST_DISPLAY_SETTING)!!
        // Each call clicks the preference again and takes the newest child fragment, which is the
        // dialog just shown.
        fun pickList(): BusinessUnitDialog {
            fragment.findPreference<Preference>(SettingsActivity.PREF_BUSINESS_UNIT)!!.performClick()
            TestSupport.idle()
            return fragment.childFragmentManager.fragments.last() as BusinessUnitDialog
        }
        fun rows(dialog: BusinessUnitDialog) = TestSupport.layout(dialog.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!)

        assertEquals("Lists show Code first", display.summary)
        var dialog = pickList()
        // Wait until both codes appear before the exact order is checked.
        TestSupport.waitFor { texts(rows(dialog)).containsAll(listOf("A-1", "B-2")) }
        // Code first: rows sort by code, each showing its code, then its description, after the
        // All business units row.
        assertEquals(listOf("All business units", "A-1", "Zulu", "B-2", "Alpha"), texts(rows(dialog)).takeLast(5))
        dialog.dismiss()

        display.performClick()
        assertEquals("Lists show Description first", display.summary)
        dialog = pickList()
        TestSupport.waitFor { texts(rows(dialog)).containsAll(listOf("Alpha", "Zulu")) }
        // Description first: Alpha (g2) now comes before Zulu (g1), each followed by its code.
        assertEquals(listOf("All business units", "Alpha", "B-2", "Zulu", "A-1"), texts(rows(dialog)).takeLast(5))

        // choosing a business unit stores it, marks it recent and starts the business unit refresh
        rows(dialog).findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.item_selection_background).performClick()
        TestSupport.waitFor { fragment.childFragmentManager.fragments.isEmpty() }
        // Position 1 is the row after All business units at 0; in description order that is Alpha,
        // whose id is g2.
        assertEquals("g2", dialog.mPreferences.currentBusinessUnitId)
        assertNotNull(TestSupport.io { TestSupport.db.coreDao().getAllActiveBusinessUnits().first { it.masterGuid == "g2" }.recentlySelected })
        val work = WorkManagerImpl.getInstance(TestSupport.app).run {
            // single needs exactly one enqueued work item with this tag; its stored input holds
            // the requested refresh names.
            val id = getWorkInfosByTag("operator_expedited_work_tag").get().single { it.state == WorkInfo.State.ENQUEUED }.id
            TestSupport.io { workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input }
        }
        assertEquals(listOf(SyncOperation.REFRESH_BUSINESS_UNITS.name), work.getStringArray(OperatorSyncWorker.EXTRA_SPECIFIC_REFRESHES)!!.toList())

        // a choice that is stored after the screen was left still closes the list, without a crash
        dialog = pickList()
        TestSupport.waitFor { texts(rows(dialog)).contains("Zulu") }
        controller.pause().stop()
        rows(dialog).findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.item_selection_background).performClick()
        TestSupport.waitFor { fragment.childFragmentManager.fragments.isEmpty() }
        // Position 2 is Zulu (g1), so the stored unit switches even though the activity was
        // stopped before the click.
        assertEquals("g1", dialog.mPreferences.currentBusinessUnitId)
    }


    /**
     * Walks the view tree depth-first. A TextView counts only if it is visible and non-empty; the
     * visibility of its parents is not checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

}
