/*
 * Room DAO for the lists the app syncs and lets users pick from: business units, jobs, pay
 * classes, cost codes, employees, skills with their attachments, equipment and attendance codes.
 * Each group pairs insert and update calls with queries, mostly reactive lists filtered by code or
 * description and sorted by code, description or recently_selected. Incoming data goes through the
 * upsert default methods: each tries an UPDATE and inserts only when it changed 0 rows. Where that
 * UPDATE is a custom query, columns it leaves out, such as recently_selected, keep their local
 * values on existing rows. The update*Selection calls stamp recently_selected, which the recent
 * lists sort on and cap at 5 rows.
 */
package com.solbetor.myfield.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.solbetor.myfield.api.models.ApiAttendanceCode
import com.solbetor.myfield.api.models.ApiCostCode
import com.solbetor.myfield.api.models.ApiEmployeeSkills
import com.solbetor.myfield.api.models.HeavyJobPayClass
import com.solbetor.myfield.api.models.UnifiedDataBusinessUnit
import com.solbetor.myfield.api.models.UnifiedDataEmployee
import com.solbetor.myfield.api.models.UnifiedDataEquipment
import com.solbetor.myfield.api.models.UnifiedDataJob
import com.solbetor.myfield.database.entities.AttendanceCode
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.PayClass
import com.solbetor.myfield.database.entities.Skill
import com.solbetor.myfield.database.entities.SkillAttachment
import com.solbetor.myfield.utility.toRoomEntity

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

import kotlin.math.min

@Dao
interface CoreDao {
    //region Business Unit methods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(businessUnit: BusinessUnit)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(businessUnit: BusinessUnit): Int

    /**
     * Matches on master_guid and writes that same value back, leaving recently_selected untouched.
     * The returned row count tells upsertBusinessUnits whether an insert is needed.
     */
    @Query("""UPDATE business_unit 
        SET master_guid = :masterGuid, credentials_guid = :credentialsGuid, code = :code, 
        description = :description, is_active = :isActive
        WHERE master_guid = :masterGuid""")
    fun updateBusinessUnit(
        masterGuid: String,
        credentialsGuid: String,
        code: String,
        description: String?,
        isActive: Boolean
    ): Int

    /**
     * In SQLite NULL sorts lowest, so with DESC the units never selected come after every selected
     * one, then by code.
     */
    @Query("""SELECT * from business_unit WHERE is_active=1 ORDER BY recently_selected DESC, code ASC""")
    fun getFlowableAllActiveBusinessUnits(): Flowable<List<BusinessUnit>>

    /**
     * Substring match: the trimmed filter may appear anywhere in code or description,
     * case-insensitively. An empty filter gives '%%', which matches every unit with a non-null
     * code or description.
     */
    @Query("""SELECT * from business_unit WHERE is_active=1 AND (TRIM(code) LIKE '%'||TRIM(:filter)||'%' COLLATE NOCASE OR TRIM(description) LIKE '%'||TRIM(:filter)||'%' COLLATE NOCASE) ORDER BY code ASC""")
    fun getFlowableAllActiveBusinessUnits(filter: String): Flowable<List<BusinessUnit>>

    /**
     * Rows with an empty guid are left out. CASE makes units with a non-null recently_selected sort first.
     * Among ties, units with an empty code go after those with a code. At most 5 rows are
     * returned.
     */
    @Query("""SELECT * from business_unit WHERE is_active=1 AND master_guid <> '' ORDER BY CASE WHEN recently_selected IS NULL THEN 1 ELSE 0 END ASC, 
        recently_selected DESC, 
        CASE length(code) WHEN 0 THEN 1 ELSE 0 END ASC,
        code ASC 
        LIMIT 5""")
    fun getFlowableAllActiveRecentBusinessUnits(): Flowable<List<BusinessUnit>>

    /**
     * The filter is applied before ORDER BY and LIMIT, so this returns up to 5 matching units
     * rather than filtering the top 5.
     */
    @Query("""SELECT * from business_unit WHERE is_active=1 AND master_guid <> '' AND (TRIM(code) LIKE '%'||TRIM(:filter)||'%' COLLATE NOCASE OR TRIM(description) LIKE '%'||TRIM(:filter)||'%' COLLATE NOCASE) ORDER BY CASE WHEN recently_selected IS NULL THEN 1 ELSE 0 END ASC, 
        recently_selected DESC, 
        CASE length(code) WHEN 0 THEN 1 ELSE 0 END ASC,
        code ASC 
        LIMIT 5""")
    fun getFlowableAllActiveRecentBusinessUnits(filter: String): Flowable<List<BusinessUnit>>

