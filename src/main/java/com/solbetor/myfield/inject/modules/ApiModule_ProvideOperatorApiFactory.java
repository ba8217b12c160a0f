/*
 * Supplies an OperatorApi by passing a Retrofit from the given provider to the module's
 * provideOperatorApi method. It holds only the module and that provider, so each get() goes back
 * to both.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.OperatorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOperatorApiFactory implements Factory<OperatorApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOperatorApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperatorApi get() {
    // There is no caching here, so repeated calls may build separate OperatorApi objects unless
    // the provider and the module reuse instances.
    return provideOperatorApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideOperatorApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOperatorApiFactory(module, retrofitProvider);
  }

  public static OperatorApi provideOperatorApi(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown instead of a null OperatorApi.
    return Preconditions.checkNotNullFromProvides(instance.provideOperatorApi(retrofit));
  }
}
