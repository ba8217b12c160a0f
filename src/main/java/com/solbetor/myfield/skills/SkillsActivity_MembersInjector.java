/*
 * Supplies a SkillsActivity with its EventBus. injectMembers asks the stored provider for a bus on
 * each call and assigns it directly to the activity's bus field, and injectBus does the same with
 * a bus passed in.
 */
package com.solbetor.myfield.skills;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SkillsActivity_MembersInjector implements MembersInjector<SkillsActivity> {
  private final Provider<EventBus> busProvider;

  public SkillsActivity_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SkillsActivity> create(Provider<EventBus> busProvider) {
    return new SkillsActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SkillsActivity instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(SkillsActivity instance, EventBus bus) {
    instance.bus = bus;
  }
}
