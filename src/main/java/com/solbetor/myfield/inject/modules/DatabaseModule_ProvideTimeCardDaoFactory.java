/*
 * Turns DatabaseModule.provideTimeCardDao into a Factory that Dagger can call. On each get(), the
 * OperatorRoomDatabase comes from its provider and goes, with the stored module, to the static
 * helper, which checks that the returned TimeCardDao is not null.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.TimeCardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTimeCardDaoFactory implements Factory<TimeCardDao> {
  private final DatabaseModule module;

  private final Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider;

  public DatabaseModule_ProvideTimeCardDaoFactory(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    this.module = module;
    this.operatorRoomDatabaseProvider = operatorRoomDatabaseProvider;
  }

  @Override
  public TimeCardDao get() {
    // The database lookup happens per call, so the factory itself holds no database reference
    // between requests.
    return provideTimeCardDao(module, operatorRoomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTimeCardDaoFactory create(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    return new DatabaseModule_ProvideTimeCardDaoFactory(module, operatorRoomDatabaseProvider);
  }

  public static TimeCardDao provideTimeCardDao(
      DatabaseModule instance, OperatorRoomDatabase operatorRoomDatabase) {
    // A null TimeCardDao from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTimeCardDao(operatorRoomDatabase));
  }
}
