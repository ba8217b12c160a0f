/*
 * Gives a SignatureDialog its database manager. injectMembers asks the single stored provider for
 * a value each time it runs and writes it straight into the dialog's field, while injectManager
 * sets that field from a value supplied directly.
 */
package com.solbetor.myfield.questions;

import com.solbetor.myfield.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureDialog_MembersInjector implements MembersInjector<SignatureDialog> {
  private final Provider<DatabaseManager> managerProvider;

  public SignatureDialog_MembersInjector(Provider<DatabaseManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SignatureDialog> create(Provider<DatabaseManager> managerProvider) {
    return new SignatureDialog_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SignatureDialog instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(SignatureDialog instance, DatabaseManager manager) {
    instance.manager = manager;
  }
}
