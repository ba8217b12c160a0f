/*
 * Records odometer and hour-meter values for a piece of equipment against the operator's current
 * date. It takes the day's meter reading from the passed entry or a repository lookup, inserts a
 * new reading if none is found, then updates the meters through the repository on the IO
 * dispatcher.
 */
package com.solbetor.myfield.hour_entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbetor.myfield.database.entities.DailyMeterReading
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.inject.modules.IoDispatcher
import com.solbetor.myfield.prefs.OperatorPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class HourEntryViewModel @Inject constructor(
    private val repository: HourEntryRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val preferences: OperatorPreferences
): ViewModel() {
    /**
     * Returns at once. The work runs in viewModelScope, so it is cancelled if the ViewModel is
     * cleared first, and callers get no result or completion signal.
     */
    fun updateEquipmentMeters(
        equipment: Equipment,
        entry: DailyMeterReading?,
        newOdometer: Double?,
        newHourMeter: Double?
    ) {
        viewModelScope.launch(ioDispatcher) {
            // No reading stored for the current date yet: create one before updating the equipment meters
            val readingId = entry?.id ?: repository.getMeterReading(equipment.id, preferences.currentDate)?.id
            if (readingId == null) {
                // The new row's id is null, and the id returned by insert is what the meter update
                // targets. For example, a null newOdometer with equipment.currentOdometer 1200.5
                // stores 1200.5.
                val newId = repository.insert(
                    DailyMeterReading(
                        null,
                        equipment.id,
                        preferences.currentDate,
                        false,
                        System.currentTimeMillis(),
                        null,
                        newOdometer ?: equipment.currentOdometer,
                        newHourMeter ?: equipment.currentHourMeter
                    )
                )
                // Nulls fall back to the equipment's current readings.
                repository.updateEquipmentMeters(
                    newId,
                    newOdometer ?: equipment.currentOdometer,
                    newHourMeter ?: equipment.currentHourMeter,
                    System.currentTimeMillis()
                )
            } else {
                // A reading already exists for the date: it is updated, and nulls go to the
                // repository unchanged.
                repository.updateEquipmentMeters(
                    readingId,
                    newOdometer,
                    newHourMeter,
                    System.currentTimeMillis()
                )
            }
        }
    }
}
