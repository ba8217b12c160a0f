/*
 * Stores timeline events and serves them per date in event-time order, as lists or as Flows. Photo
 * upload follows a fixed order: updatePhotoUri records the local file, getEventsWithUnsentPhotos
 * finds events that still lack a server id, and updatePhotoServerId records that id. Date-level
 * sync compares each event's edit and sync stamps. Writes that bump the edit stamp make a date
 * show up in getUnsyncedDates until updateSyncTimes stamps every event of that date.
 */
package com.solbetor.myfield.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.TimelineEvent
import kotlinx.coroutines.flow.Flow
import org.joda.time.LocalDate

@Dao
interface TimelineDao {

  @Insert
  fun insert(clockEvent: TimelineEvent)

  @Query("SELECT * FROM ${TimelineEvent.TABLE} WHERE ${TimelineEvent.DATE} = :date ORDER BY ${TimelineEvent.EVENT_TIME} ASC")
  fun getTimelineEventsForDay(date: LocalDate): List<TimelineEvent>

  @Query("SELECT * FROM ${TimelineEvent.TABLE} WHERE ${TimelineEvent.DATE} = :date ORDER BY ${TimelineEvent.EVENT_TIME} ASC")
  fun getFlowTimelineEventsForDay(date: LocalDate): Flow<List<TimelineEvent>>

  /**
   * Returns the newest event by event time across all dates, or null when the table is empty.
   */
  @Query("SELECT * FROM ${TimelineEvent.TABLE} ORDER BY ${TimelineEvent.EVENT_TIME} DESC LIMIT 1")
  fun getLastTimelineEvent(): TimelineEvent?

  @Query("SELECT * FROM ${TimelineEvent.TABLE} WHERE ${TimelineEvent.EVENT_TYPE} IN ('${EventType.CLOCK_IN_NAME}', '${EventType.END_BREAK_NAME}') ORDER BY ${TimelineEvent.EVENT_TIME} DESC LIMIT 1")
  fun getLastTimelineEventThatCouldHaveWorkInfo(): TimelineEvent?

  @Query("SELECT * FROM ${TimelineEvent.TABLE} WHERE ${TimelineEvent.PHOTO_URI} IS NOT NULL AND ${TimelineEvent.PHOTO_SERVER_ID} IS NULL")
  fun getEventsWithUnsentPhotos(): List<TimelineEvent>

  /**
   * Storing the photo URI also stamps LAST_EDIT_TIME_STAMP with the given timeStamp.
   */
  @Query("update ${TimelineEvent.TABLE} set ${TimelineEvent.PHOTO_URI} = :photoUri, ${TimelineEvent.LAST_EDIT_TIME_STAMP} = :timeStamp where id = :id")
  fun updatePhotoUri(id: Long, photoUri: String, timeStamp: Long)

  /**
   * The default stamp is the wall-clock time at the moment of the call.
   */
  @Query("update ${TimelineEvent.TABLE} set ${TimelineEvent.PHOTO_SERVER_ID} = :serverId, ${TimelineEvent.LAST_EDIT_TIME_STAMP} = :timeStamp where id = :id")
  fun updatePhotoServerId(id: Long, serverId: String, timeStamp: Long = System.currentTimeMillis())

  /**
   * Stamps every event of the date at once, which removes that date from getUnsyncedDates as long
   * as timeStamp is not older than their edit stamps.
   */
  @Query("update ${TimelineEvent.TABLE} set ${TimelineEvent.LAST_SYNC_TIME_STAMP} = :timeStamp where ${TimelineEvent.DATE} = :date")
  fun updateSyncTimes(date: LocalDate, timeStamp: Long)

  /**
   * For example, sync 100 and edit 200 lists the date, while sync 200 and edit 200 does not. A row
   * with no sync stamp always counts.
   */
  @Query("SELECT DISTINCT ${TimelineEvent.DATE} FROM ${TimelineEvent.TABLE} WHERE ${TimelineEvent.LAST_SYNC_TIME_STAMP} IS NULL OR ${TimelineEvent.LAST_SYNC_TIME_STAMP} < ${TimelineEvent.LAST_EDIT_TIME_STAMP}")
  fun getUnsyncedDates(): List<LocalDate>

  @Query("DELETE FROM ${TimelineEvent.TABLE} WHERE ${TimelineEvent.DATE} = :date")
  fun deleteEventsForDate(date: LocalDate)

  /**
   * Fills only rows that still lack a latitude and whose event time is at or after
   * backFillTimeLimit. It also bumps their edit stamp, so their dates count as unsynced again
   * while the sync stamp is older.
   */
  @Query("UPDATE ${TimelineEvent.TABLE} SET ${TimelineEvent.LATITUDE} = :latitude, ${TimelineEvent.LONGITUDE} = :longitude, ${TimelineEvent.ACCURACY} = :accuracy, ${TimelineEvent.LAST_EDIT_TIME_STAMP} = :timeStamp WHERE ${TimelineEvent.LATITUDE} IS NULL AND ${TimelineEvent.EVENT_TIME} >= :backFillTimeLimit")
  fun backFillTimelineLocations(latitude: Double, longitude: Double, accuracy: Double, timeStamp: Long, backFillTimeLimit: Long)
}
