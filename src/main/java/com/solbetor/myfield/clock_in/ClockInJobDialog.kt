/*
 * Shows a dialog for picking the job to clock in against. It lists the current business unit's
 * jobs and a separate recent-jobs list, and both are narrowed by a typed filter. onCreateDialog
 * builds the views and the adapter. onStart subscribes to the database streams through
 * restartJobLoader and registers for sync events, and onStop disposes the subscriptions and
 * unregisters. Every filter edit runs restartJobLoader again, which drops the old subscriptions
 * before opening new ones. Row clicks in ClockInJobViewHolder store the chosen job and dismiss
 * this dialog, while the Clear button stores null instead.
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
import com.solbetor.myfield.databinding.DialogJobBinding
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

class ClockInJobDialog : DialogFragment() {
    private lateinit var mBinding: DialogJobBinding
    private lateinit var mResourceListDisplaySetting: ResourceListDisplaySetting
    /**
     * Injected in onCreate, so none of these may be read before it runs.
     */
    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var mBus: EventBus
    @Inject lateinit var coreDao: CoreDao
    /**
     * Created in onCreateDialog; each subscriber checks it for null before pushing a list.
     */
    private var mJobAdapter: ClockInJobAdapter? = null
    private var mHourEntryDisposable: Disposable? = null
    private var mRecentJobDisposable: Disposable? = null
    private var mJobDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateDialog, which reads mPreferences straight away.
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogJobBinding.inflate(LayoutInflater.from(requireContext()))
        // Read once per dialog creation; restartJobLoader uses it to choose between the
        // description-ordered and code-ordered job queries.
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting
        mBinding.toolbar.setTitle(R.string.select_a_job)
        // The adapter gets this dialog, so its rows can dismiss it, and gets the stored job so it
        // can show the current choice.
        mJobAdapter = ClockInJobAdapter(requireContext(),
                                        this,
                                        mPreferences.clockInJob,
                                        mResourceListDisplaySetting)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.recyclerView.setAdapter(mJobAdapter)
        mBinding.filterClearButton.setOnClickListener { view: View? -> onClearPressed() }
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every keystroke reloads both lists through onFilterChanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onFilterChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The positive button is labelled cancel and has no listener, so it only closes the
        // dialog. The negative button clears the stored clock-in job and also closes the dialog.
        val dlg: Dialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.clear) { dialog: DialogInterface?, which: Int -> mPreferences.clockInJob = null }
            .create()
        dlg.setCanceledOnTouchOutside(true)
        val window = dlg.window
        // Resizing the window for the soft keyboard keeps the filter field and the list visible
        // while typing.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dlg
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are opened here rather than in onCreateDialog, so they only live between
        // onStart and onStop.
        restartJobLoader()
        // Starts the spinner if a sync is already running when the dialog appears.
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
        mBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                                                   ContextCompat.getColor(requireContext(), R.color.colorAccentYellow))
        mBinding.swipeRefresh.setOnRefreshListener {
            // Skips enqueuing a second refresh while one runs, and the spinner stays on until a
            // SyncEvent reports that syncing has finished.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(requireContext(), SyncOperation.REFRESH_JOBS)
            }
        }
        mBus.register(this)
    }

    /**
     * Runs on the main thread because it touches views. It ignores the event's contents and simply
     * re-reads isSyncing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
    }

    private fun restartJobLoader() {
        // With no business unit selected, nothing is queried and the adapter keeps whatever lists
        // it already has.
        val buGuid = mPreferences.currentBusinessUnitId ?: return
        val filterText: String = mBinding.filterText.getText()?.toString() ?: ""
        // Dropping the old subscriptions stops results for an earlier filter from overwriting
        // those for the new one.
        if (mJobDisposable != null) {
            mJobDisposable!!.dispose()
        }
        if (mRecentJobDisposable != null) {
            mRecentJobDisposable!!.dispose()
        }
        // Whitespace-only text counts as blank, so it shows the unfiltered lists.
        if (filterText.isBlank()) {
            when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> {
                    mJobDisposable = coreDao.getAllJobsReactiveByDescription(buGuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { jobList ->
                            if (mJobAdapter != null) {
                                // These are streams, so each emission replaces the adapter's whole
                                // list, including later emissions caused by database changes such
                                // as a finished sync.
                                mJobAdapter!!.swapJobList(jobList!!)
                            }
                        }
                }
                ResourceListDisplaySetting.CODE_FIRST -> {
                    mJobDisposable = coreDao.getAllJobsReactiveByCode(buGuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { jobList ->
                            if (mJobAdapter != null) {
                                mJobAdapter!!.swapJobList(jobList!!)
                            }
                        }
                }
            }
            // The recent-jobs list does not depend on the display setting; only the filter selects
            // its query.
            mRecentJobDisposable = coreDao.getRecentJobsReactive(buGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { recentJobList ->
                    if (mJobAdapter != null) {
                        mJobAdapter!!.swapRecentJobList(recentJobList!!)
                    }
                }
        } else {
            when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.DESCRIPTION_FIRST -> {
                    // The filter is wrapped in % on both sides, so "pump" becomes "%pump%", the
                    // substring form of an SQL LIKE pattern.
                    mJobDisposable = coreDao.getAllJobsReactiveByDescription(buGuid, "%$filterText%")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { jobList ->
                            if (mJobAdapter != null) {
                                mJobAdapter!!.swapJobList(jobList!!)
                            }
                        }
                }
                ResourceListDisplaySetting.CODE_FIRST -> {
                    mJobDisposable = coreDao.getAllJobsReactiveByCode(buGuid, "%$filterText%")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { jobList ->
                            if (mJobAdapter != null) {
                                mJobAdapter!!.swapJobList(jobList!!)
                            }
                        }
                }
            }
            // The same wrapped pattern narrows the recent jobs.
            mRecentJobDisposable = coreDao.getRecentJobsReactive(buGuid, "%$filterText%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { recentJobList ->
                    if (mJobAdapter != null) {
                        mJobAdapter!!.swapRecentJobList(recentJobList!!)
                    }
                }
        }
    }

    override fun onStop() {
        super.onStop()
        // The disposables are not nulled here. A later restartJobLoader disposes them again, which
        // does nothing on an already-disposed RxJava Disposable.
        if (mHourEntryDisposable != null) {
            mHourEntryDisposable!!.dispose()
        }
        if (mJobDisposable != null) {
            mJobDisposable!!.dispose()
        }
        if (mRecentJobDisposable != null) {
            mRecentJobDisposable!!.dispose()
        }
        // Pairs with the register call in onStart, so events are only received while the dialog is
        // started.
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartJobLoader()
        // The button shows for any non-empty text, including whitespace-only text that the query
        // treats as blank.
        mBinding.filterClearButton.visibility = if (mBinding.filterText.getText().length == 0) View.GONE else View.VISIBLE
    }

    private fun onClearPressed() {
        // Setting empty text fires onTextChanged, so onFilterChanged reloads the unfiltered lists
        // and hides this button.
        mBinding.filterText.setText("")
    }
}
