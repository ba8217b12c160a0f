/*
 * Implements QuestionDao over a Room database for three tables: question definitions per business
 * unit, per-date answers in time_card_question, and one daily_status row per business unit and
 * date. Whole entities are written through insert, update and delete adapters built in the
 * constructor. Single-field edits reuse shared prepared statements that are acquired, fully
 * rebound, executed in a transaction and released. Reads bind into pooled queries and map cursor
 * rows back to entities through one DatabaseConverters instance; the Flow variants rerun their
 * query when a watched table changes. Status edits clear ready_to_send and stamp
 * last_edit_time_stamp, markDailyStatusReady sets the flag again, and getAllUnsentStatus returns
 * ready rows whose sync stamp is missing or older than the edit stamp.
 */
package com.solbetor.myfield.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbetor.myfield.api.models.HeavyJobQuestion;
import com.solbetor.myfield.database.DatabaseConverters;
import com.solbetor.myfield.database.entities.DailyQuestion;
import com.solbetor.myfield.database.entities.DailyStatus;
import com.solbetor.myfield.database.entities.Question;
import com.solbetor.myfield.database.entities.QuestionAndAnswer;
import com.solbetor.myfield.database.entities.QuestionType;
import com.solbetor.myfield.database.relations.BusinessUnitDailyStatusRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  // Every adapter, shared statement and query in this class is bound to this database, and every
  // transaction begins and ends on it, so all work here shares its connection handling and
  // invalidation tracking.
  private final RoomDatabase __db;

  // One converter instance serves both the bind code and every cursor reader for dates, question
  // types, instants and durations. Because the same stringFromDate output is written and later
  // matched in WHERE date=? clauses, a date only finds its rows if both sides use this converter.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  // Writes a Question with INSERT OR IGNORE, so a row whose key already exists is left as it is
  // and no error is raised; changing an existing question goes through __updateAdapterOfQuestion
  // instead.
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  // Inserts a whole DailyStatus with INSERT OR IGNORE; insert(DailyStatus) returns the row id this
  // adapter reports, which is -1 when the insert was ignored.
  private final EntityInsertionAdapter<DailyStatus> __insertionAdapterOfDailyStatus;

  // Inserts a DailyQuestion into time_card_question, the per-date answer table, also with INSERT
  // OR IGNORE.
  private final EntityInsertionAdapter<DailyQuestion> __insertionAdapterOfDailyQuestion;

  // Deletes a time_card_question row matched only by the entity's id; no other field of the passed
  // object takes part.
  private final EntityDeletionOrUpdateAdapter<DailyQuestion> __deletionAdapterOfDailyQuestion;

  // Rewrites every column of a question row found by its guid.
  private final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

  // Rewrites all fourteen daily_status columns of the row found by id, including ready_to_send and
  // both time stamps exactly as the object holds them.
  private final EntityDeletionOrUpdateAdapter<DailyStatus> __updateAdapterOfDailyStatus;

  // Rewrites every time_card_question column of the row found by id.
  private final EntityDeletionOrUpdateAdapter<DailyQuestion> __updateAdapterOfDailyQuestion;

  // Each SharedSQLiteStatement field below holds one compiled statement that its method reuses:
  // acquire it, bind every placeholder again, execute it inside a transaction, then release it in
  // a finally block so the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeactivateAllQuestions;

  // Targets time_card_question, not the question table: it overwrites both answer columns of one
  // answer row chosen by numeric id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionFromApi;

  // This and the note, signature, lunch and paid-break statements each change one daily_status
  // field, clear ready_to_send and store the caller's edit stamp in one statement.
  private final SharedSQLiteStatement __preparedStmtOfSetStartTime;

  private final SharedSQLiteStatement __preparedStmtOfSetNote;

  private final SharedSQLiteStatement __preparedStmtOfSetSignatureUri;

  // Sets ready_to_send for rows chosen by date and business unit rather than by id.
  private final SharedSQLiteStatement __preparedStmtOfMarkDailyStatusReady;

  // Touches only last_sync_time_stamp, the value getAllUnsentStatus compares with
  // last_edit_time_stamp.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBlobUrl;

  // Writes server-side values into a daily_status row and stamps its sync time in one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusFromApi;

  private final SharedSQLiteStatement __preparedStmtOfSetLunchStartTime;

  private final SharedSQLiteStatement __preparedStmtOfSetLunchDuration;

  private final SharedSQLiteStatement __preparedStmtOfSetPaidBreaks;

  // The two answer statements match time_card_question by its own guid column, not by
  // question_guid, and each changes only its one answer column.
  private final SharedSQLiteStatement __preparedStmtOfSetYesNoAnswer;

  private final SharedSQLiteStatement __preparedStmtOfSetLongAnswer;

  // Only builds the adapter and statement objects; their SQL comes from createQuery and is
  // compiled when a statement is first acquired, not here.
  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      protected String createQuery() {
        // The six placeholders follow this column list, and the bind method below fills indexes 1
        // to 6 in the same order; a change to either must be mirrored in the other.
        return "INSERT OR IGNORE INTO `question` (`guid`,`business_unit_guid`,`body`,`question_type`,`sequence`,`is_active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Question value) {
        // Each nullable string is bound as NULL when absent, since binding a null string directly
        // is not accepted by bindString.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getBusinessUnitGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessUnitGuid());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        // The question type is stored as the converter's string form; if the converter yields null
        // the column gets NULL, and questionTypeFromString turns it back on read.
        final String _tmp = __databaseConverters.stringFromQuestionType(value.getQuestionType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Sequence is a primitive, so a value is always bound and the column never receives NULL
        // from this adapter.
        stmt.bindLong(5, value.getSequence());
        // Booleans are stored as 1 or 0; getActiveQuestions and the joins below filter with
        // is_active=1, so true must map to exactly 1.
        final int _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfDailyStatus = new EntityInsertionAdapter<DailyStatus>(__db) {
      @Override
      protected String createQuery() {
        // Fourteen columns in a fixed order; the bind method fills indexes 1 to 14 in this order,
        // and the readers below look these same names up, so adding a column touches the list, the
        // binds and every reader.
        return "INSERT OR IGNORE INTO `daily_status` (`id`,`business_unit_guid`,`date`,`ready_to_send`,`last_edit_time_stamp`,`last_sync_time_stamp`,`start_time`,`signature_uri`,`signature_blob_url`,`signature_transaction_guid`,`paid_breaks`,`note`,`lunch_start_time`,`lunch_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DailyStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBusinessUnitGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessUnitGuid());
        }
        // The date is stored as the converter's string, so later lookups by date compare strings
        // produced the same way.
        final String _tmp = __databaseConverters.stringFromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // ready_to_send is written as 1 or 0 from a primitive boolean, so a newly inserted row is
        // ready only if the object says so.
        final int _tmp_1 = value.getReadyToSend() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // last_edit_time_stamp is a primitive long and always bound, unlike last_sync_time_stamp,
        // which may be NULL; getAllUnsentStatus treats a NULL sync stamp as never synced.
        stmt.bindLong(5, value.getLastEditTimeStamp());
        if (value.getLastSyncTimeStamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastSyncTimeStamp());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartTime());
        }
        if (value.getSignatureUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignatureUri());
        }
        if (value.getSignatureBlobUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignatureBlobUrl());
        }
        if (value.getSignatureTransactionGuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignatureTransactionGuid());
        }
        if (value.getPaidBreaks() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPaidBreaks());
        }
        if (value.getNote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNote());
        }
        // Lunch start and duration go through the converter to a Long; instantFromLong and
        // durationFromLong reverse the mapping when rows are read back.
        final Long _tmp_2 = __databaseConverters.longFromInstant(value.getLunchStartTime());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final Long _tmp_3 = __databaseConverters.longFromDuration(value.getLunchDuration());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfDailyQuestion = new EntityInsertionAdapter<DailyQuestion>(__db) {
      @Override
      protected String createQuery() {
        // DailyQuestion rows live in time_card_question; guid identifies the answer row itself and
        // question_guid links it to question.guid.
        return "INSERT OR IGNORE INTO `time_card_question` (`id`,`guid`,`question_guid`,`date`,`long_answer`,`binary_answer`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DailyQuestion value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getQuestionGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionGuid());
        }
        final String _tmp = __databaseConverters.stringFromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLongAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongAnswer());
        }
        // The answer is three-state: null binds NULL, true binds 1 and false binds 0, so a cleared
        // answer stays distinguishable from a no answer.
        final Integer _tmp_1;
        if (value.getBinaryAnswer() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBinaryAnswer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfDailyQuestion = new EntityDeletionOrUpdateAdapter<DailyQuestion>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound. With a null id the clause becomes id = NULL, which matches no row
        // in SQL, so nothing is deleted and no error is raised.
        return "DELETE FROM `time_card_question` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DailyQuestion value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      protected String createQuery() {
        // The guid is bound both into SET and into WHERE with the same value, so the key is
        // rewritten to itself. OR IGNORE makes a row that would break a constraint be skipped, and
        // the caller then sees 0 rows changed.
        return "UPDATE OR IGNORE `question` SET `guid` = ?,`business_unit_guid` = ?,`body` = ?,`question_type` = ?,`sequence` = ?,`is_active` = ? WHERE `guid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Question value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getBusinessUnitGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessUnitGuid());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        final String _tmp = __databaseConverters.stringFromQuestionType(value.getQuestionType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getSequence());
        final int _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Placeholder 7 is the WHERE key; a null guid here matches no row, so update(Question)
        // returns 0.
        if (value.getGuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGuid());
        }
      }
    };
    this.__updateAdapterOfDailyStatus = new EntityDeletionOrUpdateAdapter<DailyStatus>(__db) {
      @Override
      protected String createQuery() {
        // Fifteen placeholders: the fourteen columns in insert order, then the id again for the
        // WHERE clause.
        return "UPDATE OR IGNORE `daily_status` SET `id` = ?,`business_unit_guid` = ?,`date` = ?,`ready_to_send` = ?,`last_edit_time_stamp` = ?,`last_sync_time_stamp` = ?,`start_time` = ?,`signature_uri` = ?,`signature_blob_url` = ?,`signature_transaction_guid` = ?,`paid_breaks` = ?,`note` = ?,`lunch_start_time` = ?,`lunch_duration` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DailyStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBusinessUnitGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessUnitGuid());
        }
        final String _tmp = __databaseConverters.stringFromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The flag is written from the object, so updating a whole DailyStatus can set or clear
        // readiness as a side effect.
        final int _tmp_1 = value.getReadyToSend() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getLastEditTimeStamp());
        if (value.getLastSyncTimeStamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastSyncTimeStamp());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartTime());
        }
        if (value.getSignatureUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignatureUri());
        }
        if (value.getSignatureBlobUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignatureBlobUrl());
        }
        if (value.getSignatureTransactionGuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignatureTransactionGuid());
        }
        if (value.getPaidBreaks() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPaidBreaks());
        }
        if (value.getNote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNote());
        }
        final Long _tmp_2 = __databaseConverters.longFromInstant(value.getLunchStartTime());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final Long _tmp_3 = __databaseConverters.longFromDuration(value.getLunchDuration());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        // The WHERE id goes last at index 15; a null id matches nothing and the update reports 0
        // rows.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__updateAdapterOfDailyQuestion = new EntityDeletionOrUpdateAdapter<DailyQuestion>(__db) {
      @Override
      protected String createQuery() {
        // Same pattern as the other updates: all six columns in SET, the id repeated as
        // placeholder 7 for WHERE.
        return "UPDATE OR IGNORE `time_card_question` SET `id` = ?,`guid` = ?,`question_guid` = ?,`date` = ?,`long_answer` = ?,`binary_answer` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DailyQuestion value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getQuestionGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionGuid());
        }
        final String _tmp = __databaseConverters.stringFromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLongAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongAnswer());
        }
        final Integer _tmp_1;
        if (value.getBinaryAnswer() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBinaryAnswer() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // A null id again yields zero changed rows rather than an exception.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeactivateAllQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One statement clears is_active on every question of the given business unit; those
        // questions then drop out of getActiveQuestions, getQuestionAnswers and the foreman-hours
        // flow until an update sets is_active back to 1.
        final String _query = "UPDATE question SET is_active=0 WHERE business_unit_guid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionFromApi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both answer columns are overwritten together, so passing null for one of them clears it
        // rather than leaving it unchanged.
        final String _query = "UPDATE time_card_question SET long_answer=?, binary_answer=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides the start time, the row stops being ready and gets the caller's edit stamp, so
        // it has to be marked ready again before getAllUnsentStatus returns it.
        final String _query = "UPDATE daily_status SET start_time=?, ready_to_send=0, last_edit_time_stamp=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same reset as the start time: new note, ready_to_send back to 0, edit stamp moved to the
        // given value.
        final String _query = "UPDATE daily_status SET note=?, ready_to_send=0, last_edit_time_stamp=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSignatureUri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides the new uri and transaction guid, signature_blob_url is set to the literal NULL,
        // so the row carries no blob url until updateBlobUrl stores one for this signature.
        final String _query = "UPDATE daily_status SET signature_uri=?, signature_blob_url=NULL, signature_transaction_guid=?, ready_to_send=0, last_edit_time_stamp=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDailyStatusReady = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with this date and business unit becomes ready; the edit stamp is not changed,
        // so the row's place in getAllUnsentStatus still depends on how the two stamps compare.
        final String _query = "UPDATE daily_status SET ready_to_send=1 WHERE date=? AND business_unit_guid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the sync stamp; ready_to_send stays as it is.
        final String _query = "UPDATE daily_status SET last_sync_time_stamp=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlobUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the blob url: no edit stamp and no readiness change, so it does not put the
        // row back into an unsent state.
        final String _query = "UPDATE daily_status SET signature_blob_url=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusFromApi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies server values in, sets last_sync_time_stamp and clears ready_to_send, but leaves
        // last_edit_time_stamp alone. Example: edit stamp 500 and syncTime 800 leave the row out
        // of getAllUnsentStatus even after markDailyStatusReady, until a later edit stamps a value
        // above 800.
        final String _query = "\n"
                + "            UPDATE daily_status\n"
                + "            SET note=?, start_time=?,\n"
                + "                signature_blob_url=?,\n"
                + "                last_sync_time_stamp=?, ready_to_send=0,\n"
                + "                lunch_start_time=?, lunch_duration=?\n"
                + "            WHERE id=?\n"
                + "             ";
        return _query;
      }
    };
    this.__preparedStmtOfSetLunchStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like start time, note, signature and paid breaks, this clears ready_to_send and stamps
        // last_edit_time_stamp, so the edited day has to be marked ready again.
        final String _query = "UPDATE daily_status SET lunch_start_time=?, ready_to_send=0, last_edit_time_stamp=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLunchDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the lunch start update, this clears ready_to_send while moving last_edit_time_stamp
        // forward.
        final String _query = "UPDATE daily_status SET lunch_duration=?, ready_to_send=0, last_edit_time_stamp=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPaidBreaks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same reset pattern for paid breaks; a null count is allowed and stored as NULL.
        final String _query = "UPDATE daily_status SET paid_breaks=?, ready_to_send=0, last_edit_time_stamp=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetYesNoAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only binary_answer changes; long_answer keeps its value.
        final String _query = "UPDATE time_card_question SET binary_answer=? WHERE guid=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLongAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only long_answer changes; binary_answer keeps its value.
        final String _query = "UPDATE time_card_question SET long_answer=? WHERE guid=?";
        return _query;
      }
    };
  }

  // The insert runs in its own transaction. assertNotSuspendingTransaction first rejects this
  // blocking call when it is made from inside a coroutine transaction opened with withTransaction,
  // where it could deadlock on the connection.
  @Override
  public void insert(final Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate key is ignored silently, so callers cannot tell from this void method whether
      // the row was stored.
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id reported for the insert, or -1 when INSERT OR IGNORE skipped the row
  // because it clashed with an existing one.
  @Override
  public long insert(final DailyStatus dailyNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDailyStatus.insertAndReturnId(dailyNote);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the status insert: the answer row's id, or -1 if the insert was ignored.
  @Override
  public long insert(final DailyQuestion dailyQuestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDailyQuestion.insertAndReturnId(dailyQuestion);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The delete runs in a transaction of its own; removing a row that is not there is not an error.
  @Override
  public void delete(final DailyQuestion dailyQuestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDailyQuestion.handle(dailyQuestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows changed: 1 when a question with that guid was updated, 0 when none
  // matched or the update was ignored on conflict.
  @Override
  public int update(final Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfQuestion.handle(question);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The count lets callers detect a missing row, for example to fall back to insert(DailyStatus)
  // when it is 0.
  @Override
  public int update(final DailyStatus dailyNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDailyStatus.handle(dailyNote);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 0 when no answer row has that id or the change was ignored.
  @Override
  public int update(final DailyQuestion dailyQuestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDailyQuestion.handle(dailyQuestion);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body inside one transaction, so all the writes it makes are
  // committed together or, if it throws, rolled back together. Unlike the single-statement
  // methods, no assertNotSuspendingTransaction check comes first.
  @Override
  public void upsertAll(final List<? extends HeavyJobQuestion> questions) {
    __db.beginTransaction();
    try {
      // The default body calls back into this object, so its inserts and updates nest inside the
      // transaction opened above.
      QuestionDao.DefaultImpls.upsertAll(QuestionDao_Impl.this, questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the interface's default body in one transaction so the reads and writes it makes see one
  // consistent state and are committed as a unit.
  @Override
  public DailyStatus getOrCreateDailyStatus(final String businessUnitGuid, final LocalDate date) {
    __db.beginTransaction();
    try {
      DailyStatus _result = QuestionDao.DefaultImpls.getOrCreateDailyStatus(QuestionDao_Impl.this, businessUnitGuid, date);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // withTransaction suspends the caller, opens a transaction on the database's transaction
  // executor and runs the default suspending body there, passing its continuation through; the
  // result reaches the caller through $completion.
  @Override
  public Object getOrCreateDailyStatusAsync(final String businessUnitGuid, final LocalDate date,
      final Continuation<? super DailyStatus> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> QuestionDao.DefaultImpls.getOrCreateDailyStatusAsync(QuestionDao_Impl.this, businessUnitGuid, date, continuation), $completion);
  }

  // Same transactional wrapping as getOrCreateDailyStatus, for the answer row of one question on
  // one date.
  @Override
  public DailyQuestion getOrCreateDailyQuestion(final String questionGuid, final LocalDate date) {
    __db.beginTransaction();
    try {
      DailyQuestion _result = QuestionDao.DefaultImpls.getOrCreateDailyQuestion(QuestionDao_Impl.this, questionGuid, date);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The suspending twin of getOrCreateDailyQuestion, run inside withTransaction like the status
  // version.
  @Override
  public Object getOrCreateDailyQuestionAsync(final String questionGuid, final LocalDate date,
      final Continuation<? super DailyQuestion> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> QuestionDao.DefaultImpls.getOrCreateDailyQuestionAsync(QuestionDao_Impl.this, questionGuid, date, continuation), $completion);
  }

  // Binding happens before the transaction; the outer finally releases the shared statement even
  // if beginTransaction or the update throws, so the next caller can reuse it.
  @Override
  public void deactivateAllQuestions(final String businessUnitGuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivateAllQuestions.acquire();
    int _argIndex = 1;
    // A null guid binds NULL, and business_unit_guid=NULL matches no row, so nothing is
    // deactivated.
    if (businessUnitGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, businessUnitGuid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeactivateAllQuestions.release(_stmt);
    }
  }

  // Values are bound in placeholder order: long answer, then answer flag, then the id that selects
  // the row.
  @Override
  public void updateQuestionFromApi(final long id, final String longAnswer, final Boolean binaryAnswer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionFromApi.acquire();
    int _argIndex = 1;
    if (longAnswer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longAnswer);
    }
    _argIndex = 2;
    // Turns the nullable Boolean into NULL, 1 or 0, the same three-state form the adapters write.
    final Integer _tmp;
    if (binaryAnswer == null) {
      _tmp = null;
    } else {
      _tmp = binaryAnswer ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateQuestionFromApi.release(_stmt);
    }
  }

  // The parameter order (start, id, stamp) differs from the placeholder order (start, stamp, id),
  // which is why each index is set explicitly; swapping them would write the id into
  // last_edit_time_stamp.
  @Override
  public void setStartTime(final long startTime, final long id, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStartTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetStartTime.release(_stmt);
    }
  }

  // A null note binds NULL and so clears the stored note, while still resetting readiness and the
  // edit stamp.
  @Override
  public void setNote(final String note, final long id, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNote.acquire();
    int _argIndex = 1;
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetNote.release(_stmt);
    }
  }

  // Four placeholders: uri, transaction guid, edit stamp, id. The blob url is cleared by the SQL
  // text itself, not by a bound value.
  @Override
  public void setSignatureUri(final String signatureUri, final String signatureTransactionGuid,
      final long id, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSignatureUri.acquire();
    int _argIndex = 1;
    if (signatureUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signatureUri);
    }
    _argIndex = 2;
    if (signatureTransactionGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signatureTransactionGuid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetSignatureUri.release(_stmt);
    }
  }

  // The date goes through the same converter used when rows were stored, so the string comparison
  // in WHERE matches; if either key binds NULL, no row is marked.
  @Override
  public void markDailyStatusReady(final LocalDate date, final String businessUnitGuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDailyStatusReady.acquire();
    int _argIndex = 1;
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (businessUnitGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, businessUnitGuid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDailyStatusReady.release(_stmt);
    }
  }

  // After a successful upload the caller stores a stamp here. Example: last edit 1000 and sync
  // 1000 make last_sync_time_stamp<last_edit_time_stamp false, so the row leaves
  // getAllUnsentStatus; a later edit at 1200 with ready set again brings it back.
  @Override
  public void updateStatusStatus(final long id, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusStatus.release(_stmt);
    }
  }

  // A null blobUrl clears the column; the row's readiness and stamps are untouched.
  @Override
  public void updateBlobUrl(final long id, final String blobUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlobUrl.acquire();
    int _argIndex = 1;
    if (blobUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, blobUrl);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBlobUrl.release(_stmt);
    }
  }

  // Seven values in placeholder order; null notes, start time or blob url clear those columns,
  // while syncTime is primitive and always written as the new sync stamp.
  @Override
  public void updateStatusFromApi(final long id, final String notes, final Long startTime,
      final String signatureBlobUrl, final long syncTime, final Instant lunchStartTime,
      final Duration lunchDuration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusFromApi.acquire();
    int _argIndex = 1;
    if (notes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notes);
    }
    _argIndex = 2;
    if (startTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, startTime);
    }
    _argIndex = 3;
    if (signatureBlobUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signatureBlobUrl);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, syncTime);
    _argIndex = 5;
    // The converter decides the stored form of the lunch start; a null result from it binds NULL.
    final Long _tmp = __databaseConverters.longFromInstant(lunchStartTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Long _tmp_1 = __databaseConverters.longFromDuration(lunchDuration);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 7;
    // The id is bound last for the WHERE clause; an id with no row makes the statement change
    // nothing.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusFromApi.release(_stmt);
    }
  }

  // Stores the converted lunch start, then the edit stamp, then the row id, matching the
  // placeholder order of the shared statement.
  @Override
  public void setLunchStartTime(final long id, final Instant lunchStartTime,
      final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLunchStartTime.acquire();
    int _argIndex = 1;
    final Long _tmp = __databaseConverters.longFromInstant(lunchStartTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetLunchStartTime.release(_stmt);
    }
  }

  // Same shape as the lunch start setter, with the duration mapped through longFromDuration.
  @Override
  public void setLunchDuration(final long id, final Duration lunchDuration, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLunchDuration.acquire();
    int _argIndex = 1;
    final Long _tmp = __databaseConverters.longFromDuration(lunchDuration);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetLunchDuration.release(_stmt);
    }
  }

  // paidBreaks is a boxed Integer, so null clears the column instead of storing 0.
  @Override
  public void setPaidBreaks(final Integer paidBreaks, final long id, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPaidBreaks.acquire();
    int _argIndex = 1;
    if (paidBreaks == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, paidBreaks);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPaidBreaks.release(_stmt);
    }
  }

  // A primitive boolean can only store 1 or 0 here; clearing the answer back to NULL needs
  // updateQuestionFromApi with a null flag.
  @Override
  public void setYesNoAnswer(final boolean answer, final String guid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetYesNoAnswer.acquire();
    int _argIndex = 1;
    final int _tmp = answer ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (guid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetYesNoAnswer.release(_stmt);
    }
  }

  // A null answer clears long_answer; a null guid matches no row, so nothing changes.
  @Override
  public void setLongAnswer(final String answer, final String guid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLongAnswer.acquire();
    int _argIndex = 1;
    if (answer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answer);
    }
    _argIndex = 2;
    if (guid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, guid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetLongAnswer.release(_stmt);
    }
  }

  // Returns the active questions of one business unit. The query has no ORDER BY, so rows come
  // back in the order SQLite yields them; sequence is carried on each Question but not used to
  // sort.
  @Override
  public List<Question> getActiveQuestions(final String businessUnitGuid) {
    final String _sql = "SELECT * FROM question WHERE business_unit_guid=? AND is_active=1";
    // The query object comes from a shared pool sized for one argument and goes back to it in the
    // finally block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (businessUnitGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessUnitGuid);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction this method opens itself; the cursor is not copied
    // and cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name from SELECT *, so a column missing from the table throws
      // here rather than reading the wrong index.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfBusinessUnitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_guid");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      // The list is sized from the row count, so an empty result returns an empty list, never
      // null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpBusinessUnitGuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
          _tmpBusinessUnitGuid = null;
        } else {
          _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final QuestionType _tmpQuestionType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestionType);
        }
        // A NULL type column reaches the converter as null; what it maps that to is up to the
        // converter.
        _tmpQuestionType = __databaseConverters.questionTypeFromString(_tmp);
        final int _tmpSequence;
        // sequence is read as a primitive; an Android cursor returns 0 for a NULL cell.
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _item = new Question(_tmpGuid,_tmpBusinessUnitGuid,_tmpBody,_tmpQuestionType,_tmpSequence,_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row for the business unit and date, or null when there is none; if several
  // rows share that pair, only one is mapped, with no ORDER BY to say which.
  @Override
  public DailyStatus getDailyStatus(final String businessUnitGuid, final LocalDate date) {
    final String _sql = "SELECT * FROM daily_status WHERE business_unit_guid=? AND date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (businessUnitGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessUnitGuid);
    }
    _argIndex = 2;
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The query is run and mapped right away, unlike the Flow variant, which reruns the same SQL
    // on each change.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessUnitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_guid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfSignatureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_uri");
      final int _cursorIndexOfSignatureBlobUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_blob_url");
      final int _cursorIndexOfSignatureTransactionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_transaction_guid");
      final int _cursorIndexOfPaidBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_breaks");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfLunchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_start_time");
      final int _cursorIndexOfLunchDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_duration");
      final DailyStatus _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBusinessUnitGuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
          _tmpBusinessUnitGuid = null;
        } else {
          _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
        }
        final LocalDate _tmpDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __databaseConverters.dateFromString(_tmp_1);
        final boolean _tmpReadyToSend;
        final int _tmp_2;
        // A NULL ready_to_send reads as 0 and so becomes false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfReadyToSend);
        _tmpReadyToSend = _tmp_2 != 0;
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
        final Long _tmpLastSyncTimeStamp;
        if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
          _tmpLastSyncTimeStamp = null;
        } else {
          _tmpLastSyncTimeStamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpSignatureUri;
        if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
          _tmpSignatureUri = null;
        } else {
          _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
        }
        final String _tmpSignatureBlobUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureBlobUrl)) {
          _tmpSignatureBlobUrl = null;
        } else {
          _tmpSignatureBlobUrl = _cursor.getString(_cursorIndexOfSignatureBlobUrl);
        }
        final String _tmpSignatureTransactionGuid;
        // Each nullable text column is read through isNull first, so a stored NULL becomes null
        // instead of the cursor's default.
        if (_cursor.isNull(_cursorIndexOfSignatureTransactionGuid)) {
          _tmpSignatureTransactionGuid = null;
        } else {
          _tmpSignatureTransactionGuid = _cursor.getString(_cursorIndexOfSignatureTransactionGuid);
        }
        final Integer _tmpPaidBreaks;
        if (_cursor.isNull(_cursorIndexOfPaidBreaks)) {
          _tmpPaidBreaks = null;
        } else {
          _tmpPaidBreaks = _cursor.getInt(_cursorIndexOfPaidBreaks);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final Instant _tmpLunchStartTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLunchStartTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLunchStartTime);
        }
        _tmpLunchStartTime = __databaseConverters.instantFromLong(_tmp_3);
        final Duration _tmpLunchDuration;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLunchDuration)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLunchDuration);
        }
        _tmpLunchDuration = __databaseConverters.durationFromLong(_tmp_4);
        _result = new DailyStatus(_tmpId,_tmpBusinessUnitGuid,_tmpDate,_tmpReadyToSend,_tmpLastEditTimeStamp,_tmpLastSyncTimeStamp,_tmpStartTime,_tmpSignatureUri,_tmpSignatureBlobUrl,_tmpSignatureTransactionGuid,_tmpPaidBreaks,_tmpNote,_tmpLunchStartTime,_tmpLunchDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a status up by primary id; returns null when no row has that id.
  @Override
  public DailyStatus getDailyStatus(final long id) {
    final String _sql = "SELECT * FROM daily_status WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive, so it is always bound and never NULL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessUnitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_guid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfSignatureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_uri");
      final int _cursorIndexOfSignatureBlobUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_blob_url");
      final int _cursorIndexOfSignatureTransactionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_transaction_guid");
      final int _cursorIndexOfPaidBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_breaks");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfLunchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_start_time");
      final int _cursorIndexOfLunchDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_duration");
      final DailyStatus _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBusinessUnitGuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
          _tmpBusinessUnitGuid = null;
        } else {
          _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
        }
        final LocalDate _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __databaseConverters.dateFromString(_tmp);
        final boolean _tmpReadyToSend;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadyToSend);
        _tmpReadyToSend = _tmp_1 != 0;
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
        final Long _tmpLastSyncTimeStamp;
        if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
          _tmpLastSyncTimeStamp = null;
        } else {
          _tmpLastSyncTimeStamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpSignatureUri;
        if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
          _tmpSignatureUri = null;
        } else {
          _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
        }
        final String _tmpSignatureBlobUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureBlobUrl)) {
          _tmpSignatureBlobUrl = null;
        } else {
          _tmpSignatureBlobUrl = _cursor.getString(_cursorIndexOfSignatureBlobUrl);
        }
        final String _tmpSignatureTransactionGuid;
        if (_cursor.isNull(_cursorIndexOfSignatureTransactionGuid)) {
          _tmpSignatureTransactionGuid = null;
        } else {
          _tmpSignatureTransactionGuid = _cursor.getString(_cursorIndexOfSignatureTransactionGuid);
        }
        final Integer _tmpPaidBreaks;
        if (_cursor.isNull(_cursorIndexOfPaidBreaks)) {
          _tmpPaidBreaks = null;
        } else {
          _tmpPaidBreaks = _cursor.getInt(_cursorIndexOfPaidBreaks);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final Instant _tmpLunchStartTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLunchStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLunchStartTime);
        }
        _tmpLunchStartTime = __databaseConverters.instantFromLong(_tmp_2);
        final Duration _tmpLunchDuration;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLunchDuration)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLunchDuration);
        }
        _tmpLunchDuration = __databaseConverters.durationFromLong(_tmp_3);
        _result = new DailyStatus(_tmpId,_tmpBusinessUnitGuid,_tmpDate,_tmpReadyToSend,_tmpLastEditTimeStamp,_tmpLastSyncTimeStamp,_tmpStartTime,_tmpSignatureUri,_tmpSignatureBlobUrl,_tmpSignatureTransactionGuid,_tmpPaidBreaks,_tmpNote,_tmpLunchStartTime,_tmpLunchDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the status for a business unit and date, or null when there is none. The arguments are
  // bound once here; each run of the Callable reuses that bound statement.
  @Override
  public Flow<DailyStatus> getFlowDailyStatus(final String businessUnitGuid,
      final LocalDate date) {
    final String _sql = "SELECT * FROM daily_status WHERE business_unit_guid=? AND date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (businessUnitGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessUnitGuid);
    }
    _argIndex = 2;
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Only daily_status is observed, so changes elsewhere do not trigger a new emission; a write
    // to daily_status reruns the query even if another row changed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"daily_status"}, new Callable<DailyStatus>() {
      @Override
      public DailyStatus call() throws Exception {
        // Each run opens and closes its own cursor, while the statement stays bound for the life
        // of the flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessUnitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_guid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
          final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
          final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfSignatureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_uri");
          final int _cursorIndexOfSignatureBlobUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_blob_url");
          final int _cursorIndexOfSignatureTransactionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_transaction_guid");
          final int _cursorIndexOfPaidBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_breaks");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfLunchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_start_time");
          final int _cursorIndexOfLunchDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_duration");
          final DailyStatus _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpBusinessUnitGuid;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
              _tmpBusinessUnitGuid = null;
            } else {
              _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
            }
            final LocalDate _tmpDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = __databaseConverters.dateFromString(_tmp_1);
            final boolean _tmpReadyToSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReadyToSend);
            _tmpReadyToSend = _tmp_2 != 0;
            final long _tmpLastEditTimeStamp;
            _tmpLastEditTimeStamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
            final Long _tmpLastSyncTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
              _tmpLastSyncTimeStamp = null;
            } else {
              _tmpLastSyncTimeStamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final String _tmpSignatureUri;
            if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
              _tmpSignatureUri = null;
            } else {
              _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
            }
            final String _tmpSignatureBlobUrl;
            if (_cursor.isNull(_cursorIndexOfSignatureBlobUrl)) {
              _tmpSignatureBlobUrl = null;
            } else {
              _tmpSignatureBlobUrl = _cursor.getString(_cursorIndexOfSignatureBlobUrl);
            }
            final String _tmpSignatureTransactionGuid;
            if (_cursor.isNull(_cursorIndexOfSignatureTransactionGuid)) {
              _tmpSignatureTransactionGuid = null;
            } else {
              _tmpSignatureTransactionGuid = _cursor.getString(_cursorIndexOfSignatureTransactionGuid);
            }
            final Integer _tmpPaidBreaks;
            if (_cursor.isNull(_cursorIndexOfPaidBreaks)) {
              _tmpPaidBreaks = null;
            } else {
              _tmpPaidBreaks = _cursor.getInt(_cursorIndexOfPaidBreaks);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Instant _tmpLunchStartTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLunchStartTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLunchStartTime);
            }
            _tmpLunchStartTime = __databaseConverters.instantFromLong(_tmp_3);
            final Duration _tmpLunchDuration;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLunchDuration)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLunchDuration);
            }
            _tmpLunchDuration = __databaseConverters.durationFromLong(_tmp_4);
            _result = new DailyStatus(_tmpId,_tmpBusinessUnitGuid,_tmpDate,_tmpReadyToSend,_tmpLastEditTimeStamp,_tmpLastSyncTimeStamp,_tmpStartTime,_tmpSignatureUri,_tmpSignatureBlobUrl,_tmpSignatureTransactionGuid,_tmpPaidBreaks,_tmpNote,_tmpLunchStartTime,_tmpLunchDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is finalized, since every emission of
      // the flow needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every ready row of an active business unit that was never synced or was edited after
  // its last sync. Example: edit 150 and sync 100 is returned; edit 150 and sync 200 is not; edit
  // 150 and no sync is returned.
  @Override
  public List<DailyStatus> getAllUnsentStatus() {
    final String _sql = "\n"
            + "        SELECT daily_status.* \n"
            + "        FROM daily_status \n"
            + "        JOIN business_unit \n"
            + "            ON business_unit_guid=business_unit.master_guid\n"
            + "        WHERE ready_to_send=1 \n"
            + "            AND business_unit.is_active=1\n"
            + "            AND (\n"
            + "                last_sync_time_stamp<last_edit_time_stamp \n"
            + "                OR last_sync_time_stamp IS NULL\n"
            + "            )\n"
            + "    ";
    // Zero arguments: every condition is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessUnitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_guid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfSignatureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_uri");
      final int _cursorIndexOfSignatureBlobUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_blob_url");
      final int _cursorIndexOfSignatureTransactionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_transaction_guid");
      final int _cursorIndexOfPaidBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_breaks");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfLunchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_start_time");
      final int _cursorIndexOfLunchDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_duration");
      // The join keeps only daily_status columns in the result, so the same fourteen-column
      // mapping applies here.
      final List<DailyStatus> _result = new ArrayList<DailyStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyStatus _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBusinessUnitGuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
          _tmpBusinessUnitGuid = null;
        } else {
          _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
        }
        final LocalDate _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __databaseConverters.dateFromString(_tmp);
        final boolean _tmpReadyToSend;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReadyToSend);
        _tmpReadyToSend = _tmp_1 != 0;
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
        final Long _tmpLastSyncTimeStamp;
        if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
          _tmpLastSyncTimeStamp = null;
        } else {
          _tmpLastSyncTimeStamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpSignatureUri;
        if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
          _tmpSignatureUri = null;
        } else {
          _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
        }
        final String _tmpSignatureBlobUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureBlobUrl)) {
          _tmpSignatureBlobUrl = null;
        } else {
          _tmpSignatureBlobUrl = _cursor.getString(_cursorIndexOfSignatureBlobUrl);
        }
        final String _tmpSignatureTransactionGuid;
        if (_cursor.isNull(_cursorIndexOfSignatureTransactionGuid)) {
          _tmpSignatureTransactionGuid = null;
        } else {
          _tmpSignatureTransactionGuid = _cursor.getString(_cursorIndexOfSignatureTransactionGuid);
        }
        final Integer _tmpPaidBreaks;
        if (_cursor.isNull(_cursorIndexOfPaidBreaks)) {
          _tmpPaidBreaks = null;
        } else {
          _tmpPaidBreaks = _cursor.getInt(_cursorIndexOfPaidBreaks);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final Instant _tmpLunchStartTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLunchStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLunchStartTime);
        }
        _tmpLunchStartTime = __databaseConverters.instantFromLong(_tmp_2);
        final Duration _tmpLunchDuration;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLunchDuration)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLunchDuration);
        }
        _tmpLunchDuration = __databaseConverters.durationFromLong(_tmp_3);
        _item = new DailyStatus(_tmpId,_tmpBusinessUnitGuid,_tmpDate,_tmpReadyToSend,_tmpLastEditTimeStamp,_tmpLastSyncTimeStamp,_tmpStartTime,_tmpSignatureUri,_tmpSignatureBlobUrl,_tmpSignatureTransactionGuid,_tmpPaidBreaks,_tmpNote,_tmpLunchStartTime,_tmpLunchDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the answer row for one question on one date and returns the first match or null.
  @Override
  public DailyQuestion getDailyQuestion(final String questionGuid, final LocalDate date) {
    final String _sql = "SELECT * FROM time_card_question WHERE question_guid=? AND date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (questionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionGuid);
    }
    _argIndex = 2;
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfQuestionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "question_guid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLongAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "long_answer");
      final int _cursorIndexOfBinaryAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "binary_answer");
      final DailyQuestion _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpQuestionGuid;
        if (_cursor.isNull(_cursorIndexOfQuestionGuid)) {
          _tmpQuestionGuid = null;
        } else {
          _tmpQuestionGuid = _cursor.getString(_cursorIndexOfQuestionGuid);
        }
        final LocalDate _tmpDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __databaseConverters.dateFromString(_tmp_1);
        final String _tmpLongAnswer;
        if (_cursor.isNull(_cursorIndexOfLongAnswer)) {
          _tmpLongAnswer = null;
        } else {
          _tmpLongAnswer = _cursor.getString(_cursorIndexOfLongAnswer);
        }
        final Boolean _tmpBinaryAnswer;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBinaryAnswer)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBinaryAnswer);
        }
        // Reverses the three-state bind: NULL gives null, 0 gives false, any other number gives
        // true.
        _tmpBinaryAnswer = _tmp_2 == null ? null : _tmp_2 != 0;
        _result = new DailyQuestion(_tmpId,_tmpGuid,_tmpQuestionGuid,_tmpDate,_tmpLongAnswer,_tmpBinaryAnswer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Collects answers for one date across all business units, keeping only those whose question and
  // business unit are both active; answers to deactivated questions stay stored but are left out
  // here.
  @Override
  public List<DailyQuestion> getQuestionAnswers(final LocalDate date) {
    final String _sql = "\n"
            + "        SELECT time_card_question.* \n"
            + "        FROM time_card_question \n"
            + "        JOIN question \n"
            + "            ON question_guid = question.guid \n"
            + "        JOIN business_unit \n"
            + "            ON question.business_unit_guid=business_unit.master_guid \n"
            + "        WHERE date=? \n"
            + "            AND question.is_active=1\n"
            + "            AND business_unit.is_active=1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is the only argument and is bound through the same converter used when the answers
    // were stored.
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfQuestionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "question_guid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLongAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "long_answer");
      final int _cursorIndexOfBinaryAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "binary_answer");
      final List<DailyQuestion> _result = new ArrayList<DailyQuestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyQuestion _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpQuestionGuid;
        if (_cursor.isNull(_cursorIndexOfQuestionGuid)) {
          _tmpQuestionGuid = null;
        } else {
          _tmpQuestionGuid = _cursor.getString(_cursorIndexOfQuestionGuid);
        }
        final LocalDate _tmpDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __databaseConverters.dateFromString(_tmp_1);
        final String _tmpLongAnswer;
        if (_cursor.isNull(_cursorIndexOfLongAnswer)) {
          _tmpLongAnswer = null;
        } else {
          _tmpLongAnswer = _cursor.getString(_cursorIndexOfLongAnswer);
        }
        final Boolean _tmpBinaryAnswer;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBinaryAnswer)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBinaryAnswer);
        }
        _tmpBinaryAnswer = _tmp_2 == null ? null : _tmp_2 != 0;
        _item = new DailyQuestion(_tmpId,_tmpGuid,_tmpQuestionGuid,_tmpDate,_tmpLongAnswer,_tmpBinaryAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every question of one business unit, active or not, each with that date's answer or
  // null. The date test sits in the LEFT JOIN's ON clause, so unanswered questions still appear;
  // moving it to WHERE would drop them.
  @Override
  public List<QuestionAndAnswer> getQuestionAndAnswers(final LocalDate date,
      final String businessUnitGuid) {
    final String _sql = "SELECT DISTINCT question.guid, business_unit_guid, body, question_type, sequence, is_active, id as _id, time_card_question.guid as _guid, question_guid as _question_guid, date as _date, long_answer as _long_answer, binary_answer as _binary_answer FROM question LEFT JOIN time_card_question ON time_card_question.question_guid=question.guid AND time_card_question.date=? WHERE question.business_unit_guid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is the date in the join condition and placeholder 2 is the business unit in
    // WHERE, matching their order in the SQL.
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (businessUnitGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessUnitGuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are fixed by the SELECT list order, 0 to 5 for the question and 6 to 11 for the
      // underscore-aliased answer columns, so reordering the SELECT requires changing these
      // numbers.
      final int _cursorIndexOfGuid = 0;
      final int _cursorIndexOfBusinessUnitGuid = 1;
      final int _cursorIndexOfBody = 2;
      final int _cursorIndexOfQuestionType = 3;
      final int _cursorIndexOfSequence = 4;
      final int _cursorIndexOfIsActive = 5;
      final int _cursorIndexOfId = 6;
      final int _cursorIndexOfGuid_1 = 7;
      final int _cursorIndexOfQuestionGuid = 8;
      final int _cursorIndexOfDate = 9;
      final int _cursorIndexOfLongAnswer = 10;
      final int _cursorIndexOfBinaryAnswer = 11;
      final List<QuestionAndAnswer> _result = new ArrayList<QuestionAndAnswer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAndAnswer _item;
        final Question _tmpQuestion;
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpBusinessUnitGuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
          _tmpBusinessUnitGuid = null;
        } else {
          _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final QuestionType _tmpQuestionType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuestionType);
        }
        _tmpQuestionType = __databaseConverters.questionTypeFromString(_tmp_1);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        // The question part is always built, since every row comes from question.
        _tmpQuestion = new Question(_tmpGuid,_tmpBusinessUnitGuid,_tmpBody,_tmpQuestionType,_tmpSequence,_tmpIsActive);
        final DailyQuestion _tmpTimeCardQuestion;
        // When all six answer columns are NULL, the LEFT JOIN found no answer for that date, and
        // the pair carries a null answer instead of an empty object.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGuid_1) && _cursor.isNull(_cursorIndexOfQuestionGuid) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLongAnswer) && _cursor.isNull(_cursorIndexOfBinaryAnswer))) {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpGuid_1;
          if (_cursor.isNull(_cursorIndexOfGuid_1)) {
            _tmpGuid_1 = null;
          } else {
            _tmpGuid_1 = _cursor.getString(_cursorIndexOfGuid_1);
          }
          final String _tmpQuestionGuid_1;
          if (_cursor.isNull(_cursorIndexOfQuestionGuid)) {
            _tmpQuestionGuid_1 = null;
          } else {
            _tmpQuestionGuid_1 = _cursor.getString(_cursorIndexOfQuestionGuid);
          }
          final LocalDate _tmpDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDate);
          }
          _tmpDate = __databaseConverters.dateFromString(_tmp_3);
          final String _tmpLongAnswer;
          if (_cursor.isNull(_cursorIndexOfLongAnswer)) {
            _tmpLongAnswer = null;
          } else {
            _tmpLongAnswer = _cursor.getString(_cursorIndexOfLongAnswer);
          }
          final Boolean _tmpBinaryAnswer;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfBinaryAnswer)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfBinaryAnswer);
          }
          _tmpBinaryAnswer = _tmp_4 == null ? null : _tmp_4 != 0;
          _tmpTimeCardQuestion = new DailyQuestion(_tmpId,_tmpGuid_1,_tmpQuestionGuid_1,_tmpDate,_tmpLongAnswer,_tmpBinaryAnswer);
        } else {
          _tmpTimeCardQuestion = null;
        }
        // Each result row becomes one pair; DISTINCT in the query collapses identical rows before
        // they get here.
        _item = new QuestionAndAnswer(_tmpQuestion,_tmpTimeCardQuestion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits active questions of active business units that have a timecard row on the given date,
  // each with that date's answer or null. Business units without a timecard that day contribute
  // nothing.
  @Override
  public Flow<List<QuestionAndAnswer>> getFlowQuestionAndAnswersByForemanHours(
      final LocalDate date) {
    // The inner JOIN on timecard can repeat a question once per matching timecard row; DISTINCT
    // folds identical rows back into one.
    final String _sql = "SELECT DISTINCT question.guid, question.business_unit_guid, body, question_type, sequence, question.is_active, time_card_question.id as _id, time_card_question.guid as _guid, question_guid as _question_guid, time_card_question.date as _date, long_answer as _long_answer, binary_answer as _binary_answer FROM question LEFT JOIN time_card_question ON time_card_question.question_guid=question.guid AND time_card_question.date=? JOIN timecard ON timecard.business_unit_guid=question.business_unit_guid AND timecard.date=? JOIN business_unit ON question.business_unit_guid=business_unit.master_guid WHERE question.is_active=1 AND business_unit.is_active=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The same date fills both placeholders, once for the answer join and once for the timecard
    // join.
    final String _tmp_1 = __databaseConverters.stringFromDate(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // All four joined tables are watched, so a change to questions, answers, timecards or business
    // units reruns the query and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"question",
        "time_card_question",
        "timecard",
        "business_unit"}, new Callable<List<QuestionAndAnswer>>() {
      @Override
      public List<QuestionAndAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indexes as in getQuestionAndAnswers; they must follow the SELECT list, which
          // here qualifies columns that exist in more than one joined table.
          final int _cursorIndexOfGuid = 0;
          final int _cursorIndexOfBusinessUnitGuid = 1;
          final int _cursorIndexOfBody = 2;
          final int _cursorIndexOfQuestionType = 3;
          final int _cursorIndexOfSequence = 4;
          final int _cursorIndexOfIsActive = 5;
          final int _cursorIndexOfId = 6;
          final int _cursorIndexOfGuid_1 = 7;
          final int _cursorIndexOfQuestionGuid = 8;
          final int _cursorIndexOfDate = 9;
          final int _cursorIndexOfLongAnswer = 10;
          final int _cursorIndexOfBinaryAnswer = 11;
          final List<QuestionAndAnswer> _result = new ArrayList<QuestionAndAnswer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionAndAnswer _item;
            final Question _tmpQuestion;
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpBusinessUnitGuid;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
              _tmpBusinessUnitGuid = null;
            } else {
              _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final QuestionType _tmpQuestionType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQuestionType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQuestionType);
            }
            _tmpQuestionType = __databaseConverters.questionTypeFromString(_tmp_1);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            _tmpQuestion = new Question(_tmpGuid,_tmpBusinessUnitGuid,_tmpBody,_tmpQuestionType,_tmpSequence,_tmpIsActive);
            final DailyQuestion _tmpTimeCardQuestion;
            // All answer columns NULL means no answer row for that question and date, giving a
            // pair with a null answer.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGuid_1) && _cursor.isNull(_cursorIndexOfQuestionGuid) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLongAnswer) && _cursor.isNull(_cursorIndexOfBinaryAnswer))) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpGuid_1;
              if (_cursor.isNull(_cursorIndexOfGuid_1)) {
                _tmpGuid_1 = null;
              } else {
                _tmpGuid_1 = _cursor.getString(_cursorIndexOfGuid_1);
              }
              final String _tmpQuestionGuid;
              if (_cursor.isNull(_cursorIndexOfQuestionGuid)) {
                _tmpQuestionGuid = null;
              } else {
                _tmpQuestionGuid = _cursor.getString(_cursorIndexOfQuestionGuid);
              }
              final LocalDate _tmpDate;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfDate);
              }
              _tmpDate = __databaseConverters.dateFromString(_tmp_3);
              final String _tmpLongAnswer;
              if (_cursor.isNull(_cursorIndexOfLongAnswer)) {
                _tmpLongAnswer = null;
              } else {
                _tmpLongAnswer = _cursor.getString(_cursorIndexOfLongAnswer);
              }
              final Boolean _tmpBinaryAnswer;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBinaryAnswer)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfBinaryAnswer);
              }
              _tmpBinaryAnswer = _tmp_4 == null ? null : _tmp_4 != 0;
              _tmpTimeCardQuestion = new DailyQuestion(_tmpId,_tmpGuid_1,_tmpQuestionGuid,_tmpDate,_tmpLongAnswer,_tmpBinaryAnswer);
            } else {
              _tmpTimeCardQuestion = null;
            }
            // Rows keep the order SQLite returns, since the query has no ORDER BY.
            _item = new QuestionAndAnswer(_tmpQuestion,_tmpTimeCardQuestion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is finalized, as in the other flows.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one entry per active business unit with a timecard on the date, paired with its daily
  // status or null. non_null_bu_guid comes from business_unit, so the guid is present even when no
  // status row exists.
  @Override
  public Flow<List<BusinessUnitDailyStatusRelation>> getFlowBusinessUnitDailyStatusRelationsByForemanHours(
      final LocalDate date) {
    final String _sql = "SELECT DISTINCT business_unit.master_guid as non_null_bu_guid, daily_status.* FROM business_unit INNER JOIN timecard ON timecard.business_unit_guid=business_unit.master_guid AND timecard.date=? LEFT JOIN daily_status ON daily_status.business_unit_guid=business_unit.master_guid AND daily_status.date=? WHERE business_unit.is_active=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders take the same date: the first filters timecards, the second picks that
    // date's status row.
    final String _tmp = __databaseConverters.stringFromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __databaseConverters.stringFromDate(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Watching business_unit, timecard and daily_status means adding a timecard or creating a
    // status row causes a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"business_unit",
        "timecard",
        "daily_status"}, new Callable<List<BusinessUnitDailyStatusRelation>>() {
      @Override
      public List<BusinessUnitDailyStatusRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because daily_status.* expands after the alias; reading by
          // fixed index would break if the table's columns changed.
          final int _cursorIndexOfNonNullBuGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "non_null_bu_guid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessUnitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_guid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
          final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
          final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfSignatureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_uri");
          final int _cursorIndexOfSignatureBlobUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_blob_url");
          final int _cursorIndexOfSignatureTransactionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_transaction_guid");
          final int _cursorIndexOfPaidBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_breaks");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfLunchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_start_time");
          final int _cursorIndexOfLunchDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch_duration");
          final List<BusinessUnitDailyStatusRelation> _result = new ArrayList<BusinessUnitDailyStatusRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusinessUnitDailyStatusRelation _item;
            final String _tmpNonNullBuGuid;
            if (_cursor.isNull(_cursorIndexOfNonNullBuGuid)) {
              _tmpNonNullBuGuid = null;
            } else {
              _tmpNonNullBuGuid = _cursor.getString(_cursorIndexOfNonNullBuGuid);
            }
            final DailyStatus _tmpDailyNote;
            // All fourteen status columns being NULL means the LEFT JOIN found no status for that
            // unit and date, so the relation holds null instead of a status built from NULLs.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessUnitGuid) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfReadyToSend) && _cursor.isNull(_cursorIndexOfLastEditTimeStamp) && _cursor.isNull(_cursorIndexOfLastSyncTimeStamp) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfSignatureUri) && _cursor.isNull(_cursorIndexOfSignatureBlobUrl) && _cursor.isNull(_cursorIndexOfSignatureTransactionGuid) && _cursor.isNull(_cursorIndexOfPaidBreaks) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfLunchStartTime) && _cursor.isNull(_cursorIndexOfLunchDuration))) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpBusinessUnitGuid;
              if (_cursor.isNull(_cursorIndexOfBusinessUnitGuid)) {
                _tmpBusinessUnitGuid = null;
              } else {
                _tmpBusinessUnitGuid = _cursor.getString(_cursorIndexOfBusinessUnitGuid);
              }
              final LocalDate _tmpDate;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfDate);
              }
              _tmpDate = __databaseConverters.dateFromString(_tmp_2);
              final boolean _tmpReadyToSend;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
              _tmpReadyToSend = _tmp_3 != 0;
              final long _tmpLastEditTimeStamp;
              _tmpLastEditTimeStamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
              final Long _tmpLastSyncTimeStamp;
              if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
                _tmpLastSyncTimeStamp = null;
              } else {
                _tmpLastSyncTimeStamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
              }
              final Long _tmpStartTime;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              }
              final String _tmpSignatureUri;
              if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
                _tmpSignatureUri = null;
              } else {
                _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
              }
              final String _tmpSignatureBlobUrl;
              if (_cursor.isNull(_cursorIndexOfSignatureBlobUrl)) {
                _tmpSignatureBlobUrl = null;
              } else {
                _tmpSignatureBlobUrl = _cursor.getString(_cursorIndexOfSignatureBlobUrl);
              }
              final String _tmpSignatureTransactionGuid;
              if (_cursor.isNull(_cursorIndexOfSignatureTransactionGuid)) {
                _tmpSignatureTransactionGuid = null;
              } else {
                _tmpSignatureTransactionGuid = _cursor.getString(_cursorIndexOfSignatureTransactionGuid);
              }
              final Integer _tmpPaidBreaks;
              if (_cursor.isNull(_cursorIndexOfPaidBreaks)) {
                _tmpPaidBreaks = null;
              } else {
                _tmpPaidBreaks = _cursor.getInt(_cursorIndexOfPaidBreaks);
              }
              final String _tmpNote;
              if (_cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
              }
              final Instant _tmpLunchStartTime;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLunchStartTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfLunchStartTime);
              }
              _tmpLunchStartTime = __databaseConverters.instantFromLong(_tmp_4);
              final Duration _tmpLunchDuration;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLunchDuration)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfLunchDuration);
              }
              _tmpLunchDuration = __databaseConverters.durationFromLong(_tmp_5);
              _tmpDailyNote = new DailyStatus(_tmpId,_tmpBusinessUnitGuid,_tmpDate,_tmpReadyToSend,_tmpLastEditTimeStamp,_tmpLastSyncTimeStamp,_tmpStartTime,_tmpSignatureUri,_tmpSignatureBlobUrl,_tmpSignatureTransactionGuid,_tmpPaidBreaks,_tmpNote,_tmpLunchStartTime,_tmpLunchDuration);
            } else {
              _tmpDailyNote = null;
            }
            // The guid from business_unit is used, not the status's own business_unit_guid, which
            // would be null whenever no status exists.
            _item = new BusinessUnitDailyStatusRelation(_tmpNonNullBuGuid,_tmpDailyNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes that the database has to supply; the one DatabaseConverters used
  // here is created by this class itself in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
