/*
 * Room DAO for daily labor hour entries, the equipment hours attached to them and daily meter
 * readings, plus lookups of the jobs, cost codes, foremen and equipment those entries reference.
 * Sync state lives in columns: ready_to_send marks rows to send, a NULL last_sync_time_stamp means
 * not yet sent, server_guid links a row to its server record and is_deleted flags synced rows for
 * deletion. The mark*Ready calls set the flag, the getReadyUnsent* queries pick rows up, and
 * updateServerGuid or the *SyncStatus calls record the result. Server changes come back through
 * the *FromServer updates keyed by server_guid. Flow queries bind java.time.LocalDate, while the
 * rest bind Joda LocalDate against the same date column.
 */
package com.solbetor.myfield.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.solbetor.myfield.api.models.ApiEquipmentHourEntryRelation
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.DailyMeterReading
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.relations.EnteredHoursRelation

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

import org.joda.time.LocalDate

@Dao
interface HourEntryDao {
    //region HourEntry methods
    @Transaction
    @Query("select * from hour_entry where date = :date order by rowid")
    fun getFlowAllEnteredHoursRelations(date: java.time.LocalDate): Flow<List<EnteredHoursRelation>>

    /**
     * The LEFT OUTER JOIN gives an all-null cost_code row for entries whose cost_code_guid is null
     * or unknown. DISTINCT merges repeated codes, and these queries span every business unit.
     */
    @Query("""SELECT DISTINCT cost_code.* from hour_entry LEFT OUTER JOIN cost_code ON hour_entry.cost_code_guid = cost_code.guid WHERE hour_entry.date = :date""")
    fun getAllCostCodes(date: LocalDate): List<CostCode>

    /**
     * Same as getAllCostCodes, but only for entries of one business unit.
     */
    @Query("""SELECT DISTINCT cost_code.* from hour_entry LEFT OUTER JOIN cost_code ON hour_entry.cost_code_guid = cost_code.guid WHERE hour_entry.business_unit_guid = :businessUnitGuid AND hour_entry.date = :date""")
    fun getAllCostCodesReactive(
        businessUnitGuid: String,
        date: LocalDate
    ): Flowable<List<CostCode>>

    /**
     * Cost codes of every job used that day in the unit, keeping active codes plus inactive ones
     * an entry of that day already uses. For example, job J with A active, B inactive but used and
     * C inactive and unused returns A and B.
     */
    @Query("""SELECT DISTINCT cost_code.* from job LEFT OUTER JOIN cost_code ON job.master_guid = cost_code.job_guid WHERE job.business_unit_guid = :businessUnitGuid AND job.master_guid IN (SELECT hour_entry.job_guid FROM hour_entry WHERE hour_entry.business_unit_guid = :businessUnitGuid AND hour_entry.date = :date) AND (cost_code.is_active = 1 OR cost_code.guid IN (SELECT hour_entry.cost_code_guid FROM hour_entry WHERE hour_entry.business_unit_guid = :businessUnitGuid AND hour_entry.date = :date))""")
    fun getAllCostCodesForBusinessUnit(businessUnitGuid: String, date: LocalDate): List<CostCode>


    /**
     * Covers every business unit, soft-deleted entries included.
     */
    @Query("select * from hour_entry where date = :date")
    fun getAllHourEntries(date: LocalDate): List<HourEntry>

    /**
     * Sorted by rowid, the order the rows are stored in.
     */
    @Query("select * from hour_entry where business_unit_guid = :businessUnitGuid and date = :date order by rowid")
    fun getAllHourEntriesReactive(
        businessUnitGuid: String,
        date: LocalDate
    ): Flowable<List<HourEntry>>

    /**
     * IS compares like = but treats NULL as equal to NULL, so a null jobGuid or costCodeGuid finds
     * entries with no job or cost code. A null foremanGuid never matches, because of the final
     * condition.
     */
    @Query("select * from hour_entry where business_unit_guid = :businessUnitGuid and date = :date and foreman_guid IS :foremanGuid and job_guid IS :jobGuid and cost_code_guid IS :costCodeGuid and foreman_guid is not null")
    fun getHourEntry(
        businessUnitGuid: String,
        date: LocalDate,
        foremanGuid: String?,
        jobGuid: String?,
        costCodeGuid: String?
    ): HourEntry?

