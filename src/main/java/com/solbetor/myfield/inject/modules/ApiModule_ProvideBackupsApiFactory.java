/*
 * Dagger factory that turns a Retrofit instance into the BackupsApi service through ApiModule. get
 * first asks its provider for the Retrofit, then calls the module through the static helper, which
 * throws on a null result. The Retrofit provider that is passed in determines which base
 * configuration the service uses.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.BackupsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideBackupsApiFactory implements Factory<BackupsApi> {
  private final ApiModule module;

  // Which Retrofit this yields is decided by the component that calls create.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBackupsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BackupsApi get() {
    return provideBackupsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideBackupsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBackupsApiFactory(module, retrofitProvider);
  }

  // Checks the module's result; a null service raises NullPointerException instead of being
  // returned.
  public static BackupsApi provideBackupsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackupsApi(retrofit));
  }
}
