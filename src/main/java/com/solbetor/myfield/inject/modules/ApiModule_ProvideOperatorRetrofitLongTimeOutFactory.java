/*
 * Produces a Retrofit by passing an OkHttpClient and a GsonConverterFactory, taken from their
 * providers, to the module's provideOperatorRetrofitLongTimeOut method. Any difference from the
 * other Retrofit factories lies in that module method and in the client it receives, not in this
 * class. The class stores the module and the two providers and caches nothing.
 */
package com.solbetor.myfield.inject.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideOperatorRetrofitLongTimeOutFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> factoryProvider;

  public ApiModule_ProvideOperatorRetrofitLongTimeOutFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is called first and the converter provider second, both on each call.
    return provideOperatorRetrofitLongTimeOut(module, clientProvider.get(), factoryProvider.get());
  }

  public static ApiModule_ProvideOperatorRetrofitLongTimeOutFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    // create only wraps the constructor, so checks on its arguments are left to the first get().
    return new ApiModule_ProvideOperatorRetrofitLongTimeOutFactory(module, clientProvider, factoryProvider);
  }

  public static Retrofit provideOperatorRetrofitLongTimeOut(ApiModule instance, OkHttpClient client,
      GsonConverterFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOperatorRetrofitLongTimeOut(client, factory));
  }
}
