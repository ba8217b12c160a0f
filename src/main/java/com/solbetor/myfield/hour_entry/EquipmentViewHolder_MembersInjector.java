/*
 * Sets an EquipmentViewHolder's two DAO fields from Providers when injectMembers runs. The static
 * methods assign one field each, so those fields must be visible to this package and cannot be
 * final.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers; values are fetched per injection.
 */
public final class EquipmentViewHolder_MembersInjector implements MembersInjector<EquipmentViewHolder> {
  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  public EquipmentViewHolder_MembersInjector(Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoreDao> coreDaoProvider) {
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<EquipmentViewHolder> create(
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<CoreDao> coreDaoProvider) {
    return new EquipmentViewHolder_MembersInjector(hourEntryDaoProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(EquipmentViewHolder instance) {
    // Each injection calls get on both providers, so repeated injections receive whatever each
    // provider yields at that time.
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectHourEntryDao(EquipmentViewHolder instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectCoreDao(EquipmentViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
