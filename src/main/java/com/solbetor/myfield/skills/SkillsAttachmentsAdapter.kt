/*
 * Feeds one skill's attachments into a RecyclerView, one SkillsAttachmentsViewHolder per
 * attachment. It forwards the fragment manager so each row can open its own dialog. Items come
 * from the SkillsAttachmentsContainer set through swapContainer, and until then the item count is
 * zero.
 */
package com.solbetor.myfield.skills

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.databinding.ItemSkillsAttachmentRowBinding
import com.solbetor.myfield.skills.loader.SkillsAttachmentsContainer

class SkillsAttachmentsAdapter(context: Context, fragmentManager: FragmentManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext: Context = context
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mSkillsAttachmentsContainer: SkillsAttachmentsContainer? = null
    private val mFragmentManager: FragmentManager = fragmentManager

    init {
        // With stable ids off, RecyclerView does not use item ids to match rows across data
        // changes.
        setHasStableIds(false)
    }

    fun swapContainer(container: SkillsAttachmentsContainer) {
        mSkillsAttachmentsContainer = container
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSkillsAttachmentRowBinding.inflate(mInflater, parent, false)
        return SkillsAttachmentsViewHolder(mContext, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount also returns 0 without a container, so this guard only stops binds
        // requested before any data exists.
        val container = mSkillsAttachmentsContainer ?: return

        val skillAttachments = container.skillAttachments

        if (holder is SkillsAttachmentsViewHolder) {
            holder.bindAttachment(skillAttachments[position], mFragmentManager)
        }
    }

    override fun getItemCount(): Int = mSkillsAttachmentsContainer?.skillAttachments?.size ?: 0
}
