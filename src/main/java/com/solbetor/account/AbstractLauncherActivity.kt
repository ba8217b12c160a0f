/*
 * Base activity that starts an OAuth sign-in as soon as it opens and, on success, registers a
 * local account for the signed-in user. onCreate stores the subclass's auth configuration and
 * registers a result launcher, and onPostCreate launches it, so registration always comes before
 * launch. A successful authorization is exchanged for tokens. The user-info endpoint is then
 * fetched on an IO coroutine, and the outcome is posted back to the UI thread. onDestroy disposes
 * the authorization service and cancels the coroutine job, and callbacks are skipped once the
 * activity is destroyed.
 */
package com.solbetor.account

import android.accounts.Account
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.solbetor.account.account.AccountManager
import com.solbetor.account.auth.AuthConfiguration
import com.solbetor.account.auth.AuthStateManager
import com.solbetor.account.auth.UserInfo
import com.solbetor.account.contract.AuthorizationResult
import com.solbetor.account.contract.NewSessionContract

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService

import okio.buffer
import okio.source

import org.json.JSONException
import org.json.JSONObject

abstract class AbstractLauncherActivity : AppCompatActivity() {
    /**
     * Parent of every user-info request, so cancelling it in onDestroy stops requests still in
     * flight.
     */
    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    internal val authStateManager: AuthStateManager by lazy { AuthStateManager.getInstance(this) }
    private val accountManager: AccountManager by lazy { AccountManager.getInstance(this) }
    private val authService: AuthorizationService by lazy { AuthorizationService(this) }

    /**
     * Assigned in onCreate and used only from onPostCreate onward; touching it earlier throws.
     */
    private lateinit var newSessionLauncher: ActivityResultLauncher<AuthorizationService>

    abstract fun getAuthConfiguration(): AuthConfiguration
    abstract fun getApplicationId(): String
    abstract fun onAuthFailed(@Suppress("UNUSED_PARAMETER") state: AuthState, ex: Exception)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the launcher runs so the manager holds the configuration when the
        // flow begins.
        authStateManager.authConfig = getAuthConfiguration()
        newSessionLauncher = registerForActivityResult(NewSessionContract(this)) { result ->
            when (result) {
                is AuthorizationResult.Success -> {
                    authStateManager.updateAfterAuthorization(result.response, result.exception)
                    authService.performTokenRequest(
                        result.response.createTokenExchangeRequest(),
                        getAuthConfiguration().clientAuthentication
                    ) { response, ex ->
                        authStateManager.updateAfterTokenResponse(response, ex)
                        // If both response and ex are null, neither branch runs and no callback
                        // fires.
                        when {
                            response != null -> getUserInfoAsync(onSuccess = {
                                onAuthSucceeded(authStateManager.authState, it)
                            }, onFailure = {
                                onAuthFailed(authStateManager.authState, it)
                            })
                            ex != null -> onAuthFailed(authStateManager.authState, ex)
                        }
                    }
                }
                is AuthorizationResult.AlreadyAuthorized -> onAuthSucceeded(authStateManager.authState, null)
                is AuthorizationResult.Failure -> result.exception?.let { onAuthFailed(authStateManager.authState, it) }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        newSessionLauncher.launch(authService)
        // Passing zero for both animations suppresses the transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        authService.dispose()
        job.cancel()
        super.onDestroy()
    }

    private fun getUserInfoAsync(onSuccess: (UserInfo) -> Unit,
                                 onFailure: (Exception) -> Unit) {
        coroutineScope.launch {
            var conn: HttpURLConnection? = null
            try {
                val url = URL(getAuthConfiguration().environment.getUserInfoUrl().toString())
                conn = url.openConnection() as HttpURLConnection

                // The token is fetched on the IO thread, giving a header of the form "Bearer
                // <token>".
                conn.setRequestProperty("Authorization", "Bearer " + authStateManager.getFreshAccessToken())
                conn.instanceFollowRedirects = false
                // An error status such as 401 makes inputStream throw IOException, which is
                // reported through onFailure.
                conn.inputStream?.use { stream ->
                    val response = stream.source().buffer().readString(StandardCharsets.UTF_8)
                    val userInfo = UserInfo.fromJson(JSONObject(response))
                    // The activity may have been destroyed while the request ran, so the callback
                    // is skipped in that case.
                    runOnUiThread { if (!isDestroyed) onSuccess(userInfo) }
                }
            } catch (ioEx: IOException) {
                runOnUiThread { if (!isDestroyed) onFailure(ioEx) }
            } catch (jsonEx: JSONException) {
                runOnUiThread { if (!isDestroyed) onFailure(jsonEx) }
            } finally {
                conn?.disconnect()
            }
        }
    }

    /**
     * Only logs in when user info is present, so the AlreadyAuthorized path creates no account;
     * the account is named by userName and typed by getApplicationId().
     */
    open fun onAuthSucceeded(@Suppress("UNUSED_PARAMETER") state: AuthState, info: UserInfo?) {
        if (info != null) {
            val account = Account(info.userName, getApplicationId())
            accountManager.login(account)
        }
    }
}
