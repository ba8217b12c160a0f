/*
 * Rebuilds the employee table so that an employee is identified by master guid plus business unit.
 * It then rebuilds hour_entry, time_card_resource and timeline_event so that their foreman foreign
 * keys point at that pair, and it recreates skill with no rows. Each rebuild creates a temp table,
 * copies the rows into it, drops the old table, renames the temp table and recreates the indexes.
 * Employee has to be rebuilt first, because the later composite foreign keys need its unique
 * (master_guid, business_unit_guid) index. A single preferences editor zeroes the employee and
 * skill refresh timestamps so that both are pulled again.
 */
package com.solbetor.myfield.database.migrations

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solbetor.myfield.database.OperatorRoomDatabase

class Migration15EmployeeTrackByMasterGuidAndBusinessUnit(
    private val prefs: SharedPreferences
) : Migration(
    OperatorRoomDatabase.DB_VERSION_CAPTURE_SIGNATURES,
    OperatorRoomDatabase.DB_VERSION_EMPLOYEE_TRACK_BY_MASTER_GUID_AND_BUSINESS_UNIT
) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Foreign key enforcement is switched off for the rebuilds below and switched back on by
        // the last statement of migrate.
        database.execSQL("PRAGMA foreign_keys = OFF")

        // Both master_guid and business_unit_guid are NOT NULL, so an existing employee row
        // without either value cannot be copied into this table.
        database.execSQL(
            """
            CREATE TABLE employee_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                master_guid TEXT NOT NULL, 
                jm_guid TEXT, 
                business_unit_guid TEXT NOT NULL, 
                code TEXT NOT NULL, 
                description TEXT NOT NULL, 
                first_name TEXT, 
                last_name TEXT, 
                middle_initial TEXT, 
                email TEXT, 
                is_foreman INTEGER NOT NULL, 
                is_active INTEGER NOT NULL, 
                recently_selected INTEGER, 
                FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // Each row goes through ContentValues keyed by column name, so the old column order does
        // not matter. Every column of the old table must still exist in employee_temp, though. The
        // old integer id is copied along with the other values, so existing ids are kept.
        database.query("SELECT * FROM employee").use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, values)
                database.insert("employee_temp", SQLiteDatabase.CONFLICT_FAIL, values)
            }
        }

        database.execSQL("DROP TABLE IF EXISTS employee")

        // The rename happens after the drop, so the later foreign keys that name employee resolve
        // to this new table.
        database.execSQL("ALTER TABLE employee_temp RENAME TO employee")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_employee_business_unit_guid ON employee (business_unit_guid)"
        )

        // SQLite only lets a foreign key reference columns that form a primary key or have a
        // unique index, so this index is what makes the composite foreman keys below valid.
        // Creating it fails if two copied rows share the same master guid and business unit.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_employee_master_guid_business_unit_guid ON employee (master_guid, business_unit_guid)"
        )

        // The single editor collects both sets of resets and is applied once further down.
        // Matching is by substring, so keys for every account are zeroed, for example
        // acct-last-employee-refresh. Only keys that already exist are written.
        val editor = prefs.edit()

        // reset the employee refresh timestamps so employees are pulled again
        prefs.all.keys
            .filter { it.contains("-last-employee-refresh") }
            .forEach { editor.putLong(it, 0) }

        // now do the hour entry table
        database.execSQL(
            """
            CREATE TABLE hour_entry_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT, 
                transaction_guid TEXT, 
                server_guid TEXT, 
                business_unit_guid TEXT NOT NULL, 
                date TEXT NOT NULL, 
                ready_to_send INTEGER NOT NULL, 
                last_edit_time_stamp INTEGER NOT NULL, 
                last_sync_time_stamp INTEGER, 
                is_deleted INTEGER NOT NULL, 
                hours REAL, 
                notes TEXT, 
                job_guid TEXT, 
                foreman_guid TEXT, 
                cost_code_guid TEXT, 
                FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(job_guid) REFERENCES job(master_guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(cost_code_guid) REFERENCES cost_code(guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(foreman_guid, business_unit_guid) REFERENCES employee(master_guid, business_unit_guid) ON UPDATE CASCADE ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // INSERT ... SELECT * matches columns by position, not by name. hour_entry_temp therefore
        // has to list its 14 columns in the same order as the old hour_entry, or values land in
        // the wrong columns or the insert fails.
        database.execSQL("INSERT INTO hour_entry_temp SELECT * FROM hour_entry")

        database.execSQL("DROP TABLE IF EXISTS hour_entry")

        database.execSQL("ALTER TABLE hour_entry_temp RENAME TO hour_entry")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_hour_entry_business_unit_guid ON hour_entry (business_unit_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_hour_entry_cost_code_guid ON hour_entry (cost_code_guid)"
        )

        // This index allows one hour entry per date, job, foreman and cost code. SQLite treats
        // NULLs as distinct here, so rows with a null job_guid, foreman_guid or cost_code_guid
        // never collide.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_hour_entry_date_job_guid_foreman_guid_cost_code_guid ON hour_entry (date, job_guid, foreman_guid, cost_code_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_hour_entry_foreman_guid_business_unit_guid ON hour_entry (foreman_guid, business_unit_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_hour_entry_job_guid ON hour_entry (job_guid)"
        )

        // drop skill table so it can be recreated
        database.execSQL("DROP TABLE IF EXISTS skill")

        // The skill table is recreated empty rather than copied. Its rows come back on the next
        // skill pull, which the reset timestamps below force. employee_id refers to the integer id
        // that the employee copy preserved.
        database.execSQL(
            """
            CREATE TABLE skill (
                guid TEXT NOT NULL, 
                employee_id INTEGER NOT NULL, 
                name TEXT, 
                skill_description TEXT, 
                image_url TEXT, 
                certification_date TEXT, 
                expiration_date TEXT, 
                has_expiration INTEGER, 
                expiration_alert_threshold INTEGER, 
                PRIMARY KEY(guid), 
                FOREIGN KEY(employee_id) REFERENCES employee(id) ON UPDATE CASCADE ON DELETE CASCADE 
            )
            """.trimIndent()
        )

        database.execSQL(
            """
            CREATE INDEX index_skill_employee_id ON skill (employee_id)
            """.trimIndent()
        )

        // reset the skill refresh timestamps so skills are pulled again
        prefs.all.keys
            .filter { it.contains("-last-skill-refresh") }
            .forEach { editor.putLong(it, 0) }

        // The reset preferences are applied here, before the time card and timeline rebuilds. They
        // are not part of the database changes, so they stay written even if a later statement
        // throws.
        editor.apply()

        // now do the time card table
        database.execSQL(
            """
            CREATE TABLE time_card_resource_temp (
                guid TEXT NOT NULL, 
                time_card_guid TEXT NOT NULL, 
                business_unit_guid TEXT NOT NULL, 
                job_guid TEXT NOT NULL, 
                foreman_guid TEXT NOT NULL, 
                pay_class_guid TEXT NOT NULL, 
                date TEXT NOT NULL, 
                revision INTEGER NOT NULL, 
                is_approved INTEGER NOT NULL, 
                needs_signature INTEGER NOT NULL DEFAULT 0, 
                PRIMARY KEY(guid), 
                FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(job_guid) REFERENCES job(master_guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(pay_class_guid) REFERENCES pay_class(guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(foreman_guid, business_unit_guid) REFERENCES employee(master_guid, business_unit_guid) ON UPDATE CASCADE ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // The copy is positional, so time_card_resource_temp keeps needs_signature as its tenth
        // and last column, matching where Migration13 appended it with ALTER TABLE.
        database.execSQL(
            """
            INSERT INTO time_card_resource_temp SELECT * FROM time_card_resource
            """.trimIndent()
        )

        database.execSQL("DROP TABLE IF EXISTS time_card_resource")

        database.execSQL("ALTER TABLE time_card_resource_temp RENAME TO time_card_resource")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_time_card_resource_business_unit_guid ON time_card_resource (business_unit_guid)"
        )

        // Column order matches the composite foreign key, so the cascade from an employee update
        // can use this index.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_time_card_resource_foreman_guid_business_unit_guid ON time_card_resource (foreman_guid, business_unit_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_time_card_resource_job_guid ON time_card_resource (job_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_time_card_resource_pay_class_guid ON time_card_resource (pay_class_guid)"
        )

        // and run the timeline event table too
        database.execSQL(
            """
            CREATE TABLE timeline_event_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT, 
                date TEXT NOT NULL, 
                event_type TEXT NOT NULL, 
                event_time INTEGER NOT NULL, 
                recorded_time INTEGER NOT NULL, 
                business_unit_guid TEXT, 
                job_guid TEXT, 
                foreman_guid TEXT, 
                cost_code_guid TEXT, 
                equipment_guid TEXT, 
                latitude REAL, 
                longitude REAL, 
                accuracy REAL, 
                photo_uri TEXT, 
                photo_server_id TEXT, 
                last_edit_time_stamp INTEGER NOT NULL, 
                last_sync_time_stamp INTEGER, 
                FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(job_guid) REFERENCES job(master_guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(cost_code_guid) REFERENCES cost_code(guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(equipment_guid) REFERENCES equipment(master_guid) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(foreman_guid, business_unit_guid) REFERENCES employee(master_guid, business_unit_guid) ON UPDATE CASCADE ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // The copy is positional, so timeline_event_temp must keep all 17 columns in the old
        // order. foreman_guid is nullable, and a foreign key with any null column is not checked
        // against employee.
        database.execSQL(
            """
            INSERT INTO timeline_event_temp SELECT * FROM timeline_event
            """.trimIndent()
        )

        database.execSQL("DROP TABLE IF EXISTS timeline_event")

        database.execSQL("ALTER TABLE timeline_event_temp RENAME TO timeline_event")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_timeline_event_business_unit_guid ON timeline_event (business_unit_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_timeline_event_cost_code_guid ON timeline_event (cost_code_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_timeline_event_equipment_guid ON timeline_event (equipment_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_timeline_event_foreman_guid_business_unit_guid ON timeline_event (foreman_guid, business_unit_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_timeline_event_job_guid ON timeline_event (job_guid)"
        )

        // This restores foreign key enforcement, which was switched off at the start of migrate.
        database.execSQL("PRAGMA foreign_keys = ON")
    }
}
