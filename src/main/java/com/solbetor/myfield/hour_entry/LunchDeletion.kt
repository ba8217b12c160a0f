/*
 * Clears both the lunch duration and the lunch start time for the question row with this id,
 * stamping each change with the current time.
 */
package com.solbetor.myfield.hour_entry

fun HourEntryActivity.deleteLunchEntries(id: Long) {
    questionDao.setLunchDuration(id, null, System.currentTimeMillis())
    questionDao.setLunchStartTime(id, null, System.currentTimeMillis())
}
