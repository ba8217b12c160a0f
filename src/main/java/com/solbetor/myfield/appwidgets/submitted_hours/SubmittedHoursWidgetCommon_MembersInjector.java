/*
 * Fills four fields of a SubmittedHoursWidgetCommon: operator preferences, two data access objects
 * for time cards and hour entries, and a coroutine dispatcher. The constructor or create keeps one
 * provider per field. injectMembers takes a value from each provider in a fixed order and writes
 * it through the matching static setter, which assigns the field directly. The fields must be
 * filled before the widget code reads them, so injection has to run before any of that code.
 */
package com.solbetor.myfield.appwidgets.submitted_hours;

import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmittedHoursWidgetCommon_MembersInjector implements MembersInjector<SubmittedHoursWidgetCommon> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<TimeCardDao> timeCardDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  /**
   * Supplies the dispatcher that the widget code is handed for its coroutine work; the field name
   * points to I/O.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmittedHoursWidgetCommon_MembersInjector(
      Provider<OperatorPreferences> preferencesProvider, Provider<TimeCardDao> timeCardDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeCardDaoProvider = timeCardDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<SubmittedHoursWidgetCommon> create(
      Provider<OperatorPreferences> preferencesProvider, Provider<TimeCardDao> timeCardDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmittedHoursWidgetCommon_MembersInjector(preferencesProvider, timeCardDaoProvider, hourEntryDaoProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(SubmittedHoursWidgetCommon instance) {
    // Fields are filled in a fixed order: preferences, time card DAO, hour entry DAO, then
    // dispatcher. If a provider throws, the fields after it remain unset.
    injectPreferences(instance, preferencesProvider.get());
    injectTimeCardDao(instance, timeCardDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectPreferences(SubmittedHoursWidgetCommon instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTimeCardDao(SubmittedHoursWidgetCommon instance,
      TimeCardDao timeCardDao) {
    instance.timeCardDao = timeCardDao;
  }

  public static void injectHourEntryDao(SubmittedHoursWidgetCommon instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectIoDispatcher(SubmittedHoursWidgetCommon instance,
      CoroutineDispatcher ioDispatcher) {
    // Assigns the field without any check, so passing null leaves the dispatcher unset.
    instance.ioDispatcher = ioDispatcher;
  }
}
