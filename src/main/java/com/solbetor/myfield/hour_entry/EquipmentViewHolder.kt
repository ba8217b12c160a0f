package com.solbetor.myfield.hour_entry

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.inject.Dagger
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * A row in EquipmentDialog. Tapping it adds its equipment to the hour entry, or removes it when the
 * entry already has it (a synced row is soft-deleted, an unsynced one deleted).
 */
class EquipmentViewHolder(
    context: Context,
    val mBinding: ItemSelectionDialogRowBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    @Inject lateinit var hourEntryDao: HourEntryDao
    @Inject lateinit var coreDao: CoreDao
    var mEquipment: Equipment? = null
    var mHourEntryEquipment: HourEntryEquipment? = null
    var mHourEntryId: Long? = null

    init {
        Dagger.getBaseComponent(context).inject(this)
        mBinding.itemSelectionBackground.setOnClickListener { onEquipmentClick() }
    }

    private fun onEquipmentClick() {
        val equipment = mEquipment ?: return
        val hourEntryId = mHourEntryId ?: return
        // Copied before scheduling, so a rebind of this holder does not change the queued write.
        val hourEntryEquipment = mHourEntryEquipment
        Schedulers.io().scheduleDirect {
            if (hourEntryEquipment == null) {
                coreDao.updateEquipmentSelected(equipment.id, System.currentTimeMillis())
                hourEntryDao.insert(HourEntryEquipment(
                    null,
                    null,
                    null,
                    hourEntryId,
                    equipment.id,
                    false,
                    System.currentTimeMillis(),
                    null,
                    false,
                    null,
                ))
            } else if (hourEntryEquipment.lastSyncTimeStamp != null) {
                hourEntryDao.softDeleteHourEntryEquipment(hourEntryEquipment.id!!, System.currentTimeMillis())
            } else {
                hourEntryDao.delete(hourEntryEquipment)
            }
        }
    }
}
