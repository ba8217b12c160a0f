/*
 * Moves the Room database up one schema version so that each equipment row is unique by the pair
 * of master GUID and business unit. Tables that pointed at equipment by GUID are rebuilt to point
 * at its integer id instead. Preferences are fetched from the application's Hilt graph when the
 * object is built, and migrate uses them to reset refresh markers. Every table is rebuilt the same
 * way: create a temp table, copy the rows, drop the old table, rename the temp one, recreate its
 * indexes. Equipment must go first, because the later copies join against its new rows to find
 * ids.
 */
package com.solbetor.myfield.database.migrations

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solbetor.myfield.database.OperatorRoomDatabase
import com.solbetor.myfield.prefs.OperatorPreferences
import dagger.hilt.android.EntryPointAccessors

class Migration18EquipmentTrackByMasterGuidAndBusinessUnit(
    context: Context
) : Migration(
    OperatorRoomDatabase.DB_VERSION_DELETE_OLD_TIME_CARD_TABLES,
    OperatorRoomDatabase.DB_VERSION_EQUIPMENT_TRACK_BY_MASTER_GUID_AND_BUSINESS_UNIT
) {
    /**
     * Built in init from the application context; only used there to reach prefs.
     */
    private val entryPoint: MigrationEntryPoint

    private val prefs: OperatorPreferences

    init {
        entryPoint = EntryPointAccessors.fromApplication(context, MigrationEntryPoint::class.java)

        prefs = entryPoint.prefs()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        // Turned off so that dropping and renaming referenced tables below does not fire the ON
        // DELETE CASCADE clauses of tables that point at them. It is turned back on as the last
        // step of migrate.
        db.execSQL("PRAGMA foreign_keys = OFF")

        // The id column here becomes the key that the rebuilt daily meter, hour entry and timecard
        // tables reference.
        db.execSQL(
            """
            CREATE TABLE equipment_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                master_guid TEXT NOT NULL, 
                business_unit_guid TEXT NOT NULL, 
                code TEXT NOT NULL, 
                description TEXT, 
                is_active INTEGER NOT NULL, 
                is_library INTEGER NOT NULL, 
                current_odometer REAL, 
                current_hour_meter REAL, 
                recently_selected INTEGER, 
                telematics_id TEXT, 
                is_e360 INTEGER, 
                FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE 
            )
            """.trimIndent()
        )

        // Copies rows one by one, keyed by column name. Each column of the old equipment table
        // must exist in equipment_temp, or the insert for that row cannot succeed.
        db.query("SELECT * FROM equipment").use { cr ->
            while (cr.moveToNext()) {
                val cv = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cr, cv)

                // With CONFLICT_FAIL, a row that breaks a NOT NULL or primary key rule stops that
                // insert. Old ids are kept as they were.
                db.insert("equipment_temp", SQLiteDatabase.CONFLICT_FAIL, cv)
            }
        }

        // The old table is dropped only after all its rows have been read, so the cursor above is
        // closed first by use.
        db.execSQL("DROP TABLE IF EXISTS equipment")

        db.execSQL("ALTER TABLE equipment_temp RENAME TO equipment")

        db.execSQL("CREATE INDEX IF NOT EXISTS index_equipment_business_unit_guid ON equipment (business_unit_guid)")

        // Built after the copy, so the old rows must already be unique on (master_guid,
        // business_unit_guid) or this statement throws. timeline_event's composite foreign key
        // below relies on this unique pair.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_equipment_master_guid_business_unit_guid ON equipment (master_guid, business_unit_guid)")

        prefs.resetLastEquipmentRefresh()

        // Replaces the old equipment_guid column with an integer equipment_id that references
        // equipment.id.
        db.execSQL(
            """
            CREATE TABLE daily_meter_reading_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT, 
                equipment_id INTEGER NOT NULL, 
                date TEXT NOT NULL, 
                ready_to_send INTEGER NOT NULL, 
                last_edit_time_stamp INTEGER NOT NULL, 
                last_sync_time_stamp INTEGER, 
                odometer_reading REAL, 
                hour_meter_reading REAL, 
                FOREIGN KEY(equipment_id) REFERENCES equipment(id) ON UPDATE CASCADE ON DELETE CASCADE 
            )
            """.trimIndent()
        )

        // Each reading gets the id of the equipment whose master_guid matches its old
        // equipment_guid. A reading whose GUID matches no equipment row is left out by the INNER
        // JOIN and lost when the old table is dropped.
        db.execSQL(
            """
            INSERT INTO daily_meter_reading_temp
            SELECT 
                daily_meter_reading.id,
                equipment.id AS equipment_id,
                daily_meter_reading.date,
                daily_meter_reading.ready_to_send,
                daily_meter_reading.last_edit_time_stamp,
                daily_meter_reading.last_sync_time_stamp,
                daily_meter_reading.odometer_reading,
                daily_meter_reading.hour_meter_reading
            FROM daily_meter_reading
            INNER JOIN equipment ON equipment.master_guid = daily_meter_reading.equipment_guid
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS daily_meter_reading")

        db.execSQL("ALTER TABLE daily_meter_reading_temp RENAME TO daily_meter_reading")

        // No IF NOT EXISTS is needed, because dropping the old table removed its indexes.
        db.execSQL("CREATE INDEX index_daily_meter_reading_equipment_id ON daily_meter_reading (equipment_id)")

        db.execSQL(
            """
            CREATE TABLE hour_entry_equipment_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                transaction_guid TEXT,
                server_guid TEXT,
                hour_entry_id INTEGER NOT NULL,
                equipment_id INTEGER NOT NULL,
                ready_to_send INTEGER NOT NULL,
                last_edit_time_stamp INTEGER NOT NULL,
                last_sync_time_stamp INTEGER,
                is_deleted INTEGER NOT NULL,
                hours REAL,
                FOREIGN KEY(hour_entry_id) REFERENCES hour_entry(id) ON UPDATE CASCADE ON DELETE CASCADE,
                FOREIGN KEY(equipment_id) REFERENCES equipment(id) ON UPDATE CASCADE ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // Equipment is matched on both GUID and the business unit of the parent hour entry. For
        // example, an entry in unit A with equipment GUID G maps to the equipment row (G, A), not
        // to (G, B). Rows without a matching hour entry or equipment row are dropped.
        db.execSQL(
            """
            INSERT INTO hour_entry_equipment_temp 
            SELECT 
                hour_entry_equipment.id, 
                hour_entry_equipment.transaction_guid,
                hour_entry_equipment.server_guid,
                hour_entry_equipment.hour_entry_id,
                equipment.id AS equipment_id,
                hour_entry_equipment.ready_to_send,
                hour_entry_equipment.last_edit_time_stamp,
                hour_entry_equipment.last_sync_time_stamp,
                hour_entry_equipment.is_deleted,
                hour_entry_equipment.hours
            FROM hour_entry_equipment
            INNER JOIN hour_entry ON hour_entry.id = hour_entry_equipment.hour_entry_id
            INNER JOIN equipment ON equipment.master_guid = hour_entry_equipment.equipment_guid
                AND equipment.business_unit_guid = hour_entry.business_unit_guid
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS hour_entry_equipment")

        db.execSQL("ALTER TABLE hour_entry_equipment_temp RENAME TO hour_entry_equipment")

        db.execSQL("CREATE INDEX index_hour_entry_equipment_equipment_id ON hour_entry_equipment (equipment_id)")
        db.execSQL("CREATE INDEX index_hour_entry_equipment_hour_entry_id ON hour_entry_equipment (hour_entry_id)")

        db.execSQL(
            """
            CREATE TABLE timecard_payclass_costcode_equipment_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                timecard_payclass_costcode_id INTEGER NOT NULL, 
                equipment_id INTEGER NOT NULL, 
                FOREIGN KEY(timecard_payclass_costcode_id) REFERENCES timecard_payclass_costcode(id) ON UPDATE CASCADE ON DELETE CASCADE, 
                FOREIGN KEY(equipment_id) REFERENCES equipment(id) ON UPDATE CASCADE ON DELETE CASCADE 
            )
            """.trimIndent()
        )

        // No business unit is stored on this table, so the chain costcode, payclass, timecard is
        // walked to reach timecard.business_unit_guid. That unit and the GUID together pick the
        // equipment id.
        db.execSQL(
            """
            INSERT INTO timecard_payclass_costcode_equipment_temp 
            SELECT 
                timecard_payclass_costcode_equipment.id,
                timecard_payclass_costcode_equipment.timecard_payclass_costcode_id, 
                equipment.id AS equipment_id
            FROM timecard_payclass_costcode_equipment
            INNER JOIN timecard_payclass_costcode ON timecard_payclass_costcode.id = timecard_payclass_costcode_equipment.timecard_payclass_costcode_id
            INNER JOIN timecard_payclass ON timecard_payclass.id = timecard_payclass_costcode.timecard_payclass_id
            INNER JOIN timecard ON timecard.id = timecard_payclass.timecard_id
            INNER JOIN equipment ON equipment.master_guid = timecard_payclass_costcode_equipment.equipment_guid
                AND equipment.business_unit_guid = timecard.business_unit_guid
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS timecard_payclass_costcode_equipment")

        db.execSQL("ALTER TABLE timecard_payclass_costcode_equipment_temp RENAME TO timecard_payclass_costcode_equipment")

        db.execSQL("CREATE INDEX index_timecard_payclass_costcode_equipment_equipment_id ON timecard_payclass_costcode_equipment (equipment_id)")
        db.execSQL("CREATE INDEX index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id ON timecard_payclass_costcode_equipment (timecard_payclass_costcode_id)")
        // Stops the same equipment from being attached twice to one costcode row.
        db.execSQL("CREATE UNIQUE INDEX index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id_equipment_id ON timecard_payclass_costcode_equipment (timecard_payclass_costcode_id, equipment_id)")

        prefs.resetLastTimeCardRefresh()

        // Keeps GUID columns but now ties equipment and foreman to their business unit through
        // composite foreign keys. The equipment key needs the unique index on (master_guid,
        // business_unit_guid) made earlier.
        db.execSQL(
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
                FOREIGN KEY(equipment_guid, business_unit_guid) REFERENCES equipment(master_guid, business_unit_guid) ON UPDATE CASCADE ON DELETE CASCADE,
                FOREIGN KEY(foreman_guid, business_unit_guid) REFERENCES employee(master_guid, business_unit_guid) ON UPDATE CASCADE ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // SELECT * copies by column position, not by name. The old timeline_event columns must be
        // in the same order and count as this definition.
        db.execSQL("INSERT INTO timeline_event_temp SELECT * FROM timeline_event")

        db.execSQL("DROP TABLE IF EXISTS timeline_event")

        db.execSQL("ALTER TABLE timeline_event_temp RENAME TO timeline_event")

        db.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_business_unit_guid ON timeline_event (business_unit_guid)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_cost_code_guid ON timeline_event (cost_code_guid)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_equipment_guid_business_unit_guid ON timeline_event (equipment_guid, business_unit_guid)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_foreman_guid_business_unit_guid ON timeline_event (foreman_guid, business_unit_guid)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_job_guid ON timeline_event (job_guid)")

        // Turns enforcement back on once every referencing table has been rebuilt against the new
        // equipment ids.
        db.execSQL("PRAGMA foreign_keys = ON")
    }
}
