package com.solbetor.myfield.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.account.SingletonHolder
import com.solbetor.account.auth.AuthStateManager
import com.solbetor.myfield.app.HCSSmyFieldApp
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.database.OperatorRoomDatabase
import com.solbetor.myfield.inject.AggregatorEntryPoint
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.sync.AccountUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Robolectric gives each test a new application but keeps static state: call reset() first in every
 * Robolectric test (in @Before) so that the account singletons and the cached component belong to this
 * test's application.
 */
object TestSupport {
    private val holders = listOf(
        "com.solbetor.account.auth.AuthStateManager", "com.solbetor.account.account.AccountManager",
        "com.solbetor.account.api.AuthInterceptor", "com.solbetor.account.api.ApiAuthenticator",
        "com.solbetor.account.preferences.AccountPreferencesManager"
    ).map { Class.forName(it).getField("Companion").get(null) as SingletonHolder<*, *> }
    private val creatorField = SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }
    private val instanceField = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private val creators = holders.associateWith { creatorField.get(it) }

    fun reset() {
        // Every URL of the app goes to a fresh stand-in backend on this machine, so no test reaches further.
        StubBackend.restart()
        FakeAndroidKeyStore.install()
        holders.forEach { creatorField.set(it, creators[it]); instanceField.set(it, null) }
        Dagger::class.java.getDeclaredField("sComponent").apply { isAccessible = true }.set(null, null)
    }

    val app: HCSSmyFieldApp get() = RuntimeEnvironment.getApplication() as HCSSmyFieldApp

    val component: AggregatorEntryPoint get() = Dagger.getBaseComponent(app)

    /** Signs in through the code's own testing mode (AuthStateManager.enableTesting: a dummy account). */
    fun signIn(): HCSSmyFieldApp {
        reset()
        AuthStateManager.getInstance(app).enableTesting(app.packageName)
        return app
    }

    /** The signed-in account's database, as the app's DatabaseManager singleton holds it. */
    val db: OperatorRoomDatabase
        get() {
            val c = app.generatedComponent()
            val provider = c.javaClass.getDeclaredField("provideDatabaseManagerProvider").apply { isAccessible = true }.get(c)
            val manager = provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as DatabaseManager
            return manager.getDatabase(AccountUtils.currentAccount(app))
        }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Idles the main looper until the condition holds (20 s at most): the screens load off the main thread. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Lays a list out tall enough that every row gets its view holder. */
    fun layout(view: RecyclerView): RecyclerView {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 8000)
        return view
    }

    /** Room refuses the main thread: runs a block on another thread and hands back its result. */
    fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }
}
