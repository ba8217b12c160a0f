/*
 * Limits an EditText to numbers with at most mIntegerDigits digits before the dot and
 * mDecimalDigits after it. filter builds the text as it would read after the edit, then rejects
 * the edit by returning an empty string and setting an error on the field, or returns null to
 * accept it unchanged.
 */
package com.solbetor.myfield.utility

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.solbetor.myfield.R

class DecimalFilter(
    private val mContext: Context,
    private val mEditText: EditText,
    private val mIntegerDigits: Int,
    private val mDecimalDigits: Int
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Checks the text as it would read with source replacing dstart..dend.
        val builder = StringBuilder(dest)
        builder.replace(dstart, dend, source.subSequence(start, end).toString())
        val text = builder.toString()
        // With mIntegerDigits 2 and mDecimalDigits 1, "12.3" passes, "12.34" fails the fraction
        // check and "123" fails the else branch; text ending in a dot skips both branches.
        if (text.contains(".") && !text.endsWith(".")) {
            //split for dot
            val integerPart = text.substring(0, text.indexOf("."))
            if (integerPart.length > mIntegerDigits) {
                mEditText.error =
                    mContext.getString(R.string.integer_string_allow).format(mIntegerDigits)
                return ""
            }
            val fractionPart = text.substring(text.indexOf(".") + 1)
            if (fractionPart.length > mDecimalDigits) {
                mEditText.error =
                    mContext.getString(R.string.decimal_string_allow).format(mDecimalDigits)
                return ""
            }
        } else if (text.length > mIntegerDigits && !text.endsWith(".")) {
            mEditText.error =
                mContext.getString(R.string.integer_string_allow).format(mIntegerDigits)
            return ""
        }
        return null
    }

}
