/*
 * Adds the skill and skill_attachment tables, each with an index on its foreign-key column,
 * between foreign_keys OFF and ON statements.
 */
package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;

public class Migration4Skills extends Migration {
    public Migration4Skills() {
        super(OperatorRoomDatabase.DB_VERSION_PAID_BREAKS, OperatorRoomDatabase.DB_VERSION_SKILLS);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("PRAGMA foreign_keys = OFF");

        database.execSQL("CREATE TABLE skill(guid TEXT NOT NULL PRIMARY KEY, employee_guid TEXT NOT NULL, name TEXT, skill_description TEXT, image_url TEXT, certification_date TEXT, expiration_date TEXT, has_expiration INTEGER, FOREIGN KEY(employee_guid) REFERENCES employee(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)");

        database.execSQL("CREATE INDEX IF NOT EXISTS index_skill_employee_guid ON skill(employee_guid)");

        // skill_attachment references skill(guid), so skill must already exist; deleting or
        // rekeying a skill cascades to its attachments.
        database.execSQL("CREATE TABLE skill_attachment(guid TEXT NOT NULL PRIMARY KEY, skill_guid TEXT NOT NULL, name TEXT, attachment_location TEXT, is_deleted INTEGER, deleted_by TEXT, deleted_date TEXT, created_by_application INTEGER, created_by_id TEXT, created_date TEXT, modified_by_id TEXT, allow_sync INTEGER, sync_timestamp TEXT, FOREIGN KEY(skill_guid) REFERENCES skill(guid) ON DELETE CASCADE ON UPDATE CASCADE)");

        // The index covers the cascade lookups from skill to its attachments.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_skill_attachment_skill_guid ON skill_attachment(skill_guid)");

        database.execSQL("PRAGMA foreign_keys = ON");
    }
}
