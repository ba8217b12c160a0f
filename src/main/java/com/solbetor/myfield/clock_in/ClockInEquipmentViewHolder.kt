/*
 * Binds one equipment row: a tap stores its guid as the clock-in equipment and dismisses the
 * parent dialog at once, while an IO-thread task looks up the equipment row for the business unit
 * and records the pick time by its id. mEquipmentGuid is set from outside; until it is, a tap does
 * nothing.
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
 * A row in ClockInEquipmentDialog. Tapping it selects its equipment and closes the dialog.
 */
class ClockInEquipmentViewHolder(context: Context,
                                 parent: ClockInEquipmentDialog,
                                 val mBinding: ItemSelectionDialogRowBinding) : RecyclerView.ViewHolder(mBinding.root) {
    private val mParent: ClockInEquipmentDialog

    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var coreDao: CoreDao
    var mEquipmentGuid: String? = null
    private fun onEquipmentClick() {
        val equipmentGuid = mEquipmentGuid ?: return
        // Read on the main thread at tap time, so the background lookup uses the unit that was
        // current then.
        val buGuid = mPreferences.currentBusinessUnitId
        // Equipment selection is recorded by row id, looked up from the guid off the main thread.
        Schedulers.io().scheduleDirect {
            // With no business unit or no matching row, nothing is updated, yet the preference
            // below is still set and the dialog still closes.
            val equipment = buGuid?.let { coreDao.getEquipment(it, equipmentGuid) }
            equipment?.let { coreDao.updateEquipmentSelected(it.id, System.currentTimeMillis()) }
        }
        mPreferences.clockInEquipment = mEquipmentGuid
        mParent.dismiss()
    }

    init {
        mParent = parent
        // Injection happens in the constructor, before any click listener can fire.
        Dagger.getBaseComponent(context).inject(this)
        mBinding.itemSelectionBackground.setOnClickListener { onEquipmentClick() }
    }
}
