/*
 * Fills in a GenericImageViewDialog's database manager, operator preferences and event bus.
 * injectMembers asks each of three providers for a value and hands it to the matching static
 * inject method, which assigns the field directly on the instance. The static methods can also be
 * called alone when a value is already in hand.
 */
package com.solbetor.myfield.views;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the three injectable fields of a GenericImageViewDialog. Those fields must stay non-private
 * and in this package, since they are assigned directly.
 */
public final class GenericImageViewDialog_MembersInjector implements MembersInjector<GenericImageViewDialog> {
  private final Provider<DatabaseManager> mManagerProvider;

  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<EventBus> mBusProvider;

  public GenericImageViewDialog_MembersInjector(Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<GenericImageViewDialog> create(
      Provider<DatabaseManager> mManagerProvider,
      Provider<OperatorPreferences> mPreferencesProvider, Provider<EventBus> mBusProvider) {
    return new GenericImageViewDialog_MembersInjector(mManagerProvider, mPreferencesProvider, mBusProvider);
  }

  @Override
  public void injectMembers(GenericImageViewDialog instance) {
    // The fields are set in a fixed order: manager, then preferences, then bus. If a provider
    // throws, the fields after it stay unset.
    injectMManager(instance, mManagerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * There is no check here, so passing null leaves the field null.
   */
  public static void injectMManager(GenericImageViewDialog instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMPreferences(GenericImageViewDialog instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBus(GenericImageViewDialog instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
