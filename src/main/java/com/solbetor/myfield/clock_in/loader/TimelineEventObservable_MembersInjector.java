/*
 * Fills the two dependency fields of a TimelineEventObservable, its database manager and its
 * operator preferences. The constructor and create only keep the Providers, and nothing is fetched
 * until injectMembers runs. The static setters can also be called directly to assign a single
 * field without going through the Providers.
 */
package com.solbetor.myfield.clock_in.loader;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineEventObservable_MembersInjector implements MembersInjector<TimelineEventObservable> {
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPreferencesProvider;

  public TimelineEventObservable_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<TimelineEventObservable> create(
      Provider<DatabaseManager> mManagerProvider, Provider<OperatorPreferences> mPreferencesProvider) {
    return new TimelineEventObservable_MembersInjector(mManagerProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(TimelineEventObservable instance) {
    // Each injection calls get once per Provider, and the managers are assigned first. If either
    // get throws, the field after it stays unset.
    injectMManager(instance, mManagerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMManager(TimelineEventObservable instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMPreferences(TimelineEventObservable instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
