/*
 * Fills five fields of a QuestionView: two data-access objects, the operator preferences and two
 * coroutine dispatchers. The constructor and create only keep the providers. injectMembers calls
 * each provider once per injection and assigns the result directly to the matching field, and the
 * static inject methods do the same for one field from a value already at hand. Direct assignment
 * needs those fields to be visible within this package.
 */
package com.solbetor.myfield.questions;

import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuestionView_MembersInjector implements MembersInjector<QuestionView> {
  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  /**
   * Both dispatcher providers have the CoroutineDispatcher type, so only their parameter position
   * tells them apart: the I/O one is passed fourth and the main one fifth.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public QuestionView_MembersInjector(Provider<QuestionDao> questionDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<OperatorPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.questionDaoProvider = questionDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<QuestionView> create(Provider<QuestionDao> questionDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<OperatorPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new QuestionView_MembersInjector(questionDaoProvider, hourEntryDaoProvider, preferencesProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(QuestionView instance) {
    // Nothing is cached between calls, so injecting the same view again asks every provider anew
    // and overwrites all five fields.
    injectQuestionDao(instance, questionDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  public static void injectQuestionDao(QuestionView instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectHourEntryDao(QuestionView instance, HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectPreferences(QuestionView instance, OperatorPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectIoDispatcher(QuestionView instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMainDispatcher(QuestionView instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
