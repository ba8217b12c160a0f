/*
 * Creates SubmittedHoursRepositoryImpl objects for Dagger from operator preferences, an hour entry
 * DAO and a time card DAO. The three providers are stored at construction. get reads each once and
 * hands the values to newInstance, which calls the repository constructor in the same order. The
 * factory keeps no instance, so each get builds a new repository.
 */
package com.solbetor.myfield.submitted_hours;

import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmittedHoursRepositoryImpl_Factory implements Factory<SubmittedHoursRepositoryImpl> {
  private final Provider<OperatorPreferences> prefsProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<TimeCardDao> timeCardDaoProvider;

  public SubmittedHoursRepositoryImpl_Factory(Provider<OperatorPreferences> prefsProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<TimeCardDao> timeCardDaoProvider) {
    this.prefsProvider = prefsProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.timeCardDaoProvider = timeCardDaoProvider;
  }

  @Override
  public SubmittedHoursRepositoryImpl get() {
    // Preferences come first, then the hour entry DAO, then the time card DAO, matching the
    // constructor's parameter order.
    return newInstance(prefsProvider.get(), hourEntryDaoProvider.get(), timeCardDaoProvider.get());
  }

  public static SubmittedHoursRepositoryImpl_Factory create(
      Provider<OperatorPreferences> prefsProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<TimeCardDao> timeCardDaoProvider) {
    return new SubmittedHoursRepositoryImpl_Factory(prefsProvider, hourEntryDaoProvider, timeCardDaoProvider);
  }

  public static SubmittedHoursRepositoryImpl newInstance(OperatorPreferences prefs,
      HourEntryDao hourEntryDao, TimeCardDao timeCardDao) {
    return new SubmittedHoursRepositoryImpl(prefs, hourEntryDao, timeCardDao);
  }
}
