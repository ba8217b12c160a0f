/*
 * Dagger factory that turns a Retrofit into the E360Api service through ApiModule. get pulls the
 * Retrofit from its provider and delegates to the static helper, which rejects a null result.
 * Which Retrofit configuration backs the service depends on the provider the component passes to
 * create.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.E360Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideE360ApiFactory implements Factory<E360Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideE360ApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public E360Api get() {
    // Calls the module again on every get; no instance is kept here.
    return provideE360Api(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideE360ApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideE360ApiFactory(module, retrofitProvider);
  }

  // A null from provideE360Api becomes a NullPointerException here.
  public static E360Api provideE360Api(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideE360Api(retrofit));
  }
}
