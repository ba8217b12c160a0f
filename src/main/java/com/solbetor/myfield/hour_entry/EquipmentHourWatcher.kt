/*
 * Saves edits of an equipment hour field through the view holder, pairing the typed hours with the
 * minutes already stored for that equipment entry. Values of 100 or more are reset to 99 with a
 * toast, and that setText runs onTextChanged again, which then saves 99.
 */
package com.solbetor.myfield.hour_entry

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.solbetor.myfield.R
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.databinding.ItemHourEntryEquipmentBinding

internal class EquipmentHourWatcher(
    private val binding: ItemHourEntryEquipmentBinding,
    private val holder: HourEntryViewHolder,
    private val currentEntry: HourEntryEquipment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Blank or non-numeric text counts as 0, so clearing the field saves zero hours.
        val hours = s.toString().toIntOrNull() ?: 0
        if (hours >= 100) {
            binding.entryEquipmentHourField.setText("99")
            binding.entryEquipmentHourField.text?.let {
                binding.entryEquipmentHourField.setSelection(it.length)
            }
            Toast.makeText(holder.context, R.string.hour_entry_max_hour_error, Toast.LENGTH_SHORT)
                .show()
        } else {
            // Minutes come from the container's stored equipment entry, not currentEntry, and are
            // null if either is missing.
            val minutes = holder.hourEntryContainer?.getEquipmentHourEntry(
                currentEntry.id
            )?.hours?.minutes
            holder.saveEquipmentHours(currentEntry, hours, minutes)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
