/*
 * Runs the clock-in screen. Here a worker clocks in and out, takes a single break and attaches
 * camera photos where settings ask for them, and the day's timeline events are finally turned into
 * hour entries before HourEntryActivity opens. While the activity is started it subscribes to
 * TimelineEventObservable, and each emitted container becomes mLoadedContainer, which drives the
 * banner, the buttons, the event list and the per-frame timer. A button press runs preference and
 * permission checks. It then either launches the camera, remembering the pending event in
 * mPhotoEvent and mPhotoUri, or calls createTimelineEvent directly, which reads the last location,
 * saves the event with the current job, foreman, cost code and equipment selections, and starts a
 * short burst of location updates. mCreatingEvent blocks a second event until the next container
 * arrives.
 */
package com.solbetor.myfield.clock_in

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Choreographer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.solbetor.myfield.R
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.clock_in.loader.TimelineEventContainer
import com.solbetor.myfield.clock_in.loader.TimelineEventObservable
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.TimelineDao
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.databinding.ActivityClockInBinding
import com.solbetor.myfield.databinding.DialogConfirmationBinding
import com.solbetor.myfield.hour_entry.HourEntryActivity
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.PhotoRequirement
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.prefs.SettingsChangedEvent
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.utility.PhotoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.Duration
import org.joda.time.LocalDate

/**
 * Implements Choreographer.FrameCallback so doFrame can repaint the running timer on every display
 * frame between onResume and onPause.
 */
class ClockInActivity : AppCompatActivity(), Choreographer.FrameCallback {

    companion object {
        private const val ARG_PHOTO_EVENT = "arg_photo_event"
        private const val ARG_PHOTO_URI = "arg_photo_uri"
        /**
         * Request codes are told apart in onRequestPermissionsResult and onActivityResult; only
         * REQUEST_PICTURE_EVENT is ever passed to startActivityForResult.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1
        private const val REQUEST_CAMERA_PERMISSION = 2
        private const val REQUEST_PICTURE_EVENT = 3
        private const val LOCATION_BACK_FILL_TIME_LIMIT: Long = 60000 // Amount of time after fetching location to wait for back filled locations
        /**
         * One fixed id is used for every status notification, so each clock event replaces the
         * previous notification instead of adding another.
         */
        const val NOTIFICATION_ID = 10001
    }

    @Inject
    lateinit var mBus: EventBus

    /**
     * Read once in onCreate, so a change to the display setting only shows after the activity is
     * created again.
     */
    private lateinit var mResourceListDisplaySetting: ResourceListDisplaySetting

    private var mAdapter: ClockInAdapter? = null
    /**
     * Latest timeline snapshot from TimelineEventObservable. It is null until the first emission,
     * and the clock, break and change-work-info handlers do nothing while it is null.
     */
    private var mLoadedContainer: TimelineEventContainer? = null

    @Inject
    lateinit var coreDao: CoreDao

    @Inject
    lateinit var hourEntryDao: HourEntryDao

    @Inject
    lateinit var timelineDao: TimelineDao

    /**
     * Each subscription is disposed before it is replaced and again in onStop, so at most one
     * lookup per button writes its text.
     */
    private var mTimelineEventDisposable: Disposable? = null
    private var mJobDisposable: Disposable? = null
    private var mForemanDisposable: Disposable? = null
    private var mCostCodeDisposable: Disposable? = null
    private var mEquipmentDisposable: Disposable? = null
    /**
     * Set while a work-info change waits for its photo. onActivityResult reads it to route the
     * picture into changeWorkInfo; cancelling, denying a permission or finishing the change clears
     * it.
     */
    internal var mUpdatingWorkInfo = AtomicBoolean(false)
    /**
     * Becomes true when createTimelineEvent claims it and stays true until the next container
     * arrives in onStart's subscriber, so a double tap produces one event.
     */
    private var mCreatingEvent = AtomicBoolean(false)
    internal var acquiringLocations = AtomicBoolean(false)

    @Inject
    lateinit var mAnalytics: OperatorAnalytics

    @Inject
    lateinit var mPreferences: OperatorPreferences

    private lateinit var mBinding: ActivityClockInBinding

    /**
     * Where the camera writes the pending photo, and which event it belongs to. Both are kept in
     * onSaveInstanceState because the activity can be recreated while the camera app is in front.
     */
    private var mPhotoUri: Uri? = null
    private var mPhotoEvent: EventType? = null

    /**
     * The callback is built once in onCreate, so onPause removes the same instance that
     * startLocationUpdates registered.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationCallback: LocationCallback

    private var mChoreographer: Choreographer? = null

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * True when the settings demand location services but fine location is denied; the clock,
     * break and change-work-info actions then finish the activity instead of recording anything.
     */
    private val checkLocationPermissions: Boolean
        get() = (mPreferences.requireLocationServices()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED)

