package com.solbetor.myfield.questions

import android.content.Context
import androidx.room.InvalidationTracker
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.AccountUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Reloads the day's container whenever one of the tracked tables changes.
 */
class DailyQuestionObservable(val mContext: Context) {

    companion object {
        /**
         * The list of tables that can trigger an update.
         */
        val tableArray = arrayOf(
            "question",
            "daily_status",
            "time_card_question"
        )
    }

    @Inject lateinit var mManager: DatabaseManager
    @Inject lateinit var mPreferences: OperatorPreferences

    private var mConsumer: Consumer<DailyQuestionContainer>? = null

    init {
        Dagger.getBaseComponent(mContext).inject(this)
    }

    /**
     * Loads the questions, answers and status in the background and passes them to the saved
     * consumer on the main thread.
     */
    internal fun runLoader() {
        // Database reads run on the io scheduler. The result is delivered on the main thread.
        Schedulers.io().scheduleDirect {
            val dao = mManager.getDatabase(AccountUtils.currentAccount(mContext)).questionDao()
            val businessUnitId = mPreferences.currentBusinessUnitId ?: ""
            val currentDate = mPreferences.currentDate

            // Questions
            val questions = dao.getActiveQuestions(businessUnitId).sortedBy { it.sequence }
            // One answer is created or loaded for each active question, so answers follow the
            // order of questions.
            val answers = questions.map { dao.getOrCreateDailyQuestion(it.guid, currentDate) }

            // Status (time card)
            val status = dao.getOrCreateDailyStatus(businessUnitId, currentDate)

            AndroidSchedulers.mainThread().scheduleDirect {
                // The consumer is read at delivery time, so a later subscribe replaces the
                // receiver of any pending load.
                mConsumer?.accept(DailyQuestionContainer(questions, answers, status))
            }
        }
    }

    fun subscribe(
        consumer: Consumer<DailyQuestionContainer>
    ): Disposable {
        // Run the loader
        mConsumer = consumer
        runLoader()

        // The observer is bound to the current account's database at subscribe time.
        val database = mManager.getDatabase(AccountUtils.currentAccount(mContext))
        val tracker = object : InvalidationTracker.Observer(tableArray) {
            override fun onInvalidated(tables: Set<String>) {
                runLoader()
            }
        }
        database.invalidationTracker.addObserver(tracker)

        return object : Disposable {
            private var mDisposed = false

            override fun isDisposed(): Boolean {
                return mDisposed
            }

            // The observer is removed and the consumer is cleared, so a load that is already
            // scheduled no longer delivers to it.
            override fun dispose() {
                mDisposed = true
                database.invalidationTracker.removeObserver(tracker)
                if (mConsumer === consumer) mConsumer = null
            }
        }
    }
}
