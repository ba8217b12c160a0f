/*
 * Supplies the outer release notes list. There is one row per ReleaseEntry, each inflated from the
 * entry row layout and handed to a ReleaseNotesEntryViewHolder, which binds its nested list.
 */
package com.solbetor.myfield.prefs.releaseNotes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.databinding.ItemReleaseNotesEntryRowBinding
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesAdapter.ReleaseEntry

/**
 * Builds recycler rows out of [ReleaseNotesAdapter.ReleaseEntry] objects
 */
class ReleaseNotesEntryAdapter(
    context: Context,
    entries: ArrayList<ReleaseEntry>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context = context
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The list is kept as passed in, not copied.
     */
    private val mEntries: ArrayList<ReleaseEntry> = entries

    init {
        // Stable ids let RecyclerView match rows across updates; here an id is simply the row
        // position.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReleaseNotesEntryRowBinding.inflate(mInflater, parent, false)
        return ReleaseNotesEntryViewHolder(mContext, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = mEntries[position]

        // onCreateViewHolder only creates this type, so the check passes for every holder this
        // adapter makes.
        if (holder is ReleaseNotesEntryViewHolder) {
            holder.bindEntry(entry)
        }
    }

    override fun getItemCount(): Int = mEntries.size

    /**
     * The id equals the position: for example, the third entry gets id 2.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
