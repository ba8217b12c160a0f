/*
 * Declares how hour entry code reads, updates and inserts daily meter readings, without depending
 * on the DAO directly.
 */
package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.entities.DailyMeterReading
import org.joda.time.LocalDate

interface HourEntryRepository {
    fun getMeterReading(equipmentId: Long, date: LocalDate): DailyMeterReading?
    fun updateEquipmentMeters(
        meterReadingId: Long,
        odometer: Double?,
        hourMeter: Double?,
        lastEdit: Long
    )

    fun insert(dailyMeterReading: DailyMeterReading): Long
}
