package com.solbetor.myfield.hour_entry

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.inject.Dagger
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * A row in JobDialog. Tapping it sets its job on the dialog's hour entry and closes the dialog.
 */
class JobViewHolder(
    context: Context,
    private val mParent: JobDialog,
    val mBinding: ItemSelectionDialogRowBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    @Inject lateinit var hourEntryDao: HourEntryDao
    @Inject lateinit var coreDao: CoreDao
    var mJob: Job? = null
    var mHourEntryId: Long? = null

    init {
        Dagger.getBaseComponent(context).inject(this)
        mBinding.itemSelectionBackground.setOnClickListener { onJobClick() }
    }

    private fun onJobClick() {
        val jobGuid = mJob?.masterGuid ?: return
        val hourEntryId = mHourEntryId ?: return
        Schedulers.io().scheduleDirect {
            coreDao.updateJobSelection(jobGuid, System.currentTimeMillis())
            // A cost code belongs to its job, so it is cleared when the job changes.
            if (hourEntryDao.getHourEntry(hourEntryId)?.jobGuid != jobGuid) {
                hourEntryDao.updateJobSelection(hourEntryId, jobGuid, System.currentTimeMillis())
                hourEntryDao.updateCostCodeSelection(hourEntryId, null, System.currentTimeMillis())
            }
        }
        mParent.dismiss()
    }
}
