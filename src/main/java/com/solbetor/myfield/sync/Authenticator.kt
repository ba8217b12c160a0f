package com.solbetor.myfield.sync

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Bundle

/**
 * Stub for the account framework: every operation either throws or returns null, so no credentials
 * or auth tokens come from here.
 */
class Authenticator (context: Context) : AbstractAccountAuthenticator(context) {
    override fun editProperties(r: AccountAuthenticatorResponse, s: String): Bundle {
        throw UnsupportedOperationException()
    }

    @Throws(NetworkErrorException::class)
    override fun addAccount(r: AccountAuthenticatorResponse, s: String, s2: String, strings: Array<out String>, bundle: Bundle): Bundle? {
        // Returns null rather than throwing, so an add-account request ends without an error.
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun confirmCredentials(r: AccountAuthenticatorResponse, account: Account, bundle: Bundle): Bundle? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun getAuthToken(r: AccountAuthenticatorResponse, account: Account, s: String, bundle: Bundle): Bundle {
        throw UnsupportedOperationException()
    }

    override fun getAuthTokenLabel(s: String): String {
        throw UnsupportedOperationException()
    }

    @Throws(NetworkErrorException::class)
    override fun updateCredentials(r: AccountAuthenticatorResponse, account: Account, s: String, bundle: Bundle): Bundle {
        throw UnsupportedOperationException()
    }

    @Throws(NetworkErrorException::class)
    override fun hasFeatures(r: AccountAuthenticatorResponse, account: Account, strings: Array<out String>): Bundle {
        throw UnsupportedOperationException()
    }
}
