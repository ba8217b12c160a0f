/*
 * Room access for three related sets of rows: the per-business-unit question catalog, each
 * question's answer for a given date, and a per-business-unit, per-date status row holding note,
 * start and lunch times, paid breaks and signature. Server sync enters through upsertAll, which
 * deactivates a unit's questions and then writes back the ones it receives, and through
 * updateQuestionFromApi and updateStatusFromApi. The get-or-create helpers read first and insert
 * on a miss. The status setters are keyed by row id, so a status row must exist, with its id
 * known, before it can be edited. The ready flag is raised only by markDailyStatusReady and
 * lowered again by the field setters and by updateStatusFromApi.
 */
package com.solbetor.myfield.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.solbetor.myfield.api.models.HeavyJobQuestion
import com.solbetor.myfield.database.entities.DailyQuestion
import com.solbetor.myfield.database.entities.DailyStatus
import com.solbetor.myfield.database.entities.Question
import com.solbetor.myfield.database.entities.QuestionAndAnswer
import com.solbetor.myfield.database.relations.BusinessUnitDailyStatusRelation
import kotlinx.coroutines.flow.Flow
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.LocalDate
import java.util.UUID

/**
 * Room generates the implementation for the annotated methods. The methods with bodies are default
 * methods that call them, so their reads and writes run on whatever thread calls them.
 */
@Dao
interface QuestionDao {

  // region DailyQuestion

  @Insert
  fun insert(dailyQuestion: DailyQuestion) : Long

  /**
   * Matches the row by the entity's primary key and returns how many rows changed, which is 0 when
   * no row has that key.
   */
  @Update
  fun update(dailyQuestion: DailyQuestion) : Int

  @Delete
  fun delete(dailyQuestion: DailyQuestion)

  /**
   * Keyed by guid rather than id. If no row has that guid, nothing is written and no error is
   * raised, so the row has to be created first, for example through getOrCreateDailyQuestion.
   */
  @Query("UPDATE ${DailyQuestion.TABLE} SET ${DailyQuestion.BINARY_ANSWER} = :answer WHERE ${DailyQuestion.GUID} = :guid")
  fun setYesNoAnswer(answer: Boolean, guid: String)

  /**
   * Same guid-keyed write as setYesNoAnswer; a null answer clears the text.
   */
  @Query("UPDATE ${DailyQuestion.TABLE} SET ${DailyQuestion.LONG_ANSWER} = :answer WHERE ${DailyQuestion.GUID} = :guid")
  fun setLongAnswer(answer: String?, guid: String)

  /**
   * Keyed by the local row id. Both columns are overwritten, so a null binaryAnswer erases any
   * yes/no answer already stored.
   */
  @Query("UPDATE ${DailyQuestion.TABLE} SET ${DailyQuestion.LONG_ANSWER} = :longAnswer, ${DailyQuestion.BINARY_ANSWER} = :binaryAnswer WHERE ${DailyQuestion.ID} = :id")
  fun updateQuestionFromApi(id: Long, longAnswer: String, binaryAnswer: Boolean?)

  @Query("""
        SELECT time_card_question.* 
        FROM time_card_question 
        JOIN question 
            ON question_guid = question.guid 
        JOIN business_unit 
            ON question.business_unit_guid=business_unit.master_guid 
        WHERE date=:date 
            AND question.is_active=1
            AND business_unit.is_active=1
    """)
  /**
   * Returns answers for the date only where both the question and its business unit are active.
   * Answers to deactivated questions stay in the table but are left out here.
   */
  fun getQuestionAnswers(date: LocalDate): List<DailyQuestion>

  /**
   * Lists every question of the unit, active or not, with that date's answer if one exists. The
   * date test sits in the LEFT JOIN condition, so a question with no answer still yields one row
   * whose underscore-prefixed answer columns are null. The aliases keep the answer's guid apart
   * from the question's guid.
   */
  @Query("SELECT DISTINCT question.guid, business_unit_guid, body, question_type, sequence, is_active, id as _id, time_card_question.guid as _guid, question_guid as _question_guid, date as _date, long_answer as _long_answer, binary_answer as _binary_answer FROM question LEFT JOIN time_card_question ON time_card_question.question_guid=question.guid AND time_card_question.date=:date WHERE question.business_unit_guid=:businessUnitGuid")
  fun getQuestionAndAnswers(date: LocalDate, businessUnitGuid: String): List<QuestionAndAnswer>

