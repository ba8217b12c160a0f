/*
 * Sets the dashboard's clock-in banner text, colors and visibility, plus the clock-in button and
 * spacer, from the type of the last timeline event. Clock-in and end-break give a dark clocked-in
 * banner, and start-break gives a yellow lunch banner. Clock-out shows a white clocked-out banner
 * only while the activity reports unsent timeline hours; otherwise it shows the clock-in button
 * instead.
 */
package com.solbetor.myfield.dashboard

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.solbetor.myfield.R.color
import com.solbetor.myfield.R.string
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.TimelineEvent

/**
 * Updates the clock-in banner of the [DashboardActivity] for the given [lastEvent].
 */
internal suspend fun updateClockInBanner(lastEvent: TimelineEvent, activity: DashboardActivity) {
    when (lastEvent.eventType) {
        // Ending a break means working again, so it shares the clocked-in look.
        EventType.CLOCK_IN, EventType.END_BREAK -> {
            activity.binding.clockInBannerText.setBackgroundColor(
                ContextCompat.getColor(
                    activity, color.colorPrimaryDark
                )
            )
            activity.binding.clockInBannerText.setTextColor(Color.WHITE)
            activity.binding.clockInBannerText.text =
                activity.getString(string.clocked_in)
            activity.binding.clockInBanner.visibility = View.VISIBLE
            // The banner and the clock-in button are never visible together; while clocked in or
            // at lunch, the spacer is hidden as well.
            activity.binding.clockInButton.visibility = View.GONE
            activity.binding.clockInBannerSpacer.visibility = View.GONE
        }

        EventType.START_BREAK -> {
            activity.binding.clockInBannerText.setBackgroundColor(
                ContextCompat.getColor(
                    activity, color.colorAccentYellow
                )
            )
            activity.binding.clockInBannerText.setTextColor(
                ContextCompat.getColor(
                    activity, color.textColor
                )
            )
            activity.binding.clockInBannerText.text =
                activity.getString(string.at_lunch)
            activity.binding.clockInBanner.visibility = View.VISIBLE
            activity.binding.clockInButton.visibility = View.GONE
            activity.binding.clockInBannerSpacer.visibility = View.GONE
        }

        EventType.CLOCK_OUT -> {
            // The clocked-out banner stays while there are unsent timeline hours.
            if (activity.hasUnsentTimelineHours()) {
                activity.binding.clockInBannerText.setBackgroundColor(Color.WHITE)
                activity.binding.clockInBannerText.setTextColor(
                    ContextCompat.getColor(
                        activity, color.colorPrimaryDark
                    )
                )
                activity.binding.clockInBannerText.text =
                    activity.getString(string.clocked_out)
                activity.binding.clockInBanner.visibility = View.VISIBLE
                activity.binding.clockInButton.visibility = View.GONE
                // Unlike the clocked-in and lunch banners, this one keeps the spacer visible.
                activity.binding.clockInBannerSpacer.visibility = View.VISIBLE
            } else {
                // Only the banner and button are toggled here. The spacer keeps its last
                // visibility, and the hidden banner keeps its old text and colors until another
                // branch overwrites them.
                activity.binding.clockInBanner.visibility = View.GONE
                activity.binding.clockInButton.visibility = View.VISIBLE
            }
        }
    }
}
