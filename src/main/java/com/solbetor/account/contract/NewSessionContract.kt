/*
 * Starts an authorization-code login through a caller-supplied AuthorizationService and wraps the
 * outcome as an AuthorizationResult. Before launching, getSynchronousResult returns
 * AlreadyAuthorized when the stored state is authorized and the current account is valid.
 * Otherwise createIntent builds the request from the stored configuration, and parseResult
 * classifies the returned intent.
 */
package com.solbetor.account.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solbetor.account.account.AccountManager
import com.solbetor.account.auth.AuthStateManager
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ResponseTypeValues

class NewSessionContract(context: Context) : ActivityResultContract<AuthorizationService, AuthorizationResult>() {
  private val authStateManager = AuthStateManager.getInstance(context)
  private val accountManager = AccountManager.getInstance(context)

  override fun createIntent(context: Context, input: AuthorizationService): Intent {
    val authConfig = this.authStateManager.authConfig
    val authRequest = AuthorizationRequest
      .Builder(
        authConfig.authorizationServiceConfig,
        authConfig.clientId,
        ResponseTypeValues.CODE,
        authConfig.redirectUri
      )
      .setScope(authConfig.scope)
      .setAdditionalParameters(authConfig.additionalAuthorizationParameters)
      .build()

    // The caller supplies the service as input, and it is not disposed here.
    return input.getAuthorizationRequestIntent(authRequest)
  }

  override fun getSynchronousResult(
    context: Context,
    input: AuthorizationService
  ): SynchronousResult<AuthorizationResult>? {
    return if (this.authStateManager.authState.isAuthorized &&
      this.accountManager.getCurrentAccountIsValid()
    ) {
      SynchronousResult(AuthorizationResult.AlreadyAuthorized)
    } else {
      super.getSynchronousResult(context, input)
    }
  }

  override fun parseResult(resultCode: Int, intent: Intent?): AuthorizationResult {
    return when {
      // With no returned intent there is nothing to parse, so the result is a Failure without an
      // exception.
      intent == null -> AuthorizationResult.Failure(null)

      else -> {
        val response = AuthorizationResponse.fromIntent(intent)
        val exception = AuthorizationException.fromIntent(intent)

        when {
          // Success needs both RESULT_OK and a parsed response, and any exception read from the
          // intent is still carried along; every other combination becomes a Failure.
          resultCode == Activity.RESULT_OK && response != null -> {
            AuthorizationResult.Success(response, exception)
          }

          else -> AuthorizationResult.Failure(exception)
        }
      }
    }
  }
}
