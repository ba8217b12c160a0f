/*
 * Supplies an AuthConfiguration for the development environment with blank client values, empty
 * URIs, no scope and phone login disallowed.
 */
package com.solbetor.account.fake

import android.net.Uri
import com.solbetor.account.auth.AuthConfiguration
import com.solbetor.account.auth.AuthEnvironment
import com.solbetor.account.auth.PhoneLoginOptions

class FakeAuthConfiguration : AuthConfiguration(
  environment = AuthEnvironment.DEVELOPMENT,
  clientSecret = "",
  clientId = "",
  logoutRedirectUri = Uri.EMPTY,
  redirectUri = Uri.EMPTY,
  scope = "",
  phoneLoginOptions = PhoneLoginOptions.DISALLOWED,
)
