/*
 * Defines each sync step as an enum constant that carries its own injected dependencies, plus the
 * runner that executes a stack of them. runSyncOperationStack takes operations in push order,
 * binds each to the context and account, skips a download whose matching upload failed, and
 * otherwise calls run. run dispatches on the constant, writes syncing, completed or failed rows
 * into SyncStatus, and turns any exception into a false result. Errors come from bodyOrThrow and
 * sendOrThrow, which turn failed HTTP responses into SyncException, or from explicit checks, so a
 * failed step leaves the others free to run.
 */
package com.solbetor.myfield.sync

import android.accounts.Account
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.work.Data
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.solbetor.myfield.R
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.api.E360Api
import com.solbetor.myfield.api.FilesApi
import com.solbetor.myfield.api.HeavyJobApi
import com.solbetor.myfield.api.HeavyJobOldApi
import com.solbetor.myfield.api.OperatorApi
import com.solbetor.myfield.api.OperatorApiLongTimeOut
import com.solbetor.myfield.api.OperatorIdentityApi
import com.solbetor.myfield.api.SkillsApi
import com.solbetor.myfield.api.TelematicsApi
import com.solbetor.myfield.api.UnifiedDataApi
import com.solbetor.myfield.api.models.AccountUser
import com.solbetor.myfield.api.models.ApiEquipmentHourEntry
import com.solbetor.myfield.api.models.ApiEquipmentHoursPatchRequest
import com.solbetor.myfield.api.models.ApiHourEntry
import com.solbetor.myfield.api.models.ApiLaborHoursPatchRequest
import com.solbetor.myfield.api.models.ApiTimelineEvent
import com.solbetor.myfield.api.models.PaginatedDownloadWrapper
import com.solbetor.myfield.api.models.Signature
import com.solbetor.myfield.api.models.heavyjob.EmployeeHours
import com.solbetor.myfield.api.models.heavyjob.EmployeeHoursFilter
import com.solbetor.myfield.api.models.heavyjob.EquipmentHoursFilter
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.QuestionDao
import com.solbetor.myfield.database.dao.SyncStatusDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.database.dao.TimelineDao
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.SyncStatus
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipment
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipmentHour
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.database.models.HourType
import com.solbetor.myfield.event.SyncEvent
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.utility.PhotoUtils
import com.solbetor.myfield.utility.toApiModel
import com.solbetor.myfield.utility.toJavaLocalDate
import java.time.DayOfWeek
import java.time.ZoneOffset
import java.util.Locale
import java.util.Stack
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import retrofit2.Call
import retrofit2.Response

/**
 * One step of a sync. Each operation calls its API, converts what comes back with the models'
 * toRoomEntity/create, stores it through the DAO upserts, stamps its refresh time in
 * OperatorPreferences and records the run in SyncStatus. Uploads send the unsent rows and mark them
 * synced. Fields are filled by SyncOperation_MembersInjector when setContext runs.
 */
enum class SyncOperation {
    /**
     * Each constant is a single instance, so the injected fields, context and account below hold
     * whatever the latest setContext call gave that constant.
     */
    REFRESH_USER_INFO,
    REFRESH_APP_ACCESS,
    REFRESH_BUSINESS_UNITS,
    REFRESH_QUESTIONS,
    REFRESH_ATTENDANCE_CODES,
    REFRESH_JOBS,
    REFRESH_COSTCODES,
    REFRESH_EMPLOYEES,
    REFRESH_EQUIPMENT,
    REFRESH_EQUIPMENT_METERS,
    REFRESH_PAYCLASSES,
    REFRESH_TIMECARDS,
    UPLOAD_TIMELINE_PHOTOS,
    UPLOAD_TIMELINE_EVENTS,
    DOWNLOAD_TIMELINE_EVENTS,
    UPLOAD_HOURS,
    UPLOAD_EQUIPMENT_HOURS,
    DOWNLOAD_HOURS,
    UPLOAD_QUESTIONS_AND_SIGNATURES,
    DOWNLOAD_QUESTIONS_AND_SIGNATURES,
    UPLOAD_EQUIPMENT_METERS,
    REFRESH_SKILLS,
    REFRESH_HEAVYJOB_PREFERENCES;

    /**
     * Reading any of these lateinit fields before setContext has injected them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPreferences: OperatorPreferences

    @Inject
    lateinit var mAnalytics: OperatorAnalytics

    @Inject
    lateinit var mCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var mBus: EventBus

    @Inject
    lateinit var mE360Api: E360Api

    @Inject
    lateinit var mTelematicsApi: TelematicsApi

    @Inject
    lateinit var mHeavyJobApi: HeavyJobApi

    @Inject
    lateinit var mIdentityApi: OperatorIdentityApi

    @Inject
    lateinit var mOperatorApi: OperatorApi

    @Inject
    lateinit var mFilesApi: FilesApi

    @Inject
    lateinit var mHeavyJobOldApi: HeavyJobOldApi

    @Inject
    lateinit var mOperatorApiLongTimeOut: OperatorApiLongTimeOut

    @Inject
    lateinit var mUnifiedApi: UnifiedDataApi

    @Inject
    lateinit var mSkillsApi: SkillsApi

    @Inject
    lateinit var syncStatusDao: SyncStatusDao

    @Inject
    lateinit var coreDao: CoreDao

    @Inject
    lateinit var hourEntryDao: HourEntryDao

    @Inject
    lateinit var timeCardDao: TimeCardDao

    @Inject
    lateinit var questionDao: QuestionDao

    @Inject
    lateinit var timelineDao: TimelineDao

    @Inject
    lateinit var gson: Gson

    @Inject
    @field:Named("identity_client")
    lateinit var mIdentityClient: OkHttpClient

    /**
     * Keeps the application context, because the constant lives for the whole process.
     */
    private lateinit var context: Context

    private lateinit var account: Account

    /**
     * Binds the operation to the account it syncs and injects its fields. Returns the operation so
     * callers can push it straight onto a stack.
     */
    fun setContext(context: Context, account: Account): SyncOperation {
        // Stores applicationContext rather than the caller's context, so an activity passed in is
        // not retained by the constant.
        this.context = context.applicationContext
        this.account = account
        // Injection repeats on every call and replaces the fields each time.
        Dagger.getBaseComponent(context).inject(this)
        return this
    }

