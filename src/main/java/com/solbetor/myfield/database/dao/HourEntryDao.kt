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

/**
 * Room DAO for labor hour entries, their equipment hours and daily meter readings. Reads by
 * reportedDate are per day. The ready/unsent queries drive what gets sent to the server.
 */
@Dao
interface HourEntryDao {
    //region HourEntry methods
    @Transaction
    @Query("select * from HourEntry where reportedDate = :date order by rowid")
    fun getFlowAllEnteredHoursRelations(date: java.time.LocalDate): Flow<List<EnteredHoursRelation>>

    /**
     * LEFT JOIN: an entry whose costCode has no CostCode row adds a row of nulls. DISTINCT
     * collapses those into one.
     */
    @Query("""SELECT DISTINCT CostCode.* from HourEntry LEFT OUTER JOIN CostCode ON HourEntry.costCode = CostCode.guid WHERE HourEntry.reportedDate = :date""")
    fun getAllCostCodes(date: LocalDate): List<CostCode>

    @Query("""SELECT DISTINCT CostCode.* from HourEntry LEFT OUTER JOIN CostCode ON HourEntry.costCode = CostCode.guid WHERE HourEntry.businessUnitGuid = :businessUnitGuid AND HourEntry.reportedDate = :date""")
    fun getAllCostCodesReactive(
        businessUnitGuid: String,
        date: LocalDate
    ): Flowable<List<CostCode>>

    /**
     * Cost codes of jobs used on that day. Inactive cost codes are kept only if an entry on that
     * day references them.
     */
    @Query("""SELECT DISTINCT CostCode.* from Job LEFT OUTER JOIN CostCode ON Job.masterGuid = CostCode.jobGuid WHERE Job.businessUnitGuid = :businessUnitGuid AND Job.masterGuid IN (SELECT HourEntry.job FROM HourEntry WHERE HourEntry.businessUnitGuid = :businessUnitGuid AND HourEntry.reportedDate = :date) AND (CostCode.isActive = 1 OR CostCode.guid IN (SELECT HourEntry.costCode FROM HourEntry WHERE HourEntry.businessUnitGuid = :businessUnitGuid AND HourEntry.reportedDate = :date))""")
    fun getAllCostCodesForBusinessUnit(businessUnitGuid: String, date: LocalDate): List<CostCode>


    @Query("select * from HourEntry where reportedDate = :date")
    fun getAllHourEntries(date: LocalDate): List<HourEntry>

    @Query("select * from HourEntry where businessUnitGuid = :businessUnitGuid and reportedDate = :date order by rowid")
    fun getAllHourEntriesReactive(
        businessUnitGuid: String,
        date: LocalDate
    ): Flowable<List<HourEntry>>

    @Query("select * from HourEntry where businessUnitGuid = :businessUnitGuid and reportedDate = :date and foreman = :foremanGuid and job = :jobGuid and costCode = :costCodeGuid and foreman is not null")
    fun getHourEntry(
        businessUnitGuid: String,
        date: LocalDate,
        foremanGuid: String,
        jobGuid: String,
        costCodeGuid: String
    ): HourEntry?

    @Query("select * from HourEntry where id = :id")
    fun getHourEntry(id: Long): HourEntry?

    @Transaction
    @Query("select * from HourEntry where businessUnitGuid = :businessUnitGuid and reportedDate = :date and job = :jobGuid order by rowid")
    fun getFlowAllEnteredHoursRelations(
        date: java.time.LocalDate,
        jobGuid: String,
        businessUnitGuid: String
    ): Flow<List<EnteredHoursRelation>>

    /**
     * Jobs referenced by entries on that date; entries with a null job are skipped. A job guid
     * with no Job row still produces a row of nulls.
     */
    @Query("""
SELECT Job.* 
FROM
(
    SELECT DISTINCT job 
    FROM HourEntry 
    WHERE
        reportedDate = :date AND job IS NOT NULL 
    ORDER BY rowid
) AS jobList
LEFT JOIN Job ON Job.masterGuid = jobList.job
         """)
    fun getFlowAllJobs(date: java.time.LocalDate): Flow<List<Job>>

