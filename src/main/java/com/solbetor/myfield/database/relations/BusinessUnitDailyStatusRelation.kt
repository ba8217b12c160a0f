package com.solbetor.myfield.database.relations

import com.solbetor.myfield.database.entities.DailyStatus

/**
 * dailyStatus may be null; businessUnitGuid never is.
 */
data class BusinessUnitDailyStatusRelation(val businessUnitGuid: String, val dailyStatus: DailyStatus?) {
    companion object {
        const val NON_NULL_BU_GUID = "non_null_bu_guid"
    }
}