    /**
     * Runs the operation and records the outcome in SyncStatus. Returns true on success.
     */
    private suspend fun run(data: Data): Boolean {
        // The syncing row is written before any work starts; passing success false makes
        // recordStatus carry over the previous lastSuccess.
        recordStatus(context.getString(R.string.syncing), null, false)
        return try {
            // The when covers every constant, so a new constant without a branch here does not
            // compile.
            val result = when (this) {
                REFRESH_USER_INFO -> refreshUserInfo()
                REFRESH_APP_ACCESS -> refreshAppAccess()
                REFRESH_BUSINESS_UNITS -> refreshBusinessUnits()
                REFRESH_QUESTIONS -> refreshQuestions()
                REFRESH_ATTENDANCE_CODES -> refreshAttendanceCodes()
                REFRESH_JOBS -> refreshJobs()
                // A missing job guid reaches refreshCostCodes as null, and every active job of the
                // unit is then refreshed.
                REFRESH_COSTCODES -> refreshCostCodes(data.getString(OperatorSyncWorker.EXTRA_JOB_GUID))
                REFRESH_EMPLOYEES -> refreshEmployees()
                REFRESH_EQUIPMENT -> refreshEquipment()
                // The default of -1 means no single equipment, so refreshEquipmentMeters reads all
                // tracked equipment.
                REFRESH_EQUIPMENT_METERS -> refreshEquipmentMeters(data.getLong(OperatorSyncWorker.EXTRA_EQUIPMENT_ID, -1L))
                REFRESH_PAYCLASSES -> refreshPayClasses()
                // Either date may be absent; refreshTimeCards fills in today and four weeks
                // earlier.
                REFRESH_TIMECARDS -> refreshTimeCards(
                    data.getString(OperatorSyncWorker.EXTRA_TIME_CARD_START_DATE),
                    data.getString(OperatorSyncWorker.EXTRA_TIME_CARD_END_DATE)
                )
                UPLOAD_TIMELINE_PHOTOS -> uploadTimelinePhotos()
                UPLOAD_TIMELINE_EVENTS -> uploadTimelineEvents()
                DOWNLOAD_TIMELINE_EVENTS -> downloadTimelineEvents()
                UPLOAD_HOURS -> uploadHours()
                UPLOAD_EQUIPMENT_HOURS -> uploadEquipmentHours()
                DOWNLOAD_HOURS -> downloadHours()
                UPLOAD_QUESTIONS_AND_SIGNATURES -> uploadQuestionsAndSignatures()
                DOWNLOAD_QUESTIONS_AND_SIGNATURES -> downloadQuestionsAndSignatures()
                UPLOAD_EQUIPMENT_METERS -> uploadEquipmentMeters()
                REFRESH_SKILLS -> refreshSkills()
                REFRESH_HEAVYJOB_PREFERENCES -> refreshHeavyJobPreferences()
            }
            // The step's returned string, usually a count such as "42", becomes the status result.
            recordStatus(context.getString(R.string.completed), result, true)
            // Only successes reach analytics; a failure goes to Crashlytics in the catch block.
            mAnalytics.firebaseAnalytics.logEvent("sync_operation", Bundle().apply {
                putString("operation", name)
                putBoolean("success", true)
            })
            true
        } catch (e: Exception) {
            mCrashlytics.recordException(e)
            recordStatus(context.getString(R.string.failed), e.message ?: e.toString(), false)
            false
        }
    }

    /**
     * Writes one SyncStatus row per operation name, replacing the previous one through the upsert.
     */
    private fun recordStatus(status: String, result: String?, success: Boolean) {
        val now = System.currentTimeMillis()
        // On success lastSuccess becomes now. Otherwise it keeps the stored value, or null when
        // the operation has no row yet; a failure after a success at time T still reports T.
        val lastSuccess = if (success) now else syncStatusDao.getSyncStatus(name)?.lastSuccess
        syncStatusDao.upsertSyncStatus(SyncStatus(name, status, result, now, lastSuccess))
    }

    //region Release login: user, app access, business units

    private fun refreshUserInfo(): String {
        val response = try {
            // Network failures from execute are rewrapped with a user-facing message, and the
            // original is kept as the cause.
            mIdentityApi.getUserInfo().execute()
        } catch (e: Exception) {
            throw SyncException(context.getString(R.string.failed_retrieve_user), e)
        }
        // A rejected login only posts the event here; bodyOrThrow on the next line then throws,
        // because a 401 or 403 is not successful.
        if (response.code() == 401 || response.code() == 403) {
            mBus.post(SyncEvent.SYNC_CREDENTIALS_FAIL_LOGIN)
        }
        val userInfo = response.bodyOrThrow()
        // companyId must be present even though only the employee code is returned.
        if (userInfo.companyId == null) {
            throw SyncException(context.getString(R.string.missing_company_guid))
        }
        val employeeCode = userInfo.employeeCode
            ?: throw SyncException(context.getString(R.string.employee_code_missing_from_body))
        // The user is stored in AccountManager first; myEmployee and refreshBusinessUnits later
        // read it back through AccountUser.create(context).
        AccountUser.create(userInfo).saveToAccountManager(context)
        mPreferences.setEmployeeCode(account, employeeCode)
        return employeeCode
    }

    private fun refreshAppAccess(): String? {
        // Unlike refreshUserInfo, exceptions from execute are not rewrapped here; run receives
        // them unchanged.
        val response = mOperatorApi.getAppAccess().execute()
        if (response.code() == 401 || response.code() == 403) {
            mBus.post(SyncEvent.SYNC_CREDENTIALS_FAIL_LOGIN)
        }
        // Returns null, so the completed status row has no result text.
        mPreferences.setAppAccess(account, response.bodyOrThrow())
        return null
    }

    /**
     * Stores the company's business units and makes sure the account has an active current unit:
     * the user's own unit (by code) first, else the first active one.
     */
    private fun refreshBusinessUnits(): String {
        val businessUnits = downloadAll { cursor -> mUnifiedApi.getBusinessUnits(cursor) }
        // All units are deactivated before the upsert. Swapping the two calls would also
        // deactivate the rows just downloaded.
        coreDao.deactivateAllBusinessUnits()
        coreDao.upsertBusinessUnits(businessUnits)

        val current = mPreferences.getCurrentBusinessUnitId(account)
        // A new pick is made when no unit is stored or the stored one is no longer active.
        if (current == null || coreDao.getActiveBusinessUnit(current) == null) {
            // businessUnitName is looked up as a unit code among the active units.
            val userBusinessUnit = AccountUser.create(context).businessUnitName
                ?.let { coreDao.getActiveBusinessUnitByCode(it) }
            // Fallback order: the user's unit, then the first active unit, then failure. For
            // example, if the user's unit is inactive but two others are active, the first of
            // those becomes current.
            val businessUnit = userBusinessUnit ?: coreDao.getAllActiveBusinessUnits().firstOrNull()
                ?: throw SyncException(context.getString(R.string.no_active_bu))
            mPreferences.setCurrentBusinessUnitId(account, businessUnit.masterGuid)
        }
        return businessUnits.size.toString()
    }

    //endregion

    //region Reference data of the current business unit

    private fun currentBusinessUnit(): String = mPreferences.getCurrentBusinessUnitId(account)
        ?: throw SyncException(context.getString(R.string.no_current_bu))

    private fun refreshQuestions(): String {
        val businessUnitGuid = currentBusinessUnit()
        // Questions use a single unpaged call, not downloadAll.
        val questions = mHeavyJobApi.getTimeCardQuestions(businessUnitGuid).bodyOrThrow()
        // The unit's questions are deactivated only when the answer is empty; a non-empty answer
        // is upserted without deactivating anything first.
        if (questions.isEmpty()) {
            questionDao.deactivateAllQuestions(businessUnitGuid)
        } else {
            questionDao.upsertAll(questions)
        }
        return questions.size.toString()
    }

    private fun refreshAttendanceCodes(): String {
        val businessUnitGuid = currentBusinessUnit()
        val codes = mHeavyJobApi.getAttendanceCodes(businessUnitGuid).bodyOrThrow()
        coreDao.upsertAttendanceCodes(codes, businessUnitGuid, true)
        return codes.size.toString()
    }

    private fun refreshJobs(): String {
        val businessUnitGuid = currentBusinessUnit()
        // The business unit guid is read once, so every page is requested for the same unit.
        val jobs = downloadAll { cursor -> mUnifiedApi.getJobs(businessUnitGuid, cursor) }
        // Jobs the server no longer lists stay stored but inactive.
        coreDao.setBusinessUnitJobsInactive(businessUnitGuid)
        coreDao.upsertJobs(jobs)
        // The refresh time is stamped per business unit, separately for each unit.
        mPreferences.setLastJobRefreshForBusinessUnit(account, businessUnitGuid, System.currentTimeMillis())
        return jobs.size.toString()
    }

