/*
 * Declares the persisted account data: auth configuration and state, current account name and
 * type, and free-form string entries. The companion passes AccountPreferencesManagerImpl's
 * constructor to SingletonHolder, keyed by a Context.
 */
package com.solbetor.account.preferences

import android.content.Context
import android.content.SharedPreferences
import com.solbetor.account.SingletonHolder
import com.solbetor.account.auth.AuthConfiguration
import net.openid.appauth.AuthState

interface AccountPreferencesManager {
  var authConfiguration: AuthConfiguration?
  var authState: AuthState
  var accountType: String?
  var accountName: String?

  val prefs: SharedPreferences

  fun setUserData(key: String, value: String?)
  fun getUserData(key: String): String?

  companion object : SingletonHolder<
    AccountPreferencesManager,
    Context
  >(::AccountPreferencesManagerImpl)
}
