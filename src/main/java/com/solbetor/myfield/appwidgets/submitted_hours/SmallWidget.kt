/*
 * Renders the small widget that shows the signed-in user's and the foreman's weekly hours, or a
 * logged-out panel otherwise. Adding the first instance starts an alarm and removing the last one
 * stops it. The custom update broadcast and the standard widget update both end in onUpdate, which
 * rebuilds each instance separately through updateAppWidget.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the small Submitted Hours widget, showing the user's and the foreman's
 * hours for the week.
 */
class SmallWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context)
        // The intent targets this provider class explicitly, and onDisabled passes an identically
        // built intent to stopAlarm.
        WidgetCommon(context).setAlarm(Intent(context, this::class.java), 0)
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        WidgetCommon(context).stopAlarm(Intent(context, this::class.java))
        super.onDisabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only the custom update action is handled here. Every other broadcast, including the
        // standard widget update, goes to the base class, which dispatches it to the callbacks
        // above.
        if ("com.solbetor.myfield.action.UPDATE" == intent?.action && context != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // With no instances placed, the array is empty and onUpdate does nothing.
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
        // Each widget id gets its own main-dispatcher coroutine, so onUpdate returns before the
        // views are pushed to the manager.
        CoroutineScope(Dispatchers.Main).launch {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.widget_submitted_hours_small)

            // On click, open the dashboard in the app.

            val intent = Intent(context, DashboardActivity::class.java)
            // Request code 0 together with FLAG_UPDATE_CURRENT means all instances share one
            // dashboard PendingIntent. FLAG_IMMUTABLE states the mutability that newer Android
            // versions require.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.submitted_hours_small_widget_layout, pendingIntent)
            // Exactly one of the logged-out and logged-in containers is visible. The hour texts
            // are written only when the user is authorized, so a logged-out widget leaves them
            // untouched and hidden.
            if (!AuthStateManager.getInstance(context).authState.isAuthorized) {
                views.setViewVisibility(R.id.submitted_small_widget_logged_out, View.VISIBLE)
                views.setViewVisibility(R.id.submitted_small_widget_logged_in, View.GONE)
            } else {
                views.setViewVisibility(R.id.submitted_small_widget_logged_out, View.GONE)
                views.setViewVisibility(R.id.submitted_small_widget_logged_in, View.VISIBLE)

                val hours = SubmittedHoursWidgetCommon(context).getWidgetData()
                
                views.setTextViewText(R.id.submitted_widget_myHours_week, hours.myWeekHours.durationString(context))
                views.setTextViewText(R.id.submitted_widget_foreman_week, hours.foremanWeekHours.durationString(context))
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
