/*
 * Fills the database-manager, operator-preferences and analytics fields of a
 * SkillsAttachmentsViewHolder. The constructor and create only keep the three providers.
 * injectMembers queries each one when it runs and assigns the result straight to the matching
 * field, in the order manager, preferences, analytics. Each static inject method sets one field
 * from a given value, which needs those fields to be reachable from this package.
 */
package com.solbetor.myfield.skills;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillsAttachmentsViewHolder_MembersInjector implements MembersInjector<SkillsAttachmentsViewHolder> {
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPrefsProvider;

  private final Provider<OperatorAnalytics> mAnalyticsProvider;

  public SkillsAttachmentsViewHolder_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPrefsProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<SkillsAttachmentsViewHolder> create(
      Provider<DatabaseManager> mManagerProvider, Provider<OperatorPreferences> mPrefsProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider) {
    return new SkillsAttachmentsViewHolder_MembersInjector(mManagerProvider, mPrefsProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(SkillsAttachmentsViewHolder instance) {
    // Every call asks all three providers again and overwrites the fields, so injecting the same
    // holder twice replaces what it held.
    injectMManager(instance, mManagerProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  public static void injectMManager(SkillsAttachmentsViewHolder instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMPrefs(SkillsAttachmentsViewHolder instance,
      OperatorPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMAnalytics(SkillsAttachmentsViewHolder instance,
      OperatorAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
