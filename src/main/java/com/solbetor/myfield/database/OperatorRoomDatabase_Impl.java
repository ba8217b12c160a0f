/*
 * Implements the Room database for OperatorRoomDatabase on top of SQLite. createOpenHelper wraps a
 * RoomOpenHelper delegate that does four jobs: it creates the 23 data tables with their indexes
 * and cascading foreign keys, drops them on a destructive migration, turns on foreign key
 * enforcement each time a connection opens, and after a migration compares every table's live
 * schema with the expected one. The invalidation tracker watches the same 23 tables, and
 * clearAllTables empties them in one transaction before compacting the file. getAutoMigrations
 * supplies the single automatic migration. Six DAO getters each create their implementation
 * lazily, bound to this database, under a lock on the instance that all of them share.
 */
package com.solbetor.myfield.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.CoreDao_Impl;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.HourEntryDao_Impl;
import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.database.dao.QuestionDao_Impl;
import com.solbetor.myfield.database.dao.SyncStatusDao;
import com.solbetor.myfield.database.dao.SyncStatusDao_Impl;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.database.dao.TimeCardDao_Impl;
import com.solbetor.myfield.database.dao.TimelineDao;
import com.solbetor.myfield.database.dao.TimelineDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the whole class, so any new unchecked cast or
 * deprecated call added here will not be flagged either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OperatorRoomDatabase_Impl extends OperatorRoomDatabase {
  // Holds the CoreDao that coreDao() creates on first use. It is volatile so that the getter's
  // unlocked null check sees a fully constructed object when another thread wrote it.
  private volatile CoreDao _coreDao;

  // Holds the HourEntryDao that hourEntryDao() creates lazily. Like the other DAO fields it starts
  // null and is assigned at most once, inside the lock on this database.
  private volatile HourEntryDao _hourEntryDao;

  // Holds the QuestionDao that questionDao() creates lazily. It is volatile for the same reason as
  // the other DAO fields: it is read outside the lock.
  private volatile QuestionDao _questionDao;

  // Holds the TimeCardDao that timeCardDao() creates lazily. Once set, it is returned without
  // taking the lock.
  private volatile TimeCardDao _timeCardDao;

  // Holds the TimelineDao that timelineDao() creates lazily. Once set, it is returned without
  // taking the lock.
  private volatile TimelineDao _timelineDao;

  // Holds the SyncStatusDao that syncStatusDao() creates lazily. Once set, it is returned without
  // taking the lock.
  private volatile SyncStatusDao _syncStatusDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 18 passed to Delegate is the schema version this code expects. RoomOpenHelper compares
    // the identity hash stored in room_master_table with the first hash string passed at the end
    // of this constructor, and falls back to the second one. If neither matches and no migration
    // explains the difference, opening the database throws. The stored hash is written by
    // createAllTables, so both values must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      // RoomOpenHelper runs this on a brand-new database file, and again after dropAllTables
      // during a destructive migration. Every statement uses IF NOT EXISTS, so running it against
      // tables that already exist leaves them and their rows untouched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This table declares a foreign key to business_unit, which is only created by the
        // following statement. SQLite accepts a reference to a table that does not exist yet and
        // resolves it only when rows are written, so the statements here need not follow
        // dependency order. The apply_cost default must match, character for character, the
        // default text that onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attendance_code` (`guid` TEXT NOT NULL, `business_unit_guid` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `apply_cost` TEXT NOT NULL DEFAULT 'UNDEFINED', `is_employee` INTEGER NOT NULL, PRIMARY KEY(`guid`), FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // SQLite never indexes child key columns on its own. Without this index, each delete or
        // key change in business_unit would scan attendance_code to find rows to cascade. The same
        // reasoning explains the single-column indexes on foreign key columns throughout this
        // method.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attendance_code_business_unit_guid` ON `attendance_code` (`business_unit_guid`)");
        // business_unit is the root of most of the graph, and its master_guid is the parent key
        // for attendance_code, daily_status, employee, equipment, hour_entry, job, pay_class,
        // question, timeline_event and timecard. Because every one of those references cascades on
        // update and delete, changing a unit's master_guid rewrites the child columns, and
        // deleting a unit removes those rows and everything that hangs from them in turn.
        db.execSQL("CREATE TABLE IF NOT EXISTS `business_unit` (`master_guid` TEXT NOT NULL, `credentials_guid` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT, `is_active` INTEGER NOT NULL, `recently_selected` INTEGER, PRIMARY KEY(`master_guid`))");
        // cost_code hangs off job rather than business_unit, so a unit delete reaches it through
        // job. Deleting a cost code cascades into hour_entry, timeline_event and
        // timecard_payclass_costcode rows that name it in cost_code_guid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cost_code` (`guid` TEXT NOT NULL, `job_guid` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `recently_selected` INTEGER, PRIMARY KEY(`guid`), FOREIGN KEY(`job_guid`) REFERENCES `job`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cost_code_job_guid` ON `cost_code` (`job_guid`)");
        // daily_meter_reading references equipment by its integer id, not by master_guid. Its id
        // is INTEGER PRIMARY KEY without NOT NULL, so it aliases the rowid, and inserting NULL
        // assigns the next key. AUTOINCREMENT stops SQLite from reusing keys of deleted rows. The
        // missing NOT NULL must stay in step with the notNull false flag that validation expects
        // for this id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_meter_reading` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `equipment_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `ready_to_send` INTEGER NOT NULL, `last_edit_time_stamp` INTEGER NOT NULL, `last_sync_time_stamp` INTEGER, `odometer_reading` REAL, `hour_meter_reading` REAL, FOREIGN KEY(`equipment_id`) REFERENCES `equipment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_meter_reading_equipment_id` ON `daily_meter_reading` (`equipment_id`)");
        // Only business_unit_guid is indexed here, and nothing makes business_unit_guid plus date
        // unique, so the schema itself allows more than one daily_status row per unit per day. The
        // signature, break and lunch columns are all nullable, so a row can be inserted before any
        // of them is known.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `business_unit_guid` TEXT NOT NULL, `date` TEXT NOT NULL, `ready_to_send` INTEGER NOT NULL, `last_edit_time_stamp` INTEGER NOT NULL, `last_sync_time_stamp` INTEGER, `start_time` INTEGER, `signature_uri` TEXT, `signature_blob_url` TEXT, `signature_transaction_guid` TEXT, `paid_breaks` INTEGER, `note` TEXT, `lunch_start_time` INTEGER, `lunch_duration` INTEGER, FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_status_business_unit_guid` ON `daily_status` (`business_unit_guid`)");
        // Rows here are keyed by the autoincrement id, and the guid column is neither a key nor
        // uniquely indexed. Deleting a question, or a business unit that owns the question,
        // removes its answers through the cascade on question_guid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_card_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT NOT NULL, `question_guid` TEXT NOT NULL, `date` TEXT NOT NULL, `long_answer` TEXT, `binary_answer` INTEGER, FOREIGN KEY(`question_guid`) REFERENCES `question`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_time_card_question_question_guid` ON `time_card_question` (`question_guid`)");
        // Unlike daily_status or hour_entry, employee declares its autoincrement id NOT NULL, and
        // validation expects notNull true for it. Adding or removing that clause without changing
        // validation makes every open after a migration fail the schema check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `employee` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `master_guid` TEXT NOT NULL, `jm_guid` TEXT, `business_unit_guid` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `middle_initial` TEXT, `email` TEXT, `is_foreman` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `recently_selected` INTEGER, FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the foreign key column so that cascades from business_unit find employees
        // without a table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_business_unit_guid` ON `employee` (`business_unit_guid`)");
        // SQLite only accepts a foreign key whose parent columns are the primary key or carry a
        // unique index. hour_entry, timeline_event and timecard all reference employee through
        // (master_guid, business_unit_guid), so removing this index makes writes to those tables
        // fail with a foreign key mismatch error. The index also lets one master_guid appear only
        // once per business unit.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_employee_master_guid_business_unit_guid` ON `employee` (`master_guid`, `business_unit_guid`)");
        // equipment is referenced in two ways. daily_meter_reading, hour_entry_equipment and
        // timecard_payclass_costcode_equipment use its integer id. timeline_event uses the pair
        // (master_guid, business_unit_guid). Both must stay usable as parent keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `master_guid` TEXT NOT NULL, `business_unit_guid` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT, `is_active` INTEGER NOT NULL, `is_library` INTEGER NOT NULL, `current_odometer` REAL, `current_hour_meter` REAL, `recently_selected` INTEGER, `telematics_id` TEXT, `is_e360` INTEGER, FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // This unique index is what lets timeline_event use (master_guid, business_unit_guid) as a
        // composite parent key. It also allows at most one equipment row per master_guid in each
        // business unit.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_equipment_master_guid_business_unit_guid` ON `equipment` (`master_guid`, `business_unit_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_equipment_business_unit_guid` ON `equipment` (`business_unit_guid`)");
        // hour_entry has four foreign keys, and job_guid, foreman_guid and cost_code_guid are
        // nullable. SQLite skips a foreign key check when any of the child columns is NULL, so an
        // entry with no foreman passes the composite employee check whatever its
        // business_unit_guid holds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hour_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transaction_guid` TEXT, `server_guid` TEXT, `business_unit_guid` TEXT NOT NULL, `date` TEXT NOT NULL, `ready_to_send` INTEGER NOT NULL, `last_edit_time_stamp` INTEGER NOT NULL, `last_sync_time_stamp` INTEGER, `is_deleted` INTEGER NOT NULL, `hours` REAL, `notes` TEXT, `job_guid` TEXT, `foreman_guid` TEXT, `cost_code_guid` TEXT, FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`job_guid`) REFERENCES `job`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`cost_code_guid`) REFERENCES `cost_code`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foreman_guid`, `business_unit_guid`) REFERENCES `employee`(`master_guid`, `business_unit_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hour_entry_business_unit_guid` ON `hour_entry` (`business_unit_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hour_entry_job_guid` ON `hour_entry` (`job_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hour_entry_cost_code_guid` ON `hour_entry` (`cost_code_guid`)");
        // Column order here matches the composite foreign key to employee. As a result, a cascade
        // from an employee row can use this index to find that foreman's entries within the unit.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hour_entry_foreman_guid_business_unit_guid` ON `hour_entry` (`foreman_guid`, `business_unit_guid`)");
        // Enforces one hour_entry per date, job, foreman and cost code. SQLite treats NULLs in a
        // unique index as distinct, so the rule only applies when all four values are non-null.
        // For example, two entries for the same date, job and foreman that both have a NULL
        // cost_code_guid are both accepted. business_unit_guid is not part of this key.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hour_entry_date_job_guid_foreman_guid_cost_code_guid` ON `hour_entry` (`date`, `job_guid`, `foreman_guid`, `cost_code_guid`)");
        // hour_entry_equipment is a child of hour_entry through hour_entry_id, so deleting an hour
        // entry deletes its equipment lines. is_deleted is an ordinary column and triggers
        // nothing. Only real row deletes cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hour_entry_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transaction_guid` TEXT, `server_guid` TEXT, `hour_entry_id` INTEGER NOT NULL, `equipment_id` INTEGER NOT NULL, `ready_to_send` INTEGER NOT NULL, `last_edit_time_stamp` INTEGER NOT NULL, `last_sync_time_stamp` INTEGER, `is_deleted` INTEGER NOT NULL, `hours` REAL, FOREIGN KEY(`hour_entry_id`) REFERENCES `hour_entry`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`equipment_id`) REFERENCES `equipment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lets the cascade from hour_entry locate its equipment lines by index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hour_entry_equipment_hour_entry_id` ON `hour_entry_equipment` (`hour_entry_id`)");
        // Lets deletes or id changes on equipment locate the hour lines that reference it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hour_entry_equipment_equipment_id` ON `hour_entry_equipment` (`equipment_id`)");
        // job is keyed by master_guid and belongs to a business unit. cost_code, hour_entry,
        // timeline_event and timecard reference it, so deleting a job clears its cost codes and,
        // through them, further rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `job` (`master_guid` TEXT NOT NULL, `jm_guid` TEXT, `business_unit_guid` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT, `is_active` INTEGER NOT NULL, `recently_selected` INTEGER, PRIMARY KEY(`master_guid`), FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_job_business_unit_guid` ON `job` (`business_unit_guid`)");
        // pay_class rows are only referenced by timecard_payclass. Deleting a pay class therefore
        // removes each timecard's pay class entry and every cost code, hour and equipment row
        // beneath it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pay_class` (`guid` TEXT NOT NULL, `business_unit_guid` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`guid`), FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pay_class_business_unit_guid` ON `pay_class` (`business_unit_guid`)");
        // question carries a NOT NULL sequence and question_type. time_card_question rows point
        // here by guid and disappear with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`guid` TEXT NOT NULL, `business_unit_guid` TEXT NOT NULL, `body` TEXT NOT NULL, `question_type` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`guid`), FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_question_business_unit_guid` ON `question` (`business_unit_guid`)");
        // All five reference columns in timeline_event are nullable, including business_unit_guid.
        // Because business_unit_guid also forms part of the equipment and employee composite keys,
        // an event whose business_unit_guid is NULL bypasses three of the five foreign key checks
        // at once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT NOT NULL, `event_type` TEXT NOT NULL, `event_time` INTEGER NOT NULL, `recorded_time` INTEGER NOT NULL, `business_unit_guid` TEXT, `job_guid` TEXT, `foreman_guid` TEXT, `cost_code_guid` TEXT, `equipment_guid` TEXT, `latitude` REAL, `longitude` REAL, `accuracy` REAL, `photo_uri` TEXT, `photo_server_id` TEXT, `last_edit_time_stamp` INTEGER NOT NULL, `last_sync_time_stamp` INTEGER, FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`job_guid`) REFERENCES `job`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`cost_code_guid`) REFERENCES `cost_code`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`equipment_guid`, `business_unit_guid`) REFERENCES `equipment`(`master_guid`, `business_unit_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foreman_guid`, `business_unit_guid`) REFERENCES `employee`(`master_guid`, `business_unit_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timeline_event_business_unit_guid` ON `timeline_event` (`business_unit_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timeline_event_job_guid` ON `timeline_event` (`job_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timeline_event_cost_code_guid` ON `timeline_event` (`cost_code_guid`)");
        // Column order matches the composite foreign key to equipment, so cascades from an
        // equipment row can find its events by index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timeline_event_equipment_guid_business_unit_guid` ON `timeline_event` (`equipment_guid`, `business_unit_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timeline_event_foreman_guid_business_unit_guid` ON `timeline_event` (`foreman_guid`, `business_unit_guid`)");
        // skill references employee by the integer id, not by master_guid. Deleting an employee,
        // or the business unit above it, removes that employee's skills and then their
        // attachments.
        db.execSQL("CREATE TABLE IF NOT EXISTS `skill` (`guid` TEXT NOT NULL, `employee_id` INTEGER NOT NULL, `name` TEXT, `skill_description` TEXT, `image_url` TEXT, `certification_date` TEXT, `expiration_date` TEXT, `has_expiration` INTEGER, `expiration_alert_threshold` INTEGER, PRIMARY KEY(`guid`), FOREIGN KEY(`employee_id`) REFERENCES `employee`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skill_employee_id` ON `skill` (`employee_id`)");
        // skill_attachment keeps its own nullable is_deleted flag and text timestamps, but the
        // only enforced link is skill_guid. Removing the skill deletes the attachment row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `skill_attachment` (`guid` TEXT NOT NULL, `skill_guid` TEXT NOT NULL, `name` TEXT, `attachment_location` TEXT, `is_deleted` INTEGER, `deleted_by` TEXT, `deleted_date` TEXT, `created_by_application` INTEGER, `created_by_id` TEXT, `created_date` TEXT, `modified_by_id` TEXT, `allow_sync` INTEGER, `sync_timestamp` TEXT, PRIMARY KEY(`guid`), FOREIGN KEY(`skill_guid`) REFERENCES `skill`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skill_attachment_skill_guid` ON `skill_attachment` (`skill_guid`)");
        // sync_status has no foreign keys and is not referenced, so no cascade ever reaches it.
        // Rows are keyed by name alone, and inserting an existing name conflicts on the primary
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_status` (`name` TEXT NOT NULL, `status` TEXT, `result` TEXT, `last_updated` INTEGER, `last_success` INTEGER, PRIMARY KEY(`name`))");
        // Every reference column in timecard is NOT NULL, so all three foreign keys are always
        // checked. Each of business unit, job and foreman (with the unit) must exist before a
        // timecard can be inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timecard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `business_unit_guid` TEXT NOT NULL, `job_guid` TEXT NOT NULL, `foreman_guid` TEXT NOT NULL, `date` TEXT NOT NULL, `revision` INTEGER NOT NULL, `shift` INTEGER NOT NULL, `needs_signature` INTEGER NOT NULL, FOREIGN KEY(`business_unit_guid`) REFERENCES `business_unit`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`job_guid`) REFERENCES `job`(`master_guid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`foreman_guid`, `business_unit_guid`) REFERENCES `employee`(`master_guid`, `business_unit_guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Matches the composite foreign key column order, so employee deletes or key changes find
        // the dependent timecards through an index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_foreman_guid_business_unit_guid` ON `timecard` (`foreman_guid`, `business_unit_guid`)");
        // Because all four columns are NOT NULL, this unique index allows at most one timecard per
        // business unit, job, foreman and date. With SQLite's default conflict handling, a second
        // insert with the same four values fails with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_business_unit_guid_job_guid_foreman_guid_date` ON `timecard` (`business_unit_guid`, `job_guid`, `foreman_guid`, `date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_business_unit_guid` ON `timecard` (`business_unit_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_job_guid` ON `timecard` (`job_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_foreman_guid` ON `timecard` (`foreman_guid`)");
        // timecard_payclass is the first level under a timecard, and its unique index allows one
        // row per pay class per timecard. notes is NOT NULL without a default, so every insert
        // must supply a value, even an empty one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_id` INTEGER NOT NULL, `pay_class_guid` TEXT NOT NULL, `notes` TEXT NOT NULL, FOREIGN KEY(`timecard_id`) REFERENCES `timecard`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`pay_class_guid`) REFERENCES `pay_class`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_timecard_id_pay_class_guid` ON `timecard_payclass` (`timecard_id`, `pay_class_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_timecard_id` ON `timecard_payclass` (`timecard_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_pay_class_guid` ON `timecard_payclass` (`pay_class_guid`)");
        // This is the second level of the timecard tree. Cascades run timecard to
        // timecard_payclass to this table, and then on to the hour and equipment tables. A single
        // timecard delete therefore clears all four levels beneath it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_id` INTEGER NOT NULL, `cost_code_guid` TEXT NOT NULL, FOREIGN KEY(`timecard_payclass_id`) REFERENCES `timecard_payclass`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`cost_code_guid`) REFERENCES `cost_code`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Allows each cost code at most once under a given timecard pay class row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_timecard_payclass_id_cost_code_guid` ON `timecard_payclass_costcode` (`timecard_payclass_id`, `cost_code_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_timecard_payclass_id` ON `timecard_payclass_costcode` (`timecard_payclass_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_cost_code_guid` ON `timecard_payclass_costcode` (`cost_code_guid`)");
        // hours defaults to 0.0, so an insert that omits it stores zero instead of failing the NOT
        // NULL. attendance_code_guid is optional. When it is NULL, the foreign key to
        // attendance_code is not checked, and the row survives deletes of attendance codes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode_hour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_costcode_id` INTEGER NOT NULL, `attendance_code_guid` TEXT, `hours` REAL NOT NULL DEFAULT 0.0, `hour_type` TEXT NOT NULL, FOREIGN KEY(`timecard_payclass_costcode_id`) REFERENCES `timecard_payclass_costcode`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attendance_code_guid`) REFERENCES `attendance_code`(`guid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unique over cost code row, attendance code and hour type. Since SQLite treats NULLs as
        // distinct, rows whose attendance_code_guid is NULL do not collide with each other here,
        // even with the same cost code row and hour type.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_hour_timecard_payclass_costcode_id_attendance_code_guid_hour_type` ON `timecard_payclass_costcode_hour` (`timecard_payclass_costcode_id`, `attendance_code_guid`, `hour_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_hour_timecard_payclass_costcode_id` ON `timecard_payclass_costcode_hour` (`timecard_payclass_costcode_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_hour_attendance_code_guid` ON `timecard_payclass_costcode_hour` (`attendance_code_guid`)");
        // Links equipment, by integer id, to a timecard cost code row. The unique index that
        // follows allows each piece of equipment once per cost code row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_costcode_id` INTEGER NOT NULL, `equipment_id` INTEGER NOT NULL, FOREIGN KEY(`timecard_payclass_costcode_id`) REFERENCES `timecard_payclass_costcode`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`equipment_id`) REFERENCES `equipment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id_equipment_id` ON `timecard_payclass_costcode_equipment` (`timecard_payclass_costcode_id`, `equipment_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id` ON `timecard_payclass_costcode_equipment` (`timecard_payclass_costcode_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_equipment_id` ON `timecard_payclass_costcode_equipment` (`equipment_id`)");
        // This is the deepest level of the tree. hours defaults to 0.0, and the unique index on
        // (equipment link, hour_type) allows one hours figure per hour type for each equipment
        // line.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timecard_payclass_costcode_equipment_hour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timecard_payclass_costcode_equipment_id` INTEGER NOT NULL, `hours` REAL NOT NULL DEFAULT 0.0, `hour_type` TEXT NOT NULL, FOREIGN KEY(`timecard_payclass_costcode_equipment_id`) REFERENCES `timecard_payclass_costcode_equipment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_hour_timecard_payclass_costcode_equipment_id_hour_type` ON `timecard_payclass_costcode_equipment_hour` (`timecard_payclass_costcode_equipment_id`, `hour_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timecard_payclass_costcode_equipment_hour_timecard_payclass_costcode_equipment_id` ON `timecard_payclass_costcode_equipment_hour` (`timecard_payclass_costcode_equipment_id`)");
        // Room's bookkeeping table, which stores the schema identity that RoomOpenHelper checks on
        // every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, overwriting any earlier hash. The
        // value must equal the identity hash passed to RoomOpenHelper, or the next open rejects
        // the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4293b1bbbdb0f4e420cef8edf68f34e')");
      }

      // RoomOpenHelper runs this when it falls back to destructive migration, and then calls
      // createAllTables again. All 23 data tables are dropped and their data lost.
      // room_master_table is kept, and createAllTables rewrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `attendance_code`");
        db.execSQL("DROP TABLE IF EXISTS `business_unit`");
        db.execSQL("DROP TABLE IF EXISTS `cost_code`");
        db.execSQL("DROP TABLE IF EXISTS `daily_meter_reading`");
        db.execSQL("DROP TABLE IF EXISTS `daily_status`");
        db.execSQL("DROP TABLE IF EXISTS `time_card_question`");
        db.execSQL("DROP TABLE IF EXISTS `employee`");
        db.execSQL("DROP TABLE IF EXISTS `equipment`");
        db.execSQL("DROP TABLE IF EXISTS `hour_entry`");
        db.execSQL("DROP TABLE IF EXISTS `hour_entry_equipment`");
        db.execSQL("DROP TABLE IF EXISTS `job`");
        db.execSQL("DROP TABLE IF EXISTS `pay_class`");
        db.execSQL("DROP TABLE IF EXISTS `question`");
        db.execSQL("DROP TABLE IF EXISTS `timeline_event`");
        db.execSQL("DROP TABLE IF EXISTS `skill`");
        db.execSQL("DROP TABLE IF EXISTS `skill_attachment`");
        db.execSQL("DROP TABLE IF EXISTS `sync_status`");
        db.execSQL("DROP TABLE IF EXISTS `timecard`");
        db.execSQL("DROP TABLE IF EXISTS `timecard_payclass`");
        db.execSQL("DROP TABLE IF EXISTS `timecard_payclass_costcode`");
        db.execSQL("DROP TABLE IF EXISTS `timecard_payclass_costcode_hour`");
        db.execSQL("DROP TABLE IF EXISTS `timecard_payclass_costcode_equipment`");
        db.execSQL("DROP TABLE IF EXISTS `timecard_payclass_costcode_equipment_hour`");
        // The list is null-checked before use. Each registered callback is told about the
        // destructive migration only after every table has been dropped, so a callback sees the
        // empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper runs this after createAllTables on a new database, so the tables already
      // exist. The method does nothing except forward to the registered callbacks, which makes it
      // the place where they can seed initial rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after any creation or migration has finished. The
      // order inside matters: store the database, enable foreign keys, start tracking, and only
      // then notify callbacks.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open database on RoomDatabase before anything else, so the tracker and
        // callbacks below work against this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection. Observers of the tables listed in
        // createInvalidationTracker depend on it.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run last, so their onOpen sees foreign keys enabled and tracking active.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before a migration runs, removes Room's full-text sync triggers, so a migration that
      // rebuilds tables is not tripped by them. This schema maps no shadow tables in the tracker.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after a migration. Validation follows separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Called after a migration to prove that the database matches this code's schema. For each
      // table it builds the expected TableInfo and compares it with what is in the file. The first
      // mismatch is returned with both descriptions and the entity class name, and RoomOpenHelper
      // turns that failure into an exception. Any change to a CREATE statement above must be
      // mirrored in the matching block here.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes a name, a declared type, a notNull flag, a primary key position (1 for
        // the first key column, 0 for a column outside the key), the default as SQL text or null,
        // and its origin. The map capacity is the column count and only affects sizing.
        final HashMap<String, TableInfo.Column> _columnsAttendanceCode = new HashMap<String, TableInfo.Column>(6);
        _columnsAttendanceCode.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceCode.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceCode.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceCode.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the literal SQL text including its single quotes. A default
        // written differently in the DDL, even with the same meaning, makes the comparison fail.
        _columnsAttendanceCode.put("apply_cost", new TableInfo.Column("apply_cost", "TEXT", true, 0, "'UNDEFINED'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceCode.put("is_employee", new TableInfo.Column("is_employee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendanceCode = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the child columns and the parent columns. The two lists pair up by position.
        _foreignKeysAttendanceCode.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesAttendanceCode = new HashSet<TableInfo.Index>(1);
        // The index flag false marks a non-unique index, and "ASC" gives the sort order of each
        // column. Both take part in the comparison.
        _indicesAttendanceCode.add(new TableInfo.Index("index_attendance_code_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        final TableInfo _infoAttendanceCode = new TableInfo("attendance_code", _columnsAttendanceCode, _foreignKeysAttendanceCode, _indicesAttendanceCode);
        // Reads the table's actual columns, foreign keys and indexes from the open database. The
        // result is compared with the description built above.
        final TableInfo _existingAttendanceCode = TableInfo.read(db, "attendance_code");
        // On a mismatch the method returns at once, so only the first failing table is reported,
        // even when several differ.
        if (!_infoAttendanceCode.equals(_existingAttendanceCode)) {
          return new RoomOpenHelper.ValidationResult(false, "attendance_code(com.solbetor.myfield.database.entities.AttendanceCode).\n"
                  + " Expected:\n" + _infoAttendanceCode + "\n"
                  + " Found:\n" + _existingAttendanceCode);
        }
        // business_unit has no foreign keys and no indexes. The empty sets are still compared, so
        // an extra index on this table created outside the schema makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsBusinessUnit = new HashMap<String, TableInfo.Column>(6);
        _columnsBusinessUnit.put("master_guid", new TableInfo.Column("master_guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessUnit.put("credentials_guid", new TableInfo.Column("credentials_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessUnit.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessUnit.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessUnit.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessUnit.put("recently_selected", new TableInfo.Column("recently_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessUnit = new TableInfo("business_unit", _columnsBusinessUnit, _foreignKeysBusinessUnit, _indicesBusinessUnit);
        final TableInfo _existingBusinessUnit = TableInfo.read(db, "business_unit");
        if (!_infoBusinessUnit.equals(_existingBusinessUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "business_unit(com.solbetor.myfield.database.entities.BusinessUnit).\n"
                  + " Expected:\n" + _infoBusinessUnit + "\n"
                  + " Found:\n" + _existingBusinessUnit);
        }
        // cost_code expects exactly one foreign key, to job, with cascade on both actions, plus
        // its single-column index.
        final HashMap<String, TableInfo.Column> _columnsCostCode = new HashMap<String, TableInfo.Column>(6);
        _columnsCostCode.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostCode.put("job_guid", new TableInfo.Column("job_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostCode.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostCode.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostCode.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostCode.put("recently_selected", new TableInfo.Column("recently_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCostCode = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCostCode.add(new TableInfo.ForeignKey("job", "CASCADE", "CASCADE", Arrays.asList("job_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesCostCode = new HashSet<TableInfo.Index>(1);
        _indicesCostCode.add(new TableInfo.Index("index_cost_code_job_guid", false, Arrays.asList("job_guid"), Arrays.asList("ASC")));
        final TableInfo _infoCostCode = new TableInfo("cost_code", _columnsCostCode, _foreignKeysCostCode, _indicesCostCode);
        final TableInfo _existingCostCode = TableInfo.read(db, "cost_code");
        if (!_infoCostCode.equals(_existingCostCode)) {
          return new RoomOpenHelper.ValidationResult(false, "cost_code(com.solbetor.myfield.database.entities.CostCode).\n"
                  + " Expected:\n" + _infoCostCode + "\n"
                  + " Found:\n" + _existingCostCode);
        }
        // daily_meter_reading's id is expected as primary key position 1 with notNull false, which
        // mirrors the DDL that omits NOT NULL on an autoincrement key.
        final HashMap<String, TableInfo.Column> _columnsDailyMeterReading = new HashMap<String, TableInfo.Column>(8);
        _columnsDailyMeterReading.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyMeterReading.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyMeterReading.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyMeterReading.put("ready_to_send", new TableInfo.Column("ready_to_send", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyMeterReading.put("last_edit_time_stamp", new TableInfo.Column("last_edit_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyMeterReading.put("last_sync_time_stamp", new TableInfo.Column("last_sync_time_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyMeterReading.put("odometer_reading", new TableInfo.Column("odometer_reading", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyMeterReading.put("hour_meter_reading", new TableInfo.Column("hour_meter_reading", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyMeterReading = new HashSet<TableInfo.ForeignKey>(1);
        // The parent column here is equipment's integer id, which matches the DDL. A change to
        // reference master_guid instead would have to change both places.
        _foreignKeysDailyMeterReading.add(new TableInfo.ForeignKey("equipment", "CASCADE", "CASCADE", Arrays.asList("equipment_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDailyMeterReading = new HashSet<TableInfo.Index>(1);
        _indicesDailyMeterReading.add(new TableInfo.Index("index_daily_meter_reading_equipment_id", false, Arrays.asList("equipment_id"), Arrays.asList("ASC")));
        final TableInfo _infoDailyMeterReading = new TableInfo("daily_meter_reading", _columnsDailyMeterReading, _foreignKeysDailyMeterReading, _indicesDailyMeterReading);
        final TableInfo _existingDailyMeterReading = TableInfo.read(db, "daily_meter_reading");
        if (!_infoDailyMeterReading.equals(_existingDailyMeterReading)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_meter_reading(com.solbetor.myfield.database.entities.DailyMeterReading).\n"
                  + " Expected:\n" + _infoDailyMeterReading + "\n"
                  + " Found:\n" + _existingDailyMeterReading);
        }
        // daily_status expects 14 columns. All columns after last_edit_time_stamp are nullable,
        // and only the business unit key is indexed.
        final HashMap<String, TableInfo.Column> _columnsDailyStatus = new HashMap<String, TableInfo.Column>(14);
        _columnsDailyStatus.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("ready_to_send", new TableInfo.Column("ready_to_send", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("last_edit_time_stamp", new TableInfo.Column("last_edit_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("last_sync_time_stamp", new TableInfo.Column("last_sync_time_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("start_time", new TableInfo.Column("start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("signature_uri", new TableInfo.Column("signature_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("signature_blob_url", new TableInfo.Column("signature_blob_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("signature_transaction_guid", new TableInfo.Column("signature_transaction_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("paid_breaks", new TableInfo.Column("paid_breaks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("lunch_start_time", new TableInfo.Column("lunch_start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStatus.put("lunch_duration", new TableInfo.Column("lunch_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyStatus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDailyStatus.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesDailyStatus = new HashSet<TableInfo.Index>(1);
        _indicesDailyStatus.add(new TableInfo.Index("index_daily_status_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        final TableInfo _infoDailyStatus = new TableInfo("daily_status", _columnsDailyStatus, _foreignKeysDailyStatus, _indicesDailyStatus);
        final TableInfo _existingDailyStatus = TableInfo.read(db, "daily_status");
        if (!_infoDailyStatus.equals(_existingDailyStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_status(com.solbetor.myfield.database.entities.DailyStatus).\n"
                  + " Expected:\n" + _infoDailyStatus + "\n"
                  + " Found:\n" + _existingDailyStatus);
        }
        // The error message names DailyQuestion as the entity class for time_card_question. That
        // is the text shown when this table fails validation.
        final HashMap<String, TableInfo.Column> _columnsTimeCardQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsTimeCardQuestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeCardQuestion.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeCardQuestion.put("question_guid", new TableInfo.Column("question_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeCardQuestion.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeCardQuestion.put("long_answer", new TableInfo.Column("long_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeCardQuestion.put("binary_answer", new TableInfo.Column("binary_answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeCardQuestion = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTimeCardQuestion.add(new TableInfo.ForeignKey("question", "CASCADE", "CASCADE", Arrays.asList("question_guid"), Arrays.asList("guid")));
        final HashSet<TableInfo.Index> _indicesTimeCardQuestion = new HashSet<TableInfo.Index>(1);
        _indicesTimeCardQuestion.add(new TableInfo.Index("index_time_card_question_question_guid", false, Arrays.asList("question_guid"), Arrays.asList("ASC")));
        final TableInfo _infoTimeCardQuestion = new TableInfo("time_card_question", _columnsTimeCardQuestion, _foreignKeysTimeCardQuestion, _indicesTimeCardQuestion);
        final TableInfo _existingTimeCardQuestion = TableInfo.read(db, "time_card_question");
        if (!_infoTimeCardQuestion.equals(_existingTimeCardQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "time_card_question(com.solbetor.myfield.database.entities.DailyQuestion).\n"
                  + " Expected:\n" + _infoTimeCardQuestion + "\n"
                  + " Found:\n" + _existingTimeCardQuestion);
        }
        // employee's id is expected with notNull true. That flag is the visible difference from
        // the autoincrement ids of daily_status, hour_entry and similar tables.
        final HashMap<String, TableInfo.Column> _columnsEmployee = new HashMap<String, TableInfo.Column>(13);
        _columnsEmployee.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("master_guid", new TableInfo.Column("master_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("jm_guid", new TableInfo.Column("jm_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("middle_initial", new TableInfo.Column("middle_initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("is_foreman", new TableInfo.Column("is_foreman", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("recently_selected", new TableInfo.Column("recently_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployee = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEmployee.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesEmployee = new HashSet<TableInfo.Index>(2);
        _indicesEmployee.add(new TableInfo.Index("index_employee_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        // The true flag marks this index as unique. If it is lost, the composite foreign keys from
        // hour_entry, timeline_event and timecard would no longer have a valid parent key.
        _indicesEmployee.add(new TableInfo.Index("index_employee_master_guid_business_unit_guid", true, Arrays.asList("master_guid", "business_unit_guid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoEmployee = new TableInfo("employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee);
        final TableInfo _existingEmployee = TableInfo.read(db, "employee");
        if (!_infoEmployee.equals(_existingEmployee)) {
          return new RoomOpenHelper.ValidationResult(false, "employee(com.solbetor.myfield.database.entities.Employee).\n"
                  + " Expected:\n" + _infoEmployee + "\n"
                  + " Found:\n" + _existingEmployee);
        }
        // equipment expects 12 columns and two indexes. The unique pair index is required for
        // timeline_event's composite reference.
        final HashMap<String, TableInfo.Column> _columnsEquipment = new HashMap<String, TableInfo.Column>(12);
        _columnsEquipment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("master_guid", new TableInfo.Column("master_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("is_library", new TableInfo.Column("is_library", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("current_odometer", new TableInfo.Column("current_odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("current_hour_meter", new TableInfo.Column("current_hour_meter", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("recently_selected", new TableInfo.Column("recently_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("telematics_id", new TableInfo.Column("telematics_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("is_e360", new TableInfo.Column("is_e360", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEquipment.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesEquipment = new HashSet<TableInfo.Index>(2);
        _indicesEquipment.add(new TableInfo.Index("index_equipment_master_guid_business_unit_guid", true, Arrays.asList("master_guid", "business_unit_guid"), Arrays.asList("ASC", "ASC")));
        _indicesEquipment.add(new TableInfo.Index("index_equipment_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        final TableInfo _infoEquipment = new TableInfo("equipment", _columnsEquipment, _foreignKeysEquipment, _indicesEquipment);
        final TableInfo _existingEquipment = TableInfo.read(db, "equipment");
        if (!_infoEquipment.equals(_existingEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "equipment(com.solbetor.myfield.database.entities.Equipment).\n"
                  + " Expected:\n" + _infoEquipment + "\n"
                  + " Found:\n" + _existingEquipment);
        }
        // hour_entry expects 14 columns, and the ready_to_send, edit timestamp and is_deleted
        // columns must be NOT NULL. The three reference columns other than business_unit_guid are
        // expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsHourEntry = new HashMap<String, TableInfo.Column>(14);
        _columnsHourEntry.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("transaction_guid", new TableInfo.Column("transaction_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("server_guid", new TableInfo.Column("server_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("ready_to_send", new TableInfo.Column("ready_to_send", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("last_edit_time_stamp", new TableInfo.Column("last_edit_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("last_sync_time_stamp", new TableInfo.Column("last_sync_time_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("hours", new TableInfo.Column("hours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("job_guid", new TableInfo.Column("job_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("foreman_guid", new TableInfo.Column("foreman_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntry.put("cost_code_guid", new TableInfo.Column("cost_code_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourEntry = new HashSet<TableInfo.ForeignKey>(4);
        _foreignKeysHourEntry.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        _foreignKeysHourEntry.add(new TableInfo.ForeignKey("job", "CASCADE", "CASCADE", Arrays.asList("job_guid"), Arrays.asList("master_guid")));
        _foreignKeysHourEntry.add(new TableInfo.ForeignKey("cost_code", "CASCADE", "CASCADE", Arrays.asList("cost_code_guid"), Arrays.asList("guid")));
        // A composite foreign key is described by two ordered lists. foreman_guid maps to
        // master_guid and business_unit_guid maps to business_unit_guid, and swapping either
        // list's order counts as a different key.
        _foreignKeysHourEntry.add(new TableInfo.ForeignKey("employee", "CASCADE", "CASCADE", Arrays.asList("foreman_guid", "business_unit_guid"), Arrays.asList("master_guid", "business_unit_guid")));
        final HashSet<TableInfo.Index> _indicesHourEntry = new HashSet<TableInfo.Index>(5);
        _indicesHourEntry.add(new TableInfo.Index("index_hour_entry_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        _indicesHourEntry.add(new TableInfo.Index("index_hour_entry_job_guid", false, Arrays.asList("job_guid"), Arrays.asList("ASC")));
        _indicesHourEntry.add(new TableInfo.Index("index_hour_entry_cost_code_guid", false, Arrays.asList("cost_code_guid"), Arrays.asList("ASC")));
        _indicesHourEntry.add(new TableInfo.Index("index_hour_entry_foreman_guid_business_unit_guid", false, Arrays.asList("foreman_guid", "business_unit_guid"), Arrays.asList("ASC", "ASC")));
        // The unique index's column order (date, job, foreman, cost code) must match the DDL
        // exactly, because index columns are compared as an ordered list.
        _indicesHourEntry.add(new TableInfo.Index("index_hour_entry_date_job_guid_foreman_guid_cost_code_guid", true, Arrays.asList("date", "job_guid", "foreman_guid", "cost_code_guid"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoHourEntry = new TableInfo("hour_entry", _columnsHourEntry, _foreignKeysHourEntry, _indicesHourEntry);
        final TableInfo _existingHourEntry = TableInfo.read(db, "hour_entry");
        if (!_infoHourEntry.equals(_existingHourEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "hour_entry(com.solbetor.myfield.database.entities.HourEntry).\n"
                  + " Expected:\n" + _infoHourEntry + "\n"
                  + " Found:\n" + _existingHourEntry);
        }
        // hour_entry_equipment expects both parent links as NOT NULL integers, each cascading from
        // its parent and each backed by its own index.
        final HashMap<String, TableInfo.Column> _columnsHourEntryEquipment = new HashMap<String, TableInfo.Column>(10);
        _columnsHourEntryEquipment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("transaction_guid", new TableInfo.Column("transaction_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("server_guid", new TableInfo.Column("server_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("hour_entry_id", new TableInfo.Column("hour_entry_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("ready_to_send", new TableInfo.Column("ready_to_send", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("last_edit_time_stamp", new TableInfo.Column("last_edit_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("last_sync_time_stamp", new TableInfo.Column("last_sync_time_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourEntryEquipment.put("hours", new TableInfo.Column("hours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourEntryEquipment = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysHourEntryEquipment.add(new TableInfo.ForeignKey("hour_entry", "CASCADE", "CASCADE", Arrays.asList("hour_entry_id"), Arrays.asList("id")));
        _foreignKeysHourEntryEquipment.add(new TableInfo.ForeignKey("equipment", "CASCADE", "CASCADE", Arrays.asList("equipment_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHourEntryEquipment = new HashSet<TableInfo.Index>(2);
        _indicesHourEntryEquipment.add(new TableInfo.Index("index_hour_entry_equipment_hour_entry_id", false, Arrays.asList("hour_entry_id"), Arrays.asList("ASC")));
        _indicesHourEntryEquipment.add(new TableInfo.Index("index_hour_entry_equipment_equipment_id", false, Arrays.asList("equipment_id"), Arrays.asList("ASC")));
        final TableInfo _infoHourEntryEquipment = new TableInfo("hour_entry_equipment", _columnsHourEntryEquipment, _foreignKeysHourEntryEquipment, _indicesHourEntryEquipment);
        final TableInfo _existingHourEntryEquipment = TableInfo.read(db, "hour_entry_equipment");
        if (!_infoHourEntryEquipment.equals(_existingHourEntryEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "hour_entry_equipment(com.solbetor.myfield.database.entities.HourEntryEquipment).\n"
                  + " Expected:\n" + _infoHourEntryEquipment + "\n"
                  + " Found:\n" + _existingHourEntryEquipment);
        }
        // job expects master_guid as primary key position 1, with jm_guid and description
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsJob = new HashMap<String, TableInfo.Column>(7);
        _columnsJob.put("master_guid", new TableInfo.Column("master_guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("jm_guid", new TableInfo.Column("jm_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("recently_selected", new TableInfo.Column("recently_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJob = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysJob.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesJob = new HashSet<TableInfo.Index>(1);
        _indicesJob.add(new TableInfo.Index("index_job_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        final TableInfo _infoJob = new TableInfo("job", _columnsJob, _foreignKeysJob, _indicesJob);
        final TableInfo _existingJob = TableInfo.read(db, "job");
        if (!_infoJob.equals(_existingJob)) {
          return new RoomOpenHelper.ValidationResult(false, "job(com.solbetor.myfield.database.entities.Job).\n"
                  + " Expected:\n" + _infoJob + "\n"
                  + " Found:\n" + _existingJob);
        }
        // pay_class expects five columns, all NOT NULL, and one foreign key to business_unit.
        final HashMap<String, TableInfo.Column> _columnsPayClass = new HashMap<String, TableInfo.Column>(5);
        _columnsPayClass.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayClass.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayClass.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayClass.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayClass.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayClass = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPayClass.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesPayClass = new HashSet<TableInfo.Index>(1);
        _indicesPayClass.add(new TableInfo.Index("index_pay_class_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        final TableInfo _infoPayClass = new TableInfo("pay_class", _columnsPayClass, _foreignKeysPayClass, _indicesPayClass);
        final TableInfo _existingPayClass = TableInfo.read(db, "pay_class");
        if (!_infoPayClass.equals(_existingPayClass)) {
          return new RoomOpenHelper.ValidationResult(false, "pay_class(com.solbetor.myfield.database.entities.PayClass).\n"
                  + " Expected:\n" + _infoPayClass + "\n"
                  + " Found:\n" + _existingPayClass);
        }
        // question expects sequence and is_active as NOT NULL integers, along with a NOT NULL text
        // question_type.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestion.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("question_type", new TableInfo.Column("question_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuestion.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(1);
        _indicesQuestion.add(new TableInfo.Index("index_question_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(db, "question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(com.solbetor.myfield.database.entities.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // timeline_event expects 17 columns. Apart from the id, only date, event_type, event_time,
        // recorded_time and last_edit_time_stamp are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTimelineEvent = new HashMap<String, TableInfo.Column>(17);
        _columnsTimelineEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("event_time", new TableInfo.Column("event_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("recorded_time", new TableInfo.Column("recorded_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("job_guid", new TableInfo.Column("job_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("foreman_guid", new TableInfo.Column("foreman_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("cost_code_guid", new TableInfo.Column("cost_code_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("equipment_guid", new TableInfo.Column("equipment_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("photo_server_id", new TableInfo.Column("photo_server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("last_edit_time_stamp", new TableInfo.Column("last_edit_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineEvent.put("last_sync_time_stamp", new TableInfo.Column("last_sync_time_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Five foreign keys are expected. Two of them are composite and share business_unit_guid
        // with the plain business_unit reference.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimelineEvent = new HashSet<TableInfo.ForeignKey>(5);
        _foreignKeysTimelineEvent.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        _foreignKeysTimelineEvent.add(new TableInfo.ForeignKey("job", "CASCADE", "CASCADE", Arrays.asList("job_guid"), Arrays.asList("master_guid")));
        _foreignKeysTimelineEvent.add(new TableInfo.ForeignKey("cost_code", "CASCADE", "CASCADE", Arrays.asList("cost_code_guid"), Arrays.asList("guid")));
        _foreignKeysTimelineEvent.add(new TableInfo.ForeignKey("equipment", "CASCADE", "CASCADE", Arrays.asList("equipment_guid", "business_unit_guid"), Arrays.asList("master_guid", "business_unit_guid")));
        _foreignKeysTimelineEvent.add(new TableInfo.ForeignKey("employee", "CASCADE", "CASCADE", Arrays.asList("foreman_guid", "business_unit_guid"), Arrays.asList("master_guid", "business_unit_guid")));
        final HashSet<TableInfo.Index> _indicesTimelineEvent = new HashSet<TableInfo.Index>(5);
        _indicesTimelineEvent.add(new TableInfo.Index("index_timeline_event_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        _indicesTimelineEvent.add(new TableInfo.Index("index_timeline_event_job_guid", false, Arrays.asList("job_guid"), Arrays.asList("ASC")));
        _indicesTimelineEvent.add(new TableInfo.Index("index_timeline_event_cost_code_guid", false, Arrays.asList("cost_code_guid"), Arrays.asList("ASC")));
        _indicesTimelineEvent.add(new TableInfo.Index("index_timeline_event_equipment_guid_business_unit_guid", false, Arrays.asList("equipment_guid", "business_unit_guid"), Arrays.asList("ASC", "ASC")));
        _indicesTimelineEvent.add(new TableInfo.Index("index_timeline_event_foreman_guid_business_unit_guid", false, Arrays.asList("foreman_guid", "business_unit_guid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTimelineEvent = new TableInfo("timeline_event", _columnsTimelineEvent, _foreignKeysTimelineEvent, _indicesTimelineEvent);
        final TableInfo _existingTimelineEvent = TableInfo.read(db, "timeline_event");
        if (!_infoTimelineEvent.equals(_existingTimelineEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "timeline_event(com.solbetor.myfield.database.entities.TimelineEvent).\n"
                  + " Expected:\n" + _infoTimelineEvent + "\n"
                  + " Found:\n" + _existingTimelineEvent);
        }
        // skill is keyed by guid and expects a NOT NULL integer employee_id pointing at employee's
        // id.
        final HashMap<String, TableInfo.Column> _columnsSkill = new HashMap<String, TableInfo.Column>(9);
        _columnsSkill.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("employee_id", new TableInfo.Column("employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("skill_description", new TableInfo.Column("skill_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("certification_date", new TableInfo.Column("certification_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("has_expiration", new TableInfo.Column("has_expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkill.put("expiration_alert_threshold", new TableInfo.Column("expiration_alert_threshold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkill = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSkill.add(new TableInfo.ForeignKey("employee", "CASCADE", "CASCADE", Arrays.asList("employee_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSkill = new HashSet<TableInfo.Index>(1);
        _indicesSkill.add(new TableInfo.Index("index_skill_employee_id", false, Arrays.asList("employee_id"), Arrays.asList("ASC")));
        final TableInfo _infoSkill = new TableInfo("skill", _columnsSkill, _foreignKeysSkill, _indicesSkill);
        final TableInfo _existingSkill = TableInfo.read(db, "skill");
        if (!_infoSkill.equals(_existingSkill)) {
          return new RoomOpenHelper.ValidationResult(false, "skill(com.solbetor.myfield.database.entities.Skill).\n"
                  + " Expected:\n" + _infoSkill + "\n"
                  + " Found:\n" + _existingSkill);
        }
        // skill_attachment expects 13 columns. Everything except the two guids is nullable,
        // including is_deleted.
        final HashMap<String, TableInfo.Column> _columnsSkillAttachment = new HashMap<String, TableInfo.Column>(13);
        _columnsSkillAttachment.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("skill_guid", new TableInfo.Column("skill_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("attachment_location", new TableInfo.Column("attachment_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("deleted_by", new TableInfo.Column("deleted_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("deleted_date", new TableInfo.Column("deleted_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("created_by_application", new TableInfo.Column("created_by_application", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("created_by_id", new TableInfo.Column("created_by_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("modified_by_id", new TableInfo.Column("modified_by_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("allow_sync", new TableInfo.Column("allow_sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkillAttachment.put("sync_timestamp", new TableInfo.Column("sync_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkillAttachment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSkillAttachment.add(new TableInfo.ForeignKey("skill", "CASCADE", "CASCADE", Arrays.asList("skill_guid"), Arrays.asList("guid")));
        final HashSet<TableInfo.Index> _indicesSkillAttachment = new HashSet<TableInfo.Index>(1);
        _indicesSkillAttachment.add(new TableInfo.Index("index_skill_attachment_skill_guid", false, Arrays.asList("skill_guid"), Arrays.asList("ASC")));
        final TableInfo _infoSkillAttachment = new TableInfo("skill_attachment", _columnsSkillAttachment, _foreignKeysSkillAttachment, _indicesSkillAttachment);
        final TableInfo _existingSkillAttachment = TableInfo.read(db, "skill_attachment");
        if (!_infoSkillAttachment.equals(_existingSkillAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "skill_attachment(com.solbetor.myfield.database.entities.SkillAttachment).\n"
                  + " Expected:\n" + _infoSkillAttachment + "\n"
                  + " Found:\n" + _existingSkillAttachment);
        }
        // sync_status expects no foreign keys and no indexes, and name as its only key column.
        final HashMap<String, TableInfo.Column> _columnsSyncStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncStatus.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStatus.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStatus.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStatus.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStatus.put("last_success", new TableInfo.Column("last_success", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncStatus = new TableInfo("sync_status", _columnsSyncStatus, _foreignKeysSyncStatus, _indicesSyncStatus);
        final TableInfo _existingSyncStatus = TableInfo.read(db, "sync_status");
        if (!_infoSyncStatus.equals(_existingSyncStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_status(com.solbetor.myfield.database.entities.SyncStatus).\n"
                  + " Expected:\n" + _infoSyncStatus + "\n"
                  + " Found:\n" + _existingSyncStatus);
        }
        // timecard expects every reference column NOT NULL, together with revision, shift and
        // needs_signature.
        final HashMap<String, TableInfo.Column> _columnsTimecard = new HashMap<String, TableInfo.Column>(8);
        _columnsTimecard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecard.put("business_unit_guid", new TableInfo.Column("business_unit_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecard.put("job_guid", new TableInfo.Column("job_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecard.put("foreman_guid", new TableInfo.Column("foreman_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecard.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecard.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecard.put("shift", new TableInfo.Column("shift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecard.put("needs_signature", new TableInfo.Column("needs_signature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimecard = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysTimecard.add(new TableInfo.ForeignKey("business_unit", "CASCADE", "CASCADE", Arrays.asList("business_unit_guid"), Arrays.asList("master_guid")));
        _foreignKeysTimecard.add(new TableInfo.ForeignKey("job", "CASCADE", "CASCADE", Arrays.asList("job_guid"), Arrays.asList("master_guid")));
        _foreignKeysTimecard.add(new TableInfo.ForeignKey("employee", "CASCADE", "CASCADE", Arrays.asList("foreman_guid", "business_unit_guid"), Arrays.asList("master_guid", "business_unit_guid")));
        // Five indexes are expected, including the four-column unique one. Removing any of them
        // from the DDL, even one that duplicates the leading column of another, fails validation.
        final HashSet<TableInfo.Index> _indicesTimecard = new HashSet<TableInfo.Index>(5);
        _indicesTimecard.add(new TableInfo.Index("index_timecard_foreman_guid_business_unit_guid", false, Arrays.asList("foreman_guid", "business_unit_guid"), Arrays.asList("ASC", "ASC")));
        _indicesTimecard.add(new TableInfo.Index("index_timecard_business_unit_guid_job_guid_foreman_guid_date", true, Arrays.asList("business_unit_guid", "job_guid", "foreman_guid", "date"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesTimecard.add(new TableInfo.Index("index_timecard_business_unit_guid", false, Arrays.asList("business_unit_guid"), Arrays.asList("ASC")));
        _indicesTimecard.add(new TableInfo.Index("index_timecard_job_guid", false, Arrays.asList("job_guid"), Arrays.asList("ASC")));
        _indicesTimecard.add(new TableInfo.Index("index_timecard_foreman_guid", false, Arrays.asList("foreman_guid"), Arrays.asList("ASC")));
        final TableInfo _infoTimecard = new TableInfo("timecard", _columnsTimecard, _foreignKeysTimecard, _indicesTimecard);
        final TableInfo _existingTimecard = TableInfo.read(db, "timecard");
        if (!_infoTimecard.equals(_existingTimecard)) {
          return new RoomOpenHelper.ValidationResult(false, "timecard(com.solbetor.myfield.database.entities.TimeCard).\n"
                  + " Expected:\n" + _infoTimecard + "\n"
                  + " Found:\n" + _existingTimecard);
        }
        // timecard_payclass expects notes as NOT NULL with no default. The unique index comes
        // first in the expected set, but set order does not matter.
        final HashMap<String, TableInfo.Column> _columnsTimecardPayclass = new HashMap<String, TableInfo.Column>(4);
        _columnsTimecardPayclass.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclass.put("timecard_id", new TableInfo.Column("timecard_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclass.put("pay_class_guid", new TableInfo.Column("pay_class_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclass.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimecardPayclass = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTimecardPayclass.add(new TableInfo.ForeignKey("timecard", "CASCADE", "CASCADE", Arrays.asList("timecard_id"), Arrays.asList("id")));
        _foreignKeysTimecardPayclass.add(new TableInfo.ForeignKey("pay_class", "CASCADE", "CASCADE", Arrays.asList("pay_class_guid"), Arrays.asList("guid")));
        final HashSet<TableInfo.Index> _indicesTimecardPayclass = new HashSet<TableInfo.Index>(3);
        _indicesTimecardPayclass.add(new TableInfo.Index("index_timecard_payclass_timecard_id_pay_class_guid", true, Arrays.asList("timecard_id", "pay_class_guid"), Arrays.asList("ASC", "ASC")));
        _indicesTimecardPayclass.add(new TableInfo.Index("index_timecard_payclass_timecard_id", false, Arrays.asList("timecard_id"), Arrays.asList("ASC")));
        _indicesTimecardPayclass.add(new TableInfo.Index("index_timecard_payclass_pay_class_guid", false, Arrays.asList("pay_class_guid"), Arrays.asList("ASC")));
        final TableInfo _infoTimecardPayclass = new TableInfo("timecard_payclass", _columnsTimecardPayclass, _foreignKeysTimecardPayclass, _indicesTimecardPayclass);
        final TableInfo _existingTimecardPayclass = TableInfo.read(db, "timecard_payclass");
        if (!_infoTimecardPayclass.equals(_existingTimecardPayclass)) {
          return new RoomOpenHelper.ValidationResult(false, "timecard_payclass(com.solbetor.myfield.database.entities.TimeCardPayClass).\n"
                  + " Expected:\n" + _infoTimecardPayclass + "\n"
                  + " Found:\n" + _existingTimecardPayclass);
        }
        // timecard_payclass_costcode expects three columns and the unique pairing of pay class row
        // and cost code.
        final HashMap<String, TableInfo.Column> _columnsTimecardPayclassCostcode = new HashMap<String, TableInfo.Column>(3);
        _columnsTimecardPayclassCostcode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcode.put("timecard_payclass_id", new TableInfo.Column("timecard_payclass_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcode.put("cost_code_guid", new TableInfo.Column("cost_code_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimecardPayclassCostcode = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTimecardPayclassCostcode.add(new TableInfo.ForeignKey("timecard_payclass", "CASCADE", "CASCADE", Arrays.asList("timecard_payclass_id"), Arrays.asList("id")));
        _foreignKeysTimecardPayclassCostcode.add(new TableInfo.ForeignKey("cost_code", "CASCADE", "CASCADE", Arrays.asList("cost_code_guid"), Arrays.asList("guid")));
        final HashSet<TableInfo.Index> _indicesTimecardPayclassCostcode = new HashSet<TableInfo.Index>(3);
        _indicesTimecardPayclassCostcode.add(new TableInfo.Index("index_timecard_payclass_costcode_timecard_payclass_id_cost_code_guid", true, Arrays.asList("timecard_payclass_id", "cost_code_guid"), Arrays.asList("ASC", "ASC")));
        _indicesTimecardPayclassCostcode.add(new TableInfo.Index("index_timecard_payclass_costcode_timecard_payclass_id", false, Arrays.asList("timecard_payclass_id"), Arrays.asList("ASC")));
        _indicesTimecardPayclassCostcode.add(new TableInfo.Index("index_timecard_payclass_costcode_cost_code_guid", false, Arrays.asList("cost_code_guid"), Arrays.asList("ASC")));
        final TableInfo _infoTimecardPayclassCostcode = new TableInfo("timecard_payclass_costcode", _columnsTimecardPayclassCostcode, _foreignKeysTimecardPayclassCostcode, _indicesTimecardPayclassCostcode);
        final TableInfo _existingTimecardPayclassCostcode = TableInfo.read(db, "timecard_payclass_costcode");
        if (!_infoTimecardPayclassCostcode.equals(_existingTimecardPayclassCostcode)) {
          return new RoomOpenHelper.ValidationResult(false, "timecard_payclass_costcode(com.solbetor.myfield.database.entities.TimeCardPayClassCostCode).\n"
                  + " Expected:\n" + _infoTimecardPayclassCostcode + "\n"
                  + " Found:\n" + _existingTimecardPayclassCostcode);
        }
        // The expected hours default is the text 0.0, and it must match the DEFAULT clause in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTimecardPayclassCostcodeHour = new HashMap<String, TableInfo.Column>(5);
        _columnsTimecardPayclassCostcodeHour.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeHour.put("timecard_payclass_costcode_id", new TableInfo.Column("timecard_payclass_costcode_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeHour.put("attendance_code_guid", new TableInfo.Column("attendance_code_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeHour.put("hours", new TableInfo.Column("hours", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeHour.put("hour_type", new TableInfo.Column("hour_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimecardPayclassCostcodeHour = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTimecardPayclassCostcodeHour.add(new TableInfo.ForeignKey("timecard_payclass_costcode", "CASCADE", "CASCADE", Arrays.asList("timecard_payclass_costcode_id"), Arrays.asList("id")));
        _foreignKeysTimecardPayclassCostcodeHour.add(new TableInfo.ForeignKey("attendance_code", "CASCADE", "CASCADE", Arrays.asList("attendance_code_guid"), Arrays.asList("guid")));
        final HashSet<TableInfo.Index> _indicesTimecardPayclassCostcodeHour = new HashSet<TableInfo.Index>(3);
        // The unique index includes the nullable attendance_code_guid, matching the three-column
        // DDL index.
        _indicesTimecardPayclassCostcodeHour.add(new TableInfo.Index("index_timecard_payclass_costcode_hour_timecard_payclass_costcode_id_attendance_code_guid_hour_type", true, Arrays.asList("timecard_payclass_costcode_id", "attendance_code_guid", "hour_type"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesTimecardPayclassCostcodeHour.add(new TableInfo.Index("index_timecard_payclass_costcode_hour_timecard_payclass_costcode_id", false, Arrays.asList("timecard_payclass_costcode_id"), Arrays.asList("ASC")));
        _indicesTimecardPayclassCostcodeHour.add(new TableInfo.Index("index_timecard_payclass_costcode_hour_attendance_code_guid", false, Arrays.asList("attendance_code_guid"), Arrays.asList("ASC")));
        final TableInfo _infoTimecardPayclassCostcodeHour = new TableInfo("timecard_payclass_costcode_hour", _columnsTimecardPayclassCostcodeHour, _foreignKeysTimecardPayclassCostcodeHour, _indicesTimecardPayclassCostcodeHour);
        final TableInfo _existingTimecardPayclassCostcodeHour = TableInfo.read(db, "timecard_payclass_costcode_hour");
        if (!_infoTimecardPayclassCostcodeHour.equals(_existingTimecardPayclassCostcodeHour)) {
          return new RoomOpenHelper.ValidationResult(false, "timecard_payclass_costcode_hour(com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour).\n"
                  + " Expected:\n" + _infoTimecardPayclassCostcodeHour + "\n"
                  + " Found:\n" + _existingTimecardPayclassCostcodeHour);
        }
        // timecard_payclass_costcode_equipment expects both link columns as NOT NULL integers,
        // with a unique pair index and an index for each side.
        final HashMap<String, TableInfo.Column> _columnsTimecardPayclassCostcodeEquipment = new HashMap<String, TableInfo.Column>(3);
        _columnsTimecardPayclassCostcodeEquipment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeEquipment.put("timecard_payclass_costcode_id", new TableInfo.Column("timecard_payclass_costcode_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeEquipment.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimecardPayclassCostcodeEquipment = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTimecardPayclassCostcodeEquipment.add(new TableInfo.ForeignKey("timecard_payclass_costcode", "CASCADE", "CASCADE", Arrays.asList("timecard_payclass_costcode_id"), Arrays.asList("id")));
        _foreignKeysTimecardPayclassCostcodeEquipment.add(new TableInfo.ForeignKey("equipment", "CASCADE", "CASCADE", Arrays.asList("equipment_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTimecardPayclassCostcodeEquipment = new HashSet<TableInfo.Index>(3);
        _indicesTimecardPayclassCostcodeEquipment.add(new TableInfo.Index("index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id_equipment_id", true, Arrays.asList("timecard_payclass_costcode_id", "equipment_id"), Arrays.asList("ASC", "ASC")));
        _indicesTimecardPayclassCostcodeEquipment.add(new TableInfo.Index("index_timecard_payclass_costcode_equipment_timecard_payclass_costcode_id", false, Arrays.asList("timecard_payclass_costcode_id"), Arrays.asList("ASC")));
        _indicesTimecardPayclassCostcodeEquipment.add(new TableInfo.Index("index_timecard_payclass_costcode_equipment_equipment_id", false, Arrays.asList("equipment_id"), Arrays.asList("ASC")));
        final TableInfo _infoTimecardPayclassCostcodeEquipment = new TableInfo("timecard_payclass_costcode_equipment", _columnsTimecardPayclassCostcodeEquipment, _foreignKeysTimecardPayclassCostcodeEquipment, _indicesTimecardPayclassCostcodeEquipment);
        final TableInfo _existingTimecardPayclassCostcodeEquipment = TableInfo.read(db, "timecard_payclass_costcode_equipment");
        if (!_infoTimecardPayclassCostcodeEquipment.equals(_existingTimecardPayclassCostcodeEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "timecard_payclass_costcode_equipment(com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipment).\n"
                  + " Expected:\n" + _infoTimecardPayclassCostcodeEquipment + "\n"
                  + " Found:\n" + _existingTimecardPayclassCostcodeEquipment);
        }
        // timecard_payclass_costcode_equipment_hour expects one foreign key and a unique index
        // over the equipment link and hour_type.
        final HashMap<String, TableInfo.Column> _columnsTimecardPayclassCostcodeEquipmentHour = new HashMap<String, TableInfo.Column>(4);
        _columnsTimecardPayclassCostcodeEquipmentHour.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeEquipmentHour.put("timecard_payclass_costcode_equipment_id", new TableInfo.Column("timecard_payclass_costcode_equipment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeEquipmentHour.put("hours", new TableInfo.Column("hours", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTimecardPayclassCostcodeEquipmentHour.put("hour_type", new TableInfo.Column("hour_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimecardPayclassCostcodeEquipmentHour = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTimecardPayclassCostcodeEquipmentHour.add(new TableInfo.ForeignKey("timecard_payclass_costcode_equipment", "CASCADE", "CASCADE", Arrays.asList("timecard_payclass_costcode_equipment_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTimecardPayclassCostcodeEquipmentHour = new HashSet<TableInfo.Index>(2);
        _indicesTimecardPayclassCostcodeEquipmentHour.add(new TableInfo.Index("index_timecard_payclass_costcode_equipment_hour_timecard_payclass_costcode_equipment_id_hour_type", true, Arrays.asList("timecard_payclass_costcode_equipment_id", "hour_type"), Arrays.asList("ASC", "ASC")));
        _indicesTimecardPayclassCostcodeEquipmentHour.add(new TableInfo.Index("index_timecard_payclass_costcode_equipment_hour_timecard_payclass_costcode_equipment_id", false, Arrays.asList("timecard_payclass_costcode_equipment_id"), Arrays.asList("ASC")));
        final TableInfo _infoTimecardPayclassCostcodeEquipmentHour = new TableInfo("timecard_payclass_costcode_equipment_hour", _columnsTimecardPayclassCostcodeEquipmentHour, _foreignKeysTimecardPayclassCostcodeEquipmentHour, _indicesTimecardPayclassCostcodeEquipmentHour);
        final TableInfo _existingTimecardPayclassCostcodeEquipmentHour = TableInfo.read(db, "timecard_payclass_costcode_equipment_hour");
        if (!_infoTimecardPayclassCostcodeEquipmentHour.equals(_existingTimecardPayclassCostcodeEquipmentHour)) {
          return new RoomOpenHelper.ValidationResult(false, "timecard_payclass_costcode_equipment_hour(com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipmentHour).\n"
                  + " Expected:\n" + _infoTimecardPayclassCostcodeEquipmentHour + "\n"
                  + " Found:\n" + _existingTimecardPayclassCostcodeEquipmentHour);
        }
        // Reached only when all 23 tables matched. A null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4293b1bbbdb0f4e420cef8edf68f34e", "372489421305ce7123c79eb3977ecc4b");
    // Uses the database name from the builder configuration. A null name gives an in-memory
    // database that disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so a custom SQLite implementation plugs in
    // here without changing the callbacks above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers when listed tables change. A table left out of this
  // list is never reported, even if DAOs write to it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no table is tracked through a shadow table and no view depends on
    // these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same 23 tables that createAllTables creates, in the same order. A new table must
    // be added here as well as to the DDL, or queries observing it will never refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "attendance_code","business_unit","cost_code","daily_meter_reading","daily_status","time_card_question","employee","equipment","hour_entry","hour_entry_equipment","job","pay_class","question","timeline_event","skill","skill_attachment","sync_status","timecard","timecard_payclass","timecard_payclass_costcode","timecard_payclass_costcode_hour","timecard_payclass_costcode_equipment","timecard_payclass_costcode_equipment_hour");
  }

  // Deletes every row from all 23 tables while keeping the schema. It then checkpoints the
  // write-ahead log and, when not inside an outer transaction, compacts the file.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Uses the writable connection, because every statement below modifies data or the file.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the deletes all-or-nothing. Either every table ends up empty or none
      // is touched.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deletes cascade as they run. Emptying business_unit on the next line already removes
      // employee, equipment, job and their dependants, so several later DELETE statements find
      // nothing left.
      _db.execSQL("DELETE FROM `attendance_code`");
      _db.execSQL("DELETE FROM `business_unit`");
      _db.execSQL("DELETE FROM `cost_code`");
      _db.execSQL("DELETE FROM `daily_meter_reading`");
      _db.execSQL("DELETE FROM `daily_status`");
      _db.execSQL("DELETE FROM `time_card_question`");
      _db.execSQL("DELETE FROM `employee`");
      _db.execSQL("DELETE FROM `equipment`");
      _db.execSQL("DELETE FROM `hour_entry`");
      _db.execSQL("DELETE FROM `hour_entry_equipment`");
      _db.execSQL("DELETE FROM `job`");
      _db.execSQL("DELETE FROM `pay_class`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `timeline_event`");
      _db.execSQL("DELETE FROM `skill`");
      _db.execSQL("DELETE FROM `skill_attachment`");
      _db.execSQL("DELETE FROM `sync_status`");
      _db.execSQL("DELETE FROM `timecard`");
      _db.execSQL("DELETE FROM `timecard_payclass`");
      _db.execSQL("DELETE FROM `timecard_payclass_costcode`");
      _db.execSQL("DELETE FROM `timecard_payclass_costcode_hour`");
      _db.execSQL("DELETE FROM `timecard_payclass_costcode_equipment`");
      _db.execSQL("DELETE FROM `timecard_payclass_costcode_equipment_hour`");
      // If any DELETE throws, this is skipped, and endTransaction rolls every table back to its
      // previous contents.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether it succeeded or not. The checkpoint and VACUUM below still
      // run after a rollback.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM rebuilds it.
      // The returned cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction only ended the inner one, so compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, which returns the pages freed by the deletes to the file
        // system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares. Room uses
  // this map to check and supply converters registered on the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CoreDao.class, CoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HourEntryDao.class, HourEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimeCardDao.class, TimeCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimelineDao.class, TimelineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncStatusDao.class, SyncStatusDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no AutoMigrationSpec class has to be supplied to the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Supplies automatic migrations to add to those registered on the builder. The spec map is not
  // consulted, which fits the empty required-spec set.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The only automatic migration. Its start and end versions come from that class, and any step
    // it does not cover toward version 18 needs a migration from the builder or a destructive
    // fallback.
    _autoMigrations.add(new OperatorRoomDatabase_AutoMigration_15_16_Impl());
    return _autoMigrations;
  }

  // Returns the single CoreDao for this database and creates it on first use. Repeated calls
  // return the same instance.
  @Override
  public CoreDao coreDao() {
    // Fast path without locking. The volatile read returns the cached DAO once any thread has
    // created it.
    if (_coreDao != null) {
      return _coreDao;
    } else {
      // Locks on the database object. All six getters share this monitor, so creating one DAO
      // briefly blocks first calls to the others.
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without this, two instances could be built and
        // one of them lost.
        if(_coreDao == null) {
          // The implementation receives this database, so it runs its queries through this
          // instance's open helper and invalidation tracker.
          _coreDao = new CoreDao_Impl(this);
        }
        return _coreDao;
      }
    }
  }

  // Same lazy pattern as coreDao(): one HourEntryDao per database instance, built under the shared
  // lock on first request.
  @Override
  public HourEntryDao hourEntryDao() {
    if (_hourEntryDao != null) {
      return _hourEntryDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so that concurrent first calls produce a single
        // HourEntryDao_Impl.
        if(_hourEntryDao == null) {
          _hourEntryDao = new HourEntryDao_Impl(this);
        }
        return _hourEntryDao;
      }
    }
  }

  // Same lazy pattern: one QuestionDao per database instance, built under the shared lock on first
  // request.
  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so that concurrent first calls produce a single
        // QuestionDao_Impl.
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  // Same lazy pattern: one TimeCardDao per database instance, built under the shared lock on first
  // request.
  @Override
  public TimeCardDao timeCardDao() {
    if (_timeCardDao != null) {
      return _timeCardDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so that concurrent first calls produce a single
        // TimeCardDao_Impl.
        if(_timeCardDao == null) {
          _timeCardDao = new TimeCardDao_Impl(this);
        }
        return _timeCardDao;
      }
    }
  }

  // Same lazy pattern: one TimelineDao per database instance, built under the shared lock on first
  // request.
  @Override
  public TimelineDao timelineDao() {
    if (_timelineDao != null) {
      return _timelineDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so that concurrent first calls produce a single
        // TimelineDao_Impl.
        if(_timelineDao == null) {
          _timelineDao = new TimelineDao_Impl(this);
        }
        return _timelineDao;
      }
    }
  }

  // Same lazy pattern: one SyncStatusDao per database instance, built under the shared lock on
  // first request.
  @Override
  public SyncStatusDao syncStatusDao() {
    if (_syncStatusDao != null) {
      return _syncStatusDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so that concurrent first calls produce a single
        // SyncStatusDao_Impl.
        if(_syncStatusDao == null) {
          _syncStatusDao = new SyncStatusDao_Impl(this);
        }
        return _syncStatusDao;
      }
    }
  }
}
