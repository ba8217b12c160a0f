/*
 * Renders a day's submitted hours as one flat list of business unit headers, job rows,
 * unassigned-hours rows and a question-and-signature panel, built from RecyclerItem values given
 * to the ListAdapter. Each item carries its own ViewType, whose ordinal getItemViewType returns
 * and onCreateViewHolder switches on to pick the holder class. DIFF_UTIL matches rows by a
 * guid-based uniqueId, and getChangePayload sends Bundle flags so a collapse toggle or a question
 * data change updates only part of a row through the payload overload of onBindViewHolder. Holders
 * change no list items themselves; row clicks are reported through Listener callbacks keyed by
 * business unit guid and, for jobs, job guid.
 */
package com.solbetor.myfield.submitted_hours

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.databinding.ItemDailyBusinessUnitBinding
import com.solbetor.myfield.databinding.ItemDailyJobBinding
import com.solbetor.myfield.databinding.ItemDailyUnassignedBinding
import com.solbetor.myfield.databinding.ItemQuestionAndSignatureViewBinding
import com.solbetor.myfield.hour_entry.HourEntryActivity
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.questions.DailyQuestionContainer
import com.solbetor.myfield.questions.QuestionViewCallbacks
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import java.text.DecimalFormat

/**
 * The context inflates every row and is handed to the holders; QuestionAndSignatureHolder casts it
 * to SubmittedHoursDailyActivity, so lists with that row type need that activity as context.
 */
