/*
 * Drives a small home-screen time clock widget: each system update or custom UPDATE broadcast
 * rebuilds every instance as RemoteViews, showing either a logged-out panel or the user's time
 * clock state. onEnabled and onDisabled start and stop a repeating alarm through WidgetCommon that
 * is addressed to this provider. updateAppWidget loads ClockInData from TimeClockWidgetCommon and
 * picks a chronometer mode and status label from whether clock-in is required and from the last
 * timeline event's type. The clocked-out case and the no-clock-in case both go through
 * enterHoursUI, and every instance opens DashboardActivity when tapped.
 */
package com.solbetor.myfield.appwidgets.timeclock

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews

import com.solbetor.account.auth.AuthStateManager
import com.solbetor.myfield.R
import com.solbetor.myfield.appwidgets.WidgetCommon
import com.solbetor.myfield.dashboard.DashboardActivity
import com.solbetor.myfield.database.entities.EventType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.LocalDate

class SmallWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // The alarm intent names this provider class explicitly, so whatever the alarm fires is
        // delivered to this provider's onReceive.
        WidgetCommon(context).setAlarm(Intent(context, javaClass), 0L)
    }

    override fun onDisabled(context: Context) {
        // The intent is built the same way as in onEnabled (same component, no extras), so it
        // matches the one the alarm was set with; it is stopped before super runs.
        WidgetCommon(context).stopAlarm(Intent(context, javaClass))

        super.onDisabled(context)
    }

    /**
     * Handles the custom update action by refreshing every widget of this provider.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, including the standard widget update broadcast, is passed to super,
        // which dispatches to onUpdate as usual; a null context also falls through there.
        if ("com.solbetor.myfield.action.UPDATE" == intent?.action && context != null) {
            val manager = AppWidgetManager.getInstance(context)

            // Uses the runtime class name, so the lookup finds only instances of this provider.
            val thisAppWidget = ComponentName(
                context.packageName,
                javaClass.name
            )

            // If no instances are placed, this is an empty array and onUpdate does nothing.
            val appWidgetIds = manager.getAppWidgetIds(thisAppWidget)
            onUpdate(context, manager, appWidgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Each widget id gets its own new scope on the main dispatcher, not tied to any lifecycle;
        // the provider returns before the views are pushed.
        CoroutineScope(Dispatchers.Main).launch {
            val views = RemoteViews(context.packageName, R.layout.widget_small_time_clock)

            val intent = Intent(context, DashboardActivity::class.java)

            // Request code 0 with FLAG_UPDATE_CURRENT means all instances share one PendingIntent;
            // FLAG_IMMUTABLE is needed because recent Android versions require a mutability flag.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(R.id.timeclock_widget_layout, pendingIntent)

            // Each update starts from a fresh RemoteViews, so both panels must be set explicitly
            // here.
            if (!AuthStateManager.getInstance(context).authState.isAuthorized) {
                views.setViewVisibility(R.id.timeclock_widget_logged_out, View.VISIBLE)
                views.setViewVisibility(R.id.timeclock_widget_logged_in, View.GONE)
            } else {
                views.setViewVisibility(R.id.timeclock_widget_logged_out, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_logged_in, View.VISIBLE)

                val common = TimeClockWidgetCommon(context)
                val data = common.getData()

                // When clock-in is not required, the last event type is ignored entirely.
                if (!data.requireClockIn) {
                    // Clock in is not required, so the user enters hours worked
                    enterHoursUI(views, data)
                } else {
                    when (data.lastTimelineEvent?.eventType) {
                        EventType.CLOCK_IN, EventType.END_BREAK -> {
                            views.setViewVisibility(R.id.timeclock_widget_chronometer, View.VISIBLE)
                            data.timelineEventContainer?.let {
                                // The base is set back by the worked total, so the chronometer
                                // counts up from it: a total of 2 hours puts the base 7,200,000 ms
                                // before now and the display starts at 2:00:00 and keeps ticking.
                                views.setChronometer(
                                    R.id.timeclock_widget_chronometer,
                                    SystemClock.elapsedRealtime() - it.totalDuration().millis,
                                    null,
                                    true
                                )
                            }

                            // Show clocked in text
                            views.setViewVisibility(R.id.timeclock_widget_clock_in, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_enter_hours, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_clocked_in, View.VISIBLE)
                            views.setViewVisibility(R.id.timeclock_widget_at_lunch, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_hours_pending, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_hours_submitted, View.GONE)
                        }
                        EventType.START_BREAK -> {
                            // Show chronometer
                            views.setViewVisibility(R.id.timeclock_widget_chronometer, View.VISIBLE)
                            data.timelineEventContainer?.let {
                                // Going on break still sets the base from the total duration but
                                // stops the chronometer, so it holds the worked total while the
                                // label shows the lunch text.
                                views.setChronometer(
                                    R.id.timeclock_widget_chronometer,
                                    SystemClock.elapsedRealtime() - it.totalDuration().millis,
                                    null,
                                    false
                                )
                            }

                            // Show at lunch text
                            views.setViewVisibility(R.id.timeclock_widget_clock_in, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_enter_hours, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_clocked_in, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_at_lunch, View.VISIBLE)
                            views.setViewVisibility(R.id.timeclock_widget_hours_pending, View.GONE)
                            views.setViewVisibility(R.id.timeclock_widget_hours_submitted, View.GONE)
                        }
                        EventType.CLOCK_OUT -> enterHoursUI(views, data)
                        // With no last event, no time clock label or chronometer visibility is
                        // set, so the layout's default visibilities are shown.
                        null -> {}
                    }
                }
            }

            // Runs for every branch, including logged out, and replaces the instance's whole view.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    internal suspend fun enterHoursUI(views: RemoteViews, data: TimeClockWidgetCommon.ClockInData) {
        // Already on the main thread when called from updateAppWidget; this keeps it on main for
        // any other caller.
        withContext(Dispatchers.Main) {
            // Pending when there are no hour entries or some entry is neither ready to send nor synced
            if (data.timelineEventContainer != null &&
                (data.timelineEventContainer.hourEntries.isEmpty() ||
                        data.timelineEventContainer.hourEntries.any { !it.readyToSend && it.lastSyncTimeStamp == null })
            ) {
                // The chronometer is paused and shows the sum of the hours already entered.
                views.setViewVisibility(R.id.timeclock_widget_chronometer, View.VISIBLE)
                val hourEntries = data.timelineEventContainer.hourEntries

                var pauseChronometerMillis = 0L
                // Entries whose hours are null add nothing; with no entries the sum stays 0 and
                // the display reads zero.
                hourEntries.forEach {
                    val hours = it.hours?.combined()
                    if (hours != null) {
                        // Converts hours to milliseconds and truncates: 7.5 hours gives 7.5 ×
                        // 3,600,000 = 27,000,000 ms.
                        pauseChronometerMillis += ((hours * 60 * 60 * 1000).toLong())
                    }
                }

                views.setChronometer(
                    R.id.timeclock_widget_chronometer,
                    SystemClock.elapsedRealtime() - pauseChronometerMillis,
                    null,
                    false
                )
                views.setViewVisibility(R.id.timeclock_widget_clock_in, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_enter_hours, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_clocked_in, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_at_lunch, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_hours_pending, View.VISIBLE)
                views.setViewVisibility(R.id.timeclock_widget_hours_submitted, View.GONE)
            } else if (data.lastTimelineEvent?.date == LocalDate.now()) {
                views.setViewVisibility(R.id.timeclock_widget_chronometer, View.VISIBLE)

                // A null container gives an empty list, so the paused chronometer shows zero.
                val hourEntries = data.timelineEventContainer?.hourEntries ?: mutableListOf()

                var pauseChronometerMillis = 0L
                // Same summing as the pending branch, so both show the day's entered total.
                hourEntries.forEach {
                    it.hours?.apply {
                        val millis = combined() * 60 * 60 * 1000

                        pauseChronometerMillis += millis.toLong()
                    }
                }

                views.setChronometer(
                    R.id.timeclock_widget_chronometer,
                    SystemClock.elapsedRealtime() - pauseChronometerMillis,
                    null,
                    false
                )
                views.setViewVisibility(R.id.timeclock_widget_clock_in, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_enter_hours, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_clocked_in, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_at_lunch, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_hours_pending, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_hours_submitted, View.VISIBLE)
            } else {
                // No entries for today: the chronometer is hidden rather than paused.
                views.setViewVisibility(R.id.timeclock_widget_chronometer, View.GONE)
                // From the CLOCK_OUT branch requireClockIn is true, so the clock in button shows;
                // from the no-clock-in path it is false, so the enter hours button shows.
                if (data.requireClockIn) {
                    // Clocked out, but clock in needed, so show clock in button
                    views.setViewVisibility(R.id.timeclock_widget_clock_in, View.VISIBLE)
                    views.setViewVisibility(R.id.timeclock_widget_enter_hours, View.GONE)
                } else {
                    views.setViewVisibility(R.id.timeclock_widget_clock_in, View.GONE)
                    views.setViewVisibility(R.id.timeclock_widget_enter_hours, View.VISIBLE)
                }
                // The remaining status labels are hidden so that only the chosen button is
                // visible.
                views.setViewVisibility(R.id.timeclock_widget_clocked_in, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_at_lunch, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_hours_pending, View.GONE)
                views.setViewVisibility(R.id.timeclock_widget_hours_submitted, View.GONE)
            }
        }
    }
}
