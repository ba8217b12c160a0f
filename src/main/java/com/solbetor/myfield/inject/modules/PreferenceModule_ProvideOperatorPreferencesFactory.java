/*
 * Builds OperatorPreferences from three inputs, a Context, the EventBus and OperatorAnalytics,
 * each held as a provider. get() resolves all three and forwards them, with the module, to the
 * static provideOperatorPreferences, which calls PreferenceModule and refuses a null result.
 * Nothing is cached here, so each get() resolves the three providers again.
 */
package com.solbetor.myfield.inject.modules;

import android.content.Context;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PreferenceModule_ProvideOperatorPreferencesFactory
    implements Factory<OperatorPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<OperatorAnalytics> analyticsProvider;

  public PreferenceModule_ProvideOperatorPreferencesFactory(
      PreferenceModule module,
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OperatorPreferences get() {
    // Arguments are evaluated left to right, so the Context is fetched first, then the bus, then
    // the analytics, each exactly once per call; an exception from an earlier provider stops the
    // later ones from being asked.
    return provideOperatorPreferences(
        module, contextProvider.get(), busProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers, so creating the factory triggers no preference, bus or analytics
   * construction.
   */
  public static PreferenceModule_ProvideOperatorPreferencesFactory create(
      PreferenceModule module,
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    return new PreferenceModule_ProvideOperatorPreferencesFactory(
        module, contextProvider, busProvider, analyticsProvider);
  }

  public static OperatorPreferences provideOperatorPreferences(
      PreferenceModule instance, Context context, EventBus bus, OperatorAnalytics analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // injection site receives a missing OperatorPreferences.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOperatorPreferences(context, bus, analytics));
  }
}
