/*
 * Drives the launcher, sign-in, token refresh and logout flows under Robolectric, checking the
 * account, the auth state and which activity starts next. Most tests sign in through StubBackend
 * with signInThroughStub. That helper starts the backend on its first call in a test and reuses it
 * on later calls. The @After method stops the backend and clears StubIdentity.refuseTokens, so a
 * refusal set by one test does not reach the next. One test signs in with TestSupport.signIn
 * instead and never starts the backend.
 */
package com.solbetor.myfield.login

import com.solbetor.account.account.AccountManager
import com.solbetor.account.auth.AuthStateManager
import com.solbetor.myfield.R
import com.solbetor.myfield.api.OperatorIdentityApi
import com.solbetor.myfield.logout.LogoutActivity
import com.solbetor.myfield.start.Browser
import com.solbetor.myfield.stub.StubBackend
import com.solbetor.myfield.stub.StubIdentity
import com.solbetor.myfield.testing.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LauncherActivityTest {

    /**
     * Null until signInThroughStub first runs; JUnit builds a new instance for each test method,
     * so every test begins with no backend here.
     */
    private var stub: StubBackend? = null

    @After
    fun stopStub() {
        // The ?. skips the stop for tests that never signed in through the backend and so left
        // this null.
        stub?.stop()
        // refuseTokens is shared static state, so it must be reset after every test, whatever that
        // test set it to.
        StubIdentity.refuseTokens = false
    }

    @Test
    fun signedInLauncherOpensDashboardWithItsDatabase() {
        // Signs in directly, without the backend, so the launcher finds a valid account as soon as
        // it starts.
        val app = TestSupport.signIn()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // A signed-in launcher hands straight over to the dashboard and finishes itself.
        assertEquals("com.solbetor.myfield.dashboard.DashboardActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
        // A fresh sign-in has no business units yet, so the active list in the database is empty.
        assertEquals(0, TestSupport.io { TestSupport.db.coreDao().getAllActiveBusinessUnits().size })
    }

    /** Starts the stand-in backend (first call), then signs in from the launcher as the app does. */
    private fun signInThroughStub() {
        // Only the first call restarts the backend and resets app state; a second call in the same
        // test keeps both, which the two-pass sign-in test relies on.
        if (stub == null) {
            stub = StubBackend.restart()
            TestSupport.reset()
            Browser.install(TestSupport.app)
        }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Browser.complete(launcher)
        // takeIf turns false into null, so the wait lasts until the launcher has finished after
        // sign-in.
        Browser.await { launcher.isFinishing.takeIf { it } }
    }

    @Test
    fun signInExchangesTheCodeReadsUserInfoAndLogsTheAccountIn() {
        // With token requests refused, the first pass must fail: no valid account, the failed-user
        // toast, and no activity started.
        StubIdentity.refuseTokens = true
        signInThroughStub()
        val accounts = AccountManager.getInstance(TestSupport.app)
        assertFalse(accounts.getCurrentAccountIsValid())
        assertEquals(TestSupport.app.getString(R.string.failed_retrieve_user), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(TestSupport.app).nextStartedActivity)

        // The second pass reuses the same backend; with tokens allowed, the account is named after
        // the user-info email and typed with the package name.
        StubIdentity.refuseTokens = false
        signInThroughStub()
        assertEquals("olivia@solbetor.example", accounts.getCurrentAccount().name)
        assertEquals(TestSupport.app.packageName, accounts.getCurrentAccount().type)
        assertTrue(AuthStateManager.getInstance(TestSupport.app).authState.isAuthorized)
        assertEquals("com.solbetor.myfield.dashboard.DashboardActivity", shadowOf(TestSupport.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun unauthorizedResponseIsRetriedWithARefreshedToken() {
        signInThroughStub()
        val authState = AuthStateManager.getInstance(TestSupport.app)
        val token = authState.authState.accessToken
        // Revoking makes the held access token stale, so the next API call meets an unauthorized
        // response first.
        StubIdentity.revokeAccessTokens()
        val component = TestSupport.app.generatedComponent()
        // Reads the generated component's provider field and calls its get by reflection, to reach
        // the same OperatorIdentityApi the app uses rather than a separate instance.
        val provider = component.javaClass.getDeclaredField("provideOperatorIdentityApiProvider").apply { isAccessible = true }.get(component)
        val api = provider.javaClass.getMethod("get").apply { isAccessible = true }.invoke(provider) as OperatorIdentityApi
        // A 200 with the expected employee code after revocation, plus a changed stored token,
        // shows the unauthorized reply was retried with a refreshed token.
        val response = TestSupport.io { api.getUserInfo().execute() }
        assertEquals(200, response.code())
        assertEquals("E100", response.body()!!.employeeCode)
        assertNotEquals(token, authState.authState.accessToken)
        // The next call uses the refreshed token as it is, without another token request.
        val refreshed = authState.authState.accessToken
        assertEquals(200, TestSupport.io { api.getUserInfo().execute() }.code())
        assertEquals(refreshed, authState.authState.accessToken)
    }

    @Test
    fun logOutEndsTheSessionAndRemovesTheAccount() {
        signInThroughStub()
        // Logout also goes through Browser.complete; afterwards account and authorization are both
        // cleared, and control returns to the launcher.
        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        Browser.complete(logout)
        assertFalse(AccountManager.getInstance(TestSupport.app).getCurrentAccountIsValid())
        assertFalse(AuthStateManager.getInstance(TestSupport.app).authState.isAuthorized)
        assertEquals(LauncherActivity::class.java.name, shadowOf(logout).nextStartedActivity.component!!.className)
        assertTrue(logout.isFinishing)
    }
}
