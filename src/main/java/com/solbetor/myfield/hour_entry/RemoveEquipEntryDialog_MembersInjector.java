/*
 * Equips a RemoveEquipEntryDialog with preferences, the hour-entry and core DAOs, and a coroutine
 * dispatcher. The constructor only stores the four providers. injectMembers later reads each
 * provider once and assigns the results in the order preferences, hour-entry DAO, core DAO,
 * dispatcher. Every field is written straight from outside the dialog class, so none of them can
 * be private. The static setters allow assigning a single field without any provider.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoveEquipEntryDialog_MembersInjector implements MembersInjector<RemoveEquipEntryDialog> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Source of the dispatcher stored in the dialog's ioDispatcher field; the injector does not
   * check which dispatcher it returns.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RemoveEquipEntryDialog_MembersInjector(Provider<OperatorPreferences> preferencesProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<RemoveEquipEntryDialog> create(
      Provider<OperatorPreferences> preferencesProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoveEquipEntryDialog_MembersInjector(preferencesProvider, hourEntryDaoProvider, coreDaoProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(RemoveEquipEntryDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
    // The dispatcher is set last, so if an earlier provider throws, the dialog is left without
    // one.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectPreferences(RemoveEquipEntryDialog instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectHourEntryDao(RemoveEquipEntryDialog instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectCoreDao(RemoveEquipEntryDialog instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }

  public static void injectIoDispatcher(RemoveEquipEntryDialog instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
