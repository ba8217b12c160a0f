/*
 * Builds the row list for a screen that shows one day's submitted hours: the operator's own
 * entered hours, the hours foremen put on time cards for the job, and the day's clock timeline.
 * Five flows are combined: the collapse state in params, the entered hour entries, the foreman
 * hour relations, the derived no-overtime flag and the day's timeline events. Every emission
 * rebuilds the whole list through three section builders in a fixed order. The toggle methods only
 * replace params, which re-runs that rebuild, and launchSync asks the sync worker to refresh time
 * cards for the same date.
 */
package com.solbetor.myfield.submitted_hours

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.dao.CoreDao
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.database.dao.TimelineDao
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.TimelineEvent
import com.solbetor.myfield.database.models.HourType
import com.solbetor.myfield.database.relations.DetailForemanHoursRelation
import com.solbetor.myfield.database.relations.EnteredHoursRelation
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.utility.toJodaLocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.joda.time.Duration

/**
 * Date, job and business unit come from saved state keys. The job and business unit may be absent,
 * which changes which sections can show.
 */
@HiltViewModel
class SubmittedHoursDetailViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    timeCardDao: TimeCardDao,
    hourEntryDao: HourEntryDao,
    timelineDao: TimelineDao,
    coreDao: CoreDao,
    private val preferences: OperatorPreferences
) : ViewModel() {

    /**
     * Starting state has every section and group expanded except the timeline, whose collapsed
     * flag starts true.
     */
    private val params = MutableStateFlow(
        Params(false, emptySet(), emptySet(), false, emptySet(), emptySet(), true)
    )

    /**
     * Snapshot of what the user has collapsed. The set fields hold group keys built by the toggle
     * methods below, and the build methods must form the same keys or a toggle has no visible
     * effect.
     */
    data class Params(
        val enteredHoursCollapsed: Boolean,
        val enteredHoursForemanCollapsed: Set<String?>,
        val enteredHoursCostCodeCollapsed: Set<String?>,
        val foremanHoursCollapsed: Boolean,
        val foremanHoursForemanCollapsed: Set<String?>,
        val foremanHoursCostCodeCollapsed: Set<String?>,
        val timelineCollapsed: Boolean
    )

    /**
     * With no date argument the screen falls back to the current day.
     */
    private val date = savedStateHandle.get<LocalDate>("arg_date") ?: LocalDate.now()
    private val jobGuid = savedStateHandle.get<String>("arg_job_guid")
    private val businessUnitGuid = savedStateHandle.get<String>("arg_business_unit_guid")

    /**
     * Job and business unit are passed even when null; how the query treats null is up to the DAO.
     */
    private val enteredHoursFlow = hourEntryDao.getFlowAllEnteredHoursRelations(date, jobGuid, businessUnitGuid)

    /**
     * Foreman hours need both the job and the business unit. If either is missing this becomes a
     * flow holding null, which later code treats as an empty list, so the foreman section gets no
     * group rows.
     */
    private val foremanHoursFlow: Flow<List<DetailForemanHoursRelation>?> = (if (jobGuid != null && businessUnitGuid != null) {
        timeCardDao.getFlowDetailForemanHoursRelations(businessUnitGuid, jobGuid, date)
    } else null) ?: MutableStateFlow(null)

    // True when no foreman relation has any overtime or double overtime hours
    internal val zeroOtForemanHours = foremanHoursFlow.map { it.orEmpty() }.map { relations ->
        relations.none { relation ->
            relation.timeCardPayClassCostCodeHours
                .any { it.hourType == HourType.OVERTIME || it.hourType == HourType.DOUBLE_OVERTIME }
                    || relation.timeCardPayClassCostCodeEquipmentHours
                .any { it.hourType == HourType.OVERTIME || it.hourType == HourType.DOUBLE_OVERTIME }
        }
    }

    /**
     * The timeline query uses the Joda form of the same date.
     */
    private val dateEvents = timelineDao.getFlowTimelineEventsForDay(date.toJodaLocalDate())

    /**
     * combine emits only after each of the five flows has emitted once, then again on every
     * emission of any one of them. The last argument decides whether the entered hours and
     * timeline sections show: they do when there are entered hours or when isFreeMyField is false.
     * That preference is read inside the lambda, so a change to it shows only on the next emission
     * of some flow.
     */
    private val _recyclerItems = combine(
        params,
        enteredHoursFlow,
        foremanHoursFlow,
        zeroOtForemanHours,
        dateEvents
    ) { params, enteredHours, foremanHours, zeroOt, events ->
        buildRecyclerItemList(
            params.enteredHoursCollapsed,
            params.enteredHoursForemanCollapsed,
            params.enteredHoursCostCodeCollapsed,
            params.foremanHoursCollapsed,
            params.foremanHoursForemanCollapsed,
            params.foremanHoursCostCodeCollapsed,
            params.timelineCollapsed,
            enteredHours,
            foremanHours,
            zeroOt,
            events,
            !enteredHours.isEmpty() || !preferences.isFreeMyField()
        )
    }

    val recyclerItems get() = _recyclerItems
    /**
     * Without a job guid the job flow emits a single null.
     */
    private val _job = jobGuid?.let { coreDao.getFlowJobByMasterGuid(it) } ?: flowOf(null)
    val job get() = _job
    val resourceListDisplaySetting get() = preferences.resourceListDisplaySetting
    /**
     * Held in a val, this value is read once when the view model is built and used for all sorting
     * below, while the public getter above reads the preference on each access.
     */
    private val displaySetting = preferences.resourceListDisplaySetting

    /**
     * Concatenates the three sections in the order entered hours, foreman hours, timeline. When
     * showMyHours is false, only the foreman section remains.
     */
    private fun buildRecyclerItemList(
        enteredHoursCollapsed: Boolean,
        enteredHoursForemanCollapsed: Set<String?>,
        enteredHoursCostCodeCollapsed: Set<String?>,
        foremanHoursCollapsed: Boolean,
        foremanHoursForemanCollapsed: Set<String?>,
        foremanHoursCostCodeCollapsed: Set<String?>,
        timelineCollapsed: Boolean,
        enteredHours: List<EnteredHoursRelation>,
        foremanHours: List<DetailForemanHoursRelation>?,
        zeroOtHours: Boolean,
        events: List<TimelineEvent>,
        showMyHours: Boolean
    ): List<SubmittedHoursDetailAdapter.RecyclerItem> {
        val list = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
        if (showMyHours) {
            list.addAll(
                buildEntryRecyclerItemList(
                    enteredHours,
                    enteredHoursCollapsed,
                    enteredHoursForemanCollapsed,
                    enteredHoursCostCodeCollapsed
                )
            )
        }
        // The foreman section is always requested; it returns nothing at all when no job guid was
        // given.
        list.addAll(buildTimeCardRecyclerItemList(
            zeroOtHours,
            foremanHours ?: emptyList(),
            foremanHoursCollapsed,
            foremanHoursForemanCollapsed,
            foremanHoursCostCodeCollapsed
        ))
        if (showMyHours)
            list.addAll(buildTimelineRecyclerItemList(timelineCollapsed, events))
        return list
    }

    /**
     * Groups entries by foreman, then by cost code, each level sorted by the display text chosen
     * by displaySetting. compareValues puts a null foreman or null cost code ahead of all named
     * ones. The section header is always emitted with the grand total, followed by foreman
     * headers, cost-code headers and equipment rows, each hidden when any level above it is
     * collapsed.
     */
    private fun buildEntryRecyclerItemList(
        enteredHours: List<EnteredHoursRelation>,
        enteredHoursCollapsed: Boolean,
        enteredHoursForemanCollapsed: Set<String?>,
        enteredHoursCostCodeCollapsed: Set<String?>
    ): List<SubmittedHoursDetailAdapter.RecyclerItem> {
        val list = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
        // In the sorted map, keys whose primary text compares equal count as one key.
        val hours = enteredHours.groupBy { it.foreman }
            .toSortedMap { o1, o2 ->
                compareValues(o1?.getDisplayInfo(displaySetting)?.primary, o2?.getDisplayInfo(displaySetting)?.primary)
            }
            .mapValues { (_, value) ->
                value.groupBy { it.costCode }
                    .toSortedMap { o1, o2 ->
                        compareValues(o1?.getDisplayInfo(displaySetting)?.primary, o2?.getDisplayInfo(displaySetting)?.primary)
                    }
            }

        // Durations start at zero, and every entry's hours are passed through plus from cost code
        // to foreman to total; the header rows carry these objects.
        val totalHoursDuration = HcssDuration(0, 0)
        val enteredHoursRecyclerItemList = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
        for ((foreman, costCodeRelationMap) in hours) {
            val foremanHoursDuration = HcssDuration(0, 0)
            val foremanGroupRecyclerItemList = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
            for ((costCode, hourEntryRelations) in costCodeRelationMap) {
                val costCodeHoursDuration = HcssDuration(0, 0)
                val costCodeGroupRecyclerItemList = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
                // Same key formula as toggleEnteredHoursCostCodeCollapsed. A foreman guid F1 with
                // no cost code gives "F1null", and only when both are missing is the key null
                // itself, so the all-null group is matched by a null in the set.
                val costCodeGroupId =
                    if (foreman?.masterGuid == null && costCode?.guid == null) null else "${foreman?.masterGuid ?: "null"}${costCode?.guid ?: "null"}"
                for (hourEntryRelation in hourEntryRelations) {
                    // Equipment rows under one entry are ordered by their display text.
                    val hourEntryEquipmentRelations =
                        hourEntryRelation.hourEntryEquipmentRelations
                            .sortedBy { it.equipment.getDisplayInfo(displaySetting).primary }
                    for (hourEntryEquipmentRelation in hourEntryEquipmentRelations) {
                        // An equipment row is hidden when the whole section, its foreman or its
                        // cost code is collapsed; rows whose hours are null are never added.
                        if (!(enteredHoursCollapsed || foreman?.masterGuid in enteredHoursForemanCollapsed || costCodeGroupId in enteredHoursCostCodeCollapsed)) {
                            if (hourEntryEquipmentRelation.hourEntryEquipment.hours != null)
                                costCodeGroupRecyclerItemList.add(
                                    SubmittedHoursDetailAdapter.RecyclerItem.EnteredHoursEquipment(
                                        hourEntryEquipmentRelation.equipment,
                                        foreman?.masterGuid,
                                        costCode?.guid,
                                        hourEntryEquipmentRelation.hourEntryEquipment.hours,
                                        SubmittedHoursDetailAdapter.ViewType.ENTERED_HOURS_EQUIPMENT
                                    )
                                )
                        }
                    }
                    costCodeHoursDuration.plus(hourEntryRelation.hourEntry.hours)
                }

                // Cost-code headers stay visible when only their own cost code is collapsed, and
                // they carry that collapsed state so the row can show it. They disappear when the
                // foreman or the section is collapsed.
                if (!(foreman?.masterGuid in enteredHoursForemanCollapsed || enteredHoursCollapsed))
                    foremanGroupRecyclerItemList.add(
                        SubmittedHoursDetailAdapter.RecyclerItem.EnteredHoursCostCodeHeader(
                            foreman?.masterGuid,
                            costCode,
                            costCodeGroupId in enteredHoursCostCodeCollapsed,
                            costCodeHoursDuration,
                            SubmittedHoursDetailAdapter.ViewType.ENTERED_HOURS_COST_CODE
                        )
                    )
                foremanHoursDuration.plus(costCodeHoursDuration)
                // The header goes in before its equipment rows so the rows appear under their cost
                // code.
                foremanGroupRecyclerItemList.addAll(costCodeGroupRecyclerItemList)
            }
            totalHoursDuration.plus(foremanHoursDuration)
            // Foreman headers are built after all their cost codes so they can carry the foreman's
            // duration, yet they are added before the foreman's rows.
            if (!enteredHoursCollapsed) {
                enteredHoursRecyclerItemList.add(
                    SubmittedHoursDetailAdapter.RecyclerItem.EnteredHoursForemanHeader(
                        foreman,
                        foreman?.masterGuid in enteredHoursForemanCollapsed,
                        foremanHoursDuration,
                        SubmittedHoursDetailAdapter.ViewType.ENTERED_HOURS_FOREMAN_SUBHEADER
                    )
                )
            }
            enteredHoursRecyclerItemList.addAll(foremanGroupRecyclerItemList)
        }

        // The section header uses durationString for its text and passes null where the foreman
        // section passes the overtime flag.
        list.add(
            SubmittedHoursDetailAdapter.RecyclerItem.HoursHeader(
                totalHoursDuration.durationString(appContext),
                R.string.sent_colon,
                R.drawable.ic_employee_empty_primary_dark_24dp,
                null,
                enteredHoursCollapsed,
                SubmittedHoursDetailAdapter.ViewType.ENTERED_HOURS_HEADER
            )
        )
        list.addAll(enteredHoursRecyclerItemList)
        return list
    }

    /**
     * Builds the foreman section from time card relations, grouped foreman, then pay class, then
     * cost code, each level sorted by display text. Each cost code gets a header with regular,
     * overtime and double overtime hours, and its equipment rows follow unless that cost code is
     * collapsed. Per-foreman sums feed the foreman header, and totals across foremen feed the
     * section header text.
     */
    private fun buildTimeCardRecyclerItemList(
        zeroOtHours: Boolean,
        foremanHoursRelations: List<DetailForemanHoursRelation>,
        foremanHoursCollapsed: Boolean,
        foremanHoursForemanCollapsed: Set<String?>,
        foremanHoursCostCodeCollapsed: Set<String?>
    ): List<SubmittedHoursDetailAdapter.RecyclerItem> {
        // With no job there is no header either, so the section vanishes, unlike the empty-hours
        // header shown when a job has no foreman hours.
        if (jobGuid == null) return emptyList()

        val list = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()

        // Foreman, pay class and cost code are treated as non-null here. All relations of a
        // foreman are flattened together before grouping by pay class, and likewise for cost
        // codes.
        val foremanHours = foremanHoursRelations.groupBy { it.foreman }
            .toSortedMap { o1, o2 ->
                compareValues(o1.getDisplayInfo(displaySetting).primary, o2.getDisplayInfo(displaySetting).primary)
            }
            .mapValues { (_, relations) ->
                relations.flatMap { it.timeCardPayClassRelations }
                    .groupBy { it.payClass }
                    .toSortedMap { o1, o2 ->
                        compareValues(o1.getDisplayInfo(displaySetting).primary, o2.getDisplayInfo(displaySetting).primary)
                    }
                    .mapValues { (_, payClassRelations) ->
                        payClassRelations.flatMap { it.timeCardPayClassCostCodeRelations }
                            .groupBy { it.costCode }
                            .toSortedMap { o1, o2 ->
                                compareValues(o1.getDisplayInfo(displaySetting).primary, o2.getDisplayInfo(displaySetting).primary)
                            }
                    }
            }

        // Section-wide totals per hour type, as durations; these are filled after each foreman.
        val totalHourTypeHours = mutableMapOf<HourType, HcssDuration>()
        for ((foreman, payClassCostCodeMap) in foremanHours) {
            val hourTypeCostCodeRecyclerItemList = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
            // This foreman's hours per hour type, summed as plain doubles across all its pay
            // classes and cost codes.
            val overallHourTypeHours = mutableMapOf<HourType, Double>()
            for ((payClass, costCodeRelationMap) in payClassCostCodeMap) {
                for ((costCode, timeCardPayClassCostCodeRelations) in costCodeRelationMap) {
                    // Sums hours per hour type for this cost code. For example, entries of 4.0 and
                    // 3.5 regular plus 1.0 overtime give REGULAR=7.5 and OVERTIME=1.0; a missing
                    // type becomes 0.0 in the header.
                    val hourTypeHourMap = timeCardPayClassCostCodeRelations.flatMap { it.timeCardPayClassCostCodeHours }
                        .groupBy { it.hourType }
                        .mapValues { (_, value) -> value.map { it.hours }.sum() }

                    // The cost-code header is added whatever its collapsed state. The key built
                    // from the foreman, pay class and cost code guids must match
                    // toggleForemanHoursCostCodeCollapsed.
                    hourTypeCostCodeRecyclerItemList.add(
                        SubmittedHoursDetailAdapter.RecyclerItem.ForemanHoursCostCodeHeader(
                            foreman.masterGuid,
                            payClass,
                            zeroOtHours,
                            foremanHoursCostCodeCollapsed.contains("${foreman.masterGuid}${payClass.guid}${costCode.guid}"),
                            HcssDuration(hourTypeHourMap[HourType.REGULAR] ?: 0.0),
                            HcssDuration(hourTypeHourMap[HourType.OVERTIME] ?: 0.0),
                            HcssDuration(hourTypeHourMap[HourType.DOUBLE_OVERTIME] ?: 0.0),
                            costCode,
                            SubmittedHoursDetailAdapter.ViewType.FOREMAN_HOURS_COST_CODE
                        )
                    )

                    val recyclerItemList = mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
                    // Adds this cost code's sums into the foreman totals, but only for hour types
                    // that appear.
                    for (hourType in HourType.entries) {
                        hourTypeHourMap[hourType]?.let { hours ->
                            overallHourTypeHours[hourType] = (overallHourTypeHours[hourType] ?: 0.0) + hours
                        }
                    }
                    // Equipment is grouped within each cost-code relation separately. The same
                    // equipment in two relations of one cost code therefore yields two rows, each
                    // tagged with its relation id.
                    for (timeCardPayClassCostCodeRelation in timeCardPayClassCostCodeRelations) {
                        timeCardPayClassCostCodeRelation.timeCardPayClassCostCodeEquipmentRelations
                            .groupBy { it.equipment }
                            .mapValues { (_, equipmentRelations) ->
                                equipmentRelations.map { it.timeCardPayClassCostCodeEquipmentHours }.flatten()
                                    .groupBy { it.hourType }
                                    .mapValues {
                                        it.value.map { it.hours }.sum()
                                    }
                            }
                            .toSortedMap { o1, o2 ->
                                compareValues(o1.getDisplayInfo(displaySetting).primary, o2.getDisplayInfo(displaySetting).primary)
                            }
                            .forEach { (equipment, hours) ->
                                recyclerItemList.add(
                                    SubmittedHoursDetailAdapter.RecyclerItem.ForemanHoursEquipment(
                                        equipment,
                                        timeCardPayClassCostCodeRelation.timeCardPayClassCostCode.id,
                                        zeroOtHours,
                                        HcssDuration(hours[HourType.REGULAR] ?: 0.0),
                                        HcssDuration(hours[HourType.OVERTIME] ?: 0.0),
                                        HcssDuration(hours[HourType.DOUBLE_OVERTIME] ?: 0.0),
                                        SubmittedHoursDetailAdapter.ViewType.FOREMAN_HOURS_EQUIPMENT
                                    )
                                )
                            }
                    }
                    // Equipment rows are built even when collapsed but are only attached when the
                    // cost code is expanded.
                    if (!foremanHoursCostCodeCollapsed.contains("${foreman.masterGuid}${payClass.guid}${costCode.guid}")) {
                        hourTypeCostCodeRecyclerItemList.addAll(recyclerItemList)
                    }
                }
            }
            // Converts the foreman's double sums into durations and adds them to the section
            // totals, leaving hour types the foreman lacks untouched.
            with(totalHourTypeHours) {
                HourType.entries.forEach { hourType ->
                    overallHourTypeHours[hourType]?.let {
                        put(hourType, getOrElse(hourType) { HcssDuration(0.0) }.plus(HcssDuration(it)))
                    }
                }
            }
            // The foreman header is always added; its cost-code headers and equipment follow only
            // when the foreman is not collapsed.
            val foremanHeader = SubmittedHoursDetailAdapter.RecyclerItem.ForemanHoursForemanHeader(
                foreman,
                zeroOtHours,
                foreman.masterGuid in foremanHoursForemanCollapsed,
                HcssDuration(overallHourTypeHours[HourType.REGULAR] ?: 0.0),
                HcssDuration(overallHourTypeHours[HourType.OVERTIME] ?: 0.0),
                HcssDuration(overallHourTypeHours[HourType.DOUBLE_OVERTIME] ?: 0.0),
                SubmittedHoursDetailAdapter.ViewType.FOREMAN_HOURS_FOREMAN_SUBHEADER
            )
            list.add(foremanHeader)
            if (foreman.masterGuid !in foremanHoursForemanCollapsed) list.addAll(hourTypeCostCodeRecyclerItemList)
        }

        // Picks the header text. It is the empty-hours string when no foreman has hours, and the
        // regular-only string when overtime and double overtime totals are absent or zero;
        // otherwise it shows all three. For example, totals of 8.0 regular, zero overtime and no
        // double overtime give the regular-only form with 8.0's decimal text.
        val headerTitle = when {
            foremanHours.isEmpty() -> appContext.getString(R.string.submitted_hours_empty_hours)
            totalHourTypeHours[HourType.OVERTIME].let { it == null || it.isZero() } &&
                    totalHourTypeHours[HourType.DOUBLE_OVERTIME].let { it == null || it.isZero() } -> appContext.getString(
                R.string.submitted_hours_hours_string,
                (totalHourTypeHours[HourType.REGULAR] ?: HcssDuration(0.0)).decimalString()
            )
            else -> appContext.getString(
                R.string.submitted_hours_ot_hours_string,
                (totalHourTypeHours[HourType.REGULAR] ?: HcssDuration(0.0)).decimalString(),
                (totalHourTypeHours[HourType.OVERTIME] ?: HcssDuration(0.0)).decimalString(),
                (totalHourTypeHours[HourType.DOUBLE_OVERTIME] ?: HcssDuration(0.0)).decimalString()
            )
        }

        // The section header comes first; when the section is collapsed, only the header is
        // returned.
        return listOf(
            SubmittedHoursDetailAdapter.RecyclerItem.HoursHeader(
                headerTitle,
                R.string.foreman_sent_colon,
                R.drawable.ic_foreman_empty_dark_primary_24dp,
                zeroOtHours,
                foremanHoursCollapsed,
                SubmittedHoursDetailAdapter.ViewType.FOREMAN_HOURS_HEADER
            )
        ) + if (foremanHoursCollapsed) emptyList() else list
    }

    /**
     * The header shows only when there are events, and event rows show only when the timeline is
     * expanded and non-empty. Each event row gets the next event's time, and a final row with no
     * event closes the list.
     */
    private fun buildTimelineRecyclerItemList(
        timelineCollapsed: Boolean,
        events: List<TimelineEvent>
    ): List<SubmittedHoursDetailAdapter.RecyclerItem> {
        val list = if (events.isEmpty()) {
            mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>()
        } else {
            mutableListOf<SubmittedHoursDetailAdapter.RecyclerItem>(
                SubmittedHoursDetailAdapter.RecyclerItem.TimelineHeader(
                    timelineCollapsed,
                    getTimerString(events),
                    SubmittedHoursDetailAdapter.ViewType.TIMELINE_HEADER
                )
            )
        }

        if (!timelineCollapsed) {
            if (events.isNotEmpty()) {
                // The next-event lookup yields null for the last event, so only that row has no
                // following time.
                list += events.mapIndexed { i, event ->
                    SubmittedHoursDetailAdapter.RecyclerItem.TimelineEvent(
                        event,
                        events.getOrNull(i + 1)?.eventTime,
                        i == events.size,
                        events.size > 1,
                        SubmittedHoursDetailAdapter.ViewType.TIMELINE_EVENT
                    )
                }
                list += SubmittedHoursDetailAdapter.RecyclerItem.TimelineEvent(
                    null,
                    null,
                    false,
                    events.size > 1,
                    SubmittedHoursDetailAdapter.ViewType.TIMELINE_EVENT
                )
            }
        }

        return list
    }

    /**
     * Returns the elapsed time from the last event to now, with hours not wrapped at 24. For
     * example, 125 minutes and 7 seconds after the last event gives "02h 05m 07s". With no events
     * or a null event time it returns zeros.
     */
    private fun timeSinceLastEvent(events: List<TimelineEvent>): String {
        events.lastOrNull()?.eventTime?.let {
            val duration = Duration(System.currentTimeMillis() - it)
            val decimalFormat = DecimalFormat("00")
            val minutes = decimalFormat.format(duration.standardMinutes % 60)
            val hours = decimalFormat.format(duration.standardHours)
            val seconds = decimalFormat.format(duration.standardSeconds % 60)
            return "${hours}h $minutes" + "m $seconds" + "s"
        }
        return "00h 00m 00s"
    }

    /**
     * Picks what the timeline header shows. If the day's last event is anything other than a
     * clock-out and the most recent break event is START_BREAK, it shows the time since the last
     * event. In every other case, including no events, it shows the summed worked time.
     */
    private fun getTimerString(events: List<TimelineEvent>): String {
        return when {
            events.lastOrNull()?.eventType.let { it != null && it != EventType.CLOCK_OUT } -> {
                when (events.lastOrNull { it.eventType == EventType.START_BREAK || it.eventType == EventType.END_BREAK }?.eventType) {
                    EventType.START_BREAK -> {
                        timeSinceLastEvent(events)
                    }
                    else -> {
                        totalDurationString(events)
                    }
                }
            }
            else -> {
                totalDurationString(events)
            }
        }
    }

    /**
     * Sums worked segments. A segment begins at the event after the previous segment's end and
     * ends at a CLOCK_OUT or START_BREAK. For clock-in 08:00, start break 12:00, end break 12:30
     * and clock-out 16:30, the segments are 08:00–12:00 and 12:30–16:30, giving "08h 00m 00s".
     * Event times are subtracted as plain numbers and read as milliseconds by Duration.
     */
    private fun totalDurationString(events: List<TimelineEvent>): String {
        val decimalFormat = DecimalFormat("00")
        var duration = Duration(0L)
        if (events.isNotEmpty()) {
            // Index of the event that closed the last counted work segment
            var segmentEndIndex = -1
            events.forEachIndexed { index, timelineEvent ->
                if (timelineEvent.eventType == EventType.CLOCK_OUT || timelineEvent.eventType == EventType.START_BREAK) {
                    // Inside the loop, segmentEndIndex + 1 never exceeds the current index, so a
                    // start event always exists. A closing event directly after another closing
                    // event adds a zero-length segment.
                    events.getOrNull(segmentEndIndex + 1)?.let { segmentStart ->
                        duration = duration.plus(timelineEvent.eventTime - segmentStart.eventTime)
                        segmentEndIndex = index
                    }
                }
            }
            // Still open segment runs until the last event
            events.getOrNull(segmentEndIndex + 1)?.let { segmentStart ->
                duration = duration.plus(events.last().eventTime - segmentStart.eventTime)
            }
        }
        // Hours are not wrapped, so a total over 99 hours prints with more than two digits.
        return "${decimalFormat.format(duration.standardHours)}h ${decimalFormat.format(duration.standardMinutes % 60)}m ${decimalFormat.format(
            duration.standardSeconds % 60
        )}s"
    }

    /**
     * Each toggle copies params with one field changed and assigns the copy, which makes the
     * combine above rebuild the list.
     */
    fun toggleEnteredHoursCollapsed() {
        params.value.let { params ->
            this.params.value = params.copy(enteredHoursCollapsed = !params.enteredHoursCollapsed)
        }
    }

    fun toggleEnteredHoursForemanCollapsed(foremanGuid: String?) {
        params.value.let {
            // A new set is built rather than mutating the old one, so the new params differ from
            // the old by equality and the state flow emits. A null guid is a valid member,
            // standing for the group with no foreman.
            val newSet = it.enteredHoursForemanCollapsed.toMutableSet().apply {
                if (foremanGuid in this) remove(foremanGuid) else add(foremanGuid)
            }
            this.params.value = it.copy(
                enteredHoursForemanCollapsed = newSet
            )
        }
    }

    fun toggleEnteredHoursCostCodeCollapsed(foremanGuid: String?, costCodeGuid: String?) {
        params.value.let {
            val newSet = it.enteredHoursCostCodeCollapsed.toMutableSet().apply {
                // Must produce the same key as costCodeGroupId in buildEntryRecyclerItemList.
                val costCodeGroupId =
                    if (foremanGuid == null && costCodeGuid == null) null else "${foremanGuid ?: "null"}${costCodeGuid ?: "null"}"
                if (costCodeGroupId in this) remove(costCodeGroupId) else add(costCodeGroupId)
            }
            this.params.value = it.copy(
                enteredHoursCostCodeCollapsed = newSet
            )
        }
    }

    fun toggleForemanHoursCollapsed() {
        params.value.let { params ->
            this.params.value = params.copy(foremanHoursCollapsed = !params.foremanHoursCollapsed)
        }
    }

    fun toggleForemanHoursForemanCollapsed(foremanGuid: String) {
        params.value.let {
            val newSet = it.foremanHoursForemanCollapsed.toMutableSet().apply {
                if (foremanGuid in this) remove(foremanGuid) else add(foremanGuid)
            }
            this.params.value = it.copy(
                foremanHoursForemanCollapsed = newSet
            )
        }
    }

    fun toggleForemanHoursCostCodeCollapsed(foremanGuid: String, payClassGuid: String, costCodeGuid: String) {
        params.value.let {
            val newSet = it.foremanHoursCostCodeCollapsed.toMutableSet().apply {
                // Plain concatenation of the three guids, matching the key checked in
                // buildTimeCardRecyclerItemList.
                val key = foremanGuid + payClassGuid + costCodeGuid
                if (key in this) remove(key) else add(key)
            }
            this.params.value = it.copy(
                foremanHoursCostCodeCollapsed = newSet
            )
        }
    }

    fun toggleTimelineCollapsed() {
        params.value.let {
            this.params.value = it.copy(
                timelineCollapsed = !it.timelineCollapsed
            )
        }
    }

    /**
     * Enqueues an expedited time card refresh whose start and end dates are both this screen's
     * date.
     */
    fun launchSync() {
        OperatorSyncWorker.enqueueExpedited(
            appContext,
            SyncOperation.REFRESH_TIMECARDS,
            timeCardStartDate = date,
            timeCardEndDate = date
        )

    }
}
