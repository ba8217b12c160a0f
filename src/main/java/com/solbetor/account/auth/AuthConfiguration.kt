package com.solbetor.account.auth

import android.net.Uri
import kotlin.jvm.JvmStatic
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretPost
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections

/** This class is used to store the configuration required by the OAuth2 provider in order to perform
 *  the Authorization Code Flow.  It is intended to implemented by any client application
 *  as part of the login processes.
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
open class AuthConfiguration constructor(
    val environment: AuthEnvironment,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: Uri,
    val logoutRedirectUri: Uri,
    val scope: String,
    val phoneLoginOptions: PhoneLoginOptions
) {
    /**
     * fromJson and toJsonString share these keys, so renaming one breaks reading previously stored
     * JSON.
     */
    companion object {
        internal const val ENVIRONMENT = "environment"
        internal const val CLIENT_ID = "clientId"
        internal const val CLIENT_SECRET = "clientSecret"
        internal const val REDIRECT_URI = "redirectUri"
        internal const val LOGOUT_REDIRECT_URI = "logoutRedirectUri"
        internal const val SCOPE = "scope"
        internal const val PHONE_LOGIN_OPTIONS = "phoneLoginOptions"

        /**
         * Every key is required, and a missing one throws JSONException. An unrecognised
         * environment name falls back to PRODUCTION instead of failing.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(jsonString: String): AuthConfiguration {
            val json = JSONObject(jsonString)

            // The environment is stored by its environment string, e.g. "STAGING", matching what
            // toJsonString writes.
            val environment = AuthEnvironment.fromString(json.getString(ENVIRONMENT))
            val clientId = json.getString(CLIENT_ID)
            val clientSecret = json.getString(CLIENT_SECRET)
            val redirectUri = Uri.parse(json.getString(REDIRECT_URI))
            val logoutRedirectUri = Uri.parse(json.getString(LOGOUT_REDIRECT_URI))
            val scope = json.getString(SCOPE)
            val phoneLoginOptions = PhoneLoginOptions.fromString(json.getString(PHONE_LOGIN_OPTIONS))

            return AuthConfiguration(
                environment, clientId, clientSecret, redirectUri, logoutRedirectUri, scope, phoneLoginOptions
            )
        }
    }

    /**
     * The Uris are written in their string form, which fromJson reads back with Uri.parse.
     */
    fun toJsonString(): String = with(JSONObject()) {
        put(ENVIRONMENT, environment.environment)
        put(CLIENT_ID, clientId)
        put(CLIENT_SECRET, clientSecret)
        put(REDIRECT_URI, redirectUri)
        put(LOGOUT_REDIRECT_URI, logoutRedirectUri)
        put(SCOPE, scope)
        put(PHONE_LOGIN_OPTIONS, phoneLoginOptions.value)
        toString()
    }

    /** Returns an openId AuthConfig built from the environment's authorization, token and sign-out urls.
     *  @return a new AuthConfig
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val authorizationServiceConfig get() = AuthorizationServiceConfiguration(
        environment.getAuthorizationUrl(),
        environment.getTokenUrl(),
        null,
        environment.getSignOutUrl()
    )

    /** Gets the Oauth2 ClientAuthentication for the ClientSecret, using ClientSecretPost().
     *  @return a new ClientAuthentication carrying the clientSecret
     */
    val clientAuthentication: ClientAuthentication get() = ClientSecretPost(clientSecret)

    /** Returns a map of parameters to be added to the <code>authRequest</code> object. */
    open val additionalAuthorizationParameters: Map<String, String?>? get() = when (phoneLoginOptions) {
        // Null means no acr_values parameter is added to the authorization request.
        PhoneLoginOptions.DISALLOWED -> null
        // Both enabled modes send their own acrValue under the same acr_values key.
        PhoneLoginOptions.ENABLED_AS_SECONDARY -> Collections.singletonMap("acr_values", phoneLoginOptions.acrValue)
        PhoneLoginOptions.ENABLED_AS_PRIMARY -> Collections.singletonMap("acr_values", phoneLoginOptions.acrValue)
    }

}
