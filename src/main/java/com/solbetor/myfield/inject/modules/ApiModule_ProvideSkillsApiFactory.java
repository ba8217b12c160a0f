/*
 * Supplies a SkillsApi by handing a Retrofit from the given provider to the module's
 * provideSkillsApi method. The factory keeps nothing built, so every get() fetches the Retrofit
 * and calls the module again.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.SkillsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSkillsApiFactory implements Factory<SkillsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSkillsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkillsApi get() {
    // An exception from the Retrofit provider reaches the caller before the module method is
    // called.
    return provideSkillsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSkillsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSkillsApiFactory(module, retrofitProvider);
  }

  public static SkillsApi provideSkillsApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null SkillsApi fail as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSkillsApi(retrofit));
  }
}
