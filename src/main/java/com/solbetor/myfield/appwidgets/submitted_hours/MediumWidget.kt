/*
 * Drives the medium Submitted Hours home-screen widget. Updates arrive either from the system
 * through onUpdate or from WidgetCommon's repeating ACTION_UPDATE alarm, which onEnabled starts
 * for this class and onDisabled cancels. Each update builds a fresh RemoteViews inside a
 * main-dispatcher coroutine. It then shows the logged-out or logged-in panel from the current auth
 * state, and when signed in fills today's hours, the week's hours and the foreman's week from
 * SubmittedHoursWidgetCommon.getWidgetData.
 */
package com.solbetor.myfield.appwidgets.submitted_hours

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.solbetor.account.auth.AuthStateManager
import com.solbetor.myfield.R
import com.solbetor.myfield.appwidgets.WidgetCommon
import com.solbetor.myfield.dashboard.DashboardActivity
import com.solbetor.myfield.database.HcssDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * Handles the medium Submitted Hours widget, showing the user's hours for today and the week and
 * the foreman's hours for the week.
 */
class MediumWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Each id gets its own coroutine, so onUpdate returns before any widget has been
            // redrawn.
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // A delay of 0 makes the first alarm fire at once. The intent names this class, so the
        // alarm's broadcast comes back to onReceive here.
        WidgetCommon(context).setAlarm(Intent(context, this::class.java), 0)
    }

    override fun onDisabled(context: Context) {
        // The intent names the same class as in onEnabled, so updatePendingIntent yields a
        // matching PendingIntent and cancel stops that alarm.
        WidgetCommon(context).stopAlarm(Intent(context, this::class.java))
        super.onDisabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The alarm's custom action is not one that AppWidgetProvider handles itself, so the ids
        // of every widget of this provider are looked up and onUpdate is called directly. Any
        // other action goes to super.
        if (WidgetCommon.ACTION_UPDATE == intent?.action && context != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, this::class.java.getName()))
            this.onUpdate(context, appWidgetManager, ids)
        } else {
            super.onReceive(context, intent)
        }
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val views = RemoteViews(context.packageName, R.layout.widget_submitted_hours_medium)

            // On click, open the dashboard in the app.
            val intent = Intent(context, DashboardActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.submitted_hours_medium_widget_layout, pendingIntent)
            // Auth state is read on every update, so a sign-out switches the widget to the
            // logged-out panel at the next alarm, and no hours are read while signed out.
            if (!AuthStateManager.getInstance(context).authState.isAuthorized) {
                views.setViewVisibility(R.id.submitted_medium_widget_logged_out, View.VISIBLE)
                views.setViewVisibility(R.id.submitted_medium_widget_logged_in, View.GONE)
            } else {
                views.setViewVisibility(R.id.submitted_medium_widget_logged_out, View.GONE)
                views.setViewVisibility(R.id.submitted_medium_widget_logged_in, View.VISIBLE)

                val hours = SubmittedHoursWidgetCommon(context).getWidgetData()
                val today = LocalDate.now()
                // Today's row is found by date. If the week holds no entry for today, for example
                // an empty dayHours, a zero HcssDuration is shown.
                val myHoursToday = hours.dayHours.firstOrNull { it.date == today }?.myHours ?: HcssDuration(0, 0)

                views.setTextViewText(R.id.submitted_widget_myHours_day, myHoursToday.durationString(context))
                views.setTextViewText(R.id.submitted_widget_myHours_week, hours.myWeekHours.durationString(context))
                views.setTextViewText(R.id.submitted_widget_foreman_week, hours.foremanWeekHours.durationString(context))
            }

            // Sends the whole RemoteViews for this id, replacing what the widget showed before.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
