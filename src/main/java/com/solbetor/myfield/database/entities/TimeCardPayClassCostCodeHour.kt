/*
 * Holds hours for one time-card pay-class cost-code row, split by attendance code and hour type.
 * Each row hangs off two parents, and the cascade rules delete it when either the cost-code row or
 * its attendance code is deleted.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solbetor.myfield.database.models.HourType

/**
 * The attendance code key refers to the GUID column rather than an id, so changing an attendance
 * code's GUID rewrites this column through the update cascade. SQLite treats NULLs as distinct in
 * a unique index, so rows with a null GUID are not blocked as duplicates.
 */
@Entity(
    tableName = TimeCardPayClassCostCodeHour.TABLE,
    foreignKeys = [
        ForeignKey(entity = TimeCardPayClassCostCode::class, parentColumns = [TimeCardPayClassCostCode.ID],
            childColumns = [TimeCardPayClassCostCodeHour.TIMECARD_PAYCLASS_COSTCODE_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = AttendanceCode::class, parentColumns = [AttendanceCode.GUID],
            childColumns = [TimeCardPayClassCostCodeHour.ATTENDANCE_CODE_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(TimeCardPayClassCostCodeHour.TIMECARD_PAYCLASS_COSTCODE_ID, TimeCardPayClassCostCodeHour.ATTENDANCE_CODE_GUID,
            TimeCardPayClassCostCodeHour.HOUR_TYPE, unique = true),
        Index(TimeCardPayClassCostCodeHour.TIMECARD_PAYCLASS_COSTCODE_ID),
        Index(TimeCardPayClassCostCodeHour.ATTENDANCE_CODE_GUID)
    ]
)
/**
 * attendanceCodeGuid may be null; SQLite skips the foreign key check for a row whose child column
 * is null.
 */
data class TimeCardPayClassCostCodeHour(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long = 0,
    @ColumnInfo(name = TIMECARD_PAYCLASS_COSTCODE_ID) val timeCardPayClassCostCodeId: Long,
    @ColumnInfo(name = ATTENDANCE_CODE_GUID) val attendanceCodeGuid: String?,
    @ColumnInfo(name = HOURS, defaultValue = "0.0") val hours: Double = 0.0,
    @ColumnInfo(name = HOUR_TYPE) val hourType: HourType
) {
    companion object {
        const val TABLE = "timecard_payclass_costcode_hour"
        const val ID = "id"
        const val TIMECARD_PAYCLASS_COSTCODE_ID = "timecard_payclass_costcode_id"
        const val ATTENDANCE_CODE_GUID = "attendance_code_guid"
        const val HOURS = "hours"
        const val HOUR_TYPE = "hour_type"
    }
}
