/*
 * Room data access for a time card tree: each time card holds pay classes, each pay class holds
 * cost codes, and each cost code holds hour rows plus equipment rows that have their own hour
 * rows. Writers walk the tree from the top down. getExistingOrUpsert and getExistingOrInsert each
 * return a row with its id, and that id becomes the parent id used at the next level, so a parent
 * must be resolved before its children can be looked up. The two upsert methods add incoming hours
 * onto a matching row rather than creating a second one. The needs_signature flag links the
 * signing reads to markTimeCardsSigned, which clears it.
 */
package com.solbetor.myfield.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipment
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipmentHour
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour
import com.solbetor.myfield.database.models.HourType
import com.solbetor.myfield.database.relations.DailyForemanHoursRelation
import com.solbetor.myfield.database.relations.DetailForemanHoursRelation
import com.solbetor.myfield.database.relations.TimeCardHoursRelation
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeCardDao {
    /**
     * Returns the new row id, which getExistingOrUpsert copies into the returned time card so that
     * children can reference it.
     */
    @Insert
    suspend fun insert(timeCard: TimeCard): Long

    /**
     * Returns the number of rows changed; callers in this interface ignore it.
     */
    @Update
    suspend fun update(timeCard: TimeCard): Int

    @Insert
    suspend fun insert(timeCardPayClass: TimeCardPayClass): Long

    @Update
    suspend fun update(timeCardPayClass: TimeCardPayClass): Int

    @Insert
    suspend fun insert(timeCardPayClassCostCode: TimeCardPayClassCostCode): Long

    @Update
    suspend fun update(timeCardPayClassCostCode: TimeCardPayClassCostCode): Int

    @Insert
    suspend fun insert(timeCardPayClassCostCodeHour: TimeCardPayClassCostCodeHour): Long

    @Update
    suspend fun update(timeCardPayClassCostCodeHour: TimeCardPayClassCostCodeHour): Int


    @Insert
    suspend fun insert(timeCardPayClassCostCodeEquipment: TimeCardPayClassCostCodeEquipment): Long

    @Update
    suspend fun update(timeCardPayClassCostCodeEquipment: TimeCardPayClassCostCodeEquipment): Int


    @Insert
    suspend fun insert(timeCardPayClassCostCodeEquipmentHour: TimeCardPayClassCostCodeEquipmentHour): Long

    @Update
    suspend fun update(timeCardPayClassCostCodeEquipmentHour: TimeCardPayClassCostCodeEquipmentHour): Int


    @Query(
        """
        SELECT * FROM timecard
        WHERE business_unit_guid = :buGuid AND date = :date AND needs_signature = 1 
        """
    )
    /**
     * Only cards still flagged as needing a signature are returned, so after markTimeCardsSigned
     * for the same unit and date this gives an empty list.
     */
    suspend fun getTimeCardsForBusinessUnitAndDate(buGuid: String, date: LocalDate) : List<TimeCard>

    @Query(
        """
        SELECT * FROM timecard
        WHERE date BETWEEN :startDate AND :endDate
        """
    )
    /**
     * BETWEEN includes both ends, so passing the same start and end date selects that single day;
     * Room emits a fresh list when the observed tables change.
     */
    fun getFlowTimeCardHoursRelationsForDateRange(startDate: LocalDate, endDate: LocalDate) : Flow<List<TimeCardHoursRelation>>

    @Query(
        """
        SELECT * FROM timecard
        WHERE business_unit_guid = :buGuid AND date BETWEEN :startDate AND :endDate
        """
    )
    /**
     * A one-shot version of the range read above, further limited to one business unit.
     */
    suspend fun getTimeCardHoursRelationsForDateRange(buGuid: String, startDate: LocalDate, endDate: LocalDate) : List<TimeCardHoursRelation>

    @Query(
        """
        UPDATE timecard 
        SET needs_signature = 0
        WHERE business_unit_guid = :buGuid AND date = :date
        """
    )
    /**
     * Clears the flag on every card of the unit and date, including cards already signed, so the
     * call can be repeated without effect.
     */
    suspend fun markTimeCardsSigned(buGuid: String, date: LocalDate)

    @Query(
        """
        SELECT * FROM timecard
        WHERE needs_signature = 1
        ORDER BY date
        """
    )
    /**
     * Spans all business units, oldest date first.
     */
    suspend fun getAllReadyToSignTimeCards() : List<TimeCard>

    @Query(
        """
        DELETE FROM timecard
        WHERE id IN (
            SELECT c.id FROM timecard c
            INNER JOIN timecard_payclass pc ON pc.timecard_id = c.id
            LEFT JOIN timecard_payclass_costcode cc ON cc.timecard_payclass_id = pc.id
            WHERE cc.id IS NULL
        )
        """
    )
    /**
     * A card is selected when any of its pay classes has no cost code row, because the left join
     * leaves cc.id null for that pay class. A card with no pay class at all is not selected, since
     * the inner join gives it no rows.
     */
    suspend fun deleteEmptyTimeCards()

    /**
     * Notes are reset to an empty string rather than null.
     */
    @Query(
        """
        UPDATE timecard_payclass SET
        notes = ''
        WHERE id = :timeCardPayClassId
        """
    )
    /**
     * Only the notes column changes; the pay class row and its children stay, and an unknown id
     * changes nothing.
     */
    suspend fun clearTimeCardPayClassDataById(timeCardPayClassId: Long)

    /**
     * Room deletes by the primary key carried in the partial DeleteById object; being non-suspend,
     * it runs on the calling thread.
     */
    @Delete(entity = TimeCardPayClass::class)
    fun deleteTimeCardPayClassById(deleteById: TimeCardPayClass.DeleteById)

    /**
     * Every time card of the date, with its business unit and its pay class, cost code and hours
     * tree; callers total the hours per hour type.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM timecard
        WHERE date = :date
    """
    )
    fun getFlowDailyForemanHoursRelations(date: LocalDate): Flow<List<DailyForemanHoursRelation>>

    /**
     * One time card per foreman within the job and date, with its business unit, job, foreman and
     * pay class, cost code, equipment and hours tree.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM timecard
        WHERE business_unit_guid = :buGuid AND job_guid = :jobGuid AND date = :date
    """
    )
    fun getFlowDetailForemanHoursRelations(buGuid: String, jobGuid: String, date: LocalDate): Flow<List<DetailForemanHoursRelation>>

    /**
     * The inner join on cost_code drops hours whose cost code has no matching row there.
     * This is not a suspend function, so it blocks the calling thread.
     */
    @Query(
        """
        SELECT 
            cch.*,
            ec.guid AS costCodeGuid, ec.code AS costCode, ec.description AS costCodeDescription,
            c.foreman_guid AS foremanGuid
        FROM timecard_payclass_costcode_hour cch
        INNER JOIN timecard_payclass_costcode cc ON cc.id = cch.timecard_payclass_costcode_id
        INNER JOIN timecard_payclass pc ON pc.id = cc.timecard_payclass_id
        INNER JOIN cost_code ec ON ec.guid = cc.cost_code_guid
        INNER JOIN timecard c ON c.id = pc.timecard_id

        WHERE c.foreman_guid = :foremanGuid
        AND c.business_unit_guid = :buGuid
        AND c.date = :date
        """
    )
    /**
     * The AS aliases give the joined columns the names Room matches against fields of the returned
     * type.
     */
    fun getTimeCardPayClassCostCodeHours(buGuid: String, foremanGuid: String, date: LocalDate): List<TimeCardPayClassCostCodeHour>

    @Query(
        """
        SELECT 
            cch.*,
            ec.guid AS costCodeGuid, ec.code AS costCode, ec.description AS costCodeDescription,
            c.foreman_guid AS foremanGuid
        FROM timecard_payclass_costcode_hour cch
        INNER JOIN timecard_payclass_costcode cc ON cc.id = cch.timecard_payclass_costcode_id
        INNER JOIN timecard_payclass pc ON pc.id = cc.timecard_payclass_id
        INNER JOIN cost_code ec ON ec.guid = cc.cost_code_guid
        INNER JOIN timecard c ON c.id = pc.timecard_id

        WHERE c.date = :date
    """
    )
    /**
     * Same join as the method above without the foreman and unit filters, so it covers every card
     * of the date; hours whose cost code has no cost_code row are still dropped, and the call
     * blocks the calling thread.
     */
    fun getTimeCardPayClassCostCodeHoursForDate(date: LocalDate): List<TimeCardPayClassCostCodeHour>

    @Query(
    """
        SELECT 
            cch.*
        FROM timecard_payclass_costcode_hour cch
        INNER JOIN timecard_payclass_costcode cc ON cc.id = cch.timecard_payclass_costcode_id
        INNER JOIN timecard_payclass pc ON pc.id = cc.timecard_payclass_id
        INNER JOIN timecard c ON c.id = pc.timecard_id

        WHERE c.date = :date
    """
    )
    /**
     * Without the cost_code join, hours are kept even when their cost code has no row, and the
     * aliased cost code and foreman columns are not selected.
     */
    fun getAllTimeCardPayClassCostCodeHoursForDate(date: LocalDate): List<TimeCardPayClassCostCodeHour>

    /**
     * DISTINCT gives each job of the date's time cards once.
     */
    @Query(
        """
        SELECT DISTINCT 
            j.*
        FROM job j
        INNER JOIN timecard c ON c.job_guid = j.master_guid
        WHERE c.date = :date 
        """
    )
    /**
     * Jobs are linked through their master_guid, not their own guid, to the card's job_guid.
     */
    fun getFlowAllJobs(date: LocalDate): Flow<List<Job>>

    // Upserts

    // Adds the hours to an existing matching row, or inserts a new one.
    suspend fun upsert(timeCardPayClassCostCodeEquipmentHour: TimeCardPayClassCostCodeEquipmentHour): Long {
        // Matching key is the parent equipment row plus the hour type.
        val timeCardPayClassCostCodeEquipmentId = timeCardPayClassCostCodeEquipmentHour.timeCardPayClassCostCodeEquipmentId
        val hourType = timeCardPayClassCostCodeEquipmentHour.hourType
        val existing = getTimeCardPayClassCostCodeEquipmentHourByWorkInfo(timeCardPayClassCostCodeEquipmentId, hourType)

        return if (existing == null) {
            insert(timeCardPayClassCostCodeEquipmentHour)
        }
        else {
            val id = existing.id
            val hours = existing.hours
            // Incoming fields overwrite the stored row except id and hours; for example, stored
            // 3.0 plus incoming 2.5 is saved as 5.5 under the existing id.
            update(timeCardPayClassCostCodeEquipmentHour.copy(id = id, hours = timeCardPayClassCostCodeEquipmentHour.hours + hours))
            existing.id
        }
    }

    // Adds the hours to an existing matching row, or inserts a new one.
    suspend fun upsert(timeCardPayClassCostCodeHour: TimeCardPayClassCostCodeHour): Long {
        // Matching key is the parent cost code row, the attendance code, which may be null, and
        // the hour type.
        val timeCardPayClassCostCodeId = timeCardPayClassCostCodeHour.timeCardPayClassCostCodeId
        val attendanceCodeGuid = timeCardPayClassCostCodeHour.attendanceCodeGuid
        val hourType = timeCardPayClassCostCodeHour.hourType
        val existing = getTimeCardPayClassCostCodeHourByWorkInfo(timeCardPayClassCostCodeId, attendanceCodeGuid, hourType)

        return if (existing == null) {
            insert(timeCardPayClassCostCodeHour)
        }
        else {
            // For example, stored 4.0 plus incoming 1.5 is written as 5.5, while the other fields
            // are taken from the incoming row.
            update(timeCardPayClassCostCodeHour.copy(id = existing.id, hours = existing.hours + timeCardPayClassCostCodeHour.hours))
            existing.id
        }
    }

    /**
     * Finds the card by unit, job, foreman and date, and inserts it when none matches, returning
     * it with its new id.
     */
    suspend fun getExistingOrUpsert(timeCard: TimeCard) : TimeCard {
        val businessUnitGuid = timeCard.businessUnitGuid
        val jobGuid = timeCard.jobGuid
        val foremanGuid = timeCard.foremanGuid
        val date = timeCard.date

        val existing = getTimeCardByWorkInfo(businessUnitGuid, jobGuid, foremanGuid, date)
        return if (existing != null) {
            // Only a strictly higher revision wins: with a stored revision of 2, incoming 3
            // updates the card, while 2 or 1 returns the stored card unchanged.
            if (timeCard.revision > existing.revision) {
                // Only revision and shift are taken from the incoming card; every other stored
                // field is kept.
                val updated = existing.copy(revision = timeCard.revision, shift = timeCard.shift)
                update(updated)
                updated
            }
            else {
                existing
            }
        }
        else {
            timeCard.copy(id = insert(timeCard))
        }
    }

    /**
     * A match on card id and pay class is returned as stored, so other fields of the argument are
     * discarded.
     */
    suspend fun getExistingOrInsert(timeCardPayClass: TimeCardPayClass): TimeCardPayClass {
        val timeCardId = timeCardPayClass.timeCardId
        val payClassGuid = timeCardPayClass.payClassGuid

        val existing = getTimeCardPayClassByWorkInfo(timeCardId, payClassGuid)
        return existing ?: timeCardPayClass.copy(id = insert(timeCardPayClass))
    }

    /**
     * A match on pay class id and cost code is returned as stored, so other fields of the argument
     * are discarded.
     */
    suspend fun getExistingOrInsert(timeCardPayClassCostCode: TimeCardPayClassCostCode): TimeCardPayClassCostCode {
        val timeCardPayClassId = timeCardPayClassCostCode.timeCardPayClassId
        val costCodeGuid = timeCardPayClassCostCode.costCodeGuid

        val existing = getTimeCardPayClassCostCodeByWorkInfo(timeCardPayClassId, costCodeGuid)
        return existing ?: timeCardPayClassCostCode.copy(id = insert(timeCardPayClassCostCode))
    }

    /**
     * A match on cost code id and equipment id is returned as stored, so other fields of the
     * argument are discarded.
     */
    suspend fun getExistingOrInsert(timeCardPayClassCostCodeEquipment: TimeCardPayClassCostCodeEquipment): TimeCardPayClassCostCodeEquipment {
        val timeCardPayClassCostCodeId = timeCardPayClassCostCodeEquipment.timeCardPayClassCostCodeId
        val equipmentId = timeCardPayClassCostCodeEquipment.equipmentId

        val existing = getTimeCardPayClassCostCodeEquipmentByWorkInfo(timeCardPayClassCostCodeId, equipmentId)
        return existing ?: timeCardPayClassCostCodeEquipment.copy(id = insert(timeCardPayClassCostCodeEquipment))
    }

    // Single queries

    @Query(
        """
        SELECT * FROM timecard 
        WHERE business_unit_guid = :buGuid
        AND job_guid = :jobGuid
        AND foreman_guid = :foremanGuid
        AND date = :date
    """
    )
    /**
     * Returns null when no card matches, which sends getExistingOrUpsert down its insert path.
     */
    suspend fun getTimeCardByWorkInfo(buGuid: String, jobGuid: String, foremanGuid: String, date: LocalDate): TimeCard?

    @Query(
        """
        SELECT * FROM timecard_payclass 
        WHERE id = :id
    """
    )
    /**
     * Lookup by primary key; returns null when absent.
     */
    suspend fun getTimeCardPayClassById(id: Long): TimeCardPayClass?

    @Query(
        """
        SELECT * FROM timecard_payclass 
        WHERE timecard_id = :timeCardId
        AND pay_class_guid = :payClassGuid
    """
    )
    /**
     * Natural key for a pay class under a card, used by getExistingOrInsert.
     */
    suspend fun getTimeCardPayClassByWorkInfo(timeCardId: Long, payClassGuid: String): TimeCardPayClass?

    @Query(
        """
        SELECT * FROM timecard_payclass_costcode 
        WHERE timecard_payclass_id = :timeCardPayClassId
        AND cost_code_guid = :costCodeGuid
    """
    )
    /**
     * Natural key for a cost code under a pay class, used by getExistingOrInsert.
     */
    suspend fun getTimeCardPayClassCostCodeByWorkInfo(timeCardPayClassId: Long, costCodeGuid: String): TimeCardPayClassCostCode?

    @Query(
        """
        SELECT * FROM timecard_payclass_costcode_equipment 
        WHERE timecard_payclass_costcode_id = :timeCardPayClassCostCodeId
        AND equipment_id = :equipmentId
    """
    )
    /**
     * Natural key for equipment under a cost code, used by getExistingOrInsert.
     */
    suspend fun getTimeCardPayClassCostCodeEquipmentByWorkInfo(timeCardPayClassCostCodeId: Long, equipmentId: Long): TimeCardPayClassCostCodeEquipment?

    @Query(
        """
        SELECT * FROM timecard_payclass_costcode_hour 
        WHERE timecard_payclass_costcode_id = :timeCardPayClassCostCodeId
        AND attendance_code_guid IS :attendanceCodeGuid
        AND hour_type = :hourType
    """
    )
    /**
     * The IS comparison also matches when both sides are null, so hours with no attendance code
     * still find their existing row; with = a null argument would match no row.
     */
    suspend fun getTimeCardPayClassCostCodeHourByWorkInfo(timeCardPayClassCostCodeId: Long, attendanceCodeGuid: String?, hourType: HourType): TimeCardPayClassCostCodeHour?

    @Query(
        """
        SELECT * FROM timecard_payclass_costcode_equipment_hour 
        WHERE timecard_payclass_costcode_equipment_id = :timeCardPayClassCostCodeEquipmentId
        AND hour_type = :hourType
    """
    )
    /**
     * Natural key used by the equipment hour upsert; the attendance code is not part of this key.
     */
    suspend fun getTimeCardPayClassCostCodeEquipmentHourByWorkInfo(timeCardPayClassCostCodeEquipmentId: Long, hourType: HourType): TimeCardPayClassCostCodeEquipmentHour?
}
