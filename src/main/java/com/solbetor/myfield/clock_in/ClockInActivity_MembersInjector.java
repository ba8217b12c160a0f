/*
 * Fills the eight injectable fields of a ClockInActivity from one Provider per field.
 * injectMembers asks each provider for a value at the moment of injection and assigns the fields
 * in a fixed order: preferences, analytics, bus, the three DAOs, then the IO and main dispatchers.
 * The static inject methods each set one field and need no injector instance, so other code can
 * set a single field directly.
 */
package com.solbetor.myfield.clock_in;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.TimelineDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the eight injectable fields of a ClockInActivity. Those fields must stay non-private and in
 * this package, since they are assigned directly.
 */
public final class ClockInActivity_MembersInjector implements MembersInjector<ClockInActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call runs get() again. Whether
   * two activities share one object depends on how each provider is bound.
   */
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<OperatorAnalytics> mAnalyticsProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<TimelineDao> timelineDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  /**
   * The two dispatcher providers share a type and are told apart only by their position in the
   * constructor and in create.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Passing the IO and main providers in swapped order would still compile and would silently swap
   * the activity's dispatchers.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ClockInActivity_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider, Provider<EventBus> mBusProvider,
      Provider<TimelineDao> timelineDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mBusProvider = mBusProvider;
    this.timelineDaoProvider = timelineDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<ClockInActivity> create(
      Provider<OperatorPreferences> mPreferencesProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider, Provider<EventBus> mBusProvider,
      Provider<TimelineDao> timelineDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Passes the eight providers through in the same order the constructor takes them.
    return new ClockInActivity_MembersInjector(mPreferencesProvider, mAnalyticsProvider, mBusProvider, timelineDaoProvider, coreDaoProvider, hourEntryDaoProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(ClockInActivity instance) {
    // If a provider throws, the fields already assigned keep their values and the later ones stay
    // unset.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectTimelineDao(instance, timelineDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    // The dispatchers are assigned last, after the DAOs.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  public static void injectMPreferences(ClockInActivity instance,
      OperatorPreferences mPreferences) {
    // The assignment reaches the activity's field directly, with no setter involved.
    instance.mPreferences = mPreferences;
  }

  public static void injectMAnalytics(ClockInActivity instance, OperatorAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMBus(ClockInActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectTimelineDao(ClockInActivity instance, TimelineDao timelineDao) {
    instance.timelineDao = timelineDao;
  }

  public static void injectCoreDao(ClockInActivity instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }

  public static void injectHourEntryDao(ClockInActivity instance, HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectIoDispatcher(ClockInActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMainDispatcher(ClockInActivity instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
