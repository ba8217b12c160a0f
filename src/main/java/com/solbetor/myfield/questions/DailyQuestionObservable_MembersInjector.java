/*
 * Fills the database-manager and preferences fields of a DailyQuestionObservable. The constructor
 * and create only keep the two providers, and injectMembers asks each one for a value and assigns
 * it directly to the instance. The static inject methods set one field from a value already at
 * hand, which works only because those fields are visible within this package.
 */
package com.solbetor.myfield.questions;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyQuestionObservable_MembersInjector implements MembersInjector<DailyQuestionObservable> {
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPreferencesProvider;

  public DailyQuestionObservable_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<DailyQuestionObservable> create(
      Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider) {
    return new DailyQuestionObservable_MembersInjector(mManagerProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(DailyQuestionObservable instance) {
    // Providers are called here, not at construction, so each injection takes whatever they yield
    // at that moment.
    injectMManager(instance, mManagerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMManager(DailyQuestionObservable instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMPreferences(DailyQuestionObservable instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
