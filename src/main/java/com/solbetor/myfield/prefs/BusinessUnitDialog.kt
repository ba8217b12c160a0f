/*
 * Keeps the business-unit chooser in step with the database and the sync worker. onCreate injects
 * the fields, and onCreateDialog builds the views and adapter. From onStart to onStop the dialog
 * holds two Flowable subscriptions, one for all units and one for recent units, each feeding its
 * own adapter list. Over the same span it listens on the event bus for SyncEvent to drive the
 * refresh spinner. Each filter edit disposes both subscriptions and opens new ones.
 */
package com.solbetor.myfield.prefs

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
import com.solbetor.myfield.databinding.DialogBusinessUnitBinding
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.inject.Dagger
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
 * Lists the active business units, recent ones first, with a filter. A tapped row (see
 * BusinessUnitViewHolder) becomes the current business unit and closes the dialog.
 */
class BusinessUnitDialog : DialogFragment() {
    /**
     * Set in onCreate through the base component; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mBus: EventBus
    @Inject lateinit var mPreferences: OperatorPreferences
    @Inject lateinit var coreDao: CoreDao
    private lateinit var mBinding: DialogBusinessUnitBinding

    private var mAdapter: SectionedBusinessUnitAdapter? = null

    /**
     * Kept so restartLoader and onStop can dispose them; null before the first load.
     */
    private var mBusinessUnitDisposable: Disposable? = null
    private var mRecentBusinessUnitDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogBusinessUnitBinding.inflate(layoutInflater)

        mBinding.toolbar.setTitle(R.string.select_business_unit)

        mAdapter = SectionedBusinessUnitAdapter(requireContext(), this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.filterClearButton.setOnClickListener { onClearPressed() }
        // onTextChanged fires on every edit, including the clear button's setText, so each
        // keystroke reruns both queries.
        mBinding.filterText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                this@BusinessUnitDialog.onFilterChanged()
            }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Cancel only dismisses; choosing a row is what changes the business unit.
        val dialog = AlertDialog.Builder(requireContext())
                .setView(mBinding.root)
                .setPositiveButton(R.string.cancel, null)
                .create()
        dialog.setCanceledOnTouchOutside(true)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, keeping the list visible while
        // typing.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        restartLoader()

        // Shows the sync state as of onStart; later changes arrive through onSyncEvent.
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
        mBinding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.colorAccentYellow))
        mBinding.swipeRefresh.setOnRefreshListener {
            // A pull during a running sync enqueues nothing; either way the spinner stays on until
            // onSyncEvent or the next onStart reads the state again.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(requireContext(), SyncOperation.REFRESH_BUSINESS_UNITS)
            }
        }

        // Balanced by unregister in onStop; EventBus rejects registering the same subscriber
        // twice.
        mBus.register(this)
    }

    /**
     * Runs on the main thread because it touches the view; the event's content is ignored and
     * isSyncing() is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        mBinding.swipeRefresh.setRefreshing(OperatorSyncWorker.isSyncing())
    }

    private fun restartLoader() {
        val filter = mBinding.filterText.text?.toString() ?: ""

        // Disposed first so results for the previous filter stop reaching the adapter.
        mBusinessUnitDisposable?.dispose()
        mRecentBusinessUnitDisposable?.dispose()

        // The queries wrap the filter in '%' themselves, so it is passed as typed.
        if (filter.isBlank()) {
            // A blank filter such as "   " uses the unfiltered queries; any other text goes to the
            // filtered ones as typed, spaces included.
            mBusinessUnitDisposable = coreDao.getFlowableAllActiveBusinessUnits()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { businessUnits -> mAdapter?.swapList(businessUnits) }
            mRecentBusinessUnitDisposable = coreDao.getFlowableAllActiveRecentBusinessUnits()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { businessUnits -> mAdapter?.swapRecentList(businessUnits) }
        } else {
            mBusinessUnitDisposable = coreDao.getFlowableAllActiveBusinessUnits(filter)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { businessUnits -> mAdapter?.swapList(businessUnits) }
            mRecentBusinessUnitDisposable = coreDao.getFlowableAllActiveRecentBusinessUnits(filter)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { businessUnits -> mAdapter?.swapRecentList(businessUnits) }
        }
    }

    override fun onStop() {
        super.onStop()
        // The disposed objects stay in the fields; the next onStart replaces them through
        // restartLoader.
        mBusinessUnitDisposable?.dispose()
        mRecentBusinessUnitDisposable?.dispose()
        mBus.unregister(this)
    }

    private fun onFilterChanged() {
        restartLoader()
        // Hidden only for fully empty text, so a filter of spaces keeps the button visible while
        // the unfiltered lists show.
        mBinding.filterClearButton.visibility =
                if (mBinding.filterText.text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onClearPressed() {
        mBinding.filterText.setText("")
    }
}
