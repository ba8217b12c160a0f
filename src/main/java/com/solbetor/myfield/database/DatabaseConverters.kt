/*
 * Maps app types to values SQLite can store for Room: enums become their constant names, Joda and
 * java.time dates become ISO strings, instants and Joda durations become millisecond counts, and
 * HcssDuration becomes a Double of hours. Each read converter must undo its write partner, so a
 * value read back matches the one written.
 */
package com.solbetor.myfield.database

import androidx.room.TypeConverter
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.QuestionType
import com.solbetor.myfield.database.models.HourType
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Type converters used for room persistence.
 */
class DatabaseConverters {

    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant, so renaming or
     * removing an enum constant breaks rows already stored under the old name.
     */
    @TypeConverter
    fun questionTypeFromString(value: String): QuestionType =
        QuestionType.valueOf(value)

    @TypeConverter
    fun stringFromQuestionType(questionType: QuestionType): String =
        questionType.name

    @TypeConverter
    fun hourTypeFromString(value: String): HourType =
        HourType.valueOf(value)

    @TypeConverter
    fun stringFromHourType(hourType: HourType): String =
        hourType.name

    @TypeConverter
    fun eventTypeFromString(value: String): EventType =
        EventType.valueOf(value)

    @TypeConverter
    fun stringFromEventType(eventType: EventType): String =
        eventType.name

    /**
     * Null passes through both ways so nullable columns stay null; toString writes the ISO
     * yyyy-MM-dd form that parse reads back.
     */
    @TypeConverter
    fun dateFromString(value: String?): LocalDate? {
        if (value == null)
            return null
        return LocalDate.parse(value)
    }

    @TypeConverter
    fun stringFromDate(value: LocalDate?): String? {
        if (value == null)
            return null
        return value.toString()
    }

    /**
     * Stored as fractional hours: 1 h 30 m is saved as 1.5, and reading it back multiplies by
     * 3,600,000 and truncates to whole milliseconds.
     */
    @TypeConverter
    fun hcssDurationFromDouble(value: Double?): HcssDuration? {
        if (value != null) {
            return HcssDuration(value)
        }
        return null
    }

    @TypeConverter
    fun doubleFromHcssDuration(value: HcssDuration?): Double? {
        return value?.combined()
    }

    @TypeConverter
    fun dateTimeFromString(value: String?): LocalDateTime? {
        if (value == null)
            return null
        return LocalDateTime.parse(value)
    }

    @TypeConverter
    fun stringFromDateTime(value: LocalDateTime?): String? {
        if (value == null)
            return null
        return value.toString()
    }

    /**
     * Instants are stored as epoch milliseconds, so they sort and compare as plain numbers in
     * queries.
     */
    @TypeConverter
    fun longFromInstant(value: Instant?): Long? {
        return value?.millis
    }

    @TypeConverter
    fun instantFromLong(millis: Long?): Instant? {
        return if (millis != null) {
            Instant.ofEpochMilli(millis)
        } else {
            null
        }
    }

    @TypeConverter
    fun longFromDuration(value: Duration?): Long? {
        return value?.millis
    }

    @TypeConverter
    fun durationFromLong(millis: Long?): Duration? {
        return if (millis != null) {
            Duration.millis(millis)
        } else {
            null
        }
    }

    /**
     * Unlike the Joda date converters these take no null, so they only fit non-null
     * java.time.LocalDate columns.
     */
    @TypeConverter
    fun stringFromLocalDate(value: java.time.LocalDate): String {
        return value.toString()
    }

    @TypeConverter
    fun localDateFromString(value: String): java.time.LocalDate {
        return java.time.LocalDate.parse(value)
    }
}
