/*
 * Converts between database entities and API models for cost codes and daily status reports. Daily
 * status conversion maps each DailyQuestion to an answer model and turns the start time and
 * durations into text.
 */
package com.solbetor.myfield.utility

import com.solbetor.myfield.api.models.ApiCostCode
import com.solbetor.myfield.api.models.ApiDailyStatus
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.DailyQuestion
import com.solbetor.myfield.database.entities.DailyStatus
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

/**
 * active is true only for the exact, case-sensitive status "active". A missing description becomes
 * an empty string, and recentlySelected is always null.
 */
fun ApiCostCode.toRoomEntity(jobGuid: String) =
    CostCode(
        guid = this.guid,
        jobGuid = jobGuid,
        code = this.code,
        description = this.description.orEmpty(),
        isActive = (this.status == "active"),
        recentlySelected = null
    )

// Convert from DailyQuestion database entity to DailyStatusApi Question entity
fun DailyQuestion.toApiModel(): ApiDailyStatus.ApiQuestion = ApiDailyStatus.ApiQuestion(
    questionGuid = this.questionGuid,
    yesNoAnswer = this.binaryAnswer,
    freeFormAnswer = this.longAnswer
)

// Convert from DailyStatus database entity to DailyStatusApi entity
fun DailyStatus.toApiModel(
    questions: List<DailyQuestion>,
    workedDuration: Duration?
): ApiDailyStatus {
    // Prints a period as hours:minutes:seconds, each with at least two digits, zeros always shown
    // and milliseconds appended; for example a duration of 65 minutes prints as 01:05:00.000.
    val durationFormat = PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSuffix(":")
        .appendMinutes()
        .appendSuffix(":")
        .appendSecondsWithMillis()
        .toFormatter()
    // The start time keeps only the time of day, as HH:mm:ss.SSS in the default time zone, while
    // date and lunchStartTime use their own toString. A null start time, lunch duration or worked
    // duration stays null.
    return ApiDailyStatus(
        date = this.date.toString(),
        businessUnitGuid = this.businessUnitGuid,
        workStartTime = this.startTime?.let { DateTime(it).toString("HH:mm:ss.SSS") },
        notes = this.note,
        signatureBlobUrl = this.signatureBlobUrl,
        answers = questions.map { it.toApiModel() },
        paidBreaks = this.paidBreaks,
        lunchStartTime = this.lunchStartTime?.toString(),
        lunchDuration = this.lunchDuration?.let { durationFormat.print(it.toPeriod()) },
        workedDuration = workedDuration?.let { durationFormat.print(it.toPeriod()) }
    )
}
