/*
 * Resets the stored current date to today before closing the hour entry screen.
 */
package com.solbetor.myfield.hour_entry

import org.joda.time.LocalDate

fun HourEntryActivity.finishAfterSendingHours() {
    preferences.currentDate = LocalDate()
    finish()
}
