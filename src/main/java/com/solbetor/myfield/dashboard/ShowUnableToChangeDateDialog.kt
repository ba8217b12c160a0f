package com.solbetor.myfield.dashboard

import androidx.appcompat.app.AlertDialog
import com.solbetor.myfield.R.string
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * Shows an alert dialog that informs the user that they are unable to change the date for the dashboard.
 */
internal suspend fun showUnableToChangeDateDialog(
    activity: DashboardActivity,
    date: LocalDate
): AlertDialog {
    // The date is formatted as ISO year-month-day regardless of locale. The OK button only
    // dismisses the dialog.
    return AlertDialog.Builder(activity)
        .setTitle(string.unable_to_change_date)
        .setMessage(
            activity.getString(
                string.timeline_missing_hours_for_x,
                date.toString(ISODateTimeFormat.date())
            )
        )
        .setPositiveButton(string.ok, null)
        .show()
}
