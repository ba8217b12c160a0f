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
    @Embedded(prefix = "_") val dailyQuestion: DailyQuestion?
)
