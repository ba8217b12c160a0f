/*
 * Lists the four time-clock events, which Gson reads and writes by the camel-case names in
 * @SerializedName; the companion holds each constant's own name as a compile-time string.
 */
package com.solbetor.myfield.database.entities

import com.google.gson.annotations.SerializedName

enum class EventType {
    @SerializedName("clockIn")
    CLOCK_IN,
    @SerializedName("clockOut")
    CLOCK_OUT,
    @SerializedName("takeBreak")
    START_BREAK,
    @SerializedName("resumeFromBreak")
    END_BREAK;

    companion object {
        const val CLOCK_IN_NAME = "CLOCK_IN"
        const val CLOCK_OUT_NAME = "CLOCK_OUT"
        const val START_BREAK_NAME = "START_BREAK"
        const val END_BREAK_NAME = "END_BREAK"
    }
}
