/*
 * Checks that an account database written at schema version 14 opens at version 18 with its data
 * intact. The test creates the file with the platform SQLiteDatabase from the raw statements in
 * version14 and stamps it as version 14. It then lets TestSupport.db open it, which runs the
 * migrations. It also checks two preference side effects and reads every seeded row back through
 * the DAOs. Last, it writes new rows that point at the rebuilt equipment and employee tables.
 */
package com.solbetor.myfield.database

import android.database.sqlite.SQLiteDatabase
import com.solbetor.myfield.database.Fixture.day
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.database.migrations.MigrationEntryPoint
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.testing.TestSupport
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    /**
     * The schema at version 14: tables that migrations 15-18 rebuild or drop as those migrations read them, the others
     * as they still are at 18 (OperatorRoomDatabase_Impl).
     */
    private val version14 = listOf(
        "CREATE TABLE business_unit (master_guid TEXT NOT NULL, credentials_guid TEXT NOT NULL, code TEXT NOT NULL, description TEXT, is_active INTEGER NOT NULL, recently_selected INTEGER, PRIMARY KEY(master_guid))",
        "CREATE TABLE job (master_guid TEXT NOT NULL, jm_guid TEXT, business_unit_guid TEXT NOT NULL, code TEXT NOT NULL, description TEXT, is_active INTEGER NOT NULL, recently_selected INTEGER, PRIMARY KEY(master_guid), FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE INDEX index_job_business_unit_guid ON job (business_unit_guid)",
        "CREATE TABLE cost_code (guid TEXT NOT NULL, job_guid TEXT NOT NULL, code TEXT NOT NULL, description TEXT NOT NULL, is_active INTEGER NOT NULL, recently_selected INTEGER, PRIMARY KEY(guid), FOREIGN KEY(job_guid) REFERENCES job(master_guid) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE INDEX index_cost_code_job_guid ON cost_code (job_guid)",
        "CREATE TABLE pay_class (guid TEXT NOT NULL, business_unit_guid TEXT NOT NULL, code TEXT NOT NULL, description TEXT NOT NULL, is_active INTEGER NOT NULL, PRIMARY KEY(guid), FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE INDEX index_pay_class_business_unit_guid ON pay_class (business_unit_guid)",
        "CREATE TABLE attendance_code (guid TEXT NOT NULL, business_unit_guid TEXT NOT NULL, code TEXT NOT NULL, description TEXT NOT NULL, is_employee INTEGER NOT NULL, apply_cost TEXT NOT NULL DEFAULT 'UNDEFINED', PRIMARY KEY(guid), FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE INDEX index_attendance_code_business_unit_guid ON attendance_code (business_unit_guid)",
        "CREATE TABLE question (guid TEXT NOT NULL PRIMARY KEY, business_unit_guid TEXT NOT NULL, body TEXT NOT NULL, question_type TEXT NOT NULL, sequence INTEGER NOT NULL, is_active INTEGER NOT NULL, FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)",
        "CREATE INDEX index_question_business_unit_guid ON question(business_unit_guid)",
        "CREATE TABLE time_card_question (id INTEGER PRIMARY KEY AUTOINCREMENT, question_guid TEXT NOT NULL, date TEXT NOT NULL, long_answer TEXT, binary_answer INTEGER, guid TEXT NOT NULL DEFAULT '', FOREIGN KEY(question_guid) REFERENCES question(guid) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE INDEX index_time_card_question_question_guid ON time_card_question (question_guid)",
        "CREATE TABLE daily_status (id INTEGER PRIMARY KEY AUTOINCREMENT, business_unit_guid TEXT NOT NULL, date TEXT NOT NULL, ready_to_send INTEGER NOT NULL, last_edit_time_stamp INTEGER NOT NULL, last_sync_time_stamp INTEGER, start_time INTEGER, signature_uri TEXT, signature_blob_url TEXT, note TEXT, paid_breaks INTEGER, lunch_start_time INTEGER, lunch_duration INTEGER, signature_transaction_guid TEXT, FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE INDEX index_daily_status_business_unit_guid ON daily_status (business_unit_guid)",
        "CREATE TABLE sync_status(name TEXT NOT NULL PRIMARY KEY, status TEXT, result TEXT, last_updated INTEGER, last_success INTEGER)",
        // employee and equipment before 15/18: one row per master_guid
        "CREATE TABLE employee (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, master_guid TEXT NOT NULL UNIQUE, business_unit_guid TEXT NOT NULL, code TEXT NOT NULL, description TEXT NOT NULL, first_name TEXT, last_name TEXT, middle_initial TEXT, email TEXT, is_foreman INTEGER NOT NULL, is_active INTEGER NOT NULL, recently_selected INTEGER, jm_guid TEXT)",
        "CREATE TABLE equipment (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, master_guid TEXT NOT NULL UNIQUE, business_unit_guid TEXT NOT NULL, code TEXT NOT NULL, description TEXT, is_active INTEGER NOT NULL, is_library INTEGER NOT NULL, current_odometer REAL, current_hour_meter REAL, recently_selected INTEGER, telematics_id TEXT, is_e360 INTEGER)",
        "CREATE TABLE skill(guid TEXT NOT NULL PRIMARY KEY, employee_guid TEXT NOT NULL, name TEXT, skill_description TEXT, image_url TEXT, certification_date TEXT, expiration_date TEXT, has_expiration INTEGER, expiration_alert_threshold INTEGER, FOREIGN KEY(employee_guid) REFERENCES employee(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)",
        "CREATE TABLE skill_attachment(guid TEXT NOT NULL PRIMARY KEY, skill_guid TEXT NOT NULL, name TEXT, attachment_location TEXT, is_deleted INTEGER, deleted_by TEXT, deleted_date TEXT, created_by_application INTEGER, created_by_id TEXT, created_date TEXT, modified_by_id TEXT, allow_sync INTEGER, sync_timestamp TEXT, FOREIGN KEY(skill_guid) REFERENCES skill(guid) ON DELETE CASCADE ON UPDATE CASCADE)",
        "CREATE INDEX index_skill_attachment_skill_guid ON skill_attachment(skill_guid)",
        "CREATE TABLE daily_meter_reading (id INTEGER PRIMARY KEY AUTOINCREMENT, equipment_guid TEXT NOT NULL, date TEXT NOT NULL, ready_to_send INTEGER NOT NULL, last_edit_time_stamp INTEGER NOT NULL, last_sync_time_stamp INTEGER, odometer_reading REAL, hour_meter_reading REAL, FOREIGN KEY(equipment_guid) REFERENCES equipment(master_guid) ON DELETE CASCADE ON UPDATE CASCADE)",
        "CREATE TABLE hour_entry (id INTEGER PRIMARY KEY AUTOINCREMENT, transaction_guid TEXT, server_guid TEXT, business_unit_guid TEXT NOT NULL, date TEXT NOT NULL, ready_to_send INTEGER NOT NULL, last_edit_time_stamp INTEGER NOT NULL, last_sync_time_stamp INTEGER, is_deleted INTEGER NOT NULL, hours REAL, notes TEXT, job_guid TEXT, foreman_guid TEXT, cost_code_guid TEXT)",
        "CREATE TABLE hour_entry_equipment (id INTEGER PRIMARY KEY AUTOINCREMENT, transaction_guid TEXT, server_guid TEXT, hour_entry_id INTEGER NOT NULL, equipment_guid TEXT NOT NULL, ready_to_send INTEGER NOT NULL, last_edit_time_stamp INTEGER NOT NULL, last_sync_time_stamp INTEGER, is_deleted INTEGER NOT NULL, hours REAL)",
        "CREATE TABLE timeline_event (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, event_type TEXT NOT NULL, event_time INTEGER NOT NULL, recorded_time INTEGER NOT NULL, business_unit_guid TEXT, job_guid TEXT, foreman_guid TEXT, cost_code_guid TEXT, equipment_guid TEXT, latitude REAL, longitude REAL, accuracy REAL, photo_uri TEXT, photo_server_id TEXT, last_edit_time_stamp INTEGER NOT NULL, last_sync_time_stamp INTEGER)",
        "CREATE TABLE time_card_resource(guid TEXT NOT NULL PRIMARY KEY, time_card_guid TEXT NOT NULL, business_unit_guid TEXT NOT NULL, job_guid TEXT NOT NULL, foreman_guid TEXT NOT NULL, pay_class_guid TEXT NOT NULL, date TEXT NOT NULL, revision INTEGER NOT NULL, is_approved INTEGER NOT NULL, needs_signature INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE time_card_equipment(id INTEGER PRIMARY KEY, time_card_resource_guid TEXT NOT NULL, cost_code_guid TEXT NOT NULL, equipment_guid TEXT NOT NULL, hours REAL NOT NULL, hour_type TEXT NOT NULL)",
        "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        "INSERT INTO room_master_table VALUES (42, 'version 14')",
        // a day of an account: reference data, hours with equipment, a meter reading, the timeline, questions, time cards
        "INSERT INTO business_unit VALUES ('bu1', 'cred', 'BU1', 'North', 1, 5)",
        "INSERT INTO job VALUES ('j1', NULL, 'bu1', '100', 'Bridge', 1, NULL)",
        "INSERT INTO cost_code VALUES ('c1', 'j1', '10', 'Dig', 1, NULL)",
        "INSERT INTO pay_class VALUES ('pc1', 'bu1', 'OP', 'Operator', 1)",
        "INSERT INTO employee VALUES (7, 'f1', 'bu1', 'F1', 'Fred', NULL, NULL, NULL, NULL, 1, 1, NULL, NULL)",
        "INSERT INTO equipment VALUES (3, 'e1', 'bu1', 'EX1', 'Excavator', 1, 0, NULL, NULL, 9, NULL, NULL)",
        "INSERT INTO hour_entry VALUES (11, 't1', NULL, 'bu1', '2024-03-13', 1, 100, NULL, 0, 2.5, 'notes', 'j1', 'f1', 'c1')",
        "INSERT INTO hour_entry_equipment VALUES (21, 't2', NULL, 11, 'e1', 1, 100, NULL, 0, 1.5)",
        "INSERT INTO daily_meter_reading VALUES (31, 'e1', '2024-03-13', 1, 100, NULL, 1200.0, NULL)",
        "INSERT INTO timeline_event VALUES (41, '2024-03-13', 'CLOCK_IN', 1000, 1000, 'bu1', 'j1', 'f1', 'c1', 'e1', NULL, NULL, NULL, NULL, NULL, 1000, NULL)",
        "INSERT INTO question VALUES ('q1', 'bu1', 'Safety meeting held?', 'YES_NO', 1, 1)",
        "INSERT INTO time_card_question VALUES (51, 'q1', '2024-03-13', NULL, 1, 'g1')",
        "INSERT INTO daily_status VALUES (61, 'bu1', '2024-03-13', 0, 100, NULL, NULL, NULL, NULL, 'rain', NULL, NULL, NULL, NULL)",
        "INSERT INTO sync_status VALUES ('DOWNLOAD_JOBS', 'SUCCESS', '1', 100, 100)",
        "INSERT INTO time_card_resource VALUES ('r1', 'tc1', 'bu1', 'j1', 'f1', 'pc1', '2024-03-13', 1, 0, 1)",
    )

    /** DatabaseManager opens an account's version-14 file through migrations 15..18 (16 being Room's auto-migration) with its rows kept. */
    @Test
    fun version14DatabaseMigratesTo18KeepingItsRows() {
        // The signed-in account names the database file and keys the time-card refresh preference.
        val app = TestSupport.signIn()
        val account = AccountUtils.currentAccount(app)
        // These preferences come from the same Hilt entry point that the migration code uses.
        val prefs = EntryPointAccessors.fromApplication(app, MigrationEntryPoint::class.java).prefs()
        // A non-zero value (123) is stored for bu1 so that the later reading of 0 shows migration
        // 18 cleared it.
        prefs.setLastTimeCardRefresh(account, "bu1", 123)
        // The flag starts true so that migration 17 switching it off can be seen.
        prefs.signatureWorkflowEnabled = true
        // The path comes from DatabaseManager.getDatabaseName, so the database opened later is
        // this file and not a new one.
        val file = app.getDatabasePath(DatabaseManager.getDatabaseName(account))
        // A fresh Robolectric sandbox may lack the databases directory, so it is created first.
        file.parentFile!!.mkdirs()
        // The file is written with the platform API rather than Room, so no migration runs here;
        // use closes it before Room opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            version14.forEach(old::execSQL)
            // This sets SQLite's user_version to 14, which is the version Room compares with its
            // own when opening.
            old.version = 14
        }
        // The database has been upgraded by the time it is used, as the version check below shows.
        val db = TestSupport.db
        TestSupport.io {
            // The version read here is 18, so every step up from 14 has run on this file.
            assertEquals(18, db.openHelper.writableDatabase.version)
            // 17 turns the old signature workflow off, 18 has the re-keyed time cards pulled again
            assertEquals(false to 0L, prefs.signatureWorkflowEnabled to prefs.getLastTimeCardRefresh(account, "bu1"))
            val hours = db.hourEntryDao()
            // Hour entry 11 keeps its 2.5 hours and foreman f1 on the seeded day.
            assertEquals(listOf(HcssDuration(2.5) to "f1"), hours.getAllHourEntriesForBusinessUnit("bu1", day).map { it.hours to it.foremanGuid })
            // The old equipment row referred to equipment by guid e1 and now refers to it by id 3,
            // the id of e1's equipment row.
            assertEquals(listOf(3L to HcssDuration(1.5)), hours.getAllHourEntryEquipment("bu1", day).map { it.equipmentId to it.hours })
            // The meter reading stored under guid e1 is found by equipment id 3, with its odometer
            // value of 1200.0.
            assertEquals(1200.0, hours.getMeterReading(3, day)!!.odometerReading)
            // The rebuilt employee table keeps the old id 7 for foreman f1.
            assertEquals(7L, db.coreDao().getEmployeeByMasterGuidAndBusinessUnit("f1", "bu1")!!.id)
            // The recently-selected value of 9 survives the equipment rebuild.
            assertEquals(9L, db.coreDao().getEquipment("bu1", "e1")!!.recentlySelected)
            // The timeline event's type text maps back to CLOCK_IN, and it still holds equipment
            // guid e1.
            assertEquals(listOf(EventType.CLOCK_IN to "e1"), db.timelineDao().getTimelineEventsForDay(day).map { it.eventType to it.equipmentGuid })
            assertEquals("rain", db.questionDao().getDailyStatus("bu1", day)!!.note)
            // The stored binary answer of 1 reads back as true.
            assertEquals(true, db.questionDao().getQuestionAndAnswers(day, "bu1").single().dailyQuestion?.binaryAnswer)
            assertEquals("SUCCESS", db.syncStatusDao().getSyncStatus("DOWNLOAD_JOBS")?.status)
            // the new keys hold: rows referring to the rebuilt equipment and employee tables can be written
            hours.insert(HourEntryEquipment(null, null, null, 11, 3, false, 200, null, false, HcssDuration(1.0)))
            // The clock-out refers by guid to the unit, job, foreman, cost code and equipment
            // seeded at version 14.
            db.timelineDao().insert(TimelineEvent(null, day, EventType.CLOCK_OUT, 2000, 2000, "bu1", "j1", "f1", "c1", "e1", null, null, null, null, null, 2000, null))
        }
        // single() holds because hour entry 11 is the only entry on the day.
        val relation = runBlocking { db.hourEntryDao().getFlowAllEnteredHoursRelations(Fixture.javaDay).first() }.single()
        // The migrated equipment row and the new one both resolve to equipment EX1.
        assertEquals(listOf("EX1", "EX1"), relation.hourEntryEquipmentRelations.map { it.equipment.code })
        // Foreman f1 resolves through the rebuilt employee table to Fred.
        assertEquals("Fred", relation.foreman?.description)
    }
}
