/*
 * Maps one row of hours for a date to Room, linked to a business unit, job, cost code and foreman.
 * Deleting or re-keying any of those parents cascades to these rows. The unique index allows at
 * most one row per date, job, foreman and cost code. Because SQLite treats NULLs as distinct in a
 * unique index, rows with a null job, foreman or cost code are not limited by it. Date and hours
 * are LocalDate and HcssDuration, which Room can store only through type converters.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solbetor.myfield.database.HcssDuration
import org.joda.time.LocalDate

/**
 * The foreman key pairs the foreman GUID with the row's own business unit GUID, so the foreman
 * must be an employee of that same business unit. SQLite skips this check when the foreman GUID is
 * null. Every child column of a foreign key is indexed, which lets a cascade find the child rows
 * without scanning the whole table.
 */
@Entity(tableName = "hour_entry",
        foreignKeys = [
                ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
                        childColumns = [HourEntry.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
                ForeignKey(entity = Job::class, parentColumns = [Job.MASTER_GUID],
                        childColumns = [HourEntry.JOB_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
                ForeignKey(entity = CostCode::class, parentColumns = [CostCode.GUID],
                        childColumns = [HourEntry.COST_CODE_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
                ForeignKey(entity = Employee::class, parentColumns = [Employee.MASTER_GUID, Employee.BUSINESS_UNIT_GUID],
                        childColumns = [HourEntry.FOREMAN_GUID, HourEntry.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
        ],
        indices = [
                Index(HourEntry.BUSINESS_UNIT_GUID),
                Index(HourEntry.JOB_GUID),
                Index(HourEntry.COST_CODE_GUID),
                Index(HourEntry.FOREMAN_GUID, HourEntry.BUSINESS_UNIT_GUID),
                Index(HourEntry.DATE, HourEntry.JOB_GUID, HourEntry.FOREMAN_GUID, HourEntry.COST_CODE_GUID, unique = true)
        ]
)
/**
 * A null id lets Room generate the key on insert. transactionGuid is the only var, so it can
 * change in place, while other changes need copy().
 */
data class HourEntry(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = ID)
        val id: Long?,
        @ColumnInfo(name = TRANSACTION_GUID)
        var transactionGuid: String?,
        @ColumnInfo(name = SERVER_GUID)
        val serverGuid: String?,
        @ColumnInfo(name = BUSINESS_UNIT_GUID)
        val businessUnitGuid: String,
        @ColumnInfo(name = DATE)
        val date: LocalDate,
        @ColumnInfo(name = READY_TO_SEND)
        val readyToSend: Boolean,
        @ColumnInfo(name = LAST_EDIT_TIME_STAMP)
        val lastEditTimeStamp: Long,
        @ColumnInfo(name = LAST_SYNC_TIME_STAMP)
        val lastSyncTimeStamp: Long?,
        @ColumnInfo(name = IS_DELETED)
        val isDeleted: Boolean,
        @ColumnInfo(name = HOURS)
        val hours: HcssDuration?,
        @ColumnInfo(name = NOTES)
        val notes: String?,
        @ColumnInfo(name = JOB_GUID)
        val jobGuid: String?,
        @ColumnInfo(name = FOREMAN_GUID)
        val foremanGuid: String?,
        @ColumnInfo(name = COST_CODE_GUID)
        val costCodeGuid: String?
) {
    companion object {
        const val TABLE = "hour_entry"

        const val ID = "id"
        const val TRANSACTION_GUID = "transaction_guid"
        const val SERVER_GUID = "server_guid"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val DATE = "date"
        const val READY_TO_SEND = "ready_to_send"
        const val LAST_EDIT_TIME_STAMP = "last_edit_time_stamp"
        const val LAST_SYNC_TIME_STAMP = "last_sync_time_stamp"
        const val IS_DELETED = "is_deleted"
        const val HOURS = "hours"
        const val NOTES ="notes"
        const val JOB_GUID ="job_guid"
        const val FOREMAN_GUID ="foreman_guid"
        const val COST_CODE_GUID ="cost_code_guid"
    }
}
