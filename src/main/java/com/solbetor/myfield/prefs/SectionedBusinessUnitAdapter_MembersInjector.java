package com.solbetor.myfield.prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the one injectable field of a SectionedBusinessUnitAdapter. That field must stay non-
 * private and in this package, since it is assigned directly.
 */
public final class SectionedBusinessUnitAdapter_MembersInjector implements MembersInjector<SectionedBusinessUnitAdapter> {
  private final Provider<OperatorPreferences> mPrefsProvider;

  public SectionedBusinessUnitAdapter_MembersInjector(
      Provider<OperatorPreferences> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<SectionedBusinessUnitAdapter> create(
      Provider<OperatorPreferences> mPrefsProvider) {
    return new SectionedBusinessUnitAdapter_MembersInjector(mPrefsProvider);
  }

  @Override
  public void injectMembers(SectionedBusinessUnitAdapter instance) {
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectMPrefs(SectionedBusinessUnitAdapter instance,
      OperatorPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
