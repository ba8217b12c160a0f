/*
 * Defines the Room table of dated status rows for a business unit. Each row holds a ready-to-send
 * flag, edit and sync timestamps, signature references, a paid-break count, a note and lunch
 * timing. Rows hang off BusinessUnit through its master GUID, so Room cascades an update or
 * deletion of that GUID onto them. The index on the child column lets those cascades and lookups
 * by unit avoid a full table scan. Column names live in the companion so the annotations and any
 * queries share one spelling.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.LocalDate

@Entity(
    tableName = DailyStatus.TABLE,
    foreignKeys = [ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
        childColumns = [DailyStatus.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(DailyStatus.BUSINESS_UNIT_GUID)]
)
/**
 * The id is nullable so a new row can be built with null, and SQLite then assigns the key on
 * insert. The LocalDate, Instant and Duration columns can be stored only through Room type
 * converters, because SQLite has no such column types.
 */
data class DailyStatus(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    var id: Long? = null,

    @ColumnInfo(name = BUSINESS_UNIT_GUID)
    val businessUnitGuid: String,

    @ColumnInfo(name = DATE)
    val date: LocalDate,

    @ColumnInfo(name = READY_TO_SEND)
    val readyToSend: Boolean,

    @ColumnInfo(name = LAST_EDIT_TIME_STAMP)
    val lastEditTimeStamp: Long,

    @ColumnInfo(name = LAST_SYNC_TIME_STAMP)
    val lastSyncTimeStamp: Long? = null,

    @ColumnInfo(name = START_TIME)
    val startTime: Long? = null,

    @ColumnInfo(name = SIGNATURE_URI)
    val signatureUri: String? = null,

    @ColumnInfo(name = SIGNATURE_BLOB_URL)
    val signatureBlobUrl: String? = null,

    @ColumnInfo(name = SIGNATURE_TRANSACTION_GUID)
    val signatureTransactionGuid: String? = null,

    @ColumnInfo(name = PAID_BREAKS)
    val paidBreaks: Int? = null,

    @ColumnInfo(name = NOTE)
    val note: String? = null,

    @ColumnInfo(name = LUNCH_START_TIME)
    val lunchStartTime: Instant? = null,

    @ColumnInfo(name = LUNCH_DURATION)
    val lunchDuration: Duration? = null
) {
    companion object {
        const val TABLE = "daily_status"
        const val ID = "id"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val DATE = "date"
        const val READY_TO_SEND = "ready_to_send"
        const val LAST_EDIT_TIME_STAMP = "last_edit_time_stamp"
        const val LAST_SYNC_TIME_STAMP = "last_sync_time_stamp"
        const val START_TIME = "start_time"
        const val SIGNATURE_URI = "signature_uri"
        const val SIGNATURE_BLOB_URL = "signature_blob_url"
        const val SIGNATURE_TRANSACTION_GUID = "signature_transaction_guid"
        const val PAID_BREAKS = "paid_breaks"
        const val NOTE = "note"
        const val LUNCH_START_TIME = "lunch_start_time"
        const val LUNCH_DURATION = "lunch_duration"

    }
}
