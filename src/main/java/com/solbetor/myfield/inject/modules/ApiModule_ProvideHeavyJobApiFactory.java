/*
 * Dagger factory that creates the HeavyJobApi service from a Retrofit through ApiModule. get pulls
 * the Retrofit from its provider and delegates to the static helper, which throws
 * NullPointerException on a null result. The Retrofit passed to create decides which base
 * configuration backs the service.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.HeavyJobApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHeavyJobApiFactory implements Factory<HeavyJobApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHeavyJobApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HeavyJobApi get() {
    // Calls the module again on every get; nothing is cached in this class.
    return provideHeavyJobApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHeavyJobApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHeavyJobApiFactory(module, retrofitProvider);
  }

  // Rejects a null service from provideHeavyJobApi with NullPointerException.
  public static HeavyJobApi provideHeavyJobApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeavyJobApi(retrofit));
  }
}
