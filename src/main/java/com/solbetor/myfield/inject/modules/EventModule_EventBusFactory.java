/*
 * Turns EventModule.eventBus() into a Factory. It needs only the module, and each get() runs that
 * method again, which builds a new EventBus.
 */
package com.solbetor.myfield.inject.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class EventModule_EventBusFactory implements Factory<EventBus> {
  private final EventModule module;

  public EventModule_EventBusFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return eventBus(module);
  }

  public static EventModule_EventBusFactory create(EventModule module) {
    return new EventModule_EventBusFactory(module);
  }

  public static EventBus eventBus(EventModule instance) {
    // A null bus from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.eventBus());
  }
}