    /**
     * One-shot read that returns at most 5 rows, ordered like the recent list but without the rule
     * that puts empty codes last.
     */
    @Query("""SELECT * from business_unit WHERE is_active=1 AND master_guid <> '' ORDER BY CASE WHEN recently_selected IS NULL THEN 1 ELSE 0 END ASC, recently_selected DESC, code ASC LIMIT 5""")
    fun getAllActiveBusinessUnits(): List<BusinessUnit>

    /**
     * Every unit becomes inactive. A later upsertBusinessUnits writes is_active from the incoming
     * data only for the units it receives, so units absent from that data stay inactive.
     */
    @Query("UPDATE business_unit SET is_active=0")
    fun deactivateAllBusinessUnits()

    /**
     * The jobs stay in the table with is_active = 0 and are not deleted.
     */
    @Query("UPDATE job SET is_active=0 WHERE business_unit_guid=:buGuid")
    fun setBusinessUnitJobsInactive(buGuid: String)


    /**
     * Keyed on master_guid, like the sync UPDATE.
     */
    @Query("update business_unit set recently_selected = :recentlySelected where master_guid = :guid")
    fun updateBusinessUnitSelection(guid: String, recentlySelected: Long)

    /**
     * If several rows match, ORDER BY decides which comes first, and Room returns that first row.
     * It returns null when nothing matches or the unit is inactive.
     */
    @Query("SELECT * from business_unit WHERE is_active=1 AND master_guid = :businessUnitGuid ORDER BY recently_selected DESC, code ASC")
    fun getActiveBusinessUnit(businessUnitGuid: String): BusinessUnit?

    @Query("SELECT * from business_unit WHERE is_active=1 AND code = :code ORDER BY recently_selected DESC, code ASC")
    fun getActiveBusinessUnitByCode(code: String): BusinessUnit?

    fun upsertBusinessUnits(businessUnits: List<UnifiedDataBusinessUnit>) {
        // Units are handled one at a time. Without a surrounding transaction, a failure partway
        // through leaves the earlier units already written.
        for (unit in businessUnits) {
            val businessUnit = unit.toRoomEntity()
            // Updating first keeps recently_selected on a unit that already exists, because this
            // UPDATE does not set that column.
            val rowsAffected = updateBusinessUnit(
                businessUnit.masterGuid, businessUnit.credentialsGuid,
                businessUnit.code, businessUnit.description, businessUnit.isActive
            )

            // A count of 0 means no row has this master_guid. Only then is the full entity
            // inserted, with REPLACE resolving any key conflict.
            if(rowsAffected == 0) {
                insert(businessUnit)
            }
        }
    }
    //endregion

    //region Job methods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(job: Job)

    /**
     * Matches by primary key and writes every column of the entity, recently_selected included.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(job: Job): Int

    /**
     * Leaves business_unit_guid and recently_selected as they are. A job already stored under
     * another unit keeps that unit.
     */
    @Query("update job set code = :code, description = :description, is_active = :isActive where master_guid = :jobGuid")
    fun updateJob(
        jobGuid: String,
        code: String,
        description: String?,
        isActive: Boolean
    ): Int

    /**
     * Picking a job also sets it active again, even if the last sync deactivated it.
     */
    @Query("update job set recently_selected = :recentlySelected, is_active = 1 where master_guid = :jobGuid")
    fun updateJobSelection(jobGuid: String, recentlySelected: Long)

    /**
     * Returns null when no job has that guid.
     */
    @Query("select * from job where master_guid = :jobGuid")
    fun getJobByMasterGuid(jobGuid: String): Job?

    @Query("select * from job where master_guid = :jobGuid")
    fun getFlowJobByMasterGuid(jobGuid: String): Flow<Job?>

    /**
     * A Room Flowable of a single non-null row emits nothing while no row matches. It emits again
     * whenever the job table changes.
     */
    @Query("select * from job where master_guid = :jobGuid")
    fun getJobReactive(jobGuid: String): Flowable<Job>

