package com.solbetor.myfield.database.entities

import com.google.gson.annotations.SerializedName

/**
 * Enum representing the type of a question
 * yesOrNo: Question has yes or no options
 * freeForm: Question requires a long answer
 */
enum class QuestionType {
    /**
     * Gson reads and writes these wire names, not the constant names.
     */
    @SerializedName(value = "yesOrNo")
    YES_NO,

    @SerializedName(value = "freeForm")
    LONG_ANSWER
}