    @Query("select * from hour_entry where id = :id")
    fun getHourEntry(id: Long): HourEntry?

    @Transaction
    @Query("select * from hour_entry where business_unit_guid = :businessUnitGuid and date = :date and job_guid IS :jobGuid order by rowid")
    fun getFlowAllEnteredHoursRelations(
        date: java.time.LocalDate,
        jobGuid: String?,
        businessUnitGuid: String?
    ): Flow<List<EnteredHoursRelation>>

    /**
     * Lists each job guid used on the date once, across all business units, joined to its job. A
     * guid without a job row yields a row of nulls.
     */
    @Query("""
SELECT job.* 
FROM
(
    SELECT DISTINCT job_guid 
    FROM hour_entry 
    WHERE
        date = :date AND job_guid IS NOT NULL 
    ORDER BY rowid
) AS jobList
LEFT JOIN job ON job.master_guid = jobList.job_guid
         """)
    fun getFlowAllJobs(date: java.time.LocalDate): Flow<List<Job>>

    /**
     * LEFT OUTER JOIN: an entry with a null or unknown job guid adds one all-null row after
     * DISTINCT.
     */
    @Query("""SELECT DISTINCT job.* from hour_entry LEFT OUTER JOIN job ON hour_entry.job_guid = job.master_guid WHERE hour_entry.date = :date""")
    fun getAllJobs(date: LocalDate): List<Job>

    /**
     * Same as getAllJobs, limited to one business unit.
     */
    @Query("""SELECT DISTINCT job.* from hour_entry LEFT OUTER JOIN job ON hour_entry.job_guid = job.master_guid WHERE hour_entry.business_unit_guid = :businessUnitGuid AND hour_entry.date = :date""")
    fun getAllJobsReactive(
        businessUnitGuid: String,
        date: LocalDate
    ): Flowable<List<Job>>

    /**
     * Returns every job of the unit that the day's entries reference, active or inactive, because
     * the OR branch matches the same set as the IN test.
     */
    @Query("""SELECT DISTINCT job.* from job WHERE job.business_unit_guid = :businessUnitGuid AND job.master_guid IN (SELECT DISTINCT hour_entry.job_guid FROM hour_entry WHERE hour_entry.business_unit_guid = :businessUnitGuid AND hour_entry.date = :date) AND (job.is_active = 1 OR job.master_guid IN (SELECT DISTINCT hour_entry.job_guid FROM hour_entry WHERE hour_entry.business_unit_guid = :businessUnitGuid AND hour_entry.date = :date))""")
    fun getAllJobsForBusinessUnit(businessUnitGuid: String, date: LocalDate): List<Job>

    /**
     * Foremen are joined on master_guid within the business unit. Entries without a matching Employee add a row of nulls.
     */
    @Query("""SELECT DISTINCT employee.* from hour_entry JOIN employee ON hour_entry.foreman_guid = employee.master_guid AND hour_entry.business_unit_guid = employee.business_unit_guid WHERE hour_entry.business_unit_guid = :businessUnitGuid AND hour_entry.date = :date""")
    fun getAllForemen(businessUnitGuid: String, date: LocalDate): List<Employee>

    /**
     * Equipment on any entry of the unit and date. An equipment_id with no equipment row gives an
     * all-null row.
     */
    @Query("""SELECT DISTINCT equipment.* from hour_entry_equipment LEFT OUTER JOIN equipment ON hour_entry_equipment.equipment_id = equipment.id WHERE hour_entry_equipment.hour_entry_id IN (SELECT id FROM hour_entry WHERE business_unit_guid = :businessUnitGuid AND date = :date)""")
    fun getAllEquipment(businessUnitGuid: String, date: LocalDate): List<Equipment>

    /**
     * Returns the new row's id. There is no conflict strategy, so a key clash throws.
     */
    @Insert
    fun insert(hourEntry: HourEntry): Long

    /**
     * Matches by primary key.
     */
    @Update
    fun update(hourEntry: HourEntry)

