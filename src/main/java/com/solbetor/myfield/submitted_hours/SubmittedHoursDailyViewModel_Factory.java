/*
 * Builds SubmittedHoursDailyViewModel instances for Dagger by constructor injection. Seven
 * providers are captured up front. get pulls one value from each and passes them, in the
 * constructor's parameter order, to newInstance, which just calls the constructor. Unlike the
 * members injectors above, nothing is set after construction, so every dependency is already
 * present when the view model's constructor runs.
 */
package com.solbetor.myfield.submitted_hours;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmittedHoursDailyViewModel_Factory implements Factory<SubmittedHoursDailyViewModel> {
  private final Provider<Context> appContextProvider;

  /**
   * Supplies the AndroidX saved-state handle passed to the view model; each get on this factory
   * asks this provider again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TimeCardDao> timeCardDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmittedHoursDailyViewModel_Factory(Provider<Context> appContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TimeCardDao> timeCardDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<OperatorPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.timeCardDaoProvider = timeCardDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmittedHoursDailyViewModel get() {
    // Each call asks all seven providers again and builds a new view model. Whether the DAOs,
    // preferences or dispatcher are shared across view models depends on the providers' own
    // scopes.
    return newInstance(appContextProvider.get(), savedStateHandleProvider.get(), timeCardDaoProvider.get(), hourEntryDaoProvider.get(), questionDaoProvider.get(), preferencesProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the providers and reads none of them, so no dependency is touched until get is
   * called.
   */
  public static SubmittedHoursDailyViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TimeCardDao> timeCardDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<OperatorPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmittedHoursDailyViewModel_Factory(appContextProvider, savedStateHandleProvider, timeCardDaoProvider, hourEntryDaoProvider, questionDaoProvider, preferencesProvider, ioDispatcherProvider);
  }

  /**
   * Calls the constructor straight away for callers that already hold all seven values, skipping
   * the providers.
   */
  public static SubmittedHoursDailyViewModel newInstance(Context appContext,
      SavedStateHandle savedStateHandle, TimeCardDao timeCardDao, HourEntryDao hourEntryDao,
      QuestionDao questionDao, OperatorPreferences preferences, CoroutineDispatcher ioDispatcher) {
    return new SubmittedHoursDailyViewModel(appContext, savedStateHandle, timeCardDao, hourEntryDao, questionDao, preferences, ioDispatcher);
  }
}
