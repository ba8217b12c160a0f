/*
 * Supplies a TelematicsApi by calling the module's provideTelematicsApi with a Retrofit taken from
 * the injected provider. Only the module and that provider are stored, so each get() repeats the
 * work.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.TelematicsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTelematicsApiFactory implements Factory<TelematicsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTelematicsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TelematicsApi get() {
    // Because nothing is cached, the number of TelematicsApi objects depends on how the caller
    // scopes this factory and its Retrofit provider.
    return provideTelematicsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTelematicsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTelematicsApiFactory(module, retrofitProvider);
  }

  public static TelematicsApi provideTelematicsApi(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideTelematicsApi(retrofit));
  }
}
