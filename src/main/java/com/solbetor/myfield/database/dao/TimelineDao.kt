package com.solbetor.myfield.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.solbetor.myfield.database.entities.TimelineEvent
import kotlinx.coroutines.flow.Flow
import org.joda.time.LocalDate

/**
 * Room DAO for timeline events.
 */
@Dao
interface TimelineDao {

  @Insert
  fun insert(clockEvent: TimelineEvent)

  @Query("get timeline events for day")
  fun getTimelineEventsForDay(date: LocalDate): List<TimelineEvent>

  @Query("get FLOW timeline events for day")
  fun getFlowTimelineEventsForDay(date: LocalDate): Flow<List<TimelineEvent>>

  /**
   * Returns null when no event matches, for example when the table is empty.
   */
  @Query("get last timeline event")
  fun getLastTimelineEvent(): TimelineEvent?

  @Query("get last timeline_event thatCouldHaveWorkInfo")
  fun getLastTimelineEventThatCouldHaveWorkInfo(): TimelineEvent?

  @Query("get timeline_event WITH UNSENT PHOTOS")
  fun getEventsWithUnsentPhotos(): List<TimelineEvent>

  /**
   * Storing the photo URI also stamps SYNC_TIME with the given timeStamp.
   */
  @Query("update ${TimelineEvent.PHOTO_URI} = :photoUri, ${TimelineEvent.SYNC_TIME} = :timeStamp where id = :id")
  fun updatePhotoUri(id: Long, photoUri: String, timeStamp: Long)

  /**
   * timeStamp defaults to the current time in epoch milliseconds when the caller omits it.
   */
  @Query("update ${TimelineEvent.PHOTO_SERVER_ID} = :serverId, ${TimelineEvent.SYNC_TIME} = :timeStamp where id = :id")
  fun updatePhotoServerId(id: Long, serverId: String, timeStamp: Long = System.currentTimeMillis())

  @Query("update ${TimelineEvent.SYNC_TIME} where ${TimelineEvent.DATE} = :date")
  fun updateSyncTimes(date: LocalDate, timeStamp: Long)

  @Query("get days with unsynced shifts id query")
  fun getUnsyncedDates(): List<LocalDate>

  @Query("get workContexts for date query")
  fun deleteEventsForDate(date: LocalDate)

  @Query("backFillTimelineLocations")
  fun backFillTimelineLocations(latitude: Double, longitude: Double, accuracy: Double, timeStamp: Long, backFillTimeLimit: Long)
}
