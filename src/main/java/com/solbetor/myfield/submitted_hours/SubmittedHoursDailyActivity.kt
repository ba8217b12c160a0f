/*
 * Shows one day's submitted hours grouped by business unit, with the view model supplying the list
 * rows, the daily totals and whether the employee total is shown. onCreate reads the warning type
 * from the launching intent, builds the adapter and starts collectors that run only while the
 * screen is started. onStart connects pull-to-refresh to the view model's sync and subscribes to
 * sync events, so the spinner follows OperatorSyncWorker's state until onStop. Adapter callbacks
 * toggle collapsed sections in the view model, open the detail screen for a job, or write daily
 * status and signature flags through the DAOs on the IO dispatcher.
 */
package com.solbetor.myfield.submitted_hours

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.database.dao.QuestionDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.databinding.ActivitySubmittedHoursDailyBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.utility.toJodaLocalDate
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SubmittedHoursDailyActivity: Hilt_SubmittedHoursDailyActivity(), SubmittedHoursDailyAdapter.Listener {
    /**
     * Hilt fills these injected fields during super.onCreate, so nothing may read them before that
     * call.
     */
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var ioDispatcher: CoroutineDispatcher
    @Inject lateinit var questionDao: QuestionDao
    @Inject lateinit var timeCardDao: TimeCardDao
    internal val viewModel: SubmittedHoursDailyViewModel by viewModels()

    /**
     * Set once in onCreate from the intent extra and read only while setting up the warning views.
     */
    private lateinit var warningType: SubmittedHoursWarningType
    internal lateinit var binding: ActivitySubmittedHoursDailyBinding
    internal lateinit var adapter: SubmittedHoursDailyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubmittedHoursDailyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = viewModel.date.format(DateTimeFormatter.ofPattern("EEEE (MM/dd/yy)"))

        // A missing extra falls back to NONE. A string that matches no constant makes valueOf
        // throw IllegalArgumentException, which ends onCreate.
        val warningTypeString = intent.extras?.getString(ARG_WARNING_TYPE) ?: SubmittedHoursWarningType.NONE.toString()
        warningType = SubmittedHoursWarningType.valueOf(warningTypeString)
        // A null explanation resource hides both the icon and its text. Otherwise both are shown,
        // using the type's text and drawable.
        warningType.getExplanationStringResource()?.let {
            binding.warningIconExplanation.isVisible = true
            binding.warningIcon.isVisible = true
            binding.warningIconExplanation.setText(it)
            binding.warningIcon.setImageDrawable(warningType.getDrawable(this))
        } ?: kotlin.run {
            binding.warningIconExplanation.isVisible = false
            binding.warningIcon.isVisible = false
        }

        // The activity is passed in as the listener, so row actions come back to the overrides
        // below.
        adapter = SubmittedHoursDailyAdapter(this, viewModel.resourceListDisplaySetting, this)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)

        // repeatOnLifecycle cancels the three collectors on stop and restarts them on start, so
        // views change only while the screen is visible. Each collector needs its own launch
        // because collect suspends until it is cancelled.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.recyclerItemList.collect {
                        adapter.submitList(it)
                    }
                }

                launch {
                    viewModel.dailyTotals.collect {
                        binding.dailyEmployeeTotal.text = it.enteredHoursTotal
                        binding.dailyForemanTotal.text = it.foremanHoursTotal
                    }
                }

                launch {
                    viewModel.showMyHours.collect { showEmployeeHours ->
                        if (showEmployeeHours) {
                            binding.dailyEmployeeTotalLabel.isVisible = true
                            binding.dailyEmployeeTotal.isVisible = true
                        } else {
                            binding.dailyEmployeeTotalLabel.isVisible = false
                            binding.dailyEmployeeTotal.isVisible = false
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // This is read here because a sync may already be running, or may have ended while the
        // screen was stopped and not subscribed.
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorAccentYellow))
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.launchSync()
        }

        // onStop undoes this registration, so sync events arrive only while the screen is started.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(@Suppress("UNUSED_PARAMETER") event: SyncEvent) {
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
    }

    override fun toggleBusinessUnitCollapsed(businessUnitGuid: String) {
        viewModel.toggleBusinessUnitCollapsed(businessUnitGuid)
    }

    override fun toggleSignatureAndQuestionsCollapsed(businessUnitGuid: String) {
        viewModel.toggleSignatureAndQuestionsCollapsed(businessUnitGuid)
    }

    /**
     * jobGuid may be null and is passed through unchanged.
     */
    override fun startDetailActivity(jobGuid: String?, businessUnitGuid: String) {
        val intent = Intent(this, SubmittedHoursDetailActivity::class.java)
        intent.putExtra("arg_job_guid", jobGuid)
        intent.putExtra(ARG_BUSINESS_UNIT_GUID, businessUnitGuid)
        intent.putExtra(ARG_DATE, viewModel.date)

        ContextCompat.startActivity(this, intent, null)
    }

    override fun markDailyStatusReady(businessUnitGuid: String) {
        // Runs on ioDispatcher inside lifecycleScope, so the write is cancelled if the activity is
        // destroyed first. The date is converted to Joda for this DAO, while markResourcesSigned
        // passes it unchanged.
        lifecycleScope.launch(ioDispatcher) {
            questionDao.markDailyStatusReady(viewModel.date.toJodaLocalDate(), businessUnitGuid)
        }
    }

    override fun markResourcesSigned(businessUnitGuid: String) {
        lifecycleScope.launch(ioDispatcher) {
            timeCardDao.markTimeCardsSigned(businessUnitGuid, viewModel.date)
        }
    }

    /**
     * These are extra keys shared with the detail screen. ARG_WARNING_TYPE must hold the name of a
     * SubmittedHoursWarningType constant.
     */
    companion object {
        const val ARG_DATE = "arg_date"
        const val ARG_BUSINESS_UNIT_GUID = "arg_business_unit_guid"
        const val ARG_WARNING_TYPE = "arg_warning_type"
    }
}
