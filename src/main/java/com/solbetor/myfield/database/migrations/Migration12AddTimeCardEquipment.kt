/*
 * Creates the time_card_equipment table, which stores hours of a given hour type for one equipment
 * item under a cost code and a time card resource, plus an index on each of its three foreign key
 * columns.
 */
package com.solbetor.myfield.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solbetor.myfield.database.OperatorRoomDatabase

class Migration12AddTimeCardEquipment() : Migration(
    OperatorRoomDatabase.DB_VERSION_ADD_SYNC_STATUS,
    OperatorRoomDatabase.DB_VERSION_ADD_TIME_CARD_EQUIPMENT
) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // All three foreign keys cascade, so while foreign keys are enforced, deleting or
        // re-keying a time card resource, cost code or equipment row also deletes or updates its
        // equipment hours.
        database.execSQL(
            "CREATE TABLE time_card_equipment(id INTEGER PRIMARY KEY, time_card_resource_guid TEXT NOT NULL, cost_code_guid TEXT NOT NULL, equipment_guid TEXT NOT NULL, hours REAL NOT NULL, hour_type TEXT NOT NULL, FOREIGN KEY(time_card_resource_guid) REFERENCES time_card_resource(guid) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(cost_code_guid) REFERENCES cost_code(guid) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(equipment_guid) REFERENCES equipment(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)"
        )

        // An index on each foreign key column lets those cascades find the child rows without
        // scanning the whole table.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_time_card_equipment_time_card_resource_guid ON time_card_equipment(time_card_resource_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_time_card_equipment_cost_code_guid ON time_card_equipment(cost_code_guid)"
        )

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_time_card_equipment_equipment_guid ON time_card_equipment(equipment_guid)"
        )
    }
}
