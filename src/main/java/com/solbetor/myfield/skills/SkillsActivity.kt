/*
 * Lists the current operator's skills, with an action-bar switch controlling whether expired
 * skills are included. It also offers swipe-to-refresh to start a skills sync. The view model's
 * LiveData drives the adapter, the empty-state message and which of the list or the message is
 * visible. Between onStart and onStop the activity is registered on the event bus, and every
 * SyncEvent resets the refresh spinner from OperatorSyncWorker.isSyncing().
 */
package com.solbetor.myfield.skills

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.databinding.ActivitySkillsBinding
import com.solbetor.myfield.databinding.SwitchItemBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.skills.loader.SkillsViewModel
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkillsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySkillsBinding
    @Inject lateinit var bus: EventBus
    private val viewModel: SkillsViewModel by viewModels()
    private var skillsAdapter: SkillsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkillsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must happen before onStart, which registers on the injected bus.
        Dagger.getBaseComponent(this).inject(this)

        supportActionBar?.apply {
            title = getString(R.string.skills)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        val switch = SwitchItemBinding.inflate(layoutInflater)
        switch.materialSwitch.apply {
            // The checked state comes from the view model, so it survives recreation. It is set
            // before the listener is attached, so restoring it does not fire a toggle.
            isChecked = viewModel.showExpiredSkills
            // The listener ignores the new checked value and just flips the view model's flag, so
            // switch and flag stay in step only while each change flips it once.
            setOnCheckedChangeListener { _, _ -> viewModel.toggleShowExpiredSkills() }
        }
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setCustomView(
                switch.root,
                ActionBar.LayoutParams(Gravity.END)
            )
        }

        skillsAdapter = SkillsAdapter(this, supportFragmentManager)
        binding.skillsRecycler.run {
            adapter = skillsAdapter
            layoutManager = LinearLayoutManager(this@SkillsActivity)
            addItemDecoration(DividerItemDecoration(this@SkillsActivity, DividerItemDecoration.VERTICAL))
        }
        viewModel.skillsLiveContainer.observe(this) {
            skillsAdapter?.swapContainer(it)
            // For example, with expired skills hidden and only expired skills stored, the list is
            // empty and the "no active skills" text is shown instead of the recycler.
            binding.skillsNoSkill.visibility = if (it.skills.isEmpty()) View.VISIBLE else View.GONE
            binding.skillsNoSkill.text = if (viewModel.showExpiredSkills) {
                getString(R.string.no_skill)
            } else {
                getString(R.string.no_active_skills)
            }
            binding.skillsRecycler.visibility = if (it.skills.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are missed while the activity is stopped and unregistered, so the spinner state
        // is read afresh on each start.
        binding.skillsSwipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
        binding.skillsSwipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccentYellow)
        )
        binding.skillsSwipeRefresh.setOnRefreshListener {
            // While a sync is already running, a swipe enqueues nothing, and the spinner stays on
            // until the next SyncEvent.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(this@SkillsActivity, SyncOperation.REFRESH_SKILLS)
            }
        }
        bus.register(this)
    }

    /**
     * MAIN delivery lets this touch views directly whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        binding.skillsSwipeRefresh.isRefreshing = OperatorSyncWorker.isSyncing()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so events are only received while the activity
        // is started.
        bus.unregister(this)
    }
}
