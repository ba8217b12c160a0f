/*
 * Injects the HiltWorkerFactory into an HCSSmyFieldApp's workerFactory field, taking it from the
 * stored provider each time injection runs; create and the constructor only store that provider.
 */
package com.solbetor.myfield.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HCSSmyFieldApp_MembersInjector implements MembersInjector<HCSSmyFieldApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public HCSSmyFieldApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<HCSSmyFieldApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new HCSSmyFieldApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(HCSSmyFieldApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // Writes the field directly, so workerFactory must stay non-private and in this package; a null
  // factory is stored as it is.
  public static void injectWorkerFactory(HCSSmyFieldApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
