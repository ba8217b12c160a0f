/*
 * Backs a sectioned RecyclerView of cost codes for one job-foreman mapping, with a section of
 * recent codes ahead of the full list. Callers push data through the three swap methods, and each
 * one replaces its field and redraws every row. Section 0 is the recent list whenever that list is
 * non-empty and the full list otherwise, and each override repeats that check to pick its source.
 * A row shows a check mark when an hour entry for the mapping already has that cost code's guid.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.hour_entry.loader.JobForemanMapping
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

class SectionedCostCodeAdapter (
    context: Context,
    private val mMapping: JobForemanMapping,
    private val mResourceListDisplaySetting: ResourceListDisplaySetting
)
    : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    private val mContext: Context = context
    private val mInflater: LayoutInflater = LayoutInflater.from( context )
    private var mCostCodeList: List<CostCode>? = null
    private var mRecentCostCodeList: List<CostCode>? = null
    private var mHourEntryContainer: HourEntryContainer? = null

    fun swapCostCodeList( costCodeList: List<CostCode> )
    {
        // Pairs each code with its primary display text, sorts stably by that text, then drops the
        // key, so rows follow the text they show.
        mCostCodeList = costCodeList
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map { it.second }

        notifyDataSetChanged( )
    }

    fun swapRecentCostCodeList( costCodeList: List<CostCode> )
    {
        // Ordered the same way as the full list, so both sections sort by displayed text.
        mRecentCostCodeList = costCodeList
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map { it.second }

        notifyDataSetChanged( )
    }

    fun swapHourEntryContainer( hourEntryContainer: HourEntryContainer )
    {
        mHourEntryContainer = hourEntryContainer
        notifyDataSetChanged( )
    }

    override fun getItemId( section: Int, positionInSection: Int ): Long {
        val costCode =
            if( section == 0 && mRecentCostCodeList != null && mRecentCostCodeList!!.isNotEmpty()) {
                mRecentCostCodeList!![positionInSection]
            } else {
                mCostCodeList?.get( positionInSection )
            }

        // Ids come from the guid's hash code; a missing list, index or guid gives NO_ID instead.
        return costCode?.guid?.hashCode()?.toLong( ) ?: RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is the section header view type
        return if( viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER ) StockHeaderViewHolder.createStockViewHolder( mInflater, parent)!!
        else {
            // Not attached to the parent here, because the RecyclerView attaches item views
            // itself.
            val binding = ItemSelectionDialogRowBinding.inflate( mInflater, parent, false )
            CostCodeViewHolder( mContext, binding )
        }
    }

    override fun onBindHeaderViewHolder( holder: RecyclerView.ViewHolder?, section: Int ) {
        if( holder !is StockHeaderViewHolder ) return
        // The header title follows the same section-0 rule as the rows, so it reads "recent" only
        // when that section exists.
        if( section == 0 && mRecentCostCodeList?.isNotEmpty( ) == true ) holder.setText( R.string.recent_cost_codes )
        else holder.setText( R.string.all_cost_codes )
    }

    override fun onBindItemViewHolder( holder: RecyclerView.ViewHolder?, section: Int, positionInSection: Int ) {
        if( holder !is CostCodeViewHolder ) return

        // A recent list of 3 codes puts section 1, row 2 at the third code of the full list.
        val costCode =
            if( section == 0 && mRecentCostCodeList?.isNotEmpty( ) == true ) {
                mRecentCostCodeList!![positionInSection]
            } else {
                mCostCodeList?.get( positionInSection )
            } ?: return

        val hourEntries = mHourEntryContainer?.getEntriesForMapping( mMapping )
        // True only if the container is set and one of its entries for this mapping has a matching
        // costCodeGuid.
        val isSelected = hourEntries?.any { it.costCodeGuid == costCode.guid } == true

        holder.mCostCode = costCode
        holder.mMapping = mMapping
        holder.mHourEntries = hourEntries

        val displayInfo = costCode.getDisplayInfo( mResourceListDisplaySetting )
        holder.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
        holder.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
        holder.mBinding.itemSelectionCheck.visibility = if( isSelected ) View.VISIBLE else View.GONE
    }

    override fun getItemViewType( section: Int, positionInSection: Int ): Int {
        // All item rows share type 1, so every non-header view type builds a CostCodeViewHolder.
        return 1
    }

    override fun getSectionCount( ): Int {
        return if( mRecentCostCodeList?.isNotEmpty( ) == true ) 2 else 1
    }

    override fun getRowsInSection( section: Int ): Int {
        // Every section reports zero rows until a container is swapped in, even if the cost code
        // lists are already loaded.
        return mHourEntryContainer?.let {
            if( section == 0 && mRecentCostCodeList?.isNotEmpty( ) == true ) mRecentCostCodeList!!.size
            else mCostCodeList?.size ?: 0
        } ?: 0
    }
}
