/*
 * Checks the skills screen of a signed-in employee against three seeded skills. Rows show only
 * unexpired skills, with the one nearing expiry first and carrying a visible badge, until the
 * action-bar switch is turned on and the expired skill appears as a third row. The switch's state
 * outlives the activity, so a second SkillsActivity opens with it checked and all three rows
 * listed.
 */
package com.solbetor.myfield.skills

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Skill
import com.solbetor.myfield.testing.TestSupport
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkillsActivityTest {

    @Test
    fun listShowsActiveSkillsWithBadgesAndTheSwitchShowsExpiredOnesAndIsKept() {
        TestSupport.signIn()
        val today = LocalDate()
        TestSupport.io {
            TestSupport.db.coreDao().run {
                insert(BusinessUnit("bu", "cred", "BU", null, true, null))
                insert(Employee(1, "emp", null, "bu", "E1", "Me", null, null, null, null, false, true, null))
                // Welding has no expiry date, Forklift's passed yesterday and Crane's falls ten
                // days ahead; these three cases decide which rows show and which badge each row
                // gets.
                insert(Skill("s1", 1, "Welding", "MIG and TIG", null, today.minusYears(1), null, false, null))
                insert(Skill("s2", 1, "Forklift", null, null, today.minusYears(2), today.minusDays(1), true, 30))
                insert(Skill("s3", 1, "Crane", null, null, today.minusYears(1), today.plusDays(10), true, 30))
            }
        }

        val activity = Robolectric.buildActivity(SkillsActivity::class.java).setup().get()
        val recycler = activity.requireViewById<RecyclerView>(R.id.skills_recycler)
        // Two rows, not three, because Forklift has expired and the switch starts off.
        TestSupport.waitFor { recycler.adapter!!.itemCount == 2 }
        // Looks up the bound holder at an adapter position; the cast fails if that row has not
        // been laid out.
        fun row(i: Int) = TestSupport.layout(recycler).findViewHolderForAdapterPosition(i) as SkillsViewHolder
        // expiring first, expired hidden
        assertEquals("Crane", row(0).binding.itemSkillsRowToolbar.title)
        assertEquals(View.VISIBLE, row(0).binding.itemSkillRowExpiring.visibility)
        val toolbar = row(0).binding.itemSkillsRowToolbar
        // single requires exactly one TextView child showing the name, so a toolbar that draws its
        // title elsewhere fails here.
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == "Crane" }
        assertTrue(title.width > 0) // the badges leave the skill name its room
        assertNull(row(0).binding.itemSkillRowExpiring.backgroundTintList) // the badge keeps its own colour
        // Welding shows "--" as its expiry date since it was seeded with none.
        assertEquals(listOf("Welding", "MIG and TIG", "--"), row(1).binding.run {
            listOf(itemSkillsRowToolbar.title, itemSkillsRowDescription.text, itemSkillsRowExpDate.text).map { it.toString() }
        })
        assertEquals(View.GONE, row(1).binding.itemSkillRowExpiring.visibility)

        // Walks the view tree depth-first, the root first, so every TextView in the window is
        // searched.
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())
        val screenTitle = views(activity.window.decorView).filterIsInstance<TextView>().single { it.text == activity.getString(R.string.skills) }
        assertTrue(screenTitle.width > 0) // the switch beside it leaves the title its room
        val switch = activity.supportActionBar!!.customView.requireViewById<CompoundButton>(R.id.material_switch)
        assertFalse(switch.isChecked)
        switch.performClick()
        // Turning the switch on reloads the list; Forklift becomes the last row, at position 2.
        TestSupport.waitFor { recycler.adapter!!.itemCount == 3 }
        assertEquals("Forklift", row(2).binding.itemSkillsRowToolbar.title)
        assertEquals(View.VISIBLE, row(2).binding.itemSkillRowExpired.visibility)

        // the switch is kept in the preferences: a new screen opens with expired skills shown
        val again = Robolectric.buildActivity(SkillsActivity::class.java).setup().get()
        assertTrue(again.supportActionBar!!.customView.requireViewById<CompoundButton>(R.id.material_switch).isChecked)
        TestSupport.waitFor { again.requireViewById<RecyclerView>(R.id.skills_recycler).adapter!!.itemCount == 3 }
    }


}
