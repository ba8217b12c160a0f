/*
 * Fills a SettingsActivity's preferences and analytics fields. The constructor and create() store
 * one Provider per field; injectMembers requests a value from each and assigns it through the
 * matching static setter.
 */
package com.solbetor.myfield.prefs;

import com.solbetor.myfield.analytics.OperatorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injectable fields of a SettingsActivity. Those fields must stay non-private and in
 * this package, since they are assigned directly.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<OperatorAnalytics> analyticsProvider;

  public SettingsActivity_MembersInjector(Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Builds the same object as the constructor does.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    return new SettingsActivity_MembersInjector(preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each call asks both providers again, preferences before analytics; a throw from the first
    // leaves analytics unset.
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain assignment: there is no null check, and an earlier value is replaced.
   */
  public static void injectPreferences(SettingsActivity instance, OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(SettingsActivity instance, OperatorAnalytics analytics) {
    instance.analytics = analytics;
  }
}
