/*
 * A Room entity that keeps one status row per sync operation, keyed by the operation's name. The
 * name is mapped back to a SyncOperation constant with valueOf. displayName turns that constant
 * into a localized label and falls back to the stored name when no constant matches. The two
 * timestamp helpers format stored epoch milliseconds with a shared pattern, or return a "never"
 * string resource when the value is null.
 */
package com.solbetor.myfield.database.entities

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solbetor.myfield.R
import com.solbetor.myfield.sync.SyncOperation
import org.joda.time.LocalDateTime

/**
 * Because the name is the primary key, a given name can have at most one row; status and result
 * are free-form, nullable strings.
 */
@Entity(tableName = SyncStatus.TABLE)
data class SyncStatus(
    @PrimaryKey @ColumnInfo(name = NAME) val name: String,
    @ColumnInfo(name = STATUS) var status: String?,
    @ColumnInfo(name = RESULT) var result: String?,
    @ColumnInfo(name = LAST_UPDATED) var lastUpdated: Long?,
    @ColumnInfo(name = LAST_SUCCESS) var lastSuccess: Long?
) {
    /**
     * valueOf matches the stored name exactly, including case, and throws for any other name, so
     * catching here turns an unknown or stale name into null instead of a crash.
     */
    fun syncOperation(): SyncOperation? {
        return try {
            SyncOperation.valueOf(name)
        } catch (e: Exception) {
            null
        }
    }

    fun displayName(context: Context): String {
        // Rows whose name matches no constant still get a label: the raw stored name.
        val operation = syncOperation() ?: return name
        // This when is a returned expression with no else branch, so it must cover every
        // SyncOperation constant, and adding a constant without a branch here fails to compile.
        return when (operation) {
            SyncOperation.REFRESH_USER_INFO -> context.getString(R.string.refresh_user_info)
            SyncOperation.REFRESH_APP_ACCESS -> context.getString(R.string.refresh_app_access)
            SyncOperation.REFRESH_BUSINESS_UNITS -> context.getString(R.string.refresh_business_units)
            SyncOperation.REFRESH_QUESTIONS -> context.getString(R.string.refresh_questions)
            SyncOperation.REFRESH_ATTENDANCE_CODES -> context.getString(R.string.refresh_attendance_codes)
            SyncOperation.REFRESH_JOBS -> context.getString(R.string.refresh_jobs)
            SyncOperation.REFRESH_COSTCODES -> context.getString(R.string.refresh_cost_codes)
            SyncOperation.REFRESH_EMPLOYEES -> context.getString(R.string.refresh_employees)
            SyncOperation.REFRESH_EQUIPMENT -> context.getString(R.string.refresh_equipment)
            SyncOperation.REFRESH_EQUIPMENT_METERS -> context.getString(R.string.refresh_equipment_meters)
            SyncOperation.REFRESH_PAYCLASSES -> context.getString(R.string.refresh_pay_classes)
            SyncOperation.REFRESH_TIMECARDS -> context.getString(R.string.refresh_time_cards)
            SyncOperation.UPLOAD_TIMELINE_PHOTOS -> context.getString(R.string.upload_timeline_photos)
            SyncOperation.UPLOAD_TIMELINE_EVENTS -> context.getString(R.string.upload_timeline_events)
            SyncOperation.DOWNLOAD_TIMELINE_EVENTS -> context.getString(R.string.download_timeline_events)
            SyncOperation.UPLOAD_HOURS -> context.getString(R.string.upload_hours)
            SyncOperation.UPLOAD_EQUIPMENT_HOURS -> context.getString(R.string.upload_equipment_hours)
            SyncOperation.DOWNLOAD_HOURS -> context.getString(R.string.download_hours)
            SyncOperation.UPLOAD_QUESTIONS_AND_SIGNATURES -> context.getString(R.string.upload_questions_and_signatures)
            SyncOperation.DOWNLOAD_QUESTIONS_AND_SIGNATURES -> context.getString(R.string.download_questions_and_signatures)
            SyncOperation.UPLOAD_EQUIPMENT_METERS -> context.getString(R.string.upload_equipment_meters)
            SyncOperation.REFRESH_SKILLS -> context.getString(R.string.refresh_skills)
            SyncOperation.REFRESH_HEAVYJOB_PREFERENCES -> context.getString(R.string.refresh_heavyjob_preferences)
        }
    }

    /**
     * The stored value is read as epoch milliseconds and shown as local time in the device's
     * default zone; a null value means the operation never ran.
     */
    fun lastRunDisplay(context: Context): String {
        return lastUpdated?.let {
            LocalDateTime(it).toString(dateTimePattern)
        } ?: context.getString(R.string.never_run)
    }

    /**
     * This works like lastRunDisplay but uses lastSuccess, so a row can show a last run while
     * still showing "never successful".
     */
    fun lastSuccessDisplay(context: Context): String {
        return lastSuccess?.let {
            LocalDateTime(it).toString(dateTimePattern)
        } ?: context.getString(R.string.never_successful)
    }

    companion object {
        /**
         * The annotations above read these names, which keeps the table and column names in one
         * place.
         */
        const val TABLE = "sync_status"
        const val NAME = "name"
        const val STATUS = "status"
        const val RESULT = "result"
        const val LAST_UPDATED = "last_updated"
        const val LAST_SUCCESS = "last_success"

        /**
         * The pattern gives month/day/year followed by a 12-hour clock with seconds and an AM/PM
         * marker.
         */
        private const val dateTimePattern = "MM/dd/yyyy hh:mm:ss aa"
    }
}
