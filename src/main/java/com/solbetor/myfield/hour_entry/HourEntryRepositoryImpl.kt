/*
 * Every method hands its arguments unchanged to HourEntryDao and returns its result, so null
 * handling and threading come from the DAO.
 */
package com.solbetor.myfield.hour_entry

import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.entities.DailyMeterReading
import javax.inject.Inject
import org.joda.time.LocalDate

class HourEntryRepositoryImpl @Inject constructor(
        private val hourEntryDao: HourEntryDao
) : HourEntryRepository {

    override fun getMeterReading(equipmentId: Long, date: LocalDate): DailyMeterReading? {
        return hourEntryDao.getMeterReading(equipmentId, date)
    }

    override fun updateEquipmentMeters(meterReadingId: Long, odometer: Double?, hourMeter: Double?, lastEdit: Long) {
        hourEntryDao.updateEquipmentMeters(meterReadingId, odometer, hourMeter, lastEdit)
    }

    /**
     * Returns whatever Long the DAO's insert produces for the new reading.
     */
    override fun insert(dailyMeterReading: DailyMeterReading): Long {
        return hourEntryDao.insert(dailyMeterReading)
    }
}