    /**
     * Refreshes the cost codes of the given job, or of every job of the current business unit when
     * no job is given.
     */
    private fun refreshCostCodes(jobGuid: String?): String {
        val businessUnitGuid = currentBusinessUnit()
        // blockingFirst takes the current emission of the reactive job query and blocks until it
        // arrives. Only active jobs are refreshed.
        val jobGuids = jobGuid?.let { listOf(it) }
            ?: coreDao.getAllJobsReactiveByCode(businessUnitGuid).blockingFirst().filter { it.isActive }.map { it.masterGuid }
        var count = 0
        for (guid in jobGuids) {
            // This endpoint takes an empty string rather than null for the first page.
            val costCodes = downloadAll { cursor -> mHeavyJobApi.getCostCodes(businessUnitGuid, guid, cursor ?: "") }
            // Deactivation and upsert run per job, so codes the server dropped for that job remain
            // stored but inactive.
            coreDao.deactivateCostCodesForJob(guid)
            coreDao.upsertCostCodes(costCodes, guid)
            mPreferences.setLastCostCodeRefreshForJob(account, guid, System.currentTimeMillis())
            // The count sums across jobs; two jobs with 10 and 5 codes return "15".
            count += costCodes.size
        }
        return count.toString()
    }

    /**
     * Stores the unit's employees, flags its foremen and, for accounts with the hour module, checks
     * that the user is an active HeavyJob employee of the unit.
     */
    private suspend fun refreshEmployees(): String {
        val businessUnitGuid = currentBusinessUnit()
        val employees = downloadAll { cursor -> mUnifiedApi.getEmployees(businessUnitGuid, cursor) }
        coreDao.upsertEmployees(employees)

        // Foremen come from the long-timeout client in a single unpaged call.
        val foremen = mOperatorApiLongTimeOut.getForemen(businessUnitGuid).bodyOrThrow()
        // Every foreman flag is cleared before the current list is applied, so employees who are
        // no longer foremen lose the flag.
        coreDao.clearForeman()
        // Deleted, inactive or guid-less foremen are dropped before flagging.
        foremen.filter { it.isActive && !it.isDeleted }.mapNotNull { it.guid() }.forEach { coreDao.makeForeman(it) }
        mPreferences.setLastEmployeeRefreshForBusinessUnit(account, businessUnitGuid, System.currentTimeMillis())

        if (mPreferences.hasHourModule()) {
            val employee = myEmployee(businessUnitGuid)
            // The HeavyJob id is compared with jmGuid when present and with masterGuid otherwise,
            // the same choice refreshTimeCards makes.
            val heavyJobEmployee = mHeavyJobApi.getHeavyJobBUEmployees(businessUnitGuid).bodyOrThrow()
                .firstOrNull { it.id() == (employee.jmGuid ?: employee.masterGuid) }
            // An isActive of null counts as inactive, the same as false.
            if (heavyJobEmployee == null || heavyJobEmployee.isActive() != true) {
                mBus.post(SyncEvent.SYNC_HEAVYJOB_FAIL_LOGIN)
                // The message says whether the employee is missing or inactive; the failure event
                // has already been posted.
                throw SyncException(context.getString(
                    if (heavyJobEmployee == null) R.string.invalid_heavyjob_employee_code else R.string.inactive_heavyjob_employee))
            }
        }
        // Returns employee and foreman counts, for example "120 / 8".
        return "${employees.size} / ${foremen.size}"
    }

    private fun refreshEquipment(): String {
        val businessUnitGuid = currentBusinessUnit()
        val equipment = downloadAll { cursor -> mUnifiedApi.getEquipment(businessUnitGuid, cursor) }
        coreDao.upsertEquipment(equipment)

        if (mPreferences.hasE360Access()) {
            val codes = mutableListOf<String>()
            // E360 pages are numbered from 1; the loop stops when next() is null.
            var page: Int? = 1
            while (page != null) {
                val response = mE360Api.getEquipment(page).bodyOrThrow()
                codes += response.data().mapNotNull { it.code() }
                page = response.next()
            }
            // The codes are gathered in full before the old flags are cleared, so a failed page
            // leaves the earlier E360 flags untouched.
            coreDao.clearE360Equipment()
            coreDao.setE360Equipment(codes)
        }
        mPreferences.setLastEquipmentRefresh(account, businessUnitGuid, System.currentTimeMillis())
        return equipment.size.toString()
    }

    /**
     * Reads the current odometer and hour meter of E360 and telematics equipment; only the given
     * equipment when an id is passed.
     */
    private fun refreshEquipmentMeters(equipmentId: Long): String {
        val businessUnitGuid = currentBusinessUnit()
        // A negative id, such as the -1 default, leaves single null, and the branches below fall
        // back to every tracked equipment of the unit.
        val single = if (equipmentId >= 0) coreDao.getEquipment(equipmentId) else null
        // With a single equipment that is not E360, let returns an empty list (not null), so the
        // elvis fallback does not run and no E360 equipment is read.
        val e360Equipment = single?.let { if (it.isE360 == true) listOf(it) else emptyList() }
            ?: coreDao.getE360Equipment(businessUnitGuid)
        val telematicsEquipment = single?.let { if (it.telematicsId != null) listOf(it) else emptyList() }
            ?: coreDao.getTelematicsEquipment(businessUnitGuid)

        // The E360 equipment is read in a single request, and each reading is matched back by
        // equipment code; readings with no match are skipped.
        if (e360Equipment.isNotEmpty() && mPreferences.hasE360Access()) {
            val readings = mE360Api.getMeterReadings(e360Equipment.map { it.code }).bodyOrThrow()
            for (reading in readings) {
                val equipment = e360Equipment.firstOrNull { it.code == reading.equipmentCode() } ?: continue
                coreDao.updateEquipmentReadings(equipment.businessUnitGuid, equipment.masterGuid,
                    reading.odometerValue()?.toDouble(), reading.hourMeterValue()?.toDouble())
            }
        }
        if (mPreferences.hasTelematicsAccess()) {
            val metric = mPreferences.useMetricMeasurementSystem()
            for (equipment in telematicsEquipment) {
                val reading = mTelematicsApi.getEquipment(equipment.telematicsId!!).bodyOrThrow()
                // In metric mode meters are divided by 1000 to give kilometres; otherwise miles
                // are used as given.
                val odometer = if (metric) reading.lastMeterReadingInMeters()?.div(1000.0) else reading.lastMeterReadingInMiles()
                // Seconds become hours; a reading of 7200 s stores 2.0.
                val hourMeter = reading.lastMeterReadingInSeconds()?.div(3600.0)
                coreDao.updateEquipmentReadings(equipment.businessUnitGuid, equipment.masterGuid, odometer, hourMeter)
            }
        }
        // Counts the equipment considered, not the readings received.
        return (e360Equipment.size + telematicsEquipment.size).toString()
    }

    private fun refreshPayClasses(): String {
        val businessUnitGuid = currentBusinessUnit()
        val active = mHeavyJobApi.getHeavyJobPayClasses(businessUnitGuid, true).bodyOrThrow()
        val inactive = mHeavyJobApi.getHeavyJobPayClasses(businessUnitGuid, false).bodyOrThrow()
        // Inactive classes are written first and active ones last, so a class appearing in both
        // answers is last written as active.
        coreDao.upsertPayClasses(inactive, false, businessUnitGuid)
        coreDao.upsertPayClasses(active, true, businessUnitGuid)
        // Only the active count is reported.
        return active.size.toString()
    }

    private fun refreshSkills(): String {
        val businessUnitGuid = currentBusinessUnit()
        val user = AccountUser.create(context)
        // The company guid comes from the AccountUser saved by refreshUserInfo.
        val companyGuid = user.companyGuid ?: throw SyncException(context.getString(R.string.missing_company_guid))
        val employee = myEmployee(businessUnitGuid)
        val skills = mSkillsApi.getEmployeeSkills(companyGuid, employee.code).bodyOrThrow()
        // Skills flagged deleted are removed by their EmployeeSkillID before the upsert.
        skills.EmployeeSkillDTOs()?.filter { it.IsDeleted() == true }?.forEach { skill ->
            skill.EmployeeSkillID()?.let { coreDao.removeSkillByGuid(it) }
        }
        coreDao.upsertSkills(skills, employee.id)
        mPreferences.setLastSkillRefreshForEmployee(account, employee.masterGuid, System.currentTimeMillis())
        // A missing skill list reports "0".
        return (skills.EmployeeSkillDTOs()?.size ?: 0).toString()
    }

