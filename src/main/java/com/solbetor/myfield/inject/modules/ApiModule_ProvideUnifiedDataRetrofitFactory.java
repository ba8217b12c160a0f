/*
 * Builds a Retrofit by handing the module's provideUnifiedDataRetrofit an OkHttpClient and a
 * GsonConverterFactory, each fetched from its own provider. The class only forwards calls: it
 * keeps the module and the two providers, and every get() fetches both inputs and calls the module
 * again.
 */
package com.solbetor.myfield.inject.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideUnifiedDataRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> factoryProvider;

  public ApiModule_ProvideUnifiedDataRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the converter factory, and both are fetched afresh on each
    // call, so this class caches nothing.
    return provideUnifiedDataRetrofit(module, clientProvider.get(), factoryProvider.get());
  }

  public static ApiModule_ProvideUnifiedDataRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    // create performs no validation, so null providers cause an exception only at the first get().
    return new ApiModule_ProvideUnifiedDataRetrofitFactory(module, clientProvider, factoryProvider);
  }

  public static Retrofit provideUnifiedDataRetrofit(ApiModule instance, OkHttpClient client,
      GsonConverterFactory factory) {
    // If provideUnifiedDataRetrofit returns null, a NullPointerException is thrown instead.
    return Preconditions.checkNotNullFromProvides(instance.provideUnifiedDataRetrofit(client, factory));
  }
}
