/*
 * Dagger factory behind the @MainDispatcher binding. Both the instance get() and the static
 * providesMainDispatcher call the module method and check its result, so injected classes receive
 * Dispatchers.Main.
 */
package com.solbetor.myfield.inject.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Returns the @MainDispatcher CoroutineDispatcher from DispatcherModule.providesMainDispatcher; the
 * binding is unscoped, so each get() asks the module again.
 */
public final class DispatcherModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DispatcherModule module;

  public DispatcherModule_ProvidesMainDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static DispatcherModule_ProvidesMainDispatcherFactory create(DispatcherModule module) {
    return new DispatcherModule_ProvidesMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesMainDispatcher(DispatcherModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
