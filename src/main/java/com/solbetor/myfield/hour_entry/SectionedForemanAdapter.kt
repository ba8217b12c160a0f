/*
 * Backs a foreman picker list with a recent-foremen section first when that list is non-empty,
 * followed by the full foreman list. The owner supplies data through the three swap methods, and
 * each one replaces its state and redraws everything with notifyDataSetChanged. Every section
 * lookup uses one rule: section 0 reads the recent list only while that list is non-empty, and
 * every other case reads the full list. A row's check mark shows when the employee's masterGuid
 * equals the foreman of the first hour entry for the mapping.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.hour_entry.loader.JobForemanMapping
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

class SectionedForemanAdapter(
    context: Context,
    parent: ForemanDialog,
    mapping: JobForemanMapping,
    resourceListDisplaySetting: ResourceListDisplaySetting
) : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    private var mHourEntryContainer: HourEntryContainer? = null
    private var mEmployeeList: List<Employee>? = null
    private var mRecentEmployeeList: List<Employee>? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mContext: Context = context
    private val mParent: ForemanDialog = parent
    private val mMapping: JobForemanMapping = mapping
    private val mResourceListDisplaySetting: ResourceListDisplaySetting = resourceListDisplaySetting

    /**
     * Pairs each employee with its primary display text, sorts on that text, then drops the key.
     * sortedBy is stable, so employees with equal text keep their input order. The text is read
     * with the current mResourceListDisplaySetting, so a changed setting is only reflected after
     * another swap.
     */
    fun swapEmployeeList(employees: List<Employee>) {
        mEmployeeList = ArrayList(employees)
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map { it.second }

        notifyDataSetChanged()
    }
    /**
     * Sorted the same way as swapEmployeeList. An empty list removes the recent section, and
     * getSectionCount drops to 1.
     */
    fun swapRecentEmployeeList(employees: List<Employee>) {
        mRecentEmployeeList = ArrayList(employees)
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map { it.second }

        notifyDataSetChanged()
    }
    fun swapHourEntryContainer(
        hourEntryContainer: HourEntryContainer
    ) {
        mHourEntryContainer = hourEntryContainer

        notifyDataSetChanged()
    }

    /**
     * For example, with a non-empty recent list, section 1 at position 3 reads the fourth entry of
     * mEmployeeList. A null list or a null masterGuid falls through to -1.
     */
    override fun getItemId(section: Int, positionInSection: Int): Long {
        val uniqueIdentifier = if (section == 0 && !mRecentEmployeeList.isNullOrEmpty()) {
            mRecentEmployeeList?.get(positionInSection)?.masterGuid
        } else {
            mEmployeeList?.get(positionInSection)?.masterGuid
        }

        // -1 when there is no identifier to hash
        return uniqueIdentifier?.hashCode()?.toLong() ?: -1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            // The !! turns a null result from the stock factory into an immediate exception.
            StockHeaderViewHolder.createStockViewHolder(mInflater, parent)!!
        } else {
            val binding = ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
            ForemanViewHolder(mContext, mParent, binding)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, section: Int) {
        (holder as? StockHeaderViewHolder)?.let {
            val stringId = if (section == 0 && !mRecentEmployeeList.isNullOrEmpty()) {
                R.string.recent_foremen
            } else {
                R.string.all_foremen
            }

            it.setText(stringId)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, section: Int, positionInSection: Int) {
        (holder as? ForemanViewHolder)?.let {
            val employee = if (section == 0 && !mRecentEmployeeList.isNullOrEmpty()) {
                mRecentEmployeeList?.get(positionInSection)
            } else {
                mEmployeeList?.get(positionInSection)
            } ?: return

            val hourEntryContainer = mHourEntryContainer  ?: return
            // Only the first hour entry for this mapping decides which foreman is checked. With no
            // container, no entries, or no employee at that position, the method returns before
            // any text is set, and the holder keeps what it last showed.
            val hourEntry = hourEntryContainer.getEntriesForMapping(mMapping)?.firstOrNull() ?: return
            val isForeman = hourEntry.foremanGuid == employee.masterGuid
            it.mEmployee = employee
            it.mMapping = mMapping
            it.mHourEntryContainer = mHourEntryContainer
            val displayInfo = employee.getDisplayInfo(mResourceListDisplaySetting)
            it.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
            it.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
            it.mBinding.itemSelectionCheck.visibility = if (isForeman) View.VISIBLE else View.GONE
        }
    }

    override fun getSectionCount(): Int {
        // One section holds the full list alone. Two sections put the recent foremen at section 0.
        return if (mRecentEmployeeList.isNullOrEmpty()) 1 else 2
    }

    override fun getRowsInSection(section: Int): Int {
        // Every section reports zero rows until swapHourEntryContainer has run, because binding
        // needs the container to place the check mark.
        if (mHourEntryContainer == null) {
            return 0
        }

        if (section == 0 && !mRecentEmployeeList.isNullOrEmpty()) {
            return mRecentEmployeeList?.let { it.size } ?: 0
        } else {
            return mEmployeeList?.let { it.size } ?: 0
        }
    }

    override fun getItemViewType(section: Int, positionInSection: Int): Int {
        return 1
    }
}
