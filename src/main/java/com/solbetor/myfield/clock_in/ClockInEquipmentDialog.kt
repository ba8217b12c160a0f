/*
 * Shows a filterable list of the current business unit's equipment, plus a recent list, kept fed
 * from CoreDao while the dialog is started. onCreate injects, onCreateDialog builds the views and
 * adapter, onStart subscribes and registers on the event bus, and onStop disposes and unregisters,
 * so these run in that order and in pairs. Typing in the filter restarts both queries through
 * restartEquipmentLoader. A pull to refresh asks OperatorSyncWorker for equipment, and SyncEvents
 * keep the spinner matched to isSyncing.
 */
package com.solbetor.myfield.clock_in

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.databinding.DialogEquipmentBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lets the user pick the clock-in equipment among the active equipment of the current business
 * unit. A pick is stored through OperatorPreferences; the Clear button stores null.
 */
class ClockInEquipmentDialog : DialogFragment() {
    /**
     * Set in onCreateDialog; the loader, onSyncEvent and the filter handlers read it, so they must
     * not run before the dialog is built.
     */
    private lateinit var mBinding: DialogEquipmentBinding
    /**
     * Read once when the dialog is built, so later changes to the preference do not switch queries
     * for this dialog.
     */
    private lateinit var mResourceListDisplaySetting: ResourceListDisplaySetting
    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var mBus: EventBus
    @Inject lateinit var coreDao: CoreDao
    private var mEquipmentAdapter: ClockInEquipmentAdapter? = null
    /**
     * Handles of the two running queries, replaced on each filter change and disposed in onStop.
     */
    private var mRecentEquipmentDisposable: Disposable? = null
    private var mEquipmentDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads mPreferences.
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogEquipmentBinding.inflate(LayoutInflater.from(requireContext()))
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting
        mBinding.toolbar.setTitle(R.string.add_equipment)
        // The adapter gets this dialog and the stored equipment guid, read once here.
        mEquipmentAdapter = ClockInEquipmentAdapter(requireContext(),
                                                    this,
                                                    mPreferences.clockInEquipment,
                                                    mResourceListDisplaySetting)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.recyclerView.setAdapter(mEquipmentAdapter)
        // Only empties the text; the TextWatcher then reloads and hides the button.
        mBinding.filterClearButton.setOnClickListener { view: View? -> onClearPressed() }
        // Fires on every edit, including the clear button's setText, so each keystroke restarts
        // both queries.
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onFilterChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Cancel has no listener and just closes the dialog, leaving the stored equipment as it
        // was; Clear stores null first.
        val dlg: Dialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.clear) { dialog: DialogInterface?, which: Int -> mPreferences.clockInEquipment = null }
            .create()
        // A tap outside closes the dialog without touching the stored pick.
        dlg.setCanceledOnTouchOutside(true)
        // Keeps the filter field and list above the keyboard by resizing the window.
        dlg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dlg
    }

    override fun onStart() {
        super.onStart()
        // mBinding already exists, because onCreateDialog runs before onStart.
        restartEquipmentLoader()
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
        mBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                                                   ContextCompat.getColor(requireContext(), R.color.colorAccentYellow))
        mBinding.swipeRefresh.setOnRefreshListener {
            // This refresh does not depend on the business unit. If a sync is running, nothing is
            // enqueued and the spinner is not reset here; afterward only onSyncEvent changes it.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(requireContext(), SyncOperation.REFRESH_EQUIPMENT)
            }
        }
        // Paired with the unregister in onStop.
        mBus.register(this)
    }

    /**
     * Any SyncEvent just re-reads isSyncing; MAIN is needed because it sets a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
    }

    private fun restartEquipmentLoader() {
        // With no business unit selected, nothing is loaded.
        val buGuid = mPreferences.currentBusinessUnitId ?: return
        // The return above comes before the disposals, so with no business unit the running
        // queries stay as they are. A null Editable is treated as an empty filter.
        val filterText: String = mBinding.filterText.getText()?.toString() ?: ""
        // Disposing first keeps a list from the previous filter from reaching the adapter after
        // the new one.
        mEquipmentDisposable?.dispose()
        mRecentEquipmentDisposable?.dispose()
        // isBlank treats spaces-only input as no filter, while the clear button, which checks
        // length, still shows.
        if (filterText.isBlank()) {
            // The display setting picks which named DAO query runs; the recent query is the same
            // for both settings.
            mEquipmentDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getAllEquipmentReactiveByDescription(buGuid)
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getAllEquipmentReactiveByCode(buGuid)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { equipment -> mEquipmentAdapter?.swapEquipmentList(equipment) }
            mRecentEquipmentDisposable = coreDao.getRecentEquipmentReactive(buGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { equipment -> mEquipmentAdapter?.swapRecentEquipmentList(equipment) }
        } else {
            // The text is wrapped in %, so a filter of pump becomes "%pump%" for both the main and
            // the recent query.
            mEquipmentDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getAllEquipmentReactiveByDescription(buGuid, "%$filterText%")
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getAllEquipmentReactiveByCode(buGuid, "%$filterText%")
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { equipment -> mEquipmentAdapter?.swapEquipmentList(equipment) }
            mRecentEquipmentDisposable = coreDao.getRecentEquipmentReactive(buGuid, "%$filterText%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { equipment -> mEquipmentAdapter?.swapRecentEquipmentList(equipment) }
        }
    }

    /**
     * Disposes both queries and leaves the bus so no update reaches the views while stopped;
     * onStart restores them.
     */
    override fun onStop() {
        super.onStop()
        mEquipmentDisposable?.dispose()
        mRecentEquipmentDisposable?.dispose()
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartEquipmentLoader()
        // Checked after the reload: the button shows for any text and hides when it is empty.
        mBinding.filterClearButton.visibility = if (mBinding.filterText.getText().length == 0) View.GONE else View.VISIBLE
    }

    private fun onClearPressed() {
        // The TextWatcher does the rest: it reloads the lists and hides the button.
        mBinding.filterText.setText("")
    }
}
