package com.solbetor.myfield.dashboard

import android.widget.Toast
import com.solbetor.myfield.R.string

/**
 * Shows a [Toast] with the dashboard sync warning, cancelling any warning that is still shown.
 */
internal suspend fun showDashboardSyncWarning(
    activity: DashboardActivity
) {
    // Cancelling the previous toast keeps repeated warnings from queuing one after another.
    activity.warningToast?.cancel()
    activity.warningToast = Toast.makeText(
        activity,
        string.dashboard_sync_warning,
        Toast.LENGTH_LONG
    )
    activity.warningToast?.show()
}
