/*
 * Builds SubmittedHoursViewModel for Dagger from the app context, a SubmittedHoursRepository and
 * operator preferences. get reads the three providers and calls newInstance, which invokes the
 * constructor. The repository is requested by its SubmittedHoursRepository type, so the binding
 * for that type, not this factory, decides which implementation arrives.
 */
package com.solbetor.myfield.submitted_hours;

import android.content.Context;

import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmittedHoursViewModel_Factory implements Factory<SubmittedHoursViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<SubmittedHoursRepository> repositoryProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  public SubmittedHoursViewModel_Factory(Provider<Context> appContextProvider,
      Provider<SubmittedHoursRepository> repositoryProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SubmittedHoursViewModel get() {
    // A new view model is built on each call. Whether it gets a shared or a fresh repository
    // depends on that provider's scope.
    return newInstance(appContextProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }

  public static SubmittedHoursViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<SubmittedHoursRepository> repositoryProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    return new SubmittedHoursViewModel_Factory(appContextProvider, repositoryProvider, preferencesProvider);
  }

  public static SubmittedHoursViewModel newInstance(Context appContext,
      SubmittedHoursRepository repository, OperatorPreferences preferences) {
    return new SubmittedHoursViewModel(appContext, repository, preferences);
  }
}
