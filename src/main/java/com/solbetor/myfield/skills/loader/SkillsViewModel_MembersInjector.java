/*
 * Fills the manager, preferences and bus fields of an already-built SkillsViewModel from three
 * Dagger providers. The constructor or create stores the providers, and injectMembers pulls one
 * value from each and hands it to the matching static setter. The setters assign the fields
 * directly, so those fields must stay visible to this package and keep these names. Each setter
 * can also be called alone to set just one field.
 */
package com.solbetor.myfield.skills.loader;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SkillsViewModel_MembersInjector implements MembersInjector<SkillsViewModel> {
  private final Provider<DatabaseManager> managerProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<EventBus> busProvider;

  public SkillsViewModel_MembersInjector(Provider<DatabaseManager> managerProvider,
      Provider<OperatorPreferences> preferencesProvider, Provider<EventBus> busProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SkillsViewModel> create(
      Provider<DatabaseManager> managerProvider, Provider<OperatorPreferences> preferencesProvider,
      Provider<EventBus> busProvider) {
    return new SkillsViewModel_MembersInjector(managerProvider, preferencesProvider, busProvider);
  }

  @Override
  public void injectMembers(SkillsViewModel instance) {
    // Fields are set in a fixed order: manager, preferences, bus. A provider that throws stops the
    // rest, so fields after it stay untouched.
    injectManager(instance, managerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectManager(SkillsViewModel instance, DatabaseManager manager) {
    instance.manager = manager;
  }

  public static void injectPreferences(SkillsViewModel instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(SkillsViewModel instance, EventBus bus) {
    instance.bus = bus;
  }
}
