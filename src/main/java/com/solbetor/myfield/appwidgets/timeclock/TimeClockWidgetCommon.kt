/*
 * Collects what the time clock widgets show: whether clock-in is required, the latest timeline
 * event, and that event's day of timeline events and hour entries. Before reading, getData may
 * queue an expedited timeline download when the current account's last refresh is at least four
 * hours old.
 */
package com.solbetor.myfield.appwidgets.timeclock

import android.accounts.Account
import android.content.Context

import com.solbetor.myfield.clock_in.loader.TimelineEventContainer
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.TimelineDao
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.AccountUtils
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Common code for the time clock appwidgets.
 */
class TimeClockWidgetCommon(val context: Context) {

  @Inject
  lateinit var preferences: OperatorPreferences

  @Inject
  lateinit var timelineDao: TimelineDao

  @Inject
  lateinit var hourEntryDao: HourEntryDao

  init {
    // Fills the lateinit fields, so reading them before this runs would throw.
    Dagger.getBaseComponent(context).inject(this)
  }

  data class ClockInData(
    val timelineEventContainer: TimelineEventContainer?,
    val lastTimelineEvent: TimelineEvent?,
    val requireClockIn: Boolean
  )

  suspend fun getData(): ClockInData {
    val requireClockIn = preferences.requireClockIn()
    refreshDataIfNeeded()
    var timelineEventContainer: TimelineEventContainer? = null
    var lastTimelineEvent: TimelineEvent? = null

    withContext(Dispatchers.IO) {
      lastTimelineEvent = timelineDao.getLastTimelineEvent()

      // With no timeline event, both values stay null and only requireClockIn carries information.
      lastTimelineEvent?.let {
        val hourEntries = hourEntryDao.getAllHourEntries(it.date)
        timelineEventContainer = TimelineEventContainer(
          it.date, timelineDao.getTimelineEventsForDay(it.date), hourEntries
        )
      }
    }
    return ClockInData(timelineEventContainer, lastTimelineEvent, requireClockIn)
  }

  private suspend fun refreshDataIfNeeded() {
    // Without a current account, no refresh is attempted.
    val account: Account = AccountUtils.currentAccount(context) ?: return
    withContext(Dispatchers.IO) {
      val now = System.currentTimeMillis()
      val elapsed = now - preferences.getLastClockEventRefresh(account)
      // The threshold is 14,400,000 ms. A stored refresh time later than now gives a negative
      // elapsed value, so nothing is queued.
      if (elapsed >= 4 * 3600 * 1000) { // 4 hours
        // Refresh
        OperatorSyncWorker.enqueueExpedited(context, SyncOperation.DOWNLOAD_TIMELINE_EVENTS)
      }
    }
  }


}
