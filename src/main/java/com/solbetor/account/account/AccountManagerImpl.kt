/*
 * Stores the current account as a name and a type in AccountPreferencesManager; login writes both,
 * logout clears both, and getCurrentAccount rebuilds an Account or throws InvalidAccountException.
 * User data calls need a valid account first.
 */
package com.solbetor.account.account

import android.accounts.Account
import android.content.Context
import com.solbetor.account.preferences.AccountPreferencesManager
import com.solbetor.account.preferences.AccountPreferencesManagerImpl

internal class AccountManagerImpl(
    private val accountPreferencesManager: AccountPreferencesManager
) : AccountManager {

    constructor(context: Context) : this(
        AccountPreferencesManagerImpl(context)
    )

    @Throws(InvalidAccountException::class)
    override fun getCurrentAccount(): Account {
        val name = accountPreferencesManager.accountName
        val type = accountPreferencesManager.accountType

        // Empty strings count as missing, so a blank name with a null type gets the combined
        // message.
        if (name.isNullOrEmpty() && type.isNullOrEmpty()) throw InvalidAccountException("No account name or type")
        if (name.isNullOrEmpty()) throw InvalidAccountException("No account name")
        if (type.isNullOrEmpty()) throw InvalidAccountException("No account type")

        return Account(name, type)
    }

    private fun setCurrentAccount(value: Account) {
        accountPreferencesManager.accountName = value.name
        accountPreferencesManager.accountType = value.type
    }

    /**
     * Validity is tested by attempting the read; only InvalidAccountException turns into false.
     */
    override fun getCurrentAccountIsValid(): Boolean = try {
        getCurrentAccount()
        true
    } catch (e: InvalidAccountException) {
        false
    }

    override fun login(account: Account) {
        setCurrentAccount(account)
    }

    override fun logout() {
        accountPreferencesManager.accountName = null
        accountPreferencesManager.accountType = null
    }

    override fun setUserData(key: String, value: String?) {
        // The stored key is the account name plus key, so account "a" with key "b" uses "ab";
        // without an account this throws.
        accountPreferencesManager.setUserData(getCurrentAccount().name + key, value)
    }

    override fun getUserData(key: String): String? {
        return accountPreferencesManager.getUserData(getCurrentAccount().name + key)
    }

}
