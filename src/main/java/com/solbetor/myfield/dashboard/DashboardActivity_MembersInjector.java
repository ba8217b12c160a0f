/*
 * Assigns ten dependencies of a DashboardActivity: preferences, an event bus, analytics, the
 * Android account, four data access objects and two coroutine dispatchers. The constructor and
 * create only store one Provider per dependency. injectMembers later asks each Provider for a
 * value and passes it to a static setter that writes the activity field directly, so those fields
 * must be reachable from this package. Until injectMembers has run on an instance, the ten fields
 * keep whatever value the activity gave them itself.
 */
package com.solbetor.myfield.dashboard;

import android.accounts.Account;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.database.dao.TimelineDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<OperatorAnalytics> analyticsProvider;

  private final Provider<Account> accountProvider;

  private final Provider<TimeCardDao> timeCardDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  private final Provider<TimelineDao> timelineDaoProvider;

  /**
   * Both dispatcher Providers have the type CoroutineDispatcher, so only argument position tells
   * them apart. The ninth argument feeds ioDispatcher and the tenth feeds mainDispatcher, and
   * swapping them in the constructor or create would still compile while crossing the two.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Argument order here must match create and the field list. Each Provider is stored as given
   * with no null check, so a null Provider fails only when injectMembers calls get on it.
   */
  public DashboardActivity_MembersInjector(Provider<OperatorPreferences> preferencesProvider,
      Provider<EventBus> busProvider, Provider<OperatorAnalytics> analyticsProvider,
      Provider<Account> accountProvider, Provider<TimeCardDao> timeCardDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<TimelineDao> timelineDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
    this.timeCardDaoProvider = timeCardDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
    this.timelineDaoProvider = timelineDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<OperatorPreferences> preferencesProvider, Provider<EventBus> busProvider,
      Provider<OperatorAnalytics> analyticsProvider, Provider<Account> accountProvider,
      Provider<TimeCardDao> timeCardDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoreDao> coreDaoProvider, Provider<TimelineDao> timelineDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DashboardActivity_MembersInjector(preferencesProvider, busProvider, analyticsProvider, accountProvider, timeCardDaoProvider, hourEntryDaoProvider, coreDaoProvider, timelineDaoProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Calls get on each Provider once per injection, in declaration order. Whatever scope a Provider
   * has decides whether two activities share one instance. An exception from any get stops the
   * sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(DashboardActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAccount(instance, accountProvider.get());
    injectTimeCardDao(instance, timeCardDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
    injectTimelineDao(instance, timelineDaoProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  public static void injectPreferences(DashboardActivity instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(DashboardActivity instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalytics(DashboardActivity instance, OperatorAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The account comes from its own Provider, so the field holds whatever that Provider returns at
   * injection time.
   */
  public static void injectAccount(DashboardActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectTimeCardDao(DashboardActivity instance, TimeCardDao timeCardDao) {
    instance.timeCardDao = timeCardDao;
  }

  public static void injectHourEntryDao(DashboardActivity instance, HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectCoreDao(DashboardActivity instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }

  public static void injectTimelineDao(DashboardActivity instance, TimelineDao timelineDao) {
    instance.timelineDao = timelineDao;
  }

  public static void injectIoDispatcher(DashboardActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMainDispatcher(DashboardActivity instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
