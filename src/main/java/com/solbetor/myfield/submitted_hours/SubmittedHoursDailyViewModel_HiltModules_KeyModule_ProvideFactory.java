/*
 * Exposes the daily view model's KeyModule flag as a Dagger factory. create hands out one shared
 * instance from a nested holder class, which the JVM initializes on first access. get and provide
 * both just return KeyModule.provide(), which is true.
 */
package com.solbetor.myfield.submitted_hours;

import dagger.internal.Factory;

public final class SubmittedHoursDailyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmittedHoursDailyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmittedHoursDailyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SubmittedHoursDailyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmittedHoursDailyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
