/*
 * Room entity storing one day's answer to a Question, referenced by the question's GUID with
 * cascading update and delete.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.LocalDate
import java.util.UUID

@Entity(
    tableName = DailyQuestion.TABLE,
    foreignKeys = [ForeignKey(entity = Question::class, parentColumns = [Question.GUID], childColumns = [DailyQuestion.QUESTION_GUID],
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(DailyQuestion.QUESTION_GUID)]
)
data class DailyQuestion(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) var id: Long? = null,
    @ColumnInfo(name = GUID) var guid: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = QUESTION_GUID) val questionGuid: String,
    @ColumnInfo(name = DATE) val date: LocalDate,
    @ColumnInfo(name = LONG_ANSWER) val longAnswer: String?,
    @ColumnInfo(name = BINARY_ANSWER) val binaryAnswer: Boolean?
) {
    /**
     * True when either answer field is non-null, so an empty long answer or a false binary answer
     * still counts as answered.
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
