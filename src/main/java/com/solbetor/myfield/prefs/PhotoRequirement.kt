/*
 * Names six clock and day events, and Gson's SerializedName maps each one to the JSON string used
 * when serializing or parsing it.
 */
package com.solbetor.myfield.prefs

import com.google.gson.annotations.SerializedName

enum class PhotoRequirement {
    @SerializedName("clockIn")
    CLOCK_IN,

    @SerializedName("clockOut")
    CLOCK_OUT,

    @SerializedName("takeBreak")
    START_BREAK,

    @SerializedName("resumeFromBreak")
    END_BREAK,

    @SerializedName("startOfDay")
    START_OF_DAY,

    @SerializedName("endOfDay")
    END_OF_DAY,
}