class SubmittedHoursDailyAdapter(
        private val context: Context,
        private val displaySetting: ResourceListDisplaySetting,
        private val listener: Listener) :
        ListAdapter<SubmittedHoursDailyAdapter.RecyclerItem, SubmittedHoursDailyAdapter.BaseViewHolder>(RecyclerItem.DIFF_UTIL) {

    /**
     * uniqueId exists only for diffing. viewType is stored per item rather than taken from the
     * subclass, so each item must be built with its matching ViewType, or the holder's cast in
     * bind throws ClassCastException.
     */
    sealed class RecyclerItem(private val uniqueId: String, open val viewType: ViewType) {

        /**
         * isCollapsed is the only state CollapsibleViewHolder.setArrowDrawable reads, which lets a
         * collapse-only payload be applied without a full rebind.
         */
        sealed class Collapsible(uniqueId: String, viewType: ViewType, open val isCollapsed: Boolean) :
            RecyclerItem(uniqueId, viewType)

        /**
         * Hours arrive as preformatted strings, and the id has a "BusinessUnit" prefix on the
         * master guid.
         */
        data class BusinessUnit(
            val businessUnit: com.solbetor.myfield.database.entities.BusinessUnit,
            val enteredHours: String,
            val foremanHours: String,
            val showMyHours: Boolean,
            override val viewType: ViewType,
            override val isCollapsed: Boolean
        ) : Collapsible("BusinessUnit" + businessUnit.masterGuid, viewType, isCollapsed)

        /**
         * Unlike the other rows, hours stay an HcssDuration here and UnassignedViewHolder formats
         * them.
         */
        data class Unassigned(
            val businessUnitGuid: String,
            val enteredHours: HcssDuration,
            override val viewType: ViewType
        ) : RecyclerItem("Unassigned_$businessUnitGuid", viewType)

        /**
         * The id joins job and business unit guids with no separator, so the same job listed under
         * two business units still gets two distinct ids.
         */
        data class Job(
            val job: com.solbetor.myfield.database.entities.Job,
            val businessUnitGuid: String,
            val enteredHours: String,
            val foremanHours: String,
            val nonZeroHours: Boolean,
            val showMyHours: Boolean,
            override val viewType: ViewType
        ) : RecyclerItem("${job.masterGuid}$businessUnitGuid", viewType)

        /**
         * dailyQAStatusData may be null; bindData then loads no questions but still installs the
         * callbacks.
         */
        data class QuestionAndSignature(
            val businessUnitGuid: String,
            val dailyQAStatusData: SubmittedHoursDailyViewModel.DailyQAStatusData?,
            override val viewType: ViewType,
            override val isCollapsed: Boolean
        ) :
            Collapsible("SignatureAndQuestions_$businessUnitGuid", viewType, isCollapsed)

        companion object {
            //Used by RecyclerView internally to diff list of items being updated by adapter
            val DIFF_UTIL = object : DiffUtil.ItemCallback<RecyclerItem>() {
                // Identity only: a row whose hours or collapse state changed is still the same
                // row, so it is updated in place rather than removed and re-inserted.
                override fun areItemsTheSame(
                    oldItem: RecyclerItem,
                    newItem: RecyclerItem
                ): Boolean {
                    return oldItem.uniqueId == newItem.uniqueId
                }

                // Every subclass is a data class, so this compares all constructor properties,
                // including isCollapsed; a collapse toggle therefore counts as a content change
                // and reaches getChangePayload.
                override fun areContentsTheSame(
                    oldItem: RecyclerItem,
                    newItem: RecyclerItem
                ): Boolean {
                    return oldItem == newItem
                }

                // Business unit rows give the collapse flag whenever isCollapsed differs. For the
                // question panel, collapse changed with equal data gives the collapse flag, and
                // data changed with equal collapse gives the data flag. When both changed, or for
                // any other row, null makes RecyclerView rebind fully.
                override fun getChangePayload(
                    oldItem: RecyclerItem,
                    newItem: RecyclerItem
                ): Any? {
                    if (oldItem is BusinessUnit && newItem is BusinessUnit &&
                        oldItem.isCollapsed != newItem.isCollapsed) {
                        return Bundle().apply { putBoolean(COLLAPSE_STATE_CHANGED, true) }
                    }
                    if (oldItem is QuestionAndSignature && newItem is QuestionAndSignature) {
                        if (oldItem.isCollapsed != newItem.isCollapsed && oldItem.dailyQAStatusData == newItem.dailyQAStatusData) {
                            return Bundle().apply { putBoolean(COLLAPSE_STATE_CHANGED, true) }
                        }
                        if (oldItem.isCollapsed == newItem.isCollapsed && oldItem.dailyQAStatusData != newItem.dailyQAStatusData) {
                            return Bundle().apply { putBoolean("question_view_data_changed", true) }
                        }
                    }
                    //Default behavior should be fine for triggering item changed
                    return null
                }

            }
        }
    }

    /**
     * The Int viewType is the ViewType ordinal from getItemViewType. Inflating with attachToRoot
     * false leaves attaching the row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ViewType.BusinessUnit.ordinal -> BusinessUnitViewHolder(
                context, ItemDailyBusinessUnitBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ), displaySetting, listener
            )
            ViewType.Job.ordinal -> JobViewHolder(
                ItemDailyJobBinding.inflate(LayoutInflater.from(context), parent, false),
                displaySetting,
                listener
            )
            ViewType.Unassigned.ordinal -> UnassignedViewHolder(
                context, ItemDailyUnassignedBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ), listener
            )
            ViewType.QuestionAndSignature.ordinal -> QuestionAndSignatureHolder(
                context, ItemQuestionAndSignatureViewBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                ), listener
            )
            else -> throw IllegalStateException("Recycler Item Created with Invalid View Type")
        }
    }

    /**
     * Full bind; each holder casts the item to its own RecyclerItem subclass.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Partial bind. Only business unit and question panel rows can carry these payloads, and both
     * use CollapsibleViewHolder subclasses, so the holder casts below match the flags
     * getChangePayload produces.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (
            payloads.isNotEmpty()
            && currentList[position] !is RecyclerItem.Job
            &&currentList[position] !is RecyclerItem.Unassigned
        ) {
            // Only the first payload is read; any others RecyclerView collected for the same row
            // are ignored.
            val bundle = payloads[0] as Bundle
            if (bundle.getBoolean(COLLAPSE_STATE_CHANGED)) {
                (holder as CollapsibleViewHolder).setArrowDrawable(currentList[position] as RecyclerItem.Collapsible)
            }
            else if (bundle.getBoolean("question_view_data_changed")) {
                (holder as QuestionAndSignatureHolder).bindData(currentList[position] as RecyclerItem.QuestionAndSignature)
            }
        } else {
            // With no payload, or for job and unassigned rows, the base implementation falls back
            // to the two-argument bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Ordinals are the view type ints; reordering the enum changes them, but creation and lookup
     * both use ordinal, so they stay consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType.ordinal
    }

    enum class ViewType {
        BusinessUnit,
        Job,
        Unassigned,
        QuestionAndSignature
    }

    /**
     * startDetailActivity gets a null jobGuid from unassigned rows and a job guid from job rows.
     */
    interface Listener {
        fun startDetailActivity(jobGuid: String?, businessUnitGuid: String)
        fun toggleBusinessUnitCollapsed(businessUnitGuid: String)
        fun toggleSignatureAndQuestionsCollapsed(businessUnitGuid: String)
        fun markDailyStatusReady(businessUnitGuid: String)
        fun markResourcesSigned(businessUnitGuid: String)
    }

    /**
     * Only the row binding is kept; subclasses narrow it to their generated binding type.
     */
    abstract class BaseViewHolder(protected open val binding: ViewBinding)
        : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(recyclerItem: RecyclerItem)
    }

    abstract class CollapsibleViewHolder(
        override val binding: ViewBinding,
        protected open val context: Context
    ) : BaseViewHolder(binding) {
        /**
         * Up arrow while collapsed, down arrow while expanded.
         */
        protected fun getArrowDrawableRes(isCollapsed: Boolean): Drawable? {
            return AppCompatResources.getDrawable(context, if (isCollapsed)
                R.drawable.ic_arrow_up_black_32dp
            else
                R.drawable.ic_arrow_down_black_32dp )
        }

        abstract override fun bind(recyclerItem: RecyclerItem)
        abstract fun setArrowDrawable(recyclerItem: RecyclerItem.Collapsible)
    }

    class JobViewHolder(
        override val binding: ItemDailyJobBinding,
        private val displaySetting: ResourceListDisplaySetting,
        private val listener: Listener
    ) : BaseViewHolder(binding) {
        override fun bind(recyclerItem: RecyclerItem) {
            // Destructuring is positional, following Job's property order (job, business unit
            // guid, entered, foreman, nonZeroHours, showMyHours) and dropping viewType; reordering
            // Job's properties would silently swap values here.
            val (job, businessUnitGuid, enteredHours, foremanHours, nonZeroHours,showMyHours) = recyclerItem as RecyclerItem.Job
            val info = job.getDisplayInfo(displaySetting)
            binding.primaryInfo.text = info.primary
            binding.secondaryInfo.text = info.secondary

            // Visibility is set in both branches because recycled holders keep the previous row's
            // state. With zero hours the row shows only names, and the early return skips the hour
            // texts and click listener.
            if (!nonZeroHours) {
                binding.layout_2.visibility = View.GONE
                binding.innerLayout.visibility=View.GONE
                return
            } else {
                binding.layout_2.visibility = View.VISIBLE
                binding.innerLayout.visibility=View.VISIBLE
            }

            // Only the entered-hours group follows showMyHours; foreman hours stay visible.
            if (showMyHours){
                binding.hoursSentIcon.visibility=View.VISIBLE
                binding.hoursSentLabel.visibility=View.VISIBLE
                binding.enteredHours.visibility=View.VISIBLE
            }else{
                binding.hoursSentIcon.visibility=View.GONE
                binding.hoursSentLabel.visibility=View.GONE
                binding.enteredHours.visibility=View.GONE
            }

            binding.enteredHours.text = enteredHours
            binding.foremanHours.text = foremanHours
            // The arrow opens detail for this job within its business unit.
            binding.arrow.setOnClickListener {
                listener.startDetailActivity(
                    job.masterGuid,
                    businessUnitGuid
                )
            }
        }
    }

    class BusinessUnitViewHolder(
        context: Context,
        override val binding: ItemDailyBusinessUnitBinding,
        private val displaySetting: ResourceListDisplaySetting,
        private val listener: Listener
    ) : CollapsibleViewHolder(binding, context) {
        override fun bind(recyclerItem: RecyclerItem) {
            val  buStatus = recyclerItem as RecyclerItem.BusinessUnit
            val businessUnit = buStatus.businessUnit
            val info = businessUnit.getDisplayInfo(displaySetting)
            binding.primaryInfo.text = info.primary
            binding.secondaryInfo.text = info.secondary
            if (buStatus.showMyHours) {
                binding.enteredHours.visibility = View.VISIBLE
                binding.hoursSentLabel.visibility = View.VISIBLE
                binding.hoursSentIcon.visibility = View.VISIBLE
            }else{
                binding.enteredHours.visibility = View.GONE
                binding.hoursSentLabel.visibility = View.GONE
                binding.hoursSentIcon.visibility = View.GONE
            }
            binding.enteredHours.text = buStatus.enteredHours
            binding.foremanHours.text = buStatus.foremanHours
            // A full bind draws the arrow here; a collapse-only payload uses setArrowDrawable
            // instead.
            binding.arrow.setImageDrawable(getArrowDrawableRes(buStatus.isCollapsed))
            binding.arrow.setOnClickListener {
                // The click only reports the guid; the arrow changes after a new list with flipped
                // isCollapsed arrives and is diffed.
                listener.toggleBusinessUnitCollapsed(buStatus.businessUnit.masterGuid)
            }
        }

        override fun setArrowDrawable(recyclerItem: RecyclerItem.Collapsible) {
            binding.arrow.setImageDrawable(getArrowDrawableRes(recyclerItem.isCollapsed))
        }
    }

    class UnassignedViewHolder(
        private val context: Context,
        override val binding: ItemDailyUnassignedBinding,
        private val listener: Listener
    ) : BaseViewHolder(binding) {

        companion object {
            /**
             * At most two decimals and no trailing zeros: 7.5 prints "7.5", 8.0 prints "8", 1.234
             * prints "1.23".
             */
            private val hourFormat = DecimalFormat("0.##")
        }

        override fun bind(recyclerItem: RecyclerItem) {
            // Positional destructuring of Unassigned: guid, then hours, with viewType ignored.
            val (businessUnitGuid, enteredHours,_) = recyclerItem as RecyclerItem.Unassigned
            // The value from combined() is formatted, then placed into the hours string resource.
            binding.unassignedHours.text = context.getString(
                R.string.submitted_hours_hours_string,
                hourFormat.format(enteredHours.combined())
            )
            binding.unassignedArrow.setOnClickListener {
                // A null job guid marks the unassigned bucket of this business unit.
                listener.startDetailActivity(null,
                    businessUnitGuid
                )
            }
        }
    }

    class QuestionAndSignatureHolder(
        override val context: Context,
        override val binding: ItemQuestionAndSignatureViewBinding,
        private val listener: Listener,
    ) : CollapsibleViewHolder(binding, context) {
        /**
         * The arrow, visibility, fragment manager and question data are set on every full bind,
         * since the holder may be recycled from another business unit.
         */
        override fun bind(recyclerItem: RecyclerItem) {
            (recyclerItem as RecyclerItem.QuestionAndSignature).also {
                setArrowDrawable(it)
                binding.questionViewHeaderLabel.setOnClickListener {
                    // The guid comes from the item bound at this time, so a later rebind installs
                    // a new listener with the new guid.
                    listener.toggleSignatureAndQuestionsCollapsed((recyclerItem as RecyclerItem.QuestionAndSignature).businessUnitGuid)
                }
                if (it.isCollapsed) {
                    binding.questionView.visibility = View.GONE
                } else {
                    binding.questionView.visibility = View.VISIBLE
                }
                // The question view needs the activity's fragment manager, so this cast throws if
                // the adapter was built with any other context.
                binding.questionView.setFragmentManager((context as SubmittedHoursDailyActivity).supportFragmentManager)
                bindData(it)
            }
        }

        /**
         * Panel visibility is switched together with the arrow, so a collapse-only payload shows
         * or hides the questions without reloading them.
         */
        override fun setArrowDrawable(recyclerItem: RecyclerItem.Collapsible) {
            binding.questionViewHeaderIcon.setImageDrawable(getArrowDrawableRes(recyclerItem.isCollapsed))
            binding.questionView.visibility = if (recyclerItem.isCollapsed) View.GONE else View.VISIBLE
        }

        /**
         * Questions load only when a daily status exists. mapNotNull drops relations without a
         * stored daily answer, while every relation contributes its question. The callbacks are
         * replaced on each call so they see the current item.
         */
        fun bindData(recyclerItem: RecyclerItem.QuestionAndSignature) {
            recyclerItem.dailyQAStatusData?.buDailyStatusRelation?.dailyStatus?.let { dailyStatus ->
                binding.questionView.loadQuestions(
                    DailyQuestionContainer(
                        recyclerItem.dailyQAStatusData.dailyQuestionAndAnswerRelations.map { it.question },
                        recyclerItem.dailyQAStatusData.dailyQuestionAndAnswerRelations.mapNotNull { it.dailyQuestion },
                        dailyStatus
                    )
                )
            }
            binding.questionView.setListener(object : QuestionViewCallbacks {
                override fun onQuestionsAnswered() {
                    // Answering is blocked until the daily status has a signature URI; a dialog
                    // explains, and nothing is marked or uploaded.
                    if (recyclerItem.dailyQAStatusData?.buDailyStatusRelation?.dailyStatus?.signatureUri == null) {
                        AlertDialog.Builder(context)
                            .setMessage(context.getString(R.string.signature_required_to_submit))
                            .setPositiveButton(context.getString(R.string.ok), null)
                            .show()
                    } else {
                        // The first lambda runs when validation passes; the second gets a message
                        // and a date for the failing entry.
                        binding.questionView.validateContainer({
                            AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.ready_to_send_signature))
                                .setPositiveButton(R.string.yes) { _, _ ->
                                    binding.questionView.resetToStart()
                                    // Order on confirm: reset and collapse the panel, mark the
                                    // status ready, mark resources signed, then queue an expedited
                                    // upload of questions and signatures.
                                    listener.toggleSignatureAndQuestionsCollapsed(recyclerItem.businessUnitGuid)
                                    listener.markDailyStatusReady(recyclerItem.businessUnitGuid)
                                    listener.markResourcesSigned(recyclerItem.businessUnitGuid)
                                    OperatorSyncWorker.enqueueExpedited(
                                        context,
                                        SyncOperation.UPLOAD_QUESTIONS_AND_SIGNATURES
                                    )
                                }
                                .setNegativeButton(R.string.no, null)
                                .show()
                        }, { _, message, date ->
                            AlertDialog.Builder(context)
                                .setMessage(message)
                                .setPositiveButton(context.getString(R.string.edit_hours)) { _, _ ->
                                    binding.questionView.preferences.currentDate = date
                                    // The failing date is stored in the question view's
                                    // preferences first, then HourEntryActivity starts from this
                                    // context.
                                    val intent = Intent(context, HourEntryActivity::class.java)
                                    ContextCompat.startActivity(context, intent, null)
                                }
                                .setNegativeButton(context.getString(R.string.cancel), null)
                                .show()
                        })
                    }
                }

                // Closing resets the question flow and collapses the panel through the same
                // listener call the header label uses.
                override fun onQuestionsClosed() {
                    binding.questionView.resetToStart()
                    listener.toggleSignatureAndQuestionsCollapsed(recyclerItem.businessUnitGuid)
                }
            })
        }
    }

    companion object {
        /**
         * Shared key between getChangePayload and the payload overload of onBindViewHolder; the
         * data-changed key is a literal used in both places.
         */
        const val COLLAPSE_STATE_CHANGED = "collapse_state_changed"
    }

}
