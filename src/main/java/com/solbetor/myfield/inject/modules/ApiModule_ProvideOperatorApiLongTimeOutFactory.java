/*
 * Supplies an OperatorApiLongTimeOut by calling the module's provideOperatorApiLongTimeOut with a
 * Retrofit taken from the given provider. The factory keeps only the module and that provider, and
 * each get() repeats the lookup.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.OperatorApiLongTimeOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOperatorApiLongTimeOutFactory implements Factory<OperatorApiLongTimeOut> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOperatorApiLongTimeOutFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperatorApiLongTimeOut get() {
    // Which Retrofit, and so which client settings, back this API depends entirely on the provider
    // passed to the constructor.
    return provideOperatorApiLongTimeOut(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideOperatorApiLongTimeOutFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOperatorApiLongTimeOutFactory(module, retrofitProvider);
  }

  public static OperatorApiLongTimeOut provideOperatorApiLongTimeOut(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOperatorApiLongTimeOut(retrofit));
  }
}
