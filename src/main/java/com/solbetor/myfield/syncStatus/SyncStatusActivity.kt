/*
 * Shows a filterable list of sync status rows, with a refresh spinner that tracks whether
 * OperatorSyncWorker is syncing. Filter text flows both ways: typing pushes it into the view
 * model, and the view model's filterText flow writes it back into the field only when they differ.
 * That check on each side stops the watcher and the collector from feeding each other in a loop.
 * The syncStatus flow replaces the adapter's whole list on each emission. The activity listens on
 * the event bus only between onStart and onStop.
 */
package com.solbetor.myfield.syncStatus

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.databinding.ActivitySyncStatusBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.sync.OperatorSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SyncStatusActivity : Hilt_SyncStatusActivity() {

    @Inject
    lateinit var bus: EventBus
    private val viewModel: SyncStatusViewModel by viewModels()

    lateinit var binding: ActivitySyncStatusBinding
    var adapter: SyncStatusAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyncStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.filterText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val newSearch = s.toString()
                // The clear button is visible only while the field holds text, so it hides itself
                // once the field is emptied.
                binding.filterClearButton.visibility = if (newSearch.isNotEmpty()) View.VISIBLE else View.GONE
                // This equality check means that when the collector calls setText, the watcher
                // fires but does not push the same value back.
                if (newSearch != viewModel.filterText.value) {
                    viewModel.setFilterText(s.toString())
                }
            }
        })

        // Clearing goes through the view model rather than the field. The collector then empties
        // the field, and the watcher hides this button.
        binding.filterClearButton.setOnClickListener { viewModel.setFilterText("") }

        adapter = SyncStatusAdapter(this)
        binding.syncStatusRecyclerView.adapter = adapter
        binding.syncStatusRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.syncStatusRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        lifecycleScope.launch {
            launch {
                viewModel.filterText.collect { newFilterText ->
                    if (newFilterText != binding.filterText.text.toString())
                        binding.filterText.setText(newFilterText)
                }
            }// only updates the field when the view model's filter differs from what is shown

            launch {
                viewModel.syncStatus.collect { newSyncStatus ->
                    adapter?.updateData(newSyncStatus)
                }
            }
        }
        // The pull gesture is turned off. The spinner only shows status, set through isRefreshing
        // in onStart and onSyncEvent.
        binding.syncStatusSwipeRefresh.isEnabled = false
    }

    override fun onStart() {
        super.onStart()
        // This is read again on each start because SyncEvents posted while the activity was
        // stopped never arrive, since the bus is unregistered then.
        binding.syncStatusSwipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
        binding.syncStatusSwipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccentYellow)
        )
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    /**
     * MAIN thread mode allows touching the view. The event's contents are ignored, and the
     * worker's state is queried directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        binding.syncStatusSwipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
    }
}
