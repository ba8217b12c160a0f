/*
 * Builds the dashboard's submitted-hours summary for the current pay week. It finds the week
 * containing today, loads that week's synced hour entries, and totals them for the week and for
 * today. It compares each day's entries with that day's time-card cost-code hours to choose one
 * warning level. It then switches to the main dispatcher to show the banner or the button, the
 * totals and the warning icon.
 */
package com.solbetor.myfield.dashboard

import android.view.View
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.submitted_hours.SubmittedHoursWarningType
import com.solbetor.myfield.utility.toJavaLocalDate
import kotlinx.coroutines.withContext

suspend fun DashboardActivity.setupSubmittedHoursData() {
    val currentDate = preferences.currentDate
    // Moves to the pay-week start day; if that day falls after today (for example, start Wednesday
    // and today Monday), it steps back one week so the seven-day window always includes today.
    val currentWeekStart = currentDate.withDayOfWeek(preferences.startOfPayWeek)
        .let { if (it.isAfter(currentDate)) it.minusWeeks(1) else it }
    val currentWeekEnd = currentWeekStart.plusDays(6)
    val hourEntries =
        hourEntryDao.getAllHourEntriesForWeek(currentWeekStart, currentWeekEnd)
            .filter { it.lastSyncTimeStamp != null }

    var hoursThisWeek = HcssDuration(0, 0)
    var hoursToday = HcssDuration(0, 0)

    var status = SubmittedHoursWarningType.NONE

    for (entry in hourEntries) {
        hoursThisWeek += entry.hours
        if (entry.date == currentDate) {
            hoursToday += entry.hours
        }
    }

    val groupedHourEntries = hourEntries.groupBy { it.date }

    // Missing hours outrank discrepant hours: MISSING_HOURS stops the loop at once, while
    // DISCREPANT_HOURS is kept and later days can still raise it; a NONE day never lowers it.
    for ((date, dayEntries) in groupedHourEntries) {

        val timeCardEntries =
            timeCardDao.getAllTimeCardPayClassCostCodeHoursForDate(date.toJavaLocalDate())

        when (SubmittedHoursWarningType.getWarningType(dayEntries, timeCardEntries)) {
            SubmittedHoursWarningType.NONE -> {}
            SubmittedHoursWarningType.MISSING_HOURS -> {
                status = SubmittedHoursWarningType.MISSING_HOURS
                break
            }
            SubmittedHoursWarningType.DISCREPANT_HOURS -> {
                status = SubmittedHoursWarningType.DISCREPANT_HOURS
            }
        }
    }


    // Totals and status are worked out on the caller's context; only the view changes run on
    // mainDispatcher.
    withContext(mainDispatcher) {

        if (hourEntries.isEmpty()) {
            binding.apply {
                submittedHoursBanner.visibility = View.GONE
                submittedHoursButton.visibility = View.VISIBLE
            }
        } else {
            // The today row is shown only when today's combined hours are above zero.
            if (hoursToday.combined() > 0.0) {
                binding.apply {
                    submittedHoursBanner.visibility = View.VISIBLE
                    submittedHoursButton.visibility = View.GONE

                    submittedHoursBannerToday.visibility = View.VISIBLE
                    submittedHoursBannerSpacer.visibility = View.VISIBLE

                    submittedHoursBannerTodayText.text =
                        hoursToday.durationString(this@setupSubmittedHoursData)
                    submittedHoursBannerWeekText.text =
                        hoursThisWeek.durationString(this@setupSubmittedHoursData)
                    hoursThisWeek.durationString(this@setupSubmittedHoursData)
                }
            } else {
                binding.apply {
                    submittedHoursBanner.visibility = View.VISIBLE
                    submittedHoursButton.visibility = View.GONE

                    submittedHoursBannerToday.visibility = View.GONE
                    submittedHoursBannerSpacer.visibility = View.VISIBLE

                    submittedHoursBannerWeekText.text =
                        hoursThisWeek.durationString(this@setupSubmittedHoursData)
                }
            }
        }

        val warningIcon = status.getDrawable(this@setupSubmittedHoursData)
        if (warningIcon != null) {
            binding.submittedHoursBannerWarningIcon.visibility = View.VISIBLE
            binding.submittedHoursBannerWarningIcon.setImageDrawable(warningIcon)
        } else {
            binding.submittedHoursBannerWarningIcon.visibility = View.GONE
        }
    }
}
