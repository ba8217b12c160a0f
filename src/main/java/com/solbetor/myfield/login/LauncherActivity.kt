package com.solbetor.myfield.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.solbetor.account.auth.AuthConfiguration
import com.solbetor.account.auth.AuthEnvironment
import com.solbetor.account.auth.PhoneLoginOptions
import com.solbetor.account.auth.UserInfo
import com.solbetor.myfield.R
import com.solbetor.myfield.analytics.OperatorAnalytics
import com.solbetor.myfield.dashboard.DashboardActivity
import com.solbetor.myfield.databinding.ActivityLauncherBinding
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.OperatorSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.openid.appauth.AuthState
import org.greenrobot.eventbus.EventBus

/**
 * The app's start screen. AbstractLauncherActivity signs in as soon as it is created (or finds the
 * session already authorized); on success the dashboard opens and this screen closes.
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    companion object {
        const val CLIENT_ID = "myfield-android"
        // No secret ships in the app: it signs in as a public client, proven by its PKCE verifier.
        const val CLIENT_SECRET = ""
        const val SCOPE = "openid profile email offline_access"
        // Both redirects come back to OAuthRedirectActivity through the app's own scheme.
        const val REDIRECT_URI = "com.solbetor.myfield:/oauth2redirect"
        const val LOGOUT_REDIRECT_URI = "com.solbetor.myfield:/logout"
    }

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var preferences: OperatorPreferences

    @Inject
    lateinit var analytics: OperatorAnalytics

    private lateinit var binding: ActivityLauncherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getAuthConfiguration() = AuthConfiguration(
        AuthEnvironment.PRODUCTION,
        CLIENT_ID,
        CLIENT_SECRET,
        Uri.parse(REDIRECT_URI),
        Uri.parse(LOGOUT_REDIRECT_URI),
        SCOPE,
        PhoneLoginOptions.ENABLED_AS_SECONDARY
    )

    // The account type of the signed-in account.
    override fun getApplicationId(): String = packageName

    override fun onAuthFailed(state: AuthState, ex: Exception) {
        Toast.makeText(this, R.string.failed_retrieve_user, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onAuthSucceeded(state: AuthState, info: UserInfo?) {
        // Logs the account in when the user info came with the sign-in.
        super.onAuthSucceeded(state, info)
        analytics.firebaseAnalytics.logEvent("login", null)
        // The periodic sync runs its first pass at once, then every four hours.
        OperatorSyncWorker.enqueuePeriodic(this)
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }
}
