/*
 * Lists the ways an hour entry can fail validation.
 */
package com.solbetor.myfield.hour_entry.loader

enum class HourEntryValidationError {
    EMPTY,
    HAS_DUPLICATES,
    MISSING_HOURS,
    MISSING_JOB,
    MISSING_FOREMAN,
    MISSING_COST_CODE,
    MISSING_EQUIPMENT
}
