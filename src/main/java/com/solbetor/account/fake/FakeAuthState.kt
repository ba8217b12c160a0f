/*
 * Gives an AuthState that always reports itself as authorized.
 */
package com.solbetor.account.fake

import net.openid.appauth.AuthState

class FakeAuthState : AuthState() {
  override fun isAuthorized(): Boolean {
    return true
  }
}
