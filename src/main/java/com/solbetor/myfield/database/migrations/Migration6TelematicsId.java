/*
 * Adds a nullable telematics_id column to equipment, then rebuilds daily_meter_reading with a new
 * table, a copy, a drop and a rename, and recreates its equipment index.
 */
package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;

public class Migration6TelematicsId extends Migration {
    public Migration6TelematicsId() {
        super(OperatorRoomDatabase.DB_VERSION_SKILLS_ALERT_THRESHOLD,
                OperatorRoomDatabase.DB_VERSION_TELEMATICS_ID);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE equipment ADD COLUMN telematics_id TEXT");

        database.execSQL("PRAGMA foreign_keys = OFF");

        database.execSQL("CREATE TABLE daily_meter_reading_new (id INTEGER PRIMARY KEY AUTOINCREMENT, equipment_guid TEXT NOT NULL, date TEXT NOT NULL, ready_to_send INTEGER NOT NULL, last_edit_time_stamp INTEGER NOT NULL, last_sync_time_stamp INTEGER, odometer_reading REAL, hour_meter_reading REAL, FOREIGN KEY(equipment_guid) REFERENCES equipment(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)");

        // All eight columns are listed on both sides, so every meter reading keeps its id and
        // values.
        database.execSQL("INSERT INTO daily_meter_reading_new (id, equipment_guid, date, ready_to_send, last_edit_time_stamp, last_sync_time_stamp, odometer_reading, hour_meter_reading) SELECT id, equipment_guid, date, ready_to_send, last_edit_time_stamp, last_sync_time_stamp, odometer_reading, hour_meter_reading FROM daily_meter_reading");

        database.execSQL("DROP TABLE daily_meter_reading");

        database.execSQL("ALTER TABLE daily_meter_reading_new RENAME TO daily_meter_reading");

        // The drop removed the old index, so it is created again on the renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_daily_meter_reading_equipment_guid ON daily_meter_reading(equipment_guid)");

        database.execSQL("PRAGMA foreign_keys = ON");
    }
}
