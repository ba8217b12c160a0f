/*
 * Sets the single event bus field on an existing SubmittedHoursDetailActivity from a Dagger
 * provider. injectMembers reads the provider once per call and passes the value to the static
 * injectEventBus. That setter assigns the package-visible field directly, so the field must keep
 * its name and visibility.
 */
package com.solbetor.myfield.submitted_hours;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubmittedHoursDetailActivity_MembersInjector implements MembersInjector<SubmittedHoursDetailActivity> {
  private final Provider<EventBus> eventBusProvider;

  public SubmittedHoursDetailActivity_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SubmittedHoursDetailActivity> create(
      Provider<EventBus> eventBusProvider) {
    return new SubmittedHoursDetailActivity_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SubmittedHoursDetailActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SubmittedHoursDetailActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
