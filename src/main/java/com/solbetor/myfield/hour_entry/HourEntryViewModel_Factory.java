/*
 * Creates HourEntryViewModel objects from a repository, a coroutine dispatcher and operator
 * preferences. Each get call fetches one value from every provider and hands them to newInstance
 * in constructor order, yielding a new view model each time. create and the constructor only store
 * the providers and resolve nothing.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HourEntryViewModel_Factory implements Factory<HourEntryViewModel> {
  private final Provider<HourEntryRepository> repositoryProvider;

  /**
   * Holds the provider for the dispatcher handed to the view model as ioDispatcher; which
   * dispatcher it yields is decided by whoever supplies the provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  public HourEntryViewModel_Factory(Provider<HourEntryRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HourEntryViewModel get() {
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get(), preferencesProvider.get());
  }

  public static HourEntryViewModel_Factory create(
      Provider<HourEntryRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OperatorPreferences> preferencesProvider) {
    return new HourEntryViewModel_Factory(repositoryProvider, ioDispatcherProvider, preferencesProvider);
  }

  public static HourEntryViewModel newInstance(HourEntryRepository repository,
      CoroutineDispatcher ioDispatcher, OperatorPreferences preferences) {
    return new HourEntryViewModel(repository, ioDispatcher, preferences);
  }
}
