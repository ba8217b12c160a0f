/*
 * Dagger factory for a second OkHttpClient built by ApiModule.provideIdentityClientLongTimeOut
 * from an AuthInterceptor and an Authenticator. get resolves the interceptor, then the
 * authenticator, and passes both to the static helper, which rejects a null result. Its inputs
 * match the plain identity client factory, so the difference between the two clients lies only in
 * the module methods; nothing here caches the client.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.account.api.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideIdentityClientLongTimeOutFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  // Supplies the interceptor, the same binding type the plain identity client factory uses.
  private final Provider<AuthInterceptor> authInterceptorProvider;

  // Supplies the Authenticator OkHttp calls when a response demands credentials.
  private final Provider<Authenticator> authenticatorProvider;

  public ApiModule_ProvideIdentityClientLongTimeOutFactory(ApiModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get resolves both providers again and calls the module again; reuse depends on how the
    // component scopes the binding.
    return provideIdentityClientLongTimeOut(module, authInterceptorProvider.get(), authenticatorProvider.get());
  }

  public static ApiModule_ProvideIdentityClientLongTimeOutFactory create(ApiModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new ApiModule_ProvideIdentityClientLongTimeOutFactory(module, authInterceptorProvider, authenticatorProvider);
  }

  // Throws NullPointerException if the module returns null, so callers always receive a built
  // client.
  public static OkHttpClient provideIdentityClientLongTimeOut(ApiModule instance,
      AuthInterceptor authInterceptor, Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityClientLongTimeOut(authInterceptor, authenticator));
  }
}
