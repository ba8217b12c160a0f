/*
 * Shows one release entry. Its description goes into a text view and its items go into a nested
 * RecyclerView backed by a ReleaseNotesItemAdapter.
 */
package com.solbetor.myfield.prefs.releaseNotes

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.databinding.ItemReleaseNotesEntryRowBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesAdapter.ReleaseEntry

/**
 * Builds recycler views from [ReleaseEntry] objects
 */
class ReleaseNotesEntryViewHolder(
    context: Context,
    viewBinding: ItemReleaseNotesEntryRowBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    private val mContext: Context = context
    private val mBinding: ItemReleaseNotesEntryRowBinding

    private lateinit var mReleaseNotesItemAdapter: ReleaseNotesItemAdapter

    init {
        mBinding = viewBinding

        // The base component is looked up through the context passed in and then injects this
        // holder.
        val component = Dagger.getBaseComponent(context)
        component.inject(this)
    }

    /**
     * Each bind builds a new item adapter and layout manager for the nested list, so a recycled
     * holder shows only the items of the entry it was last bound to.
     */
    fun bindEntry(entry: ReleaseEntry) {
        mBinding.itemReleaseNotesEntriesRowText.text = entry.description
        mReleaseNotesItemAdapter = ReleaseNotesItemAdapter(mContext, entry.items)
        mBinding.itemReleaseNotesEntriesRowRecycler.adapter = mReleaseNotesItemAdapter
        mBinding.itemReleaseNotesEntriesRowRecycler.layoutManager = LinearLayoutManager(mContext)
    }
}
