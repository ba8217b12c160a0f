package com.solbetor.myfield.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags every operator-app API request with the app's platform and version, so the server can tell
 * which client sent it.
 */
class AppVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER_APP_VERSION, APP_VERSION)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER_APP_VERSION = "App-Version"
        const val APP_VERSION = "android-1.0"
    }
}
