/*
 * Supplies the EventBus that the preferences binding receives, with @Singleton scoping so the
 * first bus built is the one every request shares.
 */
package com.solbetor.myfield.inject.modules;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Provides the EventBus application-wide.
 */
@dagger.Module
public final class EventModule {

  @Provides @Singleton
  EventBus eventBus() {
    return new EventBus();
  }
}
