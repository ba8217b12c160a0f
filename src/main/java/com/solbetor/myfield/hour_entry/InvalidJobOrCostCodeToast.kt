/*
 * Shows a long toast naming the job or cost codes that failed validation.
 */
package com.solbetor.myfield.hour_entry

import android.widget.Toast
import com.solbetor.myfield.R

fun HourEntryActivity.showInvalidJobOrCostCodeToast(invalidCostcodes: List<String>) {
    // For example, ["A1", "B2"] becomes "A1, B2" inside the message; an empty list inserts an
    // empty string.
    val invalidCostcodeJoined = invalidCostcodes.joinToString(", ")
    Toast.makeText(
        this,
        this.getString(R.string.invalid_job_or_costcode, invalidCostcodeJoined),
        Toast.LENGTH_LONG
    ).show()
}
