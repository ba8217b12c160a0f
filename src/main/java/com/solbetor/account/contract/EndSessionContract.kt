/*
 * Launches the provider's end-session (logout) request and, once it returns with RESULT_OK, resets
 * the local authentication. The activity result API calls getSynchronousResult first, which
 * reports false immediately when the configuration has no end-session endpoint. Otherwise
 * createIntent builds the request and parseResult handles the return.
 */
package com.solbetor.account.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solbetor.account.account.AccountManager
import com.solbetor.account.auth.AuthStateManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.EndSessionRequest

class EndSessionContract(context: Context) : ActivityResultContract<Unit, Boolean>() {
  private val authStateManager = AuthStateManager.getInstance(context)
  private val accountManager = AccountManager.getInstance(context)
  private val authConfig = authStateManager.authConfig
  /**
   * The state, ID token and service configuration are read once, when the contract is constructed,
   * so createIntent uses these values rather than re-reading the manager.
   */
  private val authState = authStateManager.authState
  private val idToken = authState.idToken
  private val authServiceConfig = authConfig.authorizationServiceConfig

  override fun createIntent(context: Context, input: Unit): Intent {
    val endSessionRequest = EndSessionRequest.Builder(authServiceConfig)
      .setIdTokenHint(idToken)
      .setPostLogoutRedirectUri(authConfig.logoutRedirectUri)
      .build()

    val authService = AuthorizationService(context)
    try {
      return authService.getEndSessionRequestIntent(endSessionRequest)
    } finally {
      // Disposing in finally releases the service whether or not building the intent throws.
      authService.dispose()
    }
  }

  override fun getSynchronousResult(
    context: Context,
    input: Unit
  ): SynchronousResult<Boolean>? {
    return if (authServiceConfig.endSessionEndpoint == null) {
      SynchronousResult(false)
    } else {
      super.getSynchronousResult(context, input)
    }
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
    return when {
      resultCode != Activity.RESULT_OK -> false
      else -> {
        // On success a new state is built from only the stored service configuration, which drops
        // the tokens; the !! throws if that configuration is absent.
        val previousState = this.authStateManager.authState
        val config = previousState.authorizationServiceConfiguration!!
        val freshState = AuthState(config)

        // Keep the client registration across logouts
        if (previousState.lastRegistrationResponse != null) {
          freshState.update(previousState.lastRegistrationResponse)
        }

        this.authStateManager.authState = freshState
        this.accountManager.logout()
        true
      }
    }
  }
}
