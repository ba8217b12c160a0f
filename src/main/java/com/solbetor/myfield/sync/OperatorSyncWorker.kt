/*
 * Runs the operator data sync as WorkManager work, either on a four-hour periodic schedule or as
 * expedited one-time requests. The companion builds the requests and packs caller options into
 * input data, and doWork reads them back to pick one of three paths: a caller-chosen list of
 * operations, a cost-code refresh for one job, or the full sync in three stages. Each stage is a
 * Stack of SyncOperation values handed to SyncOperation.runSyncOperationStack. In the full sync,
 * each stage's completed and failed operations are fed into the next. Progress is posted on the
 * EventBus, and the static syncing flag and countdownLatch let other code see or wait for a
 * running sync.
 */
package com.solbetor.myfield.sync

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.myfield.R
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.prefs.OperatorPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration
import java.time.LocalDate
import java.util.Stack
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * The account comes from injection alongside the assisted context and parameters, and every stack
 * built below is tied to it through setContext.
 */
class OperatorSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val account: Account
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Field-injected collaborators; doWork uses all three, so they must be set before it runs or
     * the lateinit access throws.
     */
    @Inject
    lateinit var preferences: OperatorPreferences

    @Inject
    lateinit var analytics: OperatorAnalytics

    @Inject
    lateinit var bus: EventBus

    override suspend fun doWork(): Result {
        // Set before any work starts, so isSyncing reports true and a fresh latch with count one
        // exists for waiters during the whole run.
        syncing = true
        countdownLatch = CountDownLatch(1)

        bus.post(SyncEvent.SYNC_STARTED)

        var success = false

        // Present only when enqueueExpedited got a job GUID; periodic requests carry no input
        // data, so both reads return null for them.
        val jobGuid = inputData.getString(EXTRA_JOB_GUID)

        val specificRefresh = inputData.getStringArray(EXTRA_SPECIFIC_REFRESHES)

        try {
            // Branch order matters: a specific-refresh list wins over a job GUID, so a request
            // carrying both runs only the listed operations and skips the cost-code refresh.
            when {
                specificRefresh != null -> {
                    success = SyncOperation.runSyncOperationStack(
                        applicationContext,
                        account,
                        inputData,
                        specificRefreshOperations(account, specificRefresh)
                    ).success
                }
                jobGuid != null -> {
                    success = SyncOperation.runSyncOperationStack(
                        applicationContext,
                        account,
                        inputData,
                        Stack<SyncOperation>().apply {
                            // A job GUID limits the run to the single REFRESH_COSTCODES operation;
                            // the GUID itself reaches it only through the forwarded inputData.
                            push(SyncOperation.REFRESH_COSTCODES.setContext(applicationContext, account))
                        }
                    ).success
                }
                else -> {
                    // Refresh user info, app access and business units first
                    val releaseLoginSyncResults = SyncOperation.runSyncOperationStack(
                        applicationContext,
                        account,
                        inputData,
                        loadReleaseLoginOperations(account)
                    )
                    success = releaseLoginSyncResults.success
                    // Notify that the release login operations have finished
                    bus.post(SyncEvent.SYNC_RELEASE_LOGIN)
                    // If the login stage fails, neither later stage runs and success stays false.
                    if (success) {
                        // Refresh reference data, then upload and download timeline, hours, question and meter data
                        val syncResults = SyncOperation.runSyncOperationStack(
                            applicationContext,
                            account,
                            inputData,
                            loadInitialSyncOperations(account),
                            releaseLoginSyncResults.completedOperations,
                            releaseLoginSyncResults.failedOperations
                        )
                        // The initial-sync flag is saved only when this stage succeeds, but the
                        // remaining stage below still runs when it fails.
                        if (syncResults.success) {
                            preferences.setInitialSyncComplete(account)
                        }
                        // Receives the completed and failed operations reported by the initial
                        // stage, just as that stage received the login stage's.
                        val remainingSyncResults = SyncOperation.runSyncOperationStack(
                            applicationContext,
                            account,
                            inputData,
                            loadRemainingSyncOperations(account),
                            syncResults.completedOperations,
                            syncResults.failedOperations
                        )
                        // The sync succeeds only if every stage succeeded
                        success = releaseLoginSyncResults.success &&
                            syncResults.success &&
                            remainingSyncResults.success
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from any stage is logged to Crashlytics as text and turns the run into
            // a failure, so the analytics, latch release and final event below still happen.
            FirebaseCrashlytics.getInstance().log(e.toString())
            success = false
        }

        val bundle = Bundle().apply {
            putBoolean("sync_successful", success)
        }
        // One analytics event per run, with the outcome under the sync_successful key.
        analytics.firebaseAnalytics.logEvent("launched_sync", bundle)

        // The flag is cleared and waiters released before the final event is posted; nulling the
        // latch leaves it for the next run's doWork to install a new one.
        syncing = false
        countdownLatch?.countDown()
        countdownLatch = null

        bus.post(
            if (success) {
                SyncEvent.SYNC_SUCCEEDED
            } else {
                SyncEvent.SYNC_FAILED
            }
        )

        // Failure rather than retry is returned, so a failed one-time request is not rescheduled,
        // while a periodic request still runs at its next interval.
        return if (success) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * WorkManager asks for this when the work must run with a foreground notification, such as
     * expedited work on Android versions before 12; the notification is ongoing so it cannot be
     * swiped away while the sync runs.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(NOTIFICATION_ID, NotificationCompat.Builder(applicationContext, "hcss_notification_channel")
            .setContentTitle(applicationContext.getString(R.string.syncing))
            .setTicker(applicationContext.getString(R.string.syncing))
            .setSmallIcon(android.R.drawable.ic_popup_sync)
            .setOngoing(true)
            .build())
    }

    /**
     * Turns operation names back into SyncOperation values with valueOf. A name with no matching
     * constant throws IllegalArgumentException, which ends the loop: names before it stay in the
     * stack, later ones are dropped, and the message is shown as a long Toast. Example:
     * [REFRESH_JOBS, X, REFRESH_SKILLS] with X unknown yields a stack holding only REFRESH_JOBS.
     */
    private fun specificRefreshOperations(account: Account, operations: Array<String>): Stack<SyncOperation> {
        return Stack<SyncOperation>().apply {
            try {
                for (operation in operations) {
                    push(SyncOperation.valueOf(operation).setContext(applicationContext, account))
                }
            } catch (e: IllegalArgumentException) {
                Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Stack is last-in first-out, so REFRESH_BUSINESS_UNITS, pushed last, sits on top.
     */
    private fun loadReleaseLoginOperations(account: Account) = Stack<SyncOperation>().apply {
        push(SyncOperation.REFRESH_USER_INFO.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_APP_ACCESS.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_BUSINESS_UNITS.setContext(applicationContext, account))
    }

    /**
     * Reference-data stage; its success alone decides whether doWork saves the initial-sync flag.
     */
    private fun loadInitialSyncOperations(account: Account) = Stack<SyncOperation>().apply {
        push(SyncOperation.REFRESH_QUESTIONS.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_ATTENDANCE_CODES.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_JOBS.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_EMPLOYEES.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_EQUIPMENT.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_EQUIPMENT_METERS.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_PAYCLASSES.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_TIMECARDS.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_SKILLS.setContext(applicationContext, account))
    }

    /**
     * Upload and download stage, run after the initial stage whether or not that stage succeeded;
     * REFRESH_HEAVYJOB_PREFERENCES, pushed last, is on top.
     */
    private fun loadRemainingSyncOperations(account: Account) = Stack<SyncOperation>().apply {
        push(SyncOperation.UPLOAD_TIMELINE_PHOTOS.setContext(applicationContext, account))
        push(SyncOperation.UPLOAD_TIMELINE_EVENTS.setContext(applicationContext, account))
        push(SyncOperation.DOWNLOAD_TIMELINE_EVENTS.setContext(applicationContext, account))
        push(SyncOperation.UPLOAD_HOURS.setContext(applicationContext, account))
        push(SyncOperation.UPLOAD_EQUIPMENT_HOURS.setContext(applicationContext, account))
        push(SyncOperation.DOWNLOAD_HOURS.setContext(applicationContext, account))
        push(SyncOperation.UPLOAD_QUESTIONS_AND_SIGNATURES.setContext(applicationContext, account))
        push(SyncOperation.DOWNLOAD_QUESTIONS_AND_SIGNATURES.setContext(applicationContext, account))
        push(SyncOperation.UPLOAD_EQUIPMENT_METERS.setContext(applicationContext, account))
        push(SyncOperation.REFRESH_HEAVYJOB_PREFERENCES.setContext(applicationContext, account))
    }

    companion object {
        private const val WORK_NAME = "operator_work"

        private const val EXPEDITED_WORK_TAG = "operator_expedited_work_tag"

        /**
         * Shared by all worker instances in the process; written only by doWork and read through
         * isSyncing.
         */
        private var syncing = false

        fun isSyncing() = syncing

        /**
         * Non-null only while a doWork run is in progress, so callers can await it to block until
         * that run ends; read between runs it is null.
         */
        var countdownLatch: CountDownLatch? = null

        private const val NOTIFICATION_ID = 11000

        /**
         * A new request is built on every read; under the KEEP policy below it takes effect only
         * when no work exists under WORK_NAME.
         */
        private val periodic: PeriodicWorkRequest
            get() {
                val duration = Duration.ofHours(4)

                return PeriodicWorkRequest.Builder(OperatorSyncWorker::class.java, duration)
                    .build()
            }

        fun enqueuePeriodic(context: Context) {
            // KEEP leaves an existing schedule under WORK_NAME untouched, so repeated calls do not
            // restart the four-hour interval.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, periodic)
        }

        private fun getExpedited(
            specificRefresh: Array<SyncOperation>?,
            jobGuid: String?,
            equipmentId: Long?,
            timeCardStartDate: LocalDate?,
            timeCardEndDate: LocalDate?
        ): OneTimeWorkRequest {
            // Options are stored as strings and primitives: operations by enum name, which
            // specificRefreshOperations turns back with valueOf, and dates as ISO-8601 text from
            // LocalDate.toString. Null arguments stay null, which doWork reads as absent.
            // RUN_AS_NON_EXPEDITED_WORK_REQUEST lets the request run as ordinary work once the
            // expedited quota is used up.
            return OneTimeWorkRequestBuilder<OperatorSyncWorker>()
                .setInputData(
                    workDataOf(
                        EXTRA_SPECIFIC_REFRESHES to specificRefresh?.map { operation -> operation.name }?.toTypedArray(),
                        EXTRA_JOB_GUID to jobGuid,
                        EXTRA_EQUIPMENT_ID to equipmentId,
                        EXTRA_TIME_CARD_START_DATE to timeCardStartDate?.toString(),
                        EXTRA_TIME_CARD_END_DATE to timeCardEndDate?.toString()
                    )
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag(EXPEDITED_WORK_TAG)
                .build()
        }

        fun enqueueExpedited(
            context: Context,
            specificRefresh: Array<SyncOperation>? = null,
            jobGuid: String? = null,
            equipmentId: Long? = null,
            timeCardStartDate: LocalDate? = null,
            timeCardEndDate: LocalDate? = null
        ) {
            // REPLACE cancels any unfinished expedited work and puts this request in its place.
            // A separate name leaves the periodic schedule under WORK_NAME in place.
            WorkManager.getInstance(context).enqueueUniqueWork(
                EXPEDITED_WORK_TAG,
                ExistingWorkPolicy.REPLACE,
                getExpedited(specificRefresh, jobGuid, equipmentId, timeCardStartDate, timeCardEndDate)
            )
        }

        /**
         * Wraps one operation in a one-element array, so enqueueExpedited(context,
         * SyncOperation.REFRESH_JOBS) queues a run of only that refresh.
         */
        fun enqueueExpedited(
            context: Context,
            specificRefresh: SyncOperation,
            jobGuid: String? = null,
            equipmentId: Long? = null,
            timeCardStartDate: LocalDate? = null,
            timeCardEndDate: LocalDate? = null
        ) {
            enqueueExpedited(context, arrayOf(specificRefresh), jobGuid, equipmentId, timeCardStartDate, timeCardEndDate)
        }

        /**
         * Keys shared by getExpedited, which writes the input data, and doWork, which reads it;
         * requests already queued keep the keys they were written with.
         */
        const val EXTRA_SPECIFIC_REFRESHES = "extra_specific_refresh"
        const val EXTRA_JOB_GUID = "extra_job_guid"
        const val EXTRA_EQUIPMENT_ID = "extra_equipment_id"
        const val EXTRA_TIME_CARD_START_DATE = "extra_time_card_start_date"
        const val EXTRA_TIME_CARD_END_DATE = "extra_time_card_end_date"
    }
}