  /**
   * Returns null when the question has no answer row for that date.
   */
  @Query("SELECT * FROM ${DailyQuestion.TABLE} WHERE ${DailyQuestion.QUESTION_GUID} = :questionGuid AND ${DailyQuestion.DATE} = :date")
  fun getDailyQuestion(questionGuid: String, date: LocalDate): DailyQuestion?

  fun getOrCreateDailyQuestion(questionGuid: String, date: LocalDate): DailyQuestion {

    // On a miss, builds a row with a fresh random guid and null answers and inserts it. On a hit,
    // the stored row is returned untouched.
    return getDailyQuestion(questionGuid, date) ?: run {

      val new = DailyQuestion(
        null,
        UUID.randomUUID().toString(),
        questionGuid,
        date,
        null,
        null
      )

      // The row id returned by insert is not copied onto new, unlike in getOrCreateDailyStatus.
      insert(new)

      return new
    }

  }

  /**
   * Same logic as getOrCreateDailyQuestion. The suspend modifier only lets coroutines call it; the
   * DAO calls inside are ordinary blocking calls that run on the caller's dispatcher.
   */
  suspend fun getOrCreateDailyQuestionAsync(questionGuid: String, date: LocalDate): DailyQuestion {

    return getDailyQuestion(questionGuid, date) ?: run {

      val new = DailyQuestion(
        null,
        UUID.randomUUID().toString(),
        questionGuid,
        date,
        null,
        null
      )

      insert(new)

      return new
    }
  }

  /**
   * The query has no WHERE clause, so every daily_status row comes back, whatever its ready flag
   * or sync stamp holds.
   */
  @Query("select * from daily_status")
  fun getAllUnsentStatus(): List<DailyStatus>

  /**
   * Looks up the single status for a business unit and date; returns null when none exists yet.
   */
  @Query("select * from daily_status where business_unit_guid = :businessUnitGuid and date = :date")
  fun getDailyStatus(businessUnitGuid: String, date: LocalDate): DailyStatus?

  @Query("select * from daily_status where business_unit_guid = :businessUnitGuid and date = :date")
  fun getFlowDailyStatus(businessUnitGuid: String, date: LocalDate): Flow<DailyStatus?>

  /**
   * Overload of the lookup above, chosen by its single Long id argument.
   */
  @Query("select * from daily_status where id = :id")
  fun getDailyStatus(id: Long): DailyStatus?

  fun getOrCreateDailyStatus(businessUnitGuid: String, date: LocalDate): DailyStatus {

    // On a miss, inserts a status that starts out not ready to send.
    return getDailyStatus(businessUnitGuid, date) ?: run {

      // lastEditTimeStamp starts as the creation time in epoch milliseconds.
      val new = DailyStatus(
        businessUnitGuid = businessUnitGuid,
        date = date,
        readyToSend = false,
        lastEditTimeStamp = System.currentTimeMillis()
      )

      // Storing the row id from insert on new is what lets id-keyed setters such as setNote and
      // setStartTime reach this row through the returned object.
      new.id = insert(new)

      return new
    }
  }

  /**
   * Suspend twin of getOrCreateDailyStatus, with the same lookup, defaults and id copy-back.
   */
  suspend fun getOrCreateDailyStatusAsync(businessUnitGuid: String, date: LocalDate): DailyStatus {

    return getDailyStatus(businessUnitGuid, date) ?: run {

      val new = DailyStatus(
        businessUnitGuid = businessUnitGuid,
        date = date,
        readyToSend = false,
        lastEditTimeStamp = System.currentTimeMillis()
      )

      new.id = insert(new)

      return new
    }
  }

  /**
   * Uses Room's default ABORT conflict strategy, so inserting a status whose key already exists
   * throws.
   */
  @Insert
  fun insert(dailyNote: DailyStatus) : Long

  @Update
  fun update(dailyNote: DailyStatus): Int

