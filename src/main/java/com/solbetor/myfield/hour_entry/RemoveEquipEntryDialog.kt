/*
 * Shows a confirmation dialog for removing one equipment row from an hour entry. onCreate injects
 * the DAOs, dispatcher and preferences, which must be in place before onCreateDialog reads them.
 * onCreateDialog takes the ids that newInstance put into the arguments and loads the equipment and
 * hour-entry-equipment rows. It then builds a label ordered by the display preference. Tapping
 * delete launches a coroutine that either marks a synced row deleted or removes an unsynced row.
 */
package com.solbetor.myfield.hour_entry

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.solbetor.myfield.R
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.inject.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Confirms removal of the equipment entry for the provided id's and calls `hourEntryDao.delete()`
 * or `hourEntryDao.softDeleteHourEntryEquipment()` based on if the `lastSyncTimeStamp` has a value or not
 */
class RemoveEquipEntryDialog : DialogFragment() {

    @Inject lateinit var coreDao: CoreDao
    @Inject lateinit var hourEntryDao: HourEntryDao
    @Inject @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher
    @Inject lateinit var preferences: OperatorPreferences

    private var equipment: Equipment? = null
    lateinit var hourEntryEquipment: HourEntryEquipment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that every field is set before the fragment later calls
        // onCreateDialog.
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: throw IllegalStateException(
            "Dialog was initialized with no arguments."
        )
        // A missing key reads back as 0, so 0 is treated as absent and throws here.
        val equipmentId = args.getLong(ARG_EQUIPMENT_ID).takeIf { it != 0L } ?: throw IllegalStateException(
            "Dialog was initialized with no equipmentId."
        )
        // Blocks the calling thread until both lookups finish on the IO dispatcher, so the dialog
        // message can use their results.
        runBlocking(ioDispatcher) {
            equipment = coreDao.getEquipment(equipmentId)
            // Throws when no row matches the hour entry and equipment pair; equipment itself may
            // still be null, which shows as "null" in the label.
            hourEntryEquipment =
                hourEntryDao.getHourEntryEquipment(args.getLong(ARG_HOUR_ENTRY_ID), equipmentId)
                    ?: throw IllegalStateException(
                        "Dialog was initialized with invalid hourEntryId or EquipmentId."
                    )
        }
        // With CODE_FIRST, code "A1" and description "Loader" give "A1: Loader"; otherwise the
        // label reads "Loader: A1".
        val descriptionLabel = if (preferences.resourceListDisplaySetting == ResourceListDisplaySetting.CODE_FIRST) {
            "${equipment?.code}: ${equipment?.description}"
        } else {
            "${equipment?.description}: ${equipment?.code}"
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(
                getString(R.string.confirm_equipment_entry_deletion, descriptionLabel)
            )
            .setPositiveButton(getString(R.string.delete)) { _: DialogInterface, _: Int ->
                lifecycleScope.launch(ioDispatcher) {
                    // A row with a sync timestamp is kept and stamped with the current time
                    // through softDeleteHourEntryEquipment; a row that was never synced is deleted
                    // outright.
                    if (hourEntryEquipment.lastSyncTimeStamp != null) {
                        // The !! throws if the loaded row has no id.
                        hourEntryDao.softDeleteHourEntryEquipment(hourEntryEquipment.id!!, System.currentTimeMillis())
                    } else {
                        hourEntryDao.delete(hourEntryEquipment)
                    }
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _: DialogInterface, _: Int -> }
            .create()
    }

    companion object {
        private const val ARG_HOUR_ENTRY_EQUIPMENT_ID = "arg_hour_entry_equipment_id"
        private const val ARG_EQUIPMENT_ID = "arg_equipment_id"
        private const val ARG_HOUR_ENTRY_ID = "arg_hour_entry_id"
        /**
         * @param hourEntryEquipmentId The id of the HourEntryEquipment
         */
        fun newInstance(
            hourEntryEquipmentId: Long,
            equipmentId: Long,
            hourEntryId: Long
        ): RemoveEquipEntryDialog {
            // The ids go into the arguments bundle, which the fragment keeps across recreation,
            // and onCreateDialog reads them from there.
            return RemoveEquipEntryDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_HOUR_ENTRY_EQUIPMENT_ID, hourEntryEquipmentId)
                    putLong(ARG_EQUIPMENT_ID, equipmentId)
                    putLong(ARG_HOUR_ENTRY_ID, hourEntryId)
                }
            }
        }
    }
}
