package com.solbetor.myfield.syncStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the one injectable field of a SyncStatusActivity. That field must stay non-private and in
 * this package, since it is assigned directly.
 */
public final class SyncStatusActivity_MembersInjector implements MembersInjector<SyncStatusActivity> {
  private final Provider<EventBus> busProvider;

  public SyncStatusActivity_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SyncStatusActivity> create(Provider<EventBus> busProvider) {
    return new SyncStatusActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SyncStatusActivity instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(SyncStatusActivity instance, EventBus bus) {
    instance.bus = bus;
  }
}
