/*
 * Shows a filterable list of cost codes for the stored clock-in job, plus a list of recent ones,
 * and keeps both fed from CoreDao while the dialog is started. onCreate injects the dependencies,
 * onCreateDialog builds the views and adapter, onStart subscribes and registers on the event bus,
 * and onStop disposes and unregisters, so these run in that order and in pairs. Each edit of the
 * filter goes through onFilterChanged to restartCostCodeLoader, which drops the running queries
 * and opens new ones. Rows handle picks themselves, and a pull to refresh asks OperatorSyncWorker
 * for the job's cost codes while SyncEvents keep the spinner in step with it.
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
import com.solbetor.myfield.databinding.DialogCostCodeBinding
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
 * Lets the user pick the clock-in cost code among those of the chosen clock-in job. A pick is
 * stored through OperatorPreferences; the Clear button stores null.
 */
class ClockInCostCodeDialog : DialogFragment() {
    /**
     * Set in onCreateDialog; onStart, onSyncEvent and the filter handlers all read it, so none of
     * them may run before the dialog is built.
     */
    private lateinit var mBinding: DialogCostCodeBinding
    /**
     * Read once when the dialog is built, so changing the preference while the dialog is open does
     * not change which DAO query is used until the dialog is created again.
     */
    private lateinit var mResourceListDisplaySetting: ResourceListDisplaySetting
    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var mBus: EventBus
    @Inject lateinit var coreDao: CoreDao
    private var mCostCodeAdapter: ClockInCostCodeAdapter? = null
    /**
     * Handles of the two running queries, replaced on every filter change and disposed in onStop;
     * null until the first load.
     */
    private var mRecentCostCodeDisposable: Disposable? = null
    private var mCostCodeDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateDialog reads mPreferences.
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogCostCodeBinding.inflate(LayoutInflater.from(requireContext()))
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting
        mBinding.toolbar.setTitle(R.string.select_a_cost_code)
        // The adapter is handed this dialog and the stored cost code, read once here.
        mCostCodeAdapter = ClockInCostCodeAdapter(requireContext(),
                                                  this,
                                                  mPreferences.clockInCostCode,
                                                  mResourceListDisplaySetting)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.recyclerView.setAdapter(mCostCodeAdapter)
        // Only empties the text; the TextWatcher below then reloads the lists and hides this
        // button.
        mBinding.filterClearButton.setOnClickListener { view: View? -> onClearPressed() }
        // Fires on each edit, including the setText from onClearPressed, so every keystroke
        // restarts both queries.
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onFilterChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The positive button has no listener and just closes the dialog, leaving the stored pick
        // as it was; the negative one stores null and then closes.
        val dlg: Dialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.clear) { dialog: DialogInterface?, which: Int -> mPreferences.clockInCostCode = null }
            .create()
        // A tap outside closes the dialog with the stored pick unchanged.
        dlg.setCanceledOnTouchOutside(true)
        // Resizes the window when the keyboard opens so the filter field and list stay above it.
        dlg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dlg
    }

    override fun onStart() {
        super.onStart()
        // mBinding exists by now because onCreateDialog runs before onStart.
        restartCostCodeLoader()
        // Shows a sync already under way when the dialog opens.
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
        mBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                                                   ContextCompat.getColor(requireContext(), R.color.colorAccentYellow))
        mBinding.swipeRefresh.setOnRefreshListener {
            // Cost codes are refreshed for the chosen job only.
            val jobGuid = mPreferences.clockInJob
            // With no job or with a sync running, nothing is enqueued and the spinner is set back
            // to the real sync state: no job and no sync gives false, so the pull is undone.
            if (!OperatorSyncWorker.isSyncing() && jobGuid != null) {
                OperatorSyncWorker.enqueueExpedited(requireContext(), SyncOperation.REFRESH_COSTCODES, jobGuid)
            } else {
                mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
            }
        }
        // Registered here and unregistered in onStop, so each start has one matching stop.
        mBus.register(this)
    }

    /**
     * Any SyncEvent, whatever it carries, just re-reads isSyncing; MAIN is needed because it
     * touches a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
    }

    private fun restartCostCodeLoader() {
        // Cost codes belong to a job: with no clock-in job chosen, nothing is loaded.
        val jobGuid = mPreferences.clockInJob ?: return
        // The return above comes before the disposals, so with no job the queries already running
        // are left alone. A null Editable counts as no filter.
        val filterText: String = mBinding.filterText.getText()?.toString() ?: ""
        // Dropping the old queries first means a list from an earlier filter cannot reach the
        // adapter after the new one.
        mCostCodeDisposable?.dispose()
        mRecentCostCodeDisposable?.dispose()
        // isBlank, not isEmpty: a filter of only spaces loads the unfiltered lists, though the
        // clear button still shows for it.
        if (filterText.isBlank()) {
            // The when picks the DAO query named for the display setting; the recent list uses one
            // query either way.
            mCostCodeDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getCostCodesForJobReactiveByDescription(jobGuid)
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getCostCodesForJobReactiveByCode(jobGuid)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { costCodes -> mCostCodeAdapter?.swapCostCodeList(costCodes) }
            mRecentCostCodeDisposable = coreDao.getRecentCostCodesForJobReactive(jobGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { costCodes -> mCostCodeAdapter?.swapRecentCostCodeList(costCodes) }
        } else {
            // The filter is wrapped in %, so typing pump passes "%pump%"; the same pattern goes to
            // the recent query below.
            mCostCodeDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getCostCodesForJobReactiveByDescription(jobGuid, "%$filterText%")
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getCostCodesForJobReactiveByCode(jobGuid, "%$filterText%")
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { costCodes -> mCostCodeAdapter?.swapCostCodeList(costCodes) }
            mRecentCostCodeDisposable = coreDao.getRecentCostCodesForJobReactive(jobGuid, "%$filterText%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { costCodes -> mCostCodeAdapter?.swapRecentCostCodeList(costCodes) }
        }
    }

    /**
     * Stops both queries and the bus so nothing updates the views while the dialog is not started;
     * onStart opens them again.
     */
    override fun onStop() {
        super.onStop()
        mCostCodeDisposable?.dispose()
        mRecentCostCodeDisposable?.dispose()
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartCostCodeLoader()
        // Runs after the reload: any text, even spaces, shows the button, and empty text hides it.
        mBinding.filterClearButton.visibility = if (mBinding.filterText.getText().length == 0) View.GONE else View.VISIBLE
    }

    private fun onClearPressed() {
        // Setting empty text is enough, because the TextWatcher reloads the lists and hides the
        // button.
        mBinding.filterText.setText("")
    }
}
