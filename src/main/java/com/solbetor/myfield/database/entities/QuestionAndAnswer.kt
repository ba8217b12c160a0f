package com.solbetor.myfield.database.entities

import androidx.room.Embedded

/**
 * Joins the question and daily questions tables
 *
 * @property question Question data
 * @property dailyQuestion DailyQuestion data
 */
data class QuestionAndAnswer(
    @Embedded val question: Question,
    @Embedded val dailyQuestion: DailyQuestion?
)
