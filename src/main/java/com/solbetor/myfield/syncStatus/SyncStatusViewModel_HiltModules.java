/*
 * Adds SyncStatusViewModel to Dagger through two map contributions that share one lazy class key.
 * BindsModule maps the key to the injected view model, and KeyModule maps the same key to the
 * constant true.
 */
package com.solbetor.myfield.syncStatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SyncStatusViewModel_HiltModules {
  /**
   * The outer class only holds the two modules, so its private constructor keeps it from ever
   * being instantiated.
   */
  private SyncStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SyncStatusViewModel.class)
    public abstract ViewModel binds(SyncStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SyncStatusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
