/*
 * Shows the skills module on the dashboard by running its setup.
 */
package com.solbetor.myfield.dashboard

suspend fun DashboardActivity.showModulesSkills() {
    setupSkillsModule()
}
