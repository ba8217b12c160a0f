/*
 * A Room entity for one time card, which ties a business unit, a job and a foreman to a date.
 * Every foreign key cascades, so deleting or re-keying a parent business unit, job or employee
 * deletes or updates its cards. The unique index allows only one card for each combination of
 * unit, job, foreman and date. The generated id is the parent key that TimeCardPayClass rows point
 * to.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * The Employee key is composite, so the foreman must exist under the same business unit as the
 * card. Each foreign-key column set also has its own index, so cascades and lookups don't scan the
 * whole table. Because revision and shift are not in the unique index, two cards that differ only
 * in shift collide on insert.
 */
@Entity(
    tableName = TimeCard.TABLE,
    foreignKeys = [
        ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID], childColumns = [TimeCard.BUSINESS_UNIT_GUID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Job::class, parentColumns = [Job.MASTER_GUID], childColumns = [TimeCard.JOB_GUID],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Employee::class, parentColumns = [Employee.MASTER_GUID, Employee.BUSINESS_UNIT_GUID],
            childColumns = [TimeCard.FOREMAN_GUID, TimeCard.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(TimeCard.FOREMAN_GUID, TimeCard.BUSINESS_UNIT_GUID),
        Index(TimeCard.BUSINESS_UNIT_GUID, TimeCard.JOB_GUID, TimeCard.FOREMAN_GUID, TimeCard.DATE, unique = true),
        Index(TimeCard.BUSINESS_UNIT_GUID),
        Index(TimeCard.JOB_GUID),
        Index(TimeCard.FOREMAN_GUID)
    ]
)
data class TimeCard(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id:Long=0,
    @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid:String ,
    @ColumnInfo(name = JOB_GUID) val jobGuid: String,
    @ColumnInfo(name = FOREMAN_GUID) val foremanGuid:String ,
    @ColumnInfo(name = DATE) val date: LocalDate,
    @ColumnInfo(name = REVISION) val revision: Int,
    @ColumnInfo(name = SHIFT) val shift: Int,
    @ColumnInfo(name = NEEDS_SIGNATURE) val needsSignature:Boolean
) {
    companion object {
        const val TABLE = "timecard"
        const val ID = "id"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val JOB_GUID = "job_guid"
        const val FOREMAN_GUID = "foreman_guid"
        const val DATE = "date"
        const val REVISION = "revision"
        const val SHIFT = "shift"
        const val NEEDS_SIGNATURE = "needs_signature"
    }}
