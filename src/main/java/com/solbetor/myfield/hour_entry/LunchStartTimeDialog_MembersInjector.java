/*
 * Sets the database manager and preferences fields of a LunchStartTimeDialog. The two providers
 * are kept from construction. Each injectMembers call fetches a manager and then preferences
 * before assigning them, so the dialog gets fresh lookups every time it is injected.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LunchStartTimeDialog_MembersInjector implements MembersInjector<LunchStartTimeDialog> {
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPreferencesProvider;

  public LunchStartTimeDialog_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<LunchStartTimeDialog> create(
      Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    return new LunchStartTimeDialog_MembersInjector(mManagerProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(LunchStartTimeDialog instance) {
    injectMManager(instance, mManagerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  /**
   * Writes the field without any null check; a null manager passed by the caller is stored as is.
   */
  public static void injectMManager(LunchStartTimeDialog instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMPreferences(LunchStartTimeDialog instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
