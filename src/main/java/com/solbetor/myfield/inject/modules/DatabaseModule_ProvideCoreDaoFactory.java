/*
 * Supplies a CoreDao to the Dagger graph by handing an OperatorRoomDatabase to
 * DatabaseModule.provideCoreDao. get() takes the database from its provider on every call and
 * passes it, with the held module, to the static provideCoreDao, which stops any null result at
 * this point.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.CoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCoreDaoFactory implements Factory<CoreDao> {
  private final DatabaseModule module;

  private final Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider;

  public DatabaseModule_ProvideCoreDaoFactory(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    this.module = module;
    this.operatorRoomDatabaseProvider = operatorRoomDatabaseProvider;
  }

  @Override
  public CoreDao get() {
    return provideCoreDao(module, operatorRoomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCoreDaoFactory create(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    return new DatabaseModule_ProvideCoreDaoFactory(module, operatorRoomDatabaseProvider);
  }

  public static CoreDao provideCoreDao(
      DatabaseModule instance, OperatorRoomDatabase operatorRoomDatabase) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
    // null, so the failure shows up here rather than later at an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCoreDao(operatorRoomDatabase));
  }
}