    @Query("""SELECT DISTINCT Job.* from HourEntry LEFT OUTER JOIN Job ON HourEntry.job = Job.masterGuid WHERE HourEntry.reportedDate = :date""")
    fun getAllJobs(date: LocalDate): List<Job>

    @Query("""SELECT DISTINCT Job.* from HourEntry LEFT OUTER JOIN Job ON HourEntry.job = Job.masterGuid WHERE HourEntry.businessUnitGuid = :businessUnitGuid AND HourEntry.reportedDate = :date""")
    fun getAllJobsReactive(
        businessUnitGuid: String,
        date: LocalDate
    ): Flowable<List<Job>>

    @Query("""SELECT DISTINCT Job.* from Job WHERE Job.businessUnitGuid = :businessUnitGuid AND Job.masterGuid IN (SELECT DISTINCT HourEntry.job FROM HourEntry WHERE HourEntry.businessUnitGuid = :businessUnitGuid AND HourEntry.reportedDate = :date) AND (Job.isActive = 1 OR Job.masterGuid IN (SELECT DISTINCT HourEntry.job FROM HourEntry WHERE HourEntry.businessUnitGuid = :businessUnitGuid AND HourEntry.reportedDate = :date))""")
    fun getAllJobsForBusinessUnit(businessUnitGuid: String, date: LocalDate): List<Job>

    /**
     * Foremen are joined on canonicalGuid. Entries without a matching Employee add a row of nulls.
     */
    @Query("""SELECT DISTINCT Employee.* from HourEntry LEFT OUTER JOIN Employee ON HourEntry.foreman = Employee.canonicalGuid WHERE HourEntry.businessUnitGuid = :businessUnitGuid AND HourEntry.reportedDate = :date""")
    fun getAllForemen(businessUnitGuid: String, date: LocalDate): List<Employee>

    @Query("""SELECT DISTINCT Equipment.* from HourEntryEquipment LEFT OUTER JOIN Equipment ON HourEntryEquipment.equipment = Equipment.masterGuid WHERE HourEntryEquipment.businessUnitGuid = :businessUnitGuid AND HourEntryEquipment.reportedDate = :date""")
    fun getAllEquipment(businessUnitGuid: String, date: LocalDate): List<Equipment>

    /**
     * No conflict strategy, so a conflict aborts and throws. Returns the new rowid.
     */
    @Insert
    fun insert(hourEntry: HourEntry): Long

    @Update
    fun update(hourEntry: HourEntry)

    @Query("update HourEntry set notes = :notes, lastEditTime = :lastEdit where id = :hourEntryId")
    fun updateNotes(hourEntryId: Long, notes: String, lastEdit: Long)

    @Query("update HourEntry set job = :jobGuid, lastEditTime = :lastEdit where id = :hourEntryId")
    fun updateJobSelection(hourEntryId: Long, jobGuid: String, lastEdit: Long)

    @Query("update HourEntry set foreman = :foremanGuid, lastEditTime = :lastEdit where id = :hourEntryId")
    fun updateForemanSelection(hourEntryId: Long, foremanGuid: String, lastEdit: Long): Int

    @Query("update HourEntry set costCode = :costCodeGuid, lastEditTime = :lastEdit where id = :hourEntryId")
    fun updateCostCodeSelection(hourEntryId: Long, costCodeGuid: String, lastEdit: Long): Int

    @Query("update HourEntry set hours = :hours, lastEditTime = :lastEdit where id = :id")
    fun updateHours(id: Long, hours: HcssDuration, lastEdit: Long)

    @Query("update HourEntry set lastSyncTimeStamp = :timeStamp where id = :id")
    fun updateHoursSyncStatus(id: Long, timeStamp: Long)

    @Query("update HourEntry set serverGuid = :serverGuid, dateCreated = :syncTime where id = :id")
    fun updateServerGuid(id: Long, serverGuid: String, syncTime: Long)

    @Query("delete from HourEntry where reportedDate = :date")
    fun deleteAllHourEntries(date: LocalDate)

