/*
 * Fills an EquipmentDialog's preferences, event bus and core DAO fields from Providers once the
 * dialog exists. Each static inject method sets a single field directly, so those fields must be
 * visible to this package and cannot be final.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EquipmentDialog_MembersInjector implements MembersInjector<EquipmentDialog> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Keeps providers instead of values, so every injectMembers call asks them again; whether the
   * dialog gets shared instances depends on provider scoping.
   */
  public EquipmentDialog_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<EventBus> mBusProvider, Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<EquipmentDialog> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider,
      Provider<CoreDao> coreDaoProvider) {
    return new EquipmentDialog_MembersInjector(mPreferencesProvider, mBusProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(EquipmentDialog instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(EquipmentDialog instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBus(EquipmentDialog instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectCoreDao(EquipmentDialog instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
