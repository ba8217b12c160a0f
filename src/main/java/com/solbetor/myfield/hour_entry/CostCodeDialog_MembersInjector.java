/*
 * Fills a CostCodeDialog's injected fields after the dialog exists, taking each value from its
 * Provider when injectMembers runs. Each static inject method sets one field and can be called on
 * its own. They assign the fields directly, so those fields must be visible to this package and
 * cannot be final.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CostCodeDialog_MembersInjector implements MembersInjector<CostCodeDialog> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Stores the providers rather than values, so every injectMembers call asks each provider again.
   * Whether instances are shared across dialogs depends on how the providers are scoped.
   */
  public CostCodeDialog_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<EventBus> mBusProvider, Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<CostCodeDialog> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider,
      Provider<CoreDao> coreDaoProvider) {
    return new CostCodeDialog_MembersInjector(mPreferencesProvider, mBusProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(CostCodeDialog instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  public static void injectMPreferences(CostCodeDialog instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBus(CostCodeDialog instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectCoreDao(CostCodeDialog instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
