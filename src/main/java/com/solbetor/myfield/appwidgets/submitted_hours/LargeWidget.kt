package com.solbetor.myfield.appwidgets.submitted_hours

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.solbetor.account.auth.AuthStateManager
import com.solbetor.myfield.R
import com.solbetor.myfield.appwidgets.WidgetCommon
import com.solbetor.myfield.dashboard.DashboardActivity
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import javax.inject.Inject

/**
 * Handles the large Submitted Hours widget: one row per day of the week with the user's and the
 * foreman's hours, filled by [WidgetService] through [WidgetListRemoteViewsFactory].
 */
class LargeWidget : AppWidgetProvider() {

    @Inject
    lateinit var mManager: DatabaseManager

    @Inject
    lateinit var mPreferences: OperatorPreferences

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Dagger.getBaseComponent(context).inject(this)
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WidgetCommon(context).setAlarm(Intent(context, this::class.java), 0)
    }

    override fun onDisabled(context: Context) {
        WidgetCommon(context).stopAlarm(Intent(context, this::class.java))
        super.onDisabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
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
        val views = RemoteViews(context.packageName, R.layout.widget_submitted_hours_large)

        // On click, open the dashboard in the app; the rows' fill-in intents add the position.
        val intent = Intent(context, DashboardActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.submitted_hours_large_widget_layout, pendingIntent)
        val templateIntent = PendingIntent.getActivity(
            context,
            1,
            Intent(context, DashboardActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        views.setPendingIntentTemplate(R.id.submitted_widget_list, templateIntent)

        val loggedIn = AuthStateManager.getInstance(context).authState.isAuthorized
        if (!loggedIn) {
            views.setViewVisibility(R.id.submitted_large_widget_logged_out, View.VISIBLE)
            views.setViewVisibility(R.id.submitted_large_widget_logged_in, View.GONE)
        } else {
            views.setViewVisibility(R.id.submitted_large_widget_logged_out, View.GONE)
            views.setViewVisibility(R.id.submitted_large_widget_logged_in, View.VISIBLE)

            // The data URI makes the intent unique per widget id, so each widget gets its own
            // factory.
            val serviceIntent = Intent(context, WidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            views.setRemoteAdapter(R.id.submitted_widget_list, serviceIntent)
            views.setEmptyView(R.id.submitted_widget_list, R.id.submitted_widget_empty_view)
        }

        appWidgetManager.updateAppWidget(appWidgetId, views)
        // The factory re-reads the week on every update while signed in; logged out, the list
        // is left alone.
        if (loggedIn) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.submitted_widget_list)
        }
    }
}
