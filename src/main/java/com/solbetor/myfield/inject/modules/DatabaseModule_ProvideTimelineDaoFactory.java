/*
 * Makes TimelineDao injectable by delegating to DatabaseModule.provideTimelineDao. get() first
 * resolves the OperatorRoomDatabase from its provider, then calls the static provideTimelineDao,
 * which invokes the module method and refuses a null result.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.TimelineDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTimelineDaoFactory implements Factory<TimelineDao> {
  private final DatabaseModule module;

  private final Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider;

  public DatabaseModule_ProvideTimelineDaoFactory(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    this.module = module;
    this.operatorRoomDatabaseProvider = operatorRoomDatabaseProvider;
  }

  @Override
  public TimelineDao get() {
    // Nothing is memoised, so each request reaches the database provider and the module again.
    return provideTimelineDao(module, operatorRoomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTimelineDaoFactory create(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    return new DatabaseModule_ProvideTimelineDaoFactory(module, operatorRoomDatabaseProvider);
  }

  public static TimelineDao provideTimelineDao(
      DatabaseModule instance, OperatorRoomDatabase operatorRoomDatabase) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null TimelineDao.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTimelineDao(operatorRoomDatabase));
  }
}
