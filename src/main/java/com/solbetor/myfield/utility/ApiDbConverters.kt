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
 * an empty string, and jobPhaseGuid is always null.
 */
fun ApiCostCode.toRoomEntity(jobGuid: String) =
    CostCode(
        guid = this.guid,
        parentGuid = jobGuid,
        code = this.code,
        name = this.description.orEmpty(),
        active = (this.status == "active"),
        jobPhaseGuid = null
    )

// Convert from DailyQuestion database entity to DailyStatusApi Question entity
fun DailyQuestion.toApiModel(): ApiDailyStatus.ApiQuestion = ApiDailyStatus.ApiQuestion(
    questionGuid = this.questionGuid,
    answerBinary = this.binaryAnswer,
    answerText = this.longAnswer
)

// Convert from DailyStatus database entity to DailyStatusApi entity
fun DailyStatus.toApiModel(
    questions: List<DailyQuestion>,
    workedDuration: Duration?
): ApiDailyStatus {
    // Hours are never rolled into days, and seconds always carry three millisecond digits. For
    // example, 26 h 5 min 3.25 s prints "26:05:03.250".
    val durationFormat = PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSuffix(":")
        .appendMinutes()
        .appendSuffix(":")
        .appendSecondsWithMillis()
        .toFormatter()
    // Null source values stay null in the request.
    return ApiDailyStatus(
        date = this.date.toString(),
        businessUnitGuid = this.businessUnitGuid,
        lunchStartTime = this.startTime?.let { DateTime(it).toString("HH:mm:ss.SSS") },
        note = this.note,
        signatureBlobUrl = this.signatureBlobUrl,
        questions = questions.map { it.toApiModel() },
        paidBreaks = this.paidBreaks,
        lunchStartTimeOffset = this.lunchStartTime?.toString(),
        lunchDuration = this.lunchDuration?.let { durationFormat.print(it.toPeriod()) },
        workedDuration = workedDuration?.let { durationFormat.print(it.toPeriod()) }
    )
}