    /**
     * Inactive jobs are included but listed after the active ones. Each guid in the set becomes
     * one bind variable.
     */
    @Query("select * from job where master_guid in (:jobGuids) order by is_active desc, trim(code) asc")
    fun getJobsByMasterGuid(jobGuids: Set<String>): List<Job>

    /**
     * No is_active filter, so inactive jobs of the unit appear too. The sort uses the trimmed
     * code, so leading spaces do not move a job.
     */
    @Query("select * from job where business_unit_guid = :businessUnitGuid order by trim(code) asc")
    fun getAllJobsReactiveByCode(businessUnitGuid: String): Flowable<List<Job>>

    /**
     * Prefix match, unlike the business unit filter: the trimmed filter must start the code or the
     * description, ignoring case.
     */
    @Query("select * from job where business_unit_guid = :businessUnitGuid and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by trim(code) asc")
    fun getAllJobsReactiveByCode(businessUnitGuid: String, filter: String): Flowable<List<Job>>

    /**
     * Jobs with a NULL description sort first, because SQLite places NULL lowest in ascending
     * order.
     */
    @Query("select * from job where business_unit_guid = :businessUnitGuid order by description asc")
    fun getAllJobsReactiveByDescription(businessUnitGuid: String): Flowable<List<Job>>

    @Query("select * from job where business_unit_guid = :businessUnitGuid and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by description asc")
    fun getAllJobsReactiveByDescription(businessUnitGuid: String, filter: String): Flowable<List<Job>>

    /**
     * Jobs never selected are left out. The result is the 5 most recently selected jobs, newest
     * first.
     */
    @Query("select * from job where business_unit_guid = :businessUnitGuid and recently_selected is not null order by recently_selected desc limit 5")
    fun getRecentJobsReactive(businessUnitGuid: String): Flowable<List<Job>>

    /**
     * Filtering happens before LIMIT 5, so up to 5 matching recent jobs are returned.
     */
    @Query("select * from job where business_unit_guid = :businessUnitGuid and recently_selected is not null and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by recently_selected desc limit 5")
    fun getRecentJobsReactive(businessUnitGuid: String, filter: String): Flowable<List<Job>>

    /**
     * Looks up by code alone, across all business units. When codes repeat, Room returns the first
     * row the query yields.
     */
    @Query("select * from job where code = :jobCode")
    fun getJobByCode(jobCode: String): Job?

    fun upsertJobs(jobs: List<UnifiedDataJob>) {
        // Inside apply the receiver is the incoming job, so masterGuid, code and description come
        // from it directly.
        for (job in jobs) {
            job.apply {
                // A missing heavyJob block counts as inactive. For example, heavyJob = null writes
                // is_active = 0, while heavyJob.isActive = true writes 1.
                val rowsAffected = updateJob(
                    masterGuid, code, description,
                    heavyJob?.isActive ?: false
                )
                // Only a guid not yet stored is inserted. An existing row keeps its
                // business_unit_guid and recently_selected.
                if(rowsAffected == 0) {
                    insert(job.toRoomEntity())
                }
            }
        }
    }

    /**
     * The job's cost codes remain stored but drop out of every cost code list here, since those
     * lists require is_active = 1.
     */
    @Query("UPDATE cost_code SET is_active=0 WHERE job_guid = :jobGuid")
    fun deactivateCostCodesForJob(jobGuid: String)

    //endregion

    //region Paclass methods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(payClass: PayClass)

    /**
     * Matches by primary key, so every column of the stored pay class is overwritten with the
     * incoming values.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(payClass: PayClass): Int

    /**
     * All three conditions must hold. An inactive pay class, or one from another business unit,
     * gives null.
     */
    @Query("select * from pay_class where guid = :guid and business_unit_guid = :businessUnitGuid and is_active = 1")
    fun getPayClass(guid: String, businessUnitGuid: String): PayClass?


    fun upsertPayClasses(
        payClasses: List<HeavyJobPayClass>,
        isActive: Boolean,
        businessUnitGuid: String
    ) {
        // Every pay class in the list gets the same isActive flag and business unit from the
        // arguments.
        for (pc in payClasses) {
            // If toRoomEntity returns null, !! throws a NullPointerException and stops the loop.
            // Pay classes already handled stay written.
            val payClass = pc.toRoomEntity(businessUnitGuid, isActive)!!
            val rowsAffected = update(payClass)

            if(rowsAffected == 0) {
                insert(payClass)
            }
        }
    }
    //endregion

