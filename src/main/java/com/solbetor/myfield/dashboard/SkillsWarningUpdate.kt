/*
 * Shows the expiring-skills banner with the count formatted into its text, or hides it when the
 * count is zero.
 */
package com.solbetor.myfield.dashboard

import android.view.View

import com.solbetor.myfield.R

fun DashboardActivity.updateSkillsWarning(numberOfExpiringSkills: Int) {
    if (numberOfExpiringSkills == 0) {
        binding.skillsWarningBanner.visibility = View.GONE
    } else {
        binding.skillsWarningBanner.visibility = View.VISIBLE
        binding.skillsWarningText.text = getString(R.string.x_expiring, numberOfExpiringSkills)
    }
}
