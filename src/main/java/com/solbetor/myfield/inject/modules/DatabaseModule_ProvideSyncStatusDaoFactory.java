/*
 * Delivers a SyncStatusDao for injection. get() pulls an OperatorRoomDatabase from its provider
 * and passes it, together with the held DatabaseModule, to the static provideSyncStatusDao, which
 * calls the module method and rejects a null return. The class keeps no result, so repeated get()
 * calls repeat both steps.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.SyncStatusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSyncStatusDaoFactory
    implements Factory<SyncStatusDao> {
  private final DatabaseModule module;

  private final Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider;

  public DatabaseModule_ProvideSyncStatusDaoFactory(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    this.module = module;
    this.operatorRoomDatabaseProvider = operatorRoomDatabaseProvider;
  }

  @Override
  public SyncStatusDao get() {
    // Each call reads the database provider again; whether that returns a shared database depends
    // on how that provider is bound.
    return provideSyncStatusDao(module, operatorRoomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSyncStatusDaoFactory create(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    return new DatabaseModule_ProvideSyncStatusDaoFactory(module, operatorRoomDatabaseProvider);
  }

  public static SyncStatusDao provideSyncStatusDao(
      DatabaseModule instance, OperatorRoomDatabase operatorRoomDatabase) {
    // checkNotNullFromProvides turns a null DAO from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSyncStatusDao(operatorRoomDatabase));
  }
}