    //region Cost Code methods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(costCode: CostCode)

    /**
     * Matches by primary key and returns the changed row count.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(costCode: CostCode): Int

    /**
     * Keyed on guid alone, so the stored job_guid is never changed by this query.
     */
    @Query("update cost_code set code = :code, description = :description, is_active = :isActive where guid = :guid")
    fun updateCostCode(guid: String, code: String, description: String, isActive: Boolean): Int

    /**
     * Selecting a cost code reactivates it, so it shows again in the active-only lists below.
     */
    @Query("update cost_code set recently_selected = :recentlySelected, is_active = 1 where guid = :guid")
    fun updateCostCodeSelection(guid: String, recentlySelected: Long)

    /**
     * Only active cost codes of the job are listed, sorted by the untrimmed code.
     */
    @Query("select * from cost_code where job_guid = :jobGuid and is_active = 1 order by code asc")
    fun getCostCodesForJobReactiveByCode(jobGuid: String): Flowable<List<CostCode>>

    @Query("select * from cost_code where job_guid = :jobGuid and is_active = 1 and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by code asc")
    fun getCostCodesForJobReactiveByCode(jobGuid: String, filter: String): Flowable<List<CostCode>>

    @Query("select * from cost_code where job_guid = :jobGuid and is_active = 1 order by description asc")
    fun getCostCodesForJobReactiveByDescription(jobGuid: String): Flowable<List<CostCode>>

    @Query("select * from cost_code where job_guid = :jobGuid and is_active = 1 and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by description asc")
    fun getCostCodesForJobReactiveByDescription(jobGuid: String, filter: String): Flowable<List<CostCode>>

    /**
     * Only active cost codes of the job that have been selected, up to 5, newest selection first.
     */
    @Query("select * from cost_code where job_guid = :jobGuid and is_active = 1 and recently_selected is not null order by recently_selected desc limit 5")
    fun getRecentCostCodesForJobReactive(jobGuid: String): Flowable<List<CostCode>>

    /**
     * Filtering happens before LIMIT 5.
     */
    @Query("select * from cost_code where job_guid = :jobGuid and is_active = 1 and recently_selected is not null and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by recently_selected desc limit 5")
    fun getRecentCostCodesForJobReactive(jobGuid: String, filter: String): Flowable<List<CostCode>>

    /**
     * Emits nothing while no cost code has this guid.
     */
    @Query("select * from cost_code where guid = :costCodeGuid")
    fun getCostCodeReactive(costCodeGuid: String): Flowable<CostCode>

    /**
     * Both the job and the guid must match. A cost code stored under another job gives null.
     */
    @Query("select * from cost_code where job_guid = :jobGuid and guid = :costCodeGuid")
    fun getCostCodeByGuid(jobGuid: String, costCodeGuid: String): CostCode?

    fun upsertCostCodes(costCodes: List<ApiCostCode>, jobGuid: String) {
        // Each cost code is updated in place when its guid exists. Otherwise it is inserted under
        // jobGuid, which is used only for inserts.
        costCodes.forEach { costCode ->
            costCode.apply {
                // A null description becomes "". Activity is an exact, case-sensitive match:
                // status "active" gives true, while "Active" or null gives false.
                val rowsAffected = updateCostCode(
                    guid, code, description.orEmpty(), status == "active"
                )
                if (rowsAffected == 0) {
                    insert(costCode.toRoomEntity(jobGuid))
                }
            }
        }
    }

    //endregion

    //region Employee methods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(employee: Employee)

    /**
     * Matches by primary key and returns the changed row count.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(employee: Employee): Int

    /**
     * The match needs both business_unit_guid and master_guid, so the same master guid under
     * another unit is a separate row. recently_selected is not written.
     */
    @Query("update employee set master_guid = :masterGuid, jm_guid = :jmGuid, code = :code, description = :description, first_name = :firstName, last_name = :lastName, middle_initial = :middleInitial, email = :email, is_foreman = :isForeman, is_active = :isActive where business_unit_guid = :businessUnitGuid and master_guid = :masterGuid")
    fun updateEmployee(
        masterGuid: String,
        businessUnitGuid: String,
        jmGuid: String?,
        code: String,
        description: String,
        firstName: String?,
        lastName: String?,
        middleInitial: String?,
        email: String?,
        isForeman: Boolean,
        isActive: Boolean
    ): Int

