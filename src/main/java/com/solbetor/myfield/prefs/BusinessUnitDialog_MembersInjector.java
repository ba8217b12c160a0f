/*
 * Fills a BusinessUnitDialog's mPreferences, mBus and coreDao fields. The three Providers are kept
 * from construction. injectMembers takes one value from each and hands it to the static setter of
 * the same field, which assigns it directly.
 */
package com.solbetor.myfield.prefs;

import com.solbetor.myfield.database.dao.CoreDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the three injectable fields of a BusinessUnitDialog. Those fields must stay non-private and
 * in this package, since they are assigned directly.
 */
public final class BusinessUnitDialog_MembersInjector implements MembersInjector<BusinessUnitDialog> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Providers are stored, not called, so nothing is resolved until injectMembers.
   */
  public BusinessUnitDialog_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<EventBus> mBusProvider, Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<BusinessUnitDialog> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider,
      Provider<CoreDao> coreDaoProvider) {
    return new BusinessUnitDialog_MembersInjector(mPreferencesProvider, mBusProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(BusinessUnitDialog instance) {
    // The order is preferences, bus, DAO, unlike the dialog's field order; a provider that throws
    // leaves the later fields unset.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(BusinessUnitDialog instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBus(BusinessUnitDialog instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * Setters replace any earlier value without checks and can be called one at a time.
   */
  public static void injectCoreDao(BusinessUnitDialog instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
