/*
 * Registers HourEntryViewModel in two class-keyed Dagger multibinding maps. BindsModule adds the
 * view model itself to a map of ViewModel, and KeyModule adds a true flag under the same class
 * key. Private constructors stop direct instantiation.
 */
package com.solbetor.myfield.hour_entry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HourEntryViewModel_HiltModules {
  private HourEntryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HourEntryViewModel.class)
    public abstract ViewModel binds(HourEntryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HourEntryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
