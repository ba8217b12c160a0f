/*
 * Shows the signature-required warning with a pluralised label and, when tapped, opens the daily
 * submitted-hours screen for the given date, business unit and warning type.
 */
package com.solbetor.myfield.dashboard

import android.content.Intent
import android.view.View

import com.solbetor.myfield.R
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyActivity
import com.solbetor.myfield.submitted_hours.SubmittedHoursWarningType

import java.time.LocalDate

fun DashboardActivity.showSignatureRequiredWarning(numberOfUnsignedEntries: Int, date: LocalDate, type: SubmittedHoursWarningType) {
    binding.signatureRequiredLayout.visibility = View.VISIBLE
    binding.signatureRequiredLabel.text = resources.getQuantityString(R.plurals.signature_required_plural, numberOfUnsignedEntries)
    // The count badge shows only for two or more entries; for example, 3 displays "3" while 1
    // hides the badge.
    if (numberOfUnsignedEntries > 1) {
        binding.signatureRequiredNumSigs.visibility = View.VISIBLE
        binding.signatureRequiredNumSigs.text = numberOfUnsignedEntries.toString()
    } else {
        binding.signatureRequiredNumSigs.visibility = View.GONE
    }

    // The listener keeps the date and type from this call but reads the business unit from
    // preferences when tapped.
    binding.signatureRequiredLayout.setOnClickListener {
        val intent = Intent(this, SubmittedHoursDailyActivity::class.java)
        intent.putExtra("arg_date", date)
        intent.putExtra("arg_business_unit_guid", preferences.currentBusinessUnitId)
        intent.putExtra("arg_warning_type", type.toString())
        startActivity(intent)
    }
}
