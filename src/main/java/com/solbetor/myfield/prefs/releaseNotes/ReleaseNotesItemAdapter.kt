/*
 * Supplies the nested list of one release entry. Each String item gets a row inflated from the
 * item row layout and is bound through a ReleaseNotesItemViewHolder.
 */
package com.solbetor.myfield.prefs.releaseNotes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solbetor.myfield.databinding.ItemReleaseNotesItemRowBinding

/**
 * Builds recycler rows out of [String] objects
 */
class ReleaseNotesItemAdapter(
    context: Context,
    items: ArrayList<String>
) : RecyclerView.Adapter<ViewHolder>() {
    private val mContext: Context
    private val mInflater: LayoutInflater
    private val mItems: ArrayList<String>

    init {
        mContext = context
        mInflater = LayoutInflater.from(context)
        mItems = items
        // Ids come from getItemId below, which returns the position.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReleaseNotesItemRowBinding.inflate(mInflater, parent, false)
        return ReleaseNotesItemViewHolder(mContext, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]

        // Only ReleaseNotesItemViewHolder is created above, so every holder takes this branch.
        if (holder is ReleaseNotesItemViewHolder) {
            holder.bindItem(item)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The id equals the position: for example, the first item gets id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