    private fun refreshHeavyJobPreferences(): String? {
        val businessUnitGuid = currentBusinessUnit()
        val preferences = mHeavyJobApi.getHeavyJobPreferences(businessUnitGuid).bodyOrThrow()
        // HeavyJob names the day ("Monday"); the preference stores its ISO number, Sunday being 7.
        preferences.startOfPayWeek()?.let { day ->
            mPreferences.setStartOfPayWeek(businessUnitGuid, DayOfWeek.valueOf(day.uppercase(Locale.ROOT)).value)
        }
        // The status result is the raw day name, or null when none is set.
        return preferences.startOfPayWeek()
    }

    //endregion

    //region Time cards

    /**
     * Rebuilds the time cards of the user's HeavyJob hours in the date range (four weeks back when
     * none is given). Cards whose revision did not change are kept as they are; the others, and
     * cards the server no longer has, lose their pay classes and are rebuilt from the answer.
     */
    private suspend fun refreshTimeCards(startDate: String?, endDate: String?): String {
        val businessUnitGuid = currentBusinessUnit()
        val employee = myEmployee(businessUnitGuid)
        val end = endDate?.let { java.time.LocalDate.parse(it) } ?: java.time.LocalDate.now()
        // With no dates given, end is today and start is 28 days earlier; a given end date with no
        // start gives the four weeks before it.
        val start = startDate?.let { java.time.LocalDate.parse(it) } ?: end.minusWeeks(4)
        // Matches the id choice made in refreshEmployees.
        val heavyJobEmployeeGuid = employee.jmGuid ?: employee.masterGuid

        // Progress rows use success false, so lastSuccess is unchanged while the operation runs.
        recordStatus(context.getString(R.string.collecting_employee_time_card_hours), null, false)
        val employeeHours = mutableListOf<EmployeeHours.Result>()
        var cursor: String? = null
        // do-while sends the first request with a null cursor and stops once nextCursor is null.
        do {
            val page = mHeavyJobApi.getEmployeeHours(
                EmployeeHoursFilter(
                    businessUnitGuid = businessUnitGuid,
                    employeeIds = listOf(heavyJobEmployeeGuid),
                    startDate = start.atStartOfDay().atOffset(ZoneOffset.UTC),
                    endDate = end.atStartOfDay().atOffset(ZoneOffset.UTC),
                    cursor = cursor
                )
            ).bodyOrThrow()
            employeeHours += page.results
            cursor = page.metadata.nextCursor
        } while (cursor != null)

        recordStatus(context.getString(R.string.collecting_equipment_time_card_hours), null, false)
        // Equipment rows are selected by the employee they are linked to, not by equipment.
        val equipmentHours = mutableListOf<com.solbetor.myfield.api.models.heavyjob.EquipmentHours.Result>()
        cursor = null
        do {
            val page = mHeavyJobApi.getEquipmentHours(
                EquipmentHoursFilter(
                    businessUnitGuid = businessUnitGuid,
                    linkedEmployeeIds = listOf(heavyJobEmployeeGuid),
                    startDate = start.atStartOfDay().atOffset(ZoneOffset.UTC),
                    endDate = end.atStartOfDay().atOffset(ZoneOffset.UTC),
                    cursor = cursor
                )
            ).bodyOrThrow()
            equipmentHours += page.results
            cursor = page.metadata.nextCursor
        } while (cursor != null)

        recordStatus(context.getString(R.string.collecting_time_cards), null, false)
        // Results are grouped per card. The keys built below from stored cards as
        // "job,foreman,date" must match getTimeCardUniqueness's format; otherwise every stored
        // card would count as gone from the server.
        val freshCards = employeeHours.groupBy { it.getTimeCardUniqueness() }
        val stored = timeCardDao.getTimeCardHoursRelationsForDateRange(businessUnitGuid, start, end)
        val rebuild = mutableSetOf<String>()
        for (relation in stored) {
            val card = relation.timeCard
            val key = listOf(card.jobGuid, card.foremanGuid, card.date).joinToString(",")
            val fresh = freshCards[key]
            // A card is rebuilt when the server no longer has it or reports a higher revision; an
            // equal or lower revision keeps the stored card as it is.
            if (fresh == null || fresh.first().timeCardRevision > card.revision) {
                relation.timeCardPayClassRelations.forEach {
                    // A card the server no longer lists keeps its key in rebuild but has no fresh
                    // results, so it is left without pay classes for deleteEmptyTimeCards at the
                    // end.
                    timeCardDao.deleteTimeCardPayClassById(TimeCardPayClass.DeleteById(it.timeCardPayClass.id))
                }
                rebuild += key
            }
        }
        val storedKeys = stored.map { listOf(it.timeCard.jobGuid, it.timeCard.foremanGuid, it.timeCard.date).joinToString(",") }.toSet()
        // Cards stored for none of the keys are new and are built as well.
        rebuild += freshCards.keys.filter { it !in storedKeys }

        val problems = mutableListOf<String>()
        for ((key, results) in freshCards) {
            if (key !in rebuild) continue
            val first = results.first()
            // Missing jobs or foremen skip the whole card and add a message; the other cards
            // continue.
            if (coreDao.getJobByMasterGuid(first.job.guid) == null) {
                problems += context.getString(R.string.job_x_not_in_db, first.job.code)
                continue
            }
            if (coreDao.getEmployeeByMasterGuidAndBusinessUnit(first.foreman.guid, businessUnitGuid) == null) {
                problems += context.getString(R.string.employee_x_not_in_db, first.foreman.code)
                continue
            }
            // The card header comes from the first result of its group; all results share the job,
            // foreman and date.
            val timeCard = timeCardDao.getExistingOrUpsert(
                TimeCard(
                    businessUnitGuid = businessUnitGuid,
                    jobGuid = first.job.guid,
                    foremanGuid = first.foreman.guid,
                    date = first.date,
                    revision = first.timeCardRevision,
                    shift = first.timeCardShift,
                    needsSignature = mPreferences.signatureWorkflowEnabled
                )
            )
            for (result in results) {
                // Each result adds its pay class to the card, reusing an existing row.
                val payClass = timeCardDao.getExistingOrInsert(
                    TimeCardPayClass(timeCardId = timeCard.id, payClassGuid = result.payClass.guid, notes = result.notes)
                )
                for (detail in result.hoursDetails) {
                    if (coreDao.getCostCodeByGuid(first.job.guid, detail.costCode.guid) == null) {
                        // A missing cost code triggers a refresh of that job's codes, then one
                        // more lookup; if it is still absent, only that detail is skipped.
                        refreshCostCodes(first.job.guid)
                        if (coreDao.getCostCodeByGuid(first.job.guid, detail.costCode.guid) == null) {
                            problems += context.getString(R.string.timecard_costcode_x_not_found, detail.costCode.code)
                            continue
                        }
                    }
                    val costCode = timeCardDao.getExistingOrInsert(
                        TimeCardPayClassCostCode(timeCardPayClassId = payClass.id, costCodeGuid = detail.costCode.guid)
                    )
                    // otherHours is stored as DOUBLE_OVERTIME. Zero and null hours add no row, so
                    // regular 8.0, overtime 0.0 and other null give a single REGULAR row.
                    listOf(
                        HourType.REGULAR to detail.regularHours,
                        HourType.OVERTIME to detail.overtimeHours,
                        HourType.DOUBLE_OVERTIME to detail.otherHours
                    ).forEach { (type, hours) ->
                        if (hours != null && hours != 0.0) {
                            timeCardDao.upsert(
                                TimeCardPayClassCostCodeHour(
                                    timeCardPayClassCostCodeId = costCode.id,
                                    attendanceCodeGuid = detail.hourTag?.guid,
                                    hours = hours,
                                    hourType = type
                                )
                            )
                        }
                    }
                }
            }
        }

        // Equipment hours hang under the pay class of the employee row they are linked to.
        for (result in equipmentHours) {
            // Equipment hours are added only to cards rebuilt in this run.
            if (result.timeCardUniqueness !in rebuild) continue
            val timeCard = timeCardDao.getTimeCardByWorkInfo(businessUnitGuid, result.job.guid, result.foreman.guid, result.date)
                ?: continue
            // The linked employee row is found by row order within the same card's results.
            val linkedRow = freshCards[result.timeCardUniqueness]?.firstOrNull { it.rowOrder == result.linkedEmployeeRowOrder }
            val payClass = linkedRow?.let { timeCardDao.getTimeCardPayClassByWorkInfo(timeCard.id, it.payClass.guid) }
            if (payClass == null) {
                problems += context.getString(R.string.failed_to_retrieve_time_card_pay_class)
                continue
            }
            val equipment = coreDao.getEquipment(businessUnitGuid, result.equipment.equipmentGuid)
            if (equipment == null) {
                problems += context.getString(R.string.failed_to_retrieve_associated_equipment)
                continue
            }
            for (detail in result.hoursDetails) {
                val costCode = timeCardDao.getTimeCardPayClassCostCodeByWorkInfo(payClass.id, detail.costCode.guid)
                if (costCode == null) {
                    problems += context.getString(R.string.failed_to_retrieve_associated_time_card_pay_class_cost_code)
                    continue
                }
                val timeCardEquipment = timeCardDao.getExistingOrInsert(
                    TimeCardPayClassCostCodeEquipment(timeCardPayClassCostCodeId = costCode.id, equipmentId = equipment.id)
                )
                // Equipment hours with no total are skipped, and every stored equipment hour is
                // REGULAR.
                detail.totalHours?.let { hours ->
                    timeCardDao.upsert(
                        TimeCardPayClassCostCodeEquipmentHour(
                            timeCardPayClassCostCodeEquipmentId = timeCardEquipment.id,
                            hours = hours,
                            hourType = HourType.REGULAR
                        )
                    )
                }
            }
        }
        // Runs after both loops, so a card only becomes empty once neither employee nor equipment
        // rows were added to it.
        timeCardDao.deleteEmptyTimeCards()
        mPreferences.setLastTimeCardRefresh(account, businessUnitGuid, System.currentTimeMillis())

        // Unsigned cards are announced once a day per business unit.
        val today = LocalDate()
        if (mPreferences.signatureWorkflowEnabled && timeCardDao.getAllReadyToSignTimeCards().isNotEmpty() &&
            mPreferences.getLastSignatureNotificationSent(account, businessUnitGuid) != today) {
            mBus.post(SyncEvent.SYNC_SIGNATURE_REQUIRED)
            mPreferences.setLastSignatureNotificationSent(account, businessUnitGuid, today)
        }
        if (problems.isNotEmpty()) {
            // Problems are thrown only after everything that could be stored has been stored, so
            // the operation fails without losing the cards that were built. Repeated messages
            // appear once.
            throw SyncException(problems.distinct().joinToString("\n"))
        }
        // Counts the cards the server returned, rebuilt or not.
        return freshCards.size.toString()
    }

