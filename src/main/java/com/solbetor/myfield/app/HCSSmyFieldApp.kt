package com.solbetor.myfield.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.solbetor.myfield.R
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: builds the singleton component (Hilt_HCSSmyFieldApp), gives WorkManager the
 * worker factory that creates OperatorSyncWorker with its injected members, and creates the
 * notification channel that clock-in events and the sync worker post to. WorkManager's own
 * start-up initializer is not registered, so WorkManager.getInstance(context) starts it on first
 * use with getWorkManagerConfiguration().
 */
@HiltAndroidApp
class HCSSmyFieldApp : Hilt_HCSSmyFieldApp(), Configuration.Provider {

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "hcss_notification_channel"
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.notification_channel_description)
            }
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }
}