    /**
     * Keyed on master_guid only, so rows with this guid in every business unit get the timestamp
     * and become active.
     */
    @Query("update employee set recently_selected = :recentlySelected, is_active = 1 where master_guid = :guid")
    fun updateEmployeeSelection(guid: String, recentlySelected: Long)

    /**
     * Prefix match: every employee whose master_guid starts with employeeGuid becomes an active
     * foreman. An empty argument would match all employees.
     */
    @Query("update employee set is_foreman = 1, is_active = 1 where master_guid like :employeeGuid || '%'")
    fun makeForeman(employeeGuid: String)

    /**
     * Clears the foreman flag on all employees in every business unit.
     */
    @Query("update employee set is_foreman = 0 where is_foreman = 1")
    fun clearForeman()

    /**
     * Emits nothing until a matching employee has is_foreman = 1.
     */
    @Query("select * from employee where business_unit_guid = :buGuid and master_guid = :foremanGuid and is_foreman = 1")
    fun getForemanReactive(buGuid: String, foremanGuid: String): Flowable<Employee>

    /**
     * Active foremen of the unit that have been selected, the 5 newest selections first.
     */
    @Query("select * from employee where business_unit_guid = :businessUnitGuid and is_active = 1 and is_foreman = 1 and recently_selected is not null order by recently_selected desc limit 5")
    fun getAllRecentActiveForemenReactive(
        businessUnitGuid: String
    ): Flowable<List<Employee>>

    /**
     * The prefix filter is applied before LIMIT 5.
     */
    @Query("select * from employee where business_unit_guid = :businessUnitGuid and is_active = 1 and is_foreman = 1 and recently_selected is not null and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by recently_selected desc limit 5")
    fun getAllRecentActiveForemenReactive(
        businessUnitGuid: String,
        filter: String
    ): Flowable<List<Employee>>

    /**
     * Active foremen only, sorted by description.
     */
    @Query("select * from employee where business_unit_guid = :businessUnitGuid and is_active = 1 and is_foreman = 1 order by description asc")
    fun getAllActiveForemenReactiveByDescription(
        businessUnitGuid: String
    ): Flowable<List<Employee>>

    /**
     * Prefix filter on code or description, ignoring case.
     */
    @Query("select * from employee where business_unit_guid = :businessUnitGuid and is_active = 1 and is_foreman = 1 and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by description asc")
    fun getAllActiveForemenReactiveByDescription(
        businessUnitGuid: String,
        filter: String
    ): Flowable<List<Employee>>

    /**
     * Active foremen only, sorted by code.
     */
    @Query("select * from employee where business_unit_guid = :businessUnitGuid and is_active = 1 and is_foreman = 1 order by code asc")
    fun getAllActiveForemenReactiveByCode(
        businessUnitGuid: String
    ): Flowable<List<Employee>>

    /**
     * Prefix filter on code or description, ignoring case.
     */
    @Query("select * from employee where business_unit_guid = :businessUnitGuid and is_active = 1 and is_foreman = 1 and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by code asc")
    fun getAllActiveForemenReactiveByCode(
        businessUnitGuid: String,
        filter: String
    ): Flowable<List<Employee>>

    /**
     * Also requires is_foreman = 1, so an employee who is not a foreman gives null even when the
     * guid and unit match.
     */
    @Query("select * from employee where business_unit_guid = :buGuid and is_foreman = 1 and master_guid = :masterGuid")
    fun getEmployeeByMasterGuidAndBusinessUnit(masterGuid: String, buGuid: String): Employee?

    @Query("select * from employee where business_unit_guid = :buGuid and code = :employeeCode")
    fun getEmployeeByCodeAndBusinessUnit(employeeCode: String, buGuid: String): Employee?

