/*
 * Moves the schema from version 15 to 16 by creating a six-table time card hierarchy with its
 * indexes. A timecard owns pay class rows, which own cost code rows, which own both hour rows and
 * equipment rows, and equipment rows own their own hour rows. Every link is a foreign key with ON
 * DELETE CASCADE and ON UPDATE CASCADE. Deleting a timecard removes everything beneath it, and
 * deleting a referenced business unit, job, employee, pay class, cost code, attendance code or
 * equipment row removes the dependent rows too.
 */
package com.solbetor.myfield.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class OperatorRoomDatabase_AutoMigration_15_16_Impl extends Migration {

  public OperatorRoomDatabase_AutoMigration_15_16_Impl() {
    // Room runs this only on a database whose stored version is 15, and records version 16
    // afterwards.
    super(15, 16);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // needs_signature is an INTEGER, the SQLite form of a boolean. The foreman link uses a
    // two-column key, so foreman_guid and business_unit_guid together must match one employee row;
    // the same master_guid under another business unit does not satisfy it. IF NOT EXISTS makes
    // each statement a no-op when the object already exists, so a repeated run does not fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `timecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `business_unit_guid` TEXT NOT NULL, `job_guid` TEXT NOT NULL, `foreman_guid` TEXT NOT NULL, `date` TEXT NOT NULL, `revision` INTEGER NOT NULL, `shift` INTEGER NOT NULL, `needs_signature` INTEGER NOT NULL, FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`job_guid`) REFERENCES `job`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foreman_guid`, `business_unit_guid`) REFERENCES `employee`(`master_guid`, `business_unit_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_foreman_guid_business_unit_guid` ON `timecard` (`foreman_guid`, `business_unit_guid`)");
    // Allows at most one timecard per business unit, job, foreman and date. Shift and revision are
    // not part of the key, so a second shift on the same day for the same four values conflicts
    // with the first.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_business_unit_guid_job_guid_foreman_guid_date` ON `timecard` (`business_unit_guid`, `job_guid`, `foreman_guid`, `date`)");
    // The single-column indexes on foreign key columns let a cascading delete or update on a
    // parent find its child rows without scanning the whole table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_business_unit_guid` ON `timecard` (`business_unit_guid`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_job_guid` ON `timecard` (`job_guid`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_foreman_guid` ON `timecard` (`foreman_guid`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_id` INTEGER NOT NULL, `pay_class_guid` TEXT NOT NULL, `notes` TEXT NOT NULL, FOREIGN KEY(`timecard_id`) REFERENCES `timecard`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`pay_class_guid`) REFERENCES `pay_class`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_timecard_id_pay_class_guid` ON `timecard_payclass` (`timecard_id`, `pay_class_guid`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_timecard_id` ON `timecard_payclass` (`timecard_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_pay_class_guid` ON `timecard_payclass` (`pay_class_guid`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_id` INTEGER NOT NULL, `cost_code_guid` TEXT NOT NULL, FOREIGN KEY(`timecard_payclass_id`) REFERENCES `timecard_payclass`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`cost_code_guid`) REFERENCES `cost_code`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_timecard_payclass_id_cost_code_guid` ON `timecard_payclass_costcode` (`timecard_payclass_id`, `cost_code_guid`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_timecard_payclass_id` ON `timecard_payclass_costcode` (`timecard_payclass_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_cost_code_guid` ON `timecard_payclass_costcode` (`cost_code_guid`)");
    // attendance_code_guid may be NULL, and hours defaults to 0.0 when an insert leaves it out.
    db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode_hour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_costcode_id` INTEGER NOT NULL, `attendance_code_guid` TEXT, `hours` REAL NOT NULL DEFAULT 0.0, `hour_type` TEXT NOT NULL, FOREIGN KEY(`timecard_payclass_costcode_id`) REFERENCES `timecard_payclass_costcode`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attendance_code_guid`) REFERENCES `attendance_code`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // SQLite treats NULLs as distinct in a unique index. Two hour rows with the same cost code row
    // and hour_type but no attendance code are therefore both allowed, while two with the same
    // non-null attendance code conflict.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_hour_timecard_payclass_costcode_id_attendance_code_guid_hour_type` ON `timecard_payclass_costcode_hour` (`timecard_payclass_costcode_id`, `attendance_code_guid`, `hour_type`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_hour_timecard_payclass_costcode_id` ON `timecard_payclass_costcode_hour` (`timecard_payclass_costcode_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_hour_attendance_code_guid` ON `timecard_payclass_costcode_hour` (`attendance_code_guid`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_costcode_id` INTEGER NOT NULL, `equipment_guid` TEXT NOT NULL, FOREIGN KEY(`timecard_payclass_costcode_id`) REFERENCES `timecard_payclass_costcode`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`equipment_guid`) REFERENCES `equipment`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id_equipment_guid` ON `timecard_payclass_costcode_equipment` (`timecard_payclass_costcode_id`, `equipment_guid`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id` ON `timecard_payclass_costcode_equipment` (`timecard_payclass_costcode_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_equipment_guid` ON `timecard_payclass_costcode_equipment` (`equipment_guid`)");
    // Equipment hours carry no attendance code, so uniqueness is one row per equipment entry and
    // hour_type. For example, a second row of the same hour_type for one equipment entry conflicts
    // with the first.
    db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode_equipment_hour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_costcode_equipment_id` INTEGER NOT NULL, `hours` REAL NOT NULL DEFAULT 0.0, `hour_type` TEXT NOT NULL, FOREIGN KEY(`timecard_payclass_costcode_equipment_id`) REFERENCES `timecard_payclass_costcode_equipment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_hour_timecard_payclass_costcode_equipment_id_hour_type` ON `timecard_payclass_costcode_equipment_hour` (`timecard_payclass_costcode_equipment_id`, `hour_type`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_hour_timecard_payclass_costcode_equipment_id` ON `timecard_payclass_costcode_equipment_hour` (`timecard_payclass_costcode_equipment_id`)");
  }
}
