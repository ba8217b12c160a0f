/*
 * Adds a nullable paid_breaks column to daily_status, so every existing row reads NULL until it is
 * written.
 */
package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;

public class Migration3PaidBreaks extends Migration {
    public Migration3PaidBreaks() {
        super(OperatorRoomDatabase.DB_VERSION_TIMELINE_PHOTOS,
                OperatorRoomDatabase.DB_VERSION_PAID_BREAKS);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE daily_status ADD COLUMN paid_breaks INTEGER");
    }
}
