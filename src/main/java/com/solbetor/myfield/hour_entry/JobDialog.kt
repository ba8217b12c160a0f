/*
 * Shows the current business unit's jobs for one hour entry, whose id arrives in the arguments,
 * and lets the user narrow them with a filter. onCreateDialog builds the views and an adapter that
 * holds this dialog, so a tapped row can close it. onStart opens three Rx subscriptions that feed
 * the adapter: the hour entry container, the full job list and the recent job list. onStart also
 * registers for sync events, and onStop undoes all of this. Each change of the filter text runs
 * restartLoader. Pulling to refresh requests an expedited job refresh unless a sync is already
 * running.
 */
package com.solbetor.myfield.hour_entry

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.databinding.DialogJobBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.hour_entry.loader.HourEntryObservable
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
 * Lets the user pick the job of one hour entry from the recent and all jobs of the current business
 * unit. Tapping a row (JobViewHolder) stores the job and closes the dialog.
 *
 * Call newInstance() to get a proper instance of this dialog.
 */
class JobDialog : DialogFragment() {
    /**
     * These are lateinit and set by the injection in onCreate, so touching them before then
     * throws.
     */
    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var mBus: EventBus
    @Inject lateinit var hourEntryDao: HourEntryDao
    @Inject lateinit var coreDao: CoreDao
    private lateinit var mBinding: DialogJobBinding
    /**
     * Read once in onCreateDialog. It is given to the adapter and also chooses the by-code or
     * by-description job query.
     */
    private lateinit var mResourceListDisplaySetting: ResourceListDisplaySetting
    private var mAdapter: SectionedJobAdapter? = null
    /**
     * Kept so each subscription can be disposed before it is replaced and in onStop. Otherwise a
     * query for an old filter would keep swapping rows into the adapter.
     */
    private var mHourEntryDisposable: Disposable? = null
    private var mJobDisposable: Disposable? = null
    private var mRecentJobDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails at once for a dialog built without newInstance, instead of reading 0 as the hour
        // entry id.
        val args = arguments ?: throw IllegalStateException("Dialog was initialized with no arguments.")
        val hourEntryId = args.getLong(ARG_HOUR_ENTRY_ID)
        mBinding = DialogJobBinding.inflate(layoutInflater)
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting
        mBinding.toolbar.setTitle(R.string.select_a_job)

        // The adapter gets this dialog so a tapped row can dismiss it.
        mAdapter = SectionedJobAdapter(requireContext(), this, hourEntryId, mResourceListDisplaySetting)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.filterClearButton.setOnClickListener { onClearPressed() }
        // Every text change re-queries, including the setText("") made by the clear button.
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onFilterChanged()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The only button is Cancel. With a null listener it just closes the dialog, since
        // AlertDialog buttons dismiss after their click.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.cancel, null)
            .create()
        dialog.setCanceledOnTouchOutside(true)
        // ADJUST_RESIZE keeps the filter field and the list above the keyboard.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, because onStop disposed the earlier subscriptions.
        restartLoader()
        // Disposes any leftover subscription first, so two of them never feed the adapter at once.
        mHourEntryDisposable?.dispose()
        mHourEntryDisposable = HourEntryObservable(requireContext()).subscribe { container ->
            mAdapter?.swapHourEntryContainer(container)
        }
        // Shows a sync that was already running on start. Later changes come from onSyncEvent.
        mBinding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
        mBinding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.colorAccentYellow)
        )
        mBinding.swipeRefresh.setOnRefreshListener {
            // A pull during a running sync enqueues nothing. The spinner stays on until a
            // SyncEvent finds isSyncing false.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(requireContext(), SyncOperation.REFRESH_JOBS)
            }
        }
        // Paired with the unregister in onStop, because EventBus rejects a second register of the
        // same subscriber.
        mBus.register(this)
    }

    /**
     * Any SyncEvent re-reads the worker state on the main thread; the event itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        mBinding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
    }

    private fun restartLoader() {
        // With no current business unit, nothing is queried and the existing subscriptions are
        // kept.
        val buGuid = mPreferences.currentBusinessUnitId ?: return
        val filter = mBinding.filterText.text?.toString() ?: ""
        mJobDisposable?.dispose()
        mRecentJobDisposable?.dispose()
        // Blank text, spaces included, uses the unfiltered queries. Other text is wrapped in
        // percent signs, so "ab" is passed as "%ab%".
        if (filter.isBlank()) {
            // The when is an exhaustive expression over the enum, so a new display setting must be
            // handled here before it compiles.
            mJobDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getAllJobsReactiveByCode(buGuid)
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getAllJobsReactiveByDescription(buGuid)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { jobs -> mAdapter?.swapJobList(jobs) }
            // The recent jobs come from one query whatever the display setting.
            mRecentJobDisposable = coreDao.getRecentJobsReactive(buGuid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { jobs -> mAdapter?.swapRecentJobList(jobs) }
        } else {
            mJobDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.CODE_FIRST -> coreDao.getAllJobsReactiveByCode(buGuid, "%$filter%")
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> coreDao.getAllJobsReactiveByDescription(buGuid, "%$filter%")
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { jobs -> mAdapter?.swapJobList(jobs) }
            mRecentJobDisposable = coreDao.getRecentJobsReactive(buGuid, "%$filter%")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { jobs -> mAdapter?.swapRecentJobList(jobs) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends all three subscriptions so nothing updates the adapter while the dialog is hidden.
        mHourEntryDisposable?.dispose()
        mJobDisposable?.dispose()
        mRecentJobDisposable?.dispose()
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartLoader()
        // This check uses isEmpty, so text of only spaces shows the clear button although the
        // lists stay unfiltered.
        mBinding.filterClearButton.visibility =
            if (mBinding.filterText.text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onClearPressed() {
        mBinding.filterText.setText("")
    }

    companion object {
        private const val ARG_HOUR_ENTRY_ID = "arg_hour_entry_id"

        /**
         * Stores the hour entry id under the key that onCreateDialog requires.
         */
        fun newInstance(hourEntryId: Long): JobDialog {
            return JobDialog().apply {
                arguments = Bundle().apply { putLong(ARG_HOUR_ENTRY_ID, hourEntryId) }
            }
        }
    }
}