    /**
     * Setting last_edit_time_stamp later than last_sync_time_stamp lets markHourEntriesReady pick
     * the entry up again. The other edit updates below do the same.
     */
    @Query("update hour_entry set notes = :notes, last_edit_time_stamp = :lastEdit where id = :hourEntryId")
    fun updateNotes(hourEntryId: Long, notes: String?, lastEdit: Long)

    @Query("update hour_entry set job_guid = :jobGuid, last_edit_time_stamp = :lastEdit where id = :hourEntryId")
    fun updateJobSelection(hourEntryId: Long, jobGuid: String, lastEdit: Long)

    /**
     * Returns the number of rows changed, 0 when no entry has the id.
     */
    @Query("update hour_entry set foreman_guid = :foremanGuid, last_edit_time_stamp = :lastEdit where id = :hourEntryId")
    fun updateForemanSelection(hourEntryId: Long, foremanGuid: String?, lastEdit: Long): Int

    /**
     * Returns the number of rows changed, 0 when no entry has the id.
     */
    @Query("update hour_entry set cost_code_guid = :costCodeGuid, last_edit_time_stamp = :lastEdit where id = :hourEntryId")
    fun updateCostCodeSelection(hourEntryId: Long, costCodeGuid: String?, lastEdit: Long): Int

    @Query("update hour_entry set hours = :hours, last_edit_time_stamp = :lastEdit where id = :id")
    fun updateHours(id: Long, hours: HcssDuration?, lastEdit: Long)

    /**
     * Stamps the entry as sent. The sent-entry queries test last_sync_time_stamp for NULL.
     */
    @Query("update hour_entry set last_sync_time_stamp = :timeStamp where id = :id")
    fun updateHoursSyncStatus(id: Long, timeStamp: Long)

    /**
     * Stores the server's id for the entry and stamps it as sent in one statement.
     */
    @Query("update hour_entry set server_guid = :serverGuid, last_sync_time_stamp = :syncTime where id = :id")
    fun updateServerGuid(id: Long, serverGuid: String, syncTime: Long)

    /**
     * Hard delete of every entry on the date across all business units. Nothing is flagged for the
     * server.
     */
    @Query("delete from hour_entry where date = :date")
    fun deleteAllHourEntries(date: LocalDate)

    /**
     * Hard delete keyed by the server's id.
     */
    @Query("delete from hour_entry where server_guid = :serverGuid")
    fun deleteHoursByServerGuid(serverGuid: String)

    /**
     * The row stays, flagged is_deleted with a new edit time, so the deletion can be sent.
     */
    @Query("update hour_entry set is_deleted = 1, last_edit_time_stamp = :lastEdit where id = :id")
    fun softDeleteHourEntry(id: Long, lastEdit: Long)

    /**
     * Turns every NULL hours value into 0.
     */
    @Query("UPDATE hour_entry SET hours = 0 WHERE hours IS NULL")
    fun fixLaborHours()

    @Transaction
    fun deleteOrSoftDelete(hourEntry: HourEntry) {
        // A sync timestamp means the server has the entry. It is flagged is_deleted so the
        // deletion can be sent, instead of removing the row.
        if (hourEntry.lastSyncTimeStamp != null) {
            //soft delete
            softDeleteHourEntry(hourEntry.id!!, System.currentTimeMillis())
            // Equipment rows never sent are removed first, so only rows the server already has are
            // flagged below. The id must be non-null, or !! throws.
            deleteUnsentEquipmentForHourEntry(hourEntry.id!!)
            // The remaining equipment rows of the entry are flagged deleted with the same edit
            // time. @Transaction makes the three steps succeed or fail together.
            softDeleteAssociatedEquipment(hourEntry.id!!, System.currentTimeMillis())
        } else {
            //hard delete
            delete(hourEntry)
        }
    }

    /**
     * Removes the row by primary key.
     */
    @Delete
    fun delete(hourEntry: HourEntry)

