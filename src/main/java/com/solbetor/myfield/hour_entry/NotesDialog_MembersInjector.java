/*
 * Assigns a DatabaseManager to a NotesDialog: injectMembers asks the single stored provider for a
 * manager and passes it to injectMManager, which writes it to the dialog's mManager field.
 */
package com.solbetor.myfield.hour_entry;

import com.solbetor.myfield.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesDialog_MembersInjector implements MembersInjector<NotesDialog> {
  private final Provider<DatabaseManager> mManagerProvider;

  public NotesDialog_MembersInjector(Provider<DatabaseManager> mManagerProvider) {
    this.mManagerProvider = mManagerProvider;
  }

  public static MembersInjector<NotesDialog> create(Provider<DatabaseManager> mManagerProvider) {
    return new NotesDialog_MembersInjector(mManagerProvider);
  }

  @Override
  public void injectMembers(NotesDialog instance) {
    // The provider is consulted on every call, so injecting the same dialog again may replace its
    // manager.
    injectMManager(instance, mManagerProvider.get());
  }

  public static void injectMManager(NotesDialog instance, DatabaseManager mManager) {
    instance.mManager = mManager;
  }
}
