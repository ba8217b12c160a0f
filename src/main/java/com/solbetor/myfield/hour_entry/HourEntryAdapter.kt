/*
 * Shows one hours card per JobForemanMapping in the current HourEntryContainer, followed by a
 * single trailing add card. swapContainer and setEditable replace the adapter's state and redraw
 * the whole list, so both must run on the main thread. Hours view holders receive the container,
 * their mapping, the edit flag and the Listener. Until a container arrives, the list is empty,
 * with not even an add card.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.entities.DailyMeterReading
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.databinding.ItemAddHoursCardBinding
import com.solbetor.myfield.databinding.ItemHourEntryBinding
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.hour_entry.loader.JobForemanMapping
import com.solbetor.myfield.prefs.ResourceListDisplaySetting

class HourEntryAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val resourceListDisplaySetting: ResourceListDisplaySetting,
    private val requireClockIn: Boolean,
    private val hideClockInEditHours: Boolean,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Null means no data yet, and getItemCount then reports zero rows.
     */
    private var hourEntryContainer: HourEntryContainer? = null
    private var editable = true

    fun swapContainer(container: HourEntryContainer?) {
        hourEntryContainer = container
        notifyDataSetChanged()
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids are on, so every position needs an id; for example, with 3 mappings, positions 0
     * to 2 get their mapping's hashCode and position 3 gets VIEW_HOLDER_ID_ADD_CARD.
     */
    override fun getItemId(position: Int): Long {
        val numEntries = hourEntryContainer?.mappingList?.size ?: 0
        return if (position >= numEntries) {
            // Add card
            VIEW_HOLDER_ID_ADD_CARD
        } else {
            // Hours card
            val entry = hourEntryContainer?.mappingList?.get(position)
            entry?.hashCode()?.toLong() ?: -1L
        }
    }

    override fun getItemViewType(position: Int): Int {
        val numEntries = hourEntryContainer?.mappingList?.size ?: 0
        // Only the position just past the last mapping is the add card; with 2 mappings, position
        // 2 is the add card and positions 0 and 1 are hours cards.
        return if (position == numEntries) VIEW_TYPE_ADD_CARD else VIEW_TYPE_HOURS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ADD_CARD) {
            val binding = ItemAddHoursCardBinding.inflate(inflater, parent, false)
            HourEntryAddCard(context, binding, requireClockIn, hideClockInEditHours)
        } else {
            val binding = ItemHourEntryBinding.inflate(inflater, parent, false)
            HourEntryViewHolder(
                context,
                fragmentManager,
                binding,
                resourceListDisplaySetting,
                requireClockIn,
                listener,
                hideClockInEditHours
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = hourEntryContainer?.mappingList ?: emptyList<JobForemanMapping>()
        val numEntries = list.size

        if (position >= numEntries) {
            // A holder of the wrong type is left unbound instead of throwing on the cast.
            val addHourEntryViewHolder = holder as? HourEntryAddCard ?: return
            addHourEntryViewHolder.setEditable(editable)
        } else {
            val hourEntryViewHolder = holder as? HourEntryViewHolder ?: return
            val mapping = list[position]
            // The !! cannot fail here, because position < numEntries means the list is non-empty,
            // so the container was non-null when the list was read.
            hourEntryViewHolder.bindHourEntry(hourEntryContainer!!, mapping, editable)
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the add card; 2 mappings give 3 rows, and a null container gives 0.
        return hourEntryContainer?.mappingList?.size?.plus(1) ?: 0
    }

    /**
     * Implemented by the host and passed to each HourEntryViewHolder so that meter edits made in a
     * card reach it.
     */
    interface Listener {
        fun updateEquipmentMeters(
            equipment: Equipment,
            entry: DailyMeterReading?,
            newOdometer: Double?,
            newHourMeter: Double?
        )
    }

    companion object {
        const val VIEW_TYPE_ADD_CARD = 1
        const val VIEW_TYPE_HOURS = 2
        /**
         * Negative so that it differs from the ids of mappings whose hashCode is non-negative.
         */
        const val VIEW_HOLDER_ID_ADD_CARD = -10L
    }
}
