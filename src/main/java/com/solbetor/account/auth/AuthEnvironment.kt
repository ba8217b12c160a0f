package com.solbetor.account.auth

import android.net.Uri
import com.solbetor.account.ServerOverride

/** The AuthEnvironment should be obtained from the AuthEnvironment.fromString function.
 *  @property authorizationUrl The url that should be used to obtain an authorization code.
 *  @property tokenUrl The url that should be used to obtain a new access token or validate an existing one
 *  @property signOutUrl The url that should be used to invalidate an existing access token / revoke authorization
 *  @property userInfoUrl The url that should be used to get basic information about a user
 */
enum class AuthEnvironment(val environment: String, private val baseUrl: String) {
    DEVELOPMENT("DEVELOPMENT", "https://dev-identity.vendor.example"),
    STAGING("STAGING", "https://staging-identity.vendor.example"),
    PRODUCTION("PRODUCTION", "https://identity.vendor.example");

    /**
     * Parsed on each call, so a server override set after the constants load still applies; each
     * getter appends a fixed path to it.
     */
    private val baseUri get() = Uri.parse(ServerOverride.apply(baseUrl))

    fun getAuthorizationUrl(): Uri = Uri.withAppendedPath(baseUri, "connect/authorize")
    fun getTokenUrl(): Uri = Uri.withAppendedPath(baseUri, "connect/token")
    fun getSignOutUrl(): Uri = Uri.withAppendedPath(baseUri, "connect/endsession")
    fun getUserInfoUrl(): Uri = Uri.withAppendedPath(baseUri, "connect/userinfo")

    companion object {
        // Keyed by the environment string, which here equals each constant's name.
        private val map = values().associateBy(AuthEnvironment::environment)
        // Lookup is exact, so unknown, misspelled or lowercase names resolve to PRODUCTION.
        fun fromString(environment: String) = map[environment] ?: PRODUCTION
    }
}
