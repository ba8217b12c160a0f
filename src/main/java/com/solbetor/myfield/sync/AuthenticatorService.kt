/*
 * Bound service that hands the system its Authenticator's binder.
 */
package com.solbetor.myfield.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {
    private lateinit var mAuthenticator: Authenticator;

    override fun onCreate() {
        mAuthenticator = Authenticator(this)
    }

    /**
     * onCreate runs before onBind, so mAuthenticator is set here.
     */
    override fun onBind(intent: Intent?): IBinder {
        return mAuthenticator.iBinder
    }
}
