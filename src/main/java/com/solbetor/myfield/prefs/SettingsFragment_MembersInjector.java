package com.solbetor.myfield.prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the one injectable field of a SettingsFragment. That field must stay non-private and in
 * this package, since it is assigned directly.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<OperatorPreferences> prefsProvider;

  public SettingsFragment_MembersInjector(Provider<OperatorPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<OperatorPreferences> prefsProvider) {
    return new SettingsFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsFragment instance, OperatorPreferences prefs) {
    instance.prefs = prefs;
  }
}
