/*
 * Shows a filterable list of the current business unit's active foremen, plus a recent list, kept
 * fed from CoreDao while the dialog is started. onCreate injects, onCreateDialog builds the views
 * and adapter, onStart subscribes and registers on the event bus, and onStop disposes and
 * unregisters, so the calls run in that order and in pairs. Each filter edit restarts both queries
 * through restartForemanLoader, and the results go to the adapter's employee lists. A pull to
 * refresh asks OperatorSyncWorker to refresh employees, and SyncEvents keep the spinner matched to
 * isSyncing.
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
import com.solbetor.myfield.databinding.DialogForemanBinding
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
 * Lets the user pick the clock-in foreman among the active foremen of the current business unit. A
 * pick is stored through OperatorPreferences; the Clear button stores null.
 */
class ClockInForemanDialog : DialogFragment() {
    /**
     * Set in onCreateDialog; everything after it in the lifecycle reads it.
     */
    private lateinit var mBinding: DialogForemanBinding
    /**
     * Read once at dialog creation, so the query choice is fixed for this dialog.
     */
    private lateinit var mResourceListDisplaySetting: ResourceListDisplaySetting
    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var mBus: EventBus
    @Inject lateinit var coreDao: CoreDao
    private var mForemanAdapter: ClockInForemanAdapter? = null
    /**
     * Handles of the two running queries, replaced on each filter change and disposed in onStop.
     */
    private var mRecentForemanDisposable: Disposable? = null
    private var mForemanDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede onCreateDialog, which reads mPreferences.
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogForemanBinding.inflate(LayoutInflater.from(requireContext()))
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting
        mBinding.toolbar.setTitle(R.string.select_a_foreman)
        // The adapter gets this dialog and the stored foreman guid, read once here.
        mForemanAdapter = ClockInForemanAdapter(requireContext(),
                                                this,
                                                mPreferences.clockInForeman,
                                                mResourceListDisplaySetting)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.recyclerView.setAdapter(mForemanAdapter)
        // Only empties the text; the TextWatcher then reloads and hides the button.
        mBinding.filterClearButton.setOnClickListener { view: View? -> onClearPressed() }
        // Every edit, including the clear button's setText, restarts both queries.
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onFilterChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Cancel has no listener and only closes the dialog, keeping the stored foreman; Clear
        // stores null before closing.
        val dlg: Dialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.clear) { dialog: DialogInterface?, which: Int -> mPreferences.clockInForeman = null }
            .create()
        // A tap outside closes the dialog with the stored foreman unchanged.
        dlg.setCanceledOnTouchOutside(true)
        // Resizing the window keeps the filter field and list above the keyboard.
        dlg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dlg
    }

    override fun onStart() {
        super.onStart()
        // mBinding already exists, because onCreateDialog runs before onStart.
        restartForemanLoader()
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
        mBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                                                   ContextCompat.getColor(requireContext(), R.color.colorAccentYellow))
        mBinding.swipeRefresh.setOnRefreshListener {
            // Foremen are refreshed through the employee refresh. If a sync is running, nothing is
            // enqueued and the spinner is not reset here; afterward only onSyncEvent changes it.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(requireContext(), SyncOperation.REFRESH_EMPLOYEES)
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

    private fun restartForemanLoader() {
        // With no business unit selected, nothing is loaded.
        val buGuid = mPreferences.currentBusinessUnitId ?: return
        // The return above precedes the disposals, so with no business unit the running queries
        // stay as they are. A null Editable counts as an empty filter.
        val filterText: String = mBinding.filterText.getText()?.toString() ?: ""
        // Disposing first keeps a list from the previous filter from reaching the adapter after
        // the new one.
        mForemanDisposable?.dispose()
        mRecentForemanDisposable?.dispose()
        // A filter of only spaces counts as blank here and loads everything, though the clear
        // button still shows for it.
        if (filterText.isBlank()) {
            // The display setting picks which named DAO query runs; the recent query is the same
            // either way.
            mForemanDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getAllActiveForemenReactiveByDescription(buGuid)
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getAllActiveForemenReactiveByCode(buGuid)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { employees -> mForemanAdapter?.swapEmployeeList(employees) }
            mRecentForemanDisposable = coreDao.getAllRecentActiveForemenReactive(buGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { employees -> mForemanAdapter?.swapRecentEmployeeList(employees) }
        } else {
            // The text is wrapped in %, so a filter of smith becomes "%smith%" for both the main
            // and the recent query.
            mForemanDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getAllActiveForemenReactiveByDescription(buGuid, "%$filterText%")
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getAllActiveForemenReactiveByCode(buGuid, "%$filterText%")
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { employees -> mForemanAdapter?.swapEmployeeList(employees) }
            mRecentForemanDisposable = coreDao.getAllRecentActiveForemenReactive(buGuid, "%$filterText%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { employees -> mForemanAdapter?.swapRecentEmployeeList(employees) }
        }
    }

    /**
     * Disposes both queries and leaves the bus so nothing updates the views while stopped; onStart
     * restores them.
     */
    override fun onStop() {
        super.onStop()
        mForemanDisposable?.dispose()
        mRecentForemanDisposable?.dispose()
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartForemanLoader()
        // Checked after the reload: the button shows for any text and hides when it is empty.
        mBinding.filterClearButton.visibility = if (mBinding.filterText.getText().length == 0) View.GONE else View.VISIBLE
    }

    private fun onClearPressed() {
        // The TextWatcher reloads the lists and hides the button after this.
        mBinding.filterText.setText("")
    }
}
