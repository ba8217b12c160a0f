/*
 * Builds the settings screen from the preferences XML and wires each entry by its key. Some
 * entries open other activities, one opens a business unit dialog, one composes an email, one
 * shows a support dialog, and one toggles how the resource list is ordered. Every lookup goes
 * through a safe call, so a key missing from the XML just skips its setup. The support dialog is
 * kept in a field so that a repeat tap or onStop can close it.
 */
package com.solbetor.myfield.prefs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.solbetor.myfield.R
import com.solbetor.myfield.api.models.AccountUser
import com.solbetor.myfield.backups.BackupsActivity
import com.solbetor.myfield.databinding.DialogSupportBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.logout.LogoutActivity
import com.solbetor.myfield.prefs.ResourceListDisplaySetting.CODE_FIRST
import com.solbetor.myfield.prefs.ResourceListDisplaySetting.DESCRIPTION_FIRST
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesActivity
import java.util.Locale
import javax.inject.Inject

/**
 * A fragment containing the preferences.
 */
class SettingsFragment : PreferenceFragmentCompat() {
    /**
     * Filled by the inject call at the start of onCreatePreferences; the clock-in title and the
     * resource list summary read it, so that call has to run first or the lateinit access throws.
     */
    @Inject
    lateinit var prefs: OperatorPreferences

    /**
     * Last support dialog shown, or null before the first tap; kept so a second tap replaces it
     * instead of stacking a new one, and so onStop can close it.
     */
    private var supportDialog: Dialog? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Dagger.getBaseComponent(activity).inject(this)

        // The XML has to be added before the findPreference lookups below, or each lookup returns
        // null and its block is skipped.
        addPreferencesFromResource(R.xml.preferences)

        val logOut = findPreference<Preference>("pref_log_out")
        val username = AccountUser.create(requireContext()).userName
        // The title is rewritten only when both the username and the preference exist; otherwise
        // the title from the XML stays.
        if (username != null && logOut != null) {
            logOut.title = getString(R.string.log_out_of_x, username)
        }

        logOut?.setOnPreferenceClickListener {
            startActivity(Intent(requireContext(), LogoutActivity::class.java))
            true
        }

        findPreference<Preference>("pref_business_unit")?.let { businessUnit ->
            businessUnit.setOnPreferenceClickListener {
                BusinessUnitDialog().show(childFragmentManager, null)
                true
            }
        }

        val clockInRequired = findPreference<Preference>("pref_clock_in_required")
        // Read once when the screen is built, so the title is not refreshed if requireClockIn
        // changes while the screen is open.
        val answer = resources.getString(
            if (prefs.requireClockIn()) R.string.yes else R.string.no
        )

        clockInRequired?.title = resources.getString(R.string.require_clock_in_x, answer)

        findPreference<Preference>("pref_suggestions")?.let {
            it.setOnPreferenceClickListener {
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:mobilesuggestions@company.example")
                    putExtra(Intent.EXTRA_SUBJECT, "Employee App Android Suggestion")
                }

                // With no handler, startActivity would throw ActivityNotFoundException, so a toast
                // is shown instead.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(activity, R.string.no_email_app, Toast.LENGTH_LONG).show()
                }
                true
            }
        }

        findPreference<Preference>("pref_support")?.let { support ->
            support.setOnPreferenceClickListener {
                val dialogSupportBinding = DialogSupportBinding.inflate(layoutInflater)
                dialogSupportBinding.supportPhoneNumber.run {
                    setText(
                        when (Locale.getDefault()) {
                            Locale("en", "US") -> R.string.support_phone_US
                            Locale("en", "AU") -> R.string.support_phone_AU
                            Locale("en", "NZ") -> R.string.support_phone_NZ
                            else -> R.string.support_phone_generic
                        }
                    )
                }

                // Closes any earlier dialog before the field is overwritten, so at most one
                // support dialog is tracked and open.
                supportDialog?.dismiss()
                // The positive button has a null listener, so tapping it only closes the dialog.
                supportDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.support_title)
                    .setView(dialogSupportBinding.root)
                    .setPositiveButton(R.string.done, null)
                    .show()

                true
            }
        }

        findPreference<Preference>("pref_backups")?.let {
            it.setOnPreferenceClickListener {
                startActivity(Intent(requireContext(), BackupsActivity::class.java))
                true
            }
        }

        findPreference<Preference>("pref_release_notes")?.let {
            it.setOnPreferenceClickListener {
                startActivity(Intent(requireContext(), ReleaseNotesActivity::class.java))
                true
            }
        }

        findPreference<Preference>("pref_resource_list_display_setting")?.let {
            // Set once on creation so the stored value shows before any click.
            updateResourceListSummary(it)

            it.setOnPreferenceClickListener { preference ->
                val oldSetting = prefs.resourceListDisplaySetting
                // The when covers both values, so each click flips the setting: CODE_FIRST becomes
                // DESCRIPTION_FIRST and back again.
                val newSetting = when (oldSetting) {
                    CODE_FIRST -> DESCRIPTION_FIRST
                    DESCRIPTION_FIRST -> CODE_FIRST
                }
                prefs.resourceListDisplaySetting = newSetting
                // Must come after the write above, because updateResourceListSummary reads the
                // setting from prefs and not from the preference.
                updateResourceListSummary(preference)

                true
            }
        }

        findPreference<Preference>("pref_privacy_policy")?.let {
            it.setOnPreferenceClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.company.example/privacy-policy/")
                    )
                )
                true
            }
        }
    }

    /**
     * Maps the stored setting to its label and formats it into the summary; for example,
     * DESCRIPTION_FIRST puts the description label into resource_list_display_summary.
     */
    private fun updateResourceListSummary(resourceList: Preference) {
        val resourceListDisplaySetting = prefs.resourceListDisplaySetting
        val answer = when (resourceListDisplaySetting) {
            CODE_FIRST -> getString(R.string.resource_list_display_code)
            DESCRIPTION_FIRST -> getString(R.string.resource_list_display_description)
        }

        resourceList.summary = getString(R.string.resource_list_display_summary, answer)
    }

    override fun onStop() {
        super.onStop()
        // Closes the support dialog when the fragment stops; the field is not cleared, so a later
        // tap dismisses it again before it is replaced.
        supportDialog?.dismiss()
    }
}
