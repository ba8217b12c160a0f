/*
 * Fills a ClockInCostCodeViewHolder's injected fields from two providers it keeps, taking a fresh
 * get from each on every injectMembers call, preferences first and then the DAO. create is a
 * static form of the constructor, and each static inject method does one direct assignment that
 * can be called alone.
 */
package com.solbetor.myfield.clock_in;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injectable fields of a ClockInCostCodeViewHolder. Those fields must stay non-
 * private and in this package, since they are assigned directly.
 */
public final class ClockInCostCodeViewHolder_MembersInjector implements MembersInjector<ClockInCostCodeViewHolder> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ClockInCostCodeViewHolder_MembersInjector(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<ClockInCostCodeViewHolder> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<CoreDao> coreDaoProvider) {
    return new ClockInCostCodeViewHolder_MembersInjector(mPreferencesProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(ClockInCostCodeViewHolder instance) {
    // Each holder receives whatever the providers return at this call, so sharing depends on the
    // providers.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(ClockInCostCodeViewHolder instance,
      OperatorPreferences mPreferences) {
    // Writes the field directly, with no check on the value.
    instance.mPreferences = mPreferences;
  }

  public static void injectCoreDao(ClockInCostCodeViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
