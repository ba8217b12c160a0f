/*
 * Fills a ClockInCostCodeDialog's injected fields from three providers it keeps, asking each for a
 * value on every injectMembers call, in the order preferences, event bus, DAO. The constructor and
 * create build the same object, and each static inject method does a single assignment that can
 * also be used on its own.
 */
package com.solbetor.myfield.clock_in;

import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the three injectable fields of a ClockInCostCodeDialog. Those fields must stay non-private
 * and in this package, since they are assigned directly.
 */
public final class ClockInCostCodeDialog_MembersInjector implements MembersInjector<ClockInCostCodeDialog> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<CoreDao> coreDaoProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ClockInCostCodeDialog_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<EventBus> mBusProvider, Provider<CoreDao> coreDaoProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.coreDaoProvider = coreDaoProvider;
  }

  public static MembersInjector<ClockInCostCodeDialog> create(
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider,
      Provider<CoreDao> coreDaoProvider) {
    return new ClockInCostCodeDialog_MembersInjector(mPreferencesProvider, mBusProvider, coreDaoProvider);
  }

  @Override
  public void injectMembers(ClockInCostCodeDialog instance) {
    // A get happens per call, so whether two dialogs share an instance depends on the provider,
    // not on this class.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
  }

  /**
   * Writes the field directly, with no check on the value.
   */
  public static void injectMPreferences(ClockInCostCodeDialog instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBus(ClockInCostCodeDialog instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectCoreDao(ClockInCostCodeDialog instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }
}
