/*
 * Gives a SkillsViewHolder its analytics object. The constructor and create keep one provider, and
 * injectMembers asks it for a value on each call and writes that value directly into the holder's
 * analytics field. injectAnalytics sets the same field from a given value.
 */
package com.solbetor.myfield.skills;

import com.solbetor.myfield.analytics.OperatorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillsViewHolder_MembersInjector implements MembersInjector<SkillsViewHolder> {
  private final Provider<OperatorAnalytics> analyticsProvider;

  public SkillsViewHolder_MembersInjector(Provider<OperatorAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SkillsViewHolder> create(
      Provider<OperatorAnalytics> analyticsProvider) {
    return new SkillsViewHolder_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SkillsViewHolder instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(SkillsViewHolder instance, OperatorAnalytics analytics) {
    instance.analytics = analytics;
  }
}
