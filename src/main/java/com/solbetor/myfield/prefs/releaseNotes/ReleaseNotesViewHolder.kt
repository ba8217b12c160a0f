/*
 * Binds one release-notes row by showing the release's title and filling a nested vertical list
 * with that release's entries through a new entry adapter. The holder injects its dependencies in
 * its constructor, so they are set before bindRelease is ever called.
 */
package com.solbetor.myfield.prefs.releaseNotes

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.databinding.ItemReleaseNotesRowBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import javax.inject.Inject

class ReleaseNotesViewHolder(
    context: Context,
    viewBinding: ItemReleaseNotesRowBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    @Inject lateinit var mAnalytics: OperatorAnalytics
    @Inject lateinit var mManager: DatabaseManager
    @Inject lateinit var mPrefs: OperatorPreferences
    private var mReleaseNotesEntryAdapter: ReleaseNotesEntryAdapter? = null
    private val mBinding: ItemReleaseNotesRowBinding = viewBinding
    private val mContext: Context = context
    init {
        Dagger.getBaseComponent(mContext).inject(this)
    }

    fun bindRelease(release: ReleaseNotesAdapter.Release) {
        mBinding.itemReleaseNotesRowText.text = release.title
        // Each bind builds a new entry adapter and layout manager, so a recycled holder shows only
        // the new release's entries and keeps none from the release it showed before.
        mReleaseNotesEntryAdapter = ReleaseNotesEntryAdapter(mContext, release.entries)
        mBinding.itemReleaseNotesRowRecycler.adapter = mReleaseNotesEntryAdapter
        mBinding.itemReleaseNotesRowRecycler.layoutManager = LinearLayoutManager(mContext)
    }
}
