/*
 * Declares storage of one current account and its user data; the companion hands
 * AccountManagerImpl's Context constructor to SingletonHolder.
 */
package com.solbetor.account.account

import android.accounts.Account
import android.content.Context
import com.solbetor.account.SingletonHolder

interface AccountManager {
    fun getCurrentAccount(): Account
    fun getCurrentAccountIsValid(): Boolean
    fun login(account: Account)
    fun logout()

    fun setUserData(key: String, value: String?)
    fun getUserData(key: String): String?

    companion object : SingletonHolder<AccountManager, Context>(::AccountManagerImpl)
}
