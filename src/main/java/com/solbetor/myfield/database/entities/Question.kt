/*
 * Maps a question, keyed by guid, that belongs to a business unit, and is removed or re-keyed with
 * it through the cascading foreign key.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = Question.TABLE,
    foreignKeys = [ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
        childColumns = [Question.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(Question.BUSINESS_UNIT_GUID)]
)
data class Question(
    @PrimaryKey @ColumnInfo(name = GUID) val guid: String,
    @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid: String,
    @ColumnInfo(name = BODY) val body: String,
    @ColumnInfo(name = QUESTION_TYPE) val questionType: QuestionType,
    @ColumnInfo(name = SEQUENCE) val sequence: Int,
    @ColumnInfo(name = IS_ACTIVE) val isActive: Boolean
) {
    companion object {
        const val TABLE = "question"
        const val GUID = "guid"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val BODY = "body"
        const val QUESTION_TYPE = "question_type"
        const val SEQUENCE = "sequence"
        const val IS_ACTIVE = "is_active"
    }
}
