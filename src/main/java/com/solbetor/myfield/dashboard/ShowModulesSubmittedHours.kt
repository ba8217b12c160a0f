/*
 * Shows the submitted-hours module on the dashboard by running its setup.
 */
package com.solbetor.myfield.dashboard

suspend fun DashboardActivity.showModulesSubmittedHours() {
    setupSubmittedHoursModule()
}
