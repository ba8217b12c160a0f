/*
 * Room result row pairing a business unit GUID from the NON_NULL_BU_GUID column with a daily
 * status, null when all its columns are null.
 */
package com.solbetor.myfield.database.relations

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.solbetor.myfield.database.entities.DailyStatus

data class BusinessUnitDailyStatusRelation(
    @ColumnInfo(name = NON_NULL_BU_GUID) val businessUnitGuid: String,
    @Embedded val dailyStatus: DailyStatus?
) {
    companion object {
        const val NON_NULL_BU_GUID = "non_null_bu_guid"
    }
}
