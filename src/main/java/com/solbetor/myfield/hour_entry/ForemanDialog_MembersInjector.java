/*
 * Fills a ForemanDialog's preferences, event bus and two DAO fields from Providers once the dialog
 * exists. injectMembers fetches a value from each provider in turn and passes it to a static
 * setter. Each setter can be used alone and writes its field directly, so those fields must be
 * visible to this package and cannot be final.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ForemanDialog_MembersInjector implements MembersInjector<ForemanDialog> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Only the providers are kept, so each call to injectMembers asks every provider again. Sharing
   * between dialogs depends on how the providers are scoped.
   */
  public ForemanDialog_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<EventBus> mBusProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<ForemanDialog> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<CoreDao> coreDaoProvider) {
    return new ForemanDialog_MembersInjector(mPreferencesProvider, mBusProvider, hourEntryDaoProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(ForemanDialog instance) {
    // Values are fetched in this order: preferences, bus, hour-entry DAO, core DAO; a provider
    // that throws leaves the later fields unset.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(ForemanDialog instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBus(ForemanDialog instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectHourEntryDao(ForemanDialog instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectCoreDao(ForemanDialog instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
