/*
 * Shows the submitted hours for one job as a collapsible list with pull-to-refresh. While the
 * screen is started, the activity collects three view-model flows: recycler items go to the
 * adapter, the overtime flag sets the key's visibility, and the job sets the title. Collapse taps
 * from the adapter are passed straight to the matching view-model method. A swipe asks the view
 * model to sync. The spinner is set from OperatorSyncWorker.isSyncing() once at creation and again
 * on each SyncEvent received between onStart and onStop.
 */
package com.solbetor.myfield.submitted_hours

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.databinding.ActivitySubmittedHoursDetailBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.sync.OperatorSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SubmittedHoursDetailActivity : Hilt_SubmittedHoursDetailActivity(), SubmittedHoursDetailAdapter.Listener {

    @Inject
    lateinit var eventBus: EventBus

    lateinit var adapter: SubmittedHoursDetailAdapter
    lateinit var displaySetting: ResourceListDisplaySetting

    lateinit var binding: ActivitySubmittedHoursDetailBinding

    private val viewModel: SubmittedHoursDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmittedHoursDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The setting is read once, so the adapter and the title collector below format job info
        // with the same instance.
        displaySetting = viewModel.resourceListDisplaySetting

        adapter = SubmittedHoursDetailAdapter(this, displaySetting, this)

        binding.swipeRefresh.run {
            // This shows a sync that is already running. Sync events sent before onStart registers
            // the bus never reach onSyncEvent, so the initial state has to be read here.
            isRefreshing = OperatorSyncWorker.isSyncing()
            setColorSchemeColors(
                ContextCompat.getColor(this@SubmittedHoursDetailActivity, R.color.colorPrimary),
                ContextCompat.getColor(this@SubmittedHoursDetailActivity, R.color.colorAccentYellow)
            )
            setOnRefreshListener {
                viewModel.launchSync()
            }
        }

        binding.recycler.run {
            this.adapter = this@SubmittedHoursDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@SubmittedHoursDetailActivity)
        }

        lifecycleScope.launch {
            // All three collectors are cancelled when the activity drops below STARTED and
            // relaunched when it starts again, so no views are updated while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.recyclerItems.collect {
                        adapter.submitList(it)
                    }
                }

                launch {
                    // The overtime key is only shown when some foreman hours include overtime
                    viewModel.zeroOtForemanHours.collect {
                        binding.otKeyExplanation.isVisible = !it
                    }
                }

                launch {
                    // If the job is null, or it has no display info, the title falls back to the
                    // unassigned string.
                    viewModel.job.collect { job ->
                        title = job?.getDisplayInfo(displaySetting)?.primary
                            ?: getString(R.string.unassigned)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits onSyncEvent to the visible period,
        // which matches the STARTED window of the collectors.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        // The event's contents are ignored and the worker state is read again. Any sync event,
        // whether it starts or ends a sync, leaves the spinner matching the worker. MAIN mode is
        // needed because this touches a view.
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
    }

    /**
     * Each adapter toggle callback passes its GUIDs to the view model unchanged. The activity
     * keeps no collapse state of its own.
     */
    override fun toggleEnteredHoursCollapsed() {
        viewModel.toggleEnteredHoursCollapsed()
    }

    override fun toggleEnteredHoursForemanCollapsed(foremanGuid: String?) {
        viewModel.toggleEnteredHoursForemanCollapsed(foremanGuid)
    }

    override fun toggleEnteredHoursCostCodeCollapsed(
        foremanGuid: String?,
        costCodeGuid: String?
    ) {
        viewModel.toggleEnteredHoursCostCodeCollapsed(foremanGuid, costCodeGuid)
    }

    override fun toggleForemanHoursCollapsed() {
        viewModel.toggleForemanHoursCollapsed()
    }

    override fun toggleForemanHoursForemanCollapsed(foremanGuid: String) {
        viewModel.toggleForemanHoursForemanCollapsed(foremanGuid)
    }

    override fun toggleForemanHoursCostCodeCollapsed(
        foremanGuid: String,
        payClassGuid: String,
        costCodeGuid: String
    ) {
        viewModel.toggleForemanHoursCostCodeCollapsed(foremanGuid, payClassGuid, costCodeGuid)
    }

    override fun toggleTimelineCollapsed() {
        viewModel.toggleTimelineCollapsed()
    }

    companion object {
        const val ARG_JOB_GUID = "arg_job_guid"
        const val ARG_BUSINESS_UNIT_GUID = "arg_business_unit_guid"
        const val ARG_DATE = "arg_date"
    }
}
