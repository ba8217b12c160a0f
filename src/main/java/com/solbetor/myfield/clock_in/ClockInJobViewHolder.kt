/*
 * Holds one row of the job picker and wires a click on its background. The click records the row's
 * job as selected with a timestamp, stores it as the clock-in job and closes the parent dialog.
 */
package com.solbetor.myfield.clock_in

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ClockInJobViewHolder(context: Context,
                           parent: ClockInJobDialog,
                           val mBinding: ItemSelectionDialogRowBinding) : RecyclerView.ViewHolder(mBinding.root) {
    private val mParent: ClockInJobDialog

    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var coreDao: CoreDao
    /**
     * Public so that each binding can set the row's job; while it is null, a click does nothing.
     */
    var mJobGuid: String? = null
    private fun onJobClick() {
        val jobGuid = mJobGuid ?: return
        // The timestamp write is sent to the io scheduler without waiting for it, so the click
        // never blocks the main thread.
        Schedulers.io().scheduleDirect { coreDao.updateJobSelection(jobGuid, System.currentTimeMillis()) }
        // Stored before dismissing, so the preference is already set when the dialog closes.
        mPreferences.clockInJob = mJobGuid
        mParent.dismiss()
    }

    init {
        mParent = parent
        // Injection happens before the click listener is attached, so a click always finds the
        // fields ready.
        Dagger.getBaseComponent(context).inject(this)
        mBinding.itemSelectionBackground.setOnClickListener { onJobClick() }
    }
}
