/*
 * Forwards each edit of the lunch duration minute field to the activity's minute handler; only the
 * change callback does anything.
 */
package com.solbetor.myfield.hour_entry

import android.text.Editable
import android.text.TextWatcher

internal class LunchMinutesTextWatcher(private val mParent: HourEntryActivity) :
    TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Passes the minute field along with its text, so the activity knows which field the value
        // came from.
        mParent.onMinutesChanged(
            mParent.binding.hourEntryLunchDurationMinuteField,
            charSequence
        )
    }

    override fun afterTextChanged(editable: Editable?) {}
}
