/*
 * Dagger factory for the GsonConverterFactory binding. Each get() fetches a Gson from the provider
 * again, so whether the Gson is shared depends on how that provider is scoped. The static create
 * and provideGsonConverterFactory methods let callers build the factory or the converter without
 * calling get().
 */
package com.solbetor.myfield.inject.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the GsonConverterFactory built by ApiModule.provideGsonConverterFactory around the
 * Gson from gsonProvider.
 */
public final class ApiModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ApiModule module;

  /**
   * Held as a Provider, so the Gson is fetched only when get() runs.
   */
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideGsonConverterFactoryFactory(ApiModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ApiModule_ProvideGsonConverterFactoryFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(ApiModule instance, Gson gson) {
    // A null from the module method throws here instead of reaching Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