  /**
   * Runs as one transaction. Observers never see the unit's questions all deactivated in between,
   * and a failure part-way also rolls back the deactivation.
   */
  @Transaction
  fun upsertAll(questions: List<HeavyJobQuestion>) {

    // Only the first question's business unit is deactivated, so the list is taken to hold one
    // unit's questions. An empty list changes nothing.
    questions.firstOrNull()?.let {
      // When the first question yields no business unit guid, nothing is deactivated, but the
      // questions are still written.
      it.businessUnitGuid()?.let { businessUnitGuid ->
        deactivateAllQuestions(businessUnitGuid)
      }}

    questions.forEach {

      // A null conversion throws here, and inside the transaction that undoes every write made so
      // far.
      val quest = it.toRoomEntity()!!
      // Update runs first, and a returned 0 means the question is new, so it is inserted. A
      // question absent from the list keeps is_active = 0 from the deactivation above.
      val rowAffected = update(quest)

      if (rowAffected == 0) {
        insert(quest)
      }
    }
  }

  /**
   * IGNORE turns a key conflict into a silent no-op.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(question: Question)

  /**
   * With REPLACE, a unique-constraint clash during the update replaces the conflicting row instead
   * of failing. The returned count is the number of rows changed.
   */
  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun update(question: Question): Int

  /**
   * Editing setters clear READY_TO_SEND and stamp LAST_EDIT_TIME_STAMP, so an edited day has to be
   * marked ready again.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.NOTE} = :note, ${DailyStatus.READY_TO_SEND} = 0, ${DailyStatus.LAST_EDIT_TIME_STAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id")
  fun setNote(note: String?, id: Long, timeStamp: Long)

  /**
   * A new signature clears SIGNATURE_BLOB_URL; updateBlobUrl fills it in after the upload.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.SIGNATURE_URI} = :signatureUri, ${DailyStatus.SIGNATURE_BLOB_URL} = NULL, ${DailyStatus.SIGNATURE_TRANSACTION_GUID} = :signatureTransactionGuid, ${DailyStatus.READY_TO_SEND} = 0, ${DailyStatus.LAST_EDIT_TIME_STAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id")
  fun setSignatureUri(signatureUri: String, signatureTransactionGuid: String, id: Long, timeStamp: Long)

  /**
   * Sets only the upload URL; the edit stamp and ready flag stay as they are.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.SIGNATURE_BLOB_URL} = :blobUrl WHERE ${DailyStatus.ID} = :id")
  fun updateBlobUrl(id: Long, blobUrl: String)

  /**
   * Writes only the last sync stamp; the ready flag and edit stamp are left alone.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.LAST_SYNC_TIME_STAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id")
  fun updateStatusStatus(id: Long, timeStamp: Long)

  /**
   * Server values overwrite local ones, even after signing, and the row is no longer ready.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET " +
      "${DailyStatus.NOTE} = :notes, " +
      "${DailyStatus.START_TIME} = :startTime, " +
      "${DailyStatus.SIGNATURE_BLOB_URL} = :signatureBlobUrl, " +
      "${DailyStatus.LAST_SYNC_TIME_STAMP} = :syncTime, ${DailyStatus.READY_TO_SEND} = 0, " +
      "${DailyStatus.LUNCH_START_TIME} = :lunchStartTime, " +
      "${DailyStatus.LUNCH_DURATION} = :lunchDuration " +
      "WHERE ${DailyStatus.ID} = :id")
  /**
   * Null arguments write NULL, so a value the server omits erases the local one. Paid breaks are
   * not part of this update and keep their local value.
   */
  fun updateStatusFromApi(id: Long, notes: String?, startTime: Long?, signatureBlobUrl: String?, syncTime: Long, lunchStartTime: Instant?, lunchDuration: Duration?)

