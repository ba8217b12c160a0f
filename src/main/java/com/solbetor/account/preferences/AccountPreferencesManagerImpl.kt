/*
 * Stores account and authentication data in encrypted SharedPreferences, moving any entries from
 * the older plain store when constructed. Configuration and auth state are kept as JSON strings
 * and decoded on each read, falling back to null or a new AuthState when absent or unreadable.
 * Account name, account type and user data are plain string entries, and assigning null removes
 * the key.
 */
package com.solbetor.account.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.solbetor.account.auth.AuthConfiguration
import net.openid.appauth.AuthState
import org.json.JSONException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class AccountPreferencesManagerImpl(context: Context) : AccountPreferencesManager {
  companion object {
    private const val KEY_CONFIG = "config"
    private const val KEY_STATE = "state"
    private const val KEY_CURRENT_ACCOUNT_TYPE = "current_account_type"
    private const val KEY_CURRENT_ACCOUNT_NAME = "current_account_name"

    private const val STORE_NAME = "encrypted_auth_prefs"
    private const val DEPRECATED_STORE_NAME = "AuthState"
  }

  /**
   * Serializes reads and writes of the auth state within this instance; the other properties are
   * not guarded by it.
   */
  private val prefsLock = ReentrantLock()

  override val prefs: SharedPreferences

  init {
    val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
    // The master key is fetched or created with the AES-256-GCM spec, and the store then encrypts
    // keys with AES-256-SIV and values with AES-256-GCM.
    val masterKey = MasterKeys.getOrCreate(keyGenParameterSpec)
    prefs = EncryptedSharedPreferences.create(
      STORE_NAME,
      masterKey,
      context,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    // Migrate old data
    val oldPrefs = context.getSharedPreferences(DEPRECATED_STORE_NAME, Context.MODE_PRIVATE)
    // Migration runs only when the old store holds entries, and clearing the old store afterwards
    // means a later construction finds nothing to move.
    if (oldPrefs.all.isNotEmpty()) {
      val editor = prefs.edit()
      oldPrefs.all.forEach {
        val key = it.key
        val value = it.value

        // Each value is copied with its own type, and the two legacy account keys are renamed to
        // the current ones; values of any type not listed are skipped.
        when (value) {
          is Boolean -> editor.putBoolean(key, value)
          is Int -> editor.putInt(key, value)
          is Long -> editor.putLong(key, value)
          is Float -> editor.putFloat(key, value)
          is Set<*> -> editor.putStringSet(key, value.map { it?.toString() }.toSet())
          is String -> when (key) {
            "_current_user_name_pref_key" -> editor.putString(KEY_CURRENT_ACCOUNT_NAME, value)
            "_current_user_type_pref_key" -> editor.putString(KEY_CURRENT_ACCOUNT_TYPE, value)
            else -> editor.putString(key, value)
          }
        }
      }
      editor.apply()

      oldPrefs.edit().clear().apply()
    }
  }

  override var authConfiguration: AuthConfiguration?
    get() = with(prefs) {
      // A missing entry and JSON that fromJson cannot parse both yield null.
      val config = getString(KEY_CONFIG, null) ?: return null
      runCatching {
        AuthConfiguration.fromJson(config)
      }.getOrNull()
    }
    set(value) {
      prefs.edit {
        value?.let { putString(KEY_CONFIG, it.toJsonString()) }
          ?: remove(KEY_CONFIG)
      }
    }

  override var authState: AuthState
    get() = prefsLock.withLock {
      try {
        prefs.getString(KEY_STATE, null)
          ?.let { AuthState.jsonDeserialize(it) }
          ?: AuthState()
      } catch (_: JSONException) {
        // Stored JSON that cannot be parsed yields a new AuthState, the same as when nothing is
        // stored.
        AuthState()
      }
    }
    set(value) {
      prefsLock.withLock {
        prefs.edit {
          putString(KEY_STATE, value.jsonSerializeString())
        }
      }
    }

  override var accountName: String?
    get() = prefs.getString(KEY_CURRENT_ACCOUNT_NAME, null)
    set(value) {
      prefs.edit {
        value?.let { putString(KEY_CURRENT_ACCOUNT_NAME, it) }
          ?: remove(KEY_CURRENT_ACCOUNT_NAME)
      }
    }

  override var accountType: String?
    get() = prefs.getString(KEY_CURRENT_ACCOUNT_TYPE, null)
    set(value) {
      prefs.edit {
        value?.let { putString(KEY_CURRENT_ACCOUNT_TYPE, it) }
          ?: remove(KEY_CURRENT_ACCOUNT_TYPE)
      }
    }

  override fun setUserData(key: String, value: String?) {
    prefs.edit {
      value?.let { putString(key, it) }
        ?: remove(key)
    }
  }

  override fun getUserData(key: String): String? {
    return prefs.getString(key, null)
  }
}
