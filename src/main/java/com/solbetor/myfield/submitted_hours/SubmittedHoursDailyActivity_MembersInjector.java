/*
 * Wires four dependencies into an existing SubmittedHoursDailyActivity: an event bus, a question
 * DAO, a time card DAO and a coroutine dispatcher. The providers are held from construction, and
 * injectMembers calls each provider's get once and passes the result to a static setter for the
 * matching field. Because the setters assign package-visible fields directly, renaming a field on
 * the activity or making it private means this class must change with it.
 */
package com.solbetor.myfield.submitted_hours;

import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.database.dao.TimeCardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;

public final class SubmittedHoursDailyActivity_MembersInjector implements MembersInjector<SubmittedHoursDailyActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<TimeCardDao> timeCardDaoProvider;

  /**
   * The dispatcher handed over is whatever this provider is bound to; this class does not choose
   * it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmittedHoursDailyActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<TimeCardDao> timeCardDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eventBusProvider = eventBusProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.timeCardDaoProvider = timeCardDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<SubmittedHoursDailyActivity> create(
      Provider<EventBus> eventBusProvider, Provider<QuestionDao> questionDaoProvider,
      Provider<TimeCardDao> timeCardDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmittedHoursDailyActivity_MembersInjector(eventBusProvider, questionDaoProvider, timeCardDaoProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(SubmittedHoursDailyActivity instance) {
    // Order is event bus, question DAO, time card DAO, then dispatcher. If one provider throws,
    // every field after it stays unset.
    injectEventBus(instance, eventBusProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
    injectTimeCardDao(instance, timeCardDaoProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectEventBus(SubmittedHoursDailyActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectQuestionDao(SubmittedHoursDailyActivity instance,
      QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectTimeCardDao(SubmittedHoursDailyActivity instance,
      TimeCardDao timeCardDao) {
    instance.timeCardDao = timeCardDao;
  }

  public static void injectIoDispatcher(SubmittedHoursDailyActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
