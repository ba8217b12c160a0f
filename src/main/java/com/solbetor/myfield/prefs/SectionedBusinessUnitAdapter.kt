/*
 * Backs the business unit picker with up to two sections: recent units, shown only when that list
 * has entries, then all units. Each swap call sorts its list by primary display text and redraws
 * every row. Item rows become BusinessUnitViewHolder instances, which get their unit at bind time
 * and handle taps. Header rows come from StockHeaderViewHolder.
 */
package com.solbetor.myfield.prefs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder
import javax.inject.Inject

class SectionedBusinessUnitAdapter(private val mContext: Context, private val mParent: BusinessUnitDialog)
    : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>()
{
    private var mRecentBusinessUnits: List<BusinessUnit>? = null

    private var mBusinessUnits: List<BusinessUnit>? = null

    private val mInflater  = LayoutInflater.from(mContext)

    @Inject
    lateinit var mPrefs: OperatorPreferences

    private val mResourceListDisplaySetting: ResourceListDisplaySetting

    init {
        Dagger.getBaseComponent(mContext).inject(this)
        // Read once, after the injection on the line above fills mPrefs, so later changes to the
        // setting don't reach this adapter.
        mResourceListDisplaySetting = mPrefs.resourceListDisplaySetting
    }

    fun swapRecentList(businessUnits: List<BusinessUnit>) {
        // Pairs each unit with its primary text, sorts on that key, then drops the key; units with
        // primaries "B" and "A" end up in the order A, B.
        mRecentBusinessUnits = businessUnits
                .map { it.getDisplayInfo(mResourceListDisplaySetting).primary to it }
                .sortedBy { it.first }
                .map { it.second }

        notifyDataSetChanged()
    }

    fun swapList(businessUnits: List<BusinessUnit>) {
        mBusinessUnits = businessUnits
                .map { it.getDisplayInfo(mResourceListDisplaySetting).primary to it }
                .sortedBy { it.first }
                .map { it.second }

        notifyDataSetChanged()
    }

    /**
     * A null or empty recent list gives a single section holding the full list.
     */
    override fun getSectionCount() = if (mRecentBusinessUnits?.isNotEmpty()==true) 2 else 1

    override fun getRowsInSection(section: Int) : Int {

        // Uses the same test as getSectionCount: when recent units exist, section 0 is the recent
        // list and section 1 is all units.
        return if (section == 0 && mRecentBusinessUnits?.isNotEmpty()==true) {
            mRecentBusinessUnits?.size ?: 0
        } else {
            mBusinessUnits?.size ?: 0
        }
    }

    override fun getItemViewType(section: Int, positionInSection: Int) : Int {

        // Every item row shares one type, so onCreateViewHolder builds a BusinessUnitViewHolder
        // for any type other than the header type.
        return 1
    }

    override fun getItemId(section: Int, positionInSection: Int): Long {
        if (section == 0 && mRecentBusinessUnits?.isNotEmpty()==true) {
            // Row ids come from the masterGuid hash, and a null masterGuid hashes to 0 here; the
            // full-list branch below falls back to -1 instead.
            return mRecentBusinessUnits?.get(positionInSection)?.masterGuid.hashCode().toLong()
        }
        return mBusinessUnits?.get(positionInSection)?.masterGuid?.hashCode()?.toLong() ?: -1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            // A null from the header factory throws here.
            StockHeaderViewHolder.createStockViewHolder(mInflater, parent)!!
        } else {
            val binding = ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
            BusinessUnitViewHolder(mContext, mParent, binding)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        val stockHolder = holder as? StockHeaderViewHolder ?: return

        if (section == 0 && mRecentBusinessUnits?.isNotEmpty()==true) {
            stockHolder.setText(R.string.recent_business_units)
        } else {
            stockHolder.setText(R.string.all_business_units)
        }


    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, positionInSection: Int) {

        val bu: BusinessUnit

        val businessUnitHolder = holder as? BusinessUnitViewHolder ?: return

        if (section == 0 && mRecentBusinessUnits?.isNotEmpty()==true) {
            bu = mRecentBusinessUnits?.get(positionInSection) ?: return
        } else {
            bu = mBusinessUnits?.get(positionInSection) ?: return
        }

        // The holder's tap handler reads this to know which unit was picked.
        businessUnitHolder.mBusinessUnit = bu

        val displayInfo = bu.getDisplayInfo(mResourceListDisplaySetting)

        businessUnitHolder.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary

        businessUnitHolder.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary

        // Checked on each bind, so the check mark moves only when rows are bound again.
        businessUnitHolder.mBinding.itemSelectionCheck.visibility =
                if (mPrefs.currentBusinessUnitId == bu.masterGuid) View.VISIBLE else View.GONE
    }
}
