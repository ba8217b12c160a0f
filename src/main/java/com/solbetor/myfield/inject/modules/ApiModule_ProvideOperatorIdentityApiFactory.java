/*
 * Supplies an OperatorIdentityApi by passing a Retrofit from the injected provider to the module's
 * provideOperatorIdentityApi method. The factory itself keeps no built API, so each get() fetches
 * the Retrofit and calls the module again.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.OperatorIdentityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOperatorIdentityApiFactory implements Factory<OperatorIdentityApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOperatorIdentityApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperatorIdentityApi get() {
    // The Retrofit is fetched before the module is called, so an exception from that provider
    // prevents the module method from running.
    return provideOperatorIdentityApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideOperatorIdentityApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOperatorIdentityApiFactory(module, retrofitProvider);
  }

  public static OperatorIdentityApi provideOperatorIdentityApi(ApiModule instance,
      Retrofit retrofit) {
    // A null return from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOperatorIdentityApi(retrofit));
  }
}
