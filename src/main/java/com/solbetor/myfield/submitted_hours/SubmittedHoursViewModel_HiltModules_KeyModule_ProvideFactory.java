/*
 * Exposes the KeyModule flag for SubmittedHoursViewModel as a Dagger factory. create returns a
 * single shared instance from a nested holder class that the JVM loads on first use. get and
 * provide both return KeyModule.provide(), which is true.
 */
package com.solbetor.myfield.submitted_hours;

import dagger.internal.Factory;

public final class SubmittedHoursViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmittedHoursViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmittedHoursViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SubmittedHoursViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmittedHoursViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
