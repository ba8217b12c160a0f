/*
 * Drives HourEntryActivity under Robolectric against the real database, preferences and
 * WorkManager. setUp seeds one unit with active and inactive jobs and cost codes, a foreman and an
 * equipment, and sets the day's start time. The tests then click pickers, type hours, copy the
 * previous day and press send, and read the results back through the DAOs, toasts, dialogs and
 * queued work. The screen loads data in the background, so waitFor idles the main looper and polls
 * until a view or row appears, failing after ten seconds. seed and setStatus write the day's rows
 * directly, between launches of a fresh screen.
 */
package com.solbetor.myfield.hour_entry

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.solbetor.myfield.R
import com.solbetor.myfield.api.models.ApiAccessContainer
import com.solbetor.myfield.api.models.ApiAccessContainer.WorkInfoPreference.REQUIRED
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.testing.TestSupport
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// A tall screen keeps every row of the pickers laid out.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class HourEntryActivityTest {

    /**
     * Every seeded row and every query in this class uses this date.
     */
    private val today = LocalDate()
    private lateinit var prefs: OperatorPreferences
    /**
     * These are getters, so TestSupport.db is read on each use, after setUp has signed in; a plain
     * val would be read when the test object is built, before setUp runs.
     */
    private val hourDao get() = TestSupport.db.hourEntryDao()
    private val questionDao get() = TestSupport.db.questionDao()

    @Before
    fun setUp() {
        // Sign-in happens before each test, before any database access.
        val app = TestSupport.signIn()
        prefs = TestSupport.component.operatorPrefs()
        TestSupport.io {
            val core = TestSupport.db.coreDao()
            core.insert(BusinessUnit(BU, "cred", "BU1", "Unit", true, null))
            core.insert(Job(J1, null, BU, "100", "Paving", true, null))
            // J2 is inactive, and C4 below belongs to it; the copy test relies on both.
            core.insert(Job(J2, null, BU, "200", "Closed", false, null))
            core.insert(Employee(masterGuid = F1, jmGuid = null, businessUnitGuid = BU, code = "F1", description = "Fred",
                firstName = null, lastName = null, middleInitial = null, email = null, isForeman = true, isActive = true, recentlySelected = null))
            core.insert(CostCode(C1, J1, "10", "Base", true, null))
            core.insert(CostCode(C2, J1, "20", "Curb", true, null))
            // C3 is an inactive cost code of the active job J1.
            core.insert(CostCode(C3, J1, "30", "Old", false, null))
            core.insert(CostCode(C4, J2, "40", "Gone", true, null))
            // The equipment gets the fixed id EQ, which the tests match on.
            core.insert(Equipment(EQ, "eq-guid", BU, "EX1", "Excavator", true, false, null, null, null, null, null))
        }
        // This makes the screen show BU's day.
        prefs.setCurrentBusinessUnitId(BU)
        // The cost code picker queues a refresh of an old list; the list here is fresh.
        prefs.setLastCostCodeRefreshForJob(AccountUtils.currentAccount(app)!!, J1, System.currentTimeMillis())
        // Every test starts from a 07:00 start time, which the lunch checks measure against.
        setStatus(start = LocalTime(7, 0))
    }

    @Test
    fun cardWithJobForemanTwoCostCodesAndEquipmentIsSaved() {
        val activity = launch().get()
        // Pressing start creates the first card, the one the helpers below find.
        activity.binding.hourEntryStartButton.performClick()
        val header = waitFor("card") { card(activity) }.itemView
        val minutes = header.requireViewById<EditText>(R.id.hour_entry_minute_field)
        minutes.setText("75")
        // 75 is turned into 59, the field's limit, with an error toast.
        assertEquals("59", minutes.text.toString())
        assertEquals(activity.getString(R.string.hour_entry_max_minute_error), ShadowToast.getTextOfLatestToast())
        // The 59 minutes are saved as 0:59 before any hours are typed.
        waitFor("minutes saved") { card(activity)?.hourEntryContainer?.hourEntries?.singleOrNull { it.hours == HcssDuration(0, 59) } }
        // With 8 hours the entry totals 8:59, as checked at the end.
        header.requireViewById<EditText>(R.id.hour_entry_hour_field).setText("8")

        click(activity, R.id.hour_entry_job_button)
        pick<JobViewHolder>(activity) { it.mJob?.masterGuid == J1 }.mBinding.itemSelectionBackground.performClick()
        waitFor("job shown") { card(activity)?.itemView?.requireViewById<TextView>(R.id.hour_entry_job_button)?.takeIf { it.text.contains("Paving") } }
        click(activity, R.id.hour_entry_foreman_button)
        // The row must also have a card to write to, or the click would have nowhere to store the
        // foreman.
        pick<ForemanViewHolder>(activity) { it.mEmployee?.masterGuid == F1 && it.mHourEntryContainer != null }
            .mBinding.itemSelectionBackground.performClick()
        waitFor("foreman shown") { card(activity)?.itemView?.requireViewById<TextView>(R.id.hour_entry_foreman_button)?.takeIf { it.text.contains("Fred") } }

        click(activity, R.id.hour_entry_cost_code_button)
        pick<CostCodeViewHolder>(activity) { it.mCostCode?.guid == C1 }.mBinding.itemSelectionBackground.performClick()
        // This waits until C2's row sees a stored C1 entry, so the second click comes only after
        // the first pick is saved.
        pick<CostCodeViewHolder>(activity) { it.mCostCode?.guid == C2 && it.mHourEntries?.any { e -> e.costCodeGuid == C1 } == true }
            .mBinding.itemSelectionBackground.performClick()
        waitFor("two rows") { card(activity)?.itemView?.requireViewById<ViewGroup>(R.id.hour_entry_cost_code_layout)?.takeIf { it.childCount == 2 } }
        // The picker dialogs are closed so that later clicks reach the card.
        dialogs(activity).forEach { it.dismiss() }

        val c2Id = entries().single { it.costCodeGuid == C2 }.id!!
        // The row is looked up again on each call, because the recycler may rebind views; rows
        // carry their entry's id as the tag.
        val c2Row = { card(activity)!!.itemView.requireViewById<ViewGroup>(R.id.hour_entry_cost_code_layout).findViewWithTag<View>(c2Id)!! }
        c2Row().requireViewById<EditText>(R.id.entry_cost_code_hour_field).setText("2")
        c2Row().requireViewById<View>(R.id.entry_cost_code_equipment_button).performClick()
        pick<EquipmentViewHolder>(activity) { it.mEquipment?.id == EQ }.mBinding.itemSelectionBackground.performClick()
        val equipmentHours = waitFor("equipment row") {
            c2Row().requireViewById<ViewGroup>(R.id.entry_cost_code_equipment_holder).getChildAt(0)
                ?.requireViewById<EditText>(R.id.entry_equipment_hour_field)
        }
        // Two hours on the equipment row of the C2 entry.
        equipmentHours.setText("2")

        val saved = entries().map { listOf(it.jobGuid, it.foremanGuid, it.costCodeGuid, it.hours) }.toSet()
        // C1 keeps the header's 8:59 and C2 gets 2:00; comparing as a set ignores order.
        assertEquals(setOf(listOf(J1, F1, C1, HcssDuration(8, 59)), listOf(J1, F1, C2, HcssDuration(2, 0))), saved)
        val equipment = TestSupport.io { hourDao.getAllHourEntryEquipment(BU, today) }.single()
        // The single equipment row points at the C2 entry and the EQ equipment, with 2 hours.
        assertEquals(listOf(c2Id, EQ, HcssDuration(2, 0)), listOf(equipment.hourEntryId, equipment.equipmentId, equipment.hours))
    }

    @Test
    fun sendShowsEachValidationMessageOnItsOwnFault() {
        val none = ApiAccessContainer.AppAccess(null, "", false)
        // The account's access options are stored before any screen opens, so every launch below
        // reads them.
        prefs.setAppAccess(AccountUtils.currentAccount(TestSupport.app)!!, ApiAccessContainer(
            ApiAccessContainer.AppAccess(ApiAccessContainer.AppOptions(true, REQUIRED, REQUIRED, null, false, false,
                false, false, REQUIRED, false), "", true), none, none, none, none, none, none, none, none, none))
        // This entry passes the job, foreman, cost code and hours checks, so only its equipment
        // can fail.
        val full = entry(J1, F1, C1, HcssDuration(8, 0))
        // Each case holds the day's entries, whether each gets a 1-hour equipment row, and the
        // message send should show.
        val cases = listOf<Triple<List<HourEntry>, Boolean, Int>>(
            Triple(emptyList(), false, R.string.validation_empty),
            Triple(listOf(entry(null, null, null, HcssDuration(8, 0)), entry(null, null, null, HcssDuration(1, 0))), true, R.string.validation_duplicates),
            Triple(listOf(entry(J1, F1, C1, null)), true, R.string.validation_hours),
            Triple(listOf(entry(null, F1, C1, HcssDuration(8, 0))), true, R.string.validation_job),
            Triple(listOf(entry(J1, null, C1, HcssDuration(8, 0))), true, R.string.validation_foreman),
            Triple(listOf(entry(J1, F1, null, HcssDuration(8, 0))), true, R.string.validation_cost_code),
            Triple(listOf(full), false, R.string.validation_equipment),
        )
        for ((entries, withEquipment, message) in cases) {
            // seed replaces the previous case's rows, so each case is checked alone.
            seed(entries, if (withEquipment) HcssDuration(1, 0) else null)
            assertEquals(TestSupport.app.getString(message), sendAndReadToast())
        }
        // An equipment row without hours; then lunch at 16:00 after an 8-hour day that started at 07:00.
        seed(listOf(full), equipmentHours = null, equipment = true)
        // An equipment row with null hours gives the hours message.
        assertEquals(TestSupport.app.getString(R.string.validation_hours), sendAndReadToast())
        // Eight equipment hours, so only the lunch check can fail.
        seed(listOf(full), HcssDuration(8, 0))
        setStatus(start = LocalTime(7, 0), lunch = LocalTime(16, 0))
        val time = DateTimeFormat.shortTime()
        // The allowed window runs from 07:00 to 07:00 plus 8 hours, which is 15:00; a lunch at
        // 16:00 falls after it.
        assertEquals(TestSupport.app.getString(R.string.validation_lunch_start_early_late,
            time.print(LocalTime(7, 0)), time.print(LocalTime(15, 0))), sendAndReadToast(lunch = true))
    }

    @Test
    fun copyPreviousDaySkipsInactiveJobsAndCostCodes() {
        val yesterday = today.minusDays(1)
        TestSupport.io {
            // A J2 row that is inactive, a J1 row with the inactive C3, and a 6-hour C1 row with
            // equipment, all on yesterday.
            hourDao.insert(entry(J2, F1, C4, HcssDuration(1, 0), yesterday))
            hourDao.insert(entry(J1, F1, C3, HcssDuration(1, 0), yesterday))
            val id = hourDao.insert(entry(J1, F1, C1, HcssDuration(6, 0), yesterday))
            hourDao.insert(HourEntryEquipment(null, null, null, id, EQ, false, 0L, null, false, HcssDuration(6, 0)))
        }
        val activity = launch().get()
        // This waits until the day has loaded before copying.
        waitFor("loaded") { activity.binding.hourEntryRecycler.adapter!!.itemCount.takeIf { it > 0 } }
        activity.binding.hourEntryCopyButton.performClick()
        // The skipped job and cost code are rebuilt to format the expected toast text, code first
        // and joined by a comma.
        val job = Job(J2, null, BU, "200", "Closed", false, null)
        val costCode = CostCode(C3, J1, "30", "Old", false, null)
        waitFor("skipped message") {
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.invalid_job_or_costcode,
                "${job.displayFormat(ResourceListDisplaySetting.CODE_FIRST)}, ${costCode.displayFormat(ResourceListDisplaySetting.CODE_FIRST)}")
        }
        val copied = waitFor("copy") { entries().singleOrNull() }
        // Only the C1 entry is copied, and its hours come across as null.
        assertEquals(listOf(J1, F1, C1, null), listOf(copied.jobGuid, copied.foremanGuid, copied.costCodeGuid, copied.hours))
        val equipment = TestSupport.io { hourDao.getAllHourEntryEquipment(copied.id!!) }.single()
        // The equipment row is copied along with its entry.
        assertEquals(EQ, equipment.equipmentId)

        // With the current date moved six days back, no earlier date has hours, so copying shows
        // no_previous_hours.
        prefs.currentDate = yesterday.minusDays(5)
        activity.binding.hourEntryCopyButton.performClick()
        waitFor("nothing to copy") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.no_previous_hours) }
    }

    @Test
    fun sendMarksTheDayReadyAndQueuesTheUploads() {
        // One 8-hour entry with an 8-hour equipment row, which passes every check.
        seed(listOf(entry(J1, F1, C1, HcssDuration(8, 0))), HcssDuration(8, 0))
        // A lunch at 12:00 lies inside the 07:00 + 8 h day.
        setStatus(start = LocalTime(7, 0), lunch = LocalTime(12, 0))
        // This note must show on the final page of the questions.
        TestSupport.io { questionDao.setNote("Rain delay", questionDao.getOrCreateDailyStatus(BU, today).id!!, 0L) }
        // The periodic work checked at the end of this test exists from here on.
        OperatorSyncWorker.enqueuePeriodic(TestSupport.app) // as the dashboard does on start
        val activity = launch().get()
        waitFor("loaded") { activity.binding.hourEntryLunchLayout.takeIf { it.visibility == View.VISIBLE } }
        waitFor("entries") { activity.binding.hourEntryRecycler.adapter!!.itemCount.takeIf { it == 2 } }
        val questions = activity.binding.hourEntryQuestionView
        assertEquals(View.GONE, questions.visibility) // only send opens the questions
        shadowOf(activity).clickMenuItem(R.id.time_card_menu_send)
        assertEquals(View.VISIBLE, questions.visibility)
        val next = questions.requireViewById<TextView>(R.id.question_next_button)
        // The first next leads to the notes page, where the button reads submit.
        next.performClick()
        waitFor("final notes") { next.text.toString().takeIf { it == activity.getString(R.string.submit) } }
        assertEquals("Rain delay", questions.requireViewById<EditText>(R.id.question_note_text).text.toString())
        next.performClick()
        // Submitting opens a confirmation dialog, and its positive button finishes the screen.
        val confirm = waitFor("confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("finished") { activity.isFinishing.takeIf { it } }

        // After send, every entry, equipment row and the daily status are ready to send.
        assertTrue(entries().all { it.readyToSend })
        assertTrue(TestSupport.io { hourDao.getAllHourEntryEquipment(BU, today) }.all { it.readyToSend })
        assertTrue(TestSupport.io { questionDao.getDailyStatus(BU, today) }!!.readyToSend)
        val work = WorkManager.getInstance(TestSupport.app).getWorkInfosForUniqueWork("operator_expedited_work_tag").get().single()
        // The work's input data is read from WorkManager's own work spec store, because WorkInfo
        // does not expose input data.
        val input = TestSupport.io { WorkManagerImpl.getInstance(TestSupport.app).workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.input
        // The six uploads are queued in this order under the expedited unique name.
        assertEquals(listOf(SyncOperation.UPLOAD_HOURS, SyncOperation.UPLOAD_EQUIPMENT_HOURS, SyncOperation.UPLOAD_QUESTIONS_AND_SIGNATURES,
            SyncOperation.UPLOAD_EQUIPMENT_METERS, SyncOperation.UPLOAD_TIMELINE_PHOTOS, SyncOperation.UPLOAD_TIMELINE_EVENTS).map { it.name },
            input.getStringArray(OperatorSyncWorker.EXTRA_SPECIFIC_REFRESHES)!!.toList())
        // the periodic sync stays scheduled beside the queued uploads
        val periodic = WorkManager.getInstance(TestSupport.app).getWorkInfosForUniqueWork("operator_work").get().single()
        // The periodic work is still enqueued and does not carry the expedited tag, so queuing the
        // uploads did not replace it.
        assertEquals(WorkInfo.State.ENQUEUED to false, periodic.state to periodic.tags.contains("operator_expedited_work_tag"))
    }

    // region helpers
    private fun launch(): ActivityController<HourEntryActivity> =
        Robolectric.buildActivity(HourEntryActivity::class.java).setup()

    /**
     * Entries belong to BU, start not ready with edit time 0, and are not deleted; notes and the
     * first three ids are null.
     */
    private fun entry(job: String?, foreman: String?, costCode: String?, hours: HcssDuration?, date: LocalDate = today) =
        HourEntry(null, null, null, BU, date, false, 0L, null, false, hours, null, job, foreman, costCode)

    private fun entries() = TestSupport.io { hourDao.getAllHourEntriesForBusinessUnit(BU, today) }

    /** Replaces the day's entries; each gets one equipment row when [equipment] is set. */
    private fun seed(list: List<HourEntry>, equipmentHours: HcssDuration?, equipment: Boolean = equipmentHours != null) = TestSupport.io {
        // Equipment rows are removed before the entries they point to, then all of the day's
        // entries go.
        hourDao.getAllHourEntryEquipment(BU, today).forEach { hourDao.delete(it) }
        hourDao.deleteAllHourEntries(today)
        list.forEach { e ->
            val id = hourDao.insert(e)
            // Each entry gets one EQ row; its hours may be null, which the hours check relies on.
            if (equipment) hourDao.insert(HourEntryEquipment(null, null, null, id, EQ, false, 0L, null, false, equipmentHours))
        }
    }

    private fun setStatus(start: LocalTime, lunch: LocalTime? = null) = TestSupport.io {
        // get-or-create lets setStatus run in setUp and again within a test on the same row.
        val id = questionDao.getOrCreateDailyStatus(BU, today).id!!
        questionDao.setStartTime(today.toDateTime(start).millis, id, 0L)
        // Passing no lunch clears both the start time and the duration; a given lunch gets 30
        // minutes.
        questionDao.setLunchStartTime(id, lunch?.let { today.toLocalDateTime(it).toDateTime(DateTimeZone.UTC).toInstant() }, 0L)
        questionDao.setLunchDuration(id, lunch?.let { Duration.standardMinutes(30) }, 0L)
    }

    /** Opens a fresh screen on the seeded day, presses send and returns the message shown. */
    private fun sendAndReadToast(lunch: Boolean = false): String {
        val controller = launch()
        val activity = controller.get()
        waitFor("loaded") { activity.binding.hourEntryRecycler.adapter!!.itemCount.takeIf { it > 0 } }
        if (lunch) waitFor("lunch") { activity.binding.hourEntryLunchLayout.takeIf { it.visibility == View.VISIBLE } }
        // Toasts are reset so that a message from an earlier case or launch is not read.
        ShadowToast.reset()
        shadowOf(activity).clickMenuItem(R.id.time_card_menu_send)
        // The toast is read straight after the click, so send's validation must show it during the
        // click.
        val text = ShadowToast.getTextOfLatestToast()
        // The screen is destroyed so that the next case opens a new one on the newly seeded rows.
        controller.pause().stop().destroy()
        return text
    }

    private fun card(activity: HourEntryActivity): HourEntryViewHolder? {
        val recycler = activity.binding.hourEntryRecycler
        // Only attached child views are searched; the first card among them is returned.
        return (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<HourEntryViewHolder>().firstOrNull()
    }

    private fun click(activity: HourEntryActivity, id: Int) {
        card(activity)!!.itemView.requireViewById<View>(id).performClick()
        // Idling runs the posted tasks, so the picker dialog is showing after the click.
        TestSupport.idle()
    }

    private fun dialogs(activity: HourEntryActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The row of the open picker dialog that matches, once its lists have loaded. */
    private inline fun <reified T : RecyclerView.ViewHolder> pick(activity: HourEntryActivity, crossinline match: (T) -> Boolean): T =
        waitFor("${T::class.java.simpleName} in picker") {
            // The rows of every open picker's list are searched, and the first one that matches
            // and has the wanted type is used.
            dialogs(activity).mapNotNull { it.dialog?.requireViewById<RecyclerView>(R.id.recycler_view) }.flatMap { rv ->
                (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }
            }.filterIsInstance<T>().firstOrNull { match(it) }
        }

    /** Runs the main looper and lets the background loaders work until [value] gives a non-null result. */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        // The deadline is ten seconds from the first call.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Tasks posted to the main looper run before each check.
            TestSupport.idle()
            value()?.let { return it }
            // Past the deadline, check throws with the name of what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The 20 ms pause gives the background loaders time to finish.
            Thread.sleep(20)
        }
    }
    // endregion

    private companion object {
        const val BU = "bu-1"
        const val J1 = "job-1"
        const val J2 = "job-2"
        const val F1 = "foreman-1"
        const val C1 = "cc-1"
        const val C2 = "cc-2"
        const val C3 = "cc-3"
        const val C4 = "cc-4"
        /**
         * EQ is the row id given to the equipment in setUp, not its guid.
         */
        const val EQ = 7L
    }
}