    @Query("delete from HourEntry where serverGuid = :serverGuid")
    fun deleteHoursByServerGuid(serverGuid: String)

    @Query("update HourEntry set deletedDate = :lastEdit where id = :id")
    fun softDeleteHourEntry(id: Long, lastEdit: Long)

    /**
     * Turns null hours into 0. Entries without hours stay in place.
     */
    @Query("UPDATE HourEntry SET hours = 0 WHERE hours IS NULL")
    fun fixLaborHours()

    /**
     * Runs as one transaction: either all the steps below are applied or none.
     */
    @Transaction
    fun deleteOrSoftDelete(hourEntry: HourEntry) {
        // A sync timestamp means the server has the entry. It is stamped with deletedDate so the
        // deletion can be sent, instead of removing the row.
        if (hourEntry.lastSyncTimeStamp != null) {
            //soft delete
            softDeleteHourEntry(hourEntry.id!!, System.currentTimeMillis())
            // Unsent equipment rows are removed first, so the soft delete that follows stamps only
            // equipment the server already has.
            deleteUnsentEquipmentForHourEntry(hourEntry.id!!)
            softDeleteAssociatedEquipment(hourEntry.id!!, System.currentTimeMillis())
        } else {
            //hard delete
            delete(hourEntry)
        }
    }

    @Delete
    fun delete(hourEntry: HourEntry)

