/*
 * Declares the Hilt entry point that hands a singleton-scoped Dagger graph to classes that Hilt
 * cannot construct itself, such as widgets, dialogs, view holders and loaders. Each inject
 * overload is a members-injection method that fills the @Inject fields of the instance passed in.
 * operatorPrefs is the only plain provision method. Callers must obtain the entry point and call
 * the matching inject before they read any injected field. HourEntryObservable in this document
 * does this as the first step of its constructor, through Dagger.getBaseComponent.
 */
package com.solbetor.myfield.inject

import com.solbetor.myfield.appwidgets.WidgetCommon
import com.solbetor.myfield.appwidgets.submitted_hours.LargeWidget
import com.solbetor.myfield.appwidgets.submitted_hours.MediumWidget
import com.solbetor.myfield.appwidgets.submitted_hours.SmallWidget
import com.solbetor.myfield.appwidgets.submitted_hours.SubmittedHoursWidgetCommon
import com.solbetor.myfield.appwidgets.submitted_hours.WidgetListRemoteViewsFactory
import com.solbetor.myfield.appwidgets.timeclock.TimeClockWidgetCommon
import com.solbetor.myfield.backups.BackupsActivity
import com.solbetor.myfield.clock_in.ClockInActivity
import com.solbetor.myfield.clock_in.ClockInCostCodeDialog
import com.solbetor.myfield.clock_in.ClockInCostCodeViewHolder
import com.solbetor.myfield.clock_in.ClockInEquipmentDialog
import com.solbetor.myfield.clock_in.ClockInEquipmentViewHolder
import com.solbetor.myfield.clock_in.ClockInForemanDialog
import com.solbetor.myfield.clock_in.ClockInForemanViewHolder
import com.solbetor.myfield.clock_in.ClockInJobDialog
import com.solbetor.myfield.clock_in.ClockInJobViewHolder
import com.solbetor.myfield.clock_in.loader.TimelineEventObservable
import com.solbetor.myfield.dashboard.DashboardActivity
import com.solbetor.myfield.hour_entry.CostCodeDialog
import com.solbetor.myfield.hour_entry.CostCodeViewHolder
import com.solbetor.myfield.hour_entry.EquipmentDialog
import com.solbetor.myfield.hour_entry.EquipmentViewHolder
import com.solbetor.myfield.hour_entry.ForemanDialog
import com.solbetor.myfield.hour_entry.ForemanViewHolder
import com.solbetor.myfield.hour_entry.HourEntryAddCard
import com.solbetor.myfield.hour_entry.HourEntryViewHolder
import com.solbetor.myfield.hour_entry.JobDialog
import com.solbetor.myfield.hour_entry.JobViewHolder
import com.solbetor.myfield.hour_entry.LunchStartTimeDialog
import com.solbetor.myfield.hour_entry.NotesDialog
import com.solbetor.myfield.hour_entry.RemoveEquipEntryDialog
import com.solbetor.myfield.hour_entry.StartTimeDialog
import com.solbetor.myfield.hour_entry.loader.HourEntryObservable
import com.solbetor.myfield.login.LauncherActivity
import com.solbetor.myfield.logout.LogoutActivity
import com.solbetor.myfield.prefs.BusinessUnitDialog
import com.solbetor.myfield.prefs.BusinessUnitViewHolder
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.prefs.SectionedBusinessUnitAdapter
import com.solbetor.myfield.prefs.SettingsActivity
import com.solbetor.myfield.prefs.SettingsFragment
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesActivity
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesEntryViewHolder
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesItemViewHolder
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesViewHolder
import com.solbetor.myfield.questions.DailyQuestionObservable
import com.solbetor.myfield.questions.QuestionView
import com.solbetor.myfield.questions.SignatureDialog
import com.solbetor.myfield.skills.SkillsActivity
import com.solbetor.myfield.skills.SkillsAttachmentsViewHolder
import com.solbetor.myfield.skills.SkillsViewHolder
import com.solbetor.myfield.skills.loader.SkillsViewModel
import com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel
import com.solbetor.myfield.sync.SyncOperation
import com.solbetor.myfield.syncStatus.SyncStatusActivity
import com.solbetor.myfield.syncStatus.SyncStatusViewModel
import com.solbetor.myfield.views.GenericImageViewDialog

import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.components.SingletonComponent

@EarlyEntryPoint
@InstallIn(SingletonComponent::class)
interface AggregatorEntryPoint {
    fun inject(widget: MediumWidget?)
    fun inject(widget: LargeWidget?)
    fun inject(widget: SmallWidget?)
    fun inject(widget: SubmittedHoursWidgetCommon?)
    fun inject(widget: TimeClockWidgetCommon?)
    fun inject(widget: WidgetCommon?)
    fun inject(factory: WidgetListRemoteViewsFactory?)

