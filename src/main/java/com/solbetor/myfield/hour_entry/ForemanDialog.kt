/*
 * Shows a dialog for choosing a foreman for a job/hour-entry mapping, listing active foremen and
 * recently used foremen for the current business unit, filtered by free text. newInstance packs
 * the mapping into arguments, and onCreateDialog rebuilds it and hands it to the adapter. onStart
 * opens the foreman queries, the hour-entry stream and the sync-event registration, and onStop
 * tears each of them down again. Each edit of the filter text disposes and reopens the foreman
 * queries. The dialog's clear button writes a null foreman onto the matching hour entries on an IO
 * thread.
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
import com.solbetor.myfield.databinding.DialogForemanBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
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

class ForemanDialog : DialogFragment() {

    /**
     * Injected fields are filled in onCreate, which runs before onCreateDialog reads mPreferences.
     */
    @Inject
    lateinit var coreDao: CoreDao
    @Inject
    lateinit var hourEntryDao: HourEntryDao
    @Inject
    lateinit var mBus: EventBus
    @Inject
    lateinit var mPreferences: OperatorPreferences
    /**
     * Created in onCreateDialog, which a DialogFragment calls before onStart, so the later
     * lifecycle methods and listeners can use it.
     */
    private lateinit var mBinding: DialogForemanBinding
    /**
     * Nullable, so every stream callback reaches it with a safe call.
     */
    private var mAdapter: SectionedForemanAdapter? = null
    /**
     * Each of these three subscriptions is replaced on reload and disposed in onStop.
     */
    private var mForemanDisposable: Disposable? = null
    private var mRecentForemanDisposable: Disposable? = null
    private var mHourEntryDisposable: Disposable? = null
    /**
     * Read once when the dialog is built, so a preference change while the dialog is open does not
     * switch the query order.
     */
    private lateinit var mResourceListDisplaySetting: ResourceListDisplaySetting
    /**
     * Holds the latest emission of HourEntryObservable; while it is still null, the clear button
     * does nothing.
     */
    private var mHourEntryContainer: HourEntryContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding =
            DialogForemanBinding.inflate(layoutInflater)
        mResourceListDisplaySetting = mPreferences.resourceListDisplaySetting
        mBinding.toolbar.setTitle(R.string.select_a_foreman)

        val extras = checkNotNull(arguments) { "Dialog was initialized with no arguments." }
        // Bundle.getLong returns 0 for a missing key, so containsKey is checked first to keep an
        // absent id as null rather than 0.
        val hourEntryId: Long? =
            if (extras.containsKey(ARG_HOUR_ENTRY_ID)) extras.getLong(ARG_HOUR_ENTRY_ID) else null
        val jobGuid = extras.getString(ARG_JOB_GUID)
        val foremanGuid = extras.getString(ARG_FOREMAN_GUID)
        val mapping =
            JobForemanMapping(jobGuid, foremanGuid, hourEntryId)
        mAdapter = SectionedForemanAdapter(requireContext(),
            this,
            mapping,
            mResourceListDisplaySetting
        )
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.recyclerView.setAdapter(mAdapter)
        mBinding.filterClearButton.setOnClickListener { onClearPressed() }
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every keystroke reloads both foreman lists through onFilterChanged.
                onFilterChanged()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Both buttons dismiss the dialog by default; only the negative one, labelled clear, has
        // extra work.
        val dialog: Dialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(
                R.string.clear
            ) { _, _ ->
                // Clears the foreman selection on every entry matching this mapping
                val container = mHourEntryContainer ?: return@setNegativeButton
                // The database writes run off the main thread, and the returned handle is not
                // kept, so the update carries on after the dialog closes.
                Schedulers.io().scheduleDirect {
                    // Uses the container snapshot held at click time, not a fresh query.
                    val entries = container.getEntriesForMapping(mapping)
                    for (entry in entries) {
                        // Each entry needs a non-null id, and every one is stamped with the same
                        // wall-clock time source at its own write.
                        hourEntryDao.updateForemanSelection(
                            entry.id!!,
                            null, System.currentTimeMillis()
                        )
                    }
                }
            }
            .create()
        dialog.setCanceledOnTouchOutside(true)
        // The dialog resizes when the keyboard opens, which keeps the filter field and the list on
        // screen.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // restartLoader reads the current filter text, so a dialog coming back from onStop resumes
        // with whatever filter is still typed.
        restartLoader()
        mHourEntryDisposable?.dispose()
        mHourEntryDisposable =
            HourEntryObservable(requireContext()).subscribe { container ->
                mHourEntryContainer = container
                // The adapter receives every new container as the hour entries change.
                mAdapter?.swapHourEntryContainer(container)
            }
        // Sets the initial spinner state; later changes arrive through onSyncEvent.
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
        mBinding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.colorAccentYellow)
        )
        mBinding.swipeRefresh.setOnRefreshListener {
            // Skips enqueueing a second refresh while a sync is running, and the spinner is then
            // cleared by the next SyncEvent.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(
                    requireContext(),
                    SyncOperation.REFRESH_EMPLOYEES
                )
            }
        }
        // Registered here and unregistered in onStop, so each start is paired with one stop;
        // EventBus rejects a second registration of the same subscriber.
        mBus.register(this)
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
    }

    private fun restartLoader() {
        // With no business unit it returns before disposing anything, so the lists from the
        // previous load stay as they are.
        val unitId = mPreferences.currentBusinessUnitId ?: return
        val searchString = if (mBinding.filterText.getText() == null) ""
        else mBinding.filterText.getText().toString()
        // Disposing first stops results from the old filter arriving after, and overwriting, those
        // of the new one.
        if (mForemanDisposable != null) {
            mForemanDisposable!!.dispose()
        }
        if (mRecentForemanDisposable != null) {
            mRecentForemanDisposable!!.dispose()
        }
        // Blank also covers whitespace, so "  " loads the unfiltered lists.
        if (searchString.isBlank()) {
            // The display setting picks which ordering query feeds the main list; both branches
            // feed the same adapter method.
            mForemanDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.CODE_FIRST ->
                    coreDao.getAllActiveForemenReactiveByCode(unitId)
                        .subscribeOn(
                            Schedulers.io()
                        )
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        .subscribe { employees ->
                            mAdapter?.swapEmployeeList(
                                employees
                            )
                        }
                ResourceListDisplaySetting.DESCRIPTION_FIRST ->
                    coreDao.getAllActiveForemenReactiveByDescription(unitId)
                        .subscribeOn(
                            Schedulers.io()
                        )
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        .subscribe { employees ->
                            mAdapter?.swapEmployeeList(
                                employees
                            )
                        }
            }
            // The recent list is a separate subscription that fills its own adapter section.
            mRecentForemanDisposable = coreDao.getAllRecentActiveForemenReactive(unitId)
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe { employees ->
                    mAdapter?.swapRecentEmployeeList(
                        employees
                    )
                }
        } else {
            // The text is wrapped as a LIKE pattern without trimming: typing "smi" gives "%smi%",
            // which matches any name containing it, while " smi" gives "% smi%".
            mForemanDisposable = when (mResourceListDisplaySetting) {
                ResourceListDisplaySetting.CODE_FIRST ->
                    coreDao.getAllActiveForemenReactiveByCode(
                        unitId,
                        "%$searchString%"
                    )
                        .subscribeOn(
                            Schedulers.io()
                        )
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        .subscribe { employees ->
                            mAdapter?.swapEmployeeList(
                                employees
                            )
                        }
                ResourceListDisplaySetting.DESCRIPTION_FIRST ->
                    coreDao.getAllActiveForemenReactiveByDescription(
                        unitId,
                        "%$searchString%"
                    )
                        .subscribeOn(
                            Schedulers.io()
                        )
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        .subscribe { employees ->
                            mAdapter?.swapEmployeeList(
                                employees
                            )
                        }
            }
            // Uses the same pattern as the main list, so both sections stay filtered alike.
            mRecentForemanDisposable =
                coreDao.getAllRecentActiveForemenReactive(unitId, "%$searchString%")
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribe { employees ->
                        mAdapter?.swapRecentEmployeeList(
                            employees
                        )
                    }
        }
    }

    /**
     * Disposing here stops the queries and hour-entry updates from touching the adapter while the
     * dialog is not visible.
     */
    override fun onStop() {
        super.onStop()
        if (mHourEntryDisposable != null) {
            mHourEntryDisposable!!.dispose()
        }
        if (mForemanDisposable != null) {
            mForemanDisposable!!.dispose()
        }
        if (mRecentForemanDisposable != null) {
            mRecentForemanDisposable!!.dispose()
        }
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartLoader()
        // Checks the length, not blankness, so whitespace alone shows the clear button even though
        // the lists load unfiltered.
        mBinding.filterClearButton.setVisibility(if (mBinding.filterText.getText()!!.length == 0) View.GONE else View.VISIBLE)
    }

    private fun onClearPressed() {
        // Setting the text fires the TextWatcher, which reloads the lists and hides the clear
        // button through onFilterChanged.
        mBinding.filterText.setText("")
    }

    companion object {

        /**
         * Argument keys shared by newInstance and onCreateDialog; both must use the same keys.
         */
        private const val ARG_HOUR_ENTRY_ID = "arg_hour_entry_id"
        private const val ARG_JOB_GUID = "arg_job_guid"
        private const val ARG_FOREMAN_GUID = "arg_foreman_guid"
        fun newInstance(jobForemanMapping: JobForemanMapping): ForemanDialog {
            val args = Bundle()
            args.putString(ARG_JOB_GUID, jobForemanMapping.jobGuid)
            args.putString(ARG_FOREMAN_GUID, jobForemanMapping.foremanGuid)
            // The id is stored only when it is present, so its absence is what onCreateDialog
            // detects with containsKey.
            if (jobForemanMapping.entryId != null) {
                args.putLong(ARG_HOUR_ENTRY_ID, jobForemanMapping.entryId)
            }
            val fragment = ForemanDialog()
            fragment.setArguments(args)
            return fragment
        }
    }
}