    //endregion

    //region Timeline

    private fun uploadTimelinePhotos(): String {
        val events = timelineDao.getEventsWithUnsentPhotos()
        for (event in events) {
            // An event without a photo URI is skipped and stays in the unsent list.
            val photoUri = Uri.parse(event.photoUri ?: continue)
            // The photo goes up scaled down and recompressed; the temporary copy is removed after.
            val file = PhotoUtils.compressAndResizePhotoForUpload(context, photoUri)
                ?: throw SyncException(context.getString(R.string.failed_to_resolve_x, photoUri.toString()))
            val part = MultipartBody.Part.createFormData(
                "file", "${file.nameWithoutExtension}.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file)
            )
            // The finally block deletes the compressed copy whether or not the upload succeeded.
            val media = try {
                mOperatorApi.uploadMedia(part).bodyOrThrow()
            } finally {
                file.delete()
            }
            // The server URL is stored only after a successful upload, so a failure later in the
            // loop leaves the remaining events to be sent next run.
            timelineDao.updatePhotoServerId(event.id!!, media.serverUrl)
        }
        return events.size.toString()
    }

    private fun uploadTimelineEvents(): String {
        val dates = timelineDao.getUnsyncedDates()
        for (date in dates) {
            val events = timelineDao.getTimelineEventsForDay(date)
            // The whole day's events are sent together, not only the ones changed since the last
            // sync.
            mOperatorApi.uploadTimelineEvents(date.toString(), events.map { ApiTimelineEvent.create(it) }).sendOrThrow()
            // The sync time is stamped per day, after that day's upload succeeds.
            timelineDao.updateSyncTimes(date, System.currentTimeMillis())
        }
        return dates.size.toString()
    }

    /**
     * Replaces the stored events of the last week with the server's, except on days that still
     * hold events not sent yet.
     */
    private fun downloadTimelineEvents(): String {
        val today = LocalDate()
        // The range covers eight calendar days: with today the 10th, it runs from the 3rd through
        // the 10th.
        val events = mOperatorApi.getTimelineEvents(today.minusDays(7).toString(), today.toString()).bodyOrThrow()
        val unsynced = timelineDao.getUnsyncedDates().toSet()
        val now = System.currentTimeMillis()
        // Events are grouped by their date field, or by the date part of eventDateTime when date
        // is null.
        val byDate = events.groupBy { it.date?.let { date -> LocalDate.parse(date) } ?: DateTime.parse(it.eventDateTime).toLocalDate() }
        for ((date, dayEvents) in byDate) {
            // Days with unsent events are left alone, so local edits are not overwritten before
            // they are uploaded.
            if (date in unsynced) continue
            // The day is replaced as a whole: stored events are deleted and the server's inserted,
            // with no local photo URI and both timestamps set to now.
            timelineDao.deleteEventsForDate(date)
            for (event in dayEvents) {
                timelineDao.insert(
                    TimelineEvent(
                        id = null,
                        date = date,
                        eventType = event.eventType,
                        eventTime = DateTime.parse(event.eventDateTime).millis,
                        recordedTime = DateTime.parse(event.recordedTime).millis,
                        businessUnitGuid = event.businessUnitGuid,
                        jobGuid = event.jobGuid,
                        foremanGuid = event.foremanGuid,
                        costCodeGuid = event.costCodeGuid,
                        equipmentGuid = event.equipmentGuid,
                        latitude = event.latitude,
                        longitude = event.longitude,
                        accuracy = event.accuracy,
                        photoUri = null,
                        photoServerId = event.photoId,
                        lastEditTimeStamp = now,
                        lastSyncTimeStamp = now
                    )
                )
            }
        }
        mPreferences.setLastClockEventRefresh(account, now)
        // The event is posted only after every day has been written.
        mBus.post(SyncEvent.SYNC_DOWNLOAD_TIMELINE_SUCCEEDED)
        return events.size.toString()
    }

    //endregion

    //region Hours

