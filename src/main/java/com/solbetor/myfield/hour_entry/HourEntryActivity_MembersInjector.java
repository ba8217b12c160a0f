/*
 * Fills an HourEntryActivity's preferences, event bus, question and hour-entry DAOs, and two
 * coroutine dispatchers from Providers. injectMembers calls each provider's get in turn and hands
 * the value to a static setter, and each setter can also be used on its own. The setters assign
 * fields directly, so those fields must be visible to this package and cannot be final.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;

public final class HourEntryActivity_MembersInjector implements MembersInjector<HourEntryActivity> {
  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  /**
   * Both dispatcher providers have the same type, so only their position tells them apart.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The two CoroutineDispatcher parameters are told apart by position alone: the fifth fills
   * ioDispatcher and the sixth fills mainDispatcher. Swapping them at the call site still compiles
   * but gives the activity the wrong dispatchers.
   */
  public HourEntryActivity_MembersInjector(Provider<OperatorPreferences> preferencesProvider,
      Provider<EventBus> busProvider, Provider<QuestionDao> questionDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Has the same positional rule for the two dispatcher providers as the constructor.
   */
  public static MembersInjector<HourEntryActivity> create(
      Provider<OperatorPreferences> preferencesProvider, Provider<EventBus> busProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new HourEntryActivity_MembersInjector(preferencesProvider, busProvider, questionDaoProvider, hourEntryDaoProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(HourEntryActivity instance) {
    // Values are fetched in this order: preferences, bus, question DAO, hour-entry DAO, I/O
    // dispatcher, main dispatcher. If a provider throws, every later field stays unset.
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    // The fields are filled from separate providers, so the dispatcher that lands in each one
    // depends only on how those providers are bound.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  public static void injectPreferences(HourEntryActivity instance,
      OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(HourEntryActivity instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectQuestionDao(HourEntryActivity instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectHourEntryDao(HourEntryActivity instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectIoDispatcher(HourEntryActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMainDispatcher(HourEntryActivity instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
