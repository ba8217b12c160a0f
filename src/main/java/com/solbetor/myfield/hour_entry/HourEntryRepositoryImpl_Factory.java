/*
 * Builds HourEntryRepositoryImpl objects from a supplied HourEntryDao provider. Each get call
 * fetches a DAO and passes it to newInstance, which creates a new repository every time, so the
 * factory holds no repository of its own.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.HourEntryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HourEntryRepositoryImpl_Factory implements Factory<HourEntryRepositoryImpl> {
  private final Provider<HourEntryDao> hourEntryDaoProvider;

  public HourEntryRepositoryImpl_Factory(Provider<HourEntryDao> hourEntryDaoProvider) {
    this.hourEntryDaoProvider = hourEntryDaoProvider;
  }

  @Override
  public HourEntryRepositoryImpl get() {
    return newInstance(hourEntryDaoProvider.get());
  }

  public static HourEntryRepositoryImpl_Factory create(
      Provider<HourEntryDao> hourEntryDaoProvider) {
    return new HourEntryRepositoryImpl_Factory(hourEntryDaoProvider);
  }

  /**
   * Usable without any provider when the caller already has a DAO.
   */
  public static HourEntryRepositoryImpl newInstance(HourEntryDao hourEntryDao) {
    return new HourEntryRepositoryImpl(hourEntryDao);
  }
}
