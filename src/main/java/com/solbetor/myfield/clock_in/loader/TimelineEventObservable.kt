/*
 * Loads the timeline container for the current account and pushes a fresh one to a single consumer
 * whenever the timeline_event table changes. subscribe delivers an initial load, then registers a
 * Room invalidation observer that calls runLoader; each load is built on an IO thread and handed
 * to the consumer on the main thread. The consumer lives in one field, so a later subscribe
 * replaces it, and an earlier subscription's observer also feeds the new consumer until it is
 * disposed.
 */
package com.solbetor.myfield.clock_in.loader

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
import org.joda.time.LocalDate

class TimelineEventObservable(private val mContext: Context) {

    @Inject
    lateinit var mManager: DatabaseManager
    @Inject
    lateinit var mPreferences: OperatorPreferences

    private var mConsumer: Consumer<TimelineEventContainer>? = null

    /**
     * Fills mManager and mPreferences, which subscribe and buildContainer read.
     */
    init {
        Dagger.getBaseComponent(mContext)
            .inject(this)
    }

    /**
     * The database is resolved once here, so the observer stays on this account's database even if
     * the current account changes, while each load looks the account up again.
     */
    fun subscribe(consumer: Consumer<TimelineEventContainer>) : Disposable {
        mConsumer = consumer
        runLoader()

        val db = mManager.getDatabase(AccountUtils.currentAccount(mContext))
        val tracker = object : InvalidationTracker.Observer(tableArray) {
            override fun onInvalidated(tables: Set<String>) {
                runLoader()
            }
        }
        db.invalidationTracker.addObserver(tracker)
        return object : Disposable {
            var mDisposed = false
            override fun isDisposed()  : Boolean = mDisposed
            override fun dispose() {
                mDisposed = true
                db.invalidationTracker.removeObserver(tracker)
                // Clears the consumer only if no later subscribe has replaced it.
                if (mConsumer === consumer) {
                    mConsumer = null
                }
            }
        }
    }

    /**
     * mConsumer is read only when the result reaches the main thread, so a load that finishes
     * after its subscription was disposed and cleared delivers nothing.
     */
    internal fun runLoader() {
        Schedulers.io().scheduleDirect {
            val container = buildContainer()
            AndroidSchedulers.mainThread().scheduleDirect { mConsumer?.accept(container) }
        }
    }

    /**
     * Shows today unless the latest event's day has no hour entries or has any entry that is
     * neither ready to send nor synced; then that day is shown instead. If the last event was
     * yesterday and yesterday has no entries, yesterday's events load; if all of yesterday's
     * entries were synced, today's do.
     */
    private fun buildContainer() : TimelineEventContainer {
        val db = mManager.getDatabase(AccountUtils.currentAccount(mContext))

        val lastEvent = db.timelineDao().getLastTimelineEvent()
        var targetDay = LocalDate()

        if (lastEvent != null) {
            val hourEntries = db.hourEntryDao().getAllHourEntries(lastEvent.date)

            var isOrphaned = hourEntries.isEmpty()
            hourEntries.forEach {
                if (!it.readyToSend && it.lastSyncTimeStamp == null) {
                    isOrphaned = true
                }
            }

            if (isOrphaned) {
                targetDay = lastEvent.date
            }
        }

        val eventList = db.timelineDao().getTimelineEventsForDay(targetDay)
        val hourEntries = db.hourEntryDao().getAllHourEntries(targetDay)
        return TimelineEventContainer(
            targetDay,
            eventList,
            hourEntries
        )
    }

    companion object {
        val tableArray = arrayOf("timeline_event")
    }
}
