/*
 * Dagger factory for the AuthInterceptor that ApiModule builds from a Context. get resolves the
 * context provider and delegates to the static helper, which calls the module and rejects a null
 * result. The HDM and identity client factories each take an AuthInterceptor as input.
 */
package com.solbetor.myfield.inject.modules;

import android.content.Context;

import com.solbetor.account.api.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideAuthInterceptorFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each get calls the module again; sharing one interceptor across clients depends on how the
    // component scopes this binding.
    return provideAuthInterceptor(module, contextProvider.get());
  }

  public static ApiModule_ProvideAuthInterceptorFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideAuthInterceptorFactory(module, contextProvider);
  }

  // Throws NullPointerException if the module's provideAuthInterceptor returns null.
  public static AuthInterceptor provideAuthInterceptor(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(context));
  }
}
