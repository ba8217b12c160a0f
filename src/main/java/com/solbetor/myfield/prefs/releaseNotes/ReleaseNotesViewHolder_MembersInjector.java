/*
 * Fills a ReleaseNotesViewHolder's mManager, mPrefs and mAnalytics fields. The constructor or
 * create() keeps one Provider per field. injectMembers requests one value from each, in the order
 * manager, preferences, analytics, and assigns it through the matching static setter. The setters
 * assign directly and can set a single field.
 */
package com.solbetor.myfield.prefs.releaseNotes;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injectable fields of a ReleaseNotesViewHolder. Those fields must stay non-private
 * and in this package, since they are assigned directly.
 */
public final class ReleaseNotesViewHolder_MembersInjector implements MembersInjector<ReleaseNotesViewHolder> {
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPrefsProvider;

  private final Provider<OperatorAnalytics> mAnalyticsProvider;

  /**
   * Nothing is resolved here; the providers are only stored.
   */
  public ReleaseNotesViewHolder_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPrefsProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<ReleaseNotesViewHolder> create(
      Provider<DatabaseManager> mManagerProvider, Provider<OperatorPreferences> mPrefsProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider) {
    return new ReleaseNotesViewHolder_MembersInjector(mManagerProvider, mPrefsProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(ReleaseNotesViewHolder instance) {
    // Providers are asked on every call; a throw part-way leaves the remaining fields as they
    // were, so a failing mPrefsProvider leaves mPrefs and mAnalytics unset.
    injectMManager(instance, mManagerProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * No null check; a second call replaces the earlier value.
   */
  public static void injectMManager(ReleaseNotesViewHolder instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMPrefs(ReleaseNotesViewHolder instance, OperatorPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMAnalytics(ReleaseNotesViewHolder instance,
      OperatorAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
