/*
 * Builds the DatabaseManager from an Android Context through
 * DatabaseModule.provideDatabaseManager. get() asks the context provider for a Context on each
 * call and hands it to the static method, which rejects a null result. This binding feeds the
 * room-database factory that needs a DatabaseManager.
 */
package com.solbetor.myfield.inject.modules;

import android.content.Context;

import com.solbetor.myfield.database.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseManagerFactory
    implements Factory<DatabaseManager> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseManagerFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    return provideDatabaseManager(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseManagerFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseManagerFactory(module, contextProvider);
  }

  public static DatabaseManager provideDatabaseManager(DatabaseModule instance, Context context) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseManager(context));
  }
}
