/*
 * Dagger factory for the Retrofit that ApiModule.provideFilesRetrofit builds from an OkHttpClient
 * and a Gson converter factory. get resolves the client first, then the converter factory, and
 * passes both to the static helper, which checks for null. Nothing is cached here, so every get
 * yields a fresh Retrofit unless the component scopes this binding.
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
public final class ApiModule_ProvideFilesRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  // HTTP client the built Retrofit sends requests through.
  private final Provider<OkHttpClient> clientProvider;

  // Gson converter factory that Retrofit uses to map bodies to and from objects.
  private final Provider<GsonConverterFactory> factoryProvider;

  public ApiModule_ProvideFilesRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are called in argument order; if either throws, get throws and no Retrofit is
    // built.
    return provideFilesRetrofit(module, clientProvider.get(), factoryProvider.get());
  }

  public static ApiModule_ProvideFilesRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    return new ApiModule_ProvideFilesRetrofitFactory(module, clientProvider, factoryProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static Retrofit provideFilesRetrofit(ApiModule instance, OkHttpClient client,
      GsonConverterFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilesRetrofit(client, factory));
  }
}
