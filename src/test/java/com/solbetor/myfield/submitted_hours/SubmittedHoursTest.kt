/*
 * Drives the submitted-hours screens of a signed-in user over a seeded business unit with one job,
 * one foreman, one pay class and one cost code. sentHours writes the employee's own hour entries
 * and foremanHours builds a foreman time card chain for a day, so each test sets up agreeing,
 * disagreeing or missing hours. One test then reads the week screen's totals and warnings; the
 * other walks the daily signature flow into the detail screen of unassigned hours. Database writes
 * go through TestSupport.io, and screens are read only after TestSupport.waitFor sees the expected
 * text or list size.
 */
package com.solbetor.myfield.submitted_hours

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.DailyStatus
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.PayClass
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour
import com.solbetor.myfield.database.models.HourType
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.testing.TestSupport
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SubmittedHoursTest {
    private val bu = "bu-1"
    private val job = "job-1"
    private val foreman = "fm-1"
    /**
     * Sunday of the current week, or today if today is Sunday; the week screen's row positions
     * count from this day.
     */
    private val weekStart = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    /**
     * Two days in milliseconds (86,400,000 per day) before now, passed to each seeded HourEntry.
     */
    private val twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L

    /**
     * A getter, so each access calls StubBackend.current() again.
     */
    private val stub get() = StubBackend.current() // any sync the screens start stays on this machine

    @After
    fun tearDown() = stub.stop()

    @Before
    fun setUp() {
        TestSupport.signIn()
        // Makes bu-1 the current business unit, the same unit all rows below are seeded under.
        prefs.setCurrentBusinessUnitId(bu)
        TestSupport.io {
            TestSupport.db.coreDao().run {
                insert(BusinessUnit(bu, "cred", "BU1", "Main", true, null))
                insert(Job(job, null, bu, "J1", "Paving", true, null))
                insert(Employee(0, foreman, null, bu, "F1", "Foreman One", "Fo", "One", null, null, true, true, null))
                insert(PayClass("pc-1", bu, "OP", "Operator", true))
                insert(CostCode("cc-1", job, "100", "Dig", true, null))
            }
        }
    }

    @Test
    fun weekShowsTotalsAndWarningsOnTheRightDays() {
        // Employee totals add to 8 + 4 + 3 = 15h and foreman totals to 6 + 3 = 9h, the two figures
        // the header is waited on and checked against.
        sentHours(weekStart, 8.0, job)                      // foreman sent 6: discrepant
        foremanHours(weekStart, 6.0)
        sentHours(weekStart.plusDays(1), 4.0, job)          // foreman sent nothing: missing
        sentHours(weekStart.plusDays(2), 3.0, job)          // equal: no warning
        foremanHours(weekStart.plusDays(2), 3.0)

        val activity = Robolectric.buildActivity(SubmittedHoursActivity::class.java).setup().get()
        val rows = activity.requireViewById<RecyclerView>(R.id.submitted_hours_recycler)
        TestSupport.waitFor { activity.text(R.id.submitted_hours_employee_count) == "15h" }
        assertEquals("9h", activity.text(R.id.submitted_hours_foreman_count))
        assertEquals(activity.getString(R.string.this_week), activity.text(R.id.submitted_hours_week))

        // Adapter positions match days counted from weekStart: 0 is Sunday, 1 Monday and so on.
        fun row(day: Int) = TestSupport.layout(rows).findViewHolderForAdapterPosition(day) as SubmittedHoursViewHolder
        // Clicks a day's row and returns the warning extra of the activity it started, or null
        // when nothing was started.
        fun openedWarning(day: Int): String? {
            row(day).binding.submittedHoursRowBackground.performClick()
            return shadowOf(TestSupport.app).nextStartedActivity?.getStringExtra(SubmittedHoursDailyActivity.ARG_WARNING_TYPE)
        }
        assertEquals(listOf("8h", "6h"), listOf(row(0).binding.submittedHoursRowEmployeeTime.text, row(0).binding.submittedHoursRowForemanTime.text).map { it.toString() })
        assertEquals("--", row(1).binding.submittedHoursRowForemanTime.text.toString())
        assertEquals("DISCREPANT_HOURS", openedWarning(0))
        assertEquals("MISSING_HOURS", openedWarning(1))
        assertEquals("NONE", openedWarning(2))
        assertNull(row(2).binding.submittedHoursRowIcon.drawable)
        // warned days show their icon; the red of missing hours is not shared with the orange one
        assertEquals(View.VISIBLE, row(0).binding.submittedHoursRowIcon.visibility)
        // Different constant states show that the two warning icons come from different drawables.
        assertNotSame(row(0).binding.submittedHoursRowIcon.drawable!!.constantState, row(1).binding.submittedHoursRowIcon.drawable!!.constantState)
        assertNull(openedWarning(3))                         // a day without hours opens nothing

        // Going back a week, where nothing was seeded, must bring the employee total to 0h.
        activity.requireViewById<View>(R.id.submitted_hours_previous).performClick()
        TestSupport.waitFor { activity.text(R.id.submitted_hours_employee_count) == "0h" }
        assertEquals(activity.getString(R.string.last_week), activity.text(R.id.submitted_hours_week))
    }

    @Test
    fun daySignatureFlowMarksStatusReadyAndCardsSignedAndUnassignedOpensItsDetail() {
        // The day screen's signature steps are exercised with the workflow switched on.
        prefs.signatureWorkflowEnabled = true
        val day = weekStart
        // 8h on the job plus 2h without one give the employee total of 10h 0m; the foreman card
        // carries 8h and is left needing a signature.
        sentHours(day, 8.0, job)
        sentHours(day, 2.0, null)
        foremanHours(day, 8.0, needsSignature = true)
        // The daily status exists with a signature URI and readyToSend false, so the test can
        // watch the flow switch it to true.
        TestSupport.io {
            TestSupport.db.questionDao().insert(DailyStatus(businessUnitGuid = bu, date = day.joda(), readyToSend = false,
                lastEditTimeStamp = 0, signatureUri = "file:///signature.png"))
        }

        val intent = Intent(TestSupport.app, SubmittedHoursDailyActivity::class.java)
            .putExtra(SubmittedHoursDailyActivity.ARG_DATE, day).putExtra(SubmittedHoursDailyActivity.ARG_WARNING_TYPE, "NONE")
        val activity = Robolectric.buildActivity(SubmittedHoursDailyActivity::class.java, intent).setup().get()
        val recycler = activity.requireViewById<RecyclerView>(R.id.recycler)
        // Waits for the three list items before reading the totals.
        TestSupport.waitFor { (recycler.adapter as SubmittedHoursDailyAdapter).currentList.size == 3 }
        assertEquals("10h 0m", activity.text(R.id.daily_employee_total))
        assertEquals("8 hrs", activity.text(R.id.daily_foreman_total))

        // sign and send: the question card's submit, then "yes" on the ready-to-send question
        TestSupport.layout(recycler).requireViewById<View>(R.id.submit_signature_button).performClick()
        TestSupport.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The status flag and every card's needsSignature are read together on each poll, so the
        // wait ends only once both writes have landed.
        TestSupport.waitFor {
            TestSupport.io {
                TestSupport.db.questionDao().getDailyStatus(bu, day.joda())!!.readyToSend &&
                    runBlocking { TestSupport.db.timeCardDao().getTimeCardsForBusinessUnitAndDate(bu, day) }.none { it.needsSignature }
            }
        }

        // the unassigned row opens the detail screen of the entries without a job
        TestSupport.layout(recycler).requireViewById<View>(R.id.unassigned_arrow).performClick()
        val detailIntent = shadowOf(TestSupport.app).nextStartedActivity
        // The unassigned row passes no job GUID.
        assertNull(detailIntent.getStringExtra(SubmittedHoursDetailActivity.ARG_JOB_GUID))
        val detail = Robolectric.buildActivity(SubmittedHoursDetailActivity::class.java, detailIntent).setup().get()
        TestSupport.waitFor { allTexts(TestSupport.layout(detail.binding.recycler)).contains("Sent:") }
        assertEquals(detail.getString(R.string.unassigned), detail.title)
        val texts = allTexts(detail.binding.recycler)
        // Only the 2h job-less entry may appear: its total shows at least twice, and neither the
        // day total nor the job's 8h shows.
        assertTrue(texts.toString(), texts.count { it == "2h 0m" } >= 2) // section total and its group
        assertFalse(texts.toString(), texts.contains("10h 0m") || texts.contains("8h 0m"))
    }

    /**
     * Reads the app's OperatorPreferences by reflection: the component's private
     * provideOperatorPreferencesProvider field is made accessible and its get() is called, on
     * every access of this property.
     */
    private val prefs: OperatorPreferences
        get() {
            val component = TestSupport.app.generatedComponent()
            val provider = component.javaClass.getDeclaredField("provideOperatorPreferencesProvider").apply { isAccessible = true }.get(component)
            return provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as OperatorPreferences
        }

    /**
     * Converts by year, month and day, so the Joda date is the same calendar day.
     */
    private fun LocalDate.joda() = org.joda.time.LocalDate(year, monthValue, dayOfMonth)

    private fun sentHours(date: LocalDate, hours: Double, jobGuid: String?) = TestSupport.io {
        // The server GUID joins date and job, so each (date, job) pair gets a distinct one; the
        // foreman GUID is set only when a job is given, leaving job-less entries with neither.
        TestSupport.db.hourEntryDao().insert(HourEntry(null, null, "srv-$date-$jobGuid", bu, date.joda(), true, 0, twoDaysAgo,
            false, HcssDuration(hours), null, jobGuid, jobGuid?.let { foreman }, null))
    }

    private fun foremanHours(date: LocalDate, hours: Double, needsSignature: Boolean = false) = TestSupport.io {
        runBlocking {
            TestSupport.db.timeCardDao().run {
                // Each insert's returned id becomes the parent key of the next row: card, pay
                // class, cost code, then the hours.
                val card = insert(TimeCard(0, bu, job, foreman, date, 1, 1, needsSignature))
                val payClass = insert(TimeCardPayClass(0, card, "pc-1", ""))
                val costCode = insert(TimeCardPayClassCostCode(0, payClass, "cc-1"))
                insert(TimeCardPayClassCostCodeHour(0, costCode, null, hours, HourType.REGULAR))
            }
        }
    }

    private fun android.app.Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()


    /**
     * Collects the text of every TextView under the view, whatever its visibility.
     */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

}
