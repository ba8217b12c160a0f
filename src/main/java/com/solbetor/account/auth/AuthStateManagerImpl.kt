/*
 * Keeps the app's AppAuth state and auth configuration cached in memory and persisted through the
 * preferences manager, and renews the access token by posting a refresh-token grant straight to
 * the token endpoint. The authState and authConfig getters load lazily from preferences, and each
 * setter writes preferences as well as the cache. The update methods read the current state, let
 * AuthState apply a response or error, then assign it back so it is saved. getFreshAccessToken
 * sends every network outcome, success or failure, through updateAfterTokenResponse. While testing
 * is enabled, both getters hand out fake objects and no request is made.
 */
package com.solbetor.account.auth

import android.accounts.Account
import android.content.Context

import com.solbetor.account.account.AccountManager
import com.solbetor.account.fake.FakeAuthConfiguration
import com.solbetor.account.fake.FakeAuthState
import com.solbetor.account.preferences.AccountPreferencesManager

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationException.AuthorizationRequestErrors
import net.openid.appauth.AuthorizationException.GeneralErrors
import net.openid.appauth.AuthorizationException.TokenRequestErrors
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.internal.Logger
import net.openid.appauth.internal.UriUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * Size, in chars, of each chunk read by readInputStream.
 */
private const val KILO = 1024
/**
 * Used as the account name, with the build config id as the account type, while testing is
 * enabled.
 */
private const val DUMMY_ACCOUNT_NAME = "Dummy test account"

