/*
 * Registers SubmittedHoursDetailViewModel in two Dagger map multibindings keyed by the same lazy
 * class key. BindsModule maps it as a ViewModel, and KeyModule maps a true flag in a map of
 * booleans. The private constructor keeps the outer class a plain holder for the two modules.
 */
package com.solbetor.myfield.submitted_hours;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmittedHoursDetailViewModel_HiltModules {
  private SubmittedHoursDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmittedHoursDetailViewModel.class)
    public abstract ViewModel binds(SubmittedHoursDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmittedHoursDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
