/*
 * Switches the dashboard between a plain enter-hours button and a banner whose second text line
 * reads pending or submitted, with its colours swapped between those two states.
 */
package com.solbetor.myfield.dashboard

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.HourEntry

fun DashboardActivity.updateEnterHoursBanner(hourEntries: List<HourEntry>, anyOfThemNotSubmittedYet: Boolean) {
    // With no entries only the button shows and the flag is ignored, so an empty list never
    // reaches either banner state.
    if (hourEntries.isEmpty()) {
        binding.enterHoursBanner.visibility = View.GONE
        binding.enterHoursButton.visibility = View.VISIBLE
    } else if (anyOfThemNotSubmittedYet) {
        binding.enterHoursBanner.visibility = View.VISIBLE
        binding.enterHoursButton.visibility = View.GONE
        // The pending state hides the spacer and uses a dark background with white text; the
        // submitted state reverses both.
        binding.enterHoursBannerSpacer.visibility = View.GONE
        binding.enterHoursBannerText2.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        binding.enterHoursBannerText2.setTextColor(Color.WHITE)
        binding.enterHoursBannerText2.text = getString(R.string.hours_pending)
    } else {
        binding.enterHoursBanner.visibility = View.VISIBLE
        binding.enterHoursButton.visibility = View.GONE
        binding.enterHoursBannerSpacer.visibility = View.VISIBLE
        binding.enterHoursBannerText2.setBackgroundColor(Color.WHITE)
        binding.enterHoursBannerText2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        binding.enterHoursBannerText2.text = getString(R.string.hours_submitted)
    }
}
