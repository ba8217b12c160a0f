/*
 * Supplies a HeavyJobOldApi by taking a Retrofit from the given provider and passing it to the
 * module's provideMjTimeCardApi method. The factory stores only the module and the provider, so
 * each get() asks both afresh and keeps nothing.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.HeavyJobOldApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMjTimeCardApiFactory implements Factory<HeavyJobOldApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMjTimeCardApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HeavyJobOldApi get() {
    // The Retrofit is fetched on every call, so which instance arrives depends on the scope of the
    // provider given to the constructor.
    return provideMjTimeCardApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMjTimeCardApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMjTimeCardApiFactory(module, retrofitProvider);
  }

  public static HeavyJobOldApi provideMjTimeCardApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null API is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideMjTimeCardApi(retrofit));
  }
}
