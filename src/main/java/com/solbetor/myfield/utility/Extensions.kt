package com.solbetor.myfield.utility

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import retrofit2.Response

/**
 * Convenience functions
 */
/**********************************************************************************************
 *    Time Conversion Extensions:  For converting the time data between APIs and Database
 *********************************************************************************************/
fun Long.toOffsetDateTime(): OffsetDateTime =
    Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC)

/**
 * Handle the various Response<T> checking functions
 */
fun <T> Response<T>?.onSuccess(block: (Response<T>) -> Unit): Response<T>? {
    // Returns the receiver for chaining. A null response counts as a failure and is passed to the
    // failure block as null.
    if (this != null && this.isSuccessful) block(this)
    return this
}

fun <T> Response<T>?.onFailure(block: (Response<T>?) -> Unit): Response<T>? {
    if (this == null || !this.isSuccessful) block(this)
    return this
}

/**
 * Handle the conversion of LocalDate from Java variant to the Joda variant and back
 */
fun org.joda.time.LocalDate.toJavaLocalDate(): java.time.LocalDate =
    LocalDate.of(year, monthOfYear, dayOfMonth)

fun java.time.LocalDate.toJodaLocalDate(): org.joda.time.LocalDate =
    org.joda.time.LocalDate(year, monthValue, dayOfMonth)

/**
 * Find the given day of the week within the same Monday-based week as this LocalDate
 */
fun java.time.LocalDate.withDayOfWeek(dayOfWeek: DayOfWeek): java.time.LocalDate {
    // DayOfWeek values run from 1 (Monday) to 7 (Sunday), so Wednesday with SUNDAY gives the
    // Sunday four days later.
    val startDayOfWeek = this.dayOfWeek
    return if (startDayOfWeek.value > dayOfWeek.value)
        minusDays((startDayOfWeek.value - dayOfWeek.value).toLong())
    else
        plusDays((dayOfWeek.value - startDayOfWeek.value).toLong())
}

/**
 * Return the start of the pay week (last local date for given day of week)
 */
fun LocalDate.startOfPayWeekFor(dayOfWeek: Int): LocalDate {
    // DayOfWeek.of throws outside 1..7. For example, a Wednesday with 7 finds the next Sunday,
    // then steps back to the Sunday three days earlier.
    val startOfWeek = DayOfWeek.of(dayOfWeek)
    val result = withDayOfWeek(startOfWeek)
    // If result is after this date, step back 1 week
    return if (result.compareTo(this) > 0) result.minusWeeks(1) else result
}
