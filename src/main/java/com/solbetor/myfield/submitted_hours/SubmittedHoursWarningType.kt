package com.solbetor.myfield.submitted_hours

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour

import org.joda.time.Duration
import org.joda.time.Instant

import kotlin.math.abs

/**
 * Warning shown for a day's submitted hours, from comparing local hour entries with time card
 * hours.
 */
enum class SubmittedHoursWarningType {
    NONE,
    DISCREPANT_HOURS,
    MISSING_HOURS
    ;

    fun getDrawable(context: Context): Drawable? {
        return when (this) {
            NONE -> null
            DISCREPANT_HOURS ->
                ContextCompat.getDrawable(context, R.drawable.ic_warning_orange_24dp)
            // Missing hours reuse the discrepancy icon, tinted red instead of orange, so both
            // share one asset.
            MISSING_HOURS -> {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_warning_orange_24dp)?.mutate()
                drawable?.setTint(ContextCompat.getColor(context, R.color.free_speech_red_400))
                drawable
            }
        }
    }

    fun getExplanationStringResource(): Int? {
        return when (this) {
            NONE -> null
            DISCREPANT_HOURS -> R.string.warning_unequal_hours_explanation
            MISSING_HOURS -> R.string.warning_missing_hours_explanation
        }
    }

    companion object {
        /**
         * Returns NONE when there is nothing to judge yet: no entries, no synced entry, or less
         * than a day since the latest sync.
         */
        fun getWarningType(
            hourEntries: List<HourEntry>,
            timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour>
        ): SubmittedHoursWarningType {

            // If there are no entries at all, return none.
            if (hourEntries.isEmpty()) {
                return NONE
            }

            // Take the latest sync timestamp of the entries, then bump it forward 24 hours. This
            // gives us the earliest point at which it's affirmative to say we're missing hours or have some weird
            // mismatch of hours going on
            val latestEntryTimestamp = hourEntries.mapNotNull { hourEntry ->
                hourEntry.lastSyncTimeStamp
            }.maxOrNull()

            // Entries never synced are skipped; if none has a timestamp there is no warning.
            // Example: latest sync Monday 10:00 gives a first chance of Tuesday 10:00.
            val firstChanceToSubmitDate = if (latestEntryTimestamp != null) {
                Instant.ofEpochMilli(latestEntryTimestamp)
                    .plus(Duration.standardDays(1))
            } else {
                return NONE
            }

            return when {
                // This check runs first, so fresh entries never show as missing even when no time
                // card hours exist.
                firstChanceToSubmitDate > Instant.now() -> {
                    // Too early to decide that we're missing/mismatching hours.
                    return NONE
                }
                timeCardPayClassCostCodeHours.isEmpty() -> {
                    // It has been a day since the last sync but we
                    // don't have any time card hours
                    return MISSING_HOURS
                }
                else -> {
                    var localStoredHours = HcssDuration(0, 0)
                    hourEntries.forEach {
                        if (it.serverGuid != null) {
                            localStoredHours = (localStoredHours + it.hours)
                        }
                    }
                    var remoteStoredHours = HcssDuration(0, 0)
                    timeCardPayClassCostCodeHours.forEach {
                        remoteStoredHours = (remoteStoredHours + it.hours)
                    }
                    // A difference under 0.25 of combined() counts as matching hours.
                    if (abs(localStoredHours.combined() - remoteStoredHours.combined()) >= 0.25) {
                        return DISCREPANT_HOURS
                    } else {
                        return NONE
                    }
                }
            }
        }
    }
}
