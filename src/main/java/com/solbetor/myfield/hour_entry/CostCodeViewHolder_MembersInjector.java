/*
 * Fills a CostCodeViewHolder's preferences and two DAO fields from Providers when injectMembers
 * runs. The static methods set one field each and are usable on their own. Because they assign the
 * fields directly, those fields must be visible to this package and cannot be final.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostCodeViewHolder_MembersInjector implements MembersInjector<CostCodeViewHolder> {
  private final Provider<OperatorPreferences> mPrefsProvider;

  private final Provider<CoreDao> coreDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  /**
   * Stores providers, not values, so one injector can serve many view holders and fetch fresh
   * values for each; sharing depends on provider scoping.
   */
  public CostCodeViewHolder_MembersInjector(Provider<OperatorPreferences> mPrefsProvider,
      Provider<CoreDao> coreDaoProvider, Provider<HourEntryDao> hourEntryDaoProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.coreDaoProvider = coreDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
  }

  public static MembersInjector<CostCodeViewHolder> create(
      Provider<OperatorPreferences> mPrefsProvider, Provider<CoreDao> coreDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider) {
    return new CostCodeViewHolder_MembersInjector(mPrefsProvider, coreDaoProvider, hourEntryDaoProvider);
  }

  @Override
  public void injectMembers(CostCodeViewHolder instance) {
    // Each get is called per instance injected, in the order preferences, core DAO, hour-entry
    // DAO.
    injectMPrefs(instance, mPrefsProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
  }

  public static void injectMPrefs(CostCodeViewHolder instance,
      OperatorPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectCoreDao(CostCodeViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }

  public static void injectHourEntryDao(CostCodeViewHolder instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }
}
