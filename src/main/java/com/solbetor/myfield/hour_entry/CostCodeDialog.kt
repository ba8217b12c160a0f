/*
 * Shows the cost codes of one job in a sectioned list and lets the user filter them by text.
 * newInstance packs a JobForemanMapping into the fragment arguments, and onCreate rebuilds it
 * after Dagger injection. onCreateDialog then builds the views and the adapter that every later
 * stage reads. onStart subscribes to hour entries and to the cost-code and recent-cost-code
 * queries, and registers for sync events; onStop undoes each of these. Every change to the filter
 * text reruns restartLoader, which replaces both query subscriptions.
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
import com.solbetor.myfield.databinding.DialogCostCodeBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.hour_entry.loader.HourEntryObservable
import com.solbetor.myfield.hour_entry.loader.JobForemanMapping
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
 * Interface for displaying list of cost codes associated with specified job.
 *
 * Call newInstance() to get a proper instance of this dialog.
 */
class CostCodeDialog : DialogFragment() {
    /**
     * These are filled by Dagger in onCreate, so nothing may read them before onCreate has run.
     */
    @Inject lateinit var mBus: EventBus
    @Inject lateinit var mPreferences : OperatorPreferences
    @Inject lateinit var coreDao: CoreDao
    private lateinit var mBinding : DialogCostCodeBinding

    private lateinit var mResourceListDisplaySetting : ResourceListDisplaySetting
    /**
     * This is rebuilt from the arguments in onCreate. onCreateDialog dereferences it with !!, so
     * onCreate must come first.
     */
    private var mMapping: JobForemanMapping? = null
    private var mAdapter : SectionedCostCodeAdapter? = null

    /**
     * Each subscription is disposed before it is reassigned and again in onStop, so an old query
     * never keeps pushing lists into the adapter.
     */
    private var mHourEntryDisposable: Disposable? = null
    private var mCostCodeDisposable: Disposable? = null
    private var mRecentCostCodeDisposable: Disposable? = null

    companion object {
        private const val ARG_JOB_GUID = "arg_job_guid"
        private const val ARG_FOREMAN_GUID = "arg_foreman_guid"
        private const val ARG_HOUR_ENTRY_ID = "arg_hour_entry_id"

        /**
         * Construct dialog for selecting cost code for particular JobForemanMapping.
         */
        fun newInstance(jobForemanMapping: JobForemanMapping) : CostCodeDialog {
            val args = Bundle().apply {
                putString(ARG_JOB_GUID, jobForemanMapping.jobGuid)
                putString(ARG_FOREMAN_GUID, jobForemanMapping.foremanGuid)

                // The entry id is stored only when it is non-null. onCreate tests containsKey, so
                // an absent id reads back as null rather than as the 0 that getLong would return.
                jobForemanMapping.entryId?.let {
                    putLong(ARG_HOUR_ENTRY_ID, it)
                }
            }

            return CostCodeDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().let {
            Dagger.getBaseComponent(it).inject(this)
            val args = arguments ?: throw IllegalStateException("Dialog was initialized with no arguments.")
            val job = args.getString(ARG_JOB_GUID) ?: throw IllegalStateException("Dialog was" +
                    " initialized with no job argument.")
            val foreman = args.getString(ARG_FOREMAN_GUID)
            // Bundle.getLong returns 0 for a missing key, so checking containsKey first is what
            // keeps "no entry" apart from an id of 0.
            val id : Long? = if(args.containsKey(ARG_HOUR_ENTRY_ID)) {
                args.getLong(ARG_HOUR_ENTRY_ID)
            } else null

            mMapping = JobForemanMapping(job, foreman, id)

            val lastRefresh = mPreferences.getLastCostCodeRefreshForJob(job)
            // The threshold is 14400 s × 1000 = 14,400,000 ms, which is four hours. For example, a
            // refresh five hours ago gives 18,000,000 ms, which exceeds the threshold, so an
            // expedited cost-code refresh is queued for this job.
            if(System.currentTimeMillis() - lastRefresh > 14400L * 1000) {
                OperatorSyncWorker.enqueueExpedited(requireContext(),
                        SyncOperation.REFRESH_COSTCODES, job)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogCostCodeBinding.inflate(layoutInflater)
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting

        mBinding.toolbar.setTitle(R.string.add_cost_codes)

        // This relies on onCreate having set mMapping. The display setting read just above decides
        // how the adapter presents each row.
        mAdapter = SectionedCostCodeAdapter(requireContext(), mMapping!!, mResourceListDisplaySetting)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.filterClearButton.setOnClickListener { onClearPressed() }
        // This watcher fires on every edit, including the setText("") from onClearPressed, and
        // each call reruns the queries through onFilterChanged.
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                this@CostCodeDialog.onFilterChanged()
            }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // The Done button has no listener, so pressing it only takes AlertDialog's default
        // dismiss.
        val dialog = AlertDialog.Builder(requireContext())
                .setView(mBinding.root)
                .setPositiveButton(R.string.done, null)
                .create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()

        // This runs after onCreateDialog, so mBinding and mAdapter already exist when the queries
        // start.
        restartLoader()

        // The old subscription is disposed before a new one is made, so repeated onStart calls
        // never stack up duplicate hour-entry subscriptions.
        mHourEntryDisposable?.dispose()
        mHourEntryDisposable = HourEntryObservable(requireContext()).subscribe { hourEntries ->
            mAdapter?.swapHourEntryContainer(hourEntries)
        }

        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
        mBinding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.colorAccentYellow))
        // While a sync is already running, a pull does nothing and the spinner keeps showing. If
        // there is no mapping or job guid, the spinner is switched off straight away.
        mBinding.swipeRefresh.setOnRefreshListener {
            if(!OperatorSyncWorker.isSyncing()) {
                mMapping?.jobGuid?.let { guid ->
                    OperatorSyncWorker.enqueueExpedited(
                            requireContext(), SyncOperation.REFRESH_COSTCODES, guid)
                } ?: mBinding.swipeRefresh.setRefreshing(false)
            }
        }

        // Listen for sync events
        mBus.register(this)
    }

