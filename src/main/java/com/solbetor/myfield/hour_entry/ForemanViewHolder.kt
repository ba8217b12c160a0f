/*
 * A row in the foreman selection dialog: clicking it assigns that employee as foreman to the hour
 * entries tied to the row's job mapping. The holder's three mutable fields must be set by the
 * adapter before a click does anything. Database writes run on the IO scheduler, while constraint
 * conflicts are reported back on the main thread.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.hour_entry.loader.JobForemanMapping
import com.solbetor.myfield.inject.Dagger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ForemanViewHolder(
    private val mContext: Context,
    private val mParent: ForemanDialog,
    val mBinding: ItemSelectionDialogRowBinding
) : RecyclerView.ViewHolder(
    mBinding.root
) {
        /**
         * Filled by the Dagger injection in the init block, so the holder must not be used before
         * construction completes.
         */
        @Inject
        lateinit var coreDao: CoreDao
        @Inject
        lateinit var hourEntryDao: HourEntryDao
        /**
         * The row's data; if any of these stays null when clicked, the click is ignored.
         */
        var mEmployee: Employee? = null
        var mHourEntryContainer: HourEntryContainer? = null
        var mMapping: JobForemanMapping? = null

        /**
         * Each guard returns silently, so a missing container, mapping result or foreman GUID
         * leaves the dialog open and changes nothing.
         */
        private fun onForemanClick(){
            if (mHourEntryContainer == null) return
            val selectedEntries = mHourEntryContainer!!.getEntriesForMapping(
                mMapping
            )
                ?: return
            if (mEmployee == null) return
            val foremanGuid = mEmployee!!.masterGuid
                ?: return
            // The dialog is dismissed right after this is scheduled, not after the writes finish.
            Schedulers.io().scheduleDirect {
                // Records when this employee was last chosen, independent of whether the per-entry
                // updates succeed.
                coreDao.updateEmployeeSelection(foremanGuid, System.currentTimeMillis())
                for (entry in selectedEntries) {
                    // A constraint failure on one entry skips that entry's equipment timestamp
                    // update, shows a toast and moves on to the next entry, so several conflicts
                    // give several toasts.
                    try {
                        hourEntryDao.updateForemanSelection(
                            entry.id!!,
                            foremanGuid,
                            System.currentTimeMillis()
                        )
                        hourEntryDao.updateEquipmentTimeStamps(entry.id, System.currentTimeMillis())
                    } catch (e: SQLiteConstraintException) {
                        // Report the conflict to the user on the main thread
                        AndroidSchedulers.mainThread().scheduleDirect {
                            Toast.makeText(
                                mContext, R.string.there_is_already,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }
            mParent.dismiss()
        }

        init {
            // Injection has to come before the listener, so that the DAOs exist by the time a
            // click can happen.
            Dagger.getBaseComponent(mContext).inject(this)
            mBinding.itemSelectionBackground.setOnClickListener(View.OnClickListener { onForemanClick() })
        }
}