    /**
     * Example: if today is the 10th, DATE(reportedDate) > the 8th matches the 9th, the 10th and
     * any later date. The "= today" test is already covered by that.
     */
    @Query("SELECT DATE(reportedDate) FROM HourEntry WHERE readyToSend = 1 AND lastSyncTimeStamp is null AND (DATE(reportedDate) = date('now', 'localtime') OR DATE(reportedDate) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentHourDates(): List<LocalDate>

    @Query("select * from HourEntry where readyToSend = 1 AND DATE(reportedDate) = :date AND lastSyncTimeStamp is null")
    fun getReadyUnsentHoursForDate(date: LocalDate): List<HourEntry>

    @Query("select * from HourEntry where readyToSend = 1 AND lastSyncTimeStamp is null and (DATE(reportedDate) = date('now', 'localtime') or DATE(reportedDate) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentHours(): List<HourEntry>

    /**
     * BETWEEN is inclusive, so entries on both startDate and endDate are returned.
     */
    @Query("select * from HourEntry where reportedDate between :startDate and :endDate order by reportedDate")
    fun getAllHourEntriesForWeek(startDate: LocalDate, endDate: LocalDate): List<HourEntry>

    @Query("select * from HourEntry where reportedDate between :startDate and :endDate order by reportedDate")
    fun getFlowAllHourEntriesForWeek(startDate: java.time.LocalDate, endDate: java.time.LocalDate): Flow<List<HourEntry>>

    @Query("select * from HourEntry where businessUnitGuid = :businessUnitGuid and reportedDate = :date order by reportedDate")
    fun getAllHourEntriesForBusinessUnit(
        businessUnitGuid: String,
        date: LocalDate
    ): List<HourEntry>

    @Query("select * from HourEntry where lastSyncTimeStamp is null AND DATE(reportedDate) >= :date")
    fun getAllUnsentHoursFollowingDate(date: LocalDate): List<HourEntry>

    @Query("""
SELECT DISTINCT copyFrom
FROM HourEntry
WHERE businessUnitGuid = :businessUnitGuid
AND reportedDate <= :currentDate 
AND copyFrom is not null 
ORDER BY reportedDate DESC
LIMIT 1""")
    //attempt to get the last date an hour entry was copied from.
    //this will get us the last time a copy was done
    fun getCopyPreviousDate(businessUnitGuid: String, currentDate: LocalDate): LocalDate?

    @Query("UPDATE HourEntry SET readyToSend = 1 WHERE (lastSyncTimeStamp IS NULL or needsEquipmentUpdate = 1) and reportedDate = :date AND businessUnitGuid = :businessUnitGuid")
    fun markHourEntriesReady(date: LocalDate, businessUnitGuid: String)

    /**
     * Server values overwrite local ones. isDeleted sets deletedDate to syncTime; otherwise
     * deletedDate is cleared. A null syncTime leaves lastSyncTimeStamp null, and the entry reads
     * as unsent again. Returns 0 when no local row has this serverGuid.
     */
    @Query("""update HourEntry set job = :jobGuid, 
        foreman = :foremanGuid, 
        costCode = :costCodeGuid, 
        hours = :hours, 
        notes = :notes, 
        deletedDate = CASE WHEN :isDeleted THEN :syncTime ELSE NULL END, 
        lastSyncTimeStamp = :syncTime 
        where serverGuid = :serverGuid""")
    fun updateHourEntryFromServer(
        serverGuid: String,
        jobGuid: String,
        foremanGuid: String,
        costCodeGuid: String,
        hours: HcssDuration,
        notes: String,
        isDeleted: Boolean,
        syncTime: Long?
    ): Int

    //region HourEntryEquipment methods
    @Query("select distinct * from HourEntryEquipment where businessUnitGuid = :businessUnitGuid and reportedDate = :date")
    fun getAllHourEntryEquipment(businessUnitGuid: String, date: LocalDate): List<HourEntryEquipment>

    @Query("select * from HourEntryEquipment where hourEntryId = :hourEntryId")
    fun getAllHourEntryEquipment(hourEntryId: Long): List<HourEntryEquipment>

    @Query("select * from HourEntryEquipment where hourEntryId = :hourEntryId and equipment = :equipmentId")
    fun getHourEntryEquipment(hourEntryId: Long, equipmentId: Long): HourEntryEquipment?

    @Delete
    fun delete(hourEntryEquipment: HourEntryEquipment)

    @Insert
    fun insert(hourEntryEquipment: HourEntryEquipment): Long

    /**
     * REPLACE lets an update that hits a unique conflict replace the conflicting row instead of
     * failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(hourEntryEquipment: HourEntryEquipment)

    @Query("update HourEntryEquipment set hours = :hours, lastEdit = :lastEdit where id = :id")
    fun updateEquipmentHours(id: Long, hours: HcssDuration, lastEdit: Long)

    @Query("update HourEntryEquipment set lastSyncTimeStamp = :timeStamp where id = :id")
    fun updateEquipmentHoursSyncStatus(id: Long, timeStamp: Long)

    @Query("update HourEntryEquipment set serverGuid = :serverGuid, lastSyncTimeStamp = :syncTime where id = :id")
    fun updateEquipmentServerGuid(id: Long, serverGuid: String, syncTime: Long)

    @Query("update HourEntryEquipment set startingOdometer = :odometer, startingHourMeter = :hourMeter, lastEdit = :lastEdit where id = :equipmentId")
    fun updateEquipmentMeters(equipmentId: Long, odometer: Double?, hourMeter: Double?, lastEdit: Long)

    @Query("delete from HourEntryEquipment where serverGuid = :serverGuid")
    fun deleteEquipmentHoursByServerGuid(serverGuid: String)

    /**
     * Same date window as getAllReadyUnsentHourDates: yesterday, today and later.
     */
    @Query("SELECT distinct DATE(reportedDate) FROM HourEntryEquipment WHERE readyToSend = 1 AND lastSyncTimeStamp is null AND (DATE(reportedDate) = date('now', 'localtime') OR DATE(reportedDate) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentEquipmentHourDates(): List<LocalDate>

    /**
     * Unlike the hour queries, there is no date window: every ready, unsent reading is returned.
     */
    @Query("SELECT * FROM DailyMeterReading WHERE readyToSend = 1 AND meterReading_lastSyncTimeStamp IS NULL")
    fun getAllUnsentMeterReadings(): List<DailyMeterReading>

    /**
     * Rows are mapped straight into ApiEquipmentHourEntryRelation by column name.
     */
    @Query("Select * from HourEntryEquipment where readyToSend = 1 AND DATE(reportedDate) = :date AND lastSyncTimeStamp is null")
    fun getReadyUnsentEquipmentHoursForDate(date: LocalDate): List<ApiEquipmentHourEntryRelation>

    @Query("select * from HourEntryEquipment where readyToSend = 1 AND lastSyncTimeStamp is null and (DATE(reportedDate) = date('now', 'localtime') or DATE(reportedDate) > date('now', 'localtime', '-2 days'))")
    fun getAllReadyUnsentEquipmentHours(): List<HourEntryEquipment>

    @Query("select * from HourEntryEquipment where lastSyncTimeStamp is null AND DATE(reportedDate) >= :date")
    fun getAllUnsentEquipmentHoursFollowingDate(date: LocalDate): List<HourEntryEquipment>

    /**
     * Marks every equipment row of the entry as both synced and ready in one statement.
     */
    @Query("UPDATE HourEntryEquipment SET lastSyncTimeStamp=:timeStamp, readyToSend = 1 WHERE hourEntryId=:hourEntryId")
    fun updateEquipmentTimeStamps(hourEntryId: Long, timeStamp: Long)

    @Query("UPDATE HourEntryEquipment SET deletedDate=:lastEdit WHERE id=:id")
    fun softDeleteHourEntryEquipment(id: Long, lastEdit: Long)

    @Query("DELETE FROM HourEntryEquipment WHERE hourEntryId=:hourEntryId AND lastSyncTimeStamp IS NULL")
    fun deleteUnsentEquipmentForHourEntry(hourEntryId: Long)

    @Query("UPDATE HourEntryEquipment SET deletedDate=:lastEdit WHERE hourEntryId=:hourEntryId")
    fun softDeleteAssociatedEquipment(hourEntryId: Long, lastEdit: Long)

    /**
     * Resets both fields to "" whenever either of them is set.
     */
    @Query("UPDATE HourEntryEquipment SET startingHours='', endingHours='' WHERE startingHours IS NOT NULL OR endingHours IS NOT NULL")
    fun fixEquipmentHours()

    /**
     * Unlike markHourEntriesReady, rows that are already synced are never re-marked.
     */
    @Query("UPDATE HourEntryEquipment SET readyToSend = 1 WHERE lastSyncTimeStamp IS NULL and reportedDate = :date AND businessUnitGuid = :businessUnitGuid")
    fun markEquipmentEntriesReady(date: LocalDate, businessUnitGuid: String)

    @Query("""update HourEntryEquipment set hours = :hours, 
        deletedDate = CASE WHEN :isDeleted THEN :syncTime ELSE NULL END, 
        lastSyncTimeStamp = :syncTime 
        where serverGuid = :serverGuid""")
    fun updateEquipmentFromServer(
        serverGuid: String, hours: HcssDuration, isDeleted: Boolean,
        syncTime: Long
    ): Int

    //endregion
    //endregion

    //region DailyMeterReading methods

    @Query("select * from DailyMeterReading where businessUnitGuid = :businessUnitGuid AND date = :date")
    fun getAllMeterReadings(businessUnitGuid: String, date: LocalDate): List<DailyMeterReading>

    /**
     * REPLACE on conflict deletes the old row and inserts the new one. The returned rowid belongs
     * to the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dailyMeterReading: DailyMeterReading): Long

    @Query("update DailyMeterReading set meterReading_lastSyncTimeStamp = :timeStamp where id = :id")
    fun updateMeterReadingStatus(id: Long, timeStamp: Long)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(dailyMeterReading: DailyMeterReading)

    @Delete
    fun delete(dailyMeterReading: DailyMeterReading)

    /**
     * The Long argument is compared with the equipmentGuid column.
     */
    @Query("SELECT * FROM DailyMeterReading WHERE equipmentGuid = :equipmentId and date = :date")
    fun getMeterReading(equipmentId: Long, date: LocalDate): DailyMeterReading?

    @Query("SELECT * FROM DailyMeterReading WHERE id = :id")
    fun getMeterReading(id: Long): DailyMeterReading?

    @Query("UPDATE DailyMeterReading SET readyToSend = 1 WHERE meterReading_lastSyncTimeStamp IS NULL and date = :date")
    fun markMeterReadingsReady(date: LocalDate)
    //endregion
}
