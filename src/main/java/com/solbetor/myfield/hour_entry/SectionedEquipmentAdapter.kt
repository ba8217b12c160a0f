package com.solbetor.myfield.hour_entry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

class SectionedEquipmentAdapter(
    context: Context, private val mHourEntryId: Long,
    private val mResourceListDisplaySetting: ResourceListDisplaySetting
) :
    SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    private val mContext: Context = context
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mHourEntryContainer: HourEntryContainer? = null
    private var mRecentEquipmentList: List<Equipment>? = null
    private var mEquipmentList: List<Equipment>? = null

    /**
     * Swaps in a new equipment list and notifies the adapter of the change.
     *
     * @param equipmentList List; the new list of equipment to use as the data source for the
     * adapter
     */
    fun swapEquipmentList(equipmentList: List<Equipment>) {
        // NOTE all equipment list display strings are pre-calculated and sorted to avoid
        // re-calculating them every time they're compared during sorting
        mEquipmentList =
            equipmentList.map { it to it.getDisplayInfo(mResourceListDisplaySetting).primary }
                .sortedBy { it.second }.map { it.first }
        notifyDataSetChanged()
    }

    /**
     * Swaps in a new recent equipment list and notifies the adapter of the change.
     *
     * @param equipmentList List; the new list of 'recent' equipment to use as the data source for
     * the adapter
     */
    fun swapRecentEquipmentList(equipmentList: List<Equipment>) {
        // sortedBy is stable, so equipment with equal primary strings keeps its incoming order.
        // For example, inputs [B, A(1), A(2)] come out as [A(1), A(2), B]. When this list goes
        // from empty to non-empty or back, a whole section is added or removed, and the full
        // data-set refresh covers that.
        mRecentEquipmentList =
            equipmentList.map { it to it.getDisplayInfo(mResourceListDisplaySetting).primary }
                .sortedBy { it.second }.map { it.first }
        notifyDataSetChanged()
    }

    /**
     * Swaps in a new HourEntryContainer and notifies the adapter of the change.
     *
     * @param hourEntryContainer HourEntryContainer; the new HourEntryContainer to use as the data
     * source for the adapter
     */
    fun swapHourEntryContainer(hourEntryContainer: HourEntryContainer) {
        mHourEntryContainer = hourEntryContainer
        notifyDataSetChanged()
    }

    /**
     * Retrieves the itemId for a view/position.
     *
     * @return the itemId for a view/position
     */
    override fun getItemId(section: Int, positionInSection: Int): Long {
        return if (section == 0 && mRecentEquipmentList.isNullOrEmpty().not()) {
            // Ids are the masterGuid's hashCode widened to Long. Equipment without a masterGuid
            // gets -1.
            mRecentEquipmentList?.get(positionInSection)?.masterGuid?.hashCode()?.toLong() ?: -1
        } else {
            mEquipmentList?.get(positionInSection)?.masterGuid?.hashCode()?.toLong() ?: -1
        }
    }

    /**
     * Creates a new ViewHolder corresponding to a viewType.
     *
     * @param parent ViewGroup; the parent ViewGroup of the ViewHolder to be created
     * @param viewType int; the viewType of the ViewHolder that will be created
     * @return a ViewHolder corresponding to the parameter viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // -1 is the section header view type
        holder = if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            StockHeaderViewHolder.createStockViewHolder(mInflater, parent)!!
        } else {
            val dataBinding =
                ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
            EquipmentViewHolder(mContext, dataBinding)
        }
        return holder
    }

    /**
     * Binds data to the section header item view(s).
     *
     * @param holder the ViewHolder that holds the data
     * @param section int; the section to be bound to the view
     */
    override fun onBindHeaderViewHolder(holder: ViewHolder, section: Int) {
        (holder as? StockHeaderViewHolder)?.let {
            // With no recent items the only section is section 0, so it takes the all-equipment
            // title.
            if (section == 0 && mRecentEquipmentList.isNullOrEmpty().not()) {
                it.setText(R.string.recent_equipment)
            } else {
                it.setText(R.string.all_equipment)
            }
        }
    }

    /**
     * Binds data to ItemViewHolders.
     *
     * @param holder the ViewHolder that holds the data
     * @param section int; the section to be bound to the view
     * @param positionInSection int; the position in the section of data to be bound
     */
    override fun onBindItemViewHolder(
        holder: ViewHolder,
        section: Int,
        positionInSection: Int
    ) {
        (holder as? EquipmentViewHolder)?.let {
            // section 0 holds the recent equipment only while that list has items
            if (section == 0 && mRecentEquipmentList.isNullOrEmpty().not()) {
                mRecentEquipmentList?.get(positionInSection)?.let { equipment ->
                    val hourEntryContainer = mHourEntryContainer ?: return
                    val hourEntry: HourEntry =
                        hourEntryContainer.hourEntries?.firstOrNull { entry -> entry.id == mHourEntryId }
                            ?: return
                    val hourEntryEquipmentList: List<HourEntryEquipment>? =
                        hourEntryContainer.getHourEntryEquipment(hourEntry)
                    val hourEntryEquipment: HourEntryEquipment? =
                        hourEntryEquipmentList?.firstOrNull { hee -> hee.equipmentId == equipment.id }
                    // Set the primary/secondary display strings
                    val displayInfo = equipment.getDisplayInfo(mResourceListDisplaySetting)
                    // Assign the equipment and in case the user clicks on this view,
                    // we can access this data.
                    it.mEquipment = equipment
                    it.mHourEntryEquipment = hourEntryEquipment
                    it.mHourEntryId = mHourEntryId
                    it.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
                    it.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
                    // The check mark shows only when this hour entry already has an
                    // HourEntryEquipment whose equipmentId matches this equipment.
                    it.mBinding.itemSelectionCheck.visibility =
                        if (hourEntryEquipment == null) View.GONE else View.VISIBLE
                }
            } else {
                mEquipmentList?.get(positionInSection)?.let { equipment ->
                    val hourEntryContainer = mHourEntryContainer ?: return

                    val hourEntry = hourEntryContainer.hourEntries
                        ?.firstOrNull { entry -> entry.id == mHourEntryId }
                        ?: return
                    val hourEntryEquipmentList =
                        hourEntryContainer.getHourEntryEquipment(hourEntry)
                    val hourEntryEquipment =
                        hourEntryEquipmentList?.firstOrNull { hee -> hee.equipmentId == equipment.id }
                    // Set the primary/secondary display strings
                    val displayInfo = equipment.getDisplayInfo(mResourceListDisplaySetting)
                    // Assign the equipment and in case the user clicks on this view,
                    // we can access this data.
                    it.mEquipment = equipment
                    it.mHourEntryEquipment = hourEntryEquipment
                    it.mHourEntryId = mHourEntryId
                    it.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
                    it.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
                    it.mBinding.itemSelectionCheck.visibility =
                        if (hourEntryEquipment == null) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns the number of sections in this SectionedRecyclerViewAdapter.
     *
     * @return the number of sections in this SectionedRecyclerViewAdapter
     */
    override fun getSectionCount(): Int {
        // Section 0 holds recent equipment only when that list has items; otherwise the single
        // section is all equipment. getItemId, the header and item binders and getRowsInSection
        // all repeat this same test, so they must change together or positions will index the
        // wrong list.
        return if (mRecentEquipmentList.isNullOrEmpty().not()) {
            2
        } else {
            1
        }
    }

    /**
     * Every section reports zero rows until an HourEntryContainer has been swapped in, even when
     * the equipment lists are already loaded.
     */
    override fun getRowsInSection(section: Int): Int {
        return mHourEntryContainer?.let {
            if (section == 0 && mRecentEquipmentList.isNullOrEmpty().not()) {
                mRecentEquipmentList?.size ?: 0
            } else {
                mEquipmentList?.size ?: 0
            }
        } ?: 0
    }

    /**
     * Returns the item view type; all items share the same type.
     *
     * @param section int; the section of the item.
     * @param positionInSection int; the position in the section of the item
     * @return one
     */
    override fun getItemViewType(section: Int, positionInSection: Int): Int {
        // Must not be -1, because onCreateViewHolder treats that value as a section header.
        return 1
    }
}
