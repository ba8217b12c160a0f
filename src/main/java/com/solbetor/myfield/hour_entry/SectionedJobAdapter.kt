/*
 * Backs a job picker list for one hour entry, with a recent-jobs section first when that list is
 * non-empty and the full job list after it. Callers supply data through the swap methods, which
 * store the job lists sorted by primary display text and redraw with notifyDataSetChanged. All
 * section lookups share one rule: section 0 reads the recent list only while it is non-empty, and
 * every other case reads the full list. The check mark goes on the job whose masterGuid equals the
 * jobGuid of the container's hour entry with id mHourEntryId.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

class SectionedJobAdapter(
    context: Context,
    parent: JobDialog,
    hourEntryId: Long,
    resourceListDisplaySetting: ResourceListDisplaySetting
) : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    private var mHourEntryContainer: HourEntryContainer? = null
    private var mJobList: List<Job>? = null
    private var mRecentJobList: List<Job>? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mContext: Context = context
    private val mParent: JobDialog = parent
    private val mHourEntryId: Long = hourEntryId
    private val mResourceListDisplaySetting: ResourceListDisplaySetting = resourceListDisplaySetting

    /**
     * Sorts by the primary display text under the current display setting. The stable sortedBy
     * keeps jobs with equal text in input order.
     */
    fun swapJobList(jobList: List<Job>) {
        mJobList = ArrayList(jobList)
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map {it.second}

        notifyDataSetChanged()
    }
    /**
     * Sorted like swapJobList. An empty list hides the recent section, so section 0 then reads
     * mJobList.
     */
    fun swapRecentJobList(jobList: List<Job>) {
        mRecentJobList = ArrayList(jobList)
            .map { Pair(it.getDisplayInfo(mResourceListDisplaySetting).primary, it) }
            .sortedBy { it.first }
            .map {it.second}

        notifyDataSetChanged()
    }
    fun swapHourEntryContainer(
        hourEntryContainer: HourEntryContainer
    ) {
        mHourEntryContainer = hourEntryContainer

        notifyDataSetChanged()
    }

    /**
     * For example, with two sections, section 1 at position 0 hashes the first job in mJobList. A
     * null list or a null masterGuid gives -1.
     */
    override fun getItemId(section: Int, positionInSection: Int): Long {
        val uniqueIdentifier = if (section == 0 && !mRecentJobList.isNullOrEmpty()){
            mRecentJobList?.get(positionInSection)?.masterGuid
        } else {
            mJobList?.get(positionInSection)?.masterGuid
        }

        // -1 when there is no identifier to hash
        return uniqueIdentifier?.hashCode()?.toLong() ?: -1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            StockHeaderViewHolder.createStockViewHolder(mInflater, parent)!!
        } else {
            val binding = ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
            JobViewHolder(mContext, mParent, binding)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, section: Int) {
        (holder as? StockHeaderViewHolder)?.let {
            val stringId = if (section == 0 && !mRecentJobList.isNullOrEmpty()){
                R.string.recent_jobs
            } else {
                R.string.all_jobs
            }

            it.setText(stringId)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, section: Int, positionInSection: Int) {
        (holder as? JobViewHolder)?.let {
            val job = if (section == 0 && !mRecentJobList.isNullOrEmpty()){
                mRecentJobList?.get(positionInSection)
            } else {
                mJobList?.get(positionInSection)
            }  ?: return

            val hourEntryContainer = mHourEntryContainer ?: return
            // The entry is found by mHourEntryId rather than by mapping. If hourEntries is null or
            // holds no entry with that id, the method returns before setting any text.
            val hourEntry = hourEntryContainer.hourEntries?.find{ entry -> entry.id == mHourEntryId } ?: return

            // Only the job that matches the entry's current jobGuid gets a visible check mark.
            // Every other row is set to GONE, so recycled rows don't keep an old mark.
            val hasBeenChecked = hourEntry.jobGuid == job.masterGuid
            it.mJob = job
            it.mHourEntryId = mHourEntryId

            val displayInfo = job.getDisplayInfo(mResourceListDisplaySetting)
            it.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
            it.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
            it.mBinding.itemSelectionCheck.visibility = if (hasBeenChecked) View.VISIBLE else View.GONE
        }
    }

    override fun getSectionCount(): Int {
        // One section when no recent jobs exist, otherwise two, with the recent jobs at section 0.
        return if (mRecentJobList.isNullOrEmpty()) {
            1
        } else {
            2
        }
    }

    override fun getRowsInSection(section: Int): Int {
        // Rows stay hidden until swapHourEntryContainer has run, because binding needs the
        // container to find the entry.
        if (mHourEntryContainer == null) {
            return 0
        }

        if (section == 0 && !mRecentJobList.isNullOrEmpty()) {
            return mRecentJobList?.let { it.size } ?: 0
        } else {
            return mJobList?.let {it.size} ?: 0
        }
    }

    override fun getItemViewType(section: Int, positionInSection: Int): Int {
        return 1
    }
}
