/*
 * Shows a single date across two text views. Today, tomorrow and yesterday are labelled by name,
 * other days by their weekday, and the text sizes depend on which of those cases applies. Both
 * constructors inflate the layout first, so the binding exists before any call to setDate.
 */
package com.solbetor.myfield.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.solbetor.myfield.R
import com.solbetor.myfield.databinding.ViewOperatorDateBinding
import org.joda.time.LocalDate

class DateView : RelativeLayout {

    private lateinit var mBinding: ViewOperatorDateBinding

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
    }

    private fun initialize(context: Context) {
        mBinding = ViewOperatorDateBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * All three tables below match the date against the current day in the same way. For a date
     * three days ahead, the vertical text gets the weekday abbreviation at 24 and the horizontal
     * text gets month and day at 40. For tomorrow, the vertical text gets month and day at 14 and
     * the horizontal text gets the tomorrow string at 30.
     */
    fun setDate(date: LocalDate) {
        // Each pair is (vertical text, horizontal text), and LocalDate.now() is read again in
        // every branch.
        val verticalText = when (date) {
            LocalDate.now() -> date.toString("MMM d") to context.getString(R.string.today)
            LocalDate.now().plusDays(1) -> date.toString("MMM d") to context.getString(R.string.tomorrow)
            LocalDate.now().minusDays(1) -> date.toString("MMM d") to context.getString(R.string.yesterday)
            else -> date.toString("EEE") to date.toString("MMM d")
        }
        val verticalTextSize = when (date) {
            LocalDate.now() -> 14f
            LocalDate.now().plusDays(1) -> 14f
            LocalDate.now().minusDays(1) -> 14f
            else -> 24f
        }
        val horizontalTextSize = when (date) {
            LocalDate.now() -> 40f
            LocalDate.now().plusDays(1) -> 30f
            LocalDate.now().minusDays(1) -> 30f
            else -> 40f
        }
        // Sizes assigned through this property are in scaled pixels.
        mBinding.dateDisplayVerticalText.textSize = verticalTextSize
        mBinding.dateDisplayVerticalText.text = verticalText.first
        mBinding.dateDisplayHorizontalText.textSize = horizontalTextSize
        mBinding.dateDisplayHorizontalText.text = verticalText.second

    }
}
