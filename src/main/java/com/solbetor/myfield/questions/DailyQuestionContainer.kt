package com.solbetor.myfield.questions

import android.content.Context
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.DailyQuestion
import com.solbetor.myfield.database.entities.DailyStatus
import com.solbetor.myfield.database.entities.Question
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * This objects contains the information for the questions as a whole for a single day.
 * The client needs to verify that all questions have been answered before sending the data
 * back to the server.
 */
data class DailyQuestionContainer(
    val questions: List<Question>,
    val answers: List<DailyQuestion>,
    val status: DailyStatus
) {
    /**
     * Ready only when every answer is answered and a signature is set. An empty answers list
     * counts as all answered.
     */
    fun readyToSend() = answers.all { it.isAnswered() } && status.signatureUri != null

    /**
     * Returns the local instant when the users started working. Instants are local, UTC is just
     * required by Joda time.
     */
    private fun getWorkStartInstant(): Instant? {
        val date = status.date
        val startTime = status.startTime
        return if (startTime != null) {
                // Joins the status date with the time of day from startTime. UTC avoids any
                // daylight-saving shift, so 07:30 on a date stays 07:30 on that date.
                date.toLocalDateTime(DateTime(startTime).toLocalTime())
                         .toDateTime(DateTimeZone.UTC)
                         .toInstant()
            } else {
                null
            }
    }

    private fun getWorkEndInstant(hoursWorked: HcssDuration?): Instant? {
        return if (hoursWorked == null) {
            null
        } else {
            // End is start plus hoursWorked. For example, a 22:00 start with 3 hours 30 minutes
            // ends at 01:30 the next day. It is null if the start is missing.
            getWorkStartInstant()
                ?.plus(Duration.standardHours(hoursWorked.hours.toLong()))
                ?.plus(Duration.standardMinutes(hoursWorked.minutes.toLong()))
        }
    }

    /**
     * Returns true if the work-day start instant and end instant occur on separate dates.
     */
    fun workDayCrossesDates(hoursWorked: HcssDuration?): Boolean {
        val workStartInstant = getWorkStartInstant()
        val workEndInstant = getWorkEndInstant(hoursWorked)

        if (workStartInstant != null && workEndInstant != null) {
            // The 22:00 start plus 3h30m case gives different dates, so it returns true.
            return LocalDate(workStartInstant).compareTo(LocalDate(workEndInstant)) != 0
        }
        // An unknown start or end counts as not crossing dates.
        return false
    }

    /**
     * Validates the 3 fields on this container. Return null if valid.
     */
    private fun getContainerError(hoursWorked: HcssDuration?): DailyStatusValidationError? {
        val startTime = status.startTime?.let { DateTime(it) }
        val lunchStartTime = status.lunchStartTime
        val lunchDuration = status.lunchDuration

        // Lunch is optional, so this validation check is finished if it is not set at all
        if (lunchStartTime == null && lunchDuration == null) {
            // Checks run in order and the first failure is returned, so missing fields are
            // reported before range errors.
            return null
        }

        if (lunchStartTime == null) {
            return DailyStatusValidationError.LUNCH_START_REQUIRED
        }

        if (lunchDuration == null) {
            return DailyStatusValidationError.LUNCH_DURATION_REQUIRED
        }

        if (startTime == null) {
            return DailyStatusValidationError.WORK_START_REQUIRED
        }

        if (hoursWorked == null) {
            return DailyStatusValidationError.HOURS_WORKED_REQUIRED
        }

        // The following checks can't be done without the other fields.
        val workStartInstant = getWorkStartInstant()
            ?: return DailyStatusValidationError.WORK_START_REQUIRED
        // Lunch must start strictly after work starts, so a lunch start equal to the work start
        // fails.
        if (lunchStartTime.isAfter(workStartInstant).not()) {
            return DailyStatusValidationError.LUNCH_START_BEFORE_WORK_START
        }
        val workEndInstant = getWorkEndInstant(hoursWorked)
            ?: return DailyStatusValidationError.HOURS_WORKED_REQUIRED
        // Lunch must start strictly before work ends, so a lunch start at the end instant fails.
        if (lunchStartTime.isBefore(workEndInstant).not()) {
            return DailyStatusValidationError.LUNCH_START_AFTER_WORK_END
        }
        return null // Valid
    }

    /**
     * Validates the 3 fields on this container. Calls the callbacks for success or failure.
     */
    fun validateContainer(
        context: Context,
        hoursWorked: HcssDuration?,
        onValid: () -> Unit,
        onError: (error: DailyStatusValidationError, errorMessage: String) -> Unit
    ) {
        val containerError = getContainerError(hoursWorked)
        if (containerError != null) {
            val errorMessage = when (containerError) {
                DailyStatusValidationError.LUNCH_START_REQUIRED,
                DailyStatusValidationError.LUNCH_DURATION_REQUIRED -> {
                    context.getString(R.string.validation_lunch_start_duration_required)
                }

                DailyStatusValidationError.WORK_START_REQUIRED,
                DailyStatusValidationError.HOURS_WORKED_REQUIRED -> {
                    context.getString(R.string.validation_work_start_hours_required)

                }

                DailyStatusValidationError.LUNCH_START_BEFORE_WORK_START,
                DailyStatusValidationError.LUNCH_START_AFTER_WORK_END -> {
                    // These errors are returned only after both instants were computed, so the
                    // now() fallbacks only satisfy the nullable type.
                    val workStartInstant = getWorkStartInstant() ?: Instant.now()
                    val workEndInstant = getWorkEndInstant(hoursWorked) ?: Instant.now()
                    // The date is shown only when the shift spans two dates, so the two times stay
                    // unambiguous.
                    val formatter = if (workDayCrossesDates(hoursWorked)) {
                        DateTimeFormat.shortDateTime()
                    } else {
                        DateTimeFormat.shortTime()
                    }
                    context.getString(
                        R.string.validation_lunch_start_early_late,
                        formatter.print(workStartInstant.toDateTime(DateTimeZone.UTC)),
                        formatter.print(workEndInstant.toDateTime(DateTimeZone.UTC))
                    )
                }
            }
            onError(containerError, errorMessage)
        } else {
            onValid()
        }
    }
}
