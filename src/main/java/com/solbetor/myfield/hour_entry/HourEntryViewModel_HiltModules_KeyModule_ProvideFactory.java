/*
 * Wraps KeyModule.provide as a Dagger factory, so get always returns true, and shares one
 * stateless instance.
 */
package com.solbetor.myfield.hour_entry;

import dagger.internal.Factory;

public final class HourEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HourEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HourEntryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers creating INSTANCE until create first touches it; class initialization
   * makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final HourEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
