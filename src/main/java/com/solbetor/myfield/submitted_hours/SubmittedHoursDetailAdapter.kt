/*
 * Feeds a RecyclerView with a flat list of RecyclerItem rows for a submitted-hours detail screen.
 * The rows make two collapsible hours sections, entered hours and foreman hours, each broken down
 * by foreman, cost code and equipment, plus a collapsible timeline of clock events.
 * getItemViewType returns each item's ViewType ordinal, and onCreateViewHolder maps pairs of those
 * ordinals to six holder classes, whose bind methods cast or branch on the item subclass. Arrow
 * clicks only report the clicked row's keys to Listener, and the row's collapsed state is only
 * read from the items. When a new list arrives, DIFF_UTIL matches rows by uniqueId and turns a
 * flip of isCollapsed into a Bundle payload, so the partial onBindViewHolder redraws just the
 * arrow instead of rebinding the row.
 */
package com.solbetor.myfield.submitted_hours

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.PayClass
import com.solbetor.myfield.databinding.ItemClockEventBinding
import com.solbetor.myfield.databinding.ItemDetailCostCodeBinding
import com.solbetor.myfield.databinding.ItemDetailEquipmentHoursBinding
import com.solbetor.myfield.databinding.ItemDetailForemanSubheaderBinding
import com.solbetor.myfield.databinding.ItemDetailHoursHeaderBinding
import com.solbetor.myfield.databinding.ItemDetailTimelineHeaderBinding
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.Collapsible
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.EnteredHoursCostCodeHeader
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.EnteredHoursEquipment
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.EnteredHoursForemanHeader
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.ForemanHoursCostCodeHeader
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.ForemanHoursEquipment
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.ForemanHoursForemanHeader
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.HoursHeader
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.TimelineEvent
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailAdapter.RecyclerItem.TimelineHeader
import org.joda.time.DateTime
import org.joda.time.LocalDate

