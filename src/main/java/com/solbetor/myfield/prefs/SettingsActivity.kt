/*
 * Shows the settings screen: it injects analytics and preferences, sets the layout, then puts a
 * SettingsFragment into the settings_content container. The companion object holds the preference
 * key strings.
 */
package com.solbetor.myfield.prefs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solbetor.myfield.R
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.inject.Dagger
import javax.inject.Inject

/**
 * Activity that hosts the settings fragment.
 */
class SettingsActivity: AppCompatActivity() {

    companion object {
         const val PREF_BUSINESS_UNIT = "pref_business_unit"
         const val PREF_RESOURCE_LIST_DISPLAY_SETTING = "pref_resource_list_display_setting"
         const val PREF_CLOCK_IN_REQUIRED = "pref_clock_in_required"
         const val PREF_RELEASE_NOTES = "pref_release_notes"
         const val PREF_PRIVACY_POLICY = "pref_privacy_policy"
         const val PREF_SUGGESTIONS = "pref_suggestions"
         const val PREF_BACKUPS = "pref_backups"
         const val PREF_SUPPORT = "pref_support"
         const val PREF_LOG_OUT = "pref_log_out"
    }

    @Inject
    lateinit var analytics: OperatorAnalytics

    @Inject
    lateinit var preferences: OperatorPreferences

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must run before anything reads the lateinit analytics or preferences fields, which stay
        // unset until this call.
        Dagger.getBaseComponent(this).inject(this)

        setContentView(R.layout.activity_settings)

        // Runs on every onCreate without checking savedInstanceState, so after recreation a new
        // fragment replaces the one the manager restored.
        supportFragmentManager.beginTransaction()
                .replace(R.id.settings_content, SettingsFragment())
                .commit()
    }
}
