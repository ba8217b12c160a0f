/*
 * Room access to sync status records: look one up by name, observe them all as a Flow, or upsert
 * one.
 */
package com.solbetor.myfield.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.solbetor.myfield.database.entities.SyncStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncStatusDao {

  @Insert
  fun insert(syncStatus: SyncStatus)

  @Update
  fun update(syncStatus: SyncStatus): Int

  @Query("select * from ${SyncStatus.TABLE} where ${SyncStatus.NAME} = :name")
  fun getSyncStatus(name: String): SyncStatus?

  @Transaction
  fun upsertSyncStatus(syncStatus: SyncStatus) {
    // Update matches by primary key and returns 0 for a new record, which is then inserted;
    // @Transaction keeps the pair atomic.
    val rowsUpdated = update(syncStatus)
    if (rowsUpdated == 0) {
      insert(syncStatus)
    }
  }

  @Query("select * from ${SyncStatus.TABLE}")
  fun getAllSyncStatus(): Flow<List<SyncStatus>>
}
