/*
 * Creates the sync_status table when moving from the time card hotfix version to the sync status
 * version, with one row per non-null, unique name.
 */
package com.solbetor.myfield.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solbetor.myfield.database.OperatorRoomDatabase

class Migration11SyncStatus() : Migration(
    OperatorRoomDatabase.DB_VERSION_TIMECARDS_HOTFIX,
    OperatorRoomDatabase.DB_VERSION_ADD_SYNC_STATUS
) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE sync_status(name TEXT NOT NULL PRIMARY KEY, status TEXT, result TEXT, last_updated INTEGER, last_success INTEGER)"
        )
    }
}
