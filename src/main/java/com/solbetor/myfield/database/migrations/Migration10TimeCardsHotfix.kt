package com.solbetor.myfield.database.migrations

import android.accounts.Account
import android.content.SharedPreferences

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solbetor.myfield.database.OperatorRoomDatabase
import com.solbetor.myfield.prefs.OperatorPreferences

/**
 * Deletes all time card data and resets the last time card refresh so it is pulled again.
 */
class Migration10TimeCardsHotfix(private val account: Account, private val prefs: SharedPreferences) :
    Migration(
        OperatorRoomDatabase.DB_VERSION_PAYCLASSES_IN_TIME_CARDS,
        OperatorRoomDatabase.DB_VERSION_TIMECARDS_HOTFIX
    ) {
    /**
     * Both time card tables are emptied before the refresh timestamp is reset, so the next sync
     * starts from no local time card data.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                DELETE FROM time_card_resource
            """.trimIndent()
        )

        database.execSQL(
            """
                DELETE FROM time_card_cost_code
            """.trimIndent()
        )

        // Zero makes the next sync treat time cards as never pulled. The keys (account name,
        // business unit guid, suffix, as OperatorPreferences reads them) are built from this
        // account's name and each stored business unit, so other accounts keep their timestamps.
        database.query("SELECT master_guid FROM business_unit").use { cursor ->
            while (cursor.moveToNext()) {
                val key = account.name + cursor.getString(0) + OperatorPreferences.LAST_TIME_CARD_REFRESH
                if (prefs.contains(key)) prefs.edit().putLong(key, 0).apply()
            }
        }
    }
}