  /**
   * Takes a non-null start time, so this call cannot clear the start time.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.START_TIME} = :startTime, ${DailyStatus.READY_TO_SEND} = 0, ${DailyStatus.LAST_EDIT_TIME_STAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id")
  fun setStartTime(startTime: Long, id: Long, timeStamp: Long)

  /**
   * A null lunchDuration clears the stored duration; the edit stamp and ready flag change as they
   * do for setNote.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.LUNCH_DURATION} = :lunchDuration, ${DailyStatus.READY_TO_SEND} = 0, ${DailyStatus.LAST_EDIT_TIME_STAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id")
  fun setLunchDuration(id: Long, lunchDuration: Duration?, timeStamp: Long)

  /**
   * A null paidBreaks clears the count.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.PAID_BREAKS} = :paidBreaks, ${DailyStatus.READY_TO_SEND} = 0, ${DailyStatus.LAST_EDIT_TIME_STAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id")
  fun setPaidBreaks(paidBreaks: Int?, id: Long, timeStamp: Long)

  /**
   * A null lunchStartTime clears the lunch start.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.LUNCH_START_TIME} = :lunchStartTime, ${DailyStatus.READY_TO_SEND} = 0, ${DailyStatus.LAST_EDIT_TIME_STAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id")
  fun setLunchStartTime(id: Long, lunchStartTime: Instant?, timeStamp: Long)

  /**
   * Marks every status for this date and business unit, not just a single row.
   */
  @Query("UPDATE ${DailyStatus.TABLE} SET ${DailyStatus.READY_TO_SEND} = 1 WHERE ${DailyStatus.DATE} = :date AND ${DailyStatus.BUSINESS_UNIT_GUID} = :businessUnitGuid")
  fun markDailyStatusReady(date: LocalDate, businessUnitGuid: String)

  /**
   * Rows are only flagged inactive, never deleted. Answers in time_card_question that point at
   * them remain and show again once the question is active again.
   */
  @Query("UPDATE ${Question.TABLE} " +
      "SET ${Question.IS_ACTIVE} = 0 " +
      "WHERE ${Question.BUSINESS_UNIT_GUID} = :businessUnitGuid")
  fun deactivateAllQuestions(businessUnitGuid: String)

  @Query("SELECT * FROM ${Question.TABLE} " +
      "WHERE ${Question.BUSINESS_UNIT_GUID} = :businessUnitGuid " +
      "AND ${Question.IS_ACTIVE} = 1 " +
      "ORDER BY ${Question.SEQUENCE} ASC")
  /**
   * Returns the active questions of one unit in ascending sequence order.
   */
  fun getActiveQuestions(businessUnitGuid: String): List<Question>

  /**
   * Limited to active questions of the active business units that have a time card on this date.
   * With no such time card the list is empty.
   */
  @Query(value =
      """SELECT DISTINCT question.guid, question.business_unit_guid, body, question_type, sequence, question.is_active, time_card_question.id as _id, time_card_question.guid as _guid, question_guid as _question_guid, time_card_question.date as _date, long_answer as _long_answer, binary_answer as _binary_answer FROM question
            LEFT JOIN time_card_question ON time_card_question.question_guid=question.guid AND time_card_question.date=:date
            JOIN timecard ON timecard.business_unit_guid=question.business_unit_guid AND timecard.date=:date
            JOIN business_unit ON question.business_unit_guid=business_unit.master_guid
            WHERE question.is_active=1 AND business_unit.is_active=1"""
  )
  /**
   * The Flow emits again whenever question, time_card_question, timecard or business_unit changes.
   * DISTINCT collapses the repeats that arise when a unit has several timecard rows on the same
   * date.
   */
  fun getFlowQuestionAndAnswersByForemanHours(date: LocalDate): Flow<List<QuestionAndAnswer>>

  @Transaction
  @Query(value =
      """SELECT DISTINCT business_unit.master_guid as non_null_bu_guid, daily_status.* FROM business_unit
            INNER JOIN timecard ON timecard.business_unit_guid=business_unit.master_guid AND timecard.date=:date
            LEFT JOIN daily_status ON daily_status.business_unit_guid=business_unit.master_guid AND daily_status.date=:date
            WHERE business_unit.is_active=1"""
  )
  /**
   * Yields one row per active business unit that has a timecard on the date. Because daily_status
   * is LEFT JOINed, a unit with no status yet still appears, with every daily_status column null
   * and its guid carried by non_null_bu_guid. DISTINCT removes repeats caused by multiple
   * timecards.
   */
  fun getFlowBusinessUnitDailyStatusRelationsByForemanHours(date: LocalDate): Flow<List<BusinessUnitDailyStatusRelation>>
}
