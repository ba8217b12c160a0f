/*
 * Shows a dialog with two actions: one opens the system settings details page for this app, the
 * other opens the phone dialer with a support number picked from the device locale. The binding is
 * inflated in onCreateDialog before either click listener can run, and both buttons dismiss the
 * dialog right after starting their intent.
 */
package com.solbetor.myfield.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.solbetor.myfield.R
import com.solbetor.myfield.databinding.DialogLocationServicesRequiredBinding
import java.util.Locale

class LocationServicesRequiredDialog : DialogFragment() {

    private lateinit var mBinding: DialogLocationServicesRequiredBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = DialogLocationServicesRequiredBinding.inflate(layoutInflater)

        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(mBinding.root)
            .create()

        mBinding.navigateToSettingsButton.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the details settings action at this app's own page.
            val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.setData(uri)
            startActivity(intent)
            dismiss()
        }

        mBinding.contactSupportButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            val locale = Locale.getDefault()
            val phone = getString(
                when {
                    // Locale equality needs language, country, script and variant to match
                    // exactly, so en_CA, fr_FR or en_US with a variant all fall through to the
                    // generic number.
                    locale == Locale("en", "US") -> R.string.support_phone_US
                    locale == Locale("en", "AU") -> R.string.support_phone_AU
                    locale == Locale("en", "NZ") -> R.string.support_phone_NZ
                    else -> R.string.support_phone_generic
                }
            )
            // ACTION_DIAL with a tel: URI fills in the dialer without placing the call, so no call
            // permission is needed.
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
            dismiss()
        }

        return alertDialog
    }

}
