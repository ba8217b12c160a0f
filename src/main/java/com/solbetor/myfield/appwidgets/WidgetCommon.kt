package com.solbetor.myfield.appwidgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import javax.inject.Inject

/**
 * Common code for the appwidget providers: a repeating alarm that sends the provider
 * [ACTION_UPDATE], on which it refreshes all its widgets.
 */
class WidgetCommon(val context: Context) {

    @Inject
    lateinit var mPreferences: OperatorPreferences

    @Inject
    lateinit var mManager: DatabaseManager

    init {
        Dagger.getBaseComponent(context).inject(this)
    }

    /**
     * Starts the update alarm for the provider [intent] aims at; the first update comes after
     * [delay] milliseconds.
     */
    fun setAlarm(intent: Intent, delay: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + delay,
            UPDATE_INTERVAL,
            updatePendingIntent(intent)
        )
    }

    /**
     * Cancels the alarm set by [setAlarm] with an intent for the same provider.
     */
    fun stopAlarm(intent: Intent) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = updatePendingIntent(intent)
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    private fun updatePendingIntent(intent: Intent): PendingIntent {
        intent.action = ACTION_UPDATE
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        const val ACTION_UPDATE = "com.solbetor.myfield.action.UPDATE"
        private const val UPDATE_INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES
    }
}
