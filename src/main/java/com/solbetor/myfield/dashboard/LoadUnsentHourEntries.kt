package com.solbetor.myfield.dashboard

import com.solbetor.myfield.database.entities.HourEntry

/**
 * Queries the hour entry DAO and returns a pair object containing the list of [HourEntry]
 * instances for the current date set on the preferences, and a boolean flag that is set if at
 * least one of them is neither ready to send nor synced yet.
 */
internal suspend fun loadUnsentHourEntries(activity: DashboardActivity) : Pair<List<HourEntry>, Boolean> =
    activity.hourEntryDao.getAllHourEntries(activity.preferences.currentDate)
        .let { entryList ->
            if (entryList.isEmpty()) Pair(entryList, false)
            else Pair(
                first = entryList,
                second = entryList
                    .find { entry -> !entry.readyToSend && entry.lastSyncTimeStamp == null } != null
            )
        }