    fun upsertEmployees(employees: List<UnifiedDataEmployee>) {
        // Employees are matched per business unit through updateEmployee, and an insert happens
        // only when no such row exists.
        for (employee in employees) {
            employee.apply {
                // isForeman is passed as false, so every existing employee in the list loses the
                // foreman flag; makeForeman must run afterwards to set it again. For activity,
                // heavyJobInfo.isActive wins when present: false with isActive = true writes 0,
                // and a null heavyJobInfo falls back to isActive.
                val rowsAffected = updateEmployee(
                    masterGuid,
                    businessUnitGuid,
                    heavyJobInfo?.jmGuid,
                    code,
                    description,
                    firstName,
                    lastName,
                    middleInitial,
                    email,
                    false,
                    heavyJobInfo?.isActive ?: isActive
                )
                if (rowsAffected == 0) {
                    insert(toRoomEntity())
                }
            }
        }
    }

    //endregion

    //region Skill methods
    @Insert(onConflict= OnConflictStrategy.REPLACE)
    fun insert(skill: Skill)

    /**
     * Matches by primary key and returns the changed row count.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(skill: Skill): Int

    /**
     * Deletes every skill. This query leaves skill_attachment rows in place.
     */
    @Query("DELETE FROM skill")
    fun removeAllSkills()

    /**
     * LiveData that Room refreshes whenever the skill table changes.
     */
    @Query("SELECT * FROM skill")
    fun getLiveSkills(): LiveData<List<Skill>>

    @Query("SELECT * FROM skill")
    fun getSkills(): List<Skill>

    /**
     * Returns null when no skill has the guid.
     */
    @Query("SELECT * FROM skill WHERE guid = :guid")
    fun getSkillByGuid(guid: String): Skill?

    @Query("DELETE FROM skill WHERE guid = :skillGuid")
    fun removeSkillByGuid(skillGuid: String)

    /**
     * For each skill DTO: skip it if flagged deleted, convert it, update or insert it, then
     * replace its attachments. The list comes from EmployeeSkillDTOs(); a null list does nothing.
     */
    fun upsertSkills(wrapper: ApiEmployeeSkills, employeeId: Long) {
        wrapper.EmployeeSkillDTOs()?.let { skillEntities ->
            for (skillEntity in skillEntities) {
                // Only an explicit true skips the DTO, and a null flag counts as not deleted. A
                // skipped skill that is already stored stays as it is.
                if (skillEntity.IsDeleted() == true) continue
                // A null conversion skips the skill together with its attachments.
                val roomSkill = skillEntity.toRoomEntity(employeeId)
                if(roomSkill != null) {
                    var rowsAffected = update(roomSkill)
                    if (rowsAffected == 0) insert(roomSkill)

                    // All attachments of the skill are removed before the incoming ones are added,
                    // so afterwards the skill has exactly the attachments in this DTO. If the DTO
                    // has no attachments, the skill ends up with none.
                    removeAllSkillAttachmentsForSkill(roomSkill.guid)

                    skillEntity.EmployeeSkillAttachments()?.let { apiSkillAttachments ->
                        for (skillAttachmentEntity in apiSkillAttachments) {
                            // Each attachment is tied to the skill through roomSkill.guid. A null
                            // conversion skips that attachment only.
                            val skillAttachment = skillAttachmentEntity.toRoomEntity(roomSkill.guid)
                            if(skillAttachment != null) {
                                rowsAffected = update(skillAttachment)
                                if (rowsAffected == 0) insert(skillAttachment)
                            }
                        }
                    }
                }
            }
        }

    }
    //endregion

    //region SkillAttachment methods
    @Insert(onConflict= OnConflictStrategy.REPLACE)
    fun insert(skillAttachment: SkillAttachment)

    /**
     * Matches by primary key and returns the changed row count.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(skillAttachment: SkillAttachment): Int

    /**
     * upsertSkills uses this to clear a skill's attachments before writing the incoming ones.
     */
    @Query("DELETE FROM skill_attachment WHERE skill_guid = :skillGuid")
    fun removeAllSkillAttachmentsForSkill(skillGuid: String)

    /**
     * LiveData that Room refreshes when skill_attachment changes.
     */
    @Query("SELECT * FROM skill_attachment")
    fun getLiveSkillAttachments(): LiveData<List<SkillAttachment>>

    @Query("SELECT * FROM skill_attachment")
    fun getSkillAttachments(): List<SkillAttachment>

    /**
     * Returns an empty list when the skill has no attachments.
     */
    @Query("SELECT * FROM skill_attachment WHERE skill_guid = :skillGuid")
    fun getSkillAttachmentsForSkill(skillGuid: String): List<SkillAttachment>

