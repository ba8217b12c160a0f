/*
 * Supplies database access in three steps: one DatabaseManager built from the Context, an
 * OperatorRoomDatabase that the manager picks for the bound Account, and DAOs read from that
 * database. Only the manager is scoped, so the database and each DAO are fetched again on every
 * injection.
 */
package com.solbetor.myfield.inject.modules;

import android.accounts.Account;
import android.content.Context;

import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.database.dao.SyncStatusDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.database.dao.TimelineDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {

    @Provides
    @Singleton
    DatabaseManager provideDatabaseManager(Context context) {
        return new DatabaseManager(context);
    }

    @Provides
    OperatorRoomDatabase provideOperatorRoomDatabase(DatabaseManager databaseManager, Account account) {
        return databaseManager.getDatabase(account);
    }

    @Provides
    CoreDao provideCoreDao(OperatorRoomDatabase db) {
        return db.coreDao();
    }

    @Provides
    HourEntryDao provideHourEntryDao(OperatorRoomDatabase db) {
        return db.hourEntryDao();
    }

    @Provides
    QuestionDao provideQuestionDao(OperatorRoomDatabase db) {
        return db.questionDao();
    }

    @Provides
    TimeCardDao provideTimeCardDao(OperatorRoomDatabase db) {
        return db.timeCardDao();
    }

    @Provides
    TimelineDao provideTimelineDao(OperatorRoomDatabase db) {
        return db.timelineDao();
    }

    @Provides
    SyncStatusDao provideSyncStatusDao(OperatorRoomDatabase db) {
        return db.syncStatusDao();
    }
}
