package com.solbetor.myfield.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.testing.TestSupport
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (not part of `mvn test`): `mvn -B test -Dtest=StartApp`. It starts the stand-in
 * backend from stubs/ and points the app at it, launches the manifest's launcher activity under Robolectric
 * as Android does, signs in through the stand-in identity server (Browser plays the browser), waits for the
 * first sync, and for each screen the app shows writes target/screens/N-name.png and prints its visible text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    private var screens = 0

    @Test
    fun start() {
        val stub = StubBackend.restart()
        TestSupport.reset()
        val app = TestSupport.app
        Browser.install(app)
        // As on a device, the app runs in the process named after its package (WorkManager runs work only there).
        app.applicationInfo.processName = app.packageName
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(launcher)
        Browser.complete(launcher)
        val next = Browser.await { shadowOf(app).nextStartedActivity }
        val account = AccountUtils.currentAccount(app)
        println("== Signed in at ${stub.url()} as ${account.name}; waiting for the first sync")
        val preferences = TestSupport.component.operatorPrefs()
        Browser.await(120) { (preferences.initialSyncComplete(account) && !OperatorSyncWorker.isSyncing()).takeIf { it } }
        show(open(next))
        // Whatever the dashboard opened over itself (the release notes on a first start).
        shadowOf(app).nextStartedActivity?.let { show(open(it)) }
        stub.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun show(activity: Activity) {
        // The screens load their data off the main thread: give it a moment to arrive.
        repeat(10) { TestSupport.idle(); Thread.sleep(200) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${++screens}-${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screen $screens: ${activity.javaClass.simpleName} ($file)")
        texts(root).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
