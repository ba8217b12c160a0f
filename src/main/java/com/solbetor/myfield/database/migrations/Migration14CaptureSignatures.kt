package com.solbetor.myfield.database.migrations

import android.accounts.Account
import android.content.SharedPreferences

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solbetor.myfield.database.OperatorRoomDatabase

import java.util.UUID

/**
 * Adds guids to time card questions and fills them in for existing rows, adds jm_guid columns
 * to employees and jobs, and adds signature transaction guids to daily statuses.
 */
class Migration14CaptureSignatures(private val account: Account, private val prefs: SharedPreferences) : Migration(
    OperatorRoomDatabase.DB_VERSION_ADD_NEEDS_SIGNATURE_AND_APPLY_COST,
    OperatorRoomDatabase.DB_VERSION_CAPTURE_SIGNATURES
) {

    /**
     * The preference resets use apply(), which writes asynchronously outside the database
     * transaction, so they stay reset even if a later SQL step fails.
     */
    override fun migrate(db: SupportSQLiteDatabase) {

        // add guid to time-card-question table
        db.execSQL(
            "ALTER TABLE time_card_question ADD COLUMN guid TEXT NOT NULL DEFAULT ''"
        )

        // give pre-existing questions guids
        db.query("SELECT id FROM time_card_question").use {
            // -1 is before the first row, so the first moveToNext lands on row 0.
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                val id = it.getLong(0)
                // Each row gets its own random UUID. The '' column default only holds until this
                // update runs.
                db.execSQL(
                    """UPDATE time_card_question SET guid= '${ UUID.randomUUID()}' WHERE id = $id"""
                )
            }
        }

        // add jm_guid column to employee
        db.execSQL(
            "ALTER TABLE employee ADD COLUMN jm_guid TEXT"
        )

        // forget when we last synced employees so we can repull them
        prefs
            .edit()
            .putLong("${account.name}-last-employee-refresh", 0)
            .apply()

        // drop all jobs so they are pulled again
        db.execSQL(
            """
            DELETE FROM job
            """.trimIndent()
        )

        // add jm_guid column to job
        db.execSQL(
            "ALTER TABLE job ADD COLUMN jm_guid TEXT"
        )

        // forget when we last synced so we can repull jobs
        prefs
            .edit()
            .putLong("${account.name}-last-job-refresh", 0)
            .apply()

        // add signature_transaction_guid column to daily_status
        db.execSQL(
            "ALTER TABLE daily_status ADD COLUMN signature_transaction_guid TEXT"
        )

        // give pre-existing signatures transaction guids
        db.query("SELECT id, signature_uri FROM daily_status").use {
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                val id = it.getLong(0)
                val signature = it.getString(1)
                // Only statuses that already hold a signature_uri get a transaction guid. Rows
                // without one keep null.
                if (signature != null) {
                    db.execSQL(
                        "UPDATE daily_status SET signature_transaction_guid= '${UUID.randomUUID()}' WHERE id = $id"
                    )
                }
            }
        }
    }
}
