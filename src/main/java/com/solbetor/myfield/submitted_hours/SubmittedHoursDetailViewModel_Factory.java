/*
 * Builds SubmittedHoursDetailViewModel instances for Dagger through its constructor. The factory
 * holds seven providers: the app context, saved state, four DAOs and operator preferences. get
 * reads each provider once and forwards the values to newInstance, which calls the constructor
 * with the same argument order. Nothing is injected afterward, so the view model has all of its
 * dependencies from construction onward.
 */
package com.solbetor.myfield.submitted_hours;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.database.dao.TimelineDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmittedHoursDetailViewModel_Factory implements Factory<SubmittedHoursDetailViewModel> {
  /**
   * Supplies the Context passed as appContext; the factory itself does not check what kind of
   * context the provider returns.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TimeCardDao> timeCardDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<TimelineDao> timelineDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  public SubmittedHoursDetailViewModel_Factory(Provider<Context> appContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TimeCardDao> timeCardDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<TimelineDao> timelineDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.timeCardDaoProvider = timeCardDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.timelineDaoProvider = timelineDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SubmittedHoursDetailViewModel get() {
    // Every provider is asked again on each call, so each get builds a separate view model. A
    // provider that throws stops creation before the constructor runs.
    return newInstance(appContextProvider.get(), savedStateHandleProvider.get(), timeCardDaoProvider.get(), hourEntryDaoProvider.get(), timelineDaoProvider.get(), coreDaoProvider.get(), preferencesProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public static SubmittedHoursDetailViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TimeCardDao> timeCardDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider,
      Provider<TimelineDao> timelineDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    return new SubmittedHoursDetailViewModel_Factory(appContextProvider, savedStateHandleProvider, timeCardDaoProvider, hourEntryDaoProvider, timelineDaoProvider, coreDaoProvider, preferencesProvider);
  }

  /**
   * Direct constructor call for callers that already hold all seven values, skipping the
   * providers.
   */
  public static SubmittedHoursDetailViewModel newInstance(Context appContext,
      SavedStateHandle savedStateHandle, TimeCardDao timeCardDao, HourEntryDao hourEntryDao,
      TimelineDao timelineDao, CoreDao coreDao, OperatorPreferences preferences) {
    return new SubmittedHoursDetailViewModel(appContext, savedStateHandle, timeCardDao, hourEntryDao, timelineDao, coreDao, preferences);
  }
}
