/*
 * Adapts the SyncStatus rows to the RecyclerView. Each row gets its own view binding inside a
 * SyncStatusViewHolder, which receives the context.
 */
package com.solbetor.myfield.syncStatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.database.entities.SyncStatus
import com.solbetor.myfield.databinding.ItemSyncStatusRowBinding

class SyncStatusAdapter (private val context: Context) : RecyclerView.Adapter<SyncStatusViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Starts empty, so nothing shows until updateData is first called.
     */
    private var syncStatus: List<SyncStatus> = emptyList()

    init {this.inflater = LayoutInflater.from(context)}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncStatusViewHolder {
        val itemBinding = ItemSyncStatusRowBinding.inflate(inflater, parent, false)
        return SyncStatusViewHolder(context, itemBinding)
    }

    override fun onBindViewHolder(holder: SyncStatusViewHolder, position: Int) {
        holder.bind(syncStatus[position])
    }

    override fun getItemCount(): Int {
        return syncStatus.size
    }

    fun updateData(list: List<SyncStatus>) {
        this.syncStatus = list
        // The whole list is swapped and every row rebinds on each update, with no per-item diffing
        // or animation.
        notifyDataSetChanged()
    }
}
