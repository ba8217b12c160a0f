/*
 * Binds one cost code row: a tap records the pick time through CoreDao on an IO thread, stores the
 * guid as the clock-in cost code and dismisses the parent dialog without waiting for the database
 * write. mCostCodeGuid is set from outside, and until then a tap does nothing.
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

/**
 * A row in ClockInCostCodeDialog. Tapping it selects its cost code and closes the dialog.
 */
class ClockInCostCodeViewHolder(context: Context,
                                parent: ClockInCostCodeDialog,
                                val mBinding: ItemSelectionDialogRowBinding) : RecyclerView.ViewHolder(mBinding.root) {
    private val mParent: ClockInCostCodeDialog

    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var coreDao: CoreDao
    var mCostCodeGuid: String? = null
    private fun onCostCodeClick() {
        val costCodeGuid = mCostCodeGuid ?: return
        // Fire-and-forget: the time is taken when the task runs, and the tap does not wait for it.
        Schedulers.io().scheduleDirect { coreDao.updateCostCodeSelection(costCodeGuid, System.currentTimeMillis()) }
        mPreferences.clockInCostCode = mCostCodeGuid
        mParent.dismiss()
    }

    init {
        mParent = parent
        // Injection runs in the constructor, so coreDao and mPreferences are ready before any
        // click can arrive.
        Dagger.getBaseComponent(context).inject(this)
        mBinding.itemSelectionBackground.setOnClickListener { onCostCodeClick() }
    }
}