class SubmittedHoursDetailAdapter(
    private val context: Context,
    private val displaySetting: ResourceListDisplaySetting,
    private val listener: Listener
) : ListAdapter<SubmittedHoursDetailAdapter.RecyclerItem, SubmittedHoursDetailAdapter.BaseViewHolder>(SubmittedHoursDetailAdapter.RecyclerItem.DIFF_UTIL) {

    /**
     * Callbacks fired by the arrow buttons. Each one receives the keys that identify the clicked
     * row. For entered-hours rows those keys are nullable, because the foreman or cost code there
     * may be unassigned.
     */
    interface Listener {
        fun toggleEnteredHoursCollapsed()
        fun toggleEnteredHoursForemanCollapsed(foremanGuid: String?)
        fun toggleEnteredHoursCostCodeCollapsed(foremanGuid: String?, costCodeGuid: String?)

        fun toggleForemanHoursCollapsed()
        fun toggleForemanHoursForemanCollapsed(foremanGuid: String)
        fun toggleForemanHoursCostCodeCollapsed(foremanGuid: String, payClassGuid: String, costCodeGuid: String)

        fun toggleTimelineCollapsed()
    }

    /**
     * COLLAPSE_STATE_CHANGED is the Boolean key that DIFF_UTIL puts in its change payload and that
     * the partial onBindViewHolder reads back.
     */
    companion object {
        const val COLLAPSE_STATE_CHANGED = "collapse_state_changed"
        const val QUESTION_VIEW_DATA_CHANGED = "question_view_data_changed"
    }

    /**
     * Binds both top-level hours headers from one layout. The row's viewType decides which
     * Listener toggle the arrow fires.
     */
    class HoursHeaderViewHolder(
        override val context: Context,
        private val listener: Listener,
        override val binding: ItemDetailHoursHeaderBinding
    ) : CollapsibleViewHolder(binding, context) {

        /**
         * Also called from the partial onBindViewHolder, so a collapse flip only swaps the arrow
         * image and leaves the rest of the header as it is.
         */
        override fun setArrowDrawable(recyclerItem: Collapsible) {
            binding.arrow.setImageDrawable(getArrowDrawableRes(recyclerItem.isCollapsed))
        }

        override fun bind(recyclerItem: RecyclerItem) {
            val hoursHeader = recyclerItem as HoursHeader

            // Only the two header view types are valid here. Any other viewType throws, because no
            // toggle exists for it.
            when (hoursHeader.viewType) {
                ViewType.ENTERED_HOURS_HEADER -> {
                    binding.arrow.setOnClickListener { listener.toggleEnteredHoursCollapsed() }
                }
                ViewType.FOREMAN_HOURS_HEADER -> {
                    binding.arrow.setOnClickListener { listener.toggleForemanHoursCollapsed() }
                }
                else -> {
                    throw IllegalStateException("HoursHeader recycler item created with invalid ViewType: ${hoursHeader.viewType.name}")
                }
            }

            binding.hours.text = hoursHeader.displayString
            binding.label.text = context.getString(hoursHeader.labelStringRes)
            setArrowDrawable(hoursHeader)
            binding.icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    hoursHeader.iconDrawableRes
                )
            )
        }
    }

    /**
     * Binds the per-foreman subheader in both sections. An entered-hours foreman may be null,
     * while a foreman-hours foreman never is.
     */
    class ForemanSubHeaderViewHolder(
        override val context: Context,
        private val displaySetting: ResourceListDisplaySetting,
        private val listener: Listener,
        override val binding: ItemDetailForemanSubheaderBinding
    ) : CollapsibleViewHolder(binding, context) {

        override fun setArrowDrawable(recyclerItem: Collapsible) {
            binding.arrow.setImageDrawable(getArrowDrawableRes(recyclerItem.isCollapsed))
        }

        /**
         * One holder class serves both subheader view types, so the item subclass picks the
         * binding path. Any other item passed in fails fast.
         */
        override fun bind(recyclerItem: RecyclerItem) {
            when (recyclerItem) {
                is EnteredHoursForemanHeader -> {
                    bindEnteredHoursForemanHeader(recyclerItem)
                }
                is ForemanHoursForemanHeader -> {
                    bindForemanHoursForemanHeader(recyclerItem)
                }
                else -> {
                    throw IllegalStateException("ForemanSubheaderViewHolder bound with invalid recycler item")
                }
            }
        }

        private fun bindEnteredHoursForemanHeader(recyclerItem: EnteredHoursForemanHeader) {
            val foremanDisplayInfo = recyclerItem.foreman?.getDisplayInfo(displaySetting)
            // Secondary info is set back to VISIBLE in this branch because a recycled holder may
            // still have it GONE from an earlier unassigned row.
            if (foremanDisplayInfo != null) {
                binding.secondaryInfo.visibility = View.VISIBLE
                binding.primaryInfo.text = foremanDisplayInfo.primary
                binding.secondaryInfo.text = foremanDisplayInfo.secondary
            } else {
                binding.primaryInfo.text = context.getString(R.string.unassigned)
                binding.secondaryInfo.visibility = View.GONE
            }

            binding.hours.text = recyclerItem.hours.durationString(context)
            // A null foreman sends null as the key, so every unassigned foreman row toggles under
            // the same key.
            binding.arrow.setOnClickListener { listener.toggleEnteredHoursForemanCollapsed(recyclerItem.foreman?.masterGuid) }
            setArrowDrawable(recyclerItem)
        }

        private fun bindForemanHoursForemanHeader(recyclerItem: ForemanHoursForemanHeader) {
            val foremanDisplayInfo = recyclerItem.foreman.getDisplayInfo(displaySetting)
            binding.primaryInfo.text = foremanDisplayInfo.primary
            binding.secondaryInfo.text = foremanDisplayInfo.secondary
            // With zeroOtHours set, only regular hours are shown. Otherwise the regular, overtime
            // and double-overtime values all fill the OT string resource, each as its decimal
            // string.
            if (recyclerItem.zeroOtHours) {
                binding.hours.text = context.getString(
                    R.string.submitted_hours_hours_string,
                    recyclerItem.regHours.decimalString()
                )
            } else {
                binding.hours.text = context.getString(
                    R.string.submitted_hours_ot_hours_string,
                    recyclerItem.regHours.decimalString(),
                    recyclerItem.otHours.decimalString(),
                    recyclerItem.dotHours.decimalString()
                )
            }
            binding.arrow.setOnClickListener { listener.toggleForemanHoursForemanCollapsed(recyclerItem.foreman.masterGuid) }
            setArrowDrawable(recyclerItem)
        }
    }

    /**
     * Binds cost-code rows for both sections. Only the foreman-hours variant shows a pay class,
     * because its rows are keyed by foreman, pay class and cost code together.
     */
    class CostCodeHoursViewHolder(
        override val context: Context,
        private val displaySetting: ResourceListDisplaySetting,
        private val listener: Listener,
        override val binding: ItemDetailCostCodeBinding
    ) : CollapsibleViewHolder(binding, context) {

        override fun setArrowDrawable(recyclerItem: Collapsible) {
            binding.arrow.setImageDrawable(getArrowDrawableRes(recyclerItem.isCollapsed))
        }

        override fun bind(recyclerItem: RecyclerItem) {
            when (recyclerItem) {
                is EnteredHoursCostCodeHeader -> {
                    bindEnteredHoursCostCode(recyclerItem)
                }
                is ForemanHoursCostCodeHeader -> {
                    bindForemanHoursCostCode(recyclerItem)
                }
                else -> {
                    throw IllegalStateException("CostCodeHoursViewHolder bound with invalid recycler item")
                }
            }
        }

        /**
         * A null cost code shows the unassigned label and hides the secondary line. The pay class
         * line is always hidden for entered hours.
         */
        private fun bindEnteredHoursCostCode(recyclerItem: EnteredHoursCostCodeHeader) {
            val costCodeDisplayInfo = recyclerItem.costCode?.getDisplayInfo(displaySetting)
            if (costCodeDisplayInfo != null) {
                binding.secondaryInfo.visibility = View.VISIBLE
                binding.primaryInfo.text = costCodeDisplayInfo.primary
                binding.secondaryInfo.text = costCodeDisplayInfo.secondary
            } else {
                binding.primaryInfo.text = context.getString(R.string.unassigned)
                binding.secondaryInfo.visibility = View.GONE
            }
            binding.payClassInfo.visibility = View.GONE
            binding.hours.text = recyclerItem.hours.durationString(context)
            // The cost code guid is null for an unassigned row, and it is passed on with the
            // foreman guid so the listener can find the matching row.
            binding.arrow.setOnClickListener {
                listener.toggleEnteredHoursCostCodeCollapsed(recyclerItem.foremanGuid, recyclerItem.costCode?.guid)
            }
            setArrowDrawable(recyclerItem)
        }

        /**
         * The pay class takes only its primary display text. The hours follow the same
         * zero-overtime rule as the foreman subheader.
         */
        private fun bindForemanHoursCostCode(recyclerItem: ForemanHoursCostCodeHeader) {
            val costCodeDisplayInfo = recyclerItem.costCode.getDisplayInfo(displaySetting)
            binding.primaryInfo.text = costCodeDisplayInfo.primary
            binding.secondaryInfo.text = costCodeDisplayInfo.secondary
            val payClassDisplayInfo = recyclerItem.payClass.getDisplayInfo(displaySetting)
            binding.payClassInfo.text = payClassDisplayInfo.primary

            if (recyclerItem.zeroOtHours) {
                binding.hours.text = context.getString(
                    R.string.submitted_hours_hours_string,
                    recyclerItem.regHours.decimalString()
                )
            } else {
                binding.hours.text = context.getString(
                    R.string.submitted_hours_ot_hours_string,
                    recyclerItem.regHours.decimalString(),
                    recyclerItem.otHours.decimalString(),
                    recyclerItem.dotHours.decimalString()
                )
            }
            // The toggle key has three parts, matching the foremanGuid, payClass.guid and
            // costCode.guid that make up this row's uniqueId.
            binding.arrow.setOnClickListener {
                listener.toggleForemanHoursCostCodeCollapsed(recyclerItem.foremanGuid, recyclerItem.payClass.guid, recyclerItem.costCode.guid)
            }
            setArrowDrawable(recyclerItem)
        }
    }

    /**
     * Equipment rows are leaves: they are not collapsible and have no arrow, so this holder takes
     * no Listener and extends BaseViewHolder directly.
     */
    class EquipmentHoursViewHolder(
        private val context: Context,
        private val displaySetting: ResourceListDisplaySetting,
        override val binding: ItemDetailEquipmentHoursBinding
    ) : BaseViewHolder(binding) {

        override fun bind(recyclerItem: RecyclerItem) {
            when (recyclerItem) {
                is EnteredHoursEquipment -> {
                    bindEnteredHoursEquipment(recyclerItem)
                }
                is ForemanHoursEquipment -> {
                    bindForemanHoursEquipment(recyclerItem)
                }
                else -> {
                    throw IllegalStateException("EquipmentHoursViewHolder bound with invalid recycler item")
                }
            }
        }

        /**
         * A null equipment shows the unassigned label and hides the secondary line. A non-null one
         * makes the secondary line visible again, since holders are recycled.
         */
        private fun bindEnteredHoursEquipment(recyclerItem: EnteredHoursEquipment) {
            binding.hours.text = recyclerItem.hours.durationString(context)
            val equipmentDisplayInfo = recyclerItem.equipment?.getDisplayInfo(displaySetting)
            if (equipmentDisplayInfo != null) {
                binding.primaryInfo.text = equipmentDisplayInfo.primary
                binding.secondaryInfo.text = equipmentDisplayInfo.secondary
                binding.secondaryInfo.visibility = View.VISIBLE
            } else {
                binding.primaryInfo.text = context.getString(R.string.unassigned)
                binding.secondaryInfo.visibility = View.GONE
            }
        }

        /**
         * The hours text uses the same regular-versus-overtime choice as the foreman and cost-code
         * rows, based on zeroOtHours.
         */
        private fun bindForemanHoursEquipment(recyclerItem: ForemanHoursEquipment) {
            val equipmentDisplayInfo = recyclerItem.equipment.getDisplayInfo(displaySetting)
            binding.primaryInfo.text = equipmentDisplayInfo.primary
            binding.secondaryInfo.text = equipmentDisplayInfo.secondary
            binding.secondaryInfo.visibility = View.VISIBLE
            if (recyclerItem.zeroOtHours) {
                binding.hours.text = context.getString(
                    R.string.submitted_hours_hours_string,
                    recyclerItem.regHours.decimalString()
                )
            } else {
                binding.hours.text = context.getString(
                    R.string.submitted_hours_ot_hours_string,
                    recyclerItem.regHours.decimalString(),
                    recyclerItem.otHours.decimalString(),
                    recyclerItem.dotHours.decimalString()
                )
            }
        }
    }

    /**
     * Draws one node of the clock-event timeline: a badge, a label, a time and a vertical
     * connector down to the next node.
     */
    class TimelineEventViewHolder(
        private val context: Context,
        override val binding: ItemClockEventBinding
    ) : BaseViewHolder(binding) {

        override fun bind(recyclerItem: RecyclerItem) {
            val timelineEvent = recyclerItem as TimelineEvent

            // There are three cases. A null event is a placeholder row that shows only a plain
            // badge. A last event is the closing node with no connector. Any other event gets a
            // connector scaled to the time until the next event.
            if (timelineEvent.event != null) {
                binding.clockEventLabel.visibility = View.VISIBLE
                binding.clockEventDateTime.visibility = View.VISIBLE
                if (!timelineEvent.isLastEvent) {
                    val eventType = timelineEvent.event.eventType
                    val eventTime = timelineEvent.event.eventTime

                    // connector_height is the drawn length of one hour, and every connector length
                    // below is a multiple of it.
                    val hourHeight = context.resources.getDimension(R.dimen.connector_height)
                    // The new params start from the connector's current size, and the centering
                    // rule is set explicitly because these params replace the existing ones at the
                    // end of this branch.
                    val connectorLayoutParams =
                        RelativeLayout.LayoutParams(binding.clockEventVerticalConnector.layoutParams)
                    connectorLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

                    // A clock-out connector is 1.5 units tall, and it is made INVISIBLE further
                    // down, so it only keeps a gap below the badge.
                    if (eventType == EventType.CLOCK_OUT) {
                        connectorLayoutParams.height = (hourHeight * 1.5).toInt()
                        // Clock Out events just have a very short connector going down from event badge
                    } else {
                        // The rest of the events have the drawn distance be relative to the time between the event and
                        // the next one
                        val nextEventTime =
                            timelineEvent.nextEventTime ?: System.currentTimeMillis()
                        // Elapsed time is measured against the next event, or against the current
                        // time when there is none. For example, an event at 8:00 followed by one
                        // at 10:30 gives 2.5 hours, then (2.5 + 1.5) × connector_height = 4 units.
                        val timeSpanInHours =
                            (nextEventTime - eventTime).toDouble() / HcssDuration.MILLIS_PER_HOUR
                        // We add 1.5 to the number of hours because each event we draw still needs to display the
                        // dot representing the event
                        val length = (timeSpanInHours + 1.5) * hourHeight

                        connectorLayoutParams.height = length.toInt()
                    }

                    // A start-break event gets a yellow badge and a yellow connector. Every other
                    // event type uses the primary color.
                    @DrawableRes val eventBadgeDrawableRes =
                        if (eventType == EventType.START_BREAK) R.drawable.circle_small_yellow_solid
                        else R.drawable.circle_small_solid
                    @ColorRes val connectorColorRes =
                        if (eventType == EventType.START_BREAK) R.color.colorAccentYellow
                        else R.color.colorPrimary
                    binding.clockEventBadge.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            eventBadgeDrawableRes
                        )
                    )
                    binding.clockEventVerticalConnector.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            connectorColorRes
                        )
                    )
                    // INVISIBLE, unlike GONE, keeps the 1.5-unit height in the layout while hiding
                    // the line.
                    binding.clockEventVerticalConnector.visibility =
                        if (eventType == EventType.CLOCK_OUT) View.INVISIBLE else View.VISIBLE
                    val eventDateTime = DateTime(eventTime)
                    // The date is shown only when the event falls on a different local day than
                    // today. Events from today show just the time.
                    val dateTimeString = if (eventDateTime.toLocalDate() != LocalDate.now()) {
                        eventDateTime.toString("M/dd/yyyy, h:mm a")
                    } else {
                        eventDateTime.toString("h:mm a")
                    }
                    binding.clockEventDateTime.text = dateTimeString
                    when (eventType) {
                        EventType.CLOCK_IN -> {
                            binding.clockEventLabel.setText(R.string.clocked_in)
                        }
                        EventType.CLOCK_OUT -> {
                            binding.clockEventLabel.setText(R.string.clocked_out)
                        }
                        EventType.START_BREAK -> {
                            binding.clockEventLabel.setText(R.string.at_lunch)
                        }
                        EventType.END_BREAK -> {
                            binding.clockEventLabel.setText(R.string.returned_from_lunch)
                        }
                    }
                    // The params are applied last, after the height and the centering rule are
                    // final.
                    binding.clockEventVerticalConnector.layoutParams = connectorLayoutParams
                } else {
                    // The last node has no connector and a plain circle badge. Its date text is
                    // cleared, so no time from a recycled row stays on screen.
                    binding.clockEventVerticalConnector.visibility = View.GONE
                    binding.clockEventBadge.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.circle_background
                        )
                    )
                    // If it's the last event and there is at least one other event in the list, then there is no
                    // text message and we just show the current time.
                    if (timelineEvent.areOtherEvents) {
                        binding.clockEventLabel.text = ""
                    } else {
                        // If it's first event (I.E. There are no other events in the list at all)
                        binding.clockEventLabel.setText(R.string.nothing_recorded_yet)
                    }
                    binding.clockEventDateTime.text = ""
                }
            } else {
                // If it is a dummy TimelineEvent (which is represented by a null event)
                binding.clockEventLabel.visibility = View.GONE
                binding.clockEventDateTime.visibility = View.GONE
                binding.clockEventBadge.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.circle_background
                    )
                )
                binding.clockEventVerticalConnector.visibility = View.GONE
            }
        }
    }

    /**
     * The timeline header toggles between its view and hide labels, and it shows the timer only
     * while it is expanded.
     */
    class TimelineHeaderViewHolder(
        override val context: Context,
        private val listener: Listener,
        override val binding: ItemDetailTimelineHeaderBinding
    ) : CollapsibleViewHolder(binding, context) {

        /**
         * Unlike the other collapsible holders, this one also switches the label text and the
         * timer visibility. As a result, a payload-only update redraws the whole collapsed or
         * expanded look of the header.
         */
        override fun setArrowDrawable(recyclerItem: Collapsible) {
            binding.arrow.setImageDrawable(getArrowDrawableRes(recyclerItem.isCollapsed))
            binding.headerLabel.text = if (recyclerItem.isCollapsed) {
                context.getString(R.string.view_timeline)
            } else {
                context.getString(R.string.hide_timeline)
            }
            if (recyclerItem.isCollapsed) {
                binding.timerIcon.visibility = View.GONE
                binding.timerLabel.visibility = View.GONE
            } else {
                binding.timerIcon.visibility = View.VISIBLE
                binding.timerLabel.visibility = View.VISIBLE
            }
        }

        override fun bind(recyclerItem: RecyclerItem) {
            val timelineHeader = recyclerItem as TimelineHeader

            // The timer text is set even while it is hidden, so it is already current when the
            // header expands through a payload-only update.
            binding.timerLabel.text = timelineHeader.timerString
            if (timelineHeader.isCollapsed) {
                binding.headerLabel.text = context.getString(R.string.view_timeline)
                binding.timerIcon.visibility = View.GONE
                binding.timerLabel.visibility = View.GONE
            } else {
                binding.headerLabel.text = context.getString(R.string.hide_timeline)
                binding.timerIcon.visibility = View.VISIBLE
                binding.timerLabel.visibility = View.VISIBLE
            }
            binding.arrow.setOnClickListener { listener.toggleTimelineCollapsed() }

            setArrowDrawable(timelineHeader)
        }
    }

    /**
     * Each branch pairs the two view types that share a layout. The binding is inflated with
     * attachToRoot false because RecyclerView attaches the view itself. A ViewType that has no
     * branch here throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            viewType == ViewType.ENTERED_HOURS_HEADER.ordinal || viewType == ViewType.FOREMAN_HOURS_HEADER.ordinal -> {
                val binding = ItemDetailHoursHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                HoursHeaderViewHolder(context, listener, binding)
            }
            viewType == ViewType.FOREMAN_HOURS_FOREMAN_SUBHEADER.ordinal || viewType == ViewType.ENTERED_HOURS_FOREMAN_SUBHEADER.ordinal -> {
                val binding = ItemDetailForemanSubheaderBinding.inflate(LayoutInflater.from(context), parent, false)
                ForemanSubHeaderViewHolder(context, displaySetting, listener, binding)
            }
            viewType == ViewType.ENTERED_HOURS_COST_CODE.ordinal || viewType == ViewType.FOREMAN_HOURS_COST_CODE.ordinal -> {
                val binding = ItemDetailCostCodeBinding.inflate(LayoutInflater.from(context), parent, false)
                CostCodeHoursViewHolder(context, displaySetting, listener, binding)
            }
            viewType == ViewType.ENTERED_HOURS_EQUIPMENT.ordinal || viewType == ViewType.FOREMAN_HOURS_EQUIPMENT.ordinal -> {
                val binding = ItemDetailEquipmentHoursBinding.inflate(LayoutInflater.from(context), parent, false)
                EquipmentHoursViewHolder(context, displaySetting, binding)
            }
            viewType == ViewType.TIMELINE_EVENT.ordinal -> {
                val binding = ItemClockEventBinding.inflate(LayoutInflater.from(context), parent, false)
                TimelineEventViewHolder(context, binding)
            }
            viewType == ViewType.TIMELINE_HEADER.ordinal -> {
                val binding = ItemDetailTimelineHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                TimelineHeaderViewHolder(context, listener, binding)
            }
            else -> throw IllegalStateException("Recycler Item Created with Invalid View Type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Payloads reach this method only when DIFF_UTIL's getChangePayload returned a Bundle, or when
     * a caller passes one in.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Equipment and timeline-event rows are excluded because the casts below to
        // CollapsibleViewHolder and Collapsible would fail for them, so they always fall through
        // to a full bind.
        if (payloads.isNotEmpty() &&
            currentList[position] !is EnteredHoursEquipment &&
            currentList[position] !is ForemanHoursEquipment &&
            currentList[position] !is TimelineEvent) {
            // Only the first payload is read. A Bundle without the flag leaves the row untouched,
            // with no full rebind.
            val bundle = payloads[0] as Bundle
            if (bundle.getBoolean(COLLAPSE_STATE_CHANGED)) {
                (holder as CollapsibleViewHolder).setArrowDrawable(currentList[position] as Collapsible)
            }
        } else {
            // With no payload, RecyclerView's default calls the two-argument onBindViewHolder,
            // which runs the holder's full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The count and the view types both read currentList, the list that ListAdapter last committed
     * after diffing.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * The ordinal serves as the integer view type, and onCreateViewHolder compares against the
     * same ordinals.
     */
    override fun getItemViewType(position: Int) = currentList[position].viewType.ordinal

    /**
     * binding is protected open so each holder can override it with its concrete generated binding
     * type and reach its views without casting.
     */
    abstract class BaseViewHolder(protected open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(recyclerItem: RecyclerItem)
    }

    /**
     * Base class for holders whose rows carry isCollapsed. setArrowDrawable is the single hook
     * that the payload path calls.
     */
    abstract class CollapsibleViewHolder(
        override val binding: ViewBinding,
        protected open val context: Context
    ) : BaseViewHolder(binding) {

        /**
         * This returns the Drawable itself, not a resource id. A collapsed row gets the up arrow,
         * and an expanded row gets the down arrow.
         */
        protected fun getArrowDrawableRes(isCollapsed: Boolean) = AppCompatResources.getDrawable(
            context, if (isCollapsed) R.drawable.ic_arrow_up_black_32dp
            else R.drawable.ic_arrow_down_black_32dp)

        abstract fun setArrowDrawable(recyclerItem: Collapsible)
    }

    /**
     * Entries come in entered/foreman pairs that share a holder class and layout. Their ordinals
     * are the adapter's view-type integers.
     */
    enum class ViewType {
        ENTERED_HOURS_HEADER, FOREMAN_HOURS_HEADER,
        ENTERED_HOURS_FOREMAN_SUBHEADER, FOREMAN_HOURS_FOREMAN_SUBHEADER,
        ENTERED_HOURS_COST_CODE, FOREMAN_HOURS_COST_CODE,
        ENTERED_HOURS_EQUIPMENT, FOREMAN_HOURS_EQUIPMENT,
        TIMELINE_EVENT, TIMELINE_HEADER
    }

    /**
     * uniqueId is read only by DIFF_UTIL, as the row's identity across list updates. viewType is
     * open so each data class can re-declare it in its constructor, which makes it part of that
     * class's generated equals.
     */
    sealed class RecyclerItem(private val uniqueId: String, open val viewType: ViewType) {

        companion object {
            val DIFF_UTIL = object : DiffUtil.ItemCallback<RecyclerItem>() {
                override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
                    // Two rows count as the same row when their ids match, even if other fields
                    // differ. That lets a header keep its holder while its isCollapsed or hours
                    // change.
                    return oldItem.uniqueId == newItem.uniqueId
                }
                override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
                    // This compares with data-class equality, so any change to a constructor
                    // property, including isCollapsed, marks the row as changed.
                    return oldItem == newItem
                }

                // Called only for rows that are the same item with different contents. If both
                // rows are the same collapsible class and differ in isCollapsed, this returns the
                // flag Bundle. For example, an ENTERED_HOURS_HEADER going from expanded to
                // collapsed updates only the arrow. Any other change returns null, which causes a
                // full rebind.
                override fun getChangePayload(oldItem: RecyclerItem, newItem: RecyclerItem): Any? {
                    if ((oldItem is HoursHeader && newItem is HoursHeader && oldItem.isCollapsed != newItem.isCollapsed) ||
                        (oldItem is EnteredHoursForemanHeader && newItem is EnteredHoursForemanHeader && oldItem.isCollapsed != newItem.isCollapsed) ||
                        (oldItem is EnteredHoursCostCodeHeader && newItem is EnteredHoursCostCodeHeader && oldItem.isCollapsed != newItem.isCollapsed) ||
                        (oldItem is ForemanHoursForemanHeader && newItem is ForemanHoursForemanHeader && oldItem.isCollapsed != newItem.isCollapsed) ||
                        (oldItem is ForemanHoursCostCodeHeader && newItem is ForemanHoursCostCodeHeader && oldItem.isCollapsed != newItem.isCollapsed) ||
                        (oldItem is TimelineHeader && newItem is TimelineHeader && oldItem.isCollapsed != newItem.isCollapsed)) {
                        val bundle = Bundle()
                        bundle.putBoolean(COLLAPSE_STATE_CHANGED, true)
                        return bundle
                    }
                    return null
                }
            }
        }

        /**
         * Rows that can be expanded or collapsed. isCollapsed is open so each data subclass
         * re-declares it, which puts it into its equals.
         */
        sealed class Collapsible(uniqueId: String, viewType: ViewType, open val isCollapsed: Boolean)
            : RecyclerItem(uniqueId, viewType)

        /**
         * The id is just the view type name, so the list holds at most one header per section.
         */
        data class HoursHeader(
            val displayString: String,
            @StringRes
            val labelStringRes: Int,
            @DrawableRes
            val iconDrawableRes: Int,
            val zeroOtHours: Boolean?,
            override val isCollapsed: Boolean,
            override val viewType: ViewType
        ) : Collapsible(viewType.name, viewType, isCollapsed)

        /**
         * The id joins the view type name and the foreman's masterGuid without a separator.
         */
        data class ForemanHoursForemanHeader(
            val foreman: Employee,
            val zeroOtHours: Boolean,
            override val isCollapsed: Boolean,
            val regHours: HcssDuration,
            val otHours: HcssDuration,
            val dotHours: HcssDuration,
            override val viewType: ViewType
        ) : Collapsible(viewType.name + foreman.masterGuid, viewType, isCollapsed)

        /**
         * With a null foreman, the string concatenation writes "null" into the id, so all
         * unassigned foreman rows share one id.
         */
        data class EnteredHoursForemanHeader(
            val foreman: Employee?,
            override val isCollapsed: Boolean,
            val hours: HcssDuration,
            override val viewType: ViewType
        ) : Collapsible(viewType.name + "-" + foreman?.masterGuid, viewType, isCollapsed)

        /**
         * The id combines foreman, pay class and cost code, so the same cost code under two pay
         * classes gives two separate rows.
         */
        data class ForemanHoursCostCodeHeader(
            val foremanGuid: String,
            val payClass: PayClass,
            val zeroOtHours: Boolean,
            override val isCollapsed: Boolean,
            val regHours: HcssDuration,
            val otHours: HcssDuration,
            val dotHours: HcssDuration,
            val costCode: CostCode,
            override val viewType: ViewType
        ) : Collapsible(viewType.name + "-" + foremanGuid + "-" + payClass.guid + "-" + costCode.guid, viewType, isCollapsed)

        /**
         * A null foremanGuid or cost code becomes the text "null" in the id, in the same way as
         * the entered-hours foreman header.
         */
        data class EnteredHoursCostCodeHeader(
            val foremanGuid: String?,
            val costCode: CostCode?,
            override val isCollapsed: Boolean,
            val hours: HcssDuration,
            override val viewType: ViewType
        ) : Collapsible(viewType.name + "-" + foremanGuid + "-" + costCode?.guid, viewType, isCollapsed)

        /**
         * The id uses the time card cell id and the equipment id, and it holds no collapsed state.
         */
        data class ForemanHoursEquipment(
            val equipment: Equipment,
            val timeCardEmployeeCellId: Long,
            val zeroOtHours: Boolean,
            val regHours: HcssDuration,
            val otHours: HcssDuration,
            val dotHours: HcssDuration,
            override val viewType: ViewType
        ) : RecyclerItem(viewType.name + "-" + timeCardEmployeeCellId + "-" + equipment.id, viewType)

        /**
         * The foreman and cost code guids place the equipment under its parent rows, and a null
         * equipment puts "null" into the id.
         */
        data class EnteredHoursEquipment(
            val equipment: Equipment?,
            val foremanGuid: String?,
            val costCodeGuid: String?,
            val hours: HcssDuration,
            override val viewType: ViewType
        ) : RecyclerItem(viewType.name + "-" + foremanGuid + "-" + costCodeGuid + "-" + equipment?.id.toString(), viewType)

        /**
         * The id is the view type name, so there is only one timeline header per list.
         */
        data class TimelineHeader(
            override val isCollapsed: Boolean,
            val timerString: String,
            override val viewType: ViewType
        ) : Collapsible(viewType.name, viewType, isCollapsed)

        /**
         * The id comes from the event id, and a placeholder row with a null event gets the id
         * "null". nextEventTime sizes the connector, and null means the current time is used.
         * isLastEvent and areOtherEvents pick the last-node text.
         */
        data class TimelineEvent(
            val event: com.solbetor.myfield.database.entities.TimelineEvent?,
            val nextEventTime: Long?,
            val isLastEvent: Boolean,
            val areOtherEvents: Boolean,
            override val viewType: ViewType
        ) : RecyclerItem(event?.id.toString(), viewType)
    }

}