    /**
     * Update the refresh indicator whenever a sync event arrives
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        // The spinner follows the current isSyncing() value at the moment of the event, not
        // anything carried in the event itself.
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
    }

    private fun restartLoader() {
        // Without a job guid, no query is started and the adapter keeps whatever lists it already
        // holds.
        mMapping?.jobGuid?.let { guid ->
            val filter = mBinding.filterText.text?.toString() ?: ""

            mCostCodeDisposable?.dispose()
            mRecentCostCodeDisposable?.dispose()

            // A blank filter, such as "" or "   ", uses the unfiltered queries. Otherwise the text
            // is wrapped, so "pipe" is passed to the DAO as "%pipe%".
            if(filter.isBlank()) {
                // Only use filterText if user entered something in it
                mCostCodeDisposable = when(mResourceListDisplaySetting) {
                    ResourceListDisplaySetting.CODE_FIRST ->
                        coreDao.getCostCodesForJobReactiveByCode(guid)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { costCodes -> mAdapter?.swapCostCodeList(costCodes) }
                    ResourceListDisplaySetting.DESCRIPTION_FIRST ->
                        coreDao.getCostCodesForJobReactiveByDescription(guid)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { costCodes -> mAdapter?.swapCostCodeList(costCodes) }
                }

                // The recent list is queried separately from the main list and swapped into its
                // own section of the adapter.
                mRecentCostCodeDisposable = coreDao.getRecentCostCodesForJobReactive(guid)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { costCodes -> mAdapter?.swapRecentCostCodeList(costCodes) }
            }
            else {
                mCostCodeDisposable = when(mResourceListDisplaySetting) {
                    ResourceListDisplaySetting.CODE_FIRST ->
                        coreDao.getCostCodesForJobReactiveByCode(guid, "%$filter%")
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { costCodes -> mAdapter?.swapCostCodeList(costCodes) }
                    ResourceListDisplaySetting.DESCRIPTION_FIRST ->
                        coreDao.getCostCodesForJobReactiveByDescription(guid, "%$filter%")
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { costCodes -> mAdapter?.swapCostCodeList(costCodes) }
                }

                // The recent list is narrowed by the same pattern, so both sections of the adapter
                // match the filter.
                mRecentCostCodeDisposable = coreDao.getRecentCostCodesForJobReactive(guid, "%$filter%")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { costCodes -> mAdapter?.swapRecentCostCodeList(costCodes) }
            }
        }
    }

    /**
     * Each disposal and the unregister pair with the subscriptions and the register made in
     * onStart.
     */
    override fun onStop() {
        super.onStop()
        mHourEntryDisposable?.dispose()
        mCostCodeDisposable?.dispose()
        mRecentCostCodeDisposable?.dispose()

        // Stop listening for sync events
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartLoader()
        // The clear button is visible only while the field holds at least one character.
        mBinding.filterClearButton.visibility =
                if(mBinding.filterText.text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onClearPressed() {
        // This setText goes through the watcher, so clearing also reloads the unfiltered lists and
        // hides the clear button.
        mBinding.filterText.setText("")
    }
}
