/*
 * Loads the hour-entry screen's data for the current business unit and date from the current
 * account's Room database and pushes it to a single consumer. subscribe stores the consumer,
 * starts one load right away and registers a Room invalidation observer so that any write to the
 * watched tables starts another load. Each load runs its queries on the RxJava io scheduler, then
 * posts the result to the Android main thread. There it reads mConsumer at delivery time, so
 * replacing or disposing the consumer changes where, or whether, a pending result lands.
 */
package com.solbetor.myfield.hour_entry.loader

import android.content.Context

import androidx.room.InvalidationTracker

import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.database.OperatorRoomDatabase
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.DailyMeterReading
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.AccountUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.joda.time.LocalDate

class HourEntryObservable(context: Context) {
    /**
     * Single slot shared by every subscription of this instance: a second subscribe overwrites it,
     * so the earlier consumer stops receiving results even though its table observer keeps
     * triggering loads until it is disposed.
     */
    private var mConsumer: Consumer<HourEntryContainer>? = null

    @Inject
lateinit var mManager: DatabaseManager

    @Inject
lateinit var mPreferences: OperatorPreferences

    private val mContext: Context

    init {
        // Must run before anything touches mManager or mPreferences, because reading an unset
        // lateinit field throws UninitializedPropertyAccessException.
        Dagger.getBaseComponent(context).inject(this)
        mContext = context
    }

    fun subscribe(consumer: Consumer<HourEntryContainer>): Disposable {
        mConsumer = consumer
        // The first load is started before the observer is registered, so the consumer gets data
        // without waiting for a table change.
        runLoader()
        // The database is resolved once, for the account that is current at subscribe time, and
        // the same instance is captured so dispose removes the observer from the database it was
        // added to.
        val db: OperatorRoomDatabase = mManager.getDatabase(AccountUtils.currentAccount(mContext))
        // Reload whenever any of the watched tables changes
        val tracker: InvalidationTracker.Observer = object : InvalidationTracker.Observer(tableArray) {
            override fun onInvalidated(tables: Set<String>) {
                // Room calls this off the main thread; runLoader only schedules work, so no query
                // runs on the caller's thread.
                runLoader()
            }
        }
        db.invalidationTracker.addObserver(tracker)
        // Disposing detaches the table observer and clears the consumer, so a load that is
        // already scheduled no longer delivers to it.
        return object : Disposable {
            private var mDisposed = false
            public override fun isDisposed(): Boolean {
                return mDisposed
            }

            public override fun dispose() {
                mDisposed = true
                db.invalidationTracker.removeObserver(tracker)
                // The identity check clears the slot only if no later subscribe has replaced this
                // consumer, so disposing an old subscription leaves a newer one working.
                if (mConsumer === consumer) {
                    mConsumer = null
                }
            }
        }
    }

    fun runLoader() {
        // Queries run on the io pool because Room rejects main-thread queries by default.
        Schedulers.io().scheduleDirect({
            // A null business unit id becomes an empty string because buildContainer takes a
            // non-null String.
            val container: HourEntryContainer = buildContainer(
                mPreferences.currentBusinessUnitId ?: "",
                mPreferences.currentDate
            )
            // mConsumer is read only when the main-thread task runs, so a result that arrives
            // after dispose is dropped, and one that arrives after a resubscribe goes to the
            // newest consumer.
            AndroidSchedulers.mainThread().scheduleDirect({ mConsumer?.accept(container) })
        })
    }

    /**
     * Issues seven separate DAO queries, all filtered by the same business unit and date, and
     * passes the lists to HourEntryContainer by position, so their order must match its
     * constructor.
     */
    private fun buildContainer(businessUnitGuid: String, date: LocalDate): HourEntryContainer {
        val db: OperatorRoomDatabase = mManager.getDatabase(AccountUtils.currentAccount(mContext))
        val entryList: List<HourEntry> = db.hourEntryDao().getAllHourEntriesForBusinessUnit(businessUnitGuid, date)
        val entryEquipmentList: List<HourEntryEquipment> = db.hourEntryDao().getAllHourEntryEquipment(businessUnitGuid, date)
        val jobList: List<Job> = db.hourEntryDao().getAllJobsForBusinessUnit(businessUnitGuid, date)
        val foremanList: List<Employee> = db.hourEntryDao().getAllForemen(businessUnitGuid, date)
        val costCodeList: List<CostCode> = db.hourEntryDao().getAllCostCodesForBusinessUnit(businessUnitGuid, date)
        val equipmentList: List<Equipment> = db.hourEntryDao().getAllEquipment(businessUnitGuid, date)
        val dailyMeterReadings: List<DailyMeterReading> = db.hourEntryDao().getAllMeterReadings(businessUnitGuid, date)
        return HourEntryContainer(
            entryList,
            entryEquipmentList,
            jobList,
            foremanList,
            costCodeList,
            equipmentList,
            dailyMeterReadings
        )
    }

    companion object {
        /**
         * Each name must match a Room table name exactly; Room's addObserver throws
         * IllegalArgumentException for a name it does not know, which would make subscribe fail.
         */
        val tableArray: Array<String> = arrayOf(
            "hour_entry",
            "hour_entry_equipment",
            "daily_meter_reading",
            "job",
            "employee",
            "cost_code",
            "equipment"
        )
    }
}
