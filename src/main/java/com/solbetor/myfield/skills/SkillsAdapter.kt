/*
 * Shows a list of skills as collapsible rows, each with a title bar, expiry badges, dates and a
 * horizontal strip of attachment thumbnails. A SkillsContainer given to swapContainer supplies the
 * skill list and, for each skill guid, its attachments. Until a container is set the list is empty
 * and binding does nothing. Each bind builds a new SkillsAttachmentsAdapter for the row's inner
 * RecyclerView and passes on the context and fragment manager that attachment rows use to open
 * image dialogs.
 */
package com.solbetor.myfield.skills

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.Skill
import com.solbetor.myfield.database.entities.SkillAttachment
import com.solbetor.myfield.databinding.ItemSkillsRowBinding
import com.solbetor.myfield.skills.loader.SkillsAttachmentsContainer
import com.solbetor.myfield.skills.loader.SkillsContainer

import org.joda.time.LocalDate

class SkillsAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var skillsContainer: SkillsContainer? = null
    private var skillsAttachmentsAdapter: SkillsAttachmentsAdapter? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Replaces the data set and redraws every row, because notifyDataSetChanged carries no
     * per-item change information.
     */
    fun swapContainer(container: SkillsContainer) {
        skillsContainer = container
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSkillsRowBinding.inflate(inflater, parent, false)
        return SkillsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no container set, a row is left as it was inflated.
        val container = skillsContainer ?: return

        val skill = container.skills[position]
        val attachments = container.getAttachments(skill.guid)

        if (holder is SkillsViewHolder) {
            bindSkill(holder, skill, attachments)
        }
    }

    override fun getItemCount(): Int = skillsContainer?.skills?.size ?: 0

    private fun bindSkill(holder: SkillsViewHolder, skill: Skill, attachments: List<SkillAttachment>) {
        // One date is taken per bind, so the expired and expiring checks below compare against the
        // same day.
        val today = LocalDate()
        
        holder.binding.apply {
            itemSkillsRowToolbar.title = skill.name
            itemSkillsRowToolbar.setNavigationIcon(R.drawable.ic_arrow_down_black_32dp)
            // Every bind starts the row collapsed, so a recycled row that was expanded for another
            // skill does not stay open.
            itemSkillsRowExpandableData.visibility = View.GONE
        }

        holder.binding.itemSkillRowExpired.visibility = if (skill.isExpired(today)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.binding.itemSkillRowExpiring.visibility = if (skill.isExpiring(today)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Toggles the detail section and swaps the arrow to match. The state lives only in the
        // view, so a row that scrolls away and is bound again comes back collapsed.
        holder.binding.itemSkillsRowToolbar.setOnClickListener {
            if (holder.binding.itemSkillsRowExpandableData.visibility == View.VISIBLE) {
                holder.binding.itemSkillsRowExpandableData.visibility = View.GONE
                holder.binding.itemSkillsRowToolbar.setNavigationIcon(R.drawable.ic_arrow_down_black_32dp)
            } else {
                holder.binding.itemSkillsRowExpandableData.visibility = View.VISIBLE
                holder.binding.itemSkillsRowToolbar.setNavigationIcon(R.drawable.ic_arrow_up_black_32dp)
            }
        }

        holder.binding.itemSkillsRowDescription.text = skill.skillDescription
        holder.binding.itemSkillsRowCertDate.text = skill.certificationDate.toString()
        // Comparing to true makes a null hasExpiration show the placeholder as well.
        holder.binding.itemSkillsRowExpDate.text = if (skill.hasExpiration == true) {
            skill.expirationDate.toString()
        } else {
            "--"
        }

        // A fresh inner adapter is built on every bind and filled with this skill's attachments.
        // The field keeps only the one most recently bound.
        skillsAttachmentsAdapter = SkillsAttachmentsAdapter(context, fragmentManager).apply {
            swapContainer(SkillsAttachmentsContainer(attachments))
        }
        holder.binding.skillsAttachmentRecycler.adapter = skillsAttachmentsAdapter
        holder.binding.skillsAttachmentRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
