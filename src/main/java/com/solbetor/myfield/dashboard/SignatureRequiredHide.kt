/*
 * Hides the signature-required warning layout that showSignatureRequiredWarning makes visible.
 */
package com.solbetor.myfield.dashboard

import android.view.View

fun DashboardActivity.hideSignatureRequiredWarning() {
    binding.signatureRequiredLayout.visibility = View.GONE
}
