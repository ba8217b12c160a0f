/*
 * Adds two nullable INTEGER columns, lunch_start_time and lunch_duration, to daily_status; every
 * existing row starts with NULL in both.
 */
package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;

public class Migration8BreaksInEnterHours extends Migration {
    public Migration8BreaksInEnterHours() {
        super(OperatorRoomDatabase.DB_VERSION_IS_E360,
                OperatorRoomDatabase.DB_VERSION_BREAKS_IN_ENTER_HOURS);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE daily_status ADD COLUMN lunch_start_time INTEGER");
        database.execSQL("ALTER TABLE daily_status ADD COLUMN lunch_duration INTEGER");
    }
}
