/*
 * Feeds a sectioned list of foremen to choose from for clock-in: an optional first section of
 * recent foremen, then a section of all foremen. Each swap call copies the given employees, sorts
 * them by primary display text under the current display setting, and triggers a full rebind.
 * Section count, row counts, item ids, header text and row binding all use the same test, a
 * non-empty recent list, to decide whether section 0 means recent or all. Any other section maps
 * to the full list.
 */
package com.solbetor.myfield.clock_in

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

class ClockInForemanAdapter(
    private val mContext: Context,
    private val mParent: ClockInForemanDialog,
    private val mForemanGuid: String?,
    private val mResourceListDisplaySetting: ResourceListDisplaySetting
) : SectionedRecyclerViewAdapter<ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var mEmployeeList: List<Employee>? = null
    private var mRecentEmployeeList: List<Employee>? = null

    fun swapEmployeeList(employees: List<Employee>) {
        // Sorting on (primary text, employee) pairs and then dropping the text orders employees by
        // name; for example, "Cole" and "Adams" come out as Adams, Cole.
        mEmployeeList = ArrayList(employees)
            .map { it.getDisplayInfo(mResourceListDisplaySetting).primary to it }
            .sortedBy { it.first }
            .map { it.second }
        // A full refresh is used because a swap can add or remove the recent section, which shifts
        // every later position.
        notifyDataSetChanged()
    }

    fun swapRecentEmployeeList(employees: List<Employee>) {
        mRecentEmployeeList = ArrayList(employees)
            .map { it.getDisplayInfo(mResourceListDisplaySetting).primary to it }
            .sortedBy { it.first }
            .map { it.second }
        notifyDataSetChanged()
    }

    override fun getItemViewType(section: Int, positionInSection: Int): Int {
        // Every item row reports a single type, and onCreateViewHolder tells headers apart by the
        // base class header type.
        return 1
    }

    override fun getItemId(section: Int, positionInSection: Int): Long {
        // Section 0 lists the recent foremen when there are any
        return (if (section == 0 &&
            mRecentEmployeeList != null &&
            mRecentEmployeeList!!.isNotEmpty()
        ) {
            mRecentEmployeeList?.get(positionInSection)?.masterGuid?.hashCode()
        } else {
            // The id is the hash of masterGuid, and it falls back to -1 when the list or the guid
            // is missing.
            mEmployeeList?.get(positionInSection)?.masterGuid?.hashCode()
        })?.toLong() ?: -1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            // The non-null assertion throws if the factory returns null.
            StockHeaderViewHolder.createStockViewHolder(mInflater, parent)!!
        } else {
            val binding = ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
            ClockInForemanViewHolder(mContext, mParent, binding)
        }
    }

    override fun onBindHeaderViewHolder(holder: ViewHolder, section: Int) {
        // Holders of another type are skipped rather than cast, so a mismatched holder leaves its
        // row unbound.
        val vh = holder as? StockHeaderViewHolder ?: return
        if (section == 0 &&
            mRecentEmployeeList != null &&
            mRecentEmployeeList!!.isNotEmpty()
        ) {
            vh.setText(R.string.recent_foremen)
        } else {
            vh.setText(R.string.all_foremen)
        }
    }

    override fun onBindItemViewHolder(
        holder: ViewHolder,
        section: Int,
        positionInSection: Int
    ) {
        val vh = holder as? ClockInForemanViewHolder ?: return
        val foreman =
            if (section == 0 &&
                mRecentEmployeeList != null &&
                mRecentEmployeeList!!.isNotEmpty()
            ) {
                mRecentEmployeeList?.get(positionInSection)
            } else {
                mEmployeeList?.get(positionInSection)
            } ?: return
        // Only the row whose masterGuid equals the guid given at construction shows the check
        // mark.
        val isChecked = mForemanGuid == foreman.masterGuid
        // Holders are reused across rows, so each bind overwrites the guid the holder carries.
        vh.mEmployeeGuid = foreman.masterGuid
        val displayInfo = foreman.getDisplayInfo(mResourceListDisplaySetting)
        vh.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
        vh.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
        vh.mBinding.itemSelectionCheck.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    override fun getSectionCount(): Int {
        // For example, with 3 recent foremen there are 2 sections; with an empty or unset recent
        // list there is 1.
        return if (mRecentEmployeeList != null && mRecentEmployeeList!!.isNotEmpty()) {
            2
        } else {
            1
        }
    }

    override fun getRowsInSection(section: Int): Int {
        return if (section == 0 &&
            mRecentEmployeeList != null &&
            mRecentEmployeeList!!.isNotEmpty()
        ) {
            mRecentEmployeeList?.size ?: 0
        } else {
            // With 3 recent and 10 total foremen, section 0 has 3 rows and section 1 has 10.
            mEmployeeList?.size ?: 0
        }
    }
}
