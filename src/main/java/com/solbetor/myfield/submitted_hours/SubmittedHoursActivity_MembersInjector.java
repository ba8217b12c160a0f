/*
 * Sets the event bus and preferences fields on a SubmittedHoursActivity that already exists,
 * taking each value from a Dagger provider. The constructor or create stores the two providers. On
 * each call, injectMembers asks each provider for a value once, event bus first, then preferences,
 * and passes it to a static setter that assigns the field directly.
 */
package com.solbetor.myfield.submitted_hours;

import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubmittedHoursActivity_MembersInjector implements MembersInjector<SubmittedHoursActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  public SubmittedHoursActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SubmittedHoursActivity> create(
      Provider<EventBus> eventBusProvider, Provider<OperatorPreferences> preferencesProvider) {
    return new SubmittedHoursActivity_MembersInjector(eventBusProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SubmittedHoursActivity instance) {
    // Providers are read on every injection, so whether the activity gets a shared or a fresh
    // object depends on each provider's own scope.
    injectEventBus(instance, eventBusProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectEventBus(SubmittedHoursActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPreferences(SubmittedHoursActivity instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }
}
