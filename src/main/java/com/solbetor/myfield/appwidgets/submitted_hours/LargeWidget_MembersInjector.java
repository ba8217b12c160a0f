/*
 * Sets the database manager and operator preferences fields of a LargeWidget from two stored
 * providers. injectMembers fetches one value from each provider and writes it through the static
 * setters. The setters assign the package-visible fields directly and can also be used on their
 * own.
 */
package com.solbetor.myfield.appwidgets.submitted_hours;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeWidget_MembersInjector implements MembersInjector<LargeWidget> {
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPreferencesProvider;

  public LargeWidget_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<LargeWidget> create(
      Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    return new LargeWidget_MembersInjector(mManagerProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(LargeWidget instance) {
    // The manager is set before the preferences, which is the reverse of the order used for
    // WidgetCommon. Every call asks the providers for fresh values.
    injectMManager(instance, mManagerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMManager(LargeWidget instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMPreferences(LargeWidget instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
