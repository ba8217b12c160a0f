package com.solbetor.myfield.database.entities

/**
 * One row of the question table; its column names sit in the companion object.
 */
data class Question(
    val guid: String,
    val businessUnitGuid: String,
    val body: String,
    val questionType: QuestionType,
    val sequence: Int,
    val isActive: Boolean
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
