/*
 * Binds one SyncStatus row into a RecyclerView item and lets a tap on the row start that
 * operation's sync. bind stores the row in syncStatus and fills the texts, hiding the status and
 * result groups when those values are null. The click listener set in init reads that stored row,
 * so a tap before the first bind does nothing.
 */
package com.solbetor.myfield.syncStatus

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.entities.SyncStatus
import com.solbetor.myfield.databinding.ItemSyncStatusRowBinding
import com.solbetor.myfield.sync.OperatorSyncWorker

class SyncStatusViewHolder(
    private val context: Context,
    private val binding: ItemSyncStatusRowBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.viewHoursRowBackground.setOnClickListener { onRowClicked() }
    }

    private var syncStatus: SyncStatus? = null

    fun bind(syncStatus: SyncStatus) {
        this.syncStatus = syncStatus
        val status = syncStatus.status
        val result = syncStatus.result
        val lastUpdated = syncStatus.lastUpdated
        val lastSuccess = syncStatus.lastSuccess
        binding.apply {
            syncStatusRowOperation.text = syncStatus.displayName(context)
            syncStatusRowLastRun.text = syncStatus.lastRunDisplay(context)
            syncStatusRowStatus.text = status
            syncStatusRowStatusGroup.visibility = if (status == null) GONE else VISIBLE
            syncStatusRowResult.text = result
            syncStatusRowResultGroup.visibility = if (result == null) GONE else VISIBLE
            syncStatusRowLastSuccess.text = syncStatus.lastSuccessDisplay(context)
            // The last-success group shows only when the two timestamps differ; two nulls compare
            // equal, so a row that never ran hides it.
            syncStatusRowLastSuccessGroup.visibility =
                if (lastUpdated == lastSuccess) GONE else VISIBLE
        }
    }

    private fun onRowClicked() {
        val operation = syncStatus?.syncOperation()
        if (operation != null) {
            // No work is enqueued while OperatorSyncWorker.isSyncing() is true, and a row whose
            // syncOperation() is null never enqueues anything.
            if (!OperatorSyncWorker.isSyncing()) {
                OperatorSyncWorker.enqueueExpedited(context, operation)
            }
        }
    }
}
