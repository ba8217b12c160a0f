/*
 * Fills three fields of a TimeClockWidgetCommon: operator preferences, a timeline DAO and an hour
 * entry DAO. The constructor or create keeps one provider for each field. injectMembers reads each
 * provider once per call and writes the results through static setters that assign the fields
 * directly, so a single field can also be set by itself.
 */
package com.solbetor.myfield.appwidgets.timeclock;

import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.TimelineDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeClockWidgetCommon_MembersInjector implements MembersInjector<TimeClockWidgetCommon> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<TimelineDao> timelineDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  public TimeClockWidgetCommon_MembersInjector(Provider<OperatorPreferences> preferencesProvider,
      Provider<TimelineDao> timelineDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timelineDaoProvider = timelineDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
  }

  public static MembersInjector<TimeClockWidgetCommon> create(
      Provider<OperatorPreferences> preferencesProvider, Provider<TimelineDao> timelineDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider) {
    return new TimeClockWidgetCommon_MembersInjector(preferencesProvider, timelineDaoProvider, hourEntryDaoProvider);
  }

  @Override
  public void injectMembers(TimeClockWidgetCommon instance) {
    // Order is preferences, then timeline DAO, then hour entry DAO. If a provider fails part way
    // through, the fields after it keep whatever value they had before.
    injectPreferences(instance, preferencesProvider.get());
    injectTimelineDao(instance, timelineDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
  }

  public static void injectPreferences(TimeClockWidgetCommon instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTimelineDao(TimeClockWidgetCommon instance,
      TimelineDao timelineDao) {
    // Assigns the field directly without a null check.
    instance.timelineDao = timelineDao;
  }

  public static void injectHourEntryDao(TimeClockWidgetCommon instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }
}
