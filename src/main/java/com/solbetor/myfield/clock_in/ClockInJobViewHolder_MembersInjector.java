/*
 * Fills a ClockInJobViewHolder's preferences and CoreDao fields from two providers that are stored
 * when the injector is built. injectMembers gets one value from each provider per call and hands
 * it to a static setter that assigns the field directly. Either setter can also be called alone.
 */
package com.solbetor.myfield.clock_in;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injectable fields of a ClockInJobViewHolder. Those fields must stay non-private and
 * in this package, since they are assigned directly.
 */
public final class ClockInJobViewHolder_MembersInjector implements MembersInjector<ClockInJobViewHolder> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Only the providers are stored here, and values are fetched when injectMembers runs.
   */
  public ClockInJobViewHolder_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<ClockInJobViewHolder> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<CoreDao> coreDaoProvider) {
    return new ClockInJobViewHolder_MembersInjector(mPreferencesProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(ClockInJobViewHolder instance) {
    // Preferences come first, so if the DAO provider throws, the preferences field is already set
    // and the DAO field is not.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(ClockInJobViewHolder instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectCoreDao(ClockInJobViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
