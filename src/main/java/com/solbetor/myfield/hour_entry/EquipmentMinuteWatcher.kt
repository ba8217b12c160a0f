/*
 * Saves edits of an equipment minute field through the view holder, pairing the typed minutes with
 * the hours already stored for that equipment entry. Values of 60 or more are reset to 59 with a
 * toast, and that setText runs onTextChanged again, which then saves 59.
 */
package com.solbetor.myfield.hour_entry

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.databinding.ItemHourEntryEquipmentBinding

internal class EquipmentMinuteWatcher(
    private val binding: ItemHourEntryEquipmentBinding,
    private val holder: HourEntryViewHolder,
    private val currentEntry: HourEntryEquipment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Blank or non-numeric text counts as 0, so clearing the field saves zero minutes.
        val minutes = s.toString().toIntOrNull() ?: 0
        if (minutes >= 60) {
            binding.entryEquipmentMinuteField.setText("59")
            binding.entryEquipmentMinuteField.text?.let {
                binding.entryEquipmentMinuteField.setSelection(it.length)
            }
            Toast.makeText(holder.context, R.string.hour_entry_max_minute_error, Toast.LENGTH_SHORT)
                .show()
        } else {
            // Hours come from the container's stored equipment entry, not currentEntry, and are
            // null if either is missing.
            val hours = holder.hourEntryContainer?.getEquipmentHourEntry(
                currentEntry.id
            )?.hours?.hours
            holder.saveEquipmentHours(currentEntry, hours, minutes)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
