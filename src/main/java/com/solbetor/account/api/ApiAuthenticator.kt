package com.solbetor.account.api

import android.content.Context
import com.solbetor.account.SingletonHolder
import com.solbetor.account.auth.AuthStateManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** The authenticator that will re-perform requests that receive an HTTP 401 response
 *  The request will be re-sent with the updated access token in the Authorization header
 *
 */
class ApiAuthenticator private constructor(context: Context) : Authenticator {
    private val authStateManager = AuthStateManager.getInstance(context)

    /**
     * Synchronized so that concurrent 401 responses refresh only once. Later callers find their
     * header no longer matches the stored token and reuse the new one.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val requestHeader = response.request().header("Authorization")
        var accessToken = authStateManager.authState.accessToken

        // If the authState does not have a fresh access token then we will retrieve one now
        // Otherwise we assume another request has already retrieved one and we will just use that
        if (requestHeader == "Bearer $accessToken") {
            // The server refused this token, so it is renewed whatever its expiry time says.
            authStateManager.authState.needsTokenRefresh = true
            accessToken = authStateManager.getFreshAccessToken()
        }

        // If the access token cannot be freshened then the call will fail
        return if (accessToken == null) {
            // Returning null tells OkHttp to stop retrying and hand the 401 response to the
            // caller.
            null
        } else {
            response
                .request()
                .newBuilder()
                .header(
                    "Authorization",
                    "Bearer $accessToken"
                )
                .build()
        }
    }

    /**
     * The lock belongs to this one shared instance, which keeps synchronization effective across
     * clients.
     */
    companion object : SingletonHolder<ApiAuthenticator, Context>(::ApiAuthenticator)
}
