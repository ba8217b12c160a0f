package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 2 to 3.
 */
public class Migration3PaidBreaks extends Migration {
    public Migration3PaidBreaks() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The column has no default, so existing rows get NULL.
        database.execSQL("ALTER TABLE daily_status ADD COLUMN paid_breaks INTEGER");
    }
}
