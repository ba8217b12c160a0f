package com.solbetor.myfield.clock_in

import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.databinding.ItemClockEventBinding

/**
 * One row of the clock-in timeline. ClockInAdapter fills its views on bind.
 */
class ClockInViewHolder(val binding: ItemClockEventBinding) : RecyclerView.ViewHolder(binding.root)
