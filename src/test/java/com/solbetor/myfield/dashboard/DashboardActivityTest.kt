/*
 * Robolectric tests that drive the dashboard screen against the app's real database and prefs. The
 * Data helper writes app access, reference rows, timeline events, hour entries and time cards.
 * Each test then opens the activity and checks views through its binding. After data changes, a
 * test posts a sync-succeeded event and waits in settle, so the screen re-reads before the next
 * assertion. setUp signs in and seeds the work info first, because Data.access needs the signed-in
 * account and the other rows refer to the seeded unit, job, foreman, cost code and pay class.
 */
package com.solbetor.myfield.dashboard

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solbetor.myfield.R
import com.solbetor.myfield.api.models.ApiAccessContainer
import com.solbetor.myfield.api.models.ApiAccessContainer.AppAccess
import com.solbetor.myfield.api.models.ApiAccessContainer.AppOptions
import com.solbetor.myfield.clock_in.ClockInActivity
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.PayClass
import com.solbetor.myfield.database.entities.Skill
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.database.models.HourType
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.hour_entry.HourEntryActivity
import com.solbetor.myfield.prefs.SettingsActivity
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesActivity
import com.solbetor.myfield.skills.SkillsActivity
import com.solbetor.myfield.submitted_hours.SubmittedHoursActivity
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyActivity
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.testing.TestSupport
import com.solbetor.myfield.utility.toJavaLocalDate
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Data as sync and the hour-entry and clock-in screens store it, through the app's DAOs. */
internal object Data {
    /**
     * access makes BU the current business unit, and every row here is filed under it, so the
     * screen reads these rows.
     */
    const val BU = "bu-1"
    /**
     * One hour in milliseconds; event and hours subtract multiples of it from the current time,
     * for example 3 hours ago is now minus 10,800,000.
     */
    private const val HOUR = 3_600_000L
    /**
     * Read once, when Data is first used, so every row and assertion in a run shares one date.
     */
    val today = LocalDate()
    /**
     * Both are getters, so each use fetches afresh; account throws if nobody is signed in, which
     * is why setUp signs in before anything touches Data.
     */
    val prefs get() = TestSupport.component.operatorPrefs()
    val account get() = AccountUtils.currentAccount(TestSupport.app)!!

    fun access(clockIn: Boolean = true, hours: Boolean = true, skills: Boolean = true, signatures: Boolean = false) {
        // Only the last option argument varies, carried by signatures; every AppAccess built below
        // shares this one options object.
        val options = AppOptions(false, null, null, null, false, false, false, false, null, signatures)
        fun appAccess(on: Boolean) = AppAccess(options, "", on)
        // By position, the hours flag goes first, the clock-in flag second and the skills flag
        // seventh; every other module is switched off.
        prefs.setAppAccess(account, ApiAccessContainer(appAccess(hours), appAccess(clockIn), appAccess(false), appAccess(false), appAccess(false), appAccess(false), appAccess(skills), appAccess(false), appAccess(false), appAccess(false)))
        prefs.setCurrentBusinessUnitId(BU)
        prefs.setLastClockEventRefresh(account, System.currentTimeMillis())
        prefs.setLastTimeCardRefresh(account, BU, System.currentTimeMillis())
    }

    /**
     * Ids job-1, fm-1, cc-1 and pc-1 are the ones timeCard refers to, and employee 5 is the owner
     * of the Skill rows in the third test.
     */
    fun workInfo() = TestSupport.io {
        with(TestSupport.db.coreDao()) {
            insert(BusinessUnit(BU, "cred", "BU1", "Unit one", true, null))
            insert(Job("job-1", null, BU, "J1", "Job one", true, null))
            insert(Employee(5, "fm-1", null, BU, "F1", "Foreman", "Fred", "Man", null, null, true, true, null))
            insert(CostCode("cc-1", "job-1", "100", "Dirt", true, null))
            insert(PayClass("pc-1", BU, "OP", "Operator", true))
        }
    }

    fun event(type: EventType, hoursAgo: Int) = TestSupport.io {
        // hoursAgo is an Int multiplied by a Long, so the product is computed as a Long.
        val time = System.currentTimeMillis() - hoursAgo * HOUR
        // The same instant fills every time field, and the event is dated today, so the latest
        // event decides the banner.
        TestSupport.db.timelineDao().insert(TimelineEvent(null, today, type, time, time, null, null, null, null, null, null, null, null, null, null, time, null))
    }

    /**
     * Without syncedHoursAgo the entry has no sync time and no "srv" value and shows as pending.
     * With a value, both are set; for example, 25 in the second test gives a sync time 25 hours
     * ago. The entry is always created 30 hours ago.
     */
    fun hours(hours: Double, syncedHoursAgo: Int? = null) = TestSupport.io {
        val synced = syncedHoursAgo?.let { System.currentTimeMillis() - it * HOUR }
        TestSupport.db.hourEntryDao().insert(HourEntry(null, null, synced?.let { "srv" }, BU, today, false, System.currentTimeMillis() - 30 * HOUR,
            synced, false, HcssDuration(hours), null, null, null, null))
    }

