/*
 * Callbacks that let question views report that the questions were answered or closed.
 */
package com.solbetor.myfield.questions

interface QuestionViewCallbacks {
    fun onQuestionsAnswered()
    fun onQuestionsClosed()
}
