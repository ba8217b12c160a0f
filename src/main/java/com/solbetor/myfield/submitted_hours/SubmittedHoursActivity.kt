/*
 * Shows the hours submitted for one week and lets the user page back and forth between weeks.
 * After building the list adapter, the activity collects four view model flows while it is
 * started. The weeks-back count sets the week label and the next button. The hours container fills
 * the totals card and the list. The start date sets the shown date range. The show-my-hours flag
 * toggles the employee totals. Clicks and pull-to-refresh go to the view model, and sync events
 * from the event bus update the refresh spinner.
 */
package com.solbetor.myfield.submitted_hours

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.databinding.ActivitySubmittedHoursBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.submitted_hours.loader.SubmittedHoursContainer
import com.solbetor.myfield.sync.OperatorSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SubmittedHoursActivity : Hilt_SubmittedHoursActivity() {

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var preferences: OperatorPreferences

    private lateinit var binding: ActivitySubmittedHoursBinding
    /**
     * viewModels() scopes the view model to this activity, so the selected week and its flows
     * survive configuration changes.
     */
    internal val viewModel: SubmittedHoursViewModel by viewModels()
    private var adapter: SubmittedHoursAdapter? = null

    companion object {
        /**
         * The pattern keeps at most one decimal and drops a zero fraction, so 7.5 prints as 7.5
         * and 8.0 prints as 8.
         */
        val enteredHoursFormat = DecimalFormat("0.#")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmittedHoursBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The signature workflow flag is read only once, when the adapter is created.
        adapter = SubmittedHoursAdapter(this, preferences.signatureWorkflowEnabled)
        binding.submittedHoursRecycler.adapter = adapter
        binding.submittedHoursRecycler.layoutManager = LinearLayoutManager(this)
        binding.submittedHoursRecycler.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        binding.submittedHoursNext.setOnClickListener { onNextClicked() }
        binding.submittedHoursPrevious.setOnClickListener { onPreviousClicked() }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors on stop and restarts them on each start,
            // so views are only updated while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.weeksInPast.collect {
                        // Zero means the current week. INVISIBLE keeps the button's space, so the
                        // layout does not shift, and forward paging is not offered past the
                        // current week.
                        binding.submittedHoursNext.visibility = if (it != 0) View.VISIBLE else View.INVISIBLE
                        if (it != 0) {
                            // For example, 1 shows the last-week text, and 3 shows the x_weeks_ago
                            // text filled with 3.
                            if (it == 1) {
                                binding.submittedHoursWeek.setText(R.string.last_week)
                            } else {
                                binding.submittedHoursWeek.text = this@SubmittedHoursActivity.getString(R.string.x_weeks_ago, it)
                            }
                        } else {
                            binding.submittedHoursWeek.setText(R.string.this_week)
                        }
                    }
                }
                launch {
                    viewModel.submittedHoursContainer.collect {
                        bindHoursCard(it)
                        // The adapter is assigned in onCreate before this collector is launched,
                        // so the call reaches it.
                        adapter?.swapInfo(it)
                    }
                }
                launch {
                    viewModel.startDate.collect {
                        adapter?.swapDate(it)
                        val startDate = it.format(SubmittedHoursViewModel.localDateFormatter)
                        // The range spans seven days inclusive: a start on the 1st gives an end on
                        // the 7th.
                        val endDate = it.plusDays(6).format(SubmittedHoursViewModel.localDateFormatter)
                        binding.submittedHoursRange.text = this@SubmittedHoursActivity.getString(R.string.submitted_hours_range, startDate, endDate)
                    }
                }
                launch {
                    viewModel.showMyHours.collect {
                        adapter?.swapShowMyHours(it)
                        if (it) {
                            binding.submittedHoursEmployeeTotal.visibility = View.VISIBLE
                            binding.submittedHoursEmployeeCount.visibility = View.VISIBLE
                            binding.submittedHoursMyHoursTitle.visibility = View.VISIBLE
                        } else {
                            binding.submittedHoursEmployeeTotal.visibility = View.GONE
                            binding.submittedHoursEmployeeCount.visibility = View.GONE
                            binding.submittedHoursMyHoursTitle.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Events sent while the activity was stopped were missed because it was unregistered, so
        // the spinner state is read directly on each start.
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
        binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccentYellow))
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.launchSync()
        }
        // Registration is paired with unregister in onStop, so onSyncEvent only runs while the
        // activity is started.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onSyncEvent(event: SyncEvent) {
        // The event's contents are ignored, and the worker's current syncing state is polled
        // instead.
        binding.swipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
    }

    /**
     * Bind the Submitted Hours card
     */
    internal fun bindHoursCard(info: SubmittedHoursContainer) {
        // The employee total adds the hours of every hour entry, starting from zero, and is shown
        // with the one-decimal format plus an h suffix.
        val totalEmployeeHours = HcssDuration(0, 0)
        info.hourEntries.forEach {
            totalEmployeeHours.plus(it.hours)
        }
        binding.submittedHoursEmployeeCount.text = "${enteredHoursFormat.format(totalEmployeeHours.combined())}h"

        // The foreman total is built the same way, but from the time-card pay class cost code
        // hours.
        val totalForemanHours = HcssDuration(0, 0)
        info.timeCardPayClassCostCodeHours.forEach {
            totalForemanHours.plus(it.hours)
        }
        binding.submittedHoursForemanCount.text = "${enteredHoursFormat.format(totalForemanHours.combined())}h"
    }

    /**
     * When "next" is clicked, simply go forward one week
     */
    private fun onNextClicked() {
        // Paging limits are left to the view model, and this button is hidden when viewing the
        // current week.
        viewModel.nextWeek()
    }

    /**
     * When "previous" is clicked, go back one week
     */
    private fun onPreviousClicked() {
        // No lower bound is applied here, and the button stays visible in every state shown.
        viewModel.previousWeek()
    }

}
