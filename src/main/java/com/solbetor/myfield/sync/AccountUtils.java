/*
 * Returns the current Android Account by getting the app's AccountManager for the given context
 * through its Kotlin companion getInstance and asking it.
 */
package com.solbetor.myfield.sync;

import android.accounts.Account;
import android.content.Context;

import com.solbetor.account.account.AccountManager;

public final class AccountUtils {
    public static Account currentAccount(Context context) {
        AccountManager accountManager = AccountManager.Companion.getInstance(context);
        return accountManager.getCurrentAccount();
    }
}
