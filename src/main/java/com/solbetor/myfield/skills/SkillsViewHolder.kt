/*
 * Holds one skill row's binding and takes its analytics field from the base component reached
 * through the row's context.
 */
package com.solbetor.myfield.skills

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.databinding.ItemSkillsRowBinding
import com.solbetor.myfield.inject.Dagger

import javax.inject.Inject

/**
 * One skill row; SkillsAdapter binds its views through binding.
 */
class SkillsViewHolder(val binding: ItemSkillsRowBinding) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var analytics: OperatorAnalytics

    /**
     * Runs during construction, so analytics is set before the holder is bound.
     */
    init {
        Dagger.getBaseComponent(binding.root.context).inject(this)
    }
}
