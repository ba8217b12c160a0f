/*
 * Dagger factory for the OkHttp Authenticator that ApiModule builds from a Context. get reads the
 * context provider and passes the value to the static helper, which throws NullPointerException if
 * the module returns null. The HDM and identity client factories take an Authenticator binding as
 * one of their inputs.
 */
package com.solbetor.myfield.inject.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideApiAuthenticatorFactory implements Factory<Authenticator> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideApiAuthenticatorFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Authenticator get() {
    // A new module call on every get; any reuse comes only from scoping applied by the component.
    return provideApiAuthenticator(module, contextProvider.get());
  }

  public static ApiModule_ProvideApiAuthenticatorFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideApiAuthenticatorFactory(module, contextProvider);
  }

  // A null from the module becomes an exception here instead of reaching the OkHttp client
  // builders.
  public static Authenticator provideApiAuthenticator(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiAuthenticator(context));
  }
}
