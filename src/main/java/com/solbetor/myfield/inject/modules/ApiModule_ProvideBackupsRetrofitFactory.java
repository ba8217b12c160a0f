/*
 * Dagger factory for a Retrofit built by ApiModule.provideBackupsRetrofit from an OkHttpClient and
 * a Gson converter factory. get resolves the client first, then the converter factory, and passes
 * both to the static helper, which rejects null. Nothing here caches the result, so repeated get
 * calls produce repeated instances unless the component scopes the binding.
 */
package com.solbetor.myfield.inject.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideBackupsRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  // Supplies the HTTP client the Retrofit sends its requests through.
  private final Provider<OkHttpClient> clientProvider;

  // Supplies the Gson converter that Retrofit uses for request and response bodies.
  private final Provider<GsonConverterFactory> factoryProvider;

  public ApiModule_ProvideBackupsRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order, client then converter factory; if either throws,
    // no Retrofit is built.
    return provideBackupsRetrofit(module, clientProvider.get(), factoryProvider.get());
  }

  public static ApiModule_ProvideBackupsRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    return new ApiModule_ProvideBackupsRetrofitFactory(module, clientProvider, factoryProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static Retrofit provideBackupsRetrofit(ApiModule instance, OkHttpClient client,
      GsonConverterFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackupsRetrofit(client, factory));
  }
}