    /**
     * Sends the ready, unsent hour entries: new ones are added, sent ones updated, and deleted
     * ones removed on the server and then locally.
     */
    private fun uploadHours(): String {
        val entries = hourEntryDao.getAllReadyUnsentHours()
        // Entries are sent per business unit, each with that unit's employee guid.
        for ((businessUnitGuid, buEntries) in entries.groupBy { it.businessUnitGuid }) {
            val employeeGuid = myEmployee(businessUnitGuid).masterGuid
            // Entries never sent and already deleted need no call.
            buEntries.filter { it.serverGuid == null && it.isDeleted }.forEach { hourEntryDao.delete(it) }
            val added = buEntries.filter { it.serverGuid == null && !it.isDeleted }
            // A transaction guid is saved before the request, so the response's added entries can
            // be matched to it and a retry sends the same guid.
            added.filter { it.transactionGuid == null }.forEach {
                it.transactionGuid = UUID.randomUUID().toString()
                hourEntryDao.update(it)
            }
            val updated = buEntries.filter { it.serverGuid != null && !it.isDeleted }
            val deleted = buEntries.filter { it.serverGuid != null && it.isDeleted }
            // A unit whose entries were all never-sent deletions makes no call.
            if (added.isEmpty() && updated.isEmpty() && deleted.isEmpty()) continue

            val response = mOperatorApi.patchLaborHours(
                ApiLaborHoursPatchRequest.create(
                    added.map { ApiHourEntry.create(it, employeeGuid) },
                    updated.map { ApiHourEntry.create(it, employeeGuid) },
                    deleted.mapNotNull { it.serverGuid }
                )
            ).bodyOrThrow()
            val now = System.currentTimeMillis()
            for (entry in added) {
                // An added entry not found in the response gets no server guid, but its sync time
                // is still stamped, so it is not sent again as ready and unsent.
                val serverGuid = response.addedEntries()?.firstOrNull { it.transactionGuid == entry.transactionGuid }?.serverGuid
                if (serverGuid != null) {
                    hourEntryDao.updateServerGuid(entry.id!!, serverGuid, now)
                }
                hourEntryDao.updateHoursSyncStatus(entry.id!!, now)
            }
            updated.forEach { hourEntryDao.updateHoursSyncStatus(it.id!!, now) }
            // Deleted entries are removed locally only after the server accepted the request.
            deleted.forEach { hourEntryDao.delete(it) }
        }
        // Counts every entry read, including deletions that needed no call.
        return entries.size.toString()
    }

    private fun uploadEquipmentHours(): String {
        var count = 0
        for (date in hourEntryDao.getAllReadyUnsentEquipmentHourDates()) {
            val relations = hourEntryDao.getReadyUnsentEquipmentHoursForDate(date)
            val added = mutableListOf<Pair<HourEntryEquipment, ApiEquipmentHourEntry>>()
            val updated = mutableListOf<Pair<HourEntryEquipment, ApiEquipmentHourEntry>>()
            val deleted = mutableListOf<HourEntryEquipment>()
            for (relation in relations) {
                val equipment = relation.hourEntryEquipment
                // Rows whose parent entry is missing are skipped and stay unsent.
                val parent = hourEntryDao.getHourEntry(equipment.hourEntryId) ?: continue
                if (equipment.isDeleted) {
                    // A deletion never sent is dropped locally; one already on the server is sent
                    // as a deletion.
                    if (equipment.serverGuid == null) hourEntryDao.delete(equipment) else deleted += equipment
                    continue
                }
                if (equipment.transactionGuid == null) {
                    equipment.transactionGuid = UUID.randomUUID().toString()
                    hourEntryDao.update(equipment)
                }
                val apiEntry = ApiEquipmentHourEntry.create(
                    equipment, parent, myEmployee(parent.businessUnitGuid).masterGuid, relation.equipmentGuid
                )
                // Rows go in one request per date, split into added and updated by whether they
                // have a server guid.
                if (equipment.serverGuid == null) added += equipment to apiEntry else updated += equipment to apiEntry
            }
            if (added.isEmpty() && updated.isEmpty() && deleted.isEmpty()) continue

            val response = mOperatorApi.patchEquipmentHours(
                ApiEquipmentHoursPatchRequest.create(
                    added.map { it.second }, updated.map { it.second }, deleted.mapNotNull { it.serverGuid }
                )
            ).bodyOrThrow()
            val now = System.currentTimeMillis()
            for ((equipment, apiEntry) in added) {
                // A matched added row gets its server guid and time in one call; an unmatched one
                // only has its sync time stamped.
                val serverGuid = response.addedEntries()?.firstOrNull { it.transactionGuid == apiEntry.transactionGuid }?.serverGuid
                if (serverGuid != null) {
                    hourEntryDao.updateEquipmentServerGuid(equipment.id!!, serverGuid, now)
                } else {
                    hourEntryDao.updateEquipmentHoursSyncStatus(equipment.id!!, now)
                }
            }
            updated.forEach { hourEntryDao.updateEquipmentHoursSyncStatus(it.first.id!!, now) }
            deleted.forEach { hourEntryDao.delete(it) }
            // Counts every relation read for the date, including skipped ones.
            count += relations.size
        }
        return count.toString()
    }

    /**
     * Brings the hours of the last three days (the window the app sends from) in line with the
     * server: known entries are overwritten, new ones inserted, deleted ones removed.
     */
    private fun downloadHours(): String {
        val businessUnitGuid = currentBusinessUnit()
        val today = LocalDate()
        // Covers three days: with today the 10th, start is the 8th.
        val start = today.minusDays(2).toString()
        val laborHours = mOperatorApi.getLaborHours(businessUnitGuid, start, today.toString()).bodyOrThrow()
        val equipmentHours = mOperatorApi.getEquipmentHours(businessUnitGuid, start, today.toString()).bodyOrThrow()
        val now = System.currentTimeMillis()

        for (entry in laborHours) {
            // Entries without a server guid cannot be matched and are ignored.
            val serverGuid = entry.serverGuid ?: continue
            if (entry.isDeleted == true) {
                hourEntryDao.deleteHoursByServerGuid(serverGuid)
                continue
            }
            // The update is keyed by server guid; a count of zero rows means the entry is not
            // stored yet.
            val rows = hourEntryDao.updateHourEntryFromServer(
                serverGuid, entry.jobGuid, entry.foremanGuid, entry.costCodeGuid,
                HcssDuration(entry.hours), entry.notes, false, now
            )
            if (rows == 0) {
                // A new entry is stored as already sent: ready to send and both timestamps set to
                // now.
                hourEntryDao.insert(
                    HourEntry(
                        id = null,
                        transactionGuid = entry.transactionGuid,
                        serverGuid = serverGuid,
                        businessUnitGuid = entry.businessUnitGuid ?: businessUnitGuid,
                        date = LocalDate.parse(entry.date),
                        readyToSend = true,
                        lastEditTimeStamp = now,
                        lastSyncTimeStamp = now,
                        isDeleted = false,
                        hours = HcssDuration(entry.hours),
                        notes = entry.notes,
                        jobGuid = entry.jobGuid,
                        foremanGuid = entry.foremanGuid,
                        costCodeGuid = entry.costCodeGuid
                    )
                )
            }
        }

        for (entry in equipmentHours) {
            val serverGuid = entry.serverGuid ?: continue
            if (entry.isDeleted == true) {
                hourEntryDao.deleteEquipmentHoursByServerGuid(serverGuid)
                continue
            }
            // An equipment entry already stored by server guid is updated and needs nothing more.
            if (hourEntryDao.updateEquipmentFromServer(serverGuid, HcssDuration(entry.hours), false, now) > 0) continue
            // A new equipment row belongs to the labor entry with the same work info.
            val parent = hourEntryDao.getHourEntry(
                entry.businessUnitGuid ?: businessUnitGuid, LocalDate.parse(entry.date),
                entry.foremanGuid ?: continue, entry.jobGuid ?: continue, entry.costCodeGuid ?: continue
            ) ?: continue
            // Equipment unknown in the parent entry's unit is skipped as well.
            val equipment = coreDao.getEquipment(parent.businessUnitGuid, entry.equipmentGuid) ?: continue
            hourEntryDao.insert(
                HourEntryEquipment(
                    id = null,
                    transactionGuid = entry.transactionGuid,
                    serverGuid = serverGuid,
                    hourEntryId = parent.id!!,
                    equipmentId = equipment.id,
                    readyToSend = true,
                    lastEditTimeStamp = now,
                    lastSyncTimeStamp = now,
                    isDeleted = false,
                    hours = HcssDuration(entry.hours)
                )
            )
        }
        // Stamped only after both lists were processed.
        mPreferences.setLastRefreshForHourEntries(account, businessUnitGuid, now)
        mBus.post(SyncEvent.SYNC_DOWNLOAD_HOURS_SUCCEEDED)
        return "${laborHours.size} / ${equipmentHours.size}"
    }

