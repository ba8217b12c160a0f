/*
 * Forwards each edit of the lunch duration hour field to the activity, paired with that field; the
 * before and after callbacks do nothing.
 */
package com.solbetor.myfield.hour_entry

import android.text.Editable
import android.text.TextWatcher

internal class LunchHoursTextWatcher(private val mParent: HourEntryActivity) :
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
        // Runs on every keystroke, and the text passed along is the field's whole new content.
        mParent.onHoursChanged(mParent.binding.hourEntryLunchDurationHourField, charSequence)
    }

    override fun afterTextChanged(editable: Editable?) {}
}
