/*
 * Builds a Retrofit through the module's provideOperatorIdentityRetrofit, using an OkHttpClient
 * and a GsonConverterFactory that are each fetched from their own provider. The factory only
 * forwards calls; it stores the module and two providers and caches no result.
 */
package com.solbetor.myfield.inject.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideOperatorIdentityRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> factoryProvider;

  public ApiModule_ProvideOperatorIdentityRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // The order of arguments matters: the client is fetched first, then the converter factory, and
    // both are fetched on every call.
    return provideOperatorIdentityRetrofit(module, clientProvider.get(), factoryProvider.get());
  }

  public static ApiModule_ProvideOperatorIdentityRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    // create passes its arguments straight to the constructor, so a null provider only shows up as
    // an exception when get() is called.
    return new ApiModule_ProvideOperatorIdentityRetrofitFactory(module, clientProvider, factoryProvider);
  }

  public static Retrofit provideOperatorIdentityRetrofit(ApiModule instance, OkHttpClient client,
      GsonConverterFactory factory) {
    // Guards against a null Retrofit from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOperatorIdentityRetrofit(client, factory));
  }
}
