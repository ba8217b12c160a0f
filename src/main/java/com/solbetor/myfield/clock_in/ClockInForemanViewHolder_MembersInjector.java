/*
 * Fills a ClockInForemanViewHolder's preferences and CoreDao fields from two providers that are
 * stored when the injector is built. injectMembers fetches a value from each provider per call and
 * passes it to a static setter that assigns the field directly. The setters also work alone when
 * only one field needs setting.
 */
package com.solbetor.myfield.clock_in;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injectable fields of a ClockInForemanViewHolder. Those fields must stay non-private
 * and in this package, since they are assigned directly.
 */
public final class ClockInForemanViewHolder_MembersInjector implements MembersInjector<ClockInForemanViewHolder> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Providers are kept instead of values, so each injectMembers call fetches its objects again.
   */
  public ClockInForemanViewHolder_MembersInjector(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<ClockInForemanViewHolder> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<CoreDao> coreDaoProvider) {
    return new ClockInForemanViewHolder_MembersInjector(mPreferencesProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(ClockInForemanViewHolder instance) {
    // Preferences are set before the DAO, so if the DAO provider throws, the preferences field is
    // already set and the DAO field is not.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(ClockInForemanViewHolder instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectCoreDao(ClockInForemanViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
