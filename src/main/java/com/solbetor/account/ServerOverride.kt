package com.solbetor.account

/**
 * One setting that points every server the app calls (the identity server in AuthEnvironment and
 * each API base URL in ApiModule) at a single other server, e.g. a stand-in on this machine: start
 * the app with the system property `myfield.server=https://127.0.0.1:8443`. The scheme, host and
 * port of each URL are replaced and its path is kept. Unset, every URL stays as written.
 */
object ServerOverride {
    const val PROPERTY = "myfield.server"

    fun apply(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val afterScheme = url.substringAfter("://")
        val slash = afterScheme.indexOf('/')
        return if (slash < 0) server else server + afterScheme.substring(slash)
    }
}
