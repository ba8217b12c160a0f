/*
 * Shows a dialog that either sends the user to the system settings details page for this app or
 * simply closes; the inflated binding is the alert's only content view.
 */
package com.solbetor.myfield.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.solbetor.myfield.databinding.DialogNotificationPermissionRequiredBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt builds the Hilt_NotificationPermissionDialog superclass, and this annotation is needed for
 * Hilt to set the fragment up.
 */
@AndroidEntryPoint
class NotificationPermissionDialog : Hilt_NotificationPermissionDialog() {

    private lateinit var binding: DialogNotificationPermissionRequiredBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNotificationPermissionRequiredBinding.inflate(layoutInflater)

        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        binding.navigateToSettingsButton.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.setData(uri)
            startActivity(intent)
            dismiss()
        }

        // Continue only dismisses, so no setting is changed and nothing is launched on this path.
        binding.continueButton.setOnClickListener {
            dismiss()
        }

        return alertDialog
    }
}
