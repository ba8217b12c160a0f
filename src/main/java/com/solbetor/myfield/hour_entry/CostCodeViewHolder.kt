/*
 * Binds one cost code row in a selection list and, when the row is tapped, toggles that cost code
 * across the given hour entries on a background IO thread. The adapter must set mCostCode,
 * mHourEntries and mMapping before a tap. The injected DAOs do the storage, and the preferences
 * supply the current business unit and date. A tap first records when the cost code was chosen. It
 * then clears or removes the entry already holding the code, or assigns the code to an entry, or
 * inserts a new entry.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.hour_entry.loader.JobForemanMapping
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CostCodeViewHolder(context: Context, binding: ItemSelectionDialogRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    val mBinding: ItemSelectionDialogRowBinding

    @Inject lateinit var coreDao: CoreDao

    @Inject lateinit var hourEntryDao: HourEntryDao

    @Inject lateinit var mPrefs: OperatorPreferences

    var mCostCode: CostCode? = null
    var mHourEntries: List<HourEntry>? = null
    var mMapping: JobForemanMapping? = null

    init {
        this.mBinding = binding
        Dagger.getBaseComponent(context).inject(this)
        // The listener is registered once per holder in init. It reads whichever fields are bound
        // at the moment of the tap.
        binding.itemSelectionBackground.setOnClickListener({ v -> onCostCodeClick() })
    }

    private fun onCostCodeClick() {
        if (mCostCode == null) return;
        // Each early return makes the tap do nothing when a required binding or preference value
        // is missing.
        val costCodeGuid = mCostCode!!.guid ?: return
        val hourEntries = mHourEntries ?: return
        val businessUnitId = mPrefs.currentBusinessUnitId ?: return
        val date = mPrefs.currentDate
        val mapping = mMapping ?: return
        // The DAO writes run off the main thread. The lambda captures locals, so rebinding this
        // holder during a write does not change what gets written.
        Schedulers.io().scheduleDirect({
            coreDao.updateCostCodeSelection(costCodeGuid, System.currentTimeMillis())
            // Toggle: clear or remove the entry already using this cost code, otherwise assign it or add a new entry
            var primary: HourEntry? = hourEntries.firstOrNull { it.costCodeGuid == costCodeGuid }
            if (primary == null) {
                // No entry holds this code, so the entry named by mapping.entryId is the
                // candidate.
                primary = hourEntries.firstOrNull { it.id == mapping.entryId }
                if (primary == null || primary.costCodeGuid != null) {
                    // For example, a single entry with no cost code is reused instead of adding a
                    // second entry.
                    if (hourEntries.size == 1 && hourEntries[0].costCodeGuid == null) {
                        hourEntryDao.updateCostCodeSelection(hourEntries[0].id!!, costCodeGuid, System.currentTimeMillis())
                        hourEntryDao.updateEquipmentTimeStamps(hourEntries[0].id!!, System.currentTimeMillis())
                    } else {
                        // The new entry takes its job and foreman from the mapping, plus the
                        // current business unit and date.
                        val newEntry = HourEntry(null,
                                null,
                                null,
                                businessUnitId,
                                date,
                                false,
                                System.currentTimeMillis(),
                                null,
                                false,
                                null,
                                null,
                                mapping.jobGuid,
                                mapping.foremanGuid,
                                costCodeGuid)
                        hourEntryDao.insert(newEntry)
                    }
                } else {
                    hourEntryDao.updateCostCodeSelection(primary.id!!, costCodeGuid, System.currentTimeMillis())
                    hourEntryDao.updateEquipmentTimeStamps(primary.id!!, System.currentTimeMillis())
                }
            } else {
                // A lone entry is kept with its cost code cleared. When there are several entries,
                // the matching one is deleted instead.
                if (hourEntries.size == 1) {
                    hourEntryDao.updateCostCodeSelection(primary.id!!, null, System.currentTimeMillis())
                    hourEntryDao.updateEquipmentTimeStamps(primary.id!!, System.currentTimeMillis())
                } else {
                    hourEntryDao.deleteOrSoftDelete(primary);
                }
            }

        })

    }
}
