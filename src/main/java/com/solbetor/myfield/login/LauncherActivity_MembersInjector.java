/*
 * Fills a LauncherActivity's eventBus, preferences and analytics fields. The constructor or
 * create() stores one Provider per field. injectMembers takes one instance from each provider, in
 * that order, and passes it to the matching static setter, which assigns the field directly. The
 * static setters also work alone, to set a single field.
 */
package com.solbetor.myfield.login;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the three injectable fields of a LauncherActivity. Those fields must stay non-private and
 * in this package, since they are assigned directly.
 */
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<OperatorAnalytics> analyticsProvider;

  public LauncherActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LauncherActivity> create(Provider<EventBus> eventBusProvider,
      Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    return new LauncherActivity_MembersInjector(eventBusProvider, preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // Providers are asked on every call; if one throws, the fields after it stay unset.
    injectEventBus(instance, eventBusProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * No null check; any earlier value is overwritten.
   */
  public static void injectEventBus(LauncherActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPreferences(LauncherActivity instance, OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(LauncherActivity instance, OperatorAnalytics analytics) {
    instance.analytics = analytics;
  }
}
