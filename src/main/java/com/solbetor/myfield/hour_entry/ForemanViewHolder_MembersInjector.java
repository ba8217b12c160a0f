/*
 * Sets a ForemanViewHolder's core and hour-entry DAO fields from Providers when injectMembers
 * runs. The static setters write each field directly, so those fields must be visible to this
 * package and cannot be final.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForemanViewHolder_MembersInjector implements MembersInjector<ForemanViewHolder> {
  private final Provider<CoreDao> coreDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  /**
   * Providers are kept so that every view holder injected asks them again.
   */
  public ForemanViewHolder_MembersInjector(Provider<CoreDao> coreDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider) {
    this.coreDaoProvider = coreDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
  }

  public static MembersInjector<ForemanViewHolder> create(Provider<CoreDao> coreDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider) {
    return new ForemanViewHolder_MembersInjector(coreDaoProvider, hourEntryDaoProvider);
  }

  @Override
  public void injectMembers(ForemanViewHolder instance) {
    injectCoreDao(instance, coreDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
  }

  public static void injectCoreDao(ForemanViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }

  public static void injectHourEntryDao(ForemanViewHolder instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }
}