    /** A foreman's time card for today, as REFRESH_TIMECARDS stores it; [hours] are added to it. */
    fun timeCard(hours: Double?, needsSignature: Boolean = false) = TestSupport.io {
        // The time-card DAO calls run in runBlocking inside the io block, so timeCard returns only
        // after its rows are written.
        runBlocking {
            with(TestSupport.db.timeCardDao()) {
                // Repeat calls, as in the second test, go through getExistingOrUpsert and
                // getExistingOrInsert, so later hours hang on the card and cost-code rows these
                // return.
                val card = getExistingOrUpsert(TimeCard(0, BU, "job-1", "fm-1", today.toJavaLocalDate(), 1, 1, needsSignature))
                // With null hours the card gets no pay-class, cost-code or hour rows; the second
                // test uses this for its missing-hours case.
                if (hours != null) {
                    val payClass = getExistingOrInsert(TimeCardPayClass(0, card.id, "pc-1", ""))
                    val costCode = getExistingOrInsert(TimeCardPayClassCostCode(0, payClass.id, "cc-1"))
                    upsert(TimeCardPayClassCostCodeHour(0, costCode.id, null, hours, HourType.REGULAR))
                }
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    @Before
    fun setUp() {
        // Signing in comes first because workInfo and every Data.access call work through the
        // signed-in account.
        TestSupport.signIn()
        Data.workInfo()
    }

    /**
     * setup drives the activity through create, start and resume; settle then waits for the
     * modules' first database reads.
     */
    private fun open(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { settle(it) }

    /** Runs the main looper until the screen's module coroutines (which read on the IO dispatcher) are done. */
    private fun settle(activity: DashboardActivity) {
        // The screen's lifecycle job; its children are the coroutines launched in lifecycleScope,
        // which settle waits on.
        val job = activity.lifecycleScope.coroutineContext[CoroutineJob]!!
        var tries = 0
        // Each pass idles the main looper, so results posted back from the IO dispatcher get
        // delivered. The loop stops after 2000 passes of 5 ms each without failing, leaving the
        // assertions to show what did not load.
        do { TestSupport.idle(); Thread.sleep(5) } while (job.children.any { it.isActive } && ++tries < 2000)
        // One last idle handles main-thread work posted by the final coroutine just before it
        // finished.
        TestSupport.idle()
    }

    /** A finished sync makes the screen read the database again. */
    private fun synced(activity: DashboardActivity) {
        // bus is the activity's own event bus; the screen re-reads on this event just as it does
        // after a real sync.
        activity.bus.post(SyncEvent.SYNC_SUCCEEDED)
        settle(activity)
    }

    @Test
    fun clockInAndEnterHoursBannersFollowTheDay() {
        // By default clock-in, hours and skills are on and signatures off.
        Data.access()
        // A clock-in 3 hours ago with nothing after it: the banner reads clocked in, and the
        // clock-in button gives way to the enter-hours button.
        Data.event(EventType.CLOCK_IN, 3)
        val activity = open()
        val binding = activity.binding
        assertEquals(activity.getString(R.string.clocked_in), binding.clockInBannerText.text.toString())
        assertEquals(View.GONE, binding.clockInButton.visibility)
        assertEquals(View.VISIBLE, binding.enterHoursButton.visibility)
        assertEquals(View.GONE, binding.enterHoursBanner.visibility)

        // The break started 2 hours ago is now the latest event, so the banner switches to at
        // lunch.
        Data.event(EventType.START_BREAK, 2)
        synced(activity)
        assertEquals(activity.getString(R.string.at_lunch), binding.clockInBannerText.text.toString())

        // Clocked out with hours not yet sent: the clocked-out banner stays and the hours are pending.
        Data.event(EventType.CLOCK_OUT, 1)
        // No sync time is passed, so these 6 hours stay pending.
        Data.hours(6.0)
        synced(activity)
        assertEquals(View.VISIBLE, binding.clockInBanner.visibility)
        assertEquals(activity.getString(R.string.clocked_out), binding.clockInBannerText.text.toString())
        assertEquals(View.GONE, binding.enterHoursButton.visibility)
        assertEquals(activity.getString(R.string.hours_pending), binding.enterHoursBannerText2.text.toString())

        // Sent: the clock-in button comes back and the hours show as submitted.
        TestSupport.io { TestSupport.db.hourEntryDao().markHourEntriesReady(Data.today, Data.BU) }
        // markHourEntriesReady only writes the database; the screen shows the change once the sync
        // event is handled.
        synced(activity)
        assertEquals(View.GONE, binding.clockInBanner.visibility)
        assertEquals(View.VISIBLE, binding.clockInButton.visibility)
        assertEquals(activity.getString(R.string.hours_submitted), binding.enterHoursBannerText2.text.toString())
    }

    @Test
    fun submittedHoursTotalsWarningsAndSignatureBanner() {
        // Signatures on is what lets the signature-required layout appear.
        Data.access(signatures = true)
        // 8 hours with a sync time 25 hours ago, dated today, count toward both the day and week
        // totals asserted below.
        Data.hours(8.0, syncedHoursAgo = 25)
        // A card that needs a signature but carries no hours yet.
        Data.timeCard(null, needsSignature = true)
        val activity = open()
        val binding = activity.binding
        // The expected text comes from HcssDuration's own formatting, so the test follows the
        // app's format instead of fixed text.
        val eight = HcssDuration(8.0).durationString(activity)
        assertEquals(View.VISIBLE, binding.submittedHoursBanner.visibility)
        assertEquals(eight, binding.submittedHoursBannerTodayText.text.toString())
        assertEquals(eight, binding.submittedHoursBannerWeekText.text.toString())
        assertEquals("missing hours", View.VISIBLE, binding.submittedHoursBannerWarningIcon.visibility)

        // 8 card hours against 8 submitted hours clears the warning; 2.0 next brings it back.
        Data.timeCard(8.0)
        synced(activity)
        assertEquals("matching hours", View.GONE, binding.submittedHoursBannerWarningIcon.visibility)
        Data.timeCard(2.0)
        synced(activity)
        assertEquals("discrepant hours", View.VISIBLE, binding.submittedHoursBannerWarningIcon.visibility)

        assertEquals(View.VISIBLE, binding.signatureRequiredLayout.visibility)
        binding.signatureRequiredLayout.performClick()
        val app = shadowOf(TestSupport.app)
        var intent = app.nextStartedActivity
        // The dashboard also starts release notes on first start; such intents are skipped to
        // reach the one the click started.
        while (intent.component?.className == ReleaseNotesActivity::class.java.name) intent = app.nextStartedActivity
        assertEquals(SubmittedHoursDailyActivity::class.java.name, intent.component!!.className)
        // The extras use the screen's argument keys; the date goes as a java.time value and the
        // unit as its id.
        assertEquals(Data.today.toJavaLocalDate(), intent.getSerializableExtra("arg_date"))
        assertEquals(Data.BU, intent.getStringExtra("arg_business_unit_guid"))
    }

    @Test
    fun cardsFollowAppAccessShowExpiringSkillsAndOpenTheirScreens() {
        Data.access()
        TestSupport.io {
            val dao = TestSupport.db.coreDao()
            val t = Data.today
            // Expiry dates run from one day past to a hundred days ahead; the screen is expected
            // to count two of these four as expiring.
            dao.insert(Skill("s1", 5, "Crane", null, null, null, t.plusDays(10), true, 30))
            dao.insert(Skill("s2", 5, "Loader", null, null, null, t.minusDays(1), true, 30))
            dao.insert(Skill("s3", 5, "Truck", null, null, null, t.plusDays(20), true, 30))
            dao.insert(Skill("s4", 5, "Dozer", null, null, null, t.plusDays(100), true, 30))
        }
        val activity = open()
        val binding = activity.binding
        assertEquals(activity.getString(R.string.x_expiring, 2), binding.skillsWarningText.text.toString())

        val app = shadowOf(TestSupport.app)
        // nextStartedActivity takes one intent off the queue, so the release-notes start has to be
        // consumed before the card loop.
        assertEquals("release notes on first start", ReleaseNotesActivity::class.java.name, app.nextStartedActivity.component!!.className)
        listOf(
            binding.clockInCard to ClockInActivity::class.java,
            binding.hoursCard to HourEntryActivity::class.java,
            binding.submittedHoursCard to SubmittedHoursActivity::class.java,
            binding.skillsCard to SkillsActivity::class.java
        ).forEach { (card, screen) ->
            assertEquals(View.VISIBLE, card.visibility)
            // Each click has to start exactly the screen paired with that card, since the next
            // assertion reads only the next queued intent.
            card.performClick()
            assertEquals(screen.name, app.nextStartedActivity.component!!.className)
        }
        // Settings is opened through the toolbar menu item, not a card.
        binding.dashboardToolbar.menu.performIdentifierAction(R.id.settings, 0)
        assertEquals(SettingsActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // New app access from sync: the clock-in and skills modules go away.
        Data.access(clockIn = false, skills = false)
        settle(activity)
        assertEquals(View.GONE, binding.clockInCard.visibility)
        assertEquals(View.GONE, binding.skillsCard.visibility)
        assertEquals(View.VISIBLE, binding.hoursCard.visibility)
    }
}
