/*
 * Sets the four injectable fields of a BackupsActivity: the database manager, operator
 * preferences, the backups API client and an EventBus. The constructor or create keeps one
 * provider for each field. injectMembers pulls a value from each provider in turn and writes it
 * through the static setters, which assign the package-visible fields directly. Injection has to
 * complete before the activity uses any of these fields, and each setter can also be called alone
 * to replace a single dependency.
 */
package com.solbetor.myfield.backups;

import com.solbetor.myfield.api.BackupsApi;
import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BackupsActivity_MembersInjector implements MembersInjector<BackupsActivity> {
  private final Provider<DatabaseManager> managerProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<BackupsApi> backupsApiProvider;

  /**
   * Supplies the EventBus instance that the activity is given. Whether this is the same bus used
   * elsewhere depends on how the provider is bound.
   */
  private final Provider<EventBus> busProvider;

  public BackupsActivity_MembersInjector(Provider<DatabaseManager> managerProvider,
      Provider<OperatorPreferences> preferencesProvider, Provider<BackupsApi> backupsApiProvider,
      Provider<EventBus> busProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
    this.backupsApiProvider = backupsApiProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BackupsActivity> create(
      Provider<DatabaseManager> managerProvider,
      Provider<OperatorPreferences> preferencesProvider, Provider<BackupsApi> backupsApiProvider,
      Provider<EventBus> busProvider) {
    return new BackupsActivity_MembersInjector(managerProvider, preferencesProvider, backupsApiProvider, busProvider);
  }

  @Override
  public void injectMembers(BackupsActivity instance) {
    // Order is manager, preferences, backups API, then bus. If a provider throws, the fields after
    // it stay unset.
    injectManager(instance, managerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBackupsApi(instance, backupsApiProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectManager(BackupsActivity instance, DatabaseManager manager) {
    instance.manager = manager;
  }

  public static void injectPreferences(BackupsActivity instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBackupsApi(BackupsActivity instance,
      BackupsApi backupsApi) {
    instance.backupsApi = backupsApi;
  }

  /**
   * Assigns the bus without registering the activity with it.
   */
  public static void injectBus(BackupsActivity instance, EventBus bus) {
    instance.bus = bus;
  }
}
