/*
 * Supplies a StartTimeDialog with a question DAO and operator preferences. Each injectMembers call
 * reads the question DAO provider first and the preferences provider second, storing both results
 * directly in the dialog's fields. The providers are held from construction and are not resolved
 * until then.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartTimeDialog_MembersInjector implements MembersInjector<StartTimeDialog> {
  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  public StartTimeDialog_MembersInjector(Provider<QuestionDao> questionDaoProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    this.questionDaoProvider = questionDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<StartTimeDialog> create(
      Provider<QuestionDao> questionDaoProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    return new StartTimeDialog_MembersInjector(questionDaoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(StartTimeDialog instance) {
    injectQuestionDao(instance, questionDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigning the field from this class requires questionDao to be visible within the package.
   */
  public static void injectQuestionDao(StartTimeDialog instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectPreferences(StartTimeDialog instance, OperatorPreferences preferences) {
    instance.preferences = preferences;
  }
}
