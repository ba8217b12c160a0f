/*
 * Reasons the lunch and work-time check can fail: a missing field, or lunch starting outside work
 * hours.
 */
package com.solbetor.myfield.questions

enum class DailyStatusValidationError {
    LUNCH_START_REQUIRED,
    LUNCH_DURATION_REQUIRED,
    WORK_START_REQUIRED,
    HOURS_WORKED_REQUIRED,
    LUNCH_START_BEFORE_WORK_START,
    LUNCH_START_AFTER_WORK_END
}
