package com.solbetor.myfield.start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part of the OpenID sign-in and sign-out under Robolectric: a browser installed on the device
 * (AppAuth refuses to start without one), and the step a user's browser takes with AppAuth's request:
 * it opens the identity server's page (the stand-in answers at once with its redirect) and hands the
 * redirect to the app's activity that the manifest registers for it, as Android would.
 */
object Browser {
    private const val PACKAGE = "com.android.chrome"

    fun install(app: Application) {
        val browser = ComponentName(PACKAGE, "$PACKAGE.Main")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Completes the authorization or end-session request that [activity] started for a result. */
    fun complete(activity: Activity) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).clearNextStartedActivities()
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data!!
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        connection.disconnect()
        val target = activity.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val redirectActivity = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, redirect).create().get()
        management.pause().stop().newIntent(shadowOf(redirectActivity).nextStartedActivity).restart().resume()
        val result = shadowOf(management.get())
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
    }

    /** Runs the main looper until [done] holds (background threads answer meanwhile), for at most [seconds]. */
    fun <T : Any> await(seconds: Int = 20, done: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            ShadowLooper.idleMainLooper()
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "gave up waiting after $seconds s" }
            Thread.sleep(50)
        }
    }
}
