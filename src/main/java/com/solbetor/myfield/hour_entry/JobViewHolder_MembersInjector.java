/*
 * Gives a JobViewHolder its hour-entry DAO and core DAO. Every injectMembers call reads one value
 * from each stored provider and writes it into the holder's fields, hour-entry DAO first. The
 * fields are assigned from outside the class, so they cannot be private.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobViewHolder_MembersInjector implements MembersInjector<JobViewHolder> {
  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  public JobViewHolder_MembersInjector(Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoreDao> coreDaoProvider) {
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<JobViewHolder> create(
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<CoreDao> coreDaoProvider) {
    return new JobViewHolder_MembersInjector(hourEntryDaoProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(JobViewHolder instance) {
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  /**
   * Static, so a caller already holding a DAO can set just this field.
   */
  public static void injectHourEntryDao(JobViewHolder instance, HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectCoreDao(JobViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
