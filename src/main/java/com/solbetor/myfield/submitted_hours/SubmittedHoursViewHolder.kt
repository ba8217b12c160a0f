/*
 * Holds one day row and opens the daily submitted-hours screen when its background is tapped. The
 * adapter sets the date, warning type and dialog flag on each bind, and the handler reads them at
 * tap time, so they reflect the row's latest binding.
 */
package com.solbetor.myfield.submitted_hours

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.databinding.ItemSubmittedHoursRowBinding

import java.time.LocalDate

class SubmittedHoursViewHolder(val binding:ItemSubmittedHoursRowBinding, private val context: Context):RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once per holder; recycled holders keep this listener and only their fields
        // change.
        binding.submittedHoursRowBackground.setOnClickListener { this.onRowClicked() }
    }

    var warningType:SubmittedHoursWarningType? = null
    var currentDate:LocalDate? = null
    var allowDailyDialog:Boolean = false

    private fun onRowClicked() {
        if(!allowDailyDialog) return
        currentDate?.let {
            val intent = Intent(context, SubmittedHoursDailyActivity::class.java)
            intent.putExtra("arg_date", it)
            intent.putExtra("arg_warning_type", warningType.toString())
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
