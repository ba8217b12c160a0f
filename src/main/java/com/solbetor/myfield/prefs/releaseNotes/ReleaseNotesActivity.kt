package com.solbetor.myfield.prefs.releaseNotes

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.myfield.R
import com.solbetor.myfield.dashboard.DashboardActivity
import com.solbetor.myfield.databinding.ActivityReleaseNotesBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ReleaseNotesActivity : AppCompatActivity() {
    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var preferences: OperatorPreferences

    private lateinit var binding: ActivityReleaseNotesBinding
    private lateinit var releaseNotesAdapter: ReleaseNotesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReleaseNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val baseComponent = Dagger.getBaseComponent(this)
        // Injection follows setContentView but must come before the write to preferences at the
        // end of onCreate.
        baseComponent.inject(this)

        val actionBar = supportActionBar
        actionBar?.setTitle(R.string.release_notes_title)
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        releaseNotesAdapter = ReleaseNotesAdapter(this)
        binding.releaseNotesRecycler.adapter = releaseNotesAdapter
        binding.releaseNotesRecycler.layoutManager = LinearLayoutManager(this)

        // If they are viewing release notes they don't need to see the prompt for this version again.
        preferences.releaseNotesLastDisplayed = "2024.8.0"
    }

    override fun onStop() {
        super.onStop()
        // This is posted on every stop, including when the app goes to the background, not only
        // when the screen is closed.
        eventBus.post(DashboardActivity.DashboardEvent.RELEASE_NOTES_CLOSED)
    }

    companion object {
        /**
         * Returns true when nothing has been recorded yet and false when the recorded release is
         * the current one. Any other value is decided by compareReleaseVersions.
         */
        fun shouldDisplayReleaseNotes(preference: OperatorPreferences): Boolean {
            val releaseNotesLastDisplayed = preference.releaseNotesLastDisplayed ?: return true

            if (releaseNotesLastDisplayed == "2024.8.0") return false

            return compareReleaseVersions(releaseNotesLastDisplayed)
        }

        /**
         * @param lastDisplayedVersion the previously displayed release.
         * @return True if either version doesn't have three parts, or if the first two parts of
         * the given version number (year and month) are different from the same parts of the
         * current version.
         */
        private fun compareReleaseVersions(lastDisplayedVersion: String): Boolean {
            // Only the first two parts count. A stored release that differs only in the third part
            // returns false, while a malformed one, such as a two-part string, returns true.
            val lastDisplayedParts = lastDisplayedVersion.split(".")
            val displayedParts = "2024.8.0".split(".")

            if (lastDisplayedParts.size != 3 || displayedParts.size != 3) return true

            return lastDisplayedParts[0] != displayedParts[0] ||
                lastDisplayedParts[1] != displayedParts[1]
        }
    }
}
