/*
 * Drives ClockInActivity under Robolectric over a seeded business unit, job, foreman, two cost
 * codes and one piece of equipment. Each test inserts timeline events or taps buttons, then polls
 * with waitFor until the stored events, banner, notification or dialogs match, because loading
 * runs off the main thread. The tests cover four things: a full clock-in, lunch, resume and
 * clock-out cycle; Done turning a day's timeline into hour entries; required work info and
 * mid-shift segment changes; and refusing to clock in after a shift begun over 24 hours ago.
 */
package com.solbetor.myfield.clock_in

import android.Manifest
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.solbetor.myfield.R
import com.solbetor.myfield.api.models.ApiAccessContainer
import com.solbetor.myfield.api.models.ApiAccessContainer.AppAccess
import com.solbetor.myfield.api.models.ApiAccessContainer.AppOptions
import com.solbetor.myfield.api.models.ApiAccessContainer.WorkInfoPreference.REQUIRED
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.EventType.CLOCK_IN
import com.solbetor.myfield.database.entities.EventType.CLOCK_OUT
import com.solbetor.myfield.database.entities.EventType.END_BREAK
import com.solbetor.myfield.database.entities.EventType.START_BREAK
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.hour_entry.HourEntryActivity
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.testing.TestSupport
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A tall screen lays out every picker row; pick only finds rows the RecyclerView has attached as
 * children.
 */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ClockInActivityTest {

    /**
     * The day the events and hour queries use, taken when the test object is built.
     */
    private val today = LocalDate()
    private lateinit var prefs: OperatorPreferences
    private val timelineDao get() = TestSupport.db.timelineDao()

    @Before
    fun setUp() {
        val app = TestSupport.signIn()
        prefs = TestSupport.component.operatorPrefs()
        TestSupport.io {
            with(TestSupport.db.coreDao()) {
                insert(BusinessUnit(BU, "cred", "BU1", "Unit", true, null))
                insert(Job(J1, null, BU, "100", "Paving", true, null))
                insert(Employee(masterGuid = F1, jmGuid = null, businessUnitGuid = BU, code = "F1", description = "Fred",
                    firstName = null, lastName = null, middleInitial = null, email = null, isForeman = true, isActive = true, recentlySelected = null))
                insert(CostCode(C1, J1, "10", "Base", true, null))
                insert(CostCode(C2, J1, "20", "Curb", true, null))
                insert(Equipment(EQ_ID, EQ, BU, "EX1", "Excavator", true, false, null, null, null, null, null))
            }
        }
        // Work info starts optional; one test switches it to required.
        access(required = false)
        prefs.setCurrentBusinessUnitId(BU)
        // No location provider answers under Robolectric: without the permission the event is stored without one.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Notifications are allowed so state() can find the posted one.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The timer reposts a frame callback on every frame: frames run only when a wait step advances the clock.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun clockInLunchResumeClockOutRecordsFourEventsAndShowsEachState() {
        val activity = launch()
        val banner = activity.requireViewById<TextView>(R.id.clock_in_banner)
        val clock = activity.requireViewById<View>(R.id.clock_in_clock_button)
        val lunch = activity.requireViewById<View>(R.id.clock_in_break_button)
        val done = activity.requireViewById<View>(R.id.clock_in_done_button)
        // The clocked-out banner means the first load has finished. Done stays hidden while there
        // are no events.
        waitFor("loaded") { banner.text.takeIf { it == activity.getString(R.string.clocked_out) } }
        assertEquals(View.GONE, done.visibility)

        clock.performClick()
        clock.performClick() // a quick second tap, before the timeline reloads, records nothing
        state(activity, 1, R.string.clocked_in, R.string.clock_out)
        assertTrue(lunch.visibility == View.VISIBLE && lunch.isEnabled)

        lunch.performClick()
        confirm(dontAskAgain = false)
        state(activity, 2, R.string.at_lunch, R.string.resume)
        assertEquals(View.GONE, lunch.visibility)

        clock.performClick()
        state(activity, 3, R.string.clocked_in, R.string.clock_out)
        assertFalse("one lunch a day", lunch.isEnabled)

        clock.performClick()
        confirm(dontAskAgain = true)
        state(activity, 4, R.string.clocked_out, R.string.clock_in)
        assertEquals(View.VISIBLE, done.visibility)
        // Only the clock-out dialog had the box ticked, so only its flag is stored.
        assertTrue(prefs.hasDismissedClockOutDialog())
        assertFalse(prefs.hasDismissedBreakDialog())

        val events = events()
        assertEquals(listOf(CLOCK_IN, START_BREAK, END_BREAK, CLOCK_OUT), events.map { it.eventType })
        // latitude is null because setUp denies the location permission.
        assertTrue(events.all { it.latitude == null && it.date == today })
        // Clock-in and resume events carry the business unit; lunch and clock-out events carry
        // none.
        assertEquals(listOf(BU, null, BU, null), events.map { it.businessUnitGuid })
        assertEquals(5, activity.requireViewById<RecyclerView>(R.id.clock_in_recycler).adapter!!.itemCount)
        // The events are queued for upload as one expedited unique work request whose only refresh
        // is UPLOAD_TIMELINE_EVENTS.
        assertEquals(listOf(SyncOperation.UPLOAD_TIMELINE_EVENTS.name), queuedOperations())
    }

    @Test
    fun doneReplacesTheDaysHoursWithTheTimelineWithoutLunchAndOpensHourEntry() {
        val now = System.currentTimeMillis()
        TestSupport.io {
            // An existing 1 h entry for C1 that Done must replace rather than add to.
            TestSupport.db.hourEntryDao().insert(HourEntry(null, null, null, BU, today, false, 0L, null, false, HcssDuration(1.0), null, J1, F1, C1))
        }
        // Worked totals: C1 runs from 9 h ago to the lunch 5 h ago (4 h) and from 4 h ago to 3 h
        // ago (1 h), so 5 h. C2 runs from 3 h ago to 1 h ago (2 h), since the two +1000 ms offsets
        // cancel.
        event(CLOCK_IN, now - 9 * HOUR, C1, EQ)
        event(START_BREAK, now - 5 * HOUR)
        event(END_BREAK, now - 4 * HOUR, C1, EQ)
        event(CLOCK_OUT, now - 3 * HOUR)
        event(CLOCK_IN, now - 3 * HOUR + 1000, C2)
        event(CLOCK_OUT, now - HOUR + 1000)
        val activity = launch()
        val done = activity.requireViewById<View>(R.id.clock_in_done_button)
        waitFor("done shown") { done.takeIf { it.visibility == View.VISIBLE } }
        // Set just before Done so the test can see Done clear it.
        prefs.clockInJob = J1
        // The positive button confirms the replacement prompt.
        done.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Done finishes the activity after starting HourEntryActivity.
        waitFor("finished") { activity.isFinishing.takeIf { it } }

        assertEquals(HourEntryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull("work info cleared", prefs.clockInJob)
        val hours = TestSupport.io { TestSupport.db.hourEntryDao().getAllHourEntriesForBusinessUnit(BU, today) }
        assertEquals(mapOf(C1 to HcssDuration(5, 0), C2 to HcssDuration(2, 0)), hours.associate { it.costCodeGuid to it.hours })
        assertTrue(hours.all { it.jobGuid == J1 && it.foremanGuid == F1 && !it.readyToSend })
        // Only the C1 segments carry EQ. That gives a single equipment row, tied to the C1 hour
        // entry with its 5 h.
        val equipment = TestSupport.io { TestSupport.db.hourEntryDao().getAllHourEntryEquipment(BU, today) }.single()
        assertEquals(EQ_ID, equipment.equipmentId)
        assertEquals(hours.single { it.costCodeGuid == C1 }.id, equipment.hourEntryId)
        assertEquals(HcssDuration(5, 0), equipment.hours)
    }

    @Test
    fun requiredWorkInfoIsPickedBeforeClockingInAndAChangeStartsANewSegment() {
        access(required = true)
        val activity = launch()
        val clock = activity.requireViewById<View>(R.id.clock_in_clock_button)
        waitFor("loaded") { activity.requireViewById<TextView>(R.id.clock_in_banner).text.takeIf { it.isNotEmpty() } }
        clock.performClick()
        TestSupport.idle()
        assertEquals(activity.getString(R.string.work_info_required), ShadowToast.getTextOfLatestToast())
        assertTrue(events().isEmpty())

        // Picks job, foreman, cost code and equipment in turn. Each pick waits for its dialog to
        // close before the next one opens.
        pick<ClockInJobViewHolder>(activity, R.id.clock_in_job_button) { it.mJobGuid == J1 }
        pick<ClockInForemanViewHolder>(activity, R.id.clock_in_foreman_button) { it.mEmployeeGuid == F1 }
        pick<ClockInCostCodeViewHolder>(activity, R.id.clock_in_cost_code_button) { it.mCostCodeGuid == C1 }
        pick<ClockInEquipmentViewHolder>(activity, R.id.clock_in_equipment_button) { it.mEquipmentGuid == EQ }
        // "Base" on the cost-code button shows the picks have reached the screen before clocking
        // in.
        waitFor("cost code shown") { activity.requireViewById<TextView>(R.id.clock_in_cost_code_button).text.takeIf { it.contains("Base") } }
        clock.performClick()
        // singleOrNull keeps the wait going until exactly one event exists.
        val clockIn = waitFor("clock in") { events().singleOrNull() }
        assertEquals(listOf(CLOCK_IN, BU, J1, F1, C1, EQ),
            listOf(clockIn.eventType, clockIn.businessUnitGuid, clockIn.jobGuid, clockIn.foremanGuid, clockIn.costCodeGuid, clockIn.equipmentGuid))

        // Another cost code mid-shift: the change button closes the old segment and opens a new one.
        val change = activity.requireViewById<View>(R.id.clock_in_change_work_info_button)
        waitFor("clocked in") { activity.requireViewById<TextView>(R.id.clock_in_banner).text.takeIf { it == activity.getString(R.string.clocked_in) } }
        // The change button stays hidden until the picked work info differs from the running
        // segment.
        assertEquals(View.GONE, change.visibility)
        pick<ClockInCostCodeViewHolder>(activity, R.id.clock_in_cost_code_button) { it.mCostCodeGuid == C2 }
        waitFor("change offered") { change.takeIf { it.visibility == View.VISIBLE } }
        change.performClick()
        // Change writes a clock-out and a new clock-in, making three events; the new one carries
        // C2.
        val events = waitFor("new segment") { events().takeIf { it.size == 3 } }
        assertEquals(listOf(CLOCK_IN, CLOCK_OUT, CLOCK_IN), events.map { it.eventType })
        assertEquals(C2, events.last().costCodeGuid)
        waitFor("change hidden") { change.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun aShiftStartedOver24HoursAgoCannotClockInAgain() {
        // Starting 25 h back puts the shift start beyond 24 hours. The events are dated on that
        // start's day.
        val start = System.currentTimeMillis() - 25 * HOUR
        val day = LocalDate(start)
        event(CLOCK_IN, start, C1, date = day)
        event(CLOCK_OUT, start + HOUR, date = day)
        val activity = launch()
        // Done showing means the old shift has loaded.
        waitFor("done shown") { activity.requireViewById<View>(R.id.clock_in_done_button).takeIf { it.visibility == View.VISIBLE } }
        // The tap opens an error dialog instead of storing an event.
        activity.requireViewById<View>(R.id.clock_in_clock_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.clock_in_error_message), dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }

    // region helpers
    private fun access(required: Boolean) {
        // Enables hours and clock-in access and turns every other app off. required sets REQUIRED
        // in the hours options and the matching flag in the clock-in options.
        val req = if (required) REQUIRED else null
        val hours = AppOptions(required, req, req, null, null, null, null, null, req, null)
        val clockIn = AppOptions(null, null, null, null, required, false, null, null, null, null)
        val off = AppAccess(null, "", false)
        prefs.setAppAccess(AccountUtils.currentAccount(TestSupport.app)!!,
            ApiAccessContainer(AppAccess(hours, "", true), AppAccess(clockIn, "", true), off, off, off, off, off, off, off, off))
    }

    private fun launch(): ClockInActivity = Robolectric.buildActivity(ClockInActivity::class.java).setup().get()

    private fun event(type: EventType, time: Long, costCode: String? = null, equipment: String? = null, date: LocalDate = today) = TestSupport.io {
        // The cost code decides the whole segment. With one given, the event also gets BU, J1 and
        // F1; without one, all four are null, as for lunch starts and clock-outs.
        val bu = costCode?.let { BU }
        timelineDao.insert(TimelineEvent(null, date, type, time, time, bu, costCode?.let { J1 }, costCode?.let { F1 }, costCode, equipment,
            null, null, null, null, null, time, null))
    }

    private fun events() = TestSupport.io { timelineDao.getTimelineEventsForDay(today) }

    /** Waits for the [count]th event and the banner and clock-button text it brings, and the notification it posts. */
    private fun state(activity: ClockInActivity, count: Int, banner: Int, button: Int) {
        waitFor("event $count") { events().takeIf { it.size == count } }
        waitFor("banner") { activity.requireViewById<TextView>(R.id.clock_in_banner).text.takeIf { it == activity.getString(banner) } }
        val buttonText = activity.requireViewById<View>(R.id.clock_in_clock_button).requireViewById<TextView>(R.id.button_text)
        assertEquals(activity.getString(button), buttonText.text.toString())
        // single() fails if a state change leaves a second notification behind.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(activity.getString(banner), notification.extras.getString(Notification.EXTRA_TITLE))
    }

    /** Answers the lunch / clock-out confirmation with Yes, ticking "don't ask again" when asked. */
    private fun confirm(dontAskAgain: Boolean) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<CheckBox>(R.id.confirmation_dismiss_check_box).isChecked = dontAskAgain
        dialog.requireViewById<View>(R.id.confirmation_yes_button).performClick()
        // Yes must close the dialog before the next step runs.
        assertFalse(dialog.isShowing)
    }

    /** Opens a work-info picker and taps the row that matches once its list has loaded. */
    private inline fun <reified T : RecyclerView.ViewHolder> pick(activity: ClockInActivity, button: Int, crossinline match: (T) -> Boolean) {
        activity.requireViewById<View>(button).performClick()
        TestSupport.idle()
        val row = waitFor("${T::class.java.simpleName} in picker") {
            // Searches every open dialog fragment's recycler_view for an attached row of type T
            // that matches. Rows not yet bound are missed, so waitFor retries.
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.requireViewById<RecyclerView>(R.id.recycler_view) }
                .flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
                .filterIsInstance<T>().firstOrNull { match(it) }
        }
        row.itemView.requireViewById<View>(R.id.item_selection_background).performClick()
        // Waits until no dialog fragment is left, so the next pick finds only its own.
        waitFor("picker closed") { activity.supportFragmentManager.fragments.none { it is DialogFragment }.takeIf { it } }
    }

    private fun queuedOperations(): List<String> {
        // Looks the work up by its unique name; single fails if there is none or more than one.
        // WorkInfo carries output, not input, so the spec's input is read from WorkManagerImpl's
        // database.
        val work = WorkManager.getInstance(TestSupport.app).getWorkInfosForUniqueWork("operator_expedited_work_tag").get().single()
        val spec = TestSupport.io { WorkManagerImpl.getInstance(TestSupport.app).workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }
        return spec!!.input.getStringArray(OperatorSyncWorker.EXTRA_SPECIFIC_REFRESHES)!!.toList()
    }

    /** Runs the main looper and lets the background loaders work until [value] gives a non-null result. */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Each round advances the main looper by 20 ms, which also runs the paused
            // Choreographer frames. A null result sleeps 20 ms so background threads can progress,
            // and the wait gives up after 10 s.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
    // endregion

    private companion object {
        /**
         * One hour in milliseconds.
         */
        const val HOUR = 3_600_000L
        const val BU = "bu-1"
        const val J1 = "job-1"
        const val F1 = "foreman-1"
        const val C1 = "cc-1"
        const val C2 = "cc-2"
        /**
         * EQ is the equipment guid the events carry; EQ_ID is the numeric id the hour-entry
         * equipment row refers to.
         */
        const val EQ = "eq-guid"
        const val EQ_ID = 7L
    }
}
