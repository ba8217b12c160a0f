/*
 * Room entity holding one equipment item's odometer and hour-meter readings for a date, plus
 * converters into two API payload shapes. Rows belong to an Equipment row by id and are removed or
 * re-keyed with it. Both converters stamp the payload with lastEditTimeStamp read as epoch
 * milliseconds, but the E360 form splits the readings into one whole-number entry per present
 * meter, while the telematics form sends both nullable values in one object.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solbetor.myfield.api.models.ApiE360MeterAdjustment
import com.solbetor.myfield.api.models.ApiTelematicsMeterAdjustment
import org.joda.time.DateTime
import org.joda.time.LocalDate

@Entity(
    tableName = DailyMeterReading.TABLE,
    foreignKeys = [ForeignKey(entity = Equipment::class, parentColumns = [Equipment.ID], childColumns = [DailyMeterReading.EQUIPMENT_ID],
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(DailyMeterReading.EQUIPMENT_ID)]
)
data class DailyMeterReading(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long?,
    @ColumnInfo(name = EQUIPMENT_ID) val equipmentId: Long,
    @ColumnInfo(name = DATE) val date: LocalDate,
    @ColumnInfo(name = READY_TO_SEND) val readyToSend: Boolean,
    @ColumnInfo(name = LAST_EDIT_TIME_STAMP) val lastEditTimeStamp: Long,
    @ColumnInfo(name = LAST_SYNC_TIME_STAMP) val lastSyncTimeStamp: Long?,
    @ColumnInfo(name = ODOMETER_READING) val odometerReading: Double?,
    @ColumnInfo(name = HOUR_METER_READING) val hourMeterReading: Double?
) {
    companion object {
        const val TABLE = "daily_meter_reading"
        const val ID = "id"
        const val EQUIPMENT_ID = "equipment_id"
        const val DATE = "date"
        const val READY_TO_SEND = "ready_to_send"
        const val LAST_EDIT_TIME_STAMP = "last_edit_time_stamp"
        const val LAST_SYNC_TIME_STAMP = "last_sync_time_stamp"
        const val ODOMETER_READING = "odometer_reading"
        const val HOUR_METER_READING = "hour_meter_reading"
    }

    /**
     * Builds zero to two adjustments, odometer first then hour meter, skipping any null reading;
     * both null gives an empty list.
     */
    fun toE360MeterAdjustment(
        employee: Employee,
        equipment: Equipment
    ): List<ApiE360MeterAdjustment> {
        val result = mutableListOf<ApiE360MeterAdjustment>()

        // Double.toInt truncates toward zero, so an odometer of 1234.9 is sent as 1234; the hour
        // meter below is cut the same way.
        odometerReading?.let {
            result.add(
                ApiE360MeterAdjustment.create(
                    employee.description,
                    equipment.code,
                    DateTime(lastEditTimeStamp),
                    "odometer",
                    it.toInt()
                )
            )
        }

        hourMeterReading?.let {
            result.add(
                ApiE360MeterAdjustment.create(
                    employee.description,
                    equipment.code,
                    DateTime(lastEditTimeStamp),
                    "hourMeter",
                    it.toInt()
                )
            )
        }

        return result
    }

    /**
     * Readings pass through unrounded and either may be null; the equipment's telematicsId and the
     * isMetric flag go into the same call.
     */
    fun toTelematicsMeterAdjustment(equipment: Equipment, isMetric: Boolean):
            ApiTelematicsMeterAdjustment {
        return ApiTelematicsMeterAdjustment.create(
            equipment.telematicsId, hourMeterReading,
            odometerReading,
            DateTime(lastEditTimeStamp),
            isMetric
        )
    }
}
