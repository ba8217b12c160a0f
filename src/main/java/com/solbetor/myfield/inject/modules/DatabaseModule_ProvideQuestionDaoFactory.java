/*
 * Exposes QuestionDao to the Dagger graph by calling DatabaseModule.provideQuestionDao with the
 * OperatorRoomDatabase taken from a provider. get() fetches the database and delegates to the
 * static provideQuestionDao. That method is public, so the module can also be called without
 * constructing a factory.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.QuestionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideQuestionDaoFactory implements Factory<QuestionDao> {
  private final DatabaseModule module;

  private final Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider;

  public DatabaseModule_ProvideQuestionDaoFactory(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    this.module = module;
    this.operatorRoomDatabaseProvider = operatorRoomDatabaseProvider;
  }

  @Override
  public QuestionDao get() {
    // The provider is read inside get() rather than in the constructor, so the database is not
    // touched until a QuestionDao is actually requested.
    return provideQuestionDao(module, operatorRoomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideQuestionDaoFactory create(
      DatabaseModule module, Provider<OperatorRoomDatabase> operatorRoomDatabaseProvider) {
    return new DatabaseModule_ProvideQuestionDaoFactory(module, operatorRoomDatabaseProvider);
  }

  public static QuestionDao provideQuestionDao(
      DatabaseModule instance, OperatorRoomDatabase operatorRoomDatabase) {
    // Fails with a NullPointerException if the module yields no DAO.
    return Preconditions.checkNotNullFromProvides(
        instance.provideQuestionDao(operatorRoomDatabase));
  }
}
