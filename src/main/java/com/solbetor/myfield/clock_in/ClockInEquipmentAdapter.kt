/*
 * Backs the equipment picker of ClockInEquipmentDialog with a sectioned list. When recently used
 * equipment exists, section 0 shows it and section 1 shows all equipment; otherwise a single
 * section shows all equipment. Each swap method replaces one list wholesale, sorted by its primary
 * display text for the current display setting, and redraws everything. Header rows get a section
 * title, and item rows get primary and secondary text plus a check mark when their master guid
 * equals the guid given at construction.
 */
package com.solbetor.myfield.clock_in

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

/**
 * Adapter to handle showing the list of available [Equipment]
 */
class ClockInEquipmentAdapter(
    context: Context,
    parent: ClockInEquipmentDialog,
    equipmentGuid: String?,
    resourceListDisplaySetting: ResourceListDisplaySetting
) : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    private var mEquipmentList: List<Equipment>? = null
    private var mRecentEquipmentList: List<Equipment>? = null
    private val mContext: Context
    private val mInflater: LayoutInflater
    private val mParent: ClockInEquipmentDialog
    private val mEquipmentGuid: String?
    private val mResourceListDisplaySetting: ResourceListDisplaySetting

    /**
     * Method that sets the [mEquipmentList] to the given list
     *
     * @param equipmentList The [List] of new available [Equipment]
     */
    fun swapEquipmentList(equipmentList: List<Equipment>) {
        // Each item is paired with its primary text so the display info is built once per item.
        // Sorting is stable, so items with equal names keep their input order.
        mEquipmentList = equipmentList
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map { it.second }

        // The whole list may differ after a swap, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    /**
     * Method that sets the [mRecentEquipmentList] to the given list
     *
     * @param equipmentList The [List] of recently used [Equipment]
     */
    fun swapRecentEquipmentList(equipmentList: List<Equipment>) {
        // Recent equipment is also shown alphabetically, not in the order it arrives.
        mRecentEquipmentList = equipmentList
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map { it.second }

        notifyDataSetChanged()
    }

    /**
     * Any view type other than the header type builds an equipment row, matching the constant
     * returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type of -1 marks a section header
        return if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            // Create and return the appropriate ViewHolder using the helper
            StockHeaderViewHolder.createStockViewHolder(
                mInflater, parent
            )!!
        } else {
            // Otherwise we're dealing with an Equipment item, inflate the View and return it's ViewHolder
            val binding =
                ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
            ClockInEquipmentViewHolder(mContext, mParent, binding)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        // If the holder is not a header holder, the safe cast leaves the row untouched.
        val headerHolder = holder as? StockHeaderViewHolder
        // Mirrors getSectionCount: with 3 recent items, section 0 reads as recent and section 1 as
        // all; with no recent items, the only section 0 reads as all.
        headerHolder?.setText(
            if (section == 0 && mRecentEquipmentList?.isNotEmpty() == true)
                R.string.recent_equipment
            else
                R.string.all_equipment
        )
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        section: Int,
        positionInSection: Int
    ) {
        val equipmentHolder = holder as? ClockInEquipmentViewHolder ?: return

        // Uses the same section rule as getRowsInSection so that positionInSection indexes the
        // list that was counted. If the equipment list is null, the row is skipped.
        val equipment: Equipment = if (section == 0 && mRecentEquipmentList?.isNotEmpty() == true) {
            mRecentEquipmentList!![positionInSection]
        } else {
            mEquipmentList?.get(positionInSection)
        } ?: return

        // Case-sensitive comparison; a null selected guid does not throw.
        val checked = (mEquipmentGuid.equals(equipment.masterGuid))
        val info = equipment.getDisplayInfo(mResourceListDisplaySetting)
        equipmentHolder.mBinding.itemSelectionPrimaryInfo.text = info.primary
        equipmentHolder.mBinding.itemSelectionSecondaryInfo.text = info.secondary
        // Holders are reused across rows, so the guid must be reset on every bind.
        equipmentHolder.mEquipmentGuid = equipment.masterGuid
        equipmentHolder.mBinding.itemSelectionCheck.visibility =
            if (checked) View.VISIBLE else View.GONE
    }

    override fun getSectionCount(): Int {
        // A null or empty recent list gives one section.
        return if (mRecentEquipmentList?.isNotEmpty() == true) 2 else 1
    }

    override fun getRowsInSection(section: Int): Int {
        return if (section == 0 && mRecentEquipmentList?.isNotEmpty() == true) {
            mRecentEquipmentList!!.size
        } else (mEquipmentList?.size ?: 0)
    }

    override fun getItemViewType(section: Int, positionInSection: Int): Int {
        // Every item row reports the same type, so only header rows differ.
        return 1
    }

    override fun getItemId(section: Int, positionInSection: Int): Long {
        val equip = if (section == 0 && mRecentEquipmentList?.isNotEmpty() == true) {
            mRecentEquipmentList!![positionInSection]
        } else mEquipmentList?.get(positionInSection)
        // The ID comes from the masterGuid hash; a missing item or a null guid gives -1.
        return equip?.masterGuid?.hashCode()?.toLong() ?: -1L
    }

    /**
     * Class constructor
     *
     * @param context The current context this adapter is bound to
     */
    init {
        mContext = context
        // The inflater is created once here and reused for every row.
        mInflater = LayoutInflater.from(context)
        mParent = parent
        mEquipmentGuid = equipmentGuid
        mResourceListDisplaySetting = resourceListDisplaySetting
    }
}
