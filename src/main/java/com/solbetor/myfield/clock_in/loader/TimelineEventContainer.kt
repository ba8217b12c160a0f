/*
 * Holds one day's timeline events and hour entries and derives times from them: the worked total
 * and its text form, the time since the latest event, the latest event that opens work, and hour
 * entries grouped by work info. Both duration methods pair events by position (index 0 with 1, 2
 * with 3, and so on), the first of each pair opening an interval and the second closing it.
 * totalDuration counts a trailing unpaired event as running up to now, while generateHourEntries
 * drops it. Every value is recomputed on each call except hasTakenLunch, which is fixed when the
 * container is built.
 */
package com.solbetor.myfield.clock_in.loader

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.TimelineEvent
import java.text.DecimalFormat
import org.joda.time.Duration
import org.joda.time.LocalDate

data class TimelineEventContainer(
    val date: LocalDate,
    val events: List<TimelineEvent>,
    val hourEntries: List<HourEntry>
) {

    /**
     * Computed once at construction; being declared in the body, it takes no part in the data
     * class's equals, hashCode or toString.
     */
    val hasTakenLunch: Boolean = events.any { it.eventType == EventType.START_BREAK }

    /**
     * Sums, in milliseconds, the span from each even-indexed event to the event right after it.
     */
    fun totalDuration(): Duration {

        var timePairs = Duration(0)
        val endIndex = 2
        // Starts at the largest even index and steps down by two. With 5 events the start is 4 -
        // floorMod(4, 2) = 4, giving pairs at 4, 2 and 0; with 4 events it is 3 - 1 = 2, giving 2
        // and 0. With no events the start is -1 - 1 = -2, the range is empty and the result is
        // zero.
        for (index in events.size - 1 - Math.floorMod(events.size - 1, endIndex) downTo 0 step endIndex) {
            val beginTime = events[index].eventTime
            // Only the last even index of an odd-sized list has no partner; that interval runs to
            // the current time, so the total keeps growing while it is open.
            val endTime = if (index + 1 < events.size) {
                events[index + 1].eventTime
            } else {
                System.currentTimeMillis()
            }
            timePairs += Duration(endTime - beginTime)
        }

        return timePairs
    }

    /**
     * Hours are not wrapped at 24 and may print more than two digits, while minutes and seconds
     * are remainders. For 3725 seconds this gives "01h 02m 05s", or "01h 02m" without seconds.
     */
    fun totalDurationString(includeSeconds: Boolean): String {
        val decimalFormat = DecimalFormat("00")
        val duration = totalDuration()
        var total = ""

        val mins = decimalFormat.format(duration.standardMinutes % 60)
        val hours = decimalFormat.format(duration.standardHours)
        val secs = decimalFormat.format(duration.standardSeconds % 60)

        if (includeSeconds) {
            total = "$hours" + "h " + "$mins" + "m " + "$secs" + "s"
        } else {
            total = "$hours" + "h " + "$mins" + "m"
        }
        return total
    }

    /**
     * Formats the time from the last event in the list to now in the same form as
     * totalDurationString, or all zeros when there are no events.
     */
    fun timeSinceLastEvent(): String {
        val lastEvent = events.lastOrNull()?.eventTime
        return if (lastEvent != null) {
            val duration = Duration(System.currentTimeMillis() - lastEvent)
            val decimalFormat = DecimalFormat("00")
            val mins = decimalFormat.format(duration.standardMinutes % 60)
            val hours = decimalFormat.format(duration.standardHours)
            val secs = decimalFormat.format(duration.standardSeconds % 60)
            "$hours" + "h " + "$mins" + "m " + "$secs" + "s"
        } else {
            "00h 00m 00s"
        }
    }

    /**
     * Walks backward from the end and returns the latest CLOCK_IN or END_BREAK event, or null if
     * there is none.
     */
    fun lastValidEventForWorkInfo(): TimelineEvent? {
        var event = events.listIterator(events.size)
        while (event.hasPrevious()) {
            val e = event.previous()
            if (e.eventType == EventType.CLOCK_IN || e.eventType == EventType.END_BREAK) {
                return e
            }
        }
        return null
    }

    /**
     * Turns worked intervals into one HourEntry per business unit, foreman, job and cost code
     * combination, along with the time spent on each piece of equipment.
     */
    fun generateHourEntries(): List<HourEntryAndEquipment> {
        val nestedMap =
            mutableMapOf<String, // Business Unit
                    MutableMap<String?, // Foreman
                    MutableMap<String?, // Job
                            MutableMap<String?, // Cost Code
                                    MutableMap<String?, // Equipment
                                            Long>>>>>() // Duration

        // Non-overlapping pairs with the partial window dropped, so with an odd count the last,
        // still open event adds nothing here.
        events.windowed(2, 2, false).forEach {
            val eventFirst = it[0]
            val eventSecond = it[1]

            // A pair that begins with START_BREAK spans a break and is not counted.
            if (eventFirst.eventType != EventType.START_BREAK) {
                if (eventFirst.businessUnitGuid == null) {
                    val e =
                        (IllegalStateException("Work Info Timeline Event has NULL BU Guid"))
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // The pair is reported to Crashlytics and skipped, since the business unit is
                    // the one key of the nested map that cannot be null.
                    return@forEach
                } else {
                    // Each level is either the existing map or a new empty one; the puts below
                    // store new maps into their parents and simply re-store existing ones.
                    val foremanMap = nestedMap[eventFirst.businessUnitGuid] ?: mutableMapOf()
                    val jobMap = foremanMap[eventFirst.foremanGuid] ?: mutableMapOf()
                    val costCodeMap = jobMap[eventFirst.jobGuid] ?: mutableMapOf()
                    val durationMap = costCodeMap[eventFirst.costCodeGuid] ?: mutableMapOf()

                    // Time for the same work info and equipment accumulates across pairs, in
                    // milliseconds.
                    val newDuration =
                        eventSecond.eventTime - eventFirst.eventTime + (durationMap[eventFirst.equipmentGuid]
                            ?: 0L)

                    // Map<Equipment, Duration>
                    durationMap[eventFirst.equipmentGuid] = newDuration
                    // Map<CostCode, Map<Equipment, Duration>>
                    costCodeMap[eventFirst.costCodeGuid] = durationMap
                    // Map<JobGuid, Map<CostCode, Map<Equipment, Duration>>>
                    jobMap[eventFirst.jobGuid] = costCodeMap
                    // Map<ForemanGuid, Map<JobGuid, Map<CostCode, Map<Equipment, Duration>>>>
                    foremanMap[eventFirst.foremanGuid] = jobMap

                    nestedMap[eventFirst.businessUnitGuid] = foremanMap
                }

            }
        }

        val sendList = mutableListOf<HourEntryAndEquipment>()

        // mutableMapOf keeps insertion order, so entries come out in the order their work info
        // first appeared.
        nestedMap.forEach { businessUnitGuid, foremanMap ->
            foremanMap.forEach { foremanGuid, jobMap ->
                jobMap.forEach { jobGuid, costCodeMap ->
                    costCodeMap.forEach { costCodeGuid, durationMap ->
                        var totalDuration = 0L
                        // The hours sum every equipment key including null, while this map keeps
                        // only non-null keys. For null at 2h and E1 at 1h, hours is 3h and
                        // equipment is {E1: 1h}.
                        var equipments = mutableMapOf<String, Long>()
                        durationMap.forEach { s, l ->
                            totalDuration += l
                            if (s != null) {
                                equipments[s] = l
                            }
                        }

                        // A new local entry: no ids, not ready to send and never synced.
                        val entry = HourEntry(
                            id = null,
                            transactionGuid = null,
                            serverGuid = null,
                            businessUnitGuid = businessUnitGuid,
                            foremanGuid = foremanGuid,
                            costCodeGuid = costCodeGuid,
                            jobGuid = jobGuid,
                            date = date,
                            readyToSend = false,
                            lastEditTimeStamp = System.currentTimeMillis(),
                            lastSyncTimeStamp = null,
                            isDeleted = false,
                            hours = HcssDuration(totalDuration),
                            notes = null
                        )

                        sendList.add(HourEntryAndEquipment(entry, equipments))
                    }
                }
            }
        }

        return sendList.toList()

    }

    /**
     * Pairs a generated entry with its per-equipment time in milliseconds.
     */
    data class HourEntryAndEquipment(
        val hourEntry: HourEntry,
        val equipment: Map<String, Long>
    )
}
