package com.solbetor.myfield.dashboard

import android.app.DatePickerDialog
import org.joda.time.LocalDate

/**
 * Shows the [DatePickerDialog] to allow the user to change the date for the dashboard.
 */
internal suspend fun showDatePickerDialog(
    activity: DashboardActivity,
    date: LocalDate
) {
    DatePickerDialog(
        activity,
        { _, year, month, day ->
            // The picker's month is zero-based, Joda's is one-based.
            val selectedDate = LocalDate()
                .withYear(year)
                .withMonthOfYear(month + 1)
                .withDayOfMonth(day)
            // Storing the preference is the only effect of picking a date; cancelling the dialog
            // changes nothing.
            activity.preferences.currentDate = selectedDate
        },
        date.year,
        date.monthOfYear - 1,
        date.dayOfMonth
    ).show()
}
