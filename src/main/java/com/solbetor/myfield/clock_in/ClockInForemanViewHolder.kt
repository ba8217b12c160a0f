/*
 * Binds one selectable foreman row. The row injects its own preferences and DAO when it is built,
 * before it wires the tap. On a tap it records the selection time for the row's employee in the
 * background, stores that employee as the clock-in foreman and closes the parent dialog.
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
 * A row in ClockInForemanDialog. Tapping it selects its foreman and closes the dialog.
 */
class ClockInForemanViewHolder(context: Context,
                               parent: ClockInForemanDialog,
                               val mBinding: ItemSelectionDialogRowBinding) : RecyclerView.ViewHolder(mBinding.root) {
    private val mParent: ClockInForemanDialog

    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var coreDao: CoreDao
    /**
     * Whoever binds the row sets this value, and while it is null a tap does nothing.
     */
    var mEmployeeGuid: String? = null
    private fun onForemanClick() {
        val employeeGuid = mEmployeeGuid ?: return
        // The DAO write runs on the RxJava io scheduler and nothing waits for it, so the
        // preference is stored and the dialog closes without waiting for the write.
        Schedulers.io().scheduleDirect { coreDao.updateEmployeeSelection(employeeGuid, System.currentTimeMillis()) }
        mPreferences.clockInForeman = mEmployeeGuid
        mParent.dismiss()
    }

    init {
        mParent = parent
        // Injection runs before the click listener is set, so onForemanClick never reads an
        // uninitialised lateinit field.
        Dagger.getBaseComponent(context).inject(this)
        mBinding.itemSelectionBackground.setOnClickListener { onForemanClick() }
    }
}
