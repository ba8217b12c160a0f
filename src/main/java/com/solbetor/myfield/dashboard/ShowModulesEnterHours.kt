/*
 * Shows the enter-hours module on the dashboard by running its setup.
 */
package com.solbetor.myfield.dashboard

suspend fun DashboardActivity.showModulesEnterHours() {
    setupEnterHoursModule()
}
