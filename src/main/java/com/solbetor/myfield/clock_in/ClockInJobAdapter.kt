/*
 * Shows jobs in a dialog list with an optional "recent" section above an "all jobs" section. Each
 * swap call stores a copy of the jobs sorted by their primary display text and redraws the whole
 * list. Section 0 holds the recent jobs only while that list is non-empty; otherwise the single
 * section holds all jobs. The header binding, row binding, row count and item id all repeat that
 * same rule, so they must change together. The row whose job guid matches the current job shows a
 * check mark.
 */
package com.solbetor.myfield.clock_in

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.views.SectionedRecyclerViewAdapter
import com.solbetor.myfield.views.StockHeaderViewHolder

class ClockInJobAdapter(
        context: Context,
        parent: ClockInJobDialog,
        private val mCurrentJobGuid: String?,
        private val mResourceListDisplaySetting : ResourceListDisplaySetting
) : SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * Both lists stay null until their swap method runs, so row counts are 0 and no job is bound
     * before then.
     */
    private var mJobList: List<Job>? = null
    private var mRecentJobList: List<Job>? = null

    private val mContext: Context = context
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mParent: ClockInJobDialog = parent

    @SuppressLint("NotifyDataSetChanged")
    fun swapJobList(jobList: List<Job>) {
        // Sorts by the primary text under the chosen display setting. For example, jobs shown as
        // "Pump" and "Drain" come out as Drain, Pump.
        mJobList = jobList.toList()
            .map {
                job -> Pair(job.getDisplayInfo(mResourceListDisplaySetting).primary,job)
            }
            .sortedBy { it.first }
            .map { it.second }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapRecentJobList(jobList: List<Job>) {
        mRecentJobList = jobList.toList()
            .map {
                    job -> Pair(job.getDisplayInfo(mResourceListDisplaySetting).primary,job)
            }
            .sortedBy { it.first }
            .map { it.second }
        notifyDataSetChanged()
    }

    override fun getItemId(section: Int, positionInSection: Int): Long {
        val job: Job? = when {
            // Section 0 means recent only while recent jobs exist. When there are none, section 0
            // is the all-jobs list.
            section == 0 && !mRecentJobList.isNullOrEmpty() -> mRecentJobList?.get(positionInSection)
            else -> mJobList?.get(positionInSection)
        }
        // The id comes from the hash of the master guid. A missing job or guid gives -1.
        return job?.masterGuid?.hashCode()?.toLong() ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                // The header factory returns a nullable value, and `!!` throws if it returns null.
                HEADER_VIEW_TYPE -> StockHeaderViewHolder.createStockViewHolder(mInflater, parent)!!
                else -> {
                    val binding = ItemSelectionDialogRowBinding.inflate(mInflater, parent, false)
                    ClockInJobViewHolder(mContext, mParent, binding)
                }
            }

    /* only 2 sections: recent & all */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        // Returns without binding if the holder is not a header holder.
        val sectionHeaderViewHolder = holder as? StockHeaderViewHolder ?: return
        when {
            section == 0 && !mRecentJobList.isNullOrEmpty() -> sectionHeaderViewHolder.setText(R.string.recent_jobs)
            else -> sectionHeaderViewHolder.setText(R.string.all_jobs)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, positionInSection: Int) {
        val clockInJobViewHolder = holder as? ClockInJobViewHolder ?: return
        val job: Job? = when {
            section == 0 && !mRecentJobList.isNullOrEmpty() -> mRecentJobList?.get(positionInSection)
            else -> mJobList?.get(positionInSection)
        }
        job?.let {
            // Decides whether this row gets the check mark.
            val isCurrent = mCurrentJobGuid == it.masterGuid
            val displayInfo = job.getDisplayInfo(mResourceListDisplaySetting)
            clockInJobViewHolder.mBinding.itemSelectionPrimaryInfo.text = displayInfo.primary
            clockInJobViewHolder.mBinding.itemSelectionSecondaryInfo.text = displayInfo.secondary
            // The holder keeps the guid of the job it currently shows.
            clockInJobViewHolder.mJobGuid = job.masterGuid
            clockInJobViewHolder.mBinding.itemSelectionCheck.visibility =
                    if (isCurrent) View.VISIBLE else View.GONE
        }
    }

    override fun getSectionCount() = when {
        // With two sections, section 1 maps to the all-jobs branch in the other methods.
        !mRecentJobList.isNullOrEmpty() -> 2
        else -> 1
    }

    override fun getRowsInSection(section: Int): Int = when {
        section == 0 && !mRecentJobList.isNullOrEmpty() -> mRecentJobList?.size ?: 0
        else -> mJobList?.size ?: 0
    }

    /**
     * Every row reports ITEM_VIEW_TYPE, so onCreateViewHolder builds a job row for any type other
     * than HEADER_VIEW_TYPE.
     */
    override fun getItemViewType(section: Int, positionInSection: Int) = ITEM_VIEW_TYPE

    companion object {
        const val HEADER_VIEW_TYPE = -1
        const val ITEM_VIEW_TYPE = 1
    }
}
