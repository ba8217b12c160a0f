/*
 * Runs the dashboard through the activity lifecycle. onStart reads the sync state, registers on
 * the EventBus, schedules the periodic sync and refreshes every module, while onStop unregisters,
 * so bus events reach the screen only between these two calls. Each refresh sets the date view and
 * then launches the four module entry points one after another on the main dispatcher. The setupX
 * methods each decide their card's visibility from preferences, load data on the IO dispatcher and
 * update the views back on the caller's dispatcher. lastTimelineEvent and timelineEventContainer
 * are shared between the clock-in load, the one-second banner timer and the date-click check.
 */
package com.solbetor.myfield.dashboard

import android.Manifest
import android.accounts.Account
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.solbetor.myfield.R
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.api.models.AccountUser
import com.solbetor.myfield.clock_in.ClockInActivity
import com.solbetor.myfield.clock_in.loader.TimelineEventContainer
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.database.dao.TimelineDao
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.databinding.ActivityDashboardBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.hour_entry.HourEntryActivity
import com.solbetor.myfield.inject.modules.IoDispatcher
import com.solbetor.myfield.inject.modules.MainDispatcher
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.SettingsActivity
import com.solbetor.myfield.prefs.SettingsChangedEvent
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesActivity
import com.solbetor.myfield.skills.SkillsActivity
import com.solbetor.myfield.submitted_hours.SubmittedHoursActivity
import com.solbetor.myfield.submitted_hours.SubmittedHoursWarningType
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.utility.toJodaLocalDate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The app's main screen: one card per module (clock in, enter hours, submitted hours, skills),
 * shown as the app-access flags allow. Its pieces are the extension functions in this package;
 * the showModulesX() functions are run when the screen shows and after sync, settings and date
 * events.
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {

    /**
     * Received on the bus, where RELEASE_NOTES_CLOSED makes onDashboardEvent ask for the
     * notification permission.
     */
    enum class DashboardEvent {
        RELEASE_NOTES_CLOSED
    }

    companion object {
        /**
         * The request codes route onRequestPermissionsResult, and the dialog tags are looked up so
         * a refusal never shows a second copy of a dialog that is already showing.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1
        private const val REQUEST_NOTIFICATION_PERMISSION = 2
        private const val TAG_LOCATION_SERVICES_DIALOG = "location_services_required"
        private const val TAG_NOTIFICATION_PERMISSION_DIALOG = "notification_permission"
    }

    @Inject
    lateinit var preferences: OperatorPreferences

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var analytics: OperatorAnalytics

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var timeCardDao: TimeCardDao

    @Inject
    lateinit var hourEntryDao: HourEntryDao

    @Inject
    lateinit var coreDao: CoreDao

    @Inject
    lateinit var timelineDao: TimelineDao

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    lateinit var binding: ActivityDashboardBinding

    /**
     * The newest timeline event and the events and hour entries of its day, set by
     * loadLastTimelineEvent; null when there is none.
     */
    var lastTimelineEvent: TimelineEvent? = null
    /**
     * Read by the banner timer and by hasUnsentTimelineHours, and cleared together with
     * lastTimelineEvent when no timeline event is loaded.
     */
    var timelineEventContainer: TimelineEventContainer? = null

    var warningToast: Toast? = null

    /**
     * Ticks the clock-in banner's timer once a second while the screen is resumed.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            // With no container the runnable still reposts itself but leaves the timer text
            // unchanged.
            timelineEventContainer?.let { container ->
                binding.clockInBannerTimer.text =
                    if (container.events.lastOrNull()?.eventType == EventType.START_BREAK) {
                        container.timeSinceLastEvent()
                    } else {
                        container.totalDurationString(true)
                    }
            }
            // Reposts itself every 1000 ms. The removeCallbacks call in onPause ends the loop, and
            // onResume starts it again.
            binding.clockInBannerTimer.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.dashboardToolbar.setTitle(R.string.dashboard_label)
        binding.dashboardToolbar.inflateMenu(R.menu.dashboard_menu)
        // Only the settings item is handled here, and returning false leaves other items
        // unconsumed.
        binding.dashboardToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    true
                }
                else -> false
            }
        }

        binding.profileView.setProfile(AccountUser.create(this))
        binding.dateView.setOnClickListener { onDateClicked() }

        binding.clockInCard.setOnClickListener { onClockInClicked() }
        binding.clockInButton.setOnClickListener { onClockInClicked() }
        // The card and its button open the same module and log the same analytics name.
        binding.hoursCard.setOnClickListener { openModule("enter_hours", HourEntryActivity::class.java) }
        binding.enterHoursButton.setOnClickListener { openModule("enter_hours", HourEntryActivity::class.java) }
        binding.submittedHoursCard.setOnClickListener { openModule("submitted_hours", SubmittedHoursActivity::class.java) }
        binding.submittedHoursButton.setOnClickListener { openModule("submitted_hours", SubmittedHoursActivity::class.java) }
        binding.skillsCard.setOnClickListener { openModule("skills", SkillsActivity::class.java) }

        // These modules have no screen in this app.
        binding.equipmentCard.visibility = View.GONE
        binding.formsCard.visibility = View.GONE
        binding.inspectionsCard.visibility = View.GONE
        binding.maintenanceRequestCard.visibility = View.GONE
        binding.observationsCard.visibility = View.GONE

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccentYellow)
        )
        binding.swipeRefresh.setOnRefreshListener {
            // A running sync is not enqueued again; its SyncEvent turns the spinner off.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(this)
            }
        }

        // Runs only on a fresh start, so recreating the activity, for example on rotation, neither
        // reopens the release notes nor asks for the permission again.
        if (savedInstanceState == null) {
            // The notification permission is asked once the release notes are closed.
            if (ReleaseNotesActivity.shouldDisplayReleaseNotes(preferences)) {
                startActivity(Intent(this, ReleaseNotesActivity::class.java))
            } else {
                requestNotificationPermission()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Events posted while stopped are missed, so the state is read again on every start.
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
        bus.register(this)
        OperatorSyncWorker.enqueuePeriodic(this)
        showModules()
    }

    override fun onResume() {
        super.onResume()
        // The first tick is queued at once, and after that the runnable keeps itself going.
        binding.clockInBannerTimer.post(timerRunnable)
    }

    override fun onPause() {
        super.onPause()
        binding.clockInBannerTimer.removeCallbacks(timerRunnable)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        // The spinner follows the worker's state rather than the event type, so it stays correct
        // whatever event arrives.
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
        when (event) {
            // SYNC_STARTED changes only the spinner, SYNC_FAILED shows a warning and reloads the
            // modules from stored data, and every other event just reloads them.
            SyncEvent.SYNC_STARTED -> {}
            SyncEvent.SYNC_FAILED -> {
                lifecycleScope.launch(mainDispatcher) { showDashboardSyncWarning(this@DashboardActivity) }
                showModules()
            }
            else -> showModules()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingsEvent(event: SettingsChangedEvent) {
        // A change to the clock-in selections leaves the dashboard as it is, and every other
        // settings change reloads it.
        if (event != SettingsChangedEvent.CLOCK_IN_SELECTIONS) {
            showModules()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEvent(event: DashboardEvent) {
        when (event) {
            DashboardEvent.RELEASE_NOTES_CLOSED -> requestNotificationPermission()
        }
    }

    /**
     * Shows the date and runs the four module entry points.
     */
    private fun showModules() {
        // The date is set right away, while the module loads run later inside the coroutine.
        binding.dateView.setDate(preferences.currentDate)
        // The four entry points run one after another in a single coroutine, so a slow load delays
        // the ones after it, and the coroutine is cancelled along with the lifecycle scope.
        lifecycleScope.launch(mainDispatcher) {
            showModulesClockIn()
            showModulesEnterHours()
            showModulesSkills()
            showModulesSubmittedHours()
        }
    }

    internal suspend fun setupClockInModule() {
        // The clock-in card needs both the hour module and required clock-in; without both it is
        // hidden and nothing is loaded.
        val visible = preferences.hasHourModule() && preferences.requireClockIn()
        binding.clockInCard.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        // The last event is read on the IO dispatcher, and the banner is updated after the call
        // returns to the caller's dispatcher.
        val lastEvent = withContext(ioDispatcher) { loadLastTimelineEvent(this@DashboardActivity) }
        if (lastEvent != null) {
            updateClockInBanner(lastEvent, this)
        } else {
            // Clearing the shared state makes the timer stop updating the banner text, and
            // hasUnsentTimelineHours then returns false, so the date can be changed freely.
            lastTimelineEvent = null
            timelineEventContainer = null
            binding.clockInBanner.visibility = View.GONE
            binding.clockInButton.visibility = View.VISIBLE
        }
    }

    internal suspend fun setupEnterHoursModule() {
        val visible = preferences.hasHourModule()
        binding.hoursCard.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        // The load returns a pair: the unsent hour entries and a flag for whether any of them is
        // not yet submitted.
        val (hourEntries, anyNotSubmitted) =
            withContext(ioDispatcher) { loadUnsentHourEntries(this@DashboardActivity) }
        updateEnterHoursBanner(hourEntries, anyNotSubmitted)
    }

    internal suspend fun setupSkillsModule() {
        val visible = preferences.hasSkillsModule()
        binding.skillsCard.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        // The expiring-skill count is read on IO and then passed to the warning on the caller's
        // dispatcher.
        updateSkillsWarning(withContext(ioDispatcher) { countExpiringSkills() })
    }

    internal suspend fun setupSubmittedHoursModule() {
        // Shown without the hour module too: the foreman's hours ("free myField").
        withContext(ioDispatcher) { setupSubmittedHoursData() }

        // The oldest day of the current business unit whose foreman time cards wait for the
        // user's signature; the banner opens that day.
        val businessUnitId = preferences.currentBusinessUnitId
        // The time cards are looked up only when the signature workflow is on and a business unit
        // is set; otherwise the list stays empty and the warning is hidden.
        val unsignedTimeCards = if (preferences.signatureWorkflowEnabled && businessUnitId != null) {
            withContext(ioDispatcher) {
                timeCardDao.getAllReadyToSignTimeCards()
                    .filter { it.needsSignature && it.businessUnitGuid == businessUnitId }
            }
        } else {
            emptyList()
        }
        // The first card in the list returned by the DAO picks the day the banner opens.
        val firstTimeCard = unsignedTimeCards.firstOrNull()
        if (firstTimeCard == null) {
            hideSignatureRequiredWarning()
        } else {
            val date = firstTimeCard.date
            // For that day, the hour entries and the time card pay class cost code hours are
            // loaded together on IO to choose the warning type.
            val warningType = withContext(ioDispatcher) {
                SubmittedHoursWarningType.getWarningType(
                    hourEntryDao.getAllHourEntries(date.toJodaLocalDate()),
                    timeCardDao.getAllTimeCardPayClassCostCodeHoursForDate(date)
                )
            }
            // The count is of distinct days rather than cards, so three unsigned cards on two
            // dates give a count of 2.
            showSignatureRequiredWarning(unsignedTimeCards.distinctBy { it.date }.size, date, warningType)
        }
    }

    /**
     * True while the newest timeline day has events whose hours are not all sent yet: no hour
     * entries, or some entry neither ready to send nor synced.
     */
    fun hasUnsentTimelineHours(): Boolean {
        // With no container there is no loaded day, so nothing counts as unsent; with events and
        // two entries, one synced and one neither ready nor synced, the result is true.
        val container = timelineEventContainer ?: return false
        return container.events.isNotEmpty() &&
            (container.hourEntries.isEmpty() ||
                container.hourEntries.any { !it.readyToSend && it.lastSyncTimeStamp == null })
    }

    private fun onDateClicked() {
        lifecycleScope.launch(mainDispatcher) {
            // Both conditions must hold to block the change, so unsent hours without a
            // lastTimelineEvent date still open the picker.
            val timelineDate = lastTimelineEvent?.date
            if (hasUnsentTimelineHours() && timelineDate != null) {
                showUnableToChangeDateDialog(this@DashboardActivity, timelineDate)
            } else {
                showDatePickerDialog(this@DashboardActivity, preferences.currentDate)
            }
        }
    }

    private fun onClockInClicked() {
        // Clocking in needs the location permission when the company requires it.
        if (preferences.requireLocationServices() && !hasLocationPermission()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
        } else {
            openModule("clock_in", ClockInActivity::class.java)
        }
    }

    private fun openModule(name: String, activity: Class<*>) {
        // Every module opened from the dashboard is logged under the "dashboard" list together
        // with the module's name.
        analytics.logListItemEvent("dashboard", name)
        startActivity(Intent(this, activity))
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun requestNotificationPermission() {
        // Below Android 13 (TIRAMISU), notifications need no runtime grant, so nothing is asked
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_NOTIFICATION_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result counts. For the location request that is fine location, so a grant
        // of coarse location alone counts as refused, and an empty result, as when the request is
        // cancelled, also counts as refused.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> if (granted) {
                openModule("clock_in", ClockInActivity::class.java)
            } else if (supportFragmentManager.findFragmentByTag(TAG_LOCATION_SERVICES_DIALOG) == null) {
                LocationServicesRequiredDialog().show(supportFragmentManager, TAG_LOCATION_SERVICES_DIALOG)
            }
            REQUEST_NOTIFICATION_PERMISSION -> if (!granted &&
                supportFragmentManager.findFragmentByTag(TAG_NOTIFICATION_PERMISSION_DIALOG) == null
            ) {
                NotificationPermissionDialog().show(supportFragmentManager, TAG_NOTIFICATION_PERMISSION_DIALOG)
            }
        }
    }
}
