/*
 * Shows a short toast saying there are no previous hours to copy.
 */
package com.solbetor.myfield.hour_entry

import android.widget.Toast
import com.solbetor.myfield.R

fun HourEntryActivity.showNoPreviousHoursToast() {
    Toast.makeText(
        this, R.string.no_previous_hours,
        Toast.LENGTH_SHORT
    ).show()
}
