/*
 * Counts stored skills that report themselves as expiring relative to today's date.
 */
package com.solbetor.myfield.dashboard

import org.joda.time.LocalDate

fun DashboardActivity.countExpiringSkills() : Int {
    val today = LocalDate()
    val skills = coreDao.getSkills()
    return skills.count {
        it.isExpiring(today)
    }
}
