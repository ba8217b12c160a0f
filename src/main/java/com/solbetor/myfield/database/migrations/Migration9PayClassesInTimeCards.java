package com.solbetor.myfield.database.migrations;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.prefs.OperatorPreferences;

/**
 * Schema 8 to 9. Recreates time_card_resource with a required pay_class_guid and resets the
 * account's time-card refresh time.
 */
public class Migration9PayClassesInTimeCards extends Migration {
    Account mAccount;
    SharedPreferences mPreferences;

    /**
     * The account and preferences are only used to build and write the refresh key once the schema
     * steps finish.
     */
    public Migration9PayClassesInTimeCards(Account account, SharedPreferences pref) {
        super(OperatorRoomDatabase.DB_VERSION_BREAKS_IN_ENTER_HOURS,
                OperatorRoomDatabase.DB_VERSION_PAYCLASSES_IN_TIME_CARDS);
        this.mAccount = account;
        this.mPreferences = pref;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("PRAGMA foreign_keys = OFF");

        //Data is not retained for time card resource, because a refresh is expected after updating.
        database.execSQL("DROP TABLE time_card_resource");
        // Every column is NOT NULL, including pay_class_guid. Each resource must reference an
        // existing pay_class guid while foreign keys are on.
        database.execSQL("CREATE TABLE time_card_resource(" +
                "guid TEXT NOT NULL PRIMARY KEY, " +
                "time_card_guid TEXT NOT NULL, " +
                "business_unit_guid TEXT NOT NULL, " +
                "job_guid TEXT NOT NULL, " +
                "foreman_guid TEXT NOT NULL, " +
                "pay_class_guid TEXT NOT NULL, " +
                "date TEXT NOT NULL, " +
                "revision INTEGER NOT NULL, " +
                "is_approved INTEGER NOT NULL, " +
                "FOREIGN KEY(business_unit_guid) REFERENCES business_unit(master_guid) ON DELETE CASCADE ON UPDATE CASCADE, " +
                "FOREIGN KEY(job_guid) REFERENCES job(master_guid) ON DELETE CASCADE ON UPDATE CASCADE, " +
                "FOREIGN KEY(foreman_guid) REFERENCES employee(master_guid) ON DELETE CASCADE ON UPDATE CASCADE, " +
                "FOREIGN KEY(pay_class_guid) REFERENCES pay_class(guid) ON DELETE CASCADE ON UPDATE CASCADE)");

        // The indexes cover each foreign-key column, so cascades from business_unit, job, employee
        // and pay_class do not scan the table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_time_card_resource_business_unit_guid ON time_card_resource(business_unit_guid)");

        database.execSQL("CREATE INDEX IF NOT EXISTS index_time_card_resource_job_guid ON time_card_resource(job_guid)");

        database.execSQL("CREATE INDEX IF NOT EXISTS index_time_card_resource_foreman_guid ON time_card_resource(foreman_guid)");

        database.execSQL("CREATE INDEX IF NOT EXISTS index_time_card_resource_pay_class_guid ON time_card_resource(pay_class_guid)");

        database.execSQL("PRAGMA foreign_keys = ON");

        // The keys are the account name, a business unit guid and a suffix, as OperatorPreferences
        // reads them; for example, account "crew1" and unit "bu1" give "crew1bu1-last-time-card-refresh".
        // Each of this account's values for a stored business unit is reset to 0. This only runs if
        // every statement above succeeded. apply() writes the preferences asynchronously.
        SharedPreferences.Editor editor = mPreferences.edit();
        Cursor cursor = database.query("SELECT master_guid FROM business_unit");
        try {
            while (cursor.moveToNext()) {
                String key = mAccount.name + cursor.getString(0) + OperatorPreferences.LAST_TIME_CARD_REFRESH;
                if (mPreferences.contains(key)) editor.putLong(key, 0);
            }
        } finally {
            cursor.close();
        }
        editor.apply();
    }
}