    //endregion

    //region Daily questions, statuses and signatures

    /**
     * Sends each ready daily status: its signature image first (and, with the signature workflow,
     * the signature of each foreman's time cards of that day), then notes, answers and times.
     */
    private suspend fun uploadQuestionsAndSignatures(): String {
        val statuses = questionDao.getAllUnsentStatus()
        for (status in statuses) {
            val statusId = status.id!!
            // blobUrl starts as the stored URL, so a signature uploaded in an earlier run is not
            // sent again.
            var blobUrl = status.signatureBlobUrl
            val signatureUri = status.signatureUri
            if (blobUrl == null && signatureUri != null) {
                // A signature URI that cannot be opened fails the whole operation with a
                // SyncException.
                val bytes = context.contentResolver.openInputStream(Uri.parse(signatureUri))?.use { it.readBytes() }
                    ?: throw SyncException(context.getString(R.string.failed_to_resolve_x, signatureUri))
                // The stored transaction guid is reused when present; otherwise a random one is
                // used for this upload only.
                val upload = mFilesApi.uploadFile(
                    status.signatureTransactionGuid ?: UUID.randomUUID().toString(),
                    RequestBody.create(MediaType.parse("image/png"), bytes)
                ).bodyOrThrow()
                blobUrl = upload.fileUrl
                // The blob URL is saved right away, so if a later step fails, the next run skips
                // the image upload.
                questionDao.updateBlobUrl(statusId, blobUrl)
            }
            val answers = questionDao.getQuestionAnswers(status.date)
            if (blobUrl != null && mPreferences.signatureWorkflowEnabled) {
                // Signing happens before the status upload, so a signing failure leaves the status
                // unsent.
                signTimeCards(status.businessUnitGuid, status.date, blobUrl, answers)
            }
            val workedMillis = hourEntryDao.getAllHourEntriesForBusinessUnit(status.businessUnitGuid, status.date)
                .filter { !it.isDeleted }.sumOf { it.hours?.millis ?: 0L }
            mOperatorApiLongTimeOut.uploadDailyStatus(
                status.copy(signatureBlobUrl = blobUrl).toApiModel(answers, Duration(workedMillis))
            ).sendOrThrow()
            // Marked sent only after the upload succeeds.
            questionDao.updateStatusStatus(statusId, System.currentTimeMillis())
        }
        return statuses.size.toString()
    }

    /**
     * Saves the user's signature on that day's time cards, one legacy signature per foreman, and
     * marks the cards signed. The cards are read whether or not the day screen has marked them
     * signed already.
     */
    private suspend fun signTimeCards(
        businessUnitGuid: String,
        date: LocalDate,
        blobUrl: String,
        answers: List<com.solbetor.myfield.database.entities.DailyQuestion>
    ) {
        val cardDate = date.toJavaLocalDate()
        val cards = timeCardDao.getTimeCardHoursRelationsForDateRange(businessUnitGuid, cardDate, cardDate)
            .map { it.timeCard }
        // With no cards for that day nothing is sent, and nothing is marked signed.
        if (cards.isEmpty()) return
        val businessUnit = coreDao.getActiveBusinessUnit(businessUnitGuid)
            ?: throw SyncException(context.getString(R.string.no_active_bu))
        val employee = myEmployee(businessUnitGuid)
        val questionAnswers = answers.filter { it.isAnswered() }.map {
            Signature.SignatureQuestionAnswer(
                it.guid, it.questionGuid,
                it.binaryAnswer?.let { yes -> if (yes) "Yes" else "No" } ?: it.longAnswer.orEmpty()
            )
        }
        // One signature per foreman, covering that foreman's jobs on the day.
        for ((foremanGuid, foremanCards) in cards.groupBy { it.foremanGuid }) {
            val hours = timeCardDao.getTimeCardPayClassCostCodeHours(businessUnitGuid, foremanGuid, cardDate)
            val jobHour = Signature.JobHour(
                foremanCards.map { Signature.JobHour.JobGuid(it.jobGuid) }.toSet(),
                date.toString(),
                hours.filter { it.attendanceCodeGuid == null }.sumOf { it.hours }.toString(),
                hours.filter { it.attendanceCodeGuid != null }.sumOf { it.hours }.toString()
            )
            val signature = Signature(
                businessUnit.code, employee.masterGuid, foremanGuid, date.toString(), date.toString(),
                blobUrl, questionAnswers, listOf(jobHour)
            )
            // The signature goes out as a JSON string built with Gson.
            mHeavyJobOldApi.uploadSignature(gson.toJson(signature)).sendOrThrow()
        }
        // Cards are marked signed only after every foreman's signature was accepted.
        timeCardDao.markTimeCardsSigned(businessUnitGuid, cardDate)
    }

    /**
     * Stores the daily statuses and answers the server holds for the last two weeks, leaving days
     * with local edits not sent yet alone. A signed status marks that day's time cards signed.
     */
    private suspend fun downloadQuestionsAndSignatures(): String {
        val today = LocalDate()
        // Two days before the last sync date are fetched again, as overlap; with no stored date,
        // the last two weeks are fetched.
        val start = mPreferences.getSignatureSyncDate(account)?.minusDays(2) ?: today.minusWeeks(2)
        val statuses = mOperatorApi.getDailyStatuses(start.toString(), today.toString()).bodyOrThrow()
        val now = System.currentTimeMillis()
        for (apiStatus in statuses) {
            val date = LocalDate.parse(apiStatus.date)
            val existing = questionDao.getDailyStatus(apiStatus.businessUnitGuid, date)
            // A status counts as locally changed when it was edited after its last sync and holds
            // something to send; a missing sync time counts as 0.
            val localChanges = existing != null && existing.lastEditTimeStamp > (existing.lastSyncTimeStamp ?: 0L) &&
                (existing.readyToSend || existing.note != null || existing.startTime != null || existing.signatureUri != null)
            if (localChanges) continue
            // Statuses the device lacks are created before being filled from the server.
            val status = existing ?: questionDao.getOrCreateDailyStatus(apiStatus.businessUnitGuid, date)
            questionDao.updateStatusFromApi(
                status.id!!,
                apiStatus.notes,
                apiStatus.workStartTime?.let { date.toDateTime(LocalTime.parse(it)).millis },
                apiStatus.signatureBlobUrl,
                now,
                apiStatus.lunchStartTime?.let { Instant.parse(it) },
                apiStatus.lunchDuration?.let { parseDuration(it) }
            )
            // Answers to questions not active locally for that unit are dropped.
            val questionGuids = questionDao.getActiveQuestions(apiStatus.businessUnitGuid).map { it.guid }.toSet()
            for (answer in apiStatus.answers.filter { it.questionGuid in questionGuids }) {
                // The row is created if missing, then read back for its id; a failed read skips
                // that answer.
                questionDao.getOrCreateDailyQuestion(answer.questionGuid, date)
                val question = questionDao.getDailyQuestion(answer.questionGuid, date) ?: continue
                questionDao.updateQuestionFromApi(question.id!!, answer.freeFormAnswer.orEmpty(), answer.yesNoAnswer)
            }
            // A signed status marks the day's cards signed even if they were signed on another
            // device.
            if (apiStatus.signatureBlobUrl != null) {
                timeCardDao.markTimeCardsSigned(apiStatus.businessUnitGuid, date.toJavaLocalDate())
            }
        }
        mPreferences.setLastRefreshForQuestionsAndSignatures(account, now)
        // The next run starts two days before today.
        mPreferences.setSignatureSyncDate(account, today)
        return statuses.size.toString()
    }

