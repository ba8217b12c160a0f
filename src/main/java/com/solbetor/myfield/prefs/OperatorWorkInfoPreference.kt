package com.solbetor.myfield.prefs

import android.content.Context
import android.content.SharedPreferences
import com.solbetor.myfield.api.models.ApiAccessContainer
import com.solbetor.myfield.sync.AccountUtils

/**
 * Allows access to a given settings property indicating whether an operator has been set to
 * require, allow, or not allow a work info entry.
 */
class OperatorWorkInfoPreference(private val preferenceName: String, val prefs: SharedPreferences, val context: Context) {

    /**
     * The key is the account name plus preferenceName, so each account keeps its own value. With
     * no current account or no stored value, the result is ENABLED. valueOf throws if the stored
     * text is not a constant name.
     */
    private fun getWorkInfoPreference(): ApiAccessContainer.WorkInfoPreference {

        val account = AccountUtils.currentAccount(context) ?: return ApiAccessContainer.WorkInfoPreference.ENABLED

        return ApiAccessContainer.WorkInfoPreference.valueOf(
                prefs.getString(account.name + preferenceName, ApiAccessContainer.WorkInfoPreference.ENABLED.name)
                        ?: ApiAccessContainer.WorkInfoPreference.ENABLED.name)
    }

    fun isRequired() = getWorkInfoPreference() == ApiAccessContainer.WorkInfoPreference.REQUIRED

    fun isEnabled() = getWorkInfoPreference() == ApiAccessContainer.WorkInfoPreference.ENABLED

    fun isDisabled() = getWorkInfoPreference() == ApiAccessContainer.WorkInfoPreference.DISABLED
}
