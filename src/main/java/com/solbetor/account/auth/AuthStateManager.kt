package com.solbetor.account.auth

import android.content.Context
import com.solbetor.account.SingletonHolder
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

/** This class is responsible for managing the authentication state of the application.
 *  Namely, it stores the current AuthState and AuthConfig for the application.
 */
interface AuthStateManager {
    fun enableTesting(buildConfigId: String)
    fun disableTesting()

    /**
     * Returns the current [AuthState].
     * Setting it replaces the current [AuthState] with the provided value.
     */
    var authState: AuthState

    /**
     * Returns the current [AuthConfiguration].
     * Setting it replaces the current [AuthConfiguration] with the provided value.
     */
    var authConfig: AuthConfiguration
    /**
     * Callers treat null as having no token. AuthInterceptor then sends the request
     * unauthenticated and ApiAuthenticator gives up.
     */
    fun getFreshAccessToken(): String?

    fun updateAfterAuthorization(
        response: AuthorizationResponse?,
        ex: AuthorizationException?
    ): AuthState

    /**
     * Updates the current [AuthState] with the result of a token request.
     */
    fun updateAfterTokenResponse(
        response: TokenResponse?,
        ex: AuthorizationException?
    ): AuthState

    /**
     * AuthInterceptor and ApiAuthenticator both get their manager through this holder's
     * getInstance.
     */
    companion object : SingletonHolder<AuthStateManager, Context>(::AuthStateManagerImpl)
}
