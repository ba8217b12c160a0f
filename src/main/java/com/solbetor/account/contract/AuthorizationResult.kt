/*
 * Models the three outcomes of an authorization attempt: a returned response, a failure, or a
 * session already authorized.
 */
package com.solbetor.account.contract

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

sealed class AuthorizationResult {
  class Success(val response: AuthorizationResponse, val exception: AuthorizationException?) :
    AuthorizationResult()

  class Failure(val exception: AuthorizationException?) : AuthorizationResult()
  data object AlreadyAuthorized : AuthorizationResult()
}
