/*
 * Fills a JobDialog's preferences, event bus, hour-entry DAO and core DAO fields from four
 * providers. create stores the providers. Each injectMembers call then pulls one value from each
 * provider and assigns it directly, in the order preferences, bus, hour-entry DAO, core DAO.
 * Nothing is cached here, so a dialog injected twice receives whatever the providers return on the
 * second call. The static inject methods let callers set a single field without touching the other
 * providers.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class JobDialog_MembersInjector implements MembersInjector<JobDialog> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  /**
   * Supplies the greenrobot EventBus written to the dialog's mBus field; this injector only
   * assigns the bus and does not register the dialog on it.
   */
  private final Provider<EventBus> mBusProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  public JobDialog_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<EventBus> mBusProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<JobDialog> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<CoreDao> coreDaoProvider) {
    return new JobDialog_MembersInjector(mPreferencesProvider, mBusProvider, hourEntryDaoProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(JobDialog instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(JobDialog instance, OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBus(JobDialog instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectHourEntryDao(JobDialog instance, HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectCoreDao(JobDialog instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
