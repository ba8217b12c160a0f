/*
 * Dagger factory for an OkHttpClient that ApiModule assembles from an HdmResponseUnwrapper, an
 * AuthInterceptor and an Authenticator. get resolves the three providers left to right and passes
 * them to the static helper, which calls provideHdmClient and throws NullPointerException if it
 * returns null. How the three parts are attached to the client is decided inside ApiModule; this
 * class only gathers them and checks the result.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.account.api.AuthInterceptor;
import com.solbetor.myfield.service.HdmResponseUnwrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHdmClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  // Supplies the response unwrapper, the one input this client has that the identity clients do
  // not.
  private final Provider<HdmResponseUnwrapper> unwrapperProvider;

  // Supplies the interceptor that the identity client factories also take as input.
  private final Provider<AuthInterceptor> authInterceptorProvider;

  // Supplies the Authenticator that OkHttp consults when a response demands credentials.
  private final Provider<Authenticator> authenticatorProvider;

  public ApiModule_ProvideHdmClientFactory(ApiModule module,
      Provider<HdmResponseUnwrapper> unwrapperProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.unwrapperProvider = unwrapperProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolution order is unwrapper, interceptor, authenticator; if any provider throws, get
    // propagates the exception and the module is never called.
    return provideHdmClient(module, unwrapperProvider.get(), authInterceptorProvider.get(), authenticatorProvider.get());
  }

  public static ApiModule_ProvideHdmClientFactory create(ApiModule module,
      Provider<HdmResponseUnwrapper> unwrapperProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new ApiModule_ProvideHdmClientFactory(module, unwrapperProvider, authInterceptorProvider, authenticatorProvider);
  }

  // The static form lets a component pass values it already holds; a null client from the module
  // raises NullPointerException here.
  public static OkHttpClient provideHdmClient(ApiModule instance,
      HdmResponseUnwrapper unwrapper, AuthInterceptor authInterceptor,
      Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideHdmClient(unwrapper, authInterceptor, authenticator));
  }
}
