/*
 * Drops the time card resource, cost code and equipment tables, then switches the signature
 * workflow preference off.
 */
package com.solbetor.myfield.database.migrations

import android.content.Context

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solbetor.myfield.database.OperatorRoomDatabase
import com.solbetor.myfield.prefs.OperatorPreferences

import dagger.hilt.android.EntryPointAccessors

/**
 * Drops the old time card tables and disables the signature workflow.
 */
class Migration17DeleteOldTimeCardTables(context: Context) : Migration(
    OperatorRoomDatabase.DB_VERSION_EMPLOYEE_HOURS_API,
    OperatorRoomDatabase.DB_VERSION_DELETE_OLD_TIME_CARD_TABLES
) {

    /**
     * The entry point is resolved through Hilt from the application context when the migration is
     * constructed, so the Hilt component must already exist before this object is built.
     */
    private val entryPoint = EntryPointAccessors.fromApplication(context, MigrationEntryPoint::class.java)
    private val prefs: OperatorPreferences = entryPoint.prefs()

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF EXISTS lets each drop succeed even on a database where the table is already gone.
        db.execSQL(
            """
                DROP TABLE IF EXISTS time_card_resource
            """.trimIndent()
        )

        db.execSQL(
            """
                DROP TABLE IF EXISTS time_card_cost_code
            """.trimIndent()
        )

        db.execSQL(
            """
                DROP TABLE IF EXISTS time_card_equipment
            """.trimIndent()
        )

        // This line runs only after all three drops have succeeded, because a throwing execSQL
        // ends migrate before it is reached.
        prefs.signatureWorkflowEnabled = false
    }
}