    /**
     * Injection has to run before mPreferences is read on the next line. Restoring the photo state
     * here lets a camera result delivered to a recreated activity still find its file and event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityClockInBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        Dagger.getBaseComponent(this).inject(this)
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting
        mChoreographer = Choreographer.getInstance()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Only the first location of each batch is used. It is handed to backFillAndSync on the io
        // dispatcher, off the main thread.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations.firstOrNull()?.let { location ->
                    lifecycleScope.launch(ioDispatcher) {
                        backFillAndSync(location)
                    }
                }
            }
        }

        mAdapter = ClockInAdapter(this)
        mBinding.clockInRecycler.adapter = mAdapter
        mBinding.clockInRecycler.layoutManager = LinearLayoutManager(this)

        // The event is stored by its enum name in onSaveInstanceState and turned back into an
        // EventType with valueOf.
        savedInstanceState?.apply {
            getString(ARG_PHOTO_EVENT)?.let { event -> mPhotoEvent = EventType.valueOf(event) }
        }
        savedInstanceState?.apply {
            getString(ARG_PHOTO_URI)?.let { uri -> mPhotoUri = Uri.parse(uri) }
        }

        mBinding.clockInWorkInfoButton.setOnClickListener { onWorkInfoClicked() }
        mBinding.clockInChangeWorkInfoButton.setOnClickListener { onChangeWorkInfoClicked() }

        // No container has loaded yet at this point, so with no last event the button starts
        // hidden.
        updateChangeWorkInfoButton()

        mBinding.clockInJobButton.setOnClickListener { onJobClicked() }
        mBinding.clockInForemanButton.setOnClickListener { onForemanClicked() }
        mBinding.clockInCostCodeButton.setOnClickListener { onCostCodeClicked() }
        mBinding.clockInEquipmentButton.setOnClickListener { onEquipmentClicked() }
        mBinding.clockInBreakButton.setOnClickListener { onBreakClicked() }
        mBinding.clockInClockButton.setOnClickListener { onClockClicked() }
        mBinding.clockInDoneButton.setOnClickListener { onDoneClicked() }

        // When no work-info field is required the selection panel starts collapsed with a "view"
        // label; otherwise its layout visibility is left as it is.
        if (!(mPreferences.jobWorkInfoPreference.isRequired() || mPreferences.requireForeman()
                        || mPreferences.costCodeWorkInfoPreference.isRequired()
                        || mPreferences.equipmentWorkInfoPreference.isRequired())) {
            mBinding.clockInWorkInfoButtonIcon.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_primary_32dp))
            mBinding.clockInWorkInfoButtonText.setText(R.string.view_work_info)
            mBinding.clockInWorkInfoHolder.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mPhotoEvent?.let { outState.putString(ARG_PHOTO_EVENT, it.name) }
        mPhotoUri?.let { outState.putString(ARG_PHOTO_URI, it.toString()) }
    }

    /**
     * The previous subscription is disposed first so a restart never leaves two subscribers. Each
     * container clears mCreatingEvent, which is what allows the next event after a save, copies a
     * changed date into preferences, then redraws the buttons and the list.
     */
    override fun onStart() {
        super.onStart()
        mTimelineEventDisposable?.dispose()
        mTimelineEventDisposable = TimelineEventObservable(this).subscribe { container ->
            mLoadedContainer = container
            mCreatingEvent.set(false)
            if (container.date != mPreferences.currentDate) {
                mPreferences.currentDate = container.date
            }
            handleClockBasedElements()
            mAdapter?.swapEvents(container.events)
        }
        // Registering before resetInfoLoaders means settings events posted from here on redraw the
        // buttons.
        mBus.register(this)
        resetInfoLoaders()
    }

    override fun onResume() {
        super.onResume()
        // Starts the frame loop. doFrame posts itself again, so this single post keeps the timer
        // running until onPause removes it.
        mChoreographer?.postFrameCallback(this)
    }

    override fun onPause() {
        super.onPause()
        mChoreographer?.removeFrameCallback(this)
        // Also stops any back-fill location burst still running from createTimelineEvent.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart: the timeline subscription and the four loader subscriptions stop, and
        // the bus stops delivering SettingsChangedEvent.
        mTimelineEventDisposable?.dispose()
        mJobDisposable?.dispose()
        mForemanDisposable?.dispose()
        mCostCodeDisposable?.dispose()
        mEquipmentDisposable?.dispose()
        mBus.unregister(this)
    }

    /**
     * On break the timer counts from the last event; otherwise it shows the container's total
     * duration. With no container yet the text is set to null, which leaves it empty.
     */
    override fun doFrame(frameTimeNanos: Long) {
        val container = mLoadedContainer
        if (container != null && isOnBreak(container)) {
            mBinding.clockInTimer.text = container.timeSinceLastEvent()
        } else {
            mBinding.clockInTimer.text = mLoadedContainer?.totalDurationString(true)
        }
        mChoreographer?.postFrameCallback(this)
    }

