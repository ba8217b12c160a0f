/*
 * Checks the question and sync-status DAOs on a real database. The first test builds a day for
 * bu1, with a time card that gives it foreman hours, two questions and a daily status. It checks
 * get-or-create, readiness and answers, including that each setter undoes "ready". The second test
 * checks that sync status rows are replaced per name and listed by recency.
 */
package com.solbetor.myfield.database

import com.solbetor.myfield.database.Fixture.day
import com.solbetor.myfield.database.entities.Question
import com.solbetor.myfield.database.entities.QuestionType
import com.solbetor.myfield.database.entities.SyncStatus
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.testing.TestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.Duration
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionDaoTest {

    /** One daily status and one answer row per day, created on first use; marking the day ready; questions with their answers. */
    @Test
    fun dailyStatusAndQuestionsGetOrCreateAndMarkReady() {
        TestSupport.signIn()
        val db = TestSupport.db
        val dao = db.questionDao()
        TestSupport.io {
            Fixture.seed(db)
            dao.insert(Question("q1", "bu1", "Safety meeting held?", QuestionType.YES_NO, 1, true))
            dao.insert(Question("q2", "bu1", "Anything else?", QuestionType.LONG_ANSWER, 2, true))
            // The card gives bu1 foreman hours on the day, which makes bu1 appear in the
            // foreman-hours flows below.
            runBlocking { db.timeCardDao().insert(TimeCard(businessUnitGuid = "bu1", jobGuid = "j1", foremanGuid = "f1", date = Fixture.javaDay, revision = 1, shift = 1, needsSignature = true)) }
            // the signature screen lists the units with foreman hours that day, with their status once it exists
            assertNull(runBlocking { dao.getFlowBusinessUnitDailyStatusRelationsByForemanHours(day).first() }.single().dailyStatus)
            val status = dao.getOrCreateDailyStatus("bu1", day)
            // A second call for the same unit and day returns the existing row's id.
            assertEquals(status.id, dao.getOrCreateDailyStatus("bu1", day).id)
            // A different unit gets its own row.
            assertNotEquals(status.id, dao.getOrCreateDailyStatus("bu2", day).id)
            dao.setNote("rain", status.id!!, 5)
            // Only bu1's row is marked; bu2's row stays not ready.
            dao.markDailyStatusReady(day, "bu1")
            assertTrue(dao.getDailyStatus("bu1", day)!!.readyToSend)
            assertFalse(dao.getDailyStatus("bu2", day)!!.readyToSend)
            // Only the ready bu1 row is listed; bu2's row is not ready.
            assertEquals(listOf("rain"), dao.getAllUnsentStatus().map { it.note })
            dao.setNote("sun", status.id!!, 6) // an edit takes the day out of "ready"
            assertFalse(dao.getDailyStatus(status.id!!)!!.readyToSend)
            dao.markDailyStatusReady(day, "bu1")
            // The status is marked ready again before each setter, so each setter is shown to
            // clear the flag on its own.
            dao.setLunchDuration(status.id!!, Duration.standardMinutes(30), 7) // so does a lunch edit
            assertFalse(dao.getDailyStatus(status.id!!)!!.readyToSend)
            dao.markDailyStatusReady(day, "bu1")
            dao.setLunchStartTime(status.id!!, Instant(0), 8)
            assertFalse(dao.getDailyStatus(status.id!!)!!.readyToSend)

            val answer = dao.getOrCreateDailyQuestion("q1", day)
            // The answer row for q1 on the day is created once and then reused.
            assertEquals(answer.guid, dao.getOrCreateDailyQuestion("q1", day).guid)
            dao.setYesNoAnswer(true, answer.guid)
            val answers = dao.getQuestionAndAnswers(day, "bu1").associateBy { it.question.guid }
            assertEquals(true, answers.getValue("q1").dailyQuestion?.binaryAnswer)
            // q2 has no answer row, so its dailyQuestion is null.
            assertNull(answers.getValue("q2").dailyQuestion)
            val units = runBlocking { dao.getFlowBusinessUnitDailyStatusRelationsByForemanHours(day).first() }
            // bu2 has a status row but no time card, so only bu1 is listed.
            assertEquals(listOf("bu1" to status.id), units.map { it.businessUnitGuid to it.dailyStatus?.id })
            assertEquals(listOf("q1" to true, "q2" to null),
                runBlocking { dao.getFlowQuestionAndAnswersByForemanHours(day).first() }.map { it.question.guid to it.dailyQuestion?.binaryAnswer })
        }
    }

    /** The sync status screen's rows: one per operation name, the latest run first. */
    @Test
    fun syncStatusUpsertKeepsOneRowPerOperation() {
        TestSupport.signIn()
        val dao = TestSupport.db.syncStatusDao()
        TestSupport.io {
            dao.upsertSyncStatus(SyncStatus("DOWNLOAD_JOBS", "SUCCESS", "3", 1, 1))
            dao.upsertSyncStatus(SyncStatus("UPLOAD_HOURS", "SUCCESS", "1", 2, 2))
            // The same name replaces the first DOWNLOAD_JOBS row instead of adding one.
            dao.upsertSyncStatus(SyncStatus("DOWNLOAD_JOBS", "FAILED", "timeout", 3, 1))
            assertEquals(SyncStatus("DOWNLOAD_JOBS", "FAILED", "timeout", 3, 1), dao.getSyncStatus("DOWNLOAD_JOBS"))
        }
        val rows = runBlocking { dao.getAllSyncStatus().first() }
        // DOWNLOAD_JOBS comes first because its latest row was updated at 3, after UPLOAD_HOURS at
        // 2.
        assertEquals(listOf("DOWNLOAD_JOBS", "UPLOAD_HOURS"), rows.map { it.name })
    }
}