    /**
     * Activities are listed here as well, so they get their fields through this interface and not
     * through Hilt's own activity injection.
     */
    fun inject(dashboardActivity: DashboardActivity?)
    fun inject(launcherActivity: LauncherActivity?)
    /**
     * HourEntryObservable relies on this overload to fill mManager and mPreferences, which every
     * load and subscribe path reads.
     */
    fun inject(hourEntryObservable: HourEntryObservable?)
    fun inject(costCodeDialog: CostCodeDialog?)
    fun inject(costCodeViewHolder: CostCodeViewHolder?)
    fun inject(equipmentDialog: EquipmentDialog?)
    fun inject(equipmentViewHolder: EquipmentViewHolder?)
    fun inject(foremanDialog: ForemanDialog?)
    fun inject(foremanViewHolder: ForemanViewHolder?)
    fun inject(hourEntryAddCard: HourEntryAddCard?)
    fun inject(hourEntryViewHolder: HourEntryViewHolder?)
    fun inject(jobDialog: JobDialog?)
    fun inject(jobViewHolder: JobViewHolder?)
    fun inject(lunchStartTimeDialog: LunchStartTimeDialog?)
    fun inject(notesDialog: NotesDialog?)
    fun inject(removeEquipEntryDialog: RemoveEquipEntryDialog?)
    fun inject(startTimeDialog: StartTimeDialog?)
    fun inject(settingsActivity: SettingsActivity?)
    fun inject(fragment: SettingsFragment?)
    fun inject(logoutActivity: LogoutActivity?)
    fun inject(businessUnitDialog: BusinessUnitDialog?)
    fun inject(businessUnitViewHolder: BusinessUnitViewHolder?)
    fun inject(sectionedBusinessUnitAdapter: SectionedBusinessUnitAdapter?)
    fun inject(releaseNotesActivity: ReleaseNotesActivity?)
    fun inject(releaseNotesEntryViewHolder: ReleaseNotesEntryViewHolder?)
    fun inject(releaseNotesItemViewHolder: ReleaseNotesItemViewHolder?)
    fun inject(releaseNotesViewHolder: ReleaseNotesViewHolder?)
    /**
     * Like HourEntryObservable, these observable and view-model loaders are built by hand, so
     * their fields exist only after the constructor has called the matching inject.
     */
    fun inject(dailyQuestionObservable: DailyQuestionObservable?)
    fun inject(questionView: QuestionView?)
    fun inject(signatureDialog: SignatureDialog?)
    fun inject(skillsActivity: SkillsActivity?)
    fun inject(skillsAttachmentsViewHolder: SkillsAttachmentsViewHolder?)
    fun inject(skillsViewHolder: SkillsViewHolder?)
    fun inject(skillsViewModel: SkillsViewModel?)
    fun inject(viewModel: SubmittedHoursViewModel?)
    /**
     * Members injection works the same on any thread, so this overload can serve code that is not
     * on the main thread.
     */
    fun inject(syncOperation: SyncOperation?)
    fun inject(syncStatusActivity: SyncStatusActivity?)
    fun inject(syncStatusViewModel: SyncStatusViewModel?)
    fun inject(backupsActivity: BackupsActivity?)
    fun inject(imageView: GenericImageViewDialog?)
    fun inject(clockInActivity: ClockInActivity?)
    fun inject(clockInCostCodeDialog: ClockInCostCodeDialog?)
    fun inject(clockInCostCodeViewHolder: ClockInCostCodeViewHolder?)
    fun inject(clockInEquipmentDialog: ClockInEquipmentDialog?)
    fun inject(clockInEquipmentViewHolder: ClockInEquipmentViewHolder?)
    fun inject(clockInForemanDialog: ClockInForemanDialog?)
    fun inject(clockInForemanViewHolder: ClockInForemanViewHolder?)
    fun inject(clockInJobDialog: ClockInJobDialog?)
    fun inject(clockInJobViewHolder: ClockInJobViewHolder?)
    /**
     * Overloads are resolved by type, so the clock-in classes need their own entries even where an
     * hour-entry class has a similar name.
     */
    fun inject(timelineEventObservable: TimelineEventObservable?)

    /**
     * A provision method: it returns OperatorPreferences straight from the graph without needing
     * an instance to inject, so it fits callers that want only the preferences.
     */
    fun operatorPrefs(): OperatorPreferences
}
