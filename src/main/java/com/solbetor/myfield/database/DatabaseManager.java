/*
 * Keeps one Room database per Android account, each stored in its own file named after the
 * account. Callers go through getDatabase, which rejects a null account and then returns the
 * cached instance for that account name. If there is none, it builds one with the full migration
 * chain and caches it. removeDatabase drops the cache entry, so the next getDatabase for that name
 * builds a fresh instance.
 */
package com.solbetor.myfield.database;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.solbetor.myfield.database.migrations.Migration10TimeCardsHotfix;
import com.solbetor.myfield.database.migrations.Migration11SyncStatus;
import com.solbetor.myfield.database.migrations.Migration12AddTimeCardEquipment;
import com.solbetor.myfield.database.migrations.Migration13AddNeedsSignatureAndApplyCost;
import com.solbetor.myfield.database.migrations.Migration14CaptureSignatures;
import com.solbetor.myfield.database.migrations.Migration15EmployeeTrackByMasterGuidAndBusinessUnit;
import com.solbetor.myfield.database.migrations.Migration17DeleteOldTimeCardTables;
import com.solbetor.myfield.database.migrations.Migration18EquipmentTrackByMasterGuidAndBusinessUnit;
import com.solbetor.myfield.database.migrations.Migration2TimelinePhotos;
import com.solbetor.myfield.database.migrations.Migration3PaidBreaks;
import com.solbetor.myfield.database.migrations.Migration4Skills;
import com.solbetor.myfield.database.migrations.Migration5SkillsAlertThreshold;
import com.solbetor.myfield.database.migrations.Migration6TelematicsId;
import com.solbetor.myfield.database.migrations.Migration7IsE360;
import com.solbetor.myfield.database.migrations.Migration8BreaksInEnterHours;
import com.solbetor.myfield.database.migrations.Migration9PayClassesInTimeCards;

import java.util.HashMap;
import java.util.Map;

public class DatabaseManager {

    /**
     * Appended to the account name to form the file name, so an account named field1 gets
     * field1-operator.db.
     */
    private static final String BASE_DATABASE_NAME = "-operator.db";

    /**
     * Keyed by account name, so two Account objects with the same name share one database. Reads
     * and writes happen only inside the synchronized methods below.
     */
    private final Map<String, OperatorRoomDatabase> mDatabaseMap = new HashMap<>();
    private final Context mContext;

    public DatabaseManager(Context context) {
        this.mContext = context;
    }

    private static void ensureNotNull(Account account) {
        if (account == null) {
            throw new IllegalStateException("Database was initialized with no current account.");
        }
    }

    /**
     * Has no null check, so a null account throws NullPointerException here. getDatabase avoids
     * that by checking first.
     */
    public static String getDatabaseName(Account account) {
        return account.name + BASE_DATABASE_NAME;
    }

    private OperatorRoomDatabase buildDatabase(Account account) {
        // Some migrations read values from the user's preferences.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("operator-preferences", Context.MODE_PRIVATE);

        // Room selects migrations by their start and end versions, not by the order they are added
        // here. When no chain of them reaches the current version, fallbackToDestructiveMigration
        // makes Room drop and recreate the tables, and the local data is lost.
        return Room.databaseBuilder(mContext, OperatorRoomDatabase.class, getDatabaseName(account))
                .addMigrations(new Migration2TimelinePhotos())
                .addMigrations(new Migration3PaidBreaks())
                .addMigrations(new Migration4Skills())
                .addMigrations(new Migration5SkillsAlertThreshold())
                .addMigrations(new Migration6TelematicsId())
                .addMigrations(new Migration7IsE360())
                .addMigrations(new Migration8BreaksInEnterHours())
                .addMigrations(new Migration9PayClassesInTimeCards(account, sharedPreferences))
                .addMigrations(new Migration10TimeCardsHotfix(account, sharedPreferences))
                .addMigrations(new Migration11SyncStatus())
                .addMigrations(new Migration12AddTimeCardEquipment())
                .addMigrations(new Migration13AddNeedsSignatureAndApplyCost())
                .addMigrations(new Migration14CaptureSignatures(account, sharedPreferences))
                .addMigrations(new Migration15EmployeeTrackByMasterGuidAndBusinessUnit(sharedPreferences))
                .addMigrations(new Migration17DeleteOldTimeCardTables(mContext))
                .addMigrations(new Migration18EquipmentTrackByMasterGuidAndBusinessUnit(mContext))
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Synchronized so that two threads asking for the same account cannot each build a database
     * and have one overwrite the other in the map.
     */
    private synchronized OperatorRoomDatabase getDbInternal(Account account) {
        OperatorRoomDatabase db = mDatabaseMap.get(account.name);
        if (db == null) {
            db = buildDatabase(account);
            mDatabaseMap.put(account.name, db);
        }
        return db;
    }

    public OperatorRoomDatabase getDatabase(Account account) {
        ensureNotNull(account);
        return getDbInternal(account);
    }

    /**
     * Also synchronized, so it cannot interleave with a lookup. A null account throws
     * NullPointerException, and a name not in the map is ignored.
     */
    public synchronized void removeDatabase(Account account) {
        mDatabaseMap.remove(account.name);
    }
}
