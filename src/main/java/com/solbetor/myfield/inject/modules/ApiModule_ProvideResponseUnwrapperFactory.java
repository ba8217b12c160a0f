/*
 * Supplies an HdmResponseUnwrapper by passing a Gson taken from the given provider to the module's
 * provideResponseUnwrapper method. Unlike the API factories it needs no Retrofit. It stores only
 * the module and the Gson provider and repeats the call on every get().
 */
package com.solbetor.myfield.inject.modules;

import com.google.gson.Gson;
import com.solbetor.myfield.service.HdmResponseUnwrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideResponseUnwrapperFactory implements Factory<HdmResponseUnwrapper> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideResponseUnwrapperFactory(ApiModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HdmResponseUnwrapper get() {
    // The Gson is requested on each call, so whether unwrappers share one Gson depends on that
    // provider's scope.
    return provideResponseUnwrapper(module, gsonProvider.get());
  }

  public static ApiModule_ProvideResponseUnwrapperFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideResponseUnwrapperFactory(module, gsonProvider);
  }

  public static HdmResponseUnwrapper provideResponseUnwrapper(ApiModule instance, Gson gson) {
    // A null unwrapper from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseUnwrapper(gson));
  }
}
