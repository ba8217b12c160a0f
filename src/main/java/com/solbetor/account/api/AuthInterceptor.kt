package com.solbetor.account.api

import android.content.Context
import com.solbetor.account.SingletonHolder
import com.solbetor.account.auth.AuthStateManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** The AuthInterceptor will provide the Authorization header to all intercepted requests
 *  If sending a request fails with a 401 response the ApiAuthenticator will be notified to retry
 *
 */
class AuthInterceptor private constructor(context: Context) : Interceptor {
    private val authStateManager = AuthStateManager.getInstance(context)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = authStateManager.getFreshAccessToken()

        // Without a token the request goes out unauthenticated, and any resulting 401 is left to
        // ApiAuthenticator.
        return if (accessToken == null) {
            chain.proceed(chain.request())
        } else {
            // header() replaces an existing Authorization value rather than adding a second one.
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .header("Authorization", "Bearer $accessToken")
                    .build()
            )
        }
    }

    companion object : SingletonHolder<AuthInterceptor, Context>(::AuthInterceptor)
}
