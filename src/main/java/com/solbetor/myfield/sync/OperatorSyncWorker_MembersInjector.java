/*
 * Sets the preferences, analytics and bus fields of an OperatorSyncWorker that already exists.
 * injectMembers takes one value from each provider and passes it to a static setter.
 * OperatorSyncWorker_Factory calls the same static setters directly with its own providers, so
 * both paths write the same fields. The setters assign the fields directly, so those fields must
 * be visible within this package.
 */
package com.solbetor.myfield.sync;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OperatorSyncWorker_MembersInjector implements MembersInjector<OperatorSyncWorker> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<OperatorAnalytics> analyticsProvider;

  private final Provider<EventBus> busProvider;

  public OperatorSyncWorker_MembersInjector(Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider, Provider<EventBus> busProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OperatorSyncWorker> create(
      Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider, Provider<EventBus> busProvider) {
    return new OperatorSyncWorker_MembersInjector(preferencesProvider, analyticsProvider, busProvider);
  }

  @Override
  public void injectMembers(OperatorSyncWorker instance) {
    // Each call fetches fresh values from the providers; injecting the same worker twice
    // overwrites its fields with what the providers return the second time.
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPreferences(OperatorSyncWorker instance,
      OperatorPreferences preferences) {
    // Plain assignment: any earlier value of the field is replaced.
    instance.preferences = preferences;
  }

  public static void injectAnalytics(OperatorSyncWorker instance, OperatorAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectBus(OperatorSyncWorker instance, EventBus bus) {
    instance.bus = bus;
  }
}
