/*
 * Declares the Room database. It lists every entity table, registers DatabaseConverters for all of
 * them, and exposes one DAO per area through abstract methods that Room implements. The schema
 * version comes from CURRENT_DB_VERSION, and the companion keeps a numbered constant for each
 * schema step. With exportSchema false, Room writes no schema JSON at build time.
 */
package com.solbetor.myfield.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.QuestionDao
import com.solbetor.myfield.database.dao.SyncStatusDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.database.dao.TimelineDao
import com.solbetor.myfield.database.entities.*

@Database(
    entities = [
        AttendanceCode::class,
        BusinessUnit::class,
        CostCode::class,
        DailyMeterReading::class,
        DailyStatus::class,
        DailyQuestion::class,
        Employee::class,
        Equipment::class,
        HourEntry::class,
        HourEntryEquipment::class,
        Job::class,
        PayClass::class,
        Question::class,
        TimelineEvent::class,
        Skill::class,
        SkillAttachment::class,
        SyncStatus::class,
        TimeCard::class,
        TimeCardPayClass::class,
        TimeCardPayClassCostCode::class,
        TimeCardPayClassCostCodeHour::class,
        TimeCardPayClassCostCodeEquipment::class,
        TimeCardPayClassCostCodeEquipmentHour::class
    ],
    version = OperatorRoomDatabase.CURRENT_DB_VERSION,
    exportSchema = false
)
/**
 * Registering the converters on the database makes them apply to every entity and DAO.
 */
@TypeConverters(DatabaseConverters::class)
abstract class OperatorRoomDatabase : RoomDatabase() {

    abstract fun questionDao(): QuestionDao

    abstract fun coreDao(): CoreDao

    abstract fun hourEntryDao(): HourEntryDao

    abstract fun timelineDao(): TimelineDao

    abstract fun timeCardDao(): TimeCardDao

    abstract fun syncStatusDao(): SyncStatusDao

    companion object {

        /**
         * Room reads this as the schema version in the annotation. It equals the last step
         * constant, 18, so a new schema change needs a new step constant and this value raised to
         * match it.
         */
        const val CURRENT_DB_VERSION = 18

        /**
         * Step numbers run from 1 to 18 with no gaps or repeats; new steps should carry on that
         * sequence so each version number points to exactly one schema change.
         */
        const val DB_VERSION_INITIAL = 1
        const val DB_VERSION_TIMELINE_PHOTOS = 2
        const val DB_VERSION_PAID_BREAKS = 3
        const val DB_VERSION_SKILLS = 4
        const val DB_VERSION_SKILLS_ALERT_THRESHOLD = 5
        const val DB_VERSION_TELEMATICS_ID = 6
        const val DB_VERSION_IS_E360 = 7
        const val DB_VERSION_BREAKS_IN_ENTER_HOURS = 8
        const val DB_VERSION_PAYCLASSES_IN_TIME_CARDS = 9
        const val DB_VERSION_TIMECARDS_HOTFIX = 10
        const val DB_VERSION_ADD_SYNC_STATUS = 11
        const val DB_VERSION_ADD_TIME_CARD_EQUIPMENT = 12
        const val DB_VERSION_ADD_NEEDS_SIGNATURE_AND_APPLY_COST = 13
        const val DB_VERSION_CAPTURE_SIGNATURES = 14
        const val DB_VERSION_EMPLOYEE_TRACK_BY_MASTER_GUID_AND_BUSINESS_UNIT = 15
        const val DB_VERSION_EMPLOYEE_HOURS_API = 16
        const val DB_VERSION_DELETE_OLD_TIME_CARD_TABLES = 17
        const val DB_VERSION_EQUIPMENT_TRACK_BY_MASTER_GUID_AND_BUSINESS_UNIT = 18
    }
}
