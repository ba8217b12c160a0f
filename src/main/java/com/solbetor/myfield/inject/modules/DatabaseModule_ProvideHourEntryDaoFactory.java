/*
 * Hands out HourEntryDao instances for injection by routing an OperatorRoomDatabase into
 * DatabaseModule.provideHourEntryDao. Nothing is cached in this class, so each get() fetches the
 * database from its provider again and asks the module for a DAO again.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.HourEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHourEntryDaoFactory
    implements Factory<HourEntryDao> {
  private final DatabaseModule module;

  private final Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider;

  public DatabaseModule_ProvideHourEntryDaoFactory(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    this.module = module;
    this.operatorRoomDatabaseProvider = operatorRoomDatabaseProvider;
  }

  @Override
  public HourEntryDao get() {
    // The database is resolved before the module is called, so a failure to build the database
    // surfaces from this line.
    return provideHourEntryDao(module, operatorRoomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHourEntryDaoFactory create(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    return new DatabaseModule_ProvideHourEntryDaoFactory(module, operatorRoomDatabaseProvider);
  }

  public static HourEntryDao provideHourEntryDao(
      DatabaseModule instance, OperatorRoomDatabase operatorRoomDatabase) {
    // Wraps the module result so that a null DAO fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHourEntryDao(operatorRoomDatabase));
  }
}
