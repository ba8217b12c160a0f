/*
 * Adds a nullable is_e360 INTEGER column to equipment, which every existing row reads as NULL.
 */
package com.solbetor.myfield.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;

public class Migration7IsE360 extends Migration {
    public Migration7IsE360() {
        super(OperatorRoomDatabase.DB_VERSION_TELEMATICS_ID,
                OperatorRoomDatabase.DB_VERSION_IS_E360);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE equipment ADD COLUMN is_e360 INTEGER");
    }
}
