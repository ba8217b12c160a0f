/*
 * Supplies a UnifiedDataApi by passing a Retrofit from the given provider to the module's
 * provideUnifiedDataApi method. The factory stores only the module and that provider, so each
 * get() fetches a Retrofit and calls the module again.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.UnifiedDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUnifiedDataApiFactory implements Factory<UnifiedDataApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUnifiedDataApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnifiedDataApi get() {
    // Whether callers share one Retrofit depends on the provider's scope, since this class asks it
    // on every call.
    return provideUnifiedDataApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUnifiedDataApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUnifiedDataApiFactory(module, retrofitProvider);
  }

  public static UnifiedDataApi provideUnifiedDataApi(ApiModule instance, Retrofit retrofit) {
    // A null UnifiedDataApi from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUnifiedDataApi(retrofit));
  }
}
