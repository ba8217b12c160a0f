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

/**
 * Room DAO for daily questions, daily statuses and question definitions. The default methods run
 * their lookups and inserts on the caller's thread.
 */
@Dao
interface QuestionDao {

  // region DailyQuestion

  @Insert
  fun insert(dailyQuestion: DailyQuestion) : Long

  @Update
  fun update(dailyQuestion: DailyQuestion) : Int

  @Delete
  fun delete(dailyQuestion: DailyQuestion)

  @Query("setting yes/no answer")
  fun setYesNoAnswer(answer: Boolean, guid: String)

  @Query("setting long answer")
  fun setLongAnswer(answer: String, guid: String)

  @Query("update question from api")
  fun updateQuestionFromApi(id: Long, longAnswer: String, binaryAnswer: Boolean?)

  @Query("get question answers for daily status")
  fun getQuestionAnswers(date: LocalDate): List<DailyQuestion>

  @Query("get question and answers for daily status")
  fun getQuestionAndAnswers(date: LocalDate, businessUnitGuid: String): List<QuestionAndAnswer>

  @Query("get daily question")
  fun getDailyQuestion(questionGuid: String, date: LocalDate): DailyQuestion?

  fun getOrCreateDailyQuestion(questionGuid: String, date: LocalDate): DailyQuestion {

    // Returns the stored answer row for this question and date. If there is none, it inserts a
    // blank row with both answers null.
    return getDailyQuestion(questionGuid, date) ?: run {

      val new = DailyQuestion(
        null,
        null,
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
   * Runs the same steps as getOrCreateDailyQuestion. The suspend modifier does not move the
   * blocking DAO calls to another thread.
   */
  suspend fun getOrCreateDailyQuestionAsync(questionGuid: String, date: LocalDate): DailyQuestion {

    return getDailyQuestion(questionGuid, date) ?: run {

      val new = DailyQuestion(
        null,
        null,
        questionGuid,
        date,
        null,
        null
      )

      insert(new)

      return new
    }
  }

  @Query("select * from daily_status")
  fun getAllUnsentStatus(): List<DailyStatus>

  @Query("select * from daily_status where business_unit_guid = :businessUnitGuid and date = :date")
  fun getDailyStatus(businessUnitGuid: String, date: LocalDate): DailyStatus?

  @Query("select * from daily_status where business_unit_guid = :businessUnitGuid and date = :date")
  fun getFlowDailyStatus(businessUnitGuid: String, date: LocalDate): Flow<DailyStatus?>

  @Query("select * from daily_status where id = :id")
  fun getDailyStatus(id: Long): DailyStatus?

  fun getOrCreateDailyStatus(businessUnitGuid: String, date: LocalDate): DailyStatus {

    // Returns the one status row for this business unit and date, creating it on first use.
    return getDailyStatus(businessUnitGuid, date) ?: run {

      // statusTimeStamp starts as the creation time in epoch milliseconds.
      val new = DailyStatus(
        businessUnitGuid = businessUnitGuid,
        date = date,
        statusTimeStamp = System.currentTimeMillis()
      )

      // The generated row id is written back so the id-keyed setters below (setNote, setStartTime
      // and the rest) change this row.
      new.id = insert(new)

      return new
    }
  }

  suspend fun getOrCreateDailyStatusAsync(businessUnitGuid: String, date: LocalDate): DailyStatus {

    return getDailyStatus(businessUnitGuid, date) ?: run {

      val new = DailyStatus(
        businessUnitGuid = businessUnitGuid,
        date = date,
        statusTimeStamp = System.currentTimeMillis()
      )

      new.id = insert(new)

      return new
    }
  }

  @Insert
  fun insert(dailyNote: DailyStatus) : Long

  @Update
  fun update(dailyNote: DailyStatus): Int

  /**
   * All steps run in one transaction. Every question of the business unit is marked inactive
   * first, then each incoming question is updated or inserted. Questions missing from the list
   * therefore stay inactive. Only the first item's business unit is deactivated. An empty list, or
   * a null businessUnitGuid(), skips deactivation.
   */
  @Transaction
  fun upsertAll(questions: List<HeavyJobQuestion>) {

    questions.firstOrNull()?.let {
      it.businessUnitGuid()?.let { it1 ->
        deactivateAllQuestions(it1)
      }}

    questions.forEach {

      // A null entity throws here and rolls back the whole transaction, including the
      // deactivation.
      val quest = it.toRoomEntity()!!
      val rowAffected = update(quest)

      // Zero rows updated means no row has that primary key yet, so the question is inserted
      // instead.
      if (rowAffected == 0) {
        insert(quest)
      }
    }
  }

  /**
   * IGNORE skips a conflicting row without raising an error.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(question: Question)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun update(question: Question): Int

  /**
   * Setters with "SIGNATURE_TRANSACTION_GUID IS NULL" leave a status unchanged once a signature
   * transaction is recorded on it.
   */
  @Query("SET ${DailyStatus.NOTES} = :note WHERE ${DailyStatus.ID} = :id and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun setNote(note: String, id: Long, timeStamp: Long)

  /**
   * This sets the guard column itself. Afterwards the guarded setters, and a repeat of this call,
   * no longer change the row.
   */
  @Query("SET ${DailyStatus.SIGNATURE_URI} = :signatureUri, ${DailyStatus.SIGNATURE_TRANSACTION_GUID} = :signatureTransactionGuid WHERE ${DailyStatus.ID} = :id and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun setSignatureUri(signatureUri: String, signatureTransactionGuid: String, id: Long, timeStamp: Long)

  /**
   * This has no signature guard, so it also applies to signed statuses.
   */
  @Query("SET ${DailyStatus.BLOB_URL} = :blobUrl WHERE ${DailyStatus.ID} = :id")
  fun updateBlobUrl(id: Long, blobUrl: String)

  @Query("SET ${DailyStatus.STATUS_TIMESTAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun updateStatusStatus(id: Long, timeStamp: Long)

  /**
   * This has no signature guard. Server values overwrite local ones even after signing.
   */
  @Query("SET " +
      "${DailyStatus.NOTES} = :notes, " +
      "${DailyStatus.START_TIME} = :startTime, " +
      "${DailyStatus.SIGNATURE_BLOB_URL} = :signatureBlobUrl, " +
      "${DailyStatus.SYNC_TIME_STAMP} = :syncTime, " +
      "${DailyStatus.LUNCH_START} = :lunchStartTime, " +
      "${DailyStatus.LUNCH_DURATION_MINUTES} = :lunchDuration " +
      "WHERE ${DailyStatus.ID} = :id")
  fun updateStatusFromApi(id: Long, notes: String, startTime: Long?, signatureBlobUrl: String, syncTime: Long, lunchStartTime: Instant, lunchDuration: Duration)

  @Query("SET ${DailyStatus.START_TIME} = :startTime, ${DailyStatus.STATUS_TIMESTAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun setStartTime(startTime: Long, id: Long, timeStamp: Long)

  @Query("SET ${DailyStatus.LUNCH_DURATION_MINUTES} = :lunchDuration, ${DailyStatus.STATUS_TIMESTAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun setLunchDuration(id: Long, lunchDuration: Duration, timeStamp: Long)

  @Query("SET ${DailyStatus.PAID_BREAKS} = :paidBreaks, ${DailyStatus.STATUS_TIMESTAMP} = :timeStamp WHERE ${DailyStatus.ID} = :id and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun setPaidBreaks(paidBreaks: Int?, id: Long, timeStamp: Long)

  @Query("SET ${DailyStatus.LUNCH_START} = :lunchStartTime, ${DailyStatus.STATUS_TIMESTAMP} = :timeStamp  WHERE ${DailyStatus.ID} = :id and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun setLunchStartTime(id: Long, lunchStartTime: Instant?, timeStamp: Long)

  /**
   * Marks every unsigned status for this date and business unit, not just a single row.
   */
  @Query("SET ${DailyStatus.READY} = 1 WHERE ${DailyStatus.DATE} = :date and ${DailyStatus.BUSINESS_UNIT_GUID} = :businessUnitGuid and ${DailyStatus.SIGNATURE_TRANSACTION_GUID} IS NULL")
  fun markDailyStatusReady(date: LocalDate, businessUnitGuid: String)

  @Query("UPDATE ${Question.TABLE} " +
      "SET ${Question.ACTIVE} = 0 " +
      "WHERE ${Question.BUSINESS_UNIT_GUID} = :businessUnitGuid")
  fun deactivateAllQuestions(businessUnitGuid: String)

  @Query("SELECT * FROM ${Question.TABLE} " +
      "WHERE ${Question.BUSINESS_UNIT_GUID} = :businessUnitGuid " +
      "AND ${Question.ACTIVE} = 1 " +
      "ORDER BY ${Question.ORDINAL} ASC")
  fun getActiveQuestions(businessUnitGuid: String): List<Question>

  /**
   * Limited to the business unit of the expedited_job with the highest id starting on this date.
   * With no such job the subquery yields NULL, LIKE matches nothing, and the list is empty.
   */
  @Query(value =
      """SELECT dq.* , d.date, d.start_time, d.business_unit_guid, q.order_num FROM daily_question dq
            JOIN daily_status d ON dq.daily_status_guid = d.id
            JOIN question q ON dq.question_guid = q.guid
            WHERE d.business_unit_guid LIKE (SELECT business_unit_guid FROM expedited_job WHERE start_date = :date ORDER BY id DESC LIMIT 1) AND
            d.date = :date AND
            q.daily_status = 1 AND
            q.active = 1"""
  )
  fun getFlowQuestionAndAnswersByForemanHours(date: LocalDate): Flow<List<QuestionAndAnswer>>

  @Transaction
  @Query(value =
      """SELECT d.business_unit_guid, d.date, d.statusTransactionGuid, d.signature_transaction_guid FROM daily_status d
            WHERE d.business_unit_guid LIKE (SELECT business_unit_guid FROM expedited_job WHERE start_date = :date ORDER BY id DESC LIMIT 1) AND
            d.date = :date"""
  )
  fun getFlowBusinessUnitDailyStatusRelationsByForemanHours(date: LocalDate): Flow<List<BusinessUnitDailyStatusRelation>>
}
