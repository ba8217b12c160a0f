/*
 * Holds a single release note line and puts its string into the row's text view.
 */
package com.solbetor.myfield.prefs.releaseNotes

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solbetor.myfield.databinding.ItemReleaseNotesItemRowBinding
import com.solbetor.myfield.inject.Dagger

/**
 * Builds recycler views from [String] objects
 */
class ReleaseNotesItemViewHolder(
    context: Context,
    viewBinding: ItemReleaseNotesItemRowBinding
) : ViewHolder(viewBinding.root) {
    private val mBinding: ItemReleaseNotesItemRowBinding

    init {
        mBinding = viewBinding

        // The context is used only to find the base component that injects this holder.
        val component = Dagger.getBaseComponent(context)
        component.inject(this)
    }

    fun bindItem(item: String) {
        mBinding.itemReleaseNotesItemRowText.text = item
    }
}
