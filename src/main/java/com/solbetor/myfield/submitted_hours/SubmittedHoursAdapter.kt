/*
 * Shows one row per day of a week of submitted hours, using a week start from swapDate and data
 * from swapInfo. Each bind works out the row's date from its position and pulls that day's
 * employee hour entries, foreman pay-class cost-code hours and time cards from the container. From
 * these it fills in the warning icon, the day name, the employee and foreman totals, the signature
 * icon and the go arrow. It also copies the date, warning type and dialog flag onto the view
 * holder, whose click handler reads them later.
 */
package com.solbetor.myfield.submitted_hours

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.databinding.ItemSubmittedHoursRowBinding
import com.solbetor.myfield.submitted_hours.loader.SubmittedHoursContainer
import com.solbetor.myfield.utility.toJodaLocalDate

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * signatureWorkflowEnabled is fixed for the adapter's lifetime and gates the signature-required
 * icon on every row, whatever the time card data says.
 */
class SubmittedHoursAdapter(private val context:Context, private val signatureWorkflowEnabled:Boolean) : RecyclerView.Adapter<SubmittedHoursViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Null until swapInfo is called; binding then falls back to empty lists, so every row shows
     * dashes and no arrow.
     */
    private var container:SubmittedHoursContainer? = null
    private var startDate:LocalDate? = null
    private var endDate:LocalDate? = null
    private var showMyHours:Boolean = false

    fun swapInfo(container:SubmittedHoursContainer?) {
        this.container = container
        this.notifyDataSetChanged()
    }

    fun swapDate(startDate:LocalDate) {
        this.startDate = startDate
        // The end is six days after the start, so the range covers seven days inclusive; only
        // getItemCount reads it, and only to check for null.
        this.endDate = startDate.plusDays(6)

        this.notifyDataSetChanged()
    }

    fun swapShowMyHours(showMyHours:Boolean) {
        this.showMyHours = showMyHours
        // Only the visibility of the employee column changes, so rows are rebound in place; with
        // no start date itemCount is 0 and nothing is notified.
        this.notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmittedHoursViewHolder {
        val binding = ItemSubmittedHoursRowBinding.inflate(inflater, parent, false)
        return SubmittedHoursViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: SubmittedHoursViewHolder, position: Int) {
        // Position is an offset in days from the week start, e.g. position 3 with a Monday start
        // gives Thursday; with no start date the row is left unbound.
        val currentDate = startDate?.plusDays(position.toLong())
        currentDate?.let {
            holder.currentDate = currentDate

            val jodaDate = currentDate.toJodaLocalDate()

            //Look up the relations for this date
            val workingHourEntriesForCurrentDate = container?.getHourEntriesForDay(jodaDate) ?: emptyList()
            val foremanHoursForCurrentDate = container?.getTimeCardPayClassCostCodeHoursForDate(currentDate) ?: emptyList()

            //Figure out the 'not sent' state:
            val empWorkingHours = HcssDuration(0, 0)
            var containsUnsent = false
            // Any entry without a server guid marks the whole day as not sent, and the loop stops
            // there because the employee total is not shown in that case.
            for (entry in workingHourEntriesForCurrentDate) {
                if(entry.serverGuid == null) {
                    containsUnsent = true
                    break
                }
                empWorkingHours.plus(entry.hours)
            }

            //Load total hours entered by Foreman
            val foremanHours = foremanHoursForCurrentDate.fold(HcssDuration(0L)) { acc, next ->
                acc.plus(next.hours)
            }

            // The warning is derived from both the employee and foreman lists and is kept on the
            // holder so a tap can pass it to the daily screen.
            var warningType = SubmittedHoursWarningType.getWarningType(workingHourEntriesForCurrentDate, foremanHoursForCurrentDate)
            holder.warningType = warningType

            holder.binding.submittedHoursRowIcon.setImageDrawable(warningType.getDrawable(context))

            //set the day
            holder.binding.submittedHoursRowDay.text = currentDate.format(DateTimeFormatter.ofPattern("EEEE"))

            //set the visibility of and update the 'my hours' text view
            holder.binding.submittedHoursRowEmployeeTime.visibility = if(showMyHours) View.VISIBLE else View.GONE

            // Employee text is dashes when there are no entries, the not-sent string when any
            // entry lacks a server guid, and otherwise the formatted total with an h suffix.
            if (workingHourEntriesForCurrentDate.isEmpty()) {
                holder.binding.submittedHoursRowEmployeeTime.text = "--"
                holder.binding.submittedHoursRowForemanTime.text = "--"
            } else {
                if(containsUnsent) {
                    holder.binding.submittedHoursRowEmployeeTime.setText(R.string.not_sent)
                }else {
                    val displayedHours = SubmittedHoursActivity.enteredHoursFormat.format(empWorkingHours.combined()) + "h"
                    holder.binding.submittedHoursRowEmployeeTime.text = displayedHours
                }
            }

            //set the 'details' text view
            if (foremanHoursForCurrentDate.isEmpty()) {
                holder.binding.submittedHoursRowForemanTime.text = "--"
            } else {
                val displayedHours = SubmittedHoursActivity.enteredHoursFormat.format(foremanHours.combined()) + "h"
                holder.binding.submittedHoursRowForemanTime.text = displayedHours
            }

            // Holds the first time card of the day that needs a signature, or null; the icon
            // appears only when such a card exists and the workflow is enabled.
            val isSignatureRequired = container?.getTimeCardsForDate(currentDate)?.firstOrNull { timeCard ->
                timeCard.needsSignature
            }
            if(isSignatureRequired != null && signatureWorkflowEnabled) {
                holder.binding.signatureRequiredIcon.visibility = View.VISIBLE
            }else {
                holder.binding.signatureRequiredIcon.visibility = View.GONE
            }

            //If there are timecardentries for the day, show an 'arrow' and enable the 'show dialog' on click
            val shouldShowTimeCardEntries = !workingHourEntriesForCurrentDate.isEmpty() || !foremanHoursForCurrentDate.isEmpty()
            // INVISIBLE keeps the arrow's space so rows stay aligned, and allowDailyDialog mirrors
            // it so a tap on a day with no data does nothing.
            holder.binding.submittedHoursRowGoIcon.visibility = if (shouldShowTimeCardEntries) View.VISIBLE else View.INVISIBLE
            holder.allowDailyDialog = shouldShowTimeCardEntries
        }
    }

    /**
     * swapDate sets both dates together, so the list is either empty or a full week of
     * DAYS_PER_WEEK rows.
     */
    override fun getItemCount(): Int {
        if (startDate == null) {
            return 0
        }else if (endDate == null) {
            return 0
        }else {
            return SubmittedHoursViewModel.DAYS_PER_WEEK
        }
    }
}
