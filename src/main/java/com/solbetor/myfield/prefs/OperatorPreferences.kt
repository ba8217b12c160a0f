/*
 * Stores per-account settings and sync bookkeeping in one SharedPreferences file. Every key built
 * here joins the Android account's name, sometimes a business-unit, job or employee GUID, and a
 * suffix from the companion object. Access data from the API arrives in bulk through setAppAccess.
 * Most readers and setters look up the current account through AccountUtils on each call and fall
 * back to false, null or a fixed default when there is none. Writers use apply(), so values show
 * in memory at once and are saved asynchronously. Changes the UI reacts to are posted as
 * SettingsChangedEvent values on the EventBus, and business-unit and date changes are also logged
 * to analytics.
 */
package com.solbetor.myfield.prefs

import android.accounts.Account
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.api.models.ApiAccessContainer
import com.solbetor.myfield.sync.AccountUtils
import org.greenrobot.eventbus.EventBus
import org.joda.time.LocalDate
import java.util.Locale

/**
 * Per-account settings kept in [SharedPreferences]; every key is prefixed with the account name.
 */
class OperatorPreferences(private val mPrefs: SharedPreferences,
                          private val mContext: Context,
                          private val mBus: EventBus,
                          private val mAnalytics: OperatorAnalytics
) {

    /**
     * Wrapper over the cost-code work preference. It gets the same key suffix that setAppAccess
     * uses to write the cost-code preference name, and it shares this class's preferences and
     * context.
     */
    val costCodeWorkInfoPreference = OperatorWorkInfoPreference(COST_CODE_WORK_INFO_PREFERENCE, mPrefs, mContext)

    /**
     * Wrapper built on the job work-info suffix, which setAppAccess fills with the preference name
     * or "ENABLED".
     */
    val jobWorkInfoPreference = OperatorWorkInfoPreference(JOB_WORK_INFO_PREFERENCE, mPrefs, mContext)

    /**
     * Wrapper built on the equipment work-info suffix, which setAppAccess fills with the
     * preference name or "ENABLED".
     */
    val equipmentWorkInfoPreference = OperatorWorkInfoPreference(EQUIPMENT_WORK_INFO_PREFERENCE, mPrefs, mContext)

    /**
     * Key suffixes. Most start with a hyphen and are appended straight to the account name, or to
     * a GUID for per-unit, per-job or per-employee values. Changing any value leaves data already
     * stored under the old key unreachable.
     */
    companion object {

        const val JOB_WORK_INFO_PREFERENCE = "-job-work-info-preference"

        const val LAST_SKILL_REFRESH = "-last-skill-refresh"
        const val LAST_JOB_REFRESH = "-last-job-refresh"
        const val LAST_COST_CODE_REFRESH = "-last-cost-code-refresh"
        const val LAST_EMPLOYEE_REFRESH = "-last-employee-refresh"
        const val LAST_SIGNATURE_NOTIFICATION_SENT = "-last-signature-notification-sent"

        const val COST_CODE_WORK_INFO_PREFERENCE = "-cost-code-work-info-preference"

        const val EQUIPMENT_WORK_INFO_PREFERENCE = "-equipment-work-info-preference"

        const val SIGNATURE_WORKFLOW_ENABLED = "-signature-workflow-enabled"
        const val LAST_QUESTION_AND_SIGNATURE_REFRESH = "-last-question-and-signature-refresh"
        const val SIGNATURE_SYNC_DATE = "-signature-sync-date"

        const val REQUIRE_FOREMAN = "-require-foreman"
        const val CURRENT_BUSINESS_UNIT = "-current-business-unit"
        const val REQUIRE_CLOCK_IN = "-require-clock-in"
        const val REQUIRE_CLOCK_IN_WORK_INFO = "-require-clock-in-work-info"
        const val REQUIRE_CLOCK_IN_LOCATION_SERVICES = "-require-clock-in-location-services"
        const val HIDE_CLOCK_IN_EDIT_HOURS = "-hide-clock-in-edit-hours"
        const val ENABLE_PAID_BREAKS_QUESTION = "-enable-paid-breaks-question"
        const val HOUR_MODULE = "-hour-module"
        const val EQUIPMENT_MODULE = "-equipment-module"
        const val INSPECTIONS_MODULE = "-inspections-module"
        const val MAINTENANCE_MODULE = "-maintenance-module"
        const val OBSERVATIONS_MODULE = "-observations-module"
        const val SKILLS_MODULE = "-skills-module"
        const val EMPLOYEE_CODE = "-employee-code"
        const val E360_ACCESS = "-e360-access"
        const val TELEMATICS_ACCESS = "-telematics-access"
        const val FORMS_ACCESS = "-forms-access"

        const val PHOTO_CLOCK_IN = "-photo-clock-in"
        const val PHOTO_CLOCK_OUT = "-photo-clock-out"
        const val PHOTO_START_BREAK = "-photo-start-break"
        const val PHOTO_END_BREAK = "-photo-end-break"
        const val PHOTO_START_DAY = "-photo-start-day"
        const val PHOTO_END_DAY = "-photo-end-day"

        const val CURRENT_DATE = "-current-date"
        const val RESOURCE_LIST_DISPLAY_SETTING = "-resource-list-display-setting"

        const val INITIAL_SYNC_COMPLETE = "-initial-sync-complete"
        const val LAST_EQUIPMENT_REFRESH = "-last-equipment-refresh"

        const val EXPIRED_SKILL_TOGGLE_BOOL = "-expired-skill-toggle"

        const val LAST_CLOCK_EVENT_REFRESH = "-last-clock-event-refresh"
        const val LAST_HOUR_ENTRY_REFRESH = "-last-hour-entry-refresh"
        const val LAST_TIME_CARD_REFRESH = "-last-time-card-refresh"
        const val TIME_CARD_SYNC_START_DATE = "-time-card-sync-start-date"

        const val BREAK_DIALOG_DISMISSED = "-break-dialog-dismissed"
        const val CLOCK_OUT_DIALOG_DISMISSED = "-clock-out-dialog-dismissed"

        const val RELEASE_NOTES_LAST_DISPLAYED = "-release-notes-last-displayed"

        const val HEAVYJOB_START_OF_PAY_WEEK = "-heavyjob-start-of-pay-week"

        const val CLOCK_IN_JOB_SELECTION = "-clock-in-job-selection"
        const val CLOCK_IN_FOREMAN_SELECTION = "-clock-in-foreman-selection"
        const val CLOCK_IN_COST_CODE_SELECTION = "-clock-in-cost-code-selection"
        const val CLOCK_IN_EQUIPMENT_SELECTION = "-clock-in-equipment-selection"

        // Unlike the other suffixes this one has no leading hyphen, so the account name runs
        // directly into it.
        const val BACKUP_LAST_BACKUP_DATE = "backup-last-backup-date"
        const val BACKUP_LAST_RESTORE_CODE = "-backup-last-restore-code"
    }

    /**
     * Read for the current account; false when there is no account or nothing is stored.
     * setAppAccess also writes this key, so a value set here is replaced the next time access data
     * is applied.
     */
    var signatureWorkflowEnabled: Boolean get() {
        val currentAccount = AccountUtils.currentAccount(mContext)
        return currentAccount?.let { mPrefs.getBoolean(it.name + SIGNATURE_WORKFLOW_ENABLED, false) } ?: false
    }
    set(signatureWorkflowEnabled) {
        // Setting with no current account does nothing.
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return

        mPrefs.edit().putBoolean(currentAccount.name + SIGNATURE_WORKFLOW_ENABLED, signatureWorkflowEnabled).apply()
    }


    /**
     * Null when there is no current account or no unit has been stored for it.
     */
    val currentBusinessUnitId: String? get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null

        return getCurrentBusinessUnitId(currentAccount)
    }

    fun getCurrentBusinessUnitId(account: Account): String? {
        return mPrefs.getString(account.name + CURRENT_BUSINESS_UNIT, null)
    }

    /**
     * Does nothing without a current account. Otherwise it behaves like the two-argument form,
     * including clearing the clock-in selections.
     */
    fun setCurrentBusinessUnitId(businessUnitGuid: String) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        setCurrentBusinessUnitId(currentAccount, businessUnitGuid)
    }

    /**
     * Besides storing the GUID, this posts BUSINESS_UNIT, logs the change, and then clears the
     * clock-in job, foreman, cost code and equipment selections. clearClockInWorkInfo looks up the
     * current account itself. So when account is not the current one, the current account's
     * selections are the ones cleared.
     */
    fun setCurrentBusinessUnitId(account: Account, businessUnitGuid: String) {
        mPrefs.edit()
                .putString(account.name + CURRENT_BUSINESS_UNIT, businessUnitGuid)
                .apply()

        mBus.post(SettingsChangedEvent.BUSINESS_UNIT)
        mAnalytics.logSettingChangedEvent("business_unit")

        clearClockInWorkInfo()
    }

    /**
     * The date the app is working on. Only a date other than today is stored. Otherwise the getter
     * returns a fresh LocalDate() on each call, so the default follows the real day across
     * midnight.
     */
    var currentDate: LocalDate get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return LocalDate()

        // No stored date means the current day
        val currentDateString = mPrefs.getString(currentAccount.name + CURRENT_DATE, null) ?: return LocalDate()
        // Parses the yyyy-MM-dd text that LocalDate.toString() wrote in the setter.
        return LocalDate.parse(currentDateString)
    }
    set(date) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return

        // Choosing today stores null, which SharedPreferences treats as removing the key. Example:
        // set on the 5th to the 5th, a read on the 6th gives the 6th. Set to the 4th instead, it
        // stays the 4th until changed.
        if (date == LocalDate()) {
            mPrefs.edit().putString(currentAccount.name + CURRENT_DATE, null).apply()
        } else {
            mPrefs.edit().putString(currentAccount.name + CURRENT_DATE, date.toString()).apply()
        }

        // The event and analytics log fire even when the stored value is unchanged.
        mBus.post(SettingsChangedEvent.DATE)
        mAnalytics.logSettingChangedEvent("date")
    }

    /**
     * Depends only on the device's default locale, not on the account. Any country other than US,
     * including an empty country, gives metric.
     */
    fun useMetricMeasurementSystem(): Boolean {
        return Locale.getDefault().country != "US"
    }


    /**
     * Applies API access data for the given account in one batched edit. When an options block is
     * missing, the three work-info preference names fall back to "ENABLED" and the booleans to
     * false. Each isEnabled == true check treats null as false. The hour module counts as on when
     * either clock-in or hour entry is enabled.
     */
    fun setAppAccess(account: Account, accessContainer: ApiAccessContainer) {
        mPrefs.edit()
                .putString(account.name + JOB_WORK_INFO_PREFERENCE, accessContainer.hourEntry.options?.jobWorkPreference?.name ?: "ENABLED")
                .putBoolean(account.name + REQUIRE_FOREMAN, accessContainer.hourEntry.options?.isForemanRequired ?: false)
                .putString(account.name + COST_CODE_WORK_INFO_PREFERENCE, accessContainer.hourEntry.options?.costCodeWorkPreference?.name ?: "ENABLED")
                .putBoolean(account.name + REQUIRE_CLOCK_IN, accessContainer.clockIn.isEnabled == true)
                .putBoolean(account.name + HOUR_MODULE, accessContainer.clockIn.isEnabled == true || accessContainer.hourEntry.isEnabled == true)
                .putBoolean(account.name + INSPECTIONS_MODULE, accessContainer.safetyInspections.isEnabled == true)
                .putBoolean(account.name + MAINTENANCE_MODULE, accessContainer.maintenanceRequest.isEnabled == true)
                .putBoolean(account.name + OBSERVATIONS_MODULE, accessContainer.safetyObservations.isEnabled == true)
                .putBoolean(account.name + REQUIRE_CLOCK_IN_WORK_INFO, accessContainer.clockIn.options?.isClockInWorkInfoRequired ?: false)
                .putBoolean(account.name + REQUIRE_CLOCK_IN_LOCATION_SERVICES, accessContainer.clockIn.options?.isLocationRequired ?: false)
                .putBoolean(account.name + HIDE_CLOCK_IN_EDIT_HOURS, accessContainer.clockIn.options?.hideClockInEditHours ?: false)
                .putBoolean(account.name + ENABLE_PAID_BREAKS_QUESTION, accessContainer.hourEntry.options?.enablePaidBreaksQuestion ?: false)
                .putBoolean(account.name + SKILLS_MODULE, accessContainer.skills.isEnabled == true)
                .putString(account.name + EQUIPMENT_WORK_INFO_PREFERENCE, accessContainer.hourEntry.options?.equipmentWorkPreference?.name ?: "ENABLED")
                .putBoolean(account.name + SIGNATURE_WORKFLOW_ENABLED, accessContainer.hourEntry.options?.isSignatureWorkflowEnabled ?: false)
                .putBoolean(account.name + E360_ACCESS, accessContainer.e360.isEnabled == true)
                .putBoolean(account.name + TELEMATICS_ACCESS, accessContainer.telematics.isEnabled == true)
                .putBoolean(account.name + FORMS_ACCESS, accessContainer.forms.isEnabled == true)
                .apply()

        // Photo flags are written in a second edit, and only when the list is present. When it is
        // null, this account's earlier photo flags stay as they were.
        accessContainer.clockIn.options?.photoRequirements?.let { setPhotoSettings(account, it) }

        // Posted after both edits are applied, so listeners that read the flags see the new values
        // in memory.
        mBus.post(SettingsChangedEvent.APP_ACCESS)
    }

    /**
     * Stored for an explicit account, but getEmployeeCode reads only the current account's value.
     */
    fun setEmployeeCode(account: Account, employeeCode: String) {
        mPrefs.edit().putString(account.name + EMPLOYEE_CODE, employeeCode).apply()
    }

    fun getEmployeeCode(): String? {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null
        return mPrefs.getString(currentAccount.name + EMPLOYEE_CODE, null)
    }

    /**
     * This and the readers below share one pattern. Each returns the current account's flag, and
     * false when there is no account or the flag was never written.
     */
    fun requireForeman(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + REQUIRE_FOREMAN, false)
    }

    fun requireClockIn(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + REQUIRE_CLOCK_IN, false)
    }

    fun hasHourModule(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + HOUR_MODULE, false)
    }

    fun hasEquipmentModule(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + EQUIPMENT_MODULE, false)
    }

    fun hasInspectionsModule(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + INSPECTIONS_MODULE, false)
    }

    fun hasMaintenanceModule(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + MAINTENANCE_MODULE, false)
    }

    fun hasObservationsModule(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + OBSERVATIONS_MODULE, false)
    }

    fun requireClockInWorkInfo(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + REQUIRE_CLOCK_IN_WORK_INFO, false)
    }

    fun requireLocationServices(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + REQUIRE_CLOCK_IN_LOCATION_SERVICES, false)
    }

    fun hideClockInEditHours(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + HIDE_CLOCK_IN_EDIT_HOURS, false)
    }

    fun enablePaidBreaksQuestion(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + ENABLE_PAID_BREAKS_QUESTION, false)
    }

    fun hasSkillsModule(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + SKILLS_MODULE, false)
    }

    fun hasE360Access(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + E360_ACCESS, false)
    }

    fun hasTelematicsAccess(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + TELEMATICS_ACCESS, false)
    }

    fun hasFormsAccess(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + FORMS_ACCESS, false)
    }

    /**
     * Turns the list into six independent flags by membership. Duplicates in the list change
     * nothing, and any requirement missing from the list is stored as false.
     */
    private fun setPhotoSettings(account: Account, photoSettings: List<PhotoRequirement>) {
        mPrefs.edit()
                .putBoolean(account.name + PHOTO_CLOCK_IN, photoSettings.contains(PhotoRequirement.CLOCK_IN))
                .putBoolean(account.name + PHOTO_CLOCK_OUT, photoSettings.contains(PhotoRequirement.CLOCK_OUT))
                .putBoolean(account.name + PHOTO_START_BREAK, photoSettings.contains(PhotoRequirement.START_BREAK))
                .putBoolean(account.name + PHOTO_END_BREAK, photoSettings.contains(PhotoRequirement.END_BREAK))
                .putBoolean(account.name + PHOTO_START_DAY, photoSettings.contains(PhotoRequirement.START_OF_DAY))
                .putBoolean(account.name + PHOTO_END_DAY, photoSettings.contains(PhotoRequirement.END_OF_DAY))
                .apply()
    }

    /**
     * The when is exhaustive over PhotoRequirement, so a new requirement value will not compile
     * until it gets a key here. setPhotoSettings also needs a matching put for that flag to ever
     * read true.
     */
    fun isPhotoRequired(photoRequirement: PhotoRequirement): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        val key = when (photoRequirement) {
            PhotoRequirement.CLOCK_IN -> PHOTO_CLOCK_IN
            PhotoRequirement.CLOCK_OUT -> PHOTO_CLOCK_OUT
            PhotoRequirement.START_BREAK -> PHOTO_START_BREAK
            PhotoRequirement.END_BREAK -> PHOTO_END_BREAK
            PhotoRequirement.START_OF_DAY -> PHOTO_START_DAY
            PhotoRequirement.END_OF_DAY -> PHOTO_END_DAY
        }

        return mPrefs.getBoolean(currentAccount.name + key, false)
    }

    /**
     * Local state
     */

    fun initialSyncComplete(account: Account): Boolean {
        // Keyed by the given account, not the current one. It is false until
        // setInitialSyncComplete runs, and nothing in this class sets it back.
        return mPrefs.getBoolean(account.name + INITIAL_SYNC_COMPLETE, false)
    }

    fun setInitialSyncComplete(account: Account) {
        mPrefs.edit().putBoolean(account.name + INITIAL_SYNC_COMPLETE, true).apply()
    }

    /**
     * The key joins account name, business-unit GUID and suffix with no separator. For example,
     * account ops and unit B1 give "opsB1-last-equipment-refresh". Returns 0 when never stored.
     */
    fun getLastEquipmentRefresh(account: Account, buGuid: String): Long {
        return mPrefs.getLong(account.name + buGuid + LAST_EQUIPMENT_REFRESH, 0L)
    }

    fun setLastEquipmentRefresh(account: Account, buGuid: String, timeStamp: Long) {
        mPrefs.edit().putLong(account.name + buGuid + LAST_EQUIPMENT_REFRESH, timeStamp).apply()
    }

    /**
     * Removes the matching keys for every account and unit at once, because it matches the suffix
     * anywhere in the key rather than one account's prefix. The key list is collected by filter
     * before the edit block, which is applied when the block ends.
     */
    fun resetLastEquipmentRefresh() {
        val equipmentRefreshKeys = mPrefs.all.keys
                .filter { key -> key.contains(LAST_EQUIPMENT_REFRESH) }

        mPrefs.edit {
            equipmentRefreshKeys.forEach { key -> remove(key) }
        }
    }

    /**
     * Returns 0 when there is no current account, the same as when nothing was stored.
     */
    fun getLastCostCodeRefreshForJob(jobGuid: String): Long {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return 0L
        return getLastCostCodeRefreshForJob(currentAccount, jobGuid)
    }

    fun getLastCostCodeRefreshForJob(account: Account, jobGuid: String): Long {
        // This family puts a hyphen between account and GUID. For example, ops and job J7 give
        // "ops-J7-last-cost-code-refresh", unlike the equipment, hour-entry and time-card keys.
        return mPrefs.getLong("${account.name}-$jobGuid$LAST_COST_CODE_REFRESH", 0L)
    }

    fun setLastCostCodeRefreshForJob(account: Account, jobGuid: String, timeStamp: Long) {
        mPrefs.edit().putLong("${account.name}-$jobGuid$LAST_COST_CODE_REFRESH", timeStamp).apply()
    }

    fun getLastJobRefreshForBusinessUnit(account: Account, buGuid: String): Long {
        return mPrefs.getLong("${account.name}-$buGuid$LAST_JOB_REFRESH", 0L)
    }

    fun setLastJobRefreshForBusinessUnit(account: Account, buGuid: String, timeStamp: Long) {
        mPrefs.edit().putLong("${account.name}-$buGuid$LAST_JOB_REFRESH", timeStamp).apply()
    }

    fun getLastSkillRefreshForEmployee(account: Account, employeeGuid: String): Long {
        return mPrefs.getLong("${account.name}-$employeeGuid$LAST_SKILL_REFRESH", 0L)
    }

    fun setLastSkillRefreshForEmployee(account: Account, employeeGuid: String, timeStamp: Long) {
        mPrefs.edit().putLong("${account.name}-$employeeGuid$LAST_SKILL_REFRESH", timeStamp).apply()
    }

    /**
     * The key gets an extra hyphen before a suffix that already starts with one, so account ops
     * gives "ops--expired-skill-toggle".
     */
    var showExpiredSkills: Boolean get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false

        return mPrefs.getBoolean(currentAccount.name + "-" + EXPIRED_SKILL_TOGGLE_BOOL, false)
    }
    set(showExpiredSkills) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return

        mPrefs.edit().putBoolean(currentAccount.name + "-" + EXPIRED_SKILL_TOGGLE_BOOL, showExpiredSkills).apply()
    }


    /**
     * Null when nothing is stored; the stored text is LocalDate.toString() output.
     */
    fun getLastSignatureNotificationSent(account: Account, buGuid: String): LocalDate? {
        return mPrefs.getString("${account.name}-$buGuid$LAST_SIGNATURE_NOTIFICATION_SENT", null)?.let { LocalDate.parse(it) }
    }

    /**
     * A null date stores null, which removes the key, so the getter returns null again.
     */
    fun setLastSignatureNotificationSent(account: Account, buGuid: String, date: LocalDate?) {
        mPrefs.edit()
                .putString("${account.name}-$buGuid$LAST_SIGNATURE_NOTIFICATION_SENT", date?.toString())
                .apply()
    }

    fun getLastEmployeeRefreshForBusinessUnit(account: Account, buGuid: String): Long {
        return mPrefs.getLong("${account.name}-$buGuid$LAST_EMPLOYEE_REFRESH", 0L)
    }

    fun setLastEmployeeRefreshForBusinessUnit(account: Account, buGuid: String, timeStamp: Long) {
        mPrefs.edit().putLong("${account.name}-$buGuid$LAST_EMPLOYEE_REFRESH", timeStamp).apply()
    }

    /**
     * Stored per account only, not per unit; 0 when never stored.
     */
    fun getLastClockEventRefresh(account: Account): Long {
        return mPrefs.getLong(account.name + LAST_CLOCK_EVENT_REFRESH, 0)
    }

    fun setLastClockEventRefresh(account: Account, timeStamp: Long) {
        mPrefs.edit().putLong(account.name + LAST_CLOCK_EVENT_REFRESH, timeStamp).apply()
    }

    fun getLastRefreshForHourEntries(account: Account, buGuid: String): Long {
        return mPrefs.getLong(buildLastRefreshForHourEntriesKey(account, buGuid), 0)
    }

    fun setLastRefreshForHourEntries(account: Account, buGuid: String, timeStamp: Long) {
        mPrefs.edit().putLong(buildLastRefreshForHourEntriesKey(account, buGuid), timeStamp).apply()
    }

    /**
     * Shared by the getter and setter so both build the same unseparated key: account, unit GUID,
     * suffix.
     */
    private fun buildLastRefreshForHourEntriesKey(account: Account, buGuid: String): String {
        return account.name + buGuid + LAST_HOUR_ENTRY_REFRESH
    }

    fun getLastRefreshForQuestionsAndSignatures(account: Account): Long {
        return mPrefs.getLong(account.name + LAST_QUESTION_AND_SIGNATURE_REFRESH, 0)
    }

    fun setLastRefreshForQuestionsAndSignatures(account: Account, timeStamp: Long) {
        mPrefs.edit().putLong(account.name + LAST_QUESTION_AND_SIGNATURE_REFRESH, timeStamp).apply()
    }

    /**
     * Null until setSignatureSyncDate runs for this account. The setter only takes a non-null
     * date, so this class never clears it.
     */
    fun getSignatureSyncDate(account: Account): LocalDate? {
        return mPrefs.getString(account.name + SIGNATURE_SYNC_DATE, null)?.let { LocalDate.parse(it) }
    }

    fun setSignatureSyncDate(account: Account, date: LocalDate) {
        mPrefs.edit().putString(account.name + SIGNATURE_SYNC_DATE, date.toString()).apply()
    }

    fun getLastTimeCardRefresh(account: Account, buGuid: String): Long {
        return mPrefs.getLong(account.name + buGuid + LAST_TIME_CARD_REFRESH, 0L)
    }

    fun setLastTimeCardRefresh(account: Account, buGuid: String, timeStamp: Long) {
        mPrefs.edit().putLong(account.name + buGuid + LAST_TIME_CARD_REFRESH, timeStamp).apply()
    }

    /**
     * Like resetLastEquipmentRefresh, this clears the stored time-card refresh stamps of every
     * account and unit, so each reads 0 afterwards.
     */
    fun resetLastTimeCardRefresh() {
        val refreshKeys = mPrefs.all.keys
                .filter { key -> key.contains(LAST_TIME_CARD_REFRESH) }

        mPrefs.edit {
            refreshKeys.forEach { key -> remove(key) }
        }
    }

    /**
     * Dismissal flags are kept per account; resetConfirmationDialogs sets both back to false.
     */
    fun hasDismissedBreakDialog(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + BREAK_DIALOG_DISMISSED, false)
    }

    fun dismissBreakDialog() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit().putBoolean(currentAccount.name + BREAK_DIALOG_DISMISSED, true).apply()
    }

    fun hasDismissedClockOutDialog(): Boolean {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return false
        return mPrefs.getBoolean(currentAccount.name + CLOCK_OUT_DIALOG_DISMISSED, false)
    }

    fun dismissClockOutDialog() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit().putBoolean(currentAccount.name + CLOCK_OUT_DIALOG_DISMISSED, true).apply()
    }

    /**
     * Writes false rather than removing the keys, which the readers treat the same as absent.
     */
    fun resetConfirmationDialogs() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit()
                .putBoolean(currentAccount.name + BREAK_DIALOG_DISMISSED, false)
                .putBoolean(currentAccount.name + CLOCK_OUT_DIALOG_DISMISSED, false)
                .apply()
    }

    /**
     * The clock-in selections hold GUIDs for the current account, and each setter posts
     * CLOCK_IN_SELECTIONS.
     */
    var clockInJob: String? get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null
        return mPrefs.getString(currentAccount.name + CLOCK_IN_JOB_SELECTION, null)
    }
    set(jobGuid) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        // Setting a job also clears the stored cost code in the same edit, so a cost code picked
        // under another job does not carry over. The foreman and equipment selections are kept.
        mPrefs.edit()
                .putString(currentAccount.name + CLOCK_IN_JOB_SELECTION, jobGuid)
                .putString(currentAccount.name + CLOCK_IN_COST_CODE_SELECTION, null)
                .apply()

        mBus.post(SettingsChangedEvent.CLOCK_IN_SELECTIONS)
    }


    var clockInForeman: String? get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null
        return mPrefs.getString(currentAccount.name + CLOCK_IN_FOREMAN_SELECTION, null)
    }
    set(foremanGuid) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit().putString(currentAccount.name + CLOCK_IN_FOREMAN_SELECTION, foremanGuid).apply()

        mBus.post(SettingsChangedEvent.CLOCK_IN_SELECTIONS)
    }


    var clockInCostCode: String? get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null
        return mPrefs.getString(currentAccount.name + CLOCK_IN_COST_CODE_SELECTION, null)
    }
    set(costCodeGuid) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit().putString(currentAccount.name + CLOCK_IN_COST_CODE_SELECTION, costCodeGuid).apply()

        mBus.post(SettingsChangedEvent.CLOCK_IN_SELECTIONS)
    }


    var clockInEquipment: String? get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null
        return mPrefs.getString(currentAccount.name + CLOCK_IN_EQUIPMENT_SELECTION, null)
    }
    set(equipmentGuid) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit().putString(currentAccount.name + CLOCK_IN_EQUIPMENT_SELECTION, equipmentGuid).apply()

        mBus.post(SettingsChangedEvent.CLOCK_IN_SELECTIONS)
    }


    /**
     * Clears all four selections in one edit and posts a single event. setCurrentBusinessUnitId
     * calls this after changing the unit.
     */
    fun clearClockInWorkInfo() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit()
                .putString(currentAccount.name + CLOCK_IN_JOB_SELECTION, null)
                .putString(currentAccount.name + CLOCK_IN_FOREMAN_SELECTION, null)
                .putString(currentAccount.name + CLOCK_IN_COST_CODE_SELECTION, null)
                .putString(currentAccount.name + CLOCK_IN_EQUIPMENT_SELECTION, null)
                .apply()

        mBus.post(SettingsChangedEvent.CLOCK_IN_SELECTIONS)
    }

    /// Backup
    var lastRestoreCode: String? get() {
        // Backup values are read and written for the current account, and both setters post
        // BACKUP.
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null

        return mPrefs.getString(currentAccount.name + BACKUP_LAST_RESTORE_CODE, null)
    }
    set(restoreCode) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return

        mPrefs.edit().putString(currentAccount.name + BACKUP_LAST_RESTORE_CODE, restoreCode).apply()
        mBus.post(SettingsChangedEvent.BACKUP)
    }


    var lastBackupDate: LocalDate? get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null

        // The key uses BACKUP_LAST_BACKUP_DATE without a leading hyphen, so ops gives
        // "opsbackup-last-backup-date".
        return mPrefs.getString(currentAccount.name + BACKUP_LAST_BACKUP_DATE, null)?.let { LocalDate.parse(it) }
    }
    set(date) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return

        // A null date removes the key, so the getter returns null.
        mPrefs.edit().putString(currentAccount.name + BACKUP_LAST_BACKUP_DATE, date?.toString()).apply()
        mBus.post(SettingsChangedEvent.BACKUP)
    }


    /**
     * Falls back to CODE_FIRST in three cases: no account, nothing stored, or stored text that
     * names no enum constant, where valueOf throws IllegalArgumentException.
     */
    var resourceListDisplaySetting: ResourceListDisplaySetting get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return ResourceListDisplaySetting.CODE_FIRST
        val enumSettingString = mPrefs.getString(currentAccount.name + RESOURCE_LIST_DISPLAY_SETTING, null)
        return try {
            enumSettingString?.let { setting -> ResourceListDisplaySetting.valueOf(setting) } ?: ResourceListDisplaySetting.CODE_FIRST
        } catch (e: IllegalArgumentException) {
            ResourceListDisplaySetting.CODE_FIRST
        }
    }
    set(setting) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        // Stored by constant name, so renaming a constant makes old values fall back to CODE_FIRST
        // on read.
        mPrefs.edit().putString(currentAccount.name + RESOURCE_LIST_DISPLAY_SETTING, setting?.name).apply()
    }


    var releaseNotesLastDisplayed: String? get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return null
        return mPrefs.getString(currentAccount.name + RELEASE_NOTES_LAST_DISPLAYED, null)
    }
    set(release) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return
        mPrefs.edit().putString(currentAccount.name + RELEASE_NOTES_LAST_DISPLAYED, release).apply()
    }


    /**
     * Looks up the pay-week start for the current account's current business unit. Returns 7 when
     * either is missing or nothing was stored.
     */
    val startOfPayWeek: Int get() {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return 7 // Default to Sunday
        val currentBusinessUnitId = getCurrentBusinessUnitId(currentAccount) ?: return 7
        return getStartOfPayWeek(currentBusinessUnitId)
    }

    /**
     * The key joins account name, unit GUID and suffix with no separators. 7 is also the default
     * when the key is absent.
     */
    private fun getStartOfPayWeek(businessUnitGuid: String): Int {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return 7 // Default to Sunday

        return mPrefs.getInt("${currentAccount.name}$businessUnitGuid$HEAVYJOB_START_OF_PAY_WEEK", 7) // Default to sunday
    }

    /**
     * The value is stored as given, with no range check. It is written for the current account
     * under the named unit, which need not be the current unit.
     */
    fun setStartOfPayWeek(businessUnitGuid: String, startOfPayWeek: Int) {
        val currentAccount = AccountUtils.currentAccount(mContext) ?: return

        mPrefs.edit().putInt("${currentAccount.name}$businessUnitGuid$HEAVYJOB_START_OF_PAY_WEEK", startOfPayWeek).apply()
    }

    /**
     * True whenever the hour module is off, including when there is no current account.
     */
    fun isFreeMyField(): Boolean {
        return !hasHourModule()
    }

}