    /**
     * With today as day N, '-2 days' gives N-2, so days N-1, N and any later date pass. The
     * equality test is already covered by that comparison.
     */
    @Query("SELECT DATE(date) FROM hour_entry WHERE ready_to_send = 1 AND last_sync_time_stamp is null AND (DATE(date) = date('now', 'localtime') OR DATE(date) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentHourDates(): List<LocalDate>

    /**
     * Entries of one day that are ready and have no sync time.
     */
    @Query("select * from hour_entry where ready_to_send = 1 AND DATE(date) = :date AND last_sync_time_stamp is null")
    fun getReadyUnsentHoursForDate(date: LocalDate): List<HourEntry>

    /**
     * Same two-day window as getAllReadyUnsentHourDates, returning the entries themselves.
     */
    @Query("select * from hour_entry where ready_to_send = 1 AND last_sync_time_stamp is null and (DATE(date) = date('now', 'localtime') or DATE(date) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentHours(): List<HourEntry>

    /**
     * BETWEEN includes both ends, so entries dated startDate and endDate are returned.
     */
    @Query("select * from hour_entry where date between :startDate and :endDate order by date")
    fun getAllHourEntriesForWeek(startDate: LocalDate, endDate: LocalDate): List<HourEntry>

    @Query("select * from hour_entry where date between :startDate and :endDate order by date")
    fun getFlowAllHourEntriesForWeek(startDate: java.time.LocalDate, endDate: java.time.LocalDate): Flow<List<HourEntry>>

    /**
     * All entries of one unit on a date, soft-deleted ones included.
     */
    @Query("select * from hour_entry where business_unit_guid = :businessUnitGuid and date = :date order by date")
    fun getAllHourEntriesForBusinessUnit(
        businessUnitGuid: String,
        date: LocalDate
    ): List<HourEntry>

    /**
     * ready_to_send is not tested, so entries not yet marked ready are included.
     */
    @Query("select * from hour_entry where last_sync_time_stamp is null AND DATE(date) >= :date")
    fun getAllUnsentHoursFollowingDate(date: LocalDate): List<HourEntry>

    /**
     * Any entry counts, soft-deleted ones included, since is_deleted is not tested. Returns null
     * when the unit has no earlier date.
     */
    @Query("""
SELECT DISTINCT date
FROM hour_entry
WHERE business_unit_guid = :businessUnitGuid
AND date < :currentDate 
AND date is not null 
ORDER BY date DESC
LIMIT 1""")
    //get the last date before currentDate that has hour entries to copy from.
    fun getCopyPreviousDate(businessUnitGuid: String, currentDate: LocalDate): LocalDate?

    @Query("UPDATE hour_entry SET ready_to_send = 1 WHERE (last_sync_time_stamp IS NULL or last_sync_time_stamp < last_edit_time_stamp) and date = :date AND business_unit_guid = :businessUnitGuid")
    fun markHourEntriesReady(date: LocalDate, businessUnitGuid: String)

    /**
     * Server values overwrite local ones. isDeleted sets is_deleted; otherwise it is
     * cleared. A null syncTime leaves lastSyncTimeStamp null, and the entry reads
     * as unsent again. Returns 0 when no local row has this serverGuid.
     */
    @Query("""update hour_entry set job_guid = :jobGuid, 
        foreman_guid = :foremanGuid, 
        cost_code_guid = :costCodeGuid, 
        hours = :hours, 
        notes = :notes, 
        is_deleted = :isDeleted, 
        last_sync_time_stamp = :syncTime 
        where server_guid = :serverGuid""")
    fun updateHourEntryFromServer(
        serverGuid: String,
        jobGuid: String?,
        foremanGuid: String?,
        costCodeGuid: String?,
        hours: HcssDuration,
        notes: String?,
        isDeleted: Boolean,
        syncTime: Long?
    ): Int

    //region HourEntryEquipment methods
    @Query("select distinct * from hour_entry_equipment where hour_entry_id IN (SELECT id FROM hour_entry WHERE business_unit_guid = :businessUnitGuid and date = :date)")
    fun getAllHourEntryEquipment(businessUnitGuid: String, date: LocalDate): List<HourEntryEquipment>

    /**
     * Every equipment row of one entry, soft-deleted ones included.
     */
    @Query("select * from hour_entry_equipment where hour_entry_id = :hourEntryId")
    fun getAllHourEntryEquipment(hourEntryId: Long): List<HourEntryEquipment>

    /**
     * Returns null when the equipment is not on that entry.
     */
    @Query("select * from hour_entry_equipment where hour_entry_id = :hourEntryId and equipment_id = :equipmentId")
    fun getHourEntryEquipment(hourEntryId: Long, equipmentId: Long): HourEntryEquipment?

    @Delete
    fun delete(hourEntryEquipment: HourEntryEquipment)

    /**
     * Returns the new row's id. A key clash throws.
     */
    @Insert
    fun insert(hourEntryEquipment: HourEntryEquipment): Long

    /**
     * Matches by primary key, with REPLACE on conflict.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(hourEntryEquipment: HourEntryEquipment)

    /**
     * Stamps an edit time, but markEquipmentEntriesReady only looks for a NULL
     * last_sync_time_stamp, so this edit alone does not mark a sent row for resending.
     */
    @Query("update hour_entry_equipment set hours = :hours, last_edit_time_stamp = :lastEdit where id = :id")
    fun updateEquipmentHours(id: Long, hours: HcssDuration?, lastEdit: Long)

    /**
     * Stamps the equipment row as sent.
     */
    @Query("update hour_entry_equipment set last_sync_time_stamp = :timeStamp where id = :id")
    fun updateEquipmentHoursSyncStatus(id: Long, timeStamp: Long)

    /**
     * Stores the server's id and sync time together.
     */
    @Query("update hour_entry_equipment set server_guid = :serverGuid, last_sync_time_stamp = :syncTime where id = :id")
    fun updateEquipmentServerGuid(id: Long, serverGuid: String, syncTime: Long)

    /**
     * Writes the meter values and an edit time. The row stays ready or unsent as it was before.
     */
    @Query("update daily_meter_reading set odometer_reading = :odometer, hour_meter_reading = :hourMeter, last_edit_time_stamp = :lastEdit where id = :meterReadingId")
    fun updateEquipmentMeters(meterReadingId: Long, odometer: Double?, hourMeter: Double?, lastEdit: Long)

    /**
     * Hard delete keyed by the server's id.
     */
    @Query("delete from hour_entry_equipment where server_guid = :serverGuid")
    fun deleteEquipmentHoursByServerGuid(serverGuid: String)

    /**
     * Dates come from the parent hour_entry, using the same window of yesterday, today and later
     * days.
     */
    @Query("SELECT distinct DATE(hour_entry.date) FROM hour_entry_equipment JOIN hour_entry ON hour_entry.id = hour_entry_equipment.hour_entry_id WHERE hour_entry_equipment.ready_to_send = 1 AND hour_entry_equipment.last_sync_time_stamp is null AND (DATE(hour_entry.date) = date('now', 'localtime') OR DATE(hour_entry.date) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentEquipmentHourDates(): List<LocalDate>

    /**
     * Ready meter readings without a sync time, on any date.
     */
    @Query("SELECT * FROM daily_meter_reading WHERE ready_to_send = 1 AND last_sync_time_stamp IS NULL")
    fun getAllUnsentMeterReadings(): List<DailyMeterReading>

    /**
     * The inner JOIN adds equipment.master_guid as equipmentGuid and drops rows whose equipment no
     * longer exists.
     */
    @Query("Select hour_entry_equipment.*, equipment.master_guid AS equipmentGuid from hour_entry_equipment JOIN equipment ON equipment.id = hour_entry_equipment.equipment_id where hour_entry_equipment.ready_to_send = 1 AND hour_entry_equipment.hour_entry_id IN (SELECT id FROM hour_entry WHERE DATE(date) = :date) AND hour_entry_equipment.last_sync_time_stamp is null")
    fun getReadyUnsentEquipmentHoursForDate(date: LocalDate): List<ApiEquipmentHourEntryRelation>

    /**
     * Equipment rows of entries in the two-day window that are ready and unsent.
     */
    @Query("select * from hour_entry_equipment where ready_to_send = 1 AND last_sync_time_stamp is null and hour_entry_id IN (SELECT id FROM hour_entry WHERE DATE(date) = date('now', 'localtime') or DATE(date) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentEquipmentHours(): List<HourEntryEquipment>

    /**
     * ready_to_send is not tested, so rows not yet marked ready are included.
     */
    @Query("select * from hour_entry_equipment where last_sync_time_stamp is null AND hour_entry_id IN (SELECT id FROM hour_entry WHERE DATE(date) >= :date)")
    fun getAllUnsentEquipmentHoursFollowingDate(date: LocalDate): List<HourEntryEquipment>

    /**
     * Marks every equipment row of the entry as sent and ready in one statement.
     */
    @Query("UPDATE hour_entry_equipment SET last_sync_time_stamp=:timeStamp, ready_to_send = 1 WHERE hour_entry_id=:hourEntryId")
    fun updateEquipmentTimeStamps(hourEntryId: Long, timeStamp: Long)

    /**
     * Flags one equipment row deleted and stamps its edit time.
     */
    @Query("UPDATE hour_entry_equipment SET is_deleted=1, last_edit_time_stamp=:lastEdit WHERE id=:id")
    fun softDeleteHourEntryEquipment(id: Long, lastEdit: Long)

    /**
     * Rows with a sync time stay. deleteOrSoftDelete relies on this before flagging the rest.
     */
    @Query("DELETE FROM hour_entry_equipment WHERE hour_entry_id=:hourEntryId AND last_sync_time_stamp IS NULL")
    fun deleteUnsentEquipmentForHourEntry(hourEntryId: Long)

    /**
     * Flags every equipment row of the entry, regardless of sync state.
     */
    @Query("UPDATE hour_entry_equipment SET is_deleted=1, last_edit_time_stamp=:lastEdit WHERE hour_entry_id=:hourEntryId")
    fun softDeleteAssociatedEquipment(hourEntryId: Long, lastEdit: Long)

    /**
     * Turns null hours into 0, like fixLaborHours.
     */
    @Query("UPDATE hour_entry_equipment SET hours = 0 WHERE hours IS NULL")
    fun fixEquipmentHours()

    /**
     * Marks only rows that were never sent. The match goes through the parent entry's date and
     * business unit.
     */
    @Query("UPDATE hour_entry_equipment SET ready_to_send = 1 WHERE last_sync_time_stamp IS NULL and hour_entry_id IN (SELECT id FROM hour_entry WHERE date = :date AND business_unit_guid = :businessUnitGuid)")
    fun markEquipmentEntriesReady(date: LocalDate, businessUnitGuid: String)

    /**
     * Server values overwrite the hours and deleted flag. syncTime cannot be null here, unlike
     * updateHourEntryFromServer. Returns 0 when no local row has the serverGuid.
     */
    @Query("""update hour_entry_equipment set hours = :hours, 
        is_deleted = :isDeleted, 
        last_sync_time_stamp = :syncTime 
        where server_guid = :serverGuid""")
    fun updateEquipmentFromServer(
        serverGuid: String, hours: HcssDuration, isDeleted: Boolean,
        syncTime: Long
    ): Int

    //endregion
    //endregion

    //region DailyMeterReading methods

    @Query("select * from daily_meter_reading where equipment_id IN (SELECT id FROM equipment WHERE business_unit_guid = :businessUnitGuid) AND date = :date")
    fun getAllMeterReadings(businessUnitGuid: String, date: LocalDate): List<DailyMeterReading>

    /**
     * REPLACE drops an existing row with a clashing key and inserts this one. Returns the new
     * row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dailyMeterReading: DailyMeterReading): Long

    /**
     * Stamps the reading as sent.
     */
    @Query("update daily_meter_reading set last_sync_time_stamp = :timeStamp where id = :id")
    fun updateMeterReadingStatus(id: Long, timeStamp: Long)

    /**
     * Matches by primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(dailyMeterReading: DailyMeterReading)

    /**
     * Removes the reading by primary key.
     */
    @Delete
    fun delete(dailyMeterReading: DailyMeterReading)

    /**
     * The Long argument is compared with the equipment_id column.
     */
    @Query("SELECT * FROM daily_meter_reading WHERE equipment_id = :equipmentId and date = :date")
    fun getMeterReading(equipmentId: Long, date: LocalDate): DailyMeterReading?

    @Query("SELECT * FROM daily_meter_reading WHERE id = :id")
    fun getMeterReading(id: Long): DailyMeterReading?

    @Query("UPDATE daily_meter_reading SET ready_to_send = 1 WHERE last_sync_time_stamp IS NULL and date = :date")
    fun markMeterReadingsReady(date: LocalDate)
    //endregion
}
