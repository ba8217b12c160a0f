/*
 * Exposes the detail view model's KeyModule flag as a Dagger factory. create returns one shared
 * instance held in a nested class that the JVM initializes on first access. get and provide both
 * return KeyModule.provide(), which is true.
 */
package com.solbetor.myfield.submitted_hours;

import dagger.internal.Factory;

public final class SubmittedHoursDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmittedHoursDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmittedHoursDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SubmittedHoursDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmittedHoursDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
