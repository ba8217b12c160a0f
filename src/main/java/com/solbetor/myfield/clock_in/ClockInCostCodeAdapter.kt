/*
 * Shows cost codes in a sectioned list for the dialog passed in: an optional section of recent
 * codes sits above a section of all codes. Each swap method replaces one list, sorts it by primary
 * display text and refreshes the whole view. Every lookup sends section 0 to the recent list only
 * when that list is non-empty, and otherwise to the full list. Rows show primary and secondary
 * text, plus a check mark when the code's guid equals mCostCodeGuid.
 */
package com.solbetor.myfield.clock_in

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

class ClockInCostCodeAdapter(private val mContext: Context, private val mParent: ClockInCostCodeDialog, private val mCostCodeGuid: String?, private val mResourceListDisplaySetting: ResourceListDisplaySetting) : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    private var mCostCodeList: List<CostCode>? = null
    private var mRecentCostCodeList: List<CostCode>? = null
    private val mInflater: LayoutInflater

    init { mInflater = LayoutInflater.from(mContext)
    }

    fun swapCostCodeList(costCodeList: List<CostCode>) {
        // Each code is paired with its primary text, so getDisplayInfo runs once per code, and the
        // pairs are sorted by that text. For example, "Paving" and "Access" come out as Access,
        // then Paving.
        mCostCodeList = costCodeList
                .map { costCode -> costCode.getDisplayInfo(mResourceListDisplaySetting).primary to costCode }
                .sortedBy { it.first }
                .map { it.second }

        // A full refresh is used because the section count and every row position may change.
        notifyDataSetChanged()
    }

    fun swapRecentCostCodeList(costCodeList: List<CostCode>) {
        // An empty list removes the recent section, because every section check treats an empty
        // list the same as a missing one.
        mRecentCostCodeList = costCodeList
                .map { cc -> cc.getDisplayInfo(mResourceListDisplaySetting).primary to cc }
                .sortedBy { it.first }
                .map { it.second }

        notifyDataSetChanged()
    }

    override fun getItemId(section: Int, positionInSection: Int): Long {
        // With 3 recent codes, section 0 reads the recent list and section 1 reads the full list.
        // With no recent codes, section 0 reads the full list.
        val costCode = if (section == 0 && !mRecentCostCodeList.isNullOrEmpty())
            mRecentCostCodeList!![positionInSection]
        else
            mCostCodeList?.get(positionInSection)

        // Returns -1 when no code is found. Otherwise the id is the guid's hash, so two different
        // guids can share an id.
        return (costCode?.guid ?: return -1).hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Headers arrive with VIEW_TYPE_HEADER as their type. Rows always report type 1, so every other
        // type becomes a cost code row.
        return if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            StockHeaderViewHolder.createStockViewHolder(mInflater, parent)
        } else {
            val binding = ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
            ClockInCostCodeViewHolder(mContext, mParent, binding)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        // Any holder that is not a header is left untouched.
        val vh = holder as? StockHeaderViewHolder ?: return

        if (section == 0 && !mRecentCostCodeList.isNullOrEmpty())
            vh.setText(R.string.recent_cost_codes)
        else
            vh.setText(R.string.all_cost_codes)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, positionInSection: Int) {
        val holder = holder as? ClockInCostCodeViewHolder ?: return

        val costCode = (if (section == 0 && !mRecentCostCodeList.isNullOrEmpty())
            mRecentCostCodeList
        else
            mCostCodeList)?.get(positionInSection) ?: return

        // Selection is matched by guid, so only the row whose guid equals mCostCodeGuid shows the
        // check.
        val isSelected = mCostCodeGuid == costCode.guid
        val displayInfo = costCode.getDisplayInfo(mResourceListDisplaySetting)

        holder.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
        holder.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
        // Recycled holders are rebound, so each bind overwrites the guid kept from the row shown
        // before.
        holder.mCostCodeGuid = costCode.guid
        holder.mBinding.itemSelectionCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    // Section 0 holds the recent cost codes when there are any; the full list follows.
    override fun getSectionCount(): Int = if (!mRecentCostCodeList.isNullOrEmpty()) 2 else 1

    override fun getRowsInSection(section: Int): Int {
        return if (section == 0 && !mRecentCostCodeList.isNullOrEmpty())
            // Sizes come from the same section routing, so the row counts match what
            // onBindItemViewHolder reads.
            mRecentCostCodeList!!.size
        else
            mCostCodeList?.size ?: 0
    }

    override fun getItemViewType(section: Int, positionInSection: Int): Int = 1
}