    //endregion

    //region Meters

    /**
     * Sends the ready meter readings to E360 and/or telematics, whichever tracks the equipment.
     */
    private fun uploadEquipmentMeters(): String {
        val readings = hourEntryDao.getAllUnsentMeterReadings()
        for (reading in readings) {
            // Readings whose equipment is gone are skipped and stay unsent.
            val equipment = coreDao.getEquipment(reading.equipmentId) ?: continue
            // Equipment can be both E360 and telematics, in which case the reading goes to both.
            if (equipment.isE360 == true) {
                reading.toE360MeterAdjustment(myEmployee(equipment.businessUnitGuid), equipment).forEach {
                    mE360Api.postMeterAdjustment(it).sendOrThrow()
                }
            }
            if (equipment.telematicsId != null) {
                mTelematicsApi.postMeterAdjustment(
                    reading.toTelematicsMeterAdjustment(equipment, mPreferences.useMetricMeasurementSystem())
                ).sendOrThrow()
            }
            // The local meters take the sent reading once the uploads have succeeded.
            coreDao.updateEquipmentReadings(equipment.businessUnitGuid, equipment.masterGuid,
                reading.odometerReading, reading.hourMeterReading)
            hourEntryDao.updateMeterReadingStatus(reading.id!!, System.currentTimeMillis())
        }
        return readings.size.toString()
    }

    //endregion

    //region Helpers

    /**
     * The signed-in user's employee row in the business unit, found by the employee code the
     * identity server gave.
     */
    private fun myEmployee(businessUnitGuid: String): Employee {
        // The employee code comes from the AccountUser saved by refreshUserInfo.
        val employeeCode = AccountUser.create(context).employeeCode
            ?: throw SyncException(context.getString(R.string.missing_employee_code))
        // The lookup is per business unit, so the same code can match a different row in another
        // unit.
        return coreDao.getEmployeeByCodeAndBusinessUnit(employeeCode, businessUnitGuid)
            ?: throw SyncException(context.getString(R.string.employee_x_not_in_db, employeeCode))
    }

    /**
     * Follows nextCursor until the last page; a null cursor asks for the first page.
     */
    private fun <T : Parcelable> downloadAll(page: (String?) -> Call<PaginatedDownloadWrapper<T>>): List<T> {
        val results = mutableListOf<T>()
        var cursor: String? = null
        do {
            // Any failed page throws, and the pages collected so far are discarded.
            val body = page(cursor).bodyOrThrow()
            results += body.results
            cursor = body.metaData.nextCursor
        } while (cursor != null)
        return results
    }

    /**
     * Runs the call synchronously, on the caller's thread.
     */
    private fun <T> Call<T>.bodyOrThrow(): T = execute().bodyOrThrow()

    private fun <T> Response<T>.bodyOrThrow(): T {
        if (!isSuccessful) {
            // The message includes the request URL and status code, for example ".../jobs: 500".
            throw SyncException(context.getString(R.string.failed_to_resolve_x, "${raw().request().url()}: ${code()}"))
        }
        // A successful response with a null body is also an error.
        return body() ?: throw SyncException(context.getString(R.string.missing_response_body))
    }

    private fun <T> Call<T>.sendOrThrow() = execute().sendOrThrow()

    /**
     * Only checks the status; any body is ignored.
     */
    private fun <T> Response<T>.sendOrThrow() {
        if (!isSuccessful) {
            throw SyncException(context.getString(R.string.failed_to_resolve_x, "${raw().request().url()}: ${code()}"))
        }
    }

    /**
     * Reads the "HH:mm:ss.SSS" form ApiDbConverters writes durations in.
     */
    private fun parseDuration(value: String): Duration {
        val parts = value.split(":")
        // Missing or unparsable parts count as 0. "01:30:15.500" gives 3,600,000 + 1,800,000 +
        // 15,500 = 5,415,500 ms.
        val millis = (parts.getOrNull(0)?.toLongOrNull() ?: 0L) * 3_600_000L +
            (parts.getOrNull(1)?.toLongOrNull() ?: 0L) * 60_000L +
            ((parts.getOrNull(2)?.toDoubleOrNull() ?: 0.0) * 1000).toLong()
        return Duration(millis)
    }

    /**
     * Carries a message meant to be shown, since run stores it as the failed result.
     */
    class SyncException(message: String, cause: Throwable? = null) : Exception(message, cause)

    /**
     * What a stack run did: success is true only when every operation of this stack succeeded; the
     * lists also hold the operations of the stages passed in.
     */
    class SyncResults(
        val success: Boolean,
        val completedOperations: List<SyncOperation>,
        val failedOperations: List<SyncOperation>
    )

    //endregion

    companion object {
        /**
         * Downloads that would overwrite rows whose upload failed are not run.
         */
        private val prerequisites = mapOf(
            DOWNLOAD_TIMELINE_EVENTS to listOf(UPLOAD_TIMELINE_EVENTS),
            DOWNLOAD_HOURS to listOf(UPLOAD_HOURS, UPLOAD_EQUIPMENT_HOURS),
            DOWNLOAD_QUESTIONS_AND_SIGNATURES to listOf(UPLOAD_QUESTIONS_AND_SIGNATURES)
        )

        /**
         * Runs the operations in the order they were pushed (the first pushed runs first). Each
         * one runs even when an earlier one failed, unless one of its prerequisites failed here or
         * in the stages passed in as completed/failed.
         */
        suspend fun runSyncOperationStack(
            context: Context,
            account: Account,
            data: Data,
            stack: Stack<SyncOperation>,
            completed: List<SyncOperation> = emptyList(),
            failed: List<SyncOperation> = emptyList()
        ): SyncResults {
            // Copies of the earlier stages' lists, extended as this stack runs.
            val completedOperations = completed.toMutableList()
            val failedOperations = failed.toMutableList()
            var success = true
            // Stack extends Vector, so toList yields elements from the bottom up, which is push
            // order; an upload must be pushed before its download for its failure to count.
            for (operation in stack.toList()) {
                // Called before the prerequisite check, because recordStatus for a skipped step
                // already needs the injected DAO and context.
                operation.setContext(context, account)
                // Looks in the failures passed in as well as those of this run, so an upload
                // failed in an earlier stage still blocks its download.
                val failedPrerequisite = prerequisites[operation]?.firstOrNull { it in failedOperations }
                val succeeded = if (failedPrerequisite != null) {
                    // A skipped download records a failed status naming the blocking operation,
                    // and it is not run.
                    operation.recordStatus(context.getString(R.string.failed),
                        context.getString(R.string.failed_to_resolve_x, failedPrerequisite.name), false)
                    false
                } else {
                    operation.run(data)
                }
                if (succeeded) {
                    completedOperations += operation
                } else {
                    failedOperations += operation
                    // Failed prerequisites and failed runs both make the overall result false.
                    success = false
                }
            }
            // The stack is emptied once every operation has run.
            stack.clear()
            return SyncResults(success, completedOperations, failedOperations)
        }
    }
}
