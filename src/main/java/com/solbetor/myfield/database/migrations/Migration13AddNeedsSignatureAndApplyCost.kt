package com.solbetor.myfield.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solbetor.myfield.database.OperatorRoomDatabase

/**
 * Existing rows would otherwise all take the 'UNDEFINED' default. Emptying the table first means
 * apply_cost values come only from rows inserted later.
 */
class Migration13AddNeedsSignatureAndApplyCost : Migration(
    OperatorRoomDatabase.DB_VERSION_ADD_TIME_CARD_EQUIPMENT,
    OperatorRoomDatabase.DB_VERSION_ADD_NEEDS_SIGNATURE_AND_APPLY_COST
) {
    /**
     * Clears the attendance codes before adding the non-null apply_cost column, and adds
     * needs_signature to time_card_resource.
     */
    override fun migrate(db: SupportSQLiteDatabase) {

        // wipe the attendance code table before adding the new column
        db.execSQL(
            """
            DELETE FROM attendance_code
            """.trimIndent()
        )

        // add apply_cost column to attendance_code
        db.execSQL(
            "ALTER TABLE attendance_code ADD COLUMN apply_cost TEXT NOT NULL DEFAULT 'UNDEFINED'"
        )

        // add needs_signature column to time_card_resource
        db.execSQL(
            "ALTER TABLE time_card_resource ADD COLUMN needs_signature INTEGER NOT NULL DEFAULT 0"
        )
    }
}
