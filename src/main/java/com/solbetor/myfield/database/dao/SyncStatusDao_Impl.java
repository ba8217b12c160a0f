/*
 * Implements the sync_status data access on a Room database. Writes go through two adapters, built
 * once in the constructor, that bind a SyncStatus's five fields to statement slots; reads turn
 * cursor columns back into new SyncStatus objects. Insert, update and upsert each run in their own
 * transaction on the shared database handle. getSyncStatus queries once on the calling thread,
 * while getAllSyncStatus returns a Flow that Room reruns whenever sync_status is invalidated.
 * Nulls pass both ways: a null field is bound as SQL NULL and a NULL column is read back as null.
 */
package com.solbetor.myfield.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbetor.myfield.database.entities.SyncStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncStatusDao_Impl implements SyncStatusDao {
  private final RoomDatabase __db;

  // Because the statement is INSERT OR REPLACE, a row that clashes with an existing one on a
  // unique or primary key replaces it instead of failing.
  private final EntityInsertionAdapter<SyncStatus> __insertionAdapterOfSyncStatus;

  // Matches the target row by name, so a SyncStatus can only change the row that already carries
  // the same name.
  private final EntityDeletionOrUpdateAdapter<SyncStatus> __updateAdapterOfSyncStatus;

  public SyncStatusDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncStatus = new EntityInsertionAdapter<SyncStatus>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sync_status` (`name`,`status`,`result`,`last_updated`,`last_success`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SyncStatus value) {
        // Each getter is tested first because NULL and values need different bind calls; slots 1
        // to 5 follow the column order in the INSERT text.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getResult() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResult());
        }
        if (value.getLastUpdated() == null) {
          stmt.bindNull(4);
        } else {
          // The Long is unboxed only after the null check, so a null timestamp can't throw here.
          stmt.bindLong(4, value.getLastUpdated());
        }
        if (value.getLastSuccess() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLastSuccess());
        }
      }
    };
    this.__updateAdapterOfSyncStatus = new EntityDeletionOrUpdateAdapter<SyncStatus>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `sync_status` SET `name` = ?,`status` = ?,`result` = ?,`last_updated` = ?,`last_success` = ? WHERE `name` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SyncStatus value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getResult() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResult());
        }
        if (value.getLastUpdated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastUpdated());
        }
        if (value.getLastSuccess() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLastSuccess());
        }
        // The name is bound again as the WHERE argument, so a SyncStatus named "jobs" changes only
        // the row named "jobs"; a null name gives name = NULL, which matches nothing.
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(final SyncStatus syncStatus) {
    // Blocking DAO methods must not be called from inside a suspending Room transaction, and this
    // call rejects that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfSyncStatus.insert(syncStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SyncStatus syncStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, so it is 0 when no row has this
      // name.
      int _result = __updateAdapterOfSyncStatus.handle(syncStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertSyncStatus(final SyncStatus syncStatus) {
    __db.beginTransaction();
    try {
      // Runs the interface's default upsert body with this DAO as its receiver; the surrounding
      // transaction makes its reads and writes commit or roll back together.
      SyncStatusDao.DefaultImpls.upsertSyncStatus(SyncStatusDao_Impl.this, syncStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SyncStatus getSyncStatus(final String name) {
    final String _sql = "SELECT * FROM sync_status WHERE name=?";
    // Borrows a pooled one-argument statement, which the finally block returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // name=NULL is never true in SQL, so a null name always yields a null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfLastSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_success");
      final SyncStatus _result;
      // Only the first matching row is read; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Long _tmpLastUpdated;
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpLastUpdated = null;
        } else {
          _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        }
        final Long _tmpLastSuccess;
        if (_cursor.isNull(_cursorIndexOfLastSuccess)) {
          _tmpLastSuccess = null;
        } else {
          _tmpLastSuccess = _cursor.getLong(_cursorIndexOfLastSuccess);
        }
        _result = new SyncStatus(_tmpName,_tmpStatus,_tmpResult,_tmpLastUpdated,_tmpLastSuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a column lookup throws for a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<SyncStatus>> getAllSyncStatus() {
    // SQLite sorts NULL below every value, so for last_updated 5, NULL and 9 the list order is 9,
    // 5, NULL.
    final String _sql = "SELECT * FROM sync_status ORDER BY last_updated DESC";
    // This one statement is reused by every rerun of the query, so it can't be released after a
    // single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Queries outside a transaction and emits a fresh list each time the sync_status table changes
    // through this database.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"sync_status"}, new Callable<List<SyncStatus>>() {
      @Override
      public List<SyncStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfLastSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_success");
          // Presized from the row count; an empty table gives an empty list, not null.
          final List<SyncStatus> _result = new ArrayList<SyncStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SyncStatus _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            final Long _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            final Long _tmpLastSuccess;
            if (_cursor.isNull(_cursorIndexOfLastSuccess)) {
              _tmpLastSuccess = null;
            } else {
              _tmpLastSuccess = _cursor.getLong(_cursorIndexOfLastSuccess);
            }
            _item = new SyncStatus(_tmpName,_tmpStatus,_tmpResult,_tmpLastUpdated,_tmpLastSuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Every column maps straight to String or Long, so this DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
