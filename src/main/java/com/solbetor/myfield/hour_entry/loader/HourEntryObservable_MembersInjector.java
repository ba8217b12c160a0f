/*
 * Fills the two injectable fields of an HourEntryObservable that already exists, taking the values
 * from Dagger providers. A component obtains an instance through create and then calls
 * injectMembers once for each object to be filled. Each call asks both providers for a value and
 * passes it to the static inject methods, which write straight into the fields. Whether the values
 * are shared or fresh depends on how the component scopes those bindings.
 */
package com.solbetor.myfield.hour_entry.loader;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HourEntryObservable_MembersInjector implements MembersInjector<HourEntryObservable> {
  // Supplies the value written into mManager on every injectMembers call.
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPreferencesProvider;

  public HourEntryObservable_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<HourEntryObservable> create(
      Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    return new HourEntryObservable_MembersInjector(mManagerProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(HourEntryObservable instance) {
    injectMManager(instance, mManagerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  // The static form lets a component set this one field with a value it already holds; the field
  // must be reachable from this package.
  public static void injectMManager(HourEntryObservable instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  // Same pattern as injectMManager, for the preferences field.
  public static void injectMPreferences(HourEntryObservable instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
