/*
 * Fills a ReleaseNotesActivity's preferences and eventBus fields. Two Providers are stored at
 * construction. injectMembers takes a value from each and assigns it through the static setter for
 * that field, and the setters can be called alone.
 */
package com.solbetor.myfield.prefs.releaseNotes;

import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the two injectable fields of a ReleaseNotesActivity. Those fields must stay non-private and
 * in this package, since they are assigned directly.
 */
public final class ReleaseNotesActivity_MembersInjector implements MembersInjector<ReleaseNotesActivity> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them; values are fetched only in injectMembers.
   */
  public ReleaseNotesActivity_MembersInjector(Provider<OperatorPreferences> preferencesProvider,
      Provider<EventBus> eventBusProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ReleaseNotesActivity> create(
      Provider<OperatorPreferences> preferencesProvider, Provider<EventBus> eventBusProvider) {
    return new ReleaseNotesActivity_MembersInjector(preferencesProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ReleaseNotesActivity instance) {
    // Preferences are set before the event bus; if the first provider throws, eventBus is left
    // unset.
    injectPreferences(instance, preferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPreferences(ReleaseNotesActivity instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Overwrites any existing value.
   */
  public static void injectEventBus(ReleaseNotesActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
