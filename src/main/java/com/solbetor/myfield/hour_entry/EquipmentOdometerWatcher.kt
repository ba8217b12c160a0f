/*
 * Watches an equipment odometer field and sends changed readings to the holder's listener, along
 * with the hour meter value already stored. Each change first looks up the stored meter reading in
 * the container. A number that formats differently under NUMBER_FORMATTER and
 * NUMBER_FORMATTER_3_DECIMAL is written back in NUMBER_FORMATTER form. That pass then stops, and
 * the setText call runs this method again with the new text.
 */
package com.solbetor.myfield.hour_entry

import android.text.Editable
import android.text.TextWatcher
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.databinding.ItemHourEntryEquipmentBinding
import com.solbetor.myfield.hour_entry.loader.HourEntryContainer

internal class EquipmentOdometerWatcher(
    private val container: HourEntryContainer,
    private val currentEntry: HourEntryEquipment,
    private val holder: HourEntryViewHolder,
    private val equipment: Equipment,
    private val binding: ItemHourEntryEquipmentBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val meterReading = container.getMeterReading(currentEntry)
        val dbValue = meterReading?.odometerReading
        // Blank or non-numeric text gives null, which skips formatting and counts as a cleared
        // odometer reading.
        val odometer = s?.toString()?.toDoubleOrNull()
        if (odometer != null) {
            val odometerString = HourEntryViewHolder.NUMBER_FORMATTER.format(odometer)
            val rawOdometerString = HourEntryViewHolder.NUMBER_FORMATTER_3_DECIMAL.format(odometer)
            // Rewrite the field with the formatted value; the watcher fires again with it.
            if (odometerString != rawOdometerString) {
                binding.entryEquipmentOdometerField.setText(odometerString)
                return
            }
        }
        // Null equals null here, so a blank field with no stored reading sends nothing. Retyping
        // the stored odometer value also sends no update.
        if (dbValue != odometer) {
            holder.listener.updateEquipmentMeters(
                equipment,
                meterReading,
                odometer,
                meterReading?.hourMeterReading
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
