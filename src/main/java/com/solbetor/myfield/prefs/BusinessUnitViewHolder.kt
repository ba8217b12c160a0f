package com.solbetor.myfield.prefs

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.databinding.ItemSelectionDialogRowBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Row in the business unit dialog. A tap selects the bound unit, refreshes business units and
 * closes the dialog.
 */
class BusinessUnitViewHolder(private val mContext: Context,
                             private val mParent: BusinessUnitDialog,
                             val mBinding: ItemSelectionDialogRowBinding): RecyclerView.ViewHolder(mBinding.root)
{

    @Inject
    lateinit var coreDao: CoreDao

    @Inject
    lateinit var mPrefs: OperatorPreferences

    var mBusinessUnit: BusinessUnit? = null

    init {
        Dagger.getBaseComponent(mContext).inject(this)

        mBinding.itemSelectionBackground.setOnClickListener { onSelected() }
    }

    private fun onSelected() {

        // Copy to a local so that the unit captured for the background task cannot change if the
        // holder is rebound. A tap on an unbound row does nothing.
        val bu = mBusinessUnit
        if (bu != null) {
            // The preference write and DAO update run on the IO scheduler. The sync enqueue and
            // dismiss come back to the main thread, after the write; the list closes while it is
            // still attached, also after the screen's state was saved.
            Schedulers.io().scheduleDirect {
                mPrefs.setCurrentBusinessUnitId(bu.masterGuid)
                coreDao.updateBusinessUnitSelection(bu.masterGuid, System.currentTimeMillis())
                AndroidSchedulers.mainThread().scheduleDirect {
                    OperatorSyncWorker.enqueueExpedited(mContext, SyncOperation.REFRESH_BUSINESS_UNITS)
                    if (mParent.isAdded) mParent.dismissAllowingStateLoss()
                }
            }
        }
    }

}