    /**
     * Compares the five ids on the container's last valid event for work info with the current
     * selections, and a single difference counts. It returns false when there is no container or
     * no such event.
     */
    private fun workInfoChanged(): Boolean {
        mLoadedContainer?.let { container ->
            container.lastValidEventForWorkInfo()?.let { event ->
                if (event.businessUnitGuid != mPreferences.currentBusinessUnitId
                        || event.foremanGuid != mPreferences.clockInForeman
                        || event.jobGuid != mPreferences.clockInJob
                        || event.costCodeGuid != mPreferences.clockInCostCode
                        || event.equipmentGuid != mPreferences.clockInEquipment) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shown only while working, meaning there is a last event and it is neither CLOCK_OUT nor
     * START_BREAK, and only when the selections differ from the timeline. Example: the last event
     * is a CLOCK_IN with job A and the user has since picked job B, so the button appears.
     */
    private fun updateChangeWorkInfoButton() {
        val lastEvent = mLoadedContainer?.events?.lastOrNull()
        mBinding.clockInChangeWorkInfoButton.visibility = if (lastEvent != null && lastEvent.eventType != EventType.CLOCK_OUT && lastEvent.eventType != EventType.START_BREAK && workInfoChanged()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Picks one of four looks from the container. Clocked out with no events shows a solid
     * clock-in button and no done button. Clocked out after events shows a hollow clock-in button
     * plus the done button. Working shows clock-out and a break button that is enabled only before
     * the first break. On break shows resume only.
     */
    private fun handleClockBasedElements() {
        mLoadedContainer?.let { container ->
            updateChangeWorkInfoButton()
            mBinding.clockInDoneButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stop_circle_white_24dp))
            if (!isClockedIn(container)) {
                mBinding.clockInBanner.setText(R.string.clocked_out)
                mBinding.clockInBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.inactiveBackgroundGray))
                mBinding.clockInBanner.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                mBinding.clockInBreakButton.visibility = View.GONE
                mBinding.clockInClockButton.setText(R.string.clock_in)
                if (container.events.isEmpty()) {
                    mBinding.clockInClockButton.visibility = View.VISIBLE
                    mBinding.clockInClockButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_circle_play_regular_white_24dp))
                    mBinding.clockInClockButton.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                    mBinding.clockInClockButton.setBackgroundResource(R.drawable.background_primary_dark_rounded_button)
                    mBinding.clockInDoneButton.visibility = View.GONE
                } else {
                    mBinding.clockInClockButton.visibility = View.VISIBLE
                    val icon = ContextCompat.getDrawable(this, R.drawable.ic_circle_play_regular_white_24dp)
                    icon?.setTint(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    mBinding.clockInClockButton.setImageDrawable(icon)
                    mBinding.clockInClockButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    mBinding.clockInClockButton.setBackgroundResource(R.drawable.background_hollow_dark_rounded_ripple)
                    mBinding.clockInDoneButton.visibility = View.VISIBLE
                }
            } else {
                if (!isOnBreak(container)) {
                    // Currently clocked in, handle accordingly.
                    mBinding.clockInBanner.setText(R.string.clocked_in)
                    mBinding.clockInBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    mBinding.clockInBanner.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                    mBinding.clockInClockButton.visibility = View.VISIBLE
                    mBinding.clockInClockButton.setText(R.string.clock_out)
                    mBinding.clockInClockButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stop_circle_white_24dp))
                    mBinding.clockInClockButton.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                    mBinding.clockInClockButton.setBackgroundResource(R.drawable.background_primary_dark_rounded_button)
                    mBinding.clockInDoneButton.visibility = View.GONE
                    mBinding.clockInBreakButton.visibility = View.VISIBLE
                    if (canTakeLunch(container)) {
                        mBinding.clockInBreakButton.isEnabled = true
                        mBinding.clockInBreakButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        mBinding.clockInBreakButton.setBackgroundResource(R.drawable.background_yellow_rounded_button)
                    } else {
                        mBinding.clockInBreakButton.isEnabled = false
                        mBinding.clockInBreakButton.setTextColor(ContextCompat.getColor(this, R.color.dimGray))
                        mBinding.clockInBreakButton.setBackgroundResource(R.drawable.background_disabled_button)
                    }
                } else {
                    // Currently clocked in but on break.  Handle accordingly.
                    mBinding.clockInBanner.setText(R.string.at_lunch)
                    mBinding.clockInBanner.setBackgroundResource(R.drawable.background_yellow_square)
                    mBinding.clockInBanner.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    mBinding.clockInClockButton.visibility = View.VISIBLE
                    mBinding.clockInClockButton.setText(R.string.resume)
                    mBinding.clockInClockButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_circle_play_regular_white_24dp))
                    mBinding.clockInClockButton.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                    mBinding.clockInClockButton.setBackgroundResource(R.drawable.background_primary_dark_rounded_button)
                    mBinding.clockInBreakButton.visibility = View.GONE
                    mBinding.clockInDoneButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * END_BREAK reuses the clocked-in text because the worker is back at work. The notification is
     * built for every event but posted only when POST_NOTIFICATIONS is granted.
     */
    private fun handleNotification(currentEvent: EventType) {
        val notificationTitle: String
        val notificationText: String
        when (currentEvent) {
            EventType.CLOCK_IN -> {
                notificationTitle = getString(R.string.clocked_in)
                notificationText = getString(R.string.clocked_in_notification)
            }

            EventType.START_BREAK -> {
                notificationTitle = getString(R.string.at_lunch)
                notificationText = getString(R.string.at_lunch_notification)
            }

            EventType.END_BREAK -> {
                notificationTitle = getString(R.string.clocked_in)
                notificationText = getString(R.string.clocked_in_notification)
            }

            EventType.CLOCK_OUT -> {
                notificationTitle = getString(R.string.clocked_out)
                notificationText = getString(R.string.clocked_out_notification)
            }
        }

        val notificationIntent = Intent(this, ClockInActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes a tap replace the existing task stack with this screen
        // alone.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is set because the intent needs nothing filled in, and current Android
        // versions require a mutability flag on every PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(this, "hcss_notification_channel")
                .setSmallIcon(R.drawable.ic_hours_dashboard)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build()

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Delivered on the main thread only while the activity is registered, from onStart to onStop;
     * of the settings events, only CLOCK_IN_SELECTIONS redraws the work-info buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onSettingsEvent(event: SettingsChangedEvent) {
        if (event == SettingsChangedEvent.CLOCK_IN_SELECTIONS) {
            resetInfoLoaders()
        }
    }

    /**
     * Refreshes the four work-info buttons from preferences. For each field it drops the old
     * lookup, then picks one case. Required but unset shows the prompt with a red asterisk;
     * disabled hides the button; unset shows the plain prompt; set starts a reactive database
     * lookup on io and writes the formatted name on the main thread.
     */
    internal fun resetInfoLoaders() {

        updateChangeWorkInfoButton()

        // Handle Job
        mJobDisposable?.dispose()
        val jobId = mPreferences.clockInJob
        val jobPref = mPreferences.jobWorkInfoPreference
        if (jobPref.isRequired() && jobId == null) {
            val text = "${getString(R.string.what_job)} *"
            val sb = SpannableString(text)
            // The span covers only the last character, which is the appended asterisk. Example: a
            // 9-character prompt becomes 11 characters with " *", and the span runs from 10 to 11.
            sb.setSpan(ForegroundColorSpan(Color.RED), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.clockInJobButton.text = sb
            // A cost code depends on a job, so its button is hidden while no job is chosen.
            mBinding.clockInCostCodeButton.visibility = View.GONE
        } else if (mPreferences.jobWorkInfoPreference.isDisabled()) {
            mBinding.clockInJobButton.visibility = View.GONE
        } else if (jobId == null) {
            mBinding.clockInJobButton.setText(R.string.what_job)
            mBinding.clockInCostCodeButton.visibility = View.GONE
        } else {
            // Shown here because the branches above hide the cost code button whenever no job is
            // set.
            mBinding.clockInCostCodeButton.visibility = View.VISIBLE
            mJobDisposable = coreDao.getJobReactive(jobId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { job ->
                        mBinding.clockInJobButton.text = if (job.description.isNullOrEmpty()) {
                            job.code
                        } else {
                            when (mResourceListDisplaySetting) {
                                ResourceListDisplaySetting.DESCRIPTION_FIRST -> "${job.description}: ${job.code}"
                                ResourceListDisplaySetting.CODE_FIRST -> "${job.code}: ${job.description}"
                                else -> job.code
                            }
                        }
                    }
        }

        // Handle Foreman
        mForemanDisposable?.dispose()
        val foremanId = mPreferences.clockInForeman
        val buId = mPreferences.currentBusinessUnitId
        // The foreman lookup needs both the business unit and the foreman id, so either one being
        // null counts as unset.
        if (mPreferences.requireForeman() && (buId == null || foremanId == null)) {
            val text = "${getString(R.string.which_foreman)} *"
            val sb = SpannableString(text)
            sb.setSpan(ForegroundColorSpan(Color.RED), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.clockInForemanButton.text = sb
        } else if (buId == null || foremanId == null) {
            mBinding.clockInForemanButton.setText(R.string.which_foreman)
        } else {
            mForemanDisposable = coreDao.getForemanReactive(buId, foremanId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { foreman ->
                        mBinding.clockInForemanButton.text = if (foreman.description.isEmpty()) {
                            foreman.code
                        } else {
                            when (mResourceListDisplaySetting) {
                                ResourceListDisplaySetting.DESCRIPTION_FIRST -> "${foreman.description}: ${foreman.code}"
                                ResourceListDisplaySetting.CODE_FIRST -> "${foreman.code}: ${foreman.description}"
                                else -> foreman.code
                            }
                        }
                    }
        }

        // Handle CostCode
        mCostCodeDisposable?.dispose()
        val costCodeId = mPreferences.clockInCostCode
        val costCodePref = mPreferences.costCodeWorkInfoPreference
        // A required cost code counts as missing when either the job or the cost code is unset,
        // because the lookup below is only done when both exist.
        if (costCodePref.isRequired() && (jobId == null || costCodeId == null)) {
            val text = "${getString(R.string.select_a_cost_code)} *"
            val sb = SpannableString(text)
            sb.setSpan(ForegroundColorSpan(Color.RED), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.clockInCostCodeButton.text = sb
        } else if (mPreferences.costCodeWorkInfoPreference.isDisabled()) {
            mBinding.clockInCostCodeButton.visibility = View.GONE
        } else if (jobId == null || costCodeId == null) {
            mBinding.clockInCostCodeButton.setText(R.string.select_a_cost_code)
        } else {
            mCostCodeDisposable = coreDao.getCostCodeReactive(costCodeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { costCode ->
                        mBinding.clockInCostCodeButton.text = if (costCode.description.isEmpty()) {
                            costCode.code
                        } else {
                            when (mResourceListDisplaySetting) {
                                ResourceListDisplaySetting.DESCRIPTION_FIRST -> "${costCode.description}: ${costCode.code}"
                                ResourceListDisplaySetting.CODE_FIRST -> "${costCode.code}: ${costCode.description}"
                                else -> costCode.code
                            }
                        }
                    }
        }

        // Handle Equipment
        mEquipmentDisposable?.dispose()
        val equipmentId = mPreferences.clockInEquipment
        val equipmentPref = mPreferences.equipmentWorkInfoPreference
        // Equipment, like the foreman, is keyed under the business unit, so a null business unit
        // also counts as unset.
        if (equipmentPref.isRequired() && (buId == null || equipmentId == null)) {
            val text = "${getString(R.string.add_equipment)} *"
            val sb = SpannableString(text)
            sb.setSpan(ForegroundColorSpan(Color.RED), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.clockInEquipmentButton.setText(sb, TextView.BufferType.SPANNABLE)
        } else if (mPreferences.equipmentWorkInfoPreference.isDisabled()) {
            mBinding.clockInEquipmentButton.visibility = View.GONE
        } else if (buId == null || equipmentId == null) {
            mBinding.clockInEquipmentButton.setText(R.string.add_equipment)
        } else {
            mEquipmentDisposable = coreDao.getEquipmentReactive(buId, equipmentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { equipment ->
                        mBinding.clockInEquipmentButton.text = equipment.displayFormat(mResourceListDisplaySetting)
                    }
        }
    }

    /**
     * Moves the timeline to the new selections by a clock-out followed by a clock-in. This happens
     * only while working, when the last event is CLOCK_IN or END_BREAK, required info is present
     * and less than 24 hours have passed since the day's first clock-in. When that time limit is
     * passed, a dialog is shown and nothing is recorded.
     */
    private fun onChangeWorkInfoClicked() {
        if (checkLocationPermissions) {
            finish()
        } else {
            mLoadedContainer?.also { container ->
                if (canClockIn(container)) {
                    val lastEvent = container.events.lastOrNull()
                    if (lastEvent != null && (lastEvent.eventType == EventType.CLOCK_IN || lastEvent.eventType == EventType.END_BREAK) && !requiredWorkInfoMissing()) {
                        // One photo serves both events, so the camera opens if either event needs
                        // a photo; mUpdatingWorkInfo tells onActivityResult to continue into
                        // changeWorkInfo.
                        if (needPhoto(EventType.CLOCK_IN) || needPhoto(EventType.CLOCK_OUT)) {
                            mUpdatingWorkInfo.set(true)
                            launchCameraIntent()
                            // After taking the picture we will then change the work info.
                        } else {
                            lifecycleScope.launch {
                                changeWorkInfo()
                            }
                        }
                    }
                } else {
                    AlertDialog.Builder(this)
                            .setTitle(R.string.unable_to_clock_in)
                            .setMessage(R.string.clock_in_error_message)
                            .setPositiveButton(R.string.ok, null)
                            .show()
                }
            }
        }
    }

    /**
     * Both events are written on the io dispatcher from the same photo, each saved through
     * PhotoUtils only when its own requirement is on. It is called without a photo only when
     * neither event needs one. Afterwards it queues an expedited timeline upload, clears
     * mUpdatingWorkInfo and runs updateWorkInfoOnMain on the main dispatcher.
     */
    private suspend fun changeWorkInfo(photoUri: Uri? = null) {
        withContext(ioDispatcher) {
            val clockOutPhotoUri = if (needPhoto(EventType.CLOCK_OUT)) {
                PhotoUtils.savePhotoToDatabase(this@ClockInActivity, photoUri)
            } else {
                null
            }
            createTimelineEvent(EventType.CLOCK_OUT, clockOutPhotoUri)
            // The clock in follows at once, without waiting for the timeline to reload.
            mCreatingEvent.set(false)
            val clockInPhotoUri = if (needPhoto(EventType.CLOCK_IN)) {
                PhotoUtils.savePhotoToDatabase(this@ClockInActivity, photoUri)
            } else {
                null
            }
            createTimelineEvent(EventType.CLOCK_IN, clockInPhotoUri)
            OperatorSyncWorker.enqueueExpedited(this@ClockInActivity, SyncOperation.UPLOAD_TIMELINE_EVENTS)
            mUpdatingWorkInfo.set(false)
        }
        withContext(mainDispatcher) {
            updateWorkInfoOnMain(this@ClockInActivity)
        }
    }

    /**
     * Toggles the work-info panel, and the arrow icon and the label swap together with its
     * visibility. requiredWorkInfoMissing calls it to force the panel open.
     */
    fun onWorkInfoClicked() {
        if (mBinding.clockInWorkInfoHolder.visibility == View.VISIBLE) {
            mBinding.clockInWorkInfoButtonIcon.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_primary_32dp))
            mBinding.clockInWorkInfoButtonText.setText(R.string.view_work_info)
            mBinding.clockInWorkInfoHolder.visibility = View.GONE
        } else {
            mBinding.clockInWorkInfoButtonIcon.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_primary_32dp))
            mBinding.clockInWorkInfoButtonText.setText(R.string.hide_work_info)
            mBinding.clockInWorkInfoHolder.visibility = View.VISIBLE
        }
    }

    private fun onJobClicked() {
        ClockInJobDialog().show(supportFragmentManager, null)
    }

    private fun onForemanClicked() {
        ClockInForemanDialog().show(supportFragmentManager, null)
    }

    private fun onCostCodeClicked() {
        ClockInCostCodeDialog().show(supportFragmentManager, null)
    }

    private fun onEquipmentClicked() {
        ClockInEquipmentDialog().show(supportFragmentManager, null)
    }

    /**
     * Uses plain let rather than ?.let, so a null type (no container or no events) still reaches
     * the lambda and gives false. Any last event except CLOCK_OUT counts as clocked in, including
     * START_BREAK.
     */
    private fun isClockedIn(container: TimelineEventContainer?): Boolean {
        return container?.events?.lastOrNull()?.eventType.let {
            it != null && it != EventType.CLOCK_OUT
        }
    }

    /**
     * Replays the events in order, so the latest START_BREAK or END_BREAK decides. Example:
     * CLOCK_IN, START_BREAK gives true, while CLOCK_IN, START_BREAK, END_BREAK gives false. Null
     * or clocked-out containers are never on break.
     */
    private fun isOnBreak(container: TimelineEventContainer?): Boolean {
        return if (container == null) {
            false
        } else if (!isClockedIn(container)) {
            false
        } else {
            var onBreak = false
            container.events.forEach { te ->
                onBreak = if (te.eventType == EventType.START_BREAK) {
                    true
                } else if (te.eventType == EventType.END_BREAK) {
                    false
                } else {
                    onBreak
                }
            }
            onBreak
        }
    }

    /**
     * Allows a break only when no START_BREAK exists anywhere in the container, which limits each
     * day to one break. An empty container returns true.
     */
    private fun canTakeLunch(container: TimelineEventContainer?): Boolean {
        return if (container == null) {
            false
        } else {
            var canBreak = true
            container.events.forEach { te ->
                if (te.eventType == EventType.START_BREAK) {
                    canBreak = false
                }
            }
            canBreak
        }
    }

    /**
     * Starts a break only when required info is present, the worker is clocked in, is not on break
     * and has not had a break yet. Unless the user turned it off, a confirmation dialog comes
     * first, and its Yes button continues to capturePhotoIfNecessary.
     */
    private fun onBreakClicked() {
        if (checkLocationPermissions) {
            finish()
        } else {
            mLoadedContainer?.also { container ->
                if (!requiredWorkInfoMissing() && isClockedIn(container) && !isOnBreak(container) && canTakeLunch(container)) {
                    if (!mPreferences.hasDismissedBreakDialog()) {
                        with(DialogConfirmationBinding.inflate(layoutInflater)) {
                            confirmationMessage.setText(R.string.lunch_confirmation_message)
                            val dialog = AlertDialog.Builder(this@ClockInActivity)
                                    .setView(root)
                                    .show()
                            confirmationNoButton.setOnClickListener {
                                dialog.dismiss()
                            }
                            confirmationYesButton.setOnClickListener {
                                // Ticking the checkbox before Yes stores the dismissal so later
                                // breaks skip the dialog. No leaves the preference unchanged.
                                if (confirmationDismissCheckBox.isChecked) {
                                    mPreferences.dismissBreakDialog()
                                }
                                dialog.dismiss()
                                capturePhotoIfNecessary(EventType.START_BREAK)
                            }
                        }
                    } else {
                        capturePhotoIfNecessary(EventType.START_BREAK)
                    }
                }
            }
        }
    }

    /**
     * The one clock button means clock in, resume or clock out depending on state. Example: a last
     * event of END_BREAK means clocked in and not on break, so the press becomes a CLOCK_OUT; an
     * empty day gives CLOCK_IN.
     */
    private fun onClockClicked() {
        if (checkLocationPermissions) {
            finish()
            return
        }

        mLoadedContainer?.also { container ->
            if (requiredWorkInfoMissing()) {
                return
            }
            val eventType = if (!isClockedIn(container)) {
                EventType.CLOCK_IN
            } else if (isOnBreak(container)) {
                EventType.END_BREAK
            } else {
                EventType.CLOCK_OUT
            }

            when (eventType) {
                EventType.CLOCK_IN -> {
                    // A clock-in is refused once 24 hours have passed since the day's first
                    // clock-in.
                    if (!canClockIn(container)) {
                        AlertDialog.Builder(this)
                                .setTitle(R.string.unable_to_clock_in)
                                .setMessage(R.string.clock_in_error_message)
                                .setPositiveButton(R.string.ok, null)
                                .show()
                        return
                    }
                }
                EventType.CLOCK_OUT -> {
                    // With the dialog shown, the flow continues from its Yes button instead, so
                    // the shared call at the end is skipped.
                    if (!mPreferences.hasDismissedClockOutDialog()) {
                        with(DialogConfirmationBinding.inflate(layoutInflater)) {
                            confirmationMessage.setText(R.string.clock_out_confirmation_message)
                            val dialog = AlertDialog.Builder(this@ClockInActivity)
                                    .setView(root)
                                    .show()
                            confirmationNoButton.setOnClickListener {
                                dialog.dismiss()
                            }
                            confirmationYesButton.setOnClickListener {
                                if (confirmationDismissCheckBox.isChecked) {
                                    mPreferences.dismissClockOutDialog()
                                }
                                dialog.dismiss()
                                capturePhotoIfNecessary(eventType)
                            }
                        }
                        return
                    }
                }
                else -> {}
            }
            // Reached by END_BREAK, by an allowed CLOCK_IN and by a CLOCK_OUT whose confirmation
            // the user has turned off.
            capturePhotoIfNecessary(eventType)
        }
    }

    /**
     * An empty container always allows a clock-in. Otherwise the first event has to be a CLOCK_IN
     * or this throws IllegalStateException. Example: with the first clock-in at 07:00 Monday,
     * 06:59 Tuesday gives true and 07:00 Tuesday gives false, because isAfter is strict.
     */
    @Throws(IllegalStateException::class)
    private fun canClockIn(container: TimelineEventContainer): Boolean {
        // Cannot clock in if we have reached the end of an individual's 24 hour day in regards to the first
        // clock in time of the container.
        val firstEvent = container.events.firstOrNull() ?: return true
        if (firstEvent.eventType != EventType.CLOCK_IN) {
            throw IllegalStateException("First event in container not of type CLOCK_IN")
        }
        // The day is a fixed 86,400 seconds from Duration.standardDays(1), added on the epoch
        // timeline, so daylight-saving changes neither shorten nor lengthen it.
        val firstEventPlusOneDay = Instant.ofEpochMilli(firstEvent.eventTime).plusSeconds(Duration.standardDays(1).standardSeconds)
        val now = Instant.now()
        return firstEventPlusOneDay.isAfter(now)
    }

    /**
     * && binds tighter than ||. A clock-in therefore needs a photo when CLOCK_IN photos are
     * required, or when it is the day's first event and START_OF_DAY photos are required. With no
     * container the second part is false.
     */
    private fun needPhoto(eventType: EventType): Boolean {
        return when (eventType) {
            EventType.CLOCK_IN -> mPreferences.isPhotoRequired(PhotoRequirement.CLOCK_IN)
                    || mLoadedContainer?.events?.isEmpty() == true    // Start of day clock in.
                    && mPreferences.isPhotoRequired(PhotoRequirement.START_OF_DAY)

            EventType.START_BREAK -> mPreferences.isPhotoRequired(PhotoRequirement.START_BREAK)
            EventType.END_BREAK -> mPreferences.isPhotoRequired(PhotoRequirement.END_BREAK)
            EventType.CLOCK_OUT -> mPreferences.isPhotoRequired(PhotoRequirement.CLOCK_OUT)
        }
    }

    /**
     * Recording mPhotoEvent is what lets onActivityResult create this event once the picture
     * exists. If it is left null, the photo is attached to the last existing event instead.
     */
    private fun capturePhotoIfNecessary(eventType: EventType) {
        if (needPhoto(eventType)) {
            mPhotoEvent = eventType
            launchCameraIntent()
        } else {
            lifecycleScope.launch {
                createTimelineEvent(eventType, null)
            }
        }
    }

    /**
     * Nothing counts as missing while requireClockInWorkInfo is off, even if single fields are
     * marked required. Otherwise the checks run foreman, job, cost code, equipment and stop at the
     * first gap, with empty strings counting as unset. A gap shows a toast and opens the panel if
     * it is collapsed.
     */
    private fun requiredWorkInfoMissing(): Boolean {
        val foremanId = mPreferences.clockInForeman
        val jobId = mPreferences.clockInJob
        val costCodeId = mPreferences.clockInCostCode
        val equipmentId = mPreferences.clockInEquipment
        var missingIds = false
        if (!mPreferences.requireClockInWorkInfo()) {
            return false
        } else if (mPreferences.requireForeman() && foremanId.isNullOrEmpty()) {
            missingIds = true
        } else if (mPreferences.jobWorkInfoPreference.isRequired() && jobId.isNullOrEmpty()) {
            missingIds = true
        } else if (mPreferences.costCodeWorkInfoPreference.isRequired() && costCodeId.isNullOrEmpty()) {
            missingIds = true
        } else if (mPreferences.equipmentWorkInfoPreference.isRequired() && equipmentId.isNullOrEmpty()) {
            missingIds = true
        }
        if (missingIds) {
            Toast.makeText(this, R.string.work_info_required, Toast.LENGTH_LONG).show()
            if (mBinding.clockInWorkInfoHolder.visibility != View.VISIBLE) {
                onWorkInfoClicked()
            }
        }
        return missingIds
    }

    /**
     * Needs CAMERA, and READ_MEDIA_IMAGES as well on Android 13 and later. If either is denied it
     * requests both, and onRequestPermissionsResult calls back here once all are granted.
     * Otherwise it creates the output file and starts the capture, or explains that no camera app
     * is installed.
     */
    private fun launchCameraIntent() {
        var deniedPermissions = false
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            deniedPermissions = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
            deniedPermissions = true
        }
        if (deniedPermissions) {
            val requestPermissions = mutableListOf(
                    Manifest.permission.CAMERA
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }

            ActivityCompat.requestPermissions(this, requestPermissions.toTypedArray(), REQUEST_CAMERA_PERMISSION)
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                // Stored before launching because with EXTRA_OUTPUT the camera returns no file
                // information; onActivityResult finds the picture through mPhotoUri.
                mPhotoUri = getFileUri()
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
                // Ask the camera app to open the front-facing camera.
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                startActivityForResult(intent, REQUEST_PICTURE_EVENT)
            } else {
                AlertDialog.Builder(this)
                        .setTitle(R.string.unable_to_take_picture)
                        .setMessage(R.string.no_camera_installed)
                        .setPositiveButton(R.string.ok, null)
                        .show()
            }
        }
    }

    /**
     * Creates an empty temp file in the app's private files directory, named from the current
     * milliseconds plus a random part and ".jpg". It is wrapped in a FileProvider content URI so
     * the camera app can write into it.
     */
    private fun getFileUri(): Uri {
        return FileProvider.getUriForFile(
                this,
                getString(R.string.file_authority),
                File.createTempFile(
                        System.currentTimeMillis().toString(),
                        ".jpg",
                        filesDir
                )
        )
    }

    /**
     * Any result other than RESULT_CANCELED counts as a photo. The work then goes three ways on
     * the io dispatcher: a pending work-info change, no pending event (the end-of-day photo from
     * goToHourEntryIfAble), or a pending event that is now created with the saved photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_PICTURE_EVENT && resultCode != Activity.RESULT_CANCELED) {
            mPhotoUri?.also {
                // Read into a local before the coroutine starts, and the field is cleared inside
                // it only on the event branch.
                val photoEvent = mPhotoEvent
                lifecycleScope.launch(ioDispatcher) {
                    if (mUpdatingWorkInfo.get()) {
                        // At this point in code the photo has already been taken.
                        changeWorkInfo(it)
                    } else if (photoEvent == null) {
                        updateLastEvent(it)
                    } else {
                        mPhotoEvent = null
                        createTimelineEvent(photoEvent, PhotoUtils.savePhotoToDatabase(this@ClockInActivity, it))
                    }
                }
            }
        } else {
            // Cancelling abandons the pending change or event, so the user has to press the button
            // again.
            if (requestCode == REQUEST_PICTURE_EVENT) {
                mUpdatingWorkInfo.set(false)
                mPhotoEvent = null
            }
            // No photo was taken, get rid of the temp file
            lifecycleScope.launch(ioDispatcher) {
                mPhotoUri?.let {
                    deleteFile(it.lastPathSegment)
                    mPhotoUri = null
                }
            }
        }
    }

    /**
     * Attaches the end-of-day photo to the container's last event by its camera URI string and
     * stamps the update time. It then rebuilds the hour entries and opens the hour-entry screen on
     * the main dispatcher. It is reached from onActivityResult's io coroutine; with no container
     * or no events nothing happens.
     */
    private fun updateLastEvent(photoUri: Uri) {
        mLoadedContainer?.also { container ->
            container.events.lastOrNull()?.also { event ->
                timelineDao.updatePhotoUri(event.id!!, photoUri.toString(), System.currentTimeMillis())
                clearAndGenerateHourEntries()
                lifecycleScope.launch(mainDispatcher) {
                    goToHourEntry()
                }
            }
        }
    }

    /**
     * Needs a loaded container and a current business unit, otherwise nothing is saved and the
     * flag stays clear. The compareAndSet lets one creation through until the next container
     * clears the flag. The notification goes out before the save, and the selections are read now
     * so the asynchronous location callback saves the values that were current at the press.
     */
    private suspend fun createTimelineEvent(type: EventType, photoUri: Uri?) {
        withContext(ioDispatcher) {
            mLoadedContainer?.also { container ->
                mPreferences.currentBusinessUnitId?.also { businessUnitId ->
                    if (!mCreatingEvent.compareAndSet(false, true)) {
                        return@withContext
                    }
                    handleNotification(type)
                    val date = container.date
                    val foremanGuid = mPreferences.clockInForeman
                    val jobGuid = mPreferences.clockInJob
                    val costCodeGuid = mPreferences.clockInCostCode
                    val equipmentId = mPreferences.clockInEquipment
                    // Whether or not location is granted, each branch saves the event exactly
                    // once.
                    if (ActivityCompat.checkSelfPermission(this@ClockInActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // lastLocation can complete with a null result or fail. In that case the event is
                        // saved without coordinates.
                        mFusedLocationClient.lastLocation.addOnCompleteListener { locationTask ->
                            locationTask.takeIf { it.isSuccessful }?.result?.also { location ->
                                saveEventToDatabase(
                                    type,
                                    photoUri,
                                    location.latitude,
                                    location.longitude,
                                    location.accuracy.toDouble(),
                                    date,
                                    businessUnitId,
                                    jobGuid,
                                    costCodeGuid,
                                    foremanGuid,
                                    equipmentId
                                )
                            } ?: run {
                                saveEventToDatabase(
                                    type,
                                    photoUri,
                                    null,
                                    null,
                                    null,
                                    date,
                                    businessUnitId,
                                    jobGuid,
                                    costCodeGuid,
                                    foremanGuid,
                                    equipmentId
                                )
                            }
                        }
                    } else {
                        saveEventToDatabase(
                                type,
                                photoUri,
                                null,
                                null,
                                null,
                                date,
                                businessUnitId,
                                jobGuid,
                                costCodeGuid,
                                foremanGuid,
                                equipmentId
                        )
                    }
                    // Runs after every event, even one saved without coordinates, to collect fresh
                    // fixes for back-filling. Without permission it asks for the permission
                    // instead.
                    startLocationUpdates()
                }
            }
        }
    }

    /**
     * Called from the location Task listener, which Play services runs on the main thread, so the
     * write moves to a new io coroutine. The arguments are reordered here because storeEvent takes
     * job, then foreman, then cost code.
     */
    private fun saveEventToDatabase(type: EventType,
                                    photoUri: Uri?,
                                    latitude: Double?,
                                    longitude: Double?,
                                    accuracy: Double?,
                                    date: LocalDate,
                                    businessUnitId: String,
                                    jobId: String?,
                                    costCodeId: String?,
                                    foremanId: String?,
                                    equipmentId: String?) {
        lifecycleScope.launch(ioDispatcher) {
            storeEvent(type, date, businessUnitId, jobId, foremanId, costCodeId, equipmentId, latitude, longitude, accuracy, photoUri)
        }
    }

    /**
     * Adds the time since lastEventTime to the hour entry that matches the date, business unit,
     * foreman, job and cost code, creating the entry if it is absent. It then does the same for
     * the equipment row when an equipment id is given. Example: 9,000,000 ms elapsed is 9,000
     * seconds, so 2.5 hours are added.
     */
    private fun createHourEntry(date: LocalDate,
                                lastEventTime: Long,
                                businessUnitGuid: String,
                                jobGuid: String?,
                                costCodeGuid: String?,
                                foremanGuid: String?,
                                equipmentId: Long?) {
        var current = System.currentTimeMillis()
        val duration = Duration(current - lastEventTime)
        var hours = duration.standardSeconds / 3600.0
        // Values of 100 or more become 99.0, while 99.9 is kept as it is.
        if (hours >= 100) {
            // Hours are capped below 100.
            hours = 99.0
        }

        lifecycleScope.launch(ioDispatcher) {
            // First, check if hour entry that fits this already exists and if so, update it.  If not, create it.
            val hourEntry = hourEntryDao.getHourEntry(businessUnitGuid, date, foremanGuid, jobGuid, costCodeGuid)
            if (hourEntry?.id == null) {
                val hourEntryId = hourEntryDao.insert(HourEntry(
                        id = null,
                        transactionGuid = null,
                        serverGuid = null,
                        businessUnitGuid = businessUnitGuid,
                        date = date,
                        readyToSend = false,
                        lastEditTimeStamp = System.currentTimeMillis(),
                        lastSyncTimeStamp = null,
                        isDeleted = false,
                        hours = HcssDuration(hours),
                        notes = null,
                        jobGuid = jobGuid,
                        foremanGuid = foremanGuid,
                        costCodeGuid = costCodeGuid
                ))
                if (equipmentId != null) {
                    createEquipmentHourEntry(hourEntryId, hours, equipmentId)
                }
            } else {
                current = System.currentTimeMillis()
                val currentId = hourEntry.id!!
                val currentHours = hourEntry.hours
                // A stored entry with null hours starts from this span instead of adding to it.
                val newHours = if (currentHours == null) HcssDuration(hours) else currentHours + hours
                hourEntryDao.updateHours(currentId, newHours, current)
                if (equipmentId != null) {
                    createEquipmentHourEntry(hourEntry.id!!, hours, equipmentId)
                }
            }
        }
    }

    /**
     * Uses the same find-or-create rule, keyed on hour entry and equipment. The DAO calls are
     * synchronous and run on the caller's thread, which here is createHourEntry's io coroutine.
     */
    private fun createEquipmentHourEntry(hourEntryId: Long,
                                         hours: Double,
                                         equipmentId: Long) {
        val hourEntryEquipment = hourEntryDao.getHourEntryEquipment(hourEntryId, equipmentId)
        if (hourEntryEquipment?.id == null) {
            hourEntryDao.insert(HourEntryEquipment(
                    id = null,
                    transactionGuid = null,
                    serverGuid = null,
                    hourEntryId = hourEntryId,
                    equipmentId = equipmentId,
                    readyToSend = false,
                    lastEditTimeStamp = System.currentTimeMillis(),
                    lastSyncTimeStamp = null,
                    isDeleted = false,
                    hours = HcssDuration(hours)
            ))
        } else {
            hourEntryDao.updateEquipmentHours(hourEntryEquipment.id!!,
                    if (hourEntryEquipment.hours == null) HcssDuration(hours) else hourEntryEquipment.hours!! + hours,
                    System.currentTimeMillis())
        }
    }

    /**
     * Requests high-accuracy fixes every 5,000 ms that expire LOCATION_BACK_FILL_TIME_LIMIT after
     * now on the elapsedRealtime clock. Each fix reaches backFillAndSync through
     * mLocationCallback, which is delivered on the main looper.
     */
    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val locationRequest = LocationRequest()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.interval = 5000
            locationRequest.expirationTime = SystemClock.elapsedRealtime() + LOCATION_BACK_FILL_TIME_LIMIT
            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper())
            return
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_LOCATION_PERMISSION
            )
        }
    }

    /**
     * For location, updates restart only when the first result is a grant. For the camera, the
     * first denied permission shows its own dialog, clears the pending photo state and stops. When
     * every permission is granted the camera launches again and the interrupted flow resumes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates()
                }
            }
            REQUEST_CAMERA_PERMISSION -> {
                // grantResults lines up with permissions by index, so each denial is matched to
                // the permission it belongs to.
                permissions.forEachIndexed { index, permission ->
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        val title = when (permission) {
                            Manifest.permission.CAMERA -> R.string.unable_to_take_picture
                            Manifest.permission.READ_MEDIA_IMAGES -> R.string.unable_to_save_picture
                            else -> return  // This function should only ever be called for camera permissions.
                        }
                        val message = when (permission) {
                            Manifest.permission.CAMERA -> R.string.picture_permission_denied
                            Manifest.permission.READ_MEDIA_IMAGES -> R.string.media_permission_denied
                            else -> return  // This function should only ever be called for camera permissions.
                        }
                        mUpdatingWorkInfo.set(false)
                        mPhotoEvent = null
                        AlertDialog.Builder(this)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(R.string.ok, null)
                                .show()
                        return
                    }
                }

                launchCameraIntent()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun onDoneClicked() {
        AlertDialog.Builder(this)
                .setMessage(R.string.clock_in_confirmation)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes) { _, _ ->
                    goToHourEntryIfAble()
                }
                .show()
    }

    /**
     * An end-of-day photo is needed only when the last event has neither a local photo nor a
     * server id for one. The camera opens without setting mPhotoEvent, so onActivityResult
     * attaches the result to that last event. Otherwise the entries are rebuilt on io and
     * navigation happens on main.
     */
    private fun goToHourEntryIfAble() {
        val lastEvent = mLoadedContainer?.events?.lastOrNull()
        if (mPreferences.isPhotoRequired(PhotoRequirement.END_OF_DAY)
                && lastEvent?.photoUri == null && lastEvent?.photoServerId == null) {
            launchCameraIntent()
        } else {
            lifecycleScope.launch(ioDispatcher) {
                clearAndGenerateHourEntries()
                withContext(mainDispatcher) { goToHourEntry() }
            }
        }
    }

    /**
     * Rebuilds the day from scratch. Every hour entry for the container's date is deleted, then
     * each generated entry is inserted and its equipment rows are linked to the new id. Equipment
     * guids resolve to local ids through coreDao, and a guid with no local equipment is skipped by
     * return@forEach, which moves on to the next item. The DAO calls are synchronous, so both
     * callers run it on the io dispatcher.
     */
    private fun clearAndGenerateHourEntries() {
        mLoadedContainer?.apply {
            hourEntryDao.deleteAllHourEntries(date)
            generateHourEntries().forEach {
                val hourEntryId = hourEntryDao.insert(it.hourEntry)
                it.equipment.entries.forEach { (equipmentGuid, value) ->
                    val hourEntryEquipment = HourEntryEquipment(
                            id = null,
                            transactionGuid = null,
                            serverGuid = null,
                            hourEntryId = hourEntryId,
                            equipmentId = coreDao.getEquipment(it.hourEntry.businessUnitGuid, equipmentGuid)?.id ?: return@forEach,
                            readyToSend = false,
                            lastEditTimeStamp = System.currentTimeMillis(),
                            lastSyncTimeStamp = null,
                            isDeleted = false,
                            hours = HcssDuration(value.toLong())
                    )
                    hourEntryDao.insert(hourEntryEquipment)
                }
            }
        }
    }

    /**
     * Has to run on the main thread. It logs the transition, clears the clock-in selections in
     * preferences, opens HourEntryActivity and finishes this screen.
     */
    private fun goToHourEntry() {
        mAnalytics.firebaseAnalytics.logEvent("transition_enter_hours", Bundle())
        mPreferences.clearClockInWorkInfo()
        startActivity(Intent(this, HourEntryActivity::class.java))
        finish()
    }
}
