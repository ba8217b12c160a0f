/*
 * Shows the clock-in module on the dashboard by running its setup.
 */
package com.solbetor.myfield.dashboard

suspend fun DashboardActivity.showModulesClockIn() {
    setupClockInModule()
}
