/*
 * Dagger factory for an OkHttpClient that ApiModule builds from an AuthInterceptor and an
 * Authenticator. get resolves the interceptor first, then the authenticator, and passes both to
 * the static helper, which calls provideIdentityClient and throws NullPointerException on a null
 * result. It takes the same two inputs as the long-timeout variant; any difference between the two
 * clients comes from the module methods themselves.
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
public final class ApiModule_ProvideIdentityClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  // Supplies the interceptor handed to the module along with the authenticator.
  private final Provider<AuthInterceptor> authInterceptorProvider;

  // Supplies the Authenticator that OkHttp asks for credentials when a response demands them.
  private final Provider<Authenticator> authenticatorProvider;

  public ApiModule_ProvideIdentityClientFactory(ApiModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // If either provider throws, the exception leaves get and the module is never called.
    return provideIdentityClient(module, authInterceptorProvider.get(), authenticatorProvider.get());
  }

  public static ApiModule_ProvideIdentityClientFactory create(ApiModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new ApiModule_ProvideIdentityClientFactory(module, authInterceptorProvider, authenticatorProvider);
  }

  // Static so a component can pass values it already holds; a null client becomes a
  // NullPointerException instead of being returned.
  public static OkHttpClient provideIdentityClient(ApiModule instance,
      AuthInterceptor authInterceptor, Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityClient(authInterceptor, authenticator));
  }
}
