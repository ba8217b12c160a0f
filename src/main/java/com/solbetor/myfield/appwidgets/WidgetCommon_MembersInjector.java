/*
 * Sets the two injectable fields of a WidgetCommon object from providers. The constructor, or the
 * create factory, keeps one provider per field. Each injectMembers call then asks both providers
 * for a value and passes it to the matching static setter. The setters write the fields directly,
 * so either one can also be called alone to set a single field.
 */
package com.solbetor.myfield.appwidgets;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetCommon_MembersInjector implements MembersInjector<WidgetCommon> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<DatabaseManager> mManagerProvider;

  public WidgetCommon_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<DatabaseManager> mManagerProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mManagerProvider = mManagerProvider;
  }

  public static MembersInjector<WidgetCommon> create(
      Provider<OperatorPreferences> mPreferencesProvider,
      Provider<DatabaseManager> mManagerProvider) {
    return new WidgetCommon_MembersInjector(mPreferencesProvider, mManagerProvider);
  }

  @Override
  public void injectMembers(WidgetCommon instance) {
    // The preferences are assigned before the manager, and both providers are queried again on
    // each call, so whether widgets share one object depends on how each provider is bound.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMManager(instance, mManagerProvider.get());
  }

  public static void injectMPreferences(WidgetCommon instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMManager(WidgetCommon instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }
}
