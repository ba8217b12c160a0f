/*
 * Holds a length of time as one millisecond count and works out whole hours, rounded leftover
 * minutes, decimal hours and display strings from it. The constructors and the plus and subtract
 * overloads all turn their input into milliseconds. Plus and subtract change this instance and
 * return it, so anyone holding the same object sees the change. Equality, hashing and ordering use
 * only the derived hours and minutes, so two values less than a minute apart can compare equal.
 */
package com.solbetor.myfield.database

import android.content.Context
import com.solbetor.myfield.R
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * HcssDuration is stored in whole milliseconds, and only outputs whole hours and minutes.
 * Anything less than a minute is ignored.  Also, minutes are rounded to the closest whole
 * number for display.
 */
class HcssDuration: Comparable<HcssDuration> {

    companion object {
        const val MINUTES_PER_HOUR = 60.0
        private const val SECONDS_PER_HOUR = 3600.0
        private const val SECONDS_PER_MINUTE = 60.0
        const val MILLIS_PER_SECOND = 1000.0
        /**
         * 3600 × 1000 gives 3,600,000 ms per hour, and 60 × 1000 gives 60,000 ms per minute.
         */
        const val MILLIS_PER_HOUR = SECONDS_PER_HOUR * MILLIS_PER_SECOND
        const val MILLIS_PER_MINUTE = SECONDS_PER_MINUTE * MILLIS_PER_SECOND
    }

    var millis = 0L
        private set

    val hours: Int
        get() { return splitHours() }

    val minutes: Int
        get() { return splitMinutes() }

    /**
     * Null parts count as zero; 1 h 30 m gives 3,600,000 + 1,800,000 = 5,400,000 ms.
     */
    constructor(hours: Int?, minutes: Int?) {
        this.millis = ((hours ?: 0) * MILLIS_PER_HOUR +
                (minutes ?: 0) * MILLIS_PER_MINUTE).toLong()
    }

    constructor(combinedHours: Double?) {
        this.millis = ((combinedHours ?: 0.0) * MILLIS_PER_HOUR).toLong()
    }

    constructor(millis: Long?) {
        this.millis = millis ?: 0L
    }

    // Get the split whole hours value based on the current millis total.
    private fun splitHours(): Int {
        // Truncates toward zero, so 5,400,000 ms gives 1 whole hour.
        return (millis.toDouble() / MILLIS_PER_HOUR).toInt()
    }

    // Get the split whole minutes value based on the current millis total.
    private fun splitMinutes(): Int {
        // Takes the remainder within the hour, 5,400,000 % 3,600,000 = 1,800,000, then divides by
        // 60,000 to get 30; a remainder of 29.6 minutes also rounds to 30.
        val balanceMillis = millis % MILLIS_PER_HOUR
        return (balanceMillis.toDouble() / MILLIS_PER_MINUTE).roundToInt()
    }

    /**
     * Orders by whole hours first and then by rounded minutes, the same fields equals uses, so
     * compareTo returns 0 exactly when equals is true.
     */
    override fun compareTo(other: HcssDuration): Int {
        if (hours > other.hours ||
            hours == other.hours && minutes > other.minutes) return 1
        if (hours == other.hours && minutes == other.minutes) return 0
        return -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HcssDuration
        return hours == other.hours && minutes == other.minutes
    }

    /**
     * Hashes the same hours and minutes that equals compares, so equal values share a hash.
     */
    override fun hashCode(): Int {
        return 31 * hours + minutes
    }

    fun combined(): Double {
        return millis.toDouble() / MILLIS_PER_HOUR
    }

    /**
     * Fractional hours are truncated to whole milliseconds; 0.25 adds 900,000.
     */
    operator fun plus(combinedHours: Double): HcssDuration {
        millis += (combinedHours * MILLIS_PER_HOUR).toLong()
        return this
    }

    fun plus(hours: Int, minutes: Int): HcssDuration {
        return plus(combined(hours, minutes))
    }

    operator fun plus(duration: HcssDuration?): HcssDuration {
        if (duration != null) {
            millis += duration.millis
        }
        return this
    }

    fun subtract(combinedHours: Double): HcssDuration {
        millis -= (combinedHours * MILLIS_PER_HOUR).toLong()
        return this
    }

    fun subtract(hours: Int, minutes: Int): HcssDuration {
        return subtract(combined(hours, minutes))
    }

    fun subtract(duration: HcssDuration?): HcssDuration {
        if (duration != null) {
            millis -= duration.millis
        }
        return this
    }

    fun durationString(context: Context): String {
        val df = DecimalFormat("0.##")
        val hours = millis.toDouble() / MILLIS_PER_HOUR
        val wholeHours = hours.toInt()
        // Minutes come from the fractional part of the hours, rounded; for example 1.75 h shows as
        // 1 and 45.
        val minutes = ((hours - wholeHours) * MINUTES_PER_HOUR).roundToInt()
        return context.getString(R.string.hour_entry_xh_xm, df.format(wholeHours),
                df.format(minutes))
    }

    fun decimalString(): String {
        val df = DecimalFormat("0.##")
        return df.format(combined())
    }

    fun isZero(): Boolean {
        return millis == 0L
    }

    /**
     * Folds hours and minutes into decimal hours, for example 2 and 15 become 2.25, so the Int
     * overloads reuse the Double path.
     */
    private fun combined(hours: Int, minutes: Int): Double {
        return hours + (minutes.toDouble() / MINUTES_PER_HOUR)
    }

}