    /**
     * Returns null when no attachment has the guid.
     */
    @Query("SELECT * FROM skill_attachment WHERE guid = :guid")
    fun getSkillAttachment(guid: String): SkillAttachment?
    //endregion

    //region Equipment methods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(equipment: Equipment)

    /**
     * The guid argument is compared with master_guid, and only within the given business unit.
     */
    @Query("update equipment set code = :code, description = :description, is_active = :isActive, is_library = :isLibrary, telematics_id = :telematicsId where business_unit_guid = :businessUnitGuid and master_guid = :guid")
    fun updateEquipment(
        businessUnitGuid: String,
        guid: String,
        code: String,
        description: String?,
        isActive: Boolean,
        isLibrary: Boolean,
        telematicsId: String?
    ): Int

    /**
     * Changes only the two meter columns of the matching unit and master_guid. No row count is
     * returned, so a miss goes unnoticed.
     */
    @Query("update equipment set current_odometer = :odometer, current_hour_meter = :hourMeter where business_unit_guid = :businessUnitGuid and master_guid = :equipmentGuid")
    fun updateEquipmentReadings(
        businessUnitGuid: String,
        equipmentGuid: String,
        odometer: Double?,
        hourMeter: Double?
    )

    /**
     * Matches by code across every business unit.
     */
    @Query("UPDATE equipment SET is_e360=1 WHERE code = :code")
    fun setE360Equipment(code: String)

    // Works through the codes in chunks of 999 to stay within SQLite's bind variable limit
    fun setE360Equipment(equipmentCodes: List<String>) {
        // For example, 2500 codes give the sublists 0..999, 999..1998 and 1998..2500, three
        // queries in all. An empty list runs none.
        var startIndex = 0
        while (startIndex < equipmentCodes.size) {
            setE360EquipmentLimitListsTo999Entries(
                equipmentCodes.subList(startIndex, min(startIndex + 999, equipmentCodes.size))
            )
            startIndex += 999
        }
    }

    /**
     * Each code becomes one bind variable, so a single call takes at most 999 codes;
     * setE360Equipment(List) does the splitting.
     */
    @Query("UPDATE equipment SET is_e360=1 WHERE code IN (:equipmentCodes)")
    fun setE360EquipmentLimitListsTo999Entries(equipmentCodes: List<String>)

    /**
     * Resets is_e360 on all equipment, so the flag can be rebuilt from a fresh list of codes.
     */
    @Query("UPDATE equipment SET is_e360=0")
    fun clearE360Equipment()

    /**
     * Only rows with recently_selected set. "code = ''" evaluates to 0 or 1, so rows with an empty
     * code sort after the rest.
     */
    @Query("SELECT * from equipment WHERE is_active=1 AND business_unit_guid = :businessUnitGuid AND is_e360=1 AND recently_selected is not null ORDER BY  code =  '' asc, code asc")
    fun getE360Equipment(businessUnitGuid: String): List<Equipment>

    /**
     * Any active equipment of the unit with a telematics_id. Unlike getE360Equipment, a selection
     * is not required.
     */
    @Query("SELECT * from equipment WHERE is_active=1 AND business_unit_guid = :businessUnitGuid AND telematics_id IS NOT NULL ORDER BY  code =  '' asc, code asc")
    fun getTelematicsEquipment(businessUnitGuid: String): List<Equipment>

    /**
     * Active equipment of the unit that has been selected, the 5 newest selections first.
     */
    @Query("select * from equipment where business_unit_guid = :businessUnitGuid and is_active = 1 and recently_selected is not null order by recently_selected desc limit 5")
    fun getRecentEquipmentReactive(businessUnitGuid: String): Flowable<List<Equipment>>

    /**
     * The prefix filter is applied before LIMIT 5.
     */
    @Query("select * from equipment where business_unit_guid = :businessUnitGuid and is_active = 1 and recently_selected is not null and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by recently_selected desc limit 5")
    fun getRecentEquipmentReactive(
        businessUnitGuid: String,
        filter: String
    ): Flowable<List<Equipment>>

    /**
     * Active equipment of the unit, sorted by description.
     */
    @Query("select * from equipment where business_unit_guid = :businessUnitGuid and is_active = 1 order by description asc")
    fun getAllEquipmentReactiveByDescription(businessUnitGuid: String): Flowable<List<Equipment>>

