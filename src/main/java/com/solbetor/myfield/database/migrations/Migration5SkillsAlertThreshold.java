/*
 * Adds a nullable expiration_alert_threshold column to skill; every existing skill reads NULL for
 * it.
 */
package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;

public class Migration5SkillsAlertThreshold extends Migration {
    public Migration5SkillsAlertThreshold() {
        super(OperatorRoomDatabase.DB_VERSION_SKILLS,
                OperatorRoomDatabase.DB_VERSION_SKILLS_ALERT_THRESHOLD);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE skill ADD COLUMN expiration_alert_threshold INTEGER");
    }
}
