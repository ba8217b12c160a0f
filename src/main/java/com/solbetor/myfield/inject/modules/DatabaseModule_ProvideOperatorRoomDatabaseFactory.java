/*
 * Produces the OperatorRoomDatabase that every DAO factory in this package depends on. It combines
 * a DatabaseManager and an android Account by passing both to
 * DatabaseModule.provideOperatorRoomDatabase. get() pulls one value from each provider per call
 * and forwards them through the static method, which refuses a null database.
 */
package com.solbetor.myfield.inject.modules;

import android.accounts.Account;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.database.OperatorRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOperatorRoomDatabaseFactory
    implements Factory<OperatorRoomDatabase> {
  private final DatabaseModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Account> accountProvider;

  public DatabaseModule_ProvideOperatorRoomDatabaseFactory(
      DatabaseModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public OperatorRoomDatabase get() {
    // Java evaluates arguments left to right, so the DatabaseManager is obtained before the
    // Account on each call, and each provider is asked once per get().
    return provideOperatorRoomDatabase(
        module, databaseManagerProvider.get(), accountProvider.get());
  }

  /**
   * Stores the providers without calling them, so no manager, account or database is created until
   * get() runs.
   */
  public static DatabaseModule_ProvideOperatorRoomDatabaseFactory create(
      DatabaseModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Account> accountProvider) {
    return new DatabaseModule_ProvideOperatorRoomDatabaseFactory(
        module, databaseManagerProvider, accountProvider);
  }

  public static OperatorRoomDatabase provideOperatorRoomDatabase(
      DatabaseModule instance, DatabaseManager databaseManager, Account account) {
    // If the module returns null for this manager and account pair, checkNotNullFromProvides
    // throws instead of passing null on to the DAO factories.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOperatorRoomDatabase(databaseManager, account));
  }
}