    /**
     * Prefix filter on code or description, ignoring case.
     */
    @Query("select * from equipment where business_unit_guid = :businessUnitGuid and is_active = 1 and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by description asc")
    fun getAllEquipmentReactiveByDescription(
        businessUnitGuid: String,
        filter: String
    ): Flowable<List<Equipment>>

    /**
     * Active equipment of the unit, sorted by code.
     */
    @Query("select * from equipment where business_unit_guid = :businessUnitGuid and is_active = 1 order by code asc")
    fun getAllEquipmentReactiveByCode(businessUnitGuid: String): Flowable<List<Equipment>>

    /**
     * Prefix filter on code or description, ignoring case.
     */
    @Query("select * from equipment where business_unit_guid = :businessUnitGuid and is_active = 1 and (trim(code) like trim(:filter) || '%' COLLATE NOCASE or trim(description) like trim(:filter) || '%' COLLATE NOCASE) order by code asc")
    fun getAllEquipmentReactiveByCode(
        businessUnitGuid: String,
        filter: String
    ): Flowable<List<Equipment>>

    /**
     * Emits nothing while no row matches the unit and guid.
     */
    @Query("select * from equipment where business_unit_guid = :buGuid and master_guid = :equipmentGuid")
    fun getEquipmentReactive(buGuid: String, equipmentGuid: String): Flowable<Equipment>

    /**
     * Covers every business unit.
     */
    @Query("select * from equipment where is_active = 1 order by code asc")
    fun getAllActiveEquipment(): List<Equipment>

    /**
     * LIMIT 1 gives at most one row; the result is null when none matches.
     */
    @Query("select * from equipment where business_unit_guid = :businessUnitGuid and master_guid = :masterGuid limit 1")
    fun getEquipment(businessUnitGuid: String, masterGuid: String): Equipment?

    @Query("select * from equipment where id = :id limit 1")
    fun getEquipment(id: Long): Equipment?

    @Query("update equipment set recently_selected = :recentlySelected, is_active = 1 where id = :id")
    fun updateEquipmentSelected(id: Long, recentlySelected: Long)

    /**
     * Rows whose recently_selected is set are kept.
     */
    @Query("delete from equipment where recently_selected is null")
    fun deleteAllEquipment()

    /**
     * Existing rows keep recently_selected, the meter readings and is_e360, since updateEquipment
     * does not write them.
     */
    fun upsertEquipment(equipment: List<UnifiedDataEquipment>) {
        for (entity in equipment) {
            // Active only when both flags allow it; a missing heavyJobInfo counts as active and
            // not a library item. For example, isActive = true with heavyJobInfo.isActive = false
            // writes 0. gpsEquipmentId is stored as telematics_id.
            val rowsAffected = updateEquipment(
                entity.businessUnitGuid, entity.masterGuid,
                entity.code, entity.description,
                entity.isActive && (entity.heavyJobInfo?.isActive ?: true),
                entity.heavyJobInfo?.isLibrary ?: false,
                entity.gpsEquipmentId
            )

            // Insert happens only when no row in this business unit has the master_guid.
            if(rowsAffected == 0) {
                insert(entity.toRoomEntity())
            }
        }
    }
    //endregion


    //region AttendanceCode methods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(attendanceCode: AttendanceCode)

    /**
     * Matches by primary key, so a stored code is overwritten with all incoming values.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(attendanceCode: AttendanceCode): Int

    /**
     * Codes are looked up within one business unit, so the same code may exist once per unit.
     */
    @Query("SELECT * from attendance_code WHERE code = :code AND business_unit_guid = :businessUnitGuid")
    fun getAttendanceCode(code: String, businessUnitGuid: String): AttendanceCode?

    fun upsertAttendanceCodes(codes: List<ApiAttendanceCode>, businessUnitGuid: String, isEmployee: Boolean) {
        // Every code gets the same business unit and isEmployee flag before the primary-key update
        // and the insert fallback.
        var roomEntity : AttendanceCode
        for (code in codes) {
            roomEntity = code.toRoomEntity(businessUnitGuid, isEmployee)
            val rowsAffected = update(roomEntity)

            if(rowsAffected == 0) {
                insert(roomEntity)
            }
        }
    }
    //endregion
}
