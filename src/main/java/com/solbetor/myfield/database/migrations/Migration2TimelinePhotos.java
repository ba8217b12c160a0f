/*
 * Upgrades the schema from the initial version to the timeline-photos version by rebuilding two
 * tables. Each rebuild creates a new table, copies rows across, drops the old table, renames the
 * new one into its place and recreates its indexes. The steps must stay in that order: the copy
 * needs both tables, and the rename needs the old name to be free. Foreign-key enforcement is
 * switched off before the first rebuild and back on after the last.
 */
package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;

public class Migration2TimelinePhotos extends Migration {
    /**
     * Room runs this migration only when an upgrade passes from DB_VERSION_INITIAL to
     * DB_VERSION_TIMELINE_PHOTOS.
     */
    public Migration2TimelinePhotos() {
        super(OperatorRoomDatabase.DB_VERSION_INITIAL,
                OperatorRoomDatabase.DB_VERSION_TIMELINE_PHOTOS);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("PRAGMA foreign_keys = OFF");

        database.execSQL("CREATE TABLE question_new (" +
                "guid TEXT NOT NULL PRIMARY KEY, " +
                "business_unit_guid TEXT NOT NULL, " +
                "body TEXT NOT NULL, " +
                "question_type TEXT NOT NULL, " +
                "sequence INTEGER NOT NULL, " +
                "is_active INTEGER NOT NULL, " +
                "FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)");

        // is_active is NOT NULL with no default, so the copy supplies the literal 1; every
        // migrated question starts active.
        database.execSQL("INSERT INTO question_new (guid, business_unit_guid, body, question_type, sequence, is_active) SELECT guid, business_unit_guid, body, question_type, sequence, 1 FROM question");

        database.execSQL("DROP TABLE question");

        database.execSQL("ALTER TABLE question_new RENAME TO question");

        // Dropping the old table also dropped its indexes, so the index is created again on the
        // renamed table under the name Room expects.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_question_business_unit_guid ON question(business_unit_guid)");

        database.execSQL("CREATE TABLE timeline_event_new (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, event_type TEXT NOT NULL, event_time INTEGER NOT NULL, recorded_time INTEGER NOT NULL, business_unit_guid TEXT, job_guid TEXT, foreman_guid TEXT, cost_code_guid TEXT, equipment_guid TEXT, latitude REAL, longitude REAL, accuracy REAL, photo_uri TEXT, photo_server_id TEXT, last_edit_time_stamp INTEGER NOT NULL, last_sync_time_stamp INTEGER, FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(job_guid) REFERENCES job(master_guid) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(foreman_guid) REFERENCES employee(master_guid) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(cost_code_guid) REFERENCES cost_code(guid) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(equipment_guid) REFERENCES equipment(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)");

        // The five foreign-key columns and the two photo columns are not copied, so they are NULL
        // in every migrated row; a row with id 7 keeps id 7 and its times but loses its job link.
        database.execSQL("INSERT INTO timeline_event_new (id, date, event_type, event_time, recorded_time, latitude, longitude, accuracy, last_edit_time_stamp, last_sync_time_stamp) SELECT id, date, event_type, event_time, recorded_time, latitude, longitude, accuracy, last_edit_time_stamp, last_sync_time_stamp FROM timeline_event");

        database.execSQL("DROP TABLE timeline_event");

        database.execSQL("ALTER TABLE timeline_event_new RENAME TO timeline_event");

        database.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_business_unit_guid ON timeline_event(business_unit_guid)");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_job_guid ON timeline_event(job_guid)");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_foreman_guid ON timeline_event(foreman_guid)");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_cost_code_guid ON timeline_event(cost_code_guid)");
        database.execSQL("CREATE INDEX IF NOT EXISTS index_timeline_event_equipment_guid ON timeline_event(equipment_guid)");

        database.execSQL("PRAGMA foreign_keys = ON");
    }
}