class AuthStateManagerImpl(
    private val preferencesManager: AccountPreferencesManager,
    private var accountManager: AccountManager
) : AuthStateManager {

    constructor(context: Context) : this(
        AccountPreferencesManager.getInstance(context),
        AccountManager.getInstance(context)
    )

    /**
     * Null until the first read; atomic because several threads may read it at once.
     */
    private val _authState = AtomicReference<AuthState?>()
    override var authState: AuthState
        get() {
            if (testingEnabled) {
                return FakeAuthState()
            }
            // On the first read the state is loaded from preferences; if another thread stored one
            // in between, compareAndSet fails and that thread's instance is used, so all callers
            // share one object.
            return _authState.get() ?: run {
                var authState: AuthState? = preferencesManager.authState
                if (!_authState.compareAndSet(null, authState)) {
                    authState = _authState.get()
                }
                return authState!!
            }
        }
        set(value) {
            // Every assignment is persisted, which is how the update methods below save their
            // changes.
            preferencesManager.authState = value
            _authState.set(value)
        }

    private var _authConfig: AuthConfiguration? = null

    override var authConfig: AuthConfiguration
        get() {
            if (testingEnabled) {
                return FakeAuthConfiguration()
            }

            // Loaded lazily from preferences; if none is stored the field stays null and each read
            // throws.
            if (_authConfig == null) {
                _authConfig = preferencesManager.authConfiguration
            }
            return _authConfig
                ?: throw IllegalStateException("No persisted auth configuration")
        }
        set(value) {
            _authConfig = value
            preferencesManager.authConfiguration = value
        }

    /**
     * Synchronized so concurrent callers don't start parallel refreshes; a second caller waits and
     * then works from the state the first one stored.
     */
    @Synchronized
    override fun getFreshAccessToken(): String? {
        if (testingEnabled) {
            return ""
        }

        var ex: AuthorizationException? = null
        var json: JSONObject? = null
        var conn: HttpURLConnection? = null
        val config = authConfig
        val authState = this.authState
        // A token that needs no refresh is returned as is, without touching the network.
        if (!authState.needsTokenRefresh) {
            return authState.accessToken
        }

        val refreshToken = authState.refreshToken
        // Without a refresh token the expired state can't be renewed, so the error is recorded on
        // the state and null is returned.
        if (refreshToken == null) {
            updateAfterTokenResponse(
                null,
                AuthorizationException.fromTemplate(
                    AuthorizationRequestErrors.CLIENT_ERROR,
                    IllegalStateException("No refresh token available and token has expired")
                )
            )
            return null
        }

        // Refresh-token grant built from the configured service, client id and scope.
        val request = TokenRequest.Builder(
            config.authorizationServiceConfig,
            config.clientId
        )
            .setScope(config.scope)
            .setRefreshToken(authState.refreshToken)
            .build()

        val clientAuthentication: ClientAuthentication = config.clientAuthentication;

        try {
            conn = AppAuthConfiguration.DEFAULT.connectionBuilder.openConnection(request.configuration.tokenEndpoint)
            conn.requestMethod = "POST"

            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Accept is only added if the connection builder did not already set one.
            val acceptHeader: String? = conn.getRequestProperty("Accept")
            if (acceptHeader == null || acceptHeader.isEmpty()) {
                conn.setRequestProperty("Accept", "application/json")
            }

            conn.doOutput = true

            // Client authentication may add headers, form parameters, or both; a null result from
            // either call is skipped.
            clientAuthentication.getRequestHeaders(request.clientId)?.let {
                for ((key, value) in it) {
                    conn.setRequestProperty(key, value)
                }
            }

            val requestParameters: MutableMap<String, String> = request.requestParameters
            clientAuthentication.getRequestParameters(request.clientId)?.let {
                requestParameters.putAll(it)
            }

            val requestBody = UriUtil.formUrlEncode(requestParameters)
            conn.setRequestProperty(
                "Content-Length",
                requestBody.length.toString()
            )
            OutputStreamWriter(conn.outputStream).use { writer ->
                writer.write(requestBody)
                writer.flush()
            }

            // Non-2xx responses are read from the error stream, so an OAuth error body still
            // reaches the parsing below; a null stream makes readInputStream throw an IOException,
            // which is handled as a network error.
            val responseStream = if (conn.responseCode in 200..299) conn.inputStream else conn.errorStream
            val responseBody: String= responseStream.use { stream ->
                readInputStream(stream)
            }
            json = JSONObject(responseBody)
        } catch (ioEx: IOException) {
            Logger.debugWithStack(ioEx, "Failed to complete exchange request")
            ex = AuthorizationException.fromTemplate(GeneralErrors.NETWORK_ERROR, ioEx)
        } catch (jsonEx: JSONException) {
            Logger.debugWithStack(jsonEx, "Failed to complete exchange request")
            ex = AuthorizationException.fromTemplate(GeneralErrors.JSON_DESERIALIZATION_ERROR, jsonEx)
        } finally {
            // Runs on every path, including after the catches above.
            conn?.disconnect()
        }

        // A network or parse failure is recorded on the state, and null is returned.
        if (ex != null) {
            updateAfterTokenResponse(null, ex)
            return null
        }

        // A body without an error field is treated as success, but building the TokenResponse can
        // still fail if the JSON doesn't fit.
        if (json != null && !json.has("error")) {
            val response: TokenResponse
            try {
                response = TokenResponse.Builder(request)
                    .fromResponseJson(json)
                    .build()
            } catch (error: JSONException) {
                updateAfterTokenResponse(
                    null,
                    AuthorizationException.fromTemplate(
                        GeneralErrors.JSON_DESERIALIZATION_ERROR, error
                    )
                )
                return null
            }
            Logger.debug("Token exchange with ${request.configuration.tokenEndpoint} completed")
            updateAfterTokenResponse(response, null)
            return response.accessToken
        } else {
            // Example: a 400 body with error set to invalid_grant becomes an OAuth exception
            // carrying that code plus any error_description and error_uri; json is non-null here
            // because every path that leaves it null set ex and returned above.
            updateAfterTokenResponse(
                null,
                try {
                    val error = json!!.getString("error")
                    AuthorizationException.fromOAuthTemplate(
                        TokenRequestErrors.byString(error),
                        error,
                        json.optString("error_description"),
                        UriUtil.parseUriIfAvailable(json.optString("error_uri"))
                    )
                } catch (error: JSONException) {
                    AuthorizationException.fromTemplate(GeneralErrors.JSON_DESERIALIZATION_ERROR, error)
                }
            )
            return null
        }
    }

    /**
     * Reads the current state, lets AuthState merge the authorization response or error into it,
     * and reassigns it so the setter persists it; the result is read back through the getter.
     */
    override fun updateAfterAuthorization(
        response: AuthorizationResponse?,
        ex: AuthorizationException?
    ): AuthState {
        val authState = this.authState
        authState.update(response, ex)
        this.authState = authState

        return this.authState
    }

    /**
     * getFreshAccessToken calls this while holding the same lock; the lock is reentrant, so that
     * call does not block.
     */
    @Synchronized
    override fun updateAfterTokenResponse(
        response: TokenResponse?,
        ex: AuthorizationException?
    ): AuthState {
        val authState = this.authState
        authState.update(response, ex)
        // AuthState.update keeps a forced refresh set, so a stored new token clears it here.
        if (response != null) {
            authState.needsTokenRefresh = false
        }
        this.authState = authState

        return this.authState
    }

    fun updateAfterRegistration(
        response: RegistrationResponse,
        ex: AuthorizationException?
    ): AuthState {
        var authState = this.authState
        // A registration error leaves the state unchanged and unsaved.
        if (ex != null) {
            return authState;
        }

        authState.update(response)
        this.authState = authState;

        return this.authState
    }

    private var testingEnabled = false
    /**
     * Sets the flag before logging in the dummy account, whose account type is the given build
     * config id.
     */
    override fun enableTesting(buildConfigId: String) {
        testingEnabled = true
        val account = Account(DUMMY_ACCOUNT_NAME, buildConfigId)
        accountManager.login(account)
    }

    /**
     * Turns the fakes off and logs out through the account manager.
     */
    override fun disableTesting() {
        testingEnabled = false
        accountManager.logout()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readInputStream(inputStream: InputStream?): String {
            if (inputStream == null) {
                throw IOException("Input stream must not be null")
            }
            val cs = CharArray(KILO)
            val out = StringBuilder()
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                while (true) {
                    val read = reader.read(cs)
                    if (read == -1) {
                        break
                    }
                    // Only the read count is appended, because the last chunk may fill the buffer
                    // only partly.
                    out.appendRange(cs, 0, read)
                }
            }
            return out.toString()
        }
    }
}
