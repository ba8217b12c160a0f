/*
 * Creates OperatorAnalytics for the graph from an Android Context. get() fetches the Context from
 * its provider and passes it, with the held PreferenceModule, to the static
 * provideOperatorAnalytics, which calls the module and checks for null. The result is also an
 * input to the OperatorPreferences factory.
 */
package com.solbetor.myfield.inject.modules;

import android.content.Context;

import com.solbetor.myfield.analytics.OperatorAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideOperatorAnalyticsFactory
    implements Factory<OperatorAnalytics> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideOperatorAnalyticsFactory(
      PreferenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OperatorAnalytics get() {
    // The Context is read on every call, not kept, so this factory holds only the provider.
    return provideOperatorAnalytics(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideOperatorAnalyticsFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideOperatorAnalyticsFactory(module, contextProvider);
  }

  public static OperatorAnalytics provideOperatorAnalytics(
      PreferenceModule instance, Context context) {
    // Throws a NullPointerException if the module returns no analytics object.
    return Preconditions.checkNotNullFromProvides(instance.provideOperatorAnalytics(context));
  }
}
