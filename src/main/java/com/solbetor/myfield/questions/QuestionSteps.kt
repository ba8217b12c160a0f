/*
 * One constant per step of the question flow, such as start time or final notes.
 */
package com.solbetor.myfield.questions

enum class QuestionSteps {
    START_TIME,
    QUESTION,
    FINAL_NOTES,
    PAID_BREAKS
}
