package com.solbetor.myfield.database.entities

import org.joda.time.LocalDate
import java.util.UUID

data class DailyQuestion(
    var id: Long? = null,
    var guid: String = UUID.randomUUID().toString(),
    val questionGuid: String,
    val date: LocalDate,
    val longAnswer: String?,
    val binaryAnswer: Boolean?
) {
    /**
     * An empty string or false still counts as answered; only null means unanswered.
     */
    fun isAnswered(): Boolean {
        return ((longAnswer != null) || (binaryAnswer != null))
    }

    companion object {
        const val TABLE = "time_card_question"
        const val ID = "id"
        const val GUID = "guid"
        const val DATE = "date"
        const val QUESTION_GUID = "question_guid"
        const val LONG_ANSWER = "long_answer"
        const val BINARY_ANSWER = "binary_answer"
    }
}
