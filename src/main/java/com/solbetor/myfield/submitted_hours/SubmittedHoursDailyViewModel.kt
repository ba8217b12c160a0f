/*
 * Builds the data for one day's submitted-hours screen. It watches DAO flows for that date:
 * entered hours, foreman time-card hours, jobs, business-unit daily statuses and question answers.
 * From these it produces a whole-day totals flow and a flat list of recycler rows grouped by
 * business unit. When the status and question flows emit rows that have no daily record yet, it
 * creates those records on the IO dispatcher. Until a unit has a daily status, it has no
 * question-and-signature row. Collapse state lives in a Params state flow, and each toggle
 * replaces that state, which rebuilds the list.
 */
package com.solbetor.myfield.submitted_hours

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.QuestionDao
import com.solbetor.myfield.database.dao.TimeCardDao
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.QuestionAndAnswer
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour
import com.solbetor.myfield.database.models.HourType
import com.solbetor.myfield.database.relations.BusinessUnitDailyStatusRelation
import com.solbetor.myfield.database.relations.DailyForemanHoursRelation
import com.solbetor.myfield.database.relations.EnteredHoursRelation
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.sync.OperatorSyncWorker
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.utility.toJodaLocalDate
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The injected IO dispatcher is used only for the background calls that create daily status and
 * daily question records.
 */
class SubmittedHoursDailyViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    timeCardDao: TimeCardDao,
    hourEntryDao: HourEntryDao,
    questionDao: QuestionDao,
    private val preferences: OperatorPreferences,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Falls back to today when the navigation argument is absent. The value is fixed for the
     * ViewModel's lifetime, and every DAO query and the sync request use it.
     */
    val date: LocalDate = savedStateHandle.get<LocalDate>("arg_date") ?: LocalDate.now()
    /**
     * The navigation argument wins over the stored current business unit; if neither is set, this
     * stays null.
     */
    val businessUnitGuid: String? =
        savedStateHandle.get<String>("arg_business_unit_guid") ?: preferences.currentBusinessUnitId

    /**
     * Both sets hold business unit master guids; a guid in a set means that section is collapsed.
     */
    class Params(
        val businessUnitsCollapsed: Set<String>,
        val signatureAndQuestionsCollapsed: Set<String>
    )

    /**
     * Both strings start as the empty-hours placeholder. nonZeroHours is true when any entry has
     * non-null hours or any foreman hour row exists, even a zero-hour row.
     */
    class DisplayValues(
        val enteredHours: String,
        val foremanHours: String,
        val nonZeroHours: Boolean
    )

    class DailyTotals(
        val enteredHoursTotal: String,
        val foremanHoursTotal: String
    )

    /**
     * The initial Params has empty sets, so every section starts expanded.
     */
    private val params = MutableStateFlow(Params(setOf(), setOf()))
    private val enteredHoursRelations = hourEntryDao.getFlowAllEnteredHoursRelations(date)
    private val foremanHoursRelations = timeCardDao.getFlowDailyForemanHoursRelations(date)

    /**
     * A unit that has both entered hours and foreman hours shows up in both lists. The set union
     * keeps it only once, based on BusinessUnit equality.
     */
    private val relevantBusinessUnits = combine(
        enteredHoursRelations,
        foremanHoursRelations
    ) { ehr, fhr ->
        val enteredHoursBusinessUnits = ehr.map { it.businessUnit }
        val foremanHoursBusinessUnits = fhr.map { it.businessUnit }
        val relevantBusinessUnits = enteredHoursBusinessUnits union foremanHoursBusinessUnits
        relevantBusinessUnits.toSet()
    }

    /**
     * Jobs from hour entries and from time cards are merged into one set. The row builder looks up
     * job guids in this set to get the Job objects.
     */
    private val jobs =
        combine(
            hourEntryDao.getFlowAllJobs(date),
            timeCardDao.getFlowAllJobs(date)
        ) { hej, tcj ->
            (hej union tcj).toSet()
        }

    /**
     * True when the day has any entered hours, or whenever isFreeMyField() returns false. The
     * preference is read only when entered hours emit, so a change to the preference alone does
     * not re-emit.
     */
    val showMyHours = enteredHoursRelations.map { it.isNotEmpty() || !preferences.isFreeMyField() }

    private val businessUnitDailyStatusRelations =
        questionDao.getFlowBusinessUnitDailyStatusRelationsByForemanHours(date.toJodaLocalDate())
            .onEach {
                // Any unit with no daily status gets a create call. While the status stays null,
                // each new emission launches another call; these launches run only while the flow
                // is being collected.
                for (bu in it) {
                    if (bu.dailyStatus == null) {
                        viewModelScope.launch(ioDispatcher) {
                            questionDao.getOrCreateDailyStatusAsync(bu.businessUnitGuid, date.toJodaLocalDate())
                        }
                    }
                }
            }

    private val questionAndAnswerRelations =
        questionDao.getFlowQuestionAndAnswersByForemanHours(date.toJodaLocalDate())
            .onEach {
                // Same pattern as the status flow, applied per question: each question without a
                // daily record for this date gets a create call on the IO dispatcher.
                for (qar in it) {
                    if (qar.dailyQuestion == null) {
                        viewModelScope.launch(ioDispatcher) {
                            questionDao.getOrCreateDailyQuestionAsync(qar.question.guid, date.toJodaLocalDate())
                        }
                    }
                }
            }

    /**
     * Pairs a unit's daily status with only the questions whose businessUnitGuid matches that
     * unit.
     */
    data class DailyQAStatusData(
        val buDailyStatusRelation: BusinessUnitDailyStatusRelation,
        val dailyQuestionAndAnswerRelations: List<QuestionAndAnswer>
    )

    private val dailyQAStatusDataFlow = combine(
        questionAndAnswerRelations,
        businessUnitDailyStatusRelations
    ) { q, b ->
        b.mapNotNull { buRel ->
            if (buRel.dailyStatus != null) {
                // A unit whose status is still null is dropped here, so it gets no
                // question-and-signature row until the status exists.
                DailyQAStatusData(buRel, q.filter { it.question.businessUnitGuid == buRel.businessUnitGuid })
            } else {
                null
            }
        }
    }

    /**
     * Totals cover the whole day across all business units. They do not depend on the collapse
     * state.
     */
    val dailyTotals = combine(
        enteredHoursRelations,
        foremanHoursRelations
    ) { ehr, fhr ->
        buildDailyTotals(
            ehr,
            fhr
        )
    }

    /**
     * The typed combine overloads accept at most five flows. The seven inputs are therefore
     * grouped into two Triples plus showMyHours. Any emission from any input, including a collapse
     * toggle, rebuilds the entire list.
     */
    val recyclerItemList = combine(
        combine(
            params,
            enteredHoursRelations,
            foremanHoursRelations,
        ) { p, ehr, fhr -> Triple(p, ehr, fhr) },
        combine(
            jobs,
            relevantBusinessUnits,
            dailyQAStatusDataFlow
        ) { jobs, bu, dqas -> Triple(jobs, bu, dqas) },
        showMyHours
    ) { first, second, showMyHours ->
        buildRecyclerItemList(
            first.first.businessUnitsCollapsed,
            first.first.signatureAndQuestionsCollapsed,
            first.second,
            first.third,
            second.first,
            second.second,
            second.third,
            showMyHours,
        )
    }

    /**
     * Formats one group of hours: a whole day, one business unit or one job. It is shared by the
     * totals, the unit headers and the job rows.
     */
    private fun extractDisplayValues(
        hourEntries: List<HourEntry>,
        timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour>
    ): DisplayValues {
        var enteredHours = appContext.getString(R.string.submitted_hours_empty_hours)
        var foremanHours = appContext.getString(R.string.submitted_hours_empty_hours)

        // Make calculations
        val enteredHoursExists = hourEntries.any { it.hours != null }
        // The emptiness check counts rows, not their hours, so a list of zero-hour rows still
        // replaces the placeholder.
        val foremanHoursEmpty = timeCardPayClassCostCodeHours.isEmpty()
        if (enteredHoursExists) {
            // Each total starts at zero and is built by calling plus on that same HcssDuration
            // object for every entry. The result is rendered with durationString.
            val totalEnteredHours = HcssDuration(0,0).apply {
                hourEntries.forEach {
                    plus(it.hours ?: HcssDuration(0,0))
                }
            }
            enteredHours = totalEnteredHours.durationString(appContext)
        }

        // Aggregate the foreman hours if there is any, otherwise display empty string
        if (!foremanHoursEmpty) {
            val totalRegularHours = HcssDuration(0,0)
            val totalOvertimeHours = HcssDuration(0,0)
            val totalDoubleOvertimeHours = HcssDuration(0,0)
            // Each foreman row is added to one of three buckets, chosen by its hour type.
            timeCardPayClassCostCodeHours.forEach {
                when (it.hourType) {
                    HourType.REGULAR -> {
                        totalRegularHours.plus(it.hours)
                    }
                    HourType.OVERTIME -> {
                        totalOvertimeHours.plus(it.hours)
                    }
                    HourType.DOUBLE_OVERTIME -> {
                        totalDoubleOvertimeHours.plus(it.hours)
                    }
                }
            }
            // The short format shows regular hours only. For example, regular 8 with overtime 0
            // and double overtime 0 shows just 8. Regular 8 with overtime 2 and double overtime 0
            // uses the overtime format with all three values.
            foremanHours = if (totalOvertimeHours.isZero() && totalDoubleOvertimeHours.isZero()) {
                appContext.getString(
                    R.string.submitted_hours_hours_string,
                    totalRegularHours.decimalString()
                )
            } else {
                appContext.getString(
                    R.string.submitted_hours_ot_hours_string,
                    totalRegularHours.decimalString(),
                    totalOvertimeHours.decimalString(),
                    totalDoubleOvertimeHours.decimalString()
                )
            }
        }

        // True if any entered or foreman hours exist
        val nonZeroHours = enteredHoursExists || !foremanHoursEmpty

        return DisplayValues(
            enteredHours = enteredHours,
            foremanHours = foremanHours,
            nonZeroHours = nonZeroHours
        )
    }

    /**
     * Flattens the pay-class cost-code hours from every time card, then reuses the same formatting
     * as the per-unit and per-job rows. Only the two strings are kept.
     */
    private fun buildDailyTotals(
        hourEntryRelations: List<EnteredHoursRelation>,
        timeCardRelations: List<DailyForemanHoursRelation>
    ): DailyTotals {
        val hourEntries = hourEntryRelations.map { it.hourEntry }
        val timeCardPayClassCostCodeHours = timeCardRelations.flatMap {
            it.timeCardPayClassCostCodeHours
        }
        val displayValues = extractDisplayValues(hourEntries, timeCardPayClassCostCodeHours)
        return DailyTotals(
            displayValues.enteredHours,
            displayValues.foremanHours
        )
    }

    /**
     * For each business unit, rows are emitted in this order: optional header, unassigned hours,
     * one row per job, then the question-and-signature row. Units are visited in the set's
     * iteration order.
     */
    private fun buildRecyclerItemList(
        businessUnitsCollapsed: Set<String>,
        signatureAndQuestionsCollapsed: Set<String>,
        enteredHoursRelations: List<EnteredHoursRelation>,
        foremanHoursRelations: List<DailyForemanHoursRelation>,
        jobs: Set<Job>,
        businessUnits: Set<BusinessUnit>,
        dailyQuestionAnswerRelations: List<DailyQAStatusData>,
        showMyHours: Boolean
    ): List<SubmittedHoursDailyAdapter.RecyclerItem> {
        val itemList = mutableListOf<SubmittedHoursDailyAdapter.RecyclerItem>()

        businessUnits.forEach { bu ->
            val relevantHourEntries = enteredHoursRelations.map {
                // Entries are matched to the unit by businessUnitGuid, while foreman hours are
                // matched through their related businessUnit's masterGuid.
                it.hourEntry
            }.filter {
                it.businessUnitGuid == bu.masterGuid
            }

            val relevantForemanHours = foremanHoursRelations.filter { fhours ->
                fhours.businessUnit.masterGuid == bu.masterGuid
            }
            val relevantTimeCardPayClassCostCodeHours = relevantForemanHours.flatMap {
                it.timeCardPayClassCostCodeHours
            }
            val buCollapsed = businessUnitsCollapsed.contains(bu.masterGuid)

            // Add business unit header row only if more than one business unit is shown
            if (businessUnits.size > 1) {
                val displayValues = extractDisplayValues(
                    relevantHourEntries,
                    relevantTimeCardPayClassCostCodeHours
                )
                itemList.add(
                    SubmittedHoursDailyAdapter.RecyclerItem.BusinessUnit(
                        bu,
                        displayValues.enteredHours,
                        displayValues.foremanHours,
                        showMyHours,
                        SubmittedHoursDailyAdapter.ViewType.BusinessUnit,
                        businessUnitsCollapsed.contains(bu.masterGuid)
                    )
                )
            }

            // Entries with no job guid are summed into one Unassigned row per unit. This row is
            // skipped when the unit is collapsed.
            if (relevantHourEntries.any { it.jobGuid == null } && !buCollapsed) {
                val unassignedHours = HcssDuration(0, 0)
                relevantHourEntries.filter {
                    it.jobGuid == null
                }.forEach { entry ->
                    unassignedHours.plus(entry.hours)
                }
                itemList.add(
                    SubmittedHoursDailyAdapter.RecyclerItem.Unassigned(
                        bu.masterGuid,
                        unassignedHours,
                        SubmittedHoursDailyAdapter.ViewType.Unassigned
                    )
                )
            }

            // Job guids come from both sources: entries without a job are dropped here, and every
            // time card contributes its job guid.
            val entryJobs =
                relevantHourEntries.mapNotNull { it.jobGuid }
            val timeCardJobs =
                relevantForemanHours.map { it.timeCard.jobGuid }

            // Create list of jobs from entry jobs and timeCard jobs
            val relevantJobs =
                (entryJobs union timeCardJobs).toSet()

            // If business unit is collapsed, do not display any of the jobs
            if (!buCollapsed) {
                // A guid that has no matching Job in the jobs set produces no row.
                relevantJobs.forEach { job ->
                    jobs.find { it.masterGuid == job }?.let { jobItem ->
                        val relevantEntryHours = relevantHourEntries.filter {
                            it.jobGuid == job
                        }
                        val relevantTimeCardHourEntries = relevantForemanHours.filter { fhours ->
                            fhours.timeCard.jobGuid == job
                        }
                        val relevantTimeCardPayClassCostCodeHoursByJob = relevantTimeCardHourEntries.flatMap { tc ->
                            tc.timeCardPayClassCostCodeHours
                        }
                        val displayValues =
                            extractDisplayValues(relevantEntryHours, relevantTimeCardPayClassCostCodeHoursByJob)
                        itemList.add(
                            SubmittedHoursDailyAdapter.RecyclerItem.Job(
                                jobItem,
                                bu.masterGuid,
                                displayValues.enteredHours,
                                displayValues.foremanHours,
                                displayValues.nonZeroHours,
                                showMyHours,
                                SubmittedHoursDailyAdapter.ViewType.Job
                            )
                        )
                    }
                }

                // Add question and answers
                if (preferences.signatureWorkflowEnabled) {
                    dailyQuestionAnswerRelations.find {
                        it.buDailyStatusRelation.businessUnitGuid == bu.masterGuid
                    }?.let { qaData ->
                        itemList.add(
                            SubmittedHoursDailyAdapter.RecyclerItem.QuestionAndSignature(
                                bu.masterGuid,
                                qaData,
                                SubmittedHoursDailyAdapter.ViewType.QuestionAndSignature,
                                signatureAndQuestionsCollapsed.contains(bu.masterGuid)
                            )
                        )
                    }
                }
            }
        }

        return itemList
    }

    /**
     * Read from preferences on every access, not cached.
     */
    val resourceListDisplaySetting: ResourceListDisplaySetting
        get() = preferences.resourceListDisplaySetting

    /**
     * Builds a new Params instead of changing the current one. Params is not a data class, so each
     * new instance compares unequal and the state flow always emits.
     */
    fun toggleBusinessUnitCollapsed(businessUnitGuid: String) {
        val p = params.value
        val collapsed = p.businessUnitsCollapsed.toMutableSet()
        if (collapsed.contains(businessUnitGuid)) {
            collapsed.remove(businessUnitGuid)
        } else {
            collapsed.add(businessUnitGuid)
        }
        params.value = Params(collapsed, p.signatureAndQuestionsCollapsed)
    }

    /**
     * Flips only this unit's question-and-signature flag and keeps the business unit collapse set
     * as it was.
     */
    fun toggleSignatureAndQuestionsCollapsed(businessUnitGuid: String) {
        val p = params.value
        val collapsed = p.signatureAndQuestionsCollapsed.toMutableSet()
        if (collapsed.contains(businessUnitGuid)) {
            collapsed.remove(businessUnitGuid)
        } else {
            collapsed.add(businessUnitGuid)
        }
        params.value = Params(p.businessUnitsCollapsed, collapsed)
    }

    /**
     * Queues an expedited time-card refresh whose start and end dates are both this screen's date.
     */
    fun launchSync() {
        OperatorSyncWorker.enqueueExpedited(
            appContext,
            SyncOperation.REFRESH_TIMECARDS,
            null,
            null,
            date,
            date
        )
    }
}
