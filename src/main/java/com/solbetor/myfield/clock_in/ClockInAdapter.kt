package com.solbetor.myfield.clock_in

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.databinding.ItemClockEventBinding

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Simple adapter to provide a view holder for every timeline event that has a vertical
 * connecting line showing the time between events.
 */
class ClockInAdapter(context: Context) : RecyclerView.Adapter<ClockInViewHolder>() {

    /**
     * Stays null until the first swapEvents call. getItemCount still reports one placeholder row.
     */
    private var mEvents: List<TimelineEvent>? = null
    private val mContext: Context = context
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Swap the current list of events with a latest list from the data source.
     */
    fun swapEvents(events: List<TimelineEvent>) {
        mEvents = events
        // A full rebind is needed because each row's connector height depends on the next event's
        // time.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockInViewHolder {
        val binding = ItemClockEventBinding.inflate(mInflater, parent, false)
        return ClockInViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClockInViewHolder, position: Int) {
        val verticalConnectorLayoutParams = holder.binding.clockEventVerticalConnector.layoutParams
        // A fresh copy is assigned on every bind path, so a recycled holder never keeps another
        // row's height.
        val newLayoutParams = RelativeLayout.LayoutParams(verticalConnectorLayoutParams)
        newLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Pixel height that stands for one hour of elapsed time.
        val timeSpanConstant = mContext.resources.getDimension(R.dimen.connector_height)

        // Create a vertical line that indicates the time between events.
        if (mEvents != null && position < mEvents!!.size) {

            // A clock-out gets a fixed height, but its connector is hidden further down.
            when (mEvents!![position].eventType == EventType.CLOCK_OUT) {
                true ->
                    // Show a vertical line sized relative to an event 90 minutes long.
                    newLayoutParams.height = (1.5 * timeSpanConstant).toInt()
                else -> {
                    // Show a vertical line sized relative to the time between
                    // events, plus a fixed 1.5 hours to show some structure.
                    val timeAfter = if (position == mEvents!!.size - 1) {
                        // The last event measures up to now, so its line grows on each rebind.
                        System.currentTimeMillis()
                    } else {
                        mEvents!![position + 1].eventTime
                    }
                    // For example, events at 8:00 and 10:30 give 2.5 hours, so the height is (2.5
                    // + 1.5) = 4 times connector_height.
                    val timeHeight = (timeAfter - mEvents!![position].eventTime).toDouble() / HcssDuration.MILLIS_PER_HOUR
                    newLayoutParams.height = ((timeHeight + 1.5) * timeSpanConstant).toInt()
                }
            }

            // Change icon based on type
            val icon = when (mEvents!![position].eventType == EventType.START_BREAK) {
                true ->
                    R.drawable.circle_small_yellow_solid
                else ->
                    R.drawable.circle_small_solid
            }
            holder.binding.clockEventBadge.setImageDrawable(ContextCompat.getDrawable(mContext, icon))

            // Change color based on type
            val color = when (mEvents!![position].eventType == EventType.START_BREAK) {
                true ->
                    R.color.colorAccentYellow
                else ->
                    R.color.colorPrimary
            }
            holder.binding.clockEventVerticalConnector.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    color
                )
            )

            // Hide the vertical connector after an end of day clock out is reached.
            holder.binding.clockEventVerticalConnector.visibility = when (mEvents!![position].eventType == EventType.CLOCK_OUT) {
                true ->
                    View.INVISIBLE
                else ->
                    View.VISIBLE
            }

            // Insert the date/time and label
            val time = DateTime(mEvents!![position].eventTime)
            holder.binding.clockEventDateTime.text =
                if (time.toLocalDate() != LocalDate.now()) {
                    // Events from earlier days include the date. Today's events show only the
                    // time.
                    time.toString("M/dd/yyyy, h:mm a")
                } else {
                    time.toString("h:mm a")
                }
            // Each listed type returns here. Any other type continues to the placeholder code
            // below.
            when (mEvents!![position].eventType) {
                EventType.CLOCK_IN -> {
                    holder.binding.clockEventLabel.setText(R.string.clocked_in)
                    holder.binding.clockEventVerticalConnector.layoutParams = newLayoutParams
                    return
                }
                EventType.CLOCK_OUT -> {
                    holder.binding.clockEventLabel.setText(R.string.clocked_out)
                    holder.binding.clockEventVerticalConnector.layoutParams = newLayoutParams
                    return
                }
                EventType.START_BREAK -> {
                    holder.binding.clockEventLabel.setText(R.string.at_lunch)
                    holder.binding.clockEventVerticalConnector.layoutParams = newLayoutParams
                    return
                }
                EventType.END_BREAK -> {
                    holder.binding.clockEventLabel.setText(R.string.returned_from_lunch)
                    holder.binding.clockEventVerticalConnector.layoutParams = newLayoutParams
                    return
                }
            }
        }

        // Show a label instead of an event for an in progress clock in.
        newLayoutParams.height = 0
        // Reached for the extra trailing row (position == size) or when no events have been
        // swapped in.
        holder.binding.clockEventBadge.setImageDrawable(
            ContextCompat.getDrawable(mContext, R.drawable.circle_background)
        )
        if (mEvents != null && mEvents!!.isNotEmpty()) {
            // Events exist, so leave the trailing label blank
            holder.binding.clockEventLabel.text = ""
        } else {
            holder.binding.clockEventLabel.setText(R.string.nothing_recorded_yet)
        }
        holder.binding.clockEventDateTime.text = ""
        holder.binding.clockEventVerticalConnector.layoutParams = newLayoutParams
    }

    override fun getItemCount(): Int {
        // Adjust the size to account for the badge without any timelines.
        return if (mEvents != null) {
            // Adds one row for the trailing badge, so a null or empty list still shows a single
            // row.
            mEvents!!.size + 1
        } else {
            1
        }
    }
}
