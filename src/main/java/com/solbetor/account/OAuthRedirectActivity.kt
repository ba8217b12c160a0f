/*
 * Receives the OAuth redirect. A URI that carries query parameters, such as one with a code, is
 * handed to AppAuth's response-handling activity. Any other launch counts as a logout, which
 * clears the local auth state and finishes.
 */
package com.solbetor.account

import android.app.Activity
import android.os.Bundle

import com.solbetor.account.auth.AuthStateManager

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationManagementActivity

class OAuthRedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.data != null && intent.data?.queryParameterNames?.isNotEmpty() == true) {
            startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(this, intent.data))
            return
        }

        logoutLocal()
        finish()
    }

    // Resets the stored auth state while keeping the known service configuration
    private fun logoutLocal() {
        val authStateManager = AuthStateManager.getInstance(this)
        val config = authStateManager.authState.authorizationServiceConfiguration
        // When no configuration was saved, an empty AuthState is stored.
        authStateManager.authState = if (config != null) AuthState(config) else AuthState()
    }
}
