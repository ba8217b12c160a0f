/*
 * Exposes PreferenceModule.provideFirebaseCrashlytics as a Factory. It takes no providers, and
 * each get() delegates to the static method, which asks the module for the Crashlytics instance
 * and rejects null.
 */
package com.solbetor.myfield.inject.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideFirebaseCrashlyticsFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module);
  }

  public static PreferenceModule_ProvideFirebaseCrashlyticsFactory create(
      PreferenceModule module) {
    return new PreferenceModule_ProvideFirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics(PreferenceModule instance) {
    // A null FirebaseCrashlytics from the module causes a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseCrashlytics());
  }
}
