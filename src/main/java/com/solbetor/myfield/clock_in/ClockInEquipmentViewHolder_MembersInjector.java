/*
 * Fills a ClockInEquipmentViewHolder's injected fields from two providers it keeps, taking a get
 * from each on every injectMembers call, preferences first and then the DAO. create is a static
 * form of the constructor, and each static inject method does one direct assignment that can be
 * called alone.
 */
package com.solbetor.myfield.clock_in;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injectable fields of a ClockInEquipmentViewHolder. Those fields must stay non-
 * private and in this package, since they are assigned directly.
 */
public final class ClockInEquipmentViewHolder_MembersInjector implements MembersInjector<ClockInEquipmentViewHolder> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ClockInEquipmentViewHolder_MembersInjector(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<ClockInEquipmentViewHolder> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<CoreDao> coreDaoProvider) {
    return new ClockInEquipmentViewHolder_MembersInjector(mPreferencesProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(ClockInEquipmentViewHolder instance) {
    // Each holder receives whatever the providers return at this call.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(ClockInEquipmentViewHolder instance,
      OperatorPreferences mPreferences) {
    // Writes the field directly, with no check on the value.
    instance.mPreferences = mPreferences;
  }

  public static void injectCoreDao(ClockInEquipmentViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
