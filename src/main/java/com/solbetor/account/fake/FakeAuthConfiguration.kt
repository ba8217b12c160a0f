package com.solbetor.account.fake

import android.net.Uri
import com.solbetor.account.auth.AuthConfiguration
import com.solbetor.account.auth.AuthEnvironment
import com.solbetor.account.auth.PhoneLoginOptions

/**
 * Development configuration with every identifier and URI empty and phone login disallowed.
 */
class FakeAuthConfiguration : AuthConfiguration(
  environment = AuthEnvironment.DEVELOPMENT,
  accountTypeName = "",
  clientId = "",
  discoveryUri = Uri.EMPTY,
  redirectUri = Uri.EMPTY,
  accountOptionsJson = "",
  phoneLoginOptions = PhoneLoginOptions.DISALLOWED,
)
