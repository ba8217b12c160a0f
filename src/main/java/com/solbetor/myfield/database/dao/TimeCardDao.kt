package com.solbetor.myfield.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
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
    @Insert
    suspend fun insert(timeCard: TimeCard): Long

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


    /**
     * Only unsigned cards are returned, so after markTimeCardsSigned this yields an empty list for
     * that unit and date.
     */
    @Query(
        """
        SELECT * FROM time_cards
        WHERE businessUnitGuid = :buGuid AND date = :date AND isSigned = 0 
        """
    )
    suspend fun getTimeCardsForBusinessUnitAndDate(buGuid: String, date: LocalDate) : List<TimeCard>

    /**
     * BETWEEN includes both end dates, and no business unit filter is applied here, unlike the
     * suspend overload below. Room re-emits the Flow when the queried tables change.
     */
    @Query(
        """
        SELECT * FROM time_cards
        WHERE date BETWEEN :startDate AND :endDate
        """
    )
    fun getFlowTimeCardHoursRelationsForDateRange(startDate: LocalDate, endDate: LocalDate) : Flow<List<TimeCardHoursRelation>>

    @Query(
        """
        SELECT * FROM time_cards
        WHERE businessUnitGuid = :buGuid AND date BETWEEN :startDate AND :endDate
        """
    )
    suspend fun getTimeCardHoursRelationsForDateRange(buGuid: String, startDate: LocalDate, endDate: LocalDate) : List<TimeCardHoursRelation>

    /**
     * Signs every card for the unit and date, across all jobs and foremen, and returns no count.
     */
    @Query(
        """
        UPDATE time_cards 
        SET isSigned = 1
        WHERE businessUnitGuid = :buGuid AND date = :date
        """
    )
    suspend fun markTimeCardsSigned(buGuid: String, date: LocalDate)

    /**
     * Oldest dates come first.
     */
    @Query(
        """
        SELECT * FROM time_cards
        WHERE isSigned = 0
        ORDER BY date
        """
    )
    suspend fun getAllReadyToSignTimeCards() : List<TimeCard>

    /**
     * Deletes a whole time card as soon as any one of its pay classes has no cost codes, even if
     * its other pay classes still have some. The inner join keeps cards that have no pay classes
     * at all.
     */
    @Query(
        """
        DELETE FROM time_cards
        WHERE id IN (
            SELECT c.id FROM time_cards c
            INNER JOIN time_card_pay_classes pc ON pc.timeCardId = c.id
            LEFT JOIN time_card_pay_class_cost_codes cc ON cc.timeCardPayClassId = pc.id
            WHERE cc.id IS NULL
        )
        """
    )
    suspend fun deleteEmptyTimeCards()

    /**
     * Flags are reset to an empty string rather than null, while the foreman id becomes null.
     */
    @Query(
        """
        UPDATE time_card_pay_classes SET
        foremanEmpId = null,
        timeCardFlags = ''
        WHERE id = :timeCardPayClassId
        """
    )
    suspend fun clearTimeCardPayClassDataById(timeCardPayClassId: Long)

    /**
     * Room deletes by the primary key carried in DeleteById. This is not a suspend function, so it
     * blocks the calling thread.
     */
    @Delete(entity = TimeCardPayClass::class)
    fun deleteTimeCardPayClassById(deleteById: TimeCardPayClass.DeleteById)

    /**
     * Only types 'R', 'O' and 'D' are summed. A job whose rows on that date are all other types
     * still appears, with every total at 0.
     */
    @Query(
        """
        SELECT
            h.jobGuid AS jobGuid,
            h.date AS date,
            SUM(CASE WHEN h.type = 'R' THEN h.hours ELSE 0 END) AS totalRegularHours,
            SUM(CASE WHEN h.type = 'O' THEN h.hours ELSE 0 END) AS totalOtHours,
            SUM(CASE WHEN h.type = 'D' THEN h.hours ELSE 0 END) AS totalDtHours
        FROM time_card_hours_summary h
        WHERE h.date = :date
        GROUP BY h.jobGuid, h.date;
    """
    )
    fun getFlowDailyForemanHoursRelations(date: LocalDate): Flow<List<DailyForemanHoursRelation>>

    /**
     * One row per foreman within the job. Rows that share a foremanGuid but have different
     * foremanEmpId values come out as separate rows.
     */
    @Query(
        """
        SELECT
            h.businessUnitGuid AS businessUnitGuid,
            h.foremanGuid AS foremanGuid,
            h.foremanEmpId AS foremanEmpId,
            h.date AS date,
            SUM(CASE WHEN h.type = 'R' THEN h.hours ELSE 0 END) AS totalRegularHours,
            SUM(CASE WHEN h.type = 'O' THEN h.hours ELSE 0 END) AS totalOtHours,
            SUM(CASE WHEN h.type = 'D' THEN h.hours ELSE 0 END) AS totalDtHours
        FROM time_card_hours_summary h
        WHERE h.businessUnitGuid = :buGuid AND h.jobGuid = :jobGuid AND h.date = :date
        GROUP BY h.businessUnitGuid, h.foremanGuid, h.foremanEmpId, h.date;
    """
    )
    fun getFlowDetailForemanHoursRelations(buGuid: String, jobGuid: String, date: LocalDate): Flow<List<DetailForemanHoursRelation>>

    /**
     * The inner join on employee_cost_codes drops hours whose cost code has no matching row there.
     * This is not a suspend function, so it blocks the calling thread.
     */
    @Query(
        """
        SELECT 
            cch.*,
            ec.guid AS costCodeGuid, ec.code AS costCode, ec.description AS costCodeDescription,
            ec.units AS costCodeUnits,
            pc.foremanGuid AS foremanGuid
        FROM time_card_pay_class_cost_code_hours cch
        INNER JOIN time_card_pay_class_cost_codes cc ON cc.id = cch.timeCardPayClassCostCodeId
        INNER JOIN time_card_pay_classes pc ON pc.id = cc.timeCardPayClassId
        INNER JOIN employee_cost_codes ec ON ec.guid = cc.costCodeGuid
        INNER JOIN time_cards c ON c.id = pc.timeCardId

        WHERE pc.foremanGuid = :foremanGuid
        AND c.businessUnitGuid = :buGuid
        AND c.date = :date
        """
    )
    fun getTimeCardPayClassCostCodeHours(buGuid: String, foremanGuid: String, date: LocalDate): List<TimeCardPayClassCostCodeHour>

    @Query(
        """
        SELECT 
            cch.*,
            ec.guid AS costCodeGuid, ec.code AS costCode, ec.description AS costCodeDescription,
            ec.units AS costCodeUnits,
            pc.foremanGuid AS foremanGuid
        FROM time_card_pay_class_cost_code_hours cch
        INNER JOIN time_card_pay_class_cost_codes cc ON cc.id = cch.timeCardPayClassCostCodeId
        INNER JOIN time_card_pay_classes pc ON pc.id = cc.timeCardPayClassId
        INNER JOIN employee_cost_codes ec ON ec.guid = cc.costCodeGuid
        INNER JOIN time_cards c ON c.id = pc.timeCardId

        WHERE c.date = :date
    """
    )
    fun getTimeCardPayClassCostCodeHoursForDate(date: LocalDate): List<TimeCardPayClassCostCodeHour>

    /**
     * No cost code join is made here, so every hour row for the date is returned, and the extra
     * cost code columns are left unfilled.
     */
    @Query(
    """
        SELECT 
            cch.*
        FROM time_card_pay_class_cost_code_hours cch
        INNER JOIN time_card_pay_class_cost_codes cc ON cc.id = cch.timeCardPayClassCostCodeId
        INNER JOIN time_card_pay_classes pc ON pc.id = cc.timeCardPayClassId
        INNER JOIN time_cards c ON c.id = pc.timeCardId

        WHERE c.date = :date
    """
    )
    fun getAllTimeCardPayClassCostCodeHoursForDate(date: LocalDate): List<TimeCardPayClassCostCodeHour>

    /**
     * DISTINCT covers all three columns, so one jobGuid with two work phases yields two entries.
     */
    @Query(
        """
        SELECT DISTINCT 
            pc.jobGuid AS guid,
            pc.jobId AS id,
            pc.workPhase AS description
        FROM time_card_pay_classes pc
        INNER JOIN time_cards c ON c.id = pc.timeCardId
        WHERE c.date = :date 
        """
    )
    fun getFlowAllJobs(date: LocalDate): Flow<List<Job>>

    // Upserts

    // Adds the hours to an existing matching row, or inserts a new one.
    suspend fun upsert(timeCardPayClassCostCodeEquipmentHour: TimeCardPayClassCostCodeEquipmentHour): Long {
        val timeCardPayClassCostCodeEquipmentId = timeCardPayClassCostCodeEquipmentHour.timeCardPayClassCostCodeEquipmentId
        val hourType = timeCardPayClassCostCodeEquipmentHour.hourType
        val existing = getTimeCardPayClassCostCodeEquipmentHourByWorkInfo(timeCardPayClassCostCodeEquipmentId, hourType)

        return if (existing == null) {
            insert(timeCardPayClassCostCodeEquipmentHour)
        }
        else {
            val id = existing.id
            val hours = existing.hours
            // Hours are added, not replaced, so sending the same row twice doubles it. For
            // example, an existing 3.0 plus an incoming 2.5 stores 5.5. Every other column comes
            // from the incoming row, and only the id is kept from the existing one.
            update(timeCardPayClassCostCodeEquipmentHour.copy(id = id, hours = timeCardPayClassCostCodeEquipmentHour.hours + hours))
            existing.id
        }
    }

    // Adds the hours to an existing matching row, or inserts a new one.
    suspend fun upsert(timeCardPayClassCostCodeHour: TimeCardPayClassCostCodeHour): Long {
        val timeCardPayClassCostCodeId = timeCardPayClassCostCodeHour.timeCardPayClassCostCodeId
        val attendanceCodeGuid = timeCardPayClassCostCodeHour.attendanceCodeGuid
        val hourType = timeCardPayClassCostCodeHour.hourType
        val existing = getTimeCardPayClassCostCodeHourByWorkInfo(timeCardPayClassCostCodeId, attendanceCodeGuid, hourType)

        return if (existing == null) {
            insert(timeCardPayClassCostCodeHour)
        }
        else {
            // Same rule as the equipment upsert: a stored 4.0 plus an incoming 1.0 gives 5.0, with
            // the existing id returned.
            update(timeCardPayClassCostCodeHour.copy(id = existing.id, hours = existing.hours + timeCardPayClassCostCodeHour.hours))
            existing.id
        }
    }

    suspend fun getExistingOrUpsert(timeCard: TimeCard) : TimeCard {
        val businessUnitGuid = timeCard.businessUnitGuid
        val jobGuid = timeCard.jobGuid
        val foremanGuid = timeCard.foremanGuid
        val date = timeCard.date

        val existing = getTimeCardByWorkInfo(businessUnitGuid, jobGuid, foremanGuid, date)
        return if (existing != null) {
            // Only a strictly newer revision changes the stored card, and then only its revision
            // and shift. On an equal or older revision the incoming card is ignored entirely.
            if (timeCard.revision > existing.revision) {
                val updated = existing.copy(revision = timeCard.revision, shift = timeCard.shift)
                update(updated)
                updated
            }
            else {
                existing
            }
        }
        else {
            // Returns the incoming card with the generated row id, so callers can use it as a
            // parent key straight away.
            timeCard.copy(id = insert(timeCard))
        }
    }

    suspend fun getExistingOrInsert(timeCardPayClass: TimeCardPayClass): TimeCardPayClass {
        val timeCardId = timeCardPayClass.timeCardId
        val payClassGuid = timeCardPayClass.payClassGuid

        val existing = getTimeCardPayClassByWorkInfo(timeCardId, payClassGuid)
        // A matching row is returned unchanged, and any differing fields on the argument are
        // dropped.
        return existing ?: timeCardPayClass.copy(id = insert(timeCardPayClass))
    }

    suspend fun getExistingOrInsert(timeCardPayClassCostCode: TimeCardPayClassCostCode): TimeCardPayClassCostCode {
        val timeCardPayClassId = timeCardPayClassCostCode.timeCardPayClassId
        val costCodeGuid = timeCardPayClassCostCode.costCodeGuid

        val existing = getTimeCardPayClassCostCodeByWorkInfo(timeCardPayClassId, costCodeGuid)
        return existing ?: timeCardPayClassCostCode.copy(id = insert(timeCardPayClassCostCode))
    }

    suspend fun getExistingOrInsert(timeCardPayClassCostCodeEquipment: TimeCardPayClassCostCodeEquipment): TimeCardPayClassCostCodeEquipment {
        val timeCardPayClassCostCodeId = timeCardPayClassCostCodeEquipment.timeCardPayClassCostCodeId
        val equipmentId = timeCardPayClassCostCodeEquipment.equipmentId

        val existing = getTimeCardPayClassCostCodeEquipmentByWorkInfo(timeCardPayClassCostCodeId, equipmentId)
        return existing ?: timeCardPayClassCostCodeEquipment.copy(id = insert(timeCardPayClassCostCodeEquipment))
    }

    // Single queries

    @Query(
        """
        SELECT * FROM time_cards 
        WHERE businessUnitGuid = :buGuid
        AND jobGuid = :jobGuid
        AND foremanGuid = :foremanGuid
        AND date = :date
    """
    )
    /**
     * Business unit, job, foreman and date together identify a card for getExistingOrUpsert. If
     * several rows match, Room returns only the first.
     */
    suspend fun getTimeCardByWorkInfo(buGuid: String, jobGuid: String, foremanGuid: String, date: LocalDate): TimeCard?

    @Query(
        """
        SELECT * FROM time_card_pay_classes 
        WHERE id = :id
    """
    )
    suspend fun getTimeCardPayClassById(id: Long): TimeCardPayClass?

    @Query(
        """
        SELECT * FROM time_card_pay_classes 
        WHERE timeCardId = :timeCardId
        AND payClassGuid = :payClassGuid
    """
    )
    suspend fun getTimeCardPayClassByWorkInfo(timeCardId: Long, payClassGuid: String): TimeCardPayClass?

    @Query(
        """
        SELECT * FROM time_card_pay_class_cost_codes 
        WHERE timeCardPayClassId = :timeCardPayClassId
        AND costCodeGuid = :costCodeGuid
    """
    )
    suspend fun getTimeCardPayClassCostCodeByWorkInfo(timeCardPayClassId: Long, costCodeGuid: String): TimeCardPayClassCostCode?

    @Query(
        """
        SELECT * FROM time_card_pay_class_cost_code_equipment 
        WHERE timeCardPayClassCostCodeId = :timeCardPayClassCostCodeId
        AND equipmentId = :equipmentId
    """
    )
    suspend fun getTimeCardPayClassCostCodeEquipmentByWorkInfo(timeCardPayClassCostCodeId: Long, equipmentId: Long): TimeCardPayClassCostCodeEquipment?

    @Query(
        """
        SELECT * FROM time_card_pay_class_cost_code_hours 
        WHERE timeCardPayClassCostCodeId = :timeCardPayClassCostCodeId
        AND attendanceCodeGuid = :attendanceCodeGuid
        AND hourType = :hourType
    """
    )
    /**
     * Hours are matched on cost code, attendance code and hour type, so each distinct combination
     * keeps its own running total.
     */
    suspend fun getTimeCardPayClassCostCodeHourByWorkInfo(timeCardPayClassCostCodeId: Long, attendanceCodeGuid: String, hourType: HourType): TimeCardPayClassCostCodeHour?

    @Query(
        """
        SELECT * FROM time_card_pay_class_cost_code_equipment_hours 
        WHERE timeCardPayClassCostCodeEquipmentId = :timeCardPayClassCostCodeEquipmentId
        AND hourType = :hourType
    """
    )
    /**
     * Equipment hours are matched on equipment row and hour type only, with no attendance code
     * involved.
     */
    suspend fun getTimeCardPayClassCostCodeEquipmentHourByWorkInfo(timeCardPayClassCostCodeEquipmentId: Long, hourType: HourType): TimeCardPayClassCostCodeEquipmentHour?
}
