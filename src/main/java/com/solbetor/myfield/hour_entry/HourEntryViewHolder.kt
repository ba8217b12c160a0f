/*
 * Binds a RecyclerView card that shows the hour entries of one job and foreman mapping, and writes
 * the user's edits back to storage. bindHourEntry stores the container, the mapping and the
 * editable flag. It then shows either one entry, with hour and minute fields in the header, or one
 * row per cost-code entry with its own fields; both layouts have equipment rows and meter readings
 * below them. Text watchers pass typed values to the save methods, which block the calling thread
 * while the write runs on the IO dispatcher. View tags hold entry and equipment IDs, so a later
 * bind can keep matching child views and typed text instead of rebuilding them.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.databinding.ItemHourEntryBinding
import com.solbetor.myfield.databinding.ItemHourEntryCostCodeBinding
import com.solbetor.myfield.databinding.ItemHourEntryEquipmentBinding
import com.solbetor.myfield.extensions.ExtendedEditText
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer
import com.solbetor.myfield.hour_entry.loader.JobForemanMapping
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.utility.DecimalFilter
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Holder for a hour entry container
 */
class HourEntryViewHolder(
    internal val context: Context,
    private val fragmentManager: FragmentManager,
    private val binding: ItemHourEntryBinding,
    private val resourceListDisplaySetting: ResourceListDisplaySetting,
    internal val requireClockIn:Boolean,
    internal val listener: HourEntryAdapter.Listener,
    hideClockInEditHours: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Current container
     */
    internal var hourEntryContainer: HourEntryContainer? = null

    /**
     * Current mapping we are displaying
     */
    private var mapping: JobForemanMapping? = null

    /**
     * Database manager to get data from database
     */
    @Inject
    lateinit var manager: DatabaseManager

    /**
     * Operator preferences to get user settings
     */
    @Inject
    lateinit var preferences: OperatorPreferences

    /**
     * Operator analytics
     */
    @Inject
    lateinit var analytics: OperatorAnalytics

    /**
     * Is the card editable
     */
    private var editable: Boolean = true

    /**
     * Will the editing of hours be hidden on clock-in entries
     */
    private var hiddenClockInEditHours = requireClockIn && hideClockInEditHours

    /**
     * Convenience method to help with converting dp into px values
     */
    private fun Int.dpToPx() = (this * context.resources.displayMetrics.density).roundToInt()

    /**
     *  Add any initial listeners / injects to the over view
     */
    init {
        // Injection has to run before any bind. The bind and click methods read preferences, and a
        // lateinit field throws if it is read before it is set.
        Dagger.getBaseComponent(context).inject(this)
        // These watchers are attached once for the life of the holder and stay through reuse. They
        // act on whatever mapping and container the latest bind stored. Because of that, setText
        // calls made during binding also reach onHoursChanged.
        binding.hourEntryHourField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onHoursChanged(binding.hourEntryHourField, s)
            }
        })

        // Minute counterpart of the hour watcher. A setText made during a bind also lands here,
        // and saveMinutes drops it when the value matches what is stored.
        binding.hourEntryMinuteField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onMinutesChanged(binding.hourEntryMinuteField, s)
            }
        })

        binding.hourEntryOverflowIcon.setOnClickListener { onMenuClicked() }
        // INVISIBLE rather than GONE keeps the icon's space in the layout when hours editing is
        // hidden on clock-in entries. onMenuClicked also refuses to open in that state.
        binding.hourEntryOverflowIcon.visibility = if(hiddenClockInEditHours) View.INVISIBLE else View.VISIBLE
        // Click handlers are wired only once. Each one rechecks editable and the clock-in flag at
        // click time, because the holder can be rebound with different values.
        binding.hourEntryJobButton.setOnClickListener { onJobClicked() }
        binding.hourEntryForemanButton.setOnClickListener { onForemanClicked() }
        binding.hourEntryCostCodeButton.setOnClickListener { onCostCodeClicked() }
        binding.hourEntryEquipmentButton.setOnClickListener { onEquipmentClicked() }
        binding.hourEntryNotesButton.setOnClickListener { onNotesClicked() }
    }

    /**
     * Bind this view to a new hour entry container
     */
    fun bindHourEntry(
        container: HourEntryContainer,
        jobForemanMapping: JobForemanMapping,
        editable: Boolean
    ) {
        // The save methods and click handlers read these three fields later, so they are stored
        // before any view is touched.
        mapping = jobForemanMapping
        hourEntryContainer = container
        this.editable = editable

        // The count picks the layout. Two or more entries get cost-code rows and exactly one gets
        // the header fields. Zero returns without touching the views, so they keep whatever the
        // previous bind left.
        val hourEntries = container.getEntriesForMapping(jobForemanMapping)
        if (hourEntries.size > 1) {
            bindMultipleEntries(container, jobForemanMapping)
        } else {
            val entry = hourEntries.firstOrNull() ?: return
            bindSingleEntry(container, entry)
        }
    }

    /**
     * bind a view to a single hour entry.
     *
     * hour_entry_header, job section, foreman section, and equipment section / warning updates.
     * equipment section needs to be rebound.
     */
    private fun bindSingleEntry(container: HourEntryContainer, hourEntry: HourEntry) {
        binding.apply {
            // Restores the header fields and hides what the multiple-entry layout shows. The
            // fields are disabled when the card is read-only or when hours editing is hidden for
            // clock-in entries.
            hourEntryHourField.isVisible = true
            hourEntryHourField.isEnabled = editable && !hiddenClockInEditHours
            hourEntryHourAbbreviation.isVisible = true
            hourEntryMinuteField.isVisible = true
            hourEntryMinuteField.isEnabled = editable && !hiddenClockInEditHours
            hourEntryMinuteAbbreviation.isVisible = true
            hourEntryHourText.isVisible = false
            hourEntryHeaderEquipmentLayout.isVisible = false
            // Emptying the cost code rows means a later bindMultipleEntries sees a child count
            // that differs from its entry count and rebuilds, instead of reusing rows from an
            // older bind.
            hourEntryCostCodeLayout.removeAllViews()
            hourEntryCostCodeLayout.isVisible = false
            hourEntryEquipmentLayout.isVisible = true
            hourEntryEquipmentButton.isVisible = true
            hourEntryEquipmentDivider.isVisible = true

            val hourEntryEquipment = container.getHourEntryEquipment(hourEntry)

            // Get the entry ID of the view stored in the hour field. We can compare this with the currently bound entry.
            val cachedEntryId = hourEntryHourField.tag as? Long

            // The text is rewritten only when the field shows a different entry, so rebinding the
            // same entry after each save leaves the user's typing and cursor alone. Example: tag
            // 42 and entry 42 means no setText; entry 43 refills both fields and sets the tag to
            // 43. bindMultipleEntries clears the tag, so switching back always refills.
            if (cachedEntryId != hourEntry.id) {
                val hours = hourEntry.hours
                if (hours == null) {
                    // Passing null clears the fields, which fires the watchers with empty text.
                    // saveHours then sees null over null stored hours and writes nothing.
                    hourEntryHourField.setText(null)
                    hourEntryMinuteField.setText(null)
                } else {
                    // Each setText fires a watcher. saveHours and saveMinutes rebuild the duration
                    // with the other part taken from the stored value, so the result equals what
                    // is stored and the bail check skips the write.
                    hourEntryHourField.setText(NUMBER_FORMATTER.format(hours.hours))
                    hourEntryMinuteField.setText(NUMBER_FORMATTER.format(hours.minutes))
                }

                // The comparison above reads this stored entry ID on the next bind.
                hourEntryHourField.tag = hourEntry.id
            }

            // All three are looked up per entry in the container, and any of them may be null.
            val job = container.getJob(hourEntry)
            val foreman = container.getForeman(hourEntry)
            val costCode = container.getCostCode(hourEntry)

            bindJobSection(job)
            // The job can be changed only from the single-entry layout; bindMultipleEntries
            // disables this button.
            hourEntryJobButton.isEnabled = true

            bindForemanSection(foreman)

            // The cost code button needs a job and a cost code preference that is not disabled.
            // When the preference is disabled, neither branch below runs and the button stays
            // hidden.
            hourEntryCostCodeButton.isVisible =
                (job != null) && !preferences.costCodeWorkInfoPreference.isDisabled()
            hourEntryCostCodeDivider.isVisible = (job != null) && !preferences.costCodeWorkInfoPreference.isDisabled()
            // With no cost code and an active preference, the button prompts the user to add one.
            // A required preference adds a red asterisk; otherwise the label uses the primary
            // color.
            if (costCode == null && !preferences.costCodeWorkInfoPreference.isDisabled()) {
                // Hidden clock-in editing overrides the visibility set just above, so no prompt
                // appears.
                if (hiddenClockInEditHours) {
                    hourEntryCostCodeButton.visibility = View.GONE
                }
                if (preferences.costCodeWorkInfoPreference.isRequired()) {
                    // The span covers only the last character, the asterisk. For a label of length
                    // n it runs from n-1 to n.
                    var spannable = SpannableString(context.getString(R.string.add_cost_codes) + " *")
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        spannable.length - 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    hourEntryCostCodeButton.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    hourEntryCostCodeButton.setText(R.string.add_cost_codes)
                    hourEntryCostCodeButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
                hourEntryCostCodeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_cost_code_empty_primary_24dp),
                    null,
                    null,
                    null
                )
            }
             else if(costCode != null){
                // An empty description shows the code alone. Otherwise CODE_FIRST gives "code:
                // description", DESCRIPTION_FIRST gives "description: code", and any other setting
                // falls back to the code. Example: code A1, description Dig and CODE_FIRST give
                // "A1: Dig".
                hourEntryCostCodeButton.text = if(costCode.description.isEmpty()){
                     costCode.code
                } else{
                     if(resourceListDisplaySetting == ResourceListDisplaySetting.CODE_FIRST) {
                         "${costCode.code}: ${costCode.description}"
                     }
                    else if(resourceListDisplaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST){
                         "${costCode.description}: ${costCode.code}"
                     }
                     else{
                         costCode.code
                     }
                }
                // A filled cost code turns dim gray, with the dim gray icon, when clock-in hours
                // editing is hidden, and uses the dark primary color otherwise.
                hourEntryCostCodeButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (hiddenClockInEditHours) R.color.dimGray else R.color.colorPrimaryDark
                    )
                )
                hourEntryCostCodeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, if (hiddenClockInEditHours) R.drawable.ic_cost_code_filled_dim_gray_24dp else R.drawable.ic_cost_code_filled_primary_24dp),
                    null,
                    null,
                    null
                )
            }

            // When the container reports an equipment hours warning, both header fields get orange
            // borders and the header warning icon shows. Otherwise the icon is INVISIBLE, so the
            // header keeps its width.
            if (container.equipmentHoursWarning(hourEntry)) {
                hourEntryHeaderEquipmentWarningIcon.isVisible = true
                hourEntryHourField.setBackgroundResource(R.drawable.background_edit_text_border_warning_orange)
                hourEntryMinuteField.setBackgroundResource(R.drawable.background_edit_text_border_warning_orange)
            } else {
                hourEntryHeaderEquipmentWarningIcon.visibility = View.INVISIBLE
                hourEntryHourField.setBackgroundResource(R.drawable.background_edit_text_border)
                hourEntryMinuteField.setBackgroundResource(R.drawable.background_edit_text_border)
            }

            // With no equipment, the add button shows unless clock-in editing is hidden or the
            // equipment preference is disabled. The connector and total row are hidden because
            // there is nothing to total.
            if (hourEntryEquipment.isEmpty()) {
                hourEntryEquipmentButton.isVisible =
                    (!hiddenClockInEditHours && !preferences.equipmentWorkInfoPreference.isDisabled())
                // Same red asterisk rule as the cost code prompt, driven by the equipment
                // preference.
                if(preferences.equipmentWorkInfoPreference.isRequired()){
                    var spannable = SpannableString(context.getString(R.string.add_equipment) + " *")
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        spannable.length - 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    hourEntryEquipmentButton.setText(spannable, TextView.BufferType.SPANNABLE)
                } else{
                    hourEntryEquipmentButton.setText(R.string.add_equipment)
                    hourEntryEquipmentButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
                hourEntryEquipmentButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_equipment_empty_primary_24dp),
                    null,
                    null,
                    null
                )
                hourEntryEquipmentButtonConnector.isVisible = false
                hourEntryEquipmentTotalLayout.isVisible = false
            } else {
                // With equipment present, the header icon and the connector line use dim gray when
                // clock-in editing is hidden and the primary color otherwise.
                hourEntryEquipmentHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, if (hiddenClockInEditHours) R.drawable.ic_equipment_filled_dim_gray_24dp else R.drawable.ic_equipment_filled_primary_24dp),
                    null,
                    null,
                    null
                )
                equipmentHeaderConnector.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (hiddenClockInEditHours) R.color.dimGray else R.color.colorPrimary
                    )
                )
                // Only an editable equipment section gets the add-more button, its connector and
                // the total row. Otherwise the button and connector are hidden, and with hidden
                // clock-in editing the header text also turns dim gray.
                if (!hiddenClockInEditHours && !preferences.equipmentWorkInfoPreference.isDisabled()) {
                    hourEntryEquipmentHeader.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColor
                        )
                    )
                    hourEntryEquipmentButton.setText(R.string.add_more_equipment)
                    hourEntryEquipmentButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_add_circle_outline_24dp
                        ),
                        null,
                        null,
                        null
                    )
                    hourEntryEquipmentButtonConnector.isVisible = true
                    hourEntryEquipmentTotalLayout.isVisible = true
                } else {
                    hourEntryEquipmentButton.isVisible = false
                    hourEntryEquipmentButtonConnector.isVisible = false
                    if(hiddenClockInEditHours) {
                        hourEntryEquipmentHeader.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.dimGray
                            )
                        )
                    }
                }

                // The total comes from the container's equipment duration for this entry; its
                // hours and minutes fill the total_x string.
                val equipmentDuration = container.getEquipmentDuration(hourEntry)
                hourEntryEquipmentTotal.text = context.getString(
                    R.string.total_x, equipmentDuration.hours, equipmentDuration.minutes
                )
                hourEntryEquipmentWarningIcon.isVisible = (container.equipmentHoursWarning(hourEntry))
            }
            // This also runs for an empty list, so equipment rows left by a previous bind are
            // removed when this entry has no equipment.
            rebindEquipmentSection(hourEntry, container, hourEntryEquipment, binding.hourEntryEquipmentLayout)

            // Non-blank notes show their text under a filled icon. The label reads edit_note on
            // editable cards and general_notes otherwise. Blank notes offer only the add button,
            // and only on editable cards.
            if (!hourEntry.notes.isNullOrBlank()) {
                hourEntryNotesButton.isVisible = true
                hourEntryNotesButton.setText(if(editable) R.string.edit_note else R.string.general_notes)
                hourEntryNotesButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimaryDark
                    )
                )
                hourEntryNotesButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_notes_filled_primary_24dp),
                    null,
                    null,
                    null
                )
                hourEntryNotesText.isVisible = true
                hourEntryNotesText.text = hourEntry.notes
            } else {
                hourEntryNotesButton.isVisible = editable
                hourEntryNotesButton.setText(R.string.any_general_notes)
                hourEntryNotesButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                hourEntryNotesButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_notes_empty_primary_24dp),
                    null,
                    null,
                    null
                )
                hourEntryNotesText.isVisible = false
            }
        }

    }

    /**
     * bind card to multiple entries.
     * Header, job section, and foreman remain the same.
     * All entries in the header are specified. Enabled sections are updated only.
     */
    private fun bindMultipleEntries(container: HourEntryContainer, mapping: JobForemanMapping) {
        // Replaces the editable header fields with a read-only total text. The single-entry
        // equipment and notes sections are hidden because each cost code row carries its own.
        binding.hourEntryHourField.isVisible = false
        // Clearing the tag makes the next bindSingleEntry treat its entry as new and refill the
        // fields, whichever entry it is.
        binding.hourEntryHourField.tag = null
        binding.hourEntryHourAbbreviation.isVisible = false
        binding.hourEntryMinuteField.isVisible = false
        binding.hourEntryMinuteAbbreviation.isVisible = false
        binding.hourEntryHourText.isVisible = true
        binding.hourEntryCostCodeLayout.isVisible = true
        binding.hourEntryCostCodeDivider.isVisible = false
        binding.hourEntryEquipmentTotalLayout.isVisible = false
        // Removing the header equipment rows makes bindSingleEntry's rebindEquipmentSection
        // rebuild them if the card switches back.
        binding.hourEntryEquipmentLayout.removeAllViews()
        binding.hourEntryEquipmentLayout.isVisible = false
        binding.hourEntryEquipmentButton.isVisible = false
        binding.hourEntryEquipmentButtonConnector.isVisible = false
        binding.hourEntryEquipmentDivider.isVisible = false
        binding.hourEntryNotesButton.isVisible = false
        binding.hourEntryNotesText.isVisible = false


        val entries = container.getEntriesForMapping(mapping)
        // Job and foreman are looked up from the mapping's GUIDs, not per entry, so the whole card
        // shows one job and one foreman.
        val job = container.getJob(mapping.jobGuid)
        val foreman = container.getForeman(mapping.foremanGuid)
        var hours = HcssDuration(0, 0)
        var equipmentHours = HcssDuration(0, 0)
        binding.hourEntryHeaderEquipmentLayout.isVisible = false

        bindJobSection(job)
        // Disabled in this layout; onJobClicked works only from the first entry of the mapping.
        binding.hourEntryJobButton.isEnabled = false

        bindForemanSection(foreman)

        var equipmentWarning = false
        // One pass gathers the header totals: the summed hours, the summed equipment duration,
        // whether any entry has equipment, and whether any entry has a warning.
        for (entry in entries) {
            hours.plus(entry.hours)
            if (container.getHourEntryEquipment(entry).isNotEmpty()) {
                binding.hourEntryHeaderEquipmentLayout.isVisible = true
            }
            equipmentHours.plus(container.getEquipmentDuration(entry))
            // Once one entry reports a warning, the remaining entries are not asked, so the flag
            // stays true.
            if (!equipmentWarning) {
                equipmentWarning = container.equipmentHoursWarning(entry)
            }
        }

        // Both parts go through NUMBER_FORMATTER. For example, 7 hours 30 minutes gives the
        // arguments "7" and "30".
        binding.hourEntryHourText.text = context.getString(
            R.string.hour_entry_xh_xm, NUMBER_FORMATTER.format(hours.hours), NUMBER_FORMATTER.format(hours.minutes)
        )

        // The combined value goes through NUMBER_FORMATTER, which drops trailing zeros and keeps
        // at most two decimals.
        binding.hourEntryHeaderEquipmentText.text = NUMBER_FORMATTER.format(equipmentHours.combined())

        // A warning on any entry shows the header icon. Otherwise INVISIBLE keeps its space.
        if (equipmentWarning) {
            binding.hourEntryHeaderEquipmentWarningIcon.isVisible = true
            binding.hourEntryHourField.background =
                ContextCompat.getDrawable(context, R.drawable.background_edit_text_border_warning_orange)
            binding.hourEntryMinuteField.background =
                ContextCompat.getDrawable(context, R.drawable.background_edit_text_border_warning_orange)
        } else {
            binding.hourEntryHeaderEquipmentWarningIcon.visibility = View.INVISIBLE
            binding.hourEntryHourField.background =
                ContextCompat.getDrawable(context, R.drawable.background_edit_text_border)
            binding.hourEntryMinuteField.background =
                ContextCompat.getDrawable(context, R.drawable.background_edit_text_border)
        }

        val inflater = LayoutInflater.from(context)

        // Rows are rebuilt when the counts differ or when any row's tag differs from the entry ID
        // at the same position. Example: tags 5, 6, 7 against entries 5, 7, 8 differ at index 1,
        // so every row is rebuilt.
        var rebuildLayout = binding.hourEntryCostCodeLayout.childCount != entries.size

        // Check to see whether we need to rebuild the cost code layout. If so, remove the everything and rebuild everything.
        // If not, keep the items as is.
        // We need to check to see if the same entries are displayed as the previously bound entries.
        if (!rebuildLayout) {
            for ((index, entry) in entries.withIndex()) {
                // Get the entry ID of the view stored in the cost code layout. We can compare this with the currently bound entry.
                val cachedEntryId = binding.hourEntryCostCodeLayout.getChildAt(index).tag as? Long
                // One mismatch is enough. The loop keeps going, but the result no longer changes.
                if (cachedEntryId != entry.id) {
                    rebuildLayout = true
                }
            }
        }

        if (rebuildLayout) {
            // Rows are created only here, so each row gets its watchers and click listeners once,
            // and a kept row never collects a second set.
            binding.hourEntryCostCodeLayout.removeAllViews()
            for (entry in entries) {
                // An entry whose cost code the container cannot find gets no row.
                val costCode = container.getCostCode(entry) ?: continue
                val itemBinding = ItemHourEntryCostCodeBinding.inflate(inflater, binding.hourEntryCostCodeLayout, true)
                // The tag ties the row to its entry. The comparison above and the refresh loop
                // below read it back.
                itemBinding.root.tag = entry.id
                val displayInfo = costCode.getDisplayInfo(resourceListDisplaySetting)
                itemBinding.entryCostCodePrimaryInfo.text = displayInfo.primary
                itemBinding.entryCostCodeSecondaryInfo.text = displayInfo.secondary

                // Bind the hours values, but make sure that the hour and minute text watchers don't do anything.
                val entryHours = entry.hours
                // The text is filled before the watchers are attached a few lines below, so
                // building a row does not trigger a save.
                if (entryHours == null) {
                    itemBinding.entryCostCodeHourField.setText(null)
                    itemBinding.entryCostCodeMinuteField.setText(null)
                } else {
                    itemBinding.entryCostCodeHourField.setText(NUMBER_FORMATTER.format(entryHours.hours))
                    itemBinding.entryCostCodeMinuteField.setText(NUMBER_FORMATTER.format(entryHours.minutes))
                }

                // Hours and minutes are locked on read-only cards and when clock-in hours editing
                // is hidden.
                itemBinding.entryCostCodeHourField.isEnabled = editable && !hiddenClockInEditHours
                // Every change saves the field with the other part of the stored hours; hours are
                // capped at 99 and minutes at 59, with a message.
                itemBinding.entryCostCodeHourField.addTextChangedListener(CostCodeHourWatcher(itemBinding, this, entry))
                itemBinding.entryCostCodeMinuteField.isEnabled = editable && !hiddenClockInEditHours
                itemBinding.entryCostCodeMinuteField.addTextChangedListener(CostCodeMinuteWatcher(itemBinding, this, entry))
                // The remove button is disabled on read-only cards. When clock-in editing is
                // hidden it is made invisible, which keeps its space.
                itemBinding.entryCostCodeRemoveButton.isEnabled = editable
                itemBinding.entryCostCodeRemoveButton.visibility = if(hiddenClockInEditHours) View.INVISIBLE else View.VISIBLE
                // The listener rechecks the editable field at click time, then blocks until
                // deleteHourEntryInBackground returns for this row's entry.
                itemBinding.entryCostCodeRemoveButton.setOnClickListener {
                    if (!editable) return@setOnClickListener
                    runBlocking {
                        deleteHourEntryInBackground(entry)
                    }
                }

            }
        }

        // Update any backgrounds for hours fields performed in the code above
        for (child in binding.hourEntryCostCodeLayout.children) {
            // This pass runs over every row, whether it was just built or kept, so all rows are
            // refreshed from the current container.
            val itemBinding = ItemHourEntryCostCodeBinding.bind(child)
            // The lookup finds a match for every row. Kept rows matched the entry IDs by position,
            // and new rows were tagged from these same entries.
            val entry = entries.first { it.id == itemBinding.root.tag }
            val equipment = container.getHourEntryEquipment(entry)
            // A row's fields turn orange when the container reports an equipment hours warning for
            // that row's entry.
            if (container.equipmentHoursWarning(entry)) {
                itemBinding.entryCostCodeHourField.setBackgroundResource(R.drawable.background_edit_text_border_warning_orange)
                itemBinding.entryCostCodeMinuteField.setBackgroundResource(R.drawable.background_edit_text_border_warning_orange)
            } else {
                itemBinding.entryCostCodeHourField.setBackgroundResource(R.drawable.background_edit_text_border)
                itemBinding.entryCostCodeMinuteField.setBackgroundResource(R.drawable.background_edit_text_border)
            }
            // Update the equipment section
            rebindEquipmentSection(
                entry,
                container,
                equipment,
                itemBinding.entryCostCodeEquipmentHolder,
            )

            // The row's equipment button follows the same rule as the header button: it is hidden
            // when clock-in editing is hidden or the equipment preference is disabled.
            itemBinding.entryCostCodeEquipmentButton.isVisible = !hiddenClockInEditHours && !preferences.equipmentWorkInfoPreference.isDisabled()
            // With no equipment the button prompts the user to add some, with a red asterisk when
            // equipment is required. With any equipment it becomes an add-more button with the
            // outline-plus icon.
            if (equipment.isEmpty()) {
                if(preferences.equipmentWorkInfoPreference.isRequired()) {
                    var spannable =
                        SpannableString(context.getString(R.string.add_equipment) + " *")
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        spannable.length - 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    itemBinding.entryCostCodeEquipmentButton.setText(
                        spannable,
                        TextView.BufferType.SPANNABLE
                    )
                } else {
                    itemBinding.entryCostCodeEquipmentButton.setText(R.string.add_equipment)

                    itemBinding.entryCostCodeEquipmentButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_equipment_empty_primary_24dp
                        ), null, null, null
                    )
                }
            } else {
                itemBinding.entryCostCodeEquipmentButton.setText(R.string.add_more_equipment)
                itemBinding.entryCostCodeEquipmentButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_add_circle_outline_24dp
                    ), null, null, null
                )
            }
            // Opens the equipment dialog for this row's entry, only if the card is editable at
            // click time. The entry must have a non-null id.
            itemBinding.entryCostCodeEquipmentButton.setOnClickListener {
                if (editable) {
                    EquipmentDialog.newInstance(entry.id!!).show(fragmentManager, null)
                }
            }
            // The total row appears only when there is equipment. Its value is the sum of the
            // hours of each equipment item for this entry.
            if (equipment.isEmpty()) {
                itemBinding.entryCostCodeEquipmentTotalLayout.isVisible = false
            } else {
                itemBinding.entryCostCodeEquipmentTotalLayout.isVisible = true

                var equipmentHoursDuration = HcssDuration(0, 0)
                for (equipmentEntry in equipment) {
                    equipmentHoursDuration.plus(equipmentEntry.hours)
                }

                itemBinding.entryCostCodeEquipmentTotalText.text = NUMBER_FORMATTER.format(equipmentHoursDuration.combined())
                // INVISIBLE keeps the total text in place whether or not the warning icon shows.
                itemBinding.entryCostCodeEquipmentTotalWarningIcon.visibility =
                    if (container.equipmentHoursWarning(entry)) View.VISIBLE else View.INVISIBLE
            }

            // Rebind the notes section of the entry
            if (!entry.notes.isNullOrBlank()) {
                // Show notes
                itemBinding.entryCostCodeNotesButton.isVisible = true
                // Notes with text show a connector and the text itself. The label reads edit_note
                // on editable cards and general_notes otherwise.
                itemBinding.entryCostCodeNotesConnector.isVisible = true
                itemBinding.entryCostCodeNotesButton.setText(if(editable) R.string.edit_note else R.string.general_notes)

                itemBinding.entryCostCodeNotesButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimaryDark
                    )
                )
                itemBinding.entryCostCodeNotesButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_notes_filled_primary_24dp),
                    null,
                    null,
                    null
                )

                itemBinding.entryCostCodeNotesText.isVisible = true
                itemBinding.entryCostCodeNotesText.text = entry.notes
            } else {
                // Don't show notes
                if(editable) {
                    // Blank notes get the add button and its connector only on editable cards.
                    itemBinding.entryCostCodeNotesButton.isVisible = true
                    itemBinding.entryCostCodeNotesConnector.isVisible = true
                } else {
                    itemBinding.entryCostCodeNotesButton.isVisible = false
                    itemBinding.entryCostCodeNotesConnector.isVisible = false
                }
                itemBinding.entryCostCodeNotesButton.setText(R.string.any_general_notes)
                itemBinding.entryCostCodeNotesButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                itemBinding.entryCostCodeNotesButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_notes_empty_primary_24dp),
                    null,
                    null,
                    null
                )
                itemBinding.entryCostCodeNotesText.isVisible = false
            }
            // The notes dialog receives the entry's current notes and opens only on editable
            // cards.
            itemBinding.entryCostCodeNotesButton.setOnClickListener {
                if (editable) {
                    NotesDialog.newInstance(
                        entry.id!!,
                        entry.notes
                    ).show(fragmentManager, null)
                }
            }
        }

        // The header cost code button becomes an add-more button. It stays hidden when clock-in
        // editing is hidden or the cost code preference is disabled.
        binding.hourEntryCostCodeButton.isVisible =
            (!hiddenClockInEditHours && !preferences.costCodeWorkInfoPreference.isDisabled())
        binding.hourEntryCostCodeButton.setText(R.string.add_more_cost_codes)
        binding.hourEntryCostCodeButton.setTextColor(
            ContextCompat.getColor(
                context,
                if (editable) R.color.colorPrimaryDark else R.color.dimGray
            )
        )

        // The icon is tinted dim gray on read-only cards and primary otherwise, matching the label
        // color set above.
        val updatedDrawable =
            ContextCompat.getDrawable(context, R.drawable.ic_add_circle_outline_24dp)
        if (!editable) {
            updatedDrawable?.setTint(context.getColor(R.color.dimGray))
        } else {
            updatedDrawable?.setTint(context.getColor(R.color.colorPrimary))
        }

        binding.hourEntryCostCodeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            updatedDrawable, null, null, null
        )

    }

    /**
     * Bind card to job
     */
    private fun bindJobSection(job: Job?) {
        // Without a job, the prompt shows only on editable cards where clock-in editing is not
        // hidden and the job preference is not disabled. A required preference adds the red
        // asterisk.
        if (job == null) {
            if(!editable || hiddenClockInEditHours || preferences.jobWorkInfoPreference.isDisabled()) {
                binding.hourEntryJobButton.isVisible = false
            } else {
                binding.hourEntryJobButton.isVisible = true
                if(preferences.jobWorkInfoPreference.isRequired()){
                    var spannable = SpannableString(context.getString(R.string.what_job) + " *")
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        spannable.length - 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.hourEntryJobButton.setText(spannable, TextView.BufferType.SPANNABLE)
                } else{
                    binding.hourEntryJobButton.setText(R.string.what_job)
                    binding.hourEntryJobButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                binding.hourEntryJobButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_job_empty_primary_24dp), null, null, null
                )
            }
        } else {
            // The description may be null. A null or empty description shows the code alone;
            // otherwise the display setting orders code and description the same way as the cost
            // code label.
            binding.hourEntryJobButton.text =
                if (job.description == null || job.description!!.isEmpty()) {
                    job.code
                } else {
                    if(resourceListDisplaySetting == ResourceListDisplaySetting.CODE_FIRST) {
                        "${job.code}: ${job.description}"
                    }
                    else if (resourceListDisplaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST) {
                        "${job.description}: ${job.code}"
                    }
                    else{
                        job.code
                    }
                }

            // Dim gray marks a job that cannot be changed from this card, because the card is
            // read-only or clock-in editing is hidden.
            binding.hourEntryJobButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (editable && !hiddenClockInEditHours) R.color.colorPrimaryDark else R.color.dimGray
                )
            )
            binding.hourEntryJobButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, if (hiddenClockInEditHours) R.drawable.ic_job_filled_dim_gray_24dp else R.drawable.ic_job_filled_primary_24dp),
                null,
                null,
                null
            )
        }
    }

    /**
     * Bind card to foreman
     */
    private fun bindForemanSection(foreman: Employee?) {
        // Without a foreman, the prompt appears only on editable cards where clock-in editing is
        // not hidden. No preference disables it; requireForeman decides only the asterisk.
        if (foreman == null) {
            if(!editable || hiddenClockInEditHours) {
                binding.hourEntryForemanButton.isVisible = false
            } else {
                binding.hourEntryForemanButton.isVisible = true
                if (preferences.requireForeman()) {
                    var spannable = SpannableString(context.getString(R.string.which_foreman) + " *")
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        spannable.length - 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.hourEntryForemanButton.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    binding.hourEntryForemanButton.setText(R.string.which_foreman)
                    binding.hourEntryForemanButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
                binding.hourEntryForemanButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_foreman_empty_primary_24dp),
                    null,
                    null,
                    null
                )
            }
        } else {
            // Same code and description ordering as the job label, but here the description is
            // only checked for being empty.
            binding.hourEntryForemanButton.text = if (foreman.description.isEmpty()) {
                foreman.code
            } else {
                if(resourceListDisplaySetting == ResourceListDisplaySetting.CODE_FIRST) {
                    "${foreman.code}: ${foreman.description}"
                } else if (resourceListDisplaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST) {
                    "${foreman.description}: ${foreman.code}"
                } else {
                    foreman.code
                }
            }

            // Dim gray is used when the card is read-only or clock-in editing is hidden.
            binding.hourEntryForemanButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (editable && !hiddenClockInEditHours) R.color.colorPrimaryDark else R.color.dimGray
                )
            )
            binding.hourEntryForemanButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, if (hiddenClockInEditHours) R.drawable.ic_foreman_filled_dim_gray_24dp else R.drawable.ic_foreman_filled_primary_24dp),
                null,
                null,
                null
            )
        }
    }

    /**
     * Rebind all the equipment information to current container.
     * Add any new views and remove old views.
     */
    private fun rebindEquipmentSection(
        hourEntry: HourEntry,
        container: HourEntryContainer,
        hourEntryEquipment: List<HourEntryEquipment>,
        layout: LinearLayout,
        bindingMultipleEntry: Boolean = false
    ) {
        // Kept rows must match the list one-for-one by position. Example: two rows tagged 10 and
        // 11 against equipment 10 and 12 fail at index 1, which triggers a rebuild.
        var rebuildLayout = layout.childCount != hourEntryEquipment.size

        // Check to see whether we need to rebuild the equipment layout. If so, remove the everything and rebuild everything.
        // If not, keep the items as is.
        // We need to check to see if the same entries are displayed as the previously bound entries.
        if (!rebuildLayout) {
            for ((index, equipment) in hourEntryEquipment.withIndex()) {
                // Get the entry ID of the view stored in the equipment layout. We can compare this with the currently bound entry.
                val cachedEntryId = layout.getChildAt(index).tag as? Long
                if (cachedEntryId != equipment.id) {
                    rebuildLayout = true
                }
            }
        }

        // When every row matches, only the warning backgrounds and meter readings are refreshed,
        // so typed hour text and existing watchers stay in place.
        if (!rebuildLayout) {
            // Update the current views to include the up-to-date equipment warning.
            handleEquipmentBackgrounds(hourEntry, container, layout)

            // Bind the meter readings for the equipment.
            rebindEquipmentMeters(container, hourEntryEquipment, layout)
            return
        } else {
            // A rebuild discards all rows and inflates one row per equipment item that the
            // container can resolve; unresolved items are skipped.
            val inflater = LayoutInflater.from(context)
            layout.removeAllViews()
            // The warning belongs to the hour entry, so it is computed once and applied to every
            // row.
            val equipmentWarning = container.equipmentHoursWarning(hourEntry)
            for ((index, equipment) in hourEntryEquipment.withIndex()) {
                val equipmentData = container.getEquipment(equipment) ?: continue
                val itemBinding = ItemHourEntryEquipmentBinding.inflate(inflater, layout, true)
                // Text and connector colors fall back to dim gray when clock-in editing is hidden.
                val textColor = ContextCompat.getColor(
                    context,
                    if (hiddenClockInEditHours) R.color.dimGray else R.color.textColor
                )
                val colorPrimary = ContextCompat.getColor(
                    context,
                    if (hiddenClockInEditHours) R.color.dimGray else R.color.colorPrimary
                )
                // Tagging the row with the equipment ID lets the next call keep it.
                itemBinding.root.tag = equipment.id

                if (bindingMultipleEntry) {
                    itemBinding.entryEquipmentBadge.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_equipment_filled_primary_dark_24dp
                        )
                    )
                }

                // The remove button is INVISIBLE rather than GONE, so the row layout keeps its
                // space when clock-in editing is hidden.
                itemBinding.entryEquipmentRemoveButton.visibility = if(hiddenClockInEditHours) View.INVISIBLE else View.VISIBLE
                itemBinding.verticalConnector.setBackgroundColor(colorPrimary)

                val entryEquipmentHolder = itemBinding.entryEquipmentHolder
                // The holder's constraints are cloned, edited and applied back, so only the
                // vertical connector's bottom anchor changes.
                val updatedConstraintSet = ConstraintSet()
                updatedConstraintSet.clone(entryEquipmentHolder)

                // The default is a zero margin; only the badge anchors below add 6dp. For example,
                // 6dp at a density of 2.625 is 15.75, which rounds to 16px.
                updatedConstraintSet.setMargin(itemBinding.verticalConnector.id, ConstraintSet.BOTTOM, 0.dpToPx())

                // The connector is shortened only on the last row when the equipment preference is
                // disabled, where the bind methods show no add button below it. It then ends at
                // the hour meter badge if the equipment has an hour meter, else at the odometer
                // badge, else at the equipment badge. Every other row runs the connector to the
                // holder's bottom.
                if(preferences.equipmentWorkInfoPreference.isDisabled() && index >= hourEntryEquipment.size - 1){
                    if(equipmentData.currentHourMeter != null){
                        updatedConstraintSet.connect(itemBinding.verticalConnector.id, ConstraintSet.BOTTOM, itemBinding.entryEquipmentHourMeterBadge.id, ConstraintSet.BOTTOM)
                        updatedConstraintSet.setMargin(itemBinding.verticalConnector.id, ConstraintSet.BOTTOM, 6.dpToPx())
                    } else if(equipmentData.currentOdometer != null) {
                        updatedConstraintSet.connect(itemBinding.verticalConnector.id, ConstraintSet.BOTTOM, itemBinding.entryEquipmentOdometerBadge.id, ConstraintSet.BOTTOM)
                        updatedConstraintSet.setMargin(itemBinding.verticalConnector.id, ConstraintSet.BOTTOM, 6.dpToPx())
                    } else {
                        updatedConstraintSet.connect(itemBinding.verticalConnector.id, ConstraintSet.BOTTOM, itemBinding.entryEquipmentBadge.id, ConstraintSet.BOTTOM)
                    }
                } else {
                    updatedConstraintSet.connect(itemBinding.verticalConnector.id, ConstraintSet.BOTTOM, itemBinding.entryEquipmentHolder.id, ConstraintSet.BOTTOM)
                }

                updatedConstraintSet.applyTo(entryEquipmentHolder)

                itemBinding.entryEquipmentPrimaryInfo.setTextColor(textColor)
                itemBinding.entryEquipmentHourField.setTextColor(textColor)
                itemBinding.entryEquipmentMinuteField.setTextColor(textColor)
                itemBinding.entryEquipmentBadge.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (hiddenClockInEditHours) R.drawable.circle_with_outline_dim_gray else R.drawable.circle_with_outline
                    )
                )

                // The resource display setting decides which text is primary and which is
                // secondary.
                val displayInfo = equipmentData.getDisplayInfo(resourceListDisplaySetting)
                itemBinding.entryEquipmentPrimaryInfo.text = displayInfo.primary
                itemBinding.entryEquipmentSecondaryInfo.text = displayInfo.secondary

                // Bind the hours values, but make sure that the hour and minute text watchers don't do anything.
                val hours = equipment.hours
                // As in the cost code rows, the text is filled before the watchers are added, so
                // binding does not save. Each watcher receives this holder, the row binding and
                // the equipment item.
                if (hours == null) {
                    itemBinding.entryEquipmentHourField.setText(null)
                    itemBinding.entryEquipmentMinuteField.setText(null)
                } else {
                    itemBinding.entryEquipmentHourField.setText(NUMBER_FORMATTER.format(hours.hours))
                    itemBinding.entryEquipmentMinuteField.setText(NUMBER_FORMATTER.format(hours.minutes))
                }

                itemBinding.entryEquipmentHourField.isEnabled = editable && !hiddenClockInEditHours
                itemBinding.entryEquipmentHourField.addTextChangedListener(EquipmentHourWatcher(itemBinding, this, equipment))
                itemBinding.entryEquipmentMinuteField.isEnabled = editable && !hiddenClockInEditHours
                itemBinding.entryEquipmentMinuteField.addTextChangedListener(EquipmentMinuteWatcher(itemBinding, this, equipment))

                // The background depends on the hidden clock-in flag first and the warning second;
                // see setEquipmentBackgrounds.
                setEquipmentBackgrounds(
                    equipmentWarning,
                    itemBinding.entryEquipmentHourField,
                    itemBinding.entryEquipmentMinuteField,
                )

                itemBinding.entryEquipmentRemoveButton.isEnabled = editable
                // Removal goes through RemoveEquipEntryDialog, and only when the equipment entry
                // has an id. The dialog also receives the equipment ID and the hour entry ID.
                itemBinding.entryEquipmentRemoveButton.setOnClickListener {
                    if (!editable) return@setOnClickListener
                    equipment.id?.let { entryId ->
                        RemoveEquipEntryDialog.newInstance(entryId, equipment.equipmentId, equipment.hourEntryId)
                            .show(fragmentManager, null)
                    }
                }
            }
        }

        // Meters are bound after a rebuild too, because newly inflated rows start without
        // readings.
        rebindEquipmentMeters(container, hourEntryEquipment, layout)
    }

    /**
     * Handle rebinding equipment meter background
     */
    private fun handleEquipmentBackgrounds(
        hourEntry: HourEntry,
        container: HourEntryContainer,
        layout: LinearLayout
    ) {
        for (child in layout.children) {
            val itemBinding = ItemHourEntryEquipmentBinding.bind(child)
            // Every row of one hour entry shares the same warning state; it is asked for again for
            // each child.
            val equipmentWarning = container.equipmentHoursWarning(hourEntry)
            setEquipmentBackgrounds(
                equipmentWarning,
                itemBinding.entryEquipmentHourField,
                itemBinding.entryEquipmentMinuteField,
            )
        }
    }

    private fun setEquipmentBackgrounds(
        equipmentWarning: Boolean,
        entryEquipmentHourField: ExtendedEditText,
        entryEquipmentMinuteField: ExtendedEditText,
    ) {
        // Hidden clock-in editing takes precedence over the warning, so a warned entry still shows
        // dim gray while its fields are locked.
        if (hiddenClockInEditHours) {
            entryEquipmentHourField.setBackgroundResource(R.drawable.background_edit_text_underline_dim_gray)
            entryEquipmentMinuteField.setBackgroundResource(R.drawable.background_edit_text_underline_dim_gray)
        } else if (equipmentWarning) {
            entryEquipmentHourField.setBackgroundResource(R.drawable.background_edit_text_underline_warning_orange)
            entryEquipmentMinuteField.setBackgroundResource(R.drawable.background_edit_text_underline_warning_orange)
        } else {
            entryEquipmentHourField.setBackgroundResource(R.drawable.background_edit_text_underline_primary)
            entryEquipmentMinuteField.setBackgroundResource(R.drawable.background_edit_text_underline_primary)
        }
    }

    /**
     * Rebind any equipment meters to the currently selected entry.
     * The focused meter field keeps its text so that typing isn't interrupted.
     */
    private fun rebindEquipmentMeters(
        container: HourEntryContainer,
        hourEntryEquipment: List<HourEntryEquipment>,
        layout: LinearLayout
    ) {
        // Focus is captured once for the whole card, before any meter text is replaced.
        val focusedView = itemView.findFocus()
        for (child in layout.children) {
            val itemBinding = ItemHourEntryEquipmentBinding.bind(child)
            // The row is matched to its equipment item by the tag set during the rebuild. Kept
            // rows were already checked against the same list, so a match exists.
            val hourEntryEquipmentItem = hourEntryEquipment.first { it.id == itemBinding.root.tag }
            val equipment = container.getEquipment(hourEntryEquipmentItem)
            if(equipment != null) {
                // Only show odometer if the preference is on and the underlying type is not null
                // and only show hourMeter if the preference is on and the underlying type is not null
                val isTelematics = preferences.hasTelematicsAccess() && !equipment.telematicsId.isNullOrEmpty()
                // E360 applies only to equipment that is not already treated as telematics, so
                // setVisibility never sees both flags true.
                val isE360 = preferences.hasE360Access() && equipment.isE360 == true && !isTelematics
                // A stored meter reading for this equipment entry wins. Without one, the fields
                // show the equipment's current odometer and hour meter. If a stored reading has a
                // null value, the field shows empty and does not fall back to the current value.
                val meterReading = container.getMeterReading(hourEntryEquipmentItem)
                val odometerReading: Double? =
                    if (meterReading != null) meterReading.odometerReading else equipment.currentOdometer
                val hourMeterReading: Double? =
                    if (meterReading != null) meterReading.hourMeterReading else equipment.currentHourMeter

                // Which meters exist is decided from the equipment's current values, not from the
                // stored reading.
                val visibility = setVisibility(itemBinding, isTelematics, isE360, equipment.currentOdometer == null, equipment.currentHourMeter == null)

                if(visibility.odometerVisible) {
                    // The filter array is replaced on each rebind rather than added to.
                    itemBinding.entryEquipmentOdometerField.filters = arrayOf(DecimalFilter(context, itemBinding.entryEquipmentOdometerField, 10, 3))
                    // This is called on every rebind, before the new watcher carrying the current
                    // container and item is attached.
                    itemBinding.entryEquipmentOdometerField.clearTextChangedListeners()
                    if(focusedView != itemBinding.entryEquipmentOdometerField) {
                        itemBinding.entryEquipmentOdometerField.setText(odometerReading?.let { value -> NUMBER_FORMATTER.format(value) })
                    }
                    // Meter fields do not depend on editable; they are locked only when clock-in
                    // editing is hidden.
                    itemBinding.entryEquipmentOdometerField.isEnabled = !hiddenClockInEditHours
                    itemBinding.entryEquipmentOdometerField.addTextChangedListener(EquipmentOdometerWatcher(container, hourEntryEquipmentItem, this, equipment, itemBinding))
                    // The unit label follows the metric measurement preference.
                    itemBinding.entryEquipmentOdometerUnit.text = if(preferences.useMetricMeasurementSystem()) context.getString(R.string.meters_abbreviation) else context.getString(R.string.miles_abbreviation)
                }

                if(visibility.hourMeterVisible) {
                    // The hour meter gets the same filter, listener and focus handling as the
                    // odometer, without a unit label.
                    itemBinding.entryEquipmentHourMeterField.filters = arrayOf(DecimalFilter(context, itemBinding.entryEquipmentHourMeterField, 10, 3))
                    itemBinding.entryEquipmentHourMeterField.clearTextChangedListeners()
                    if(focusedView != itemBinding.entryEquipmentHourMeterField) {
                        itemBinding.entryEquipmentHourMeterField.setText(hourMeterReading?.let { value -> NUMBER_FORMATTER.format(value) })
                    }
                    itemBinding.entryEquipmentHourMeterField.isEnabled = !hiddenClockInEditHours
                    itemBinding.entryEquipmentHourMeterField.addTextChangedListener(EquipmentHourMeterWatcher(container, hourEntryEquipmentItem, this, equipment, itemBinding))
                }
            }
        }
    }

    /**
     * Show correct labels, fields, background and units based on telematics or e360 feature is enabled and the equipment is of that type
     */
    private fun setVisibility(
        itemBinding: ItemHourEntryEquipmentBinding,
        isTelematics: Boolean,
        isE360: Boolean,
        isOdometerNull: Boolean,
        isHourMeterNull: Boolean
    ): MeterVisibility {
        //If telematics and e360 feature is turned off
        if(!isTelematics && !isE360){
            // Neither feature applies, so every meter view is GONE and no meter field is bound.
            itemBinding.entryEquipmentOdometerBadge.visibility = View.GONE
            itemBinding.entryEquipmentOdometerLabel.visibility = View.GONE
            itemBinding.entryEquipmentOdometerField.visibility = View.GONE
            itemBinding.entryEquipmentOdometerUnit.visibility = View.GONE
            itemBinding.entryEquipmentHourMeterBadge.visibility = View.GONE
            itemBinding.entryEquipmentHourMeterLabel.visibility = View.GONE
            itemBinding.entryEquipmentHourMeterField.visibility = View.GONE
            itemBinding.entryEquipmentHourMeterUnit.visibility = View.GONE
            return MeterVisibility(odometerVisible = false, hourMeterVisible = false)
        } else {
            // Telematics equipment shows both meters, with units, even when the current values are
            // null.
            if(isTelematics){
                //Feature is On and equipment is of telematics type
                itemBinding.entryEquipmentOdometerBadge.visibility = View.VISIBLE
                itemBinding.entryEquipmentOdometerLabel.visibility = View.VISIBLE
                itemBinding.entryEquipmentOdometerField.visibility = View.VISIBLE
                itemBinding.entryEquipmentOdometerUnit.visibility = View.VISIBLE
                itemBinding.entryEquipmentHourMeterBadge.visibility = View.VISIBLE
                itemBinding.entryEquipmentHourMeterLabel.visibility = View.VISIBLE
                itemBinding.entryEquipmentHourMeterField.visibility = View.VISIBLE
                itemBinding.entryEquipmentHourMeterUnit.visibility = View.VISIBLE
                return MeterVisibility(odometerVisible = true, hourMeterVisible = true)
            } else {
                // E360 equipment shows each meter only when its current value exists. Units are
                // INVISIBLE, keeping their space. Example: a null odometer and an hour meter of
                // 1200 give odometerVisible false and hourMeterVisible true.
                val odometerVisibility = if (isOdometerNull) View.GONE else View.VISIBLE
                val hourMeterVisibility = if (isHourMeterNull) View.GONE else View.VISIBLE
                //Feature is On and equipment is of e360 type
                itemBinding.entryEquipmentOdometerBadge.visibility = odometerVisibility
                itemBinding.entryEquipmentOdometerLabel.visibility = odometerVisibility
                itemBinding.entryEquipmentOdometerField.visibility = odometerVisibility
                itemBinding.entryEquipmentOdometerUnit.visibility = View.INVISIBLE
                itemBinding.entryEquipmentHourMeterBadge.visibility = hourMeterVisibility
                itemBinding.entryEquipmentHourMeterLabel.visibility = hourMeterVisibility
                itemBinding.entryEquipmentHourMeterField.visibility = hourMeterVisibility
                itemBinding.entryEquipmentHourMeterUnit.visibility = View.INVISIBLE
                return MeterVisibility(odometerVisible = !isOdometerNull, hourMeterVisible = !isHourMeterNull)
            }
        }
    }

    /**
     * Data class to hold whether the odometer or hourMeter is visible
     */
    private data class MeterVisibility(val odometerVisible: Boolean, val hourMeterVisible: Boolean)

    /**
     * Called when hours have been updated and need to be persisted into storage.
     */
    internal fun saveCostCodeHours(hourEntry: HourEntry, hours: Int?, minutes: Int?) {
        /**
         * If either part is present, a duration is made and the other part may be null; if both
         * are null the result is null. Example: hours 3 and minutes null give HcssDuration(3,
         * null).
         */
        val newDuration = when {
            hours != null || minutes != null -> HcssDuration(hours, minutes)
            else -> null
        }
        /**
         * runBlocking waits for the IO write, so the write has finished by the time control
         * returns to the caller.
         */
        runBlocking {
            withContext(Dispatchers.IO) {
                updateCostCodeHours(hourEntry, newDuration)
            }
        }
    }

    /**
     * Called when hours have been updated and need to be persisted into storage.
     */
    internal fun saveEquipmentHours(hourEntryEquipment: HourEntryEquipment, hours: Int?, minutes: Int?) {
        // Same null rule as saveCostCodeHours, applied to one equipment item's hours.
        val newDuration = when {
            hours != null || minutes != null -> HcssDuration(hours, minutes)
            else -> null
        }
        runBlocking {
            withContext(Dispatchers.IO) {
                saveEquipmentHoursUpdate(hourEntryEquipment, newDuration)
            }
        }
    }

    /**
     * Save the new hours. Perform all storage on a background thread.
     */
    private fun saveDuration(entryId: Long, newDuration: HcssDuration?) {
        // Blocks until saveDurationUpdate has finished on the IO dispatcher.
        runBlocking {
            withContext(Dispatchers.IO) { saveDurationUpdate(entryId, newDuration) }
        }
    }

    private fun saveHours(newHours: Int?) {
        // Works only from the first entry of the current mapping, which is the single-entry
        // layout's entry. Without a bound mapping or entry it does nothing.
        val mapping = mapping ?: return
        val hourEntry = hourEntryContainer?.getEntriesForMapping(mapping)?.firstOrNull() ?: return

        // The stored minutes are kept with the new hours. Example: with 2h 15m stored, typing 3
        // gives HcssDuration(3, 15) and clearing the field gives HcssDuration(null, 15). With
        // nothing stored, clearing gives null.
        val newDuration = when {
            newHours == null && hourEntry.hours == null -> null
            else -> HcssDuration(newHours, hourEntry.hours?.minutes)
        }

        // Bail if the new hours is equal to the old hours
        if (newDuration == hourEntry.hours) {
            // This early return keeps the setText calls made during a bind from writing the value
            // that is already stored.
            return
        }

        // An entry without an id is not saved.
        hourEntry.id?.let { entryId -> saveDuration(entryId, newDuration) }
    }

    private fun saveMinutes(minutes: Int?) {
        val mapping = mapping ?: return
        val hourEntry = hourEntryContainer?.getEntriesForMapping(mapping)?.firstOrNull() ?: return

        // The stored hours are kept with the new minutes. Example: with 2h 15m stored, typing 45
        // gives HcssDuration(2, 45).
        val newDuration = when {
            minutes == null && hourEntry.hours == null -> null
            else -> HcssDuration(hourEntry.hours?.hours, minutes)
        }

        // Bail if the new hours is equal to the old hours
        if (newDuration == hourEntry.hours) {
            return
        }

        hourEntry.id?.let { entryId -> saveDuration(entryId, newDuration) }
    }

    /**
     * Called when the hours entry has changed.
     */
    private fun onHoursChanged(hourView: EditText, newHours: CharSequence?) {
        // Text that isn't a number is saved as empty hours.
        val newHoursInt = newHours.toString().toIntOrNull()

        // If hours are >= 100, then we replace with 99 and show an error
        if (newHoursInt != null && newHoursInt >= 100) {
            // Replacing the text fires this watcher again with "99", and that pass saves 99.
            // Example: typing 120 ends with 99 in storage. Text such as "1.5" fails toIntOrNull
            // and is saved as empty hours.
            hourView.setText("99")
            // Moves the cursor to the end of the replaced text, so further typing continues after
            // it.
            hourView.setSelection(hourView.text.length)
            Toast.makeText(context, R.string.hour_entry_max_hour_error, Toast.LENGTH_SHORT).show()
            return
        }

        saveHours(newHoursInt)
    }

    /**
     * Called when the minute text has changed.
     */
    private fun onMinutesChanged(minuteView: EditText, newMinutes: CharSequence?) {
        // Text that isn't a number is saved as empty minutes.
        val newMinutesInt = newMinutes.toString().toIntOrNull()

        // If minutes are >= 60, then we replace with 59 and show an error
        if (newMinutesInt != null && newMinutesInt >= 60) {
            // The minute cap works the same way: 75 becomes 59, and the second pass saves 59.
            minuteView.setText("59")
            minuteView.setSelection(minuteView.text.length)
            Toast.makeText(context, R.string.hour_entry_max_minute_error, Toast.LENGTH_SHORT).show()
            return
        }

        saveMinutes(newMinutesInt)
    }

    /**
     * Handle the menu click.
     */
    private fun onMenuClicked() {
        // The menu does not open on read-only cards or when clock-in editing is hidden.
        if (!editable || hiddenClockInEditHours) return
        val popupMenu = PopupMenu(context, binding.hourEntryOverflowIcon)
        popupMenu.menuInflater.inflate(R.menu.hour_entry_card_menu, popupMenu.menu)

        // Only the delete item has an action; returning true reports every item click as handled.
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.hour_entry_menu_delete -> showDeleteDialog()
            }

            true
        }

        popupMenu.show()
    }

    private fun showDeleteDialog() {
        // Deletes every entry of the card, not only the first. The list is taken when the dialog
        // opens.
        val entries = hourEntryContainer?.getEntriesForMapping(mapping) ?: return
        if (entries.isEmpty()) return

        AlertDialog.Builder(context)
            .setMessage(R.string.delete_confirmation)
            .setPositiveButton(R.string.delete) { _, _ ->
                runBlocking {
                    // Blocks until deleteHourEntries returns.
                    deleteHourEntries(entries)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Open the dialog to allow the user to switch the job.
     */
    private fun onJobClicked() {
        // Same guards as the menu, plus the job preference, which must not be disabled.
        if (!editable || hiddenClockInEditHours || preferences.jobWorkInfoPreference.isDisabled()) return

        // Bail if we don't have a job mapping to edit.
        val hourEntry = hourEntryContainer?.getEntriesForMapping(mapping)?.firstOrNull() ?: return
        // An entry without an id opens no dialog.
        JobDialog.newInstance(hourEntry.id ?: return).show(fragmentManager, null)
    }

    /**
     * Open the dialog to allow the user to switch the foreman.
     */
    private fun onForemanClicked() {
        if (!editable || hiddenClockInEditHours ) return
        val jobForemanMapping = mapping ?: return
        // The foreman dialog receives the whole mapping rather than one entry's id.
        ForemanDialog.newInstance(jobForemanMapping).show(fragmentManager, null)
    }

    /**
     * Open the dialog to allow the user to edit cost codes.
     */
    private fun onCostCodeClicked() {
        if (!editable || hiddenClockInEditHours) return
        val jobForemanMapping = mapping ?: return

        // If we currently have an entry id, then we need to update the cost code for that hour entry.
        if (jobForemanMapping.entryId != null) {
            // A mapping that names an entry is rebuilt from that entry's own job GUID, foreman
            // GUID and id. If the entry is no longer in the container, no dialog opens.
            val hourEntry = hourEntryContainer?.hourEntries?.firstOrNull {
                it.id == jobForemanMapping.entryId
            } ?: return

            launchCostCodeDialog(JobForemanMapping(hourEntry.jobGuid, hourEntry.foremanGuid, hourEntry.id))
            return
        }

        // A mapping without an entry id is passed on unchanged.
        launchCostCodeDialog(jobForemanMapping)
    }

    private fun launchCostCodeDialog(jobForemanMapping: JobForemanMapping) {
        CostCodeDialog.newInstance(jobForemanMapping).show(fragmentManager, null)
    }

    /**
     * Open the dialog to allow the user to edit equipment.
     */
    private fun onEquipmentClicked() {
        // Opens for the first entry of the mapping, and only if that entry has an id.
        if (!editable || hiddenClockInEditHours) return
        val hourEntry =
            hourEntryContainer?.getEntriesForMapping(mapping)?.firstOrNull() ?: return
        EquipmentDialog.newInstance(hourEntry.id ?: return).show(fragmentManager, null)
    }

    /**
     * Open the dialog to allow the user to edit notes.
     */
    private fun onNotesClicked() {
        if (!editable) return
        val hourEntry =
            hourEntryContainer?.getEntriesForMapping(mapping)?.firstOrNull() ?: return
        // Unlike the other dialogs, notes stay reachable when clock-in editing is hidden; only
        // editable matters here. The entry must have a non-null id.
        NotesDialog.newInstance(hourEntry.id!!, hourEntry.notes).show(fragmentManager, null)
    }

    /**
     * Companion object. Initialize the number formatter.
     */
    companion object {

        /**
         * The pattern 0.## prints at most two decimals and no trailing zeros: 7 gives "7", 2.5
         * gives "2.5", and 1.256 gives "1.26".
         */
        internal val NUMBER_FORMATTER = DecimalFormat("0.##")
        /**
         * Keeps up to three decimals, for example 12.3456 gives "12.346".
         */
        internal val NUMBER_FORMATTER_3_DECIMAL = DecimalFormat("0.###")
    }
}
