/*
 * Registers SubmittedHoursDailyViewModel in two Dagger map multibindings under the same lazy class
 * key. BindsModule adds it to a map of ViewModel values, and KeyModule adds a true flag to a map
 * of booleans. The outer class only nests the modules and has a private constructor.
 */
package com.solbetor.myfield.submitted_hours;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmittedHoursDailyViewModel_HiltModules {
  private SubmittedHoursDailyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmittedHoursDailyViewModel.class)
    public abstract ViewModel binds(SubmittedHoursDailyViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmittedHoursDailyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
