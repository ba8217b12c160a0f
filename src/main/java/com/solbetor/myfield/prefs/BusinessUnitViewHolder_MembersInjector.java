/*
 * Fills a BusinessUnitViewHolder's mPrefs and coreDao fields. injectMembers draws one value from
 * each stored Provider and passes it to the static setter of the same name, which assigns the
 * field directly; those setters can also be used alone.
 */
package com.solbetor.myfield.prefs;

import com.solbetor.myfield.database.dao.CoreDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injectable fields of a BusinessUnitViewHolder. Those fields must stay non-private
 * and in this package, since they are assigned directly.
 */
public final class BusinessUnitViewHolder_MembersInjector implements MembersInjector<BusinessUnitViewHolder> {
  private final Provider<OperatorPreferences> mPrefsProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Only stores the providers; no value is requested here.
   */
  public BusinessUnitViewHolder_MembersInjector(Provider<OperatorPreferences> mPrefsProvider,
      Provider<CoreDao> coreDaoProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<BusinessUnitViewHolder> create(
      Provider<OperatorPreferences> mPrefsProvider, Provider<CoreDao> coreDaoProvider) {
    return new BusinessUnitViewHolder_MembersInjector(mPrefsProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(BusinessUnitViewHolder instance) {
    // Both providers are queried on each call, preferences first; if that one throws, coreDao is
    // not set.
    injectMPrefs(instance, mPrefsProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPrefs(BusinessUnitViewHolder instance, OperatorPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectCoreDao(BusinessUnitViewHolder instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
