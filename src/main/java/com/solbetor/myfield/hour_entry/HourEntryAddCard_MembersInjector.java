/*
 * Fills the two injected fields of an HourEntryAddCard, manager and preferences, from supplied
 * providers. A caller builds the injector once through create or the constructor, then calls
 * injectMembers on each card. Every such call asks both providers for a value, so the card gets
 * whatever each provider yields at that moment. The static setters can also be used alone to
 * assign one field.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HourEntryAddCard_MembersInjector implements MembersInjector<HourEntryAddCard> {
  /**
   * Stored as a provider and queried once per injectMembers call, never at construction.
   */
  private final Provider<DatabaseManager> managerProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  public HourEntryAddCard_MembersInjector(Provider<DatabaseManager> managerProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HourEntryAddCard> create(
      Provider<DatabaseManager> managerProvider, Provider<OperatorPreferences> preferencesProvider) {
    return new HourEntryAddCard_MembersInjector(managerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(HourEntryAddCard instance) {
    injectManager(instance, managerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectManager(HourEntryAddCard instance, DatabaseManager manager) {
    instance.manager = manager;
  }

  public static void injectPreferences(HourEntryAddCard instance, OperatorPreferences preferences) {
    instance.preferences = preferences;
  }
}
