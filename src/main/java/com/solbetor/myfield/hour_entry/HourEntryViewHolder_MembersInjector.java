/*
 * Assigns the database manager, preferences and analytics fields of an HourEntryViewHolder from
 * three providers. injectMembers asks each provider for a value in turn, manager first and
 * analytics last, and writes it straight into the holder's field, so those fields must be
 * reachable from this package. Providers are stored, not resolved, at construction, which means
 * each value is fetched anew on every injection call.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HourEntryViewHolder_MembersInjector implements MembersInjector<HourEntryViewHolder> {
  private final Provider<DatabaseManager> managerProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<OperatorAnalytics> analyticsProvider;

  public HourEntryViewHolder_MembersInjector(Provider<DatabaseManager> managerProvider,
      Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HourEntryViewHolder> create(
      Provider<DatabaseManager> managerProvider, Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider) {
    return new HourEntryViewHolder_MembersInjector(managerProvider, preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HourEntryViewHolder instance) {
    // If a provider throws here or below, fields set by earlier lines stay assigned and later ones
    // keep their previous values.
    injectManager(instance, managerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectManager(HourEntryViewHolder instance, DatabaseManager manager) {
    instance.manager = manager;
  }

  public static void injectPreferences(HourEntryViewHolder instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(HourEntryViewHolder instance, OperatorAnalytics analytics) {
    instance.analytics = analytics;
  }
}
