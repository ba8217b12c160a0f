/*
 * Watches an equipment hour meter field and sends changed readings to the holder's listener, along
 * with the odometer value already stored. Each change first looks up the stored meter reading in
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

internal class EquipmentHourMeterWatcher(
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
        val dbValue = meterReading?.hourMeterReading
        // Blank or non-numeric text gives null, which skips formatting and counts as a cleared
        // reading.
        val hourMeter = s?.toString()?.toDoubleOrNull()
        if (hourMeter != null) {
            val hourMeterString = HourEntryViewHolder.NUMBER_FORMATTER.format(hourMeter)
            val rawHourMeterString = HourEntryViewHolder.NUMBER_FORMATTER_3_DECIMAL.format(hourMeter)
            // Rewrite the field with the formatted value; the watcher fires again with it.
            if (hourMeterString != rawHourMeterString) {
                binding.entryEquipmentHourMeterField.setText(hourMeterString)
                return
            }
        }
        // Null equals null here, so a blank field with no stored reading sends nothing. Typing the
        // stored value, for example 120.5 over a stored 120.5, also sends nothing.
        if (dbValue != hourMeter) {
            holder.listener.updateEquipmentMeters(
                equipment,
                meterReading,
                meterReading?.odometerReading,
                hourMeter
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
