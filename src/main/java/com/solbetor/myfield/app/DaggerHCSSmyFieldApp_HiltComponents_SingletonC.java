/*
 * Builds and wires the application's object graph. A builder fills in default modules and creates
 * the singleton component. That component hands out builders for activity-retained, activity,
 * fragment, view, view-model and service components, and each child keeps references to its
 * parents. Shared objects such as preferences, the event bus, analytics, the database manager and
 * every network client are created on first request by one id-switched provider per component, and
 * DoubleCheck or SingleCheck wrappers cache them. The account, the Room database, the DAOs and the
 * coroutine dispatchers are requested from their modules on every use. build must run with an
 * application context module before any of this works.
 */
package com.solbetor.myfield.app;

import android.accounts.Account;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.solbetor.account.api.AuthInterceptor;
import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.api.BackupsApi;
import com.solbetor.myfield.api.E360Api;
import com.solbetor.myfield.api.FilesApi;
import com.solbetor.myfield.api.HeavyJobApi;
import com.solbetor.myfield.api.HeavyJobOldApi;
import com.solbetor.myfield.api.OperatorApi;
import com.solbetor.myfield.api.OperatorApiLongTimeOut;
import com.solbetor.myfield.api.OperatorIdentityApi;
import com.solbetor.myfield.api.SkillsApi;
import com.solbetor.myfield.api.TelematicsApi;
import com.solbetor.myfield.api.UnifiedDataApi;
import com.solbetor.myfield.appwidgets.WidgetCommon;
import com.solbetor.myfield.appwidgets.WidgetCommon_MembersInjector;
import com.solbetor.myfield.appwidgets.submitted_hours.LargeWidget;
import com.solbetor.myfield.appwidgets.submitted_hours.LargeWidget_MembersInjector;
import com.solbetor.myfield.appwidgets.submitted_hours.MediumWidget;
import com.solbetor.myfield.appwidgets.submitted_hours.SmallWidget;
import com.solbetor.myfield.appwidgets.submitted_hours.SubmittedHoursWidgetCommon;
import com.solbetor.myfield.appwidgets.submitted_hours.SubmittedHoursWidgetCommon_MembersInjector;
import com.solbetor.myfield.appwidgets.submitted_hours.WidgetListRemoteViewsFactory;
import com.solbetor.myfield.appwidgets.submitted_hours.WidgetListRemoteViewsFactory_MembersInjector;
import com.solbetor.myfield.appwidgets.timeclock.TimeClockWidgetCommon;
import com.solbetor.myfield.appwidgets.timeclock.TimeClockWidgetCommon_MembersInjector;
import com.solbetor.myfield.backups.BackupsActivity;
import com.solbetor.myfield.backups.BackupsActivity_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInActivity;
import com.solbetor.myfield.clock_in.ClockInActivity_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInCostCodeDialog;
import com.solbetor.myfield.clock_in.ClockInCostCodeDialog_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInCostCodeViewHolder;
import com.solbetor.myfield.clock_in.ClockInCostCodeViewHolder_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInEquipmentDialog;
import com.solbetor.myfield.clock_in.ClockInEquipmentDialog_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInEquipmentViewHolder;
import com.solbetor.myfield.clock_in.ClockInEquipmentViewHolder_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInForemanDialog;
import com.solbetor.myfield.clock_in.ClockInForemanDialog_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInForemanViewHolder;
import com.solbetor.myfield.clock_in.ClockInForemanViewHolder_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInJobDialog;
import com.solbetor.myfield.clock_in.ClockInJobDialog_MembersInjector;
import com.solbetor.myfield.clock_in.ClockInJobViewHolder;
import com.solbetor.myfield.clock_in.ClockInJobViewHolder_MembersInjector;
import com.solbetor.myfield.clock_in.loader.TimelineEventObservable;
import com.solbetor.myfield.clock_in.loader.TimelineEventObservable_MembersInjector;
import com.solbetor.myfield.dashboard.DashboardActivity;
import com.solbetor.myfield.dashboard.DashboardActivity_MembersInjector;
import com.solbetor.myfield.dashboard.LocationServicesRequiredDialog;
import com.solbetor.myfield.dashboard.NotificationPermissionDialog;
import com.solbetor.myfield.database.DatabaseManager;
import com.solbetor.myfield.database.OperatorRoomDatabase;
import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.database.dao.SyncStatusDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.database.dao.TimelineDao;
import com.solbetor.myfield.hour_entry.CostCodeDialog;
import com.solbetor.myfield.hour_entry.CostCodeDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.CostCodeViewHolder;
import com.solbetor.myfield.hour_entry.CostCodeViewHolder_MembersInjector;
import com.solbetor.myfield.hour_entry.EquipmentDialog;
import com.solbetor.myfield.hour_entry.EquipmentDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.EquipmentViewHolder;
import com.solbetor.myfield.hour_entry.EquipmentViewHolder_MembersInjector;
import com.solbetor.myfield.hour_entry.ForemanDialog;
import com.solbetor.myfield.hour_entry.ForemanDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.ForemanViewHolder;
import com.solbetor.myfield.hour_entry.ForemanViewHolder_MembersInjector;
import com.solbetor.myfield.hour_entry.HourEntryActivity;
import com.solbetor.myfield.hour_entry.HourEntryActivity_MembersInjector;
import com.solbetor.myfield.hour_entry.HourEntryAddCard;
import com.solbetor.myfield.hour_entry.HourEntryAddCard_MembersInjector;
import com.solbetor.myfield.hour_entry.HourEntryRepositoryImpl;
import com.solbetor.myfield.hour_entry.HourEntryViewHolder;
import com.solbetor.myfield.hour_entry.HourEntryViewHolder_MembersInjector;
import com.solbetor.myfield.hour_entry.HourEntryViewModel;
import com.solbetor.myfield.hour_entry.HourEntryViewModel_HiltModules;
import com.solbetor.myfield.hour_entry.JobDialog;
import com.solbetor.myfield.hour_entry.JobDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.JobViewHolder;
import com.solbetor.myfield.hour_entry.JobViewHolder_MembersInjector;
import com.solbetor.myfield.hour_entry.LunchStartTimeDialog;
import com.solbetor.myfield.hour_entry.LunchStartTimeDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.NotesDialog;
import com.solbetor.myfield.hour_entry.NotesDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.RemoveEquipEntryDialog;
import com.solbetor.myfield.hour_entry.RemoveEquipEntryDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.StartTimeDialog;
import com.solbetor.myfield.hour_entry.StartTimeDialog_MembersInjector;
import com.solbetor.myfield.hour_entry.loader.HourEntryObservable;
import com.solbetor.myfield.hour_entry.loader.HourEntryObservable_MembersInjector;
import com.solbetor.myfield.inject.modules.AccountModule;
import com.solbetor.myfield.inject.modules.AccountModule_ProvideAccountFactory;
import com.solbetor.myfield.inject.modules.AccountModule_ProvideHcssAccountAccessorFactory;
import com.solbetor.myfield.inject.modules.ApiModule;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideApiAuthenticatorFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideAuthInterceptorFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideBackupsApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideBackupsRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideE360ApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideE360RetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideFilesApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideFilesRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideGsonConverterFactoryFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideGsonFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideHdmClientFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideHeavyJobApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideHeavyJobRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideIdentityClientFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideIdentityClientLongTimeOutFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideMjTimeCardApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideMjTimeCardRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideOperatorApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideOperatorApiLongTimeOutFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideOperatorIdentityApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideOperatorIdentityRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideOperatorRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideOperatorRetrofitLongTimeOutFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideResponseUnwrapperFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideSkillsApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideSkillsRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideTelematicsApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideTelematicsRetrofitFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideUnifiedDataApiFactory;
import com.solbetor.myfield.inject.modules.ApiModule_ProvideUnifiedDataRetrofitFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideCoreDaoFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideDatabaseManagerFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideHourEntryDaoFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideOperatorRoomDatabaseFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideQuestionDaoFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideSyncStatusDaoFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideTimeCardDaoFactory;
import com.solbetor.myfield.inject.modules.DatabaseModule_ProvideTimelineDaoFactory;
import com.solbetor.myfield.inject.modules.DispatcherModule;
import com.solbetor.myfield.inject.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.solbetor.myfield.inject.modules.DispatcherModule_ProvidesMainDispatcherFactory;
import com.solbetor.myfield.inject.modules.EventModule;
import com.solbetor.myfield.inject.modules.EventModule_EventBusFactory;
import com.solbetor.myfield.inject.modules.PreferenceModule;
import com.solbetor.myfield.inject.modules.PreferenceModule_ProvideFirebaseCrashlyticsFactory;
import com.solbetor.myfield.inject.modules.PreferenceModule_ProvideOperatorAnalyticsFactory;
import com.solbetor.myfield.inject.modules.PreferenceModule_ProvideOperatorPreferencesFactory;
import com.solbetor.myfield.login.LauncherActivity;
import com.solbetor.myfield.login.LauncherActivity_MembersInjector;
import com.solbetor.myfield.logout.LogoutActivity;
import com.solbetor.myfield.prefs.BusinessUnitDialog;
import com.solbetor.myfield.prefs.BusinessUnitDialog_MembersInjector;
import com.solbetor.myfield.prefs.BusinessUnitViewHolder;
import com.solbetor.myfield.prefs.BusinessUnitViewHolder_MembersInjector;
import com.solbetor.myfield.prefs.OperatorPreferences;
import com.solbetor.myfield.prefs.SectionedBusinessUnitAdapter;
import com.solbetor.myfield.prefs.SectionedBusinessUnitAdapter_MembersInjector;
import com.solbetor.myfield.prefs.SettingsActivity;
import com.solbetor.myfield.prefs.SettingsActivity_MembersInjector;
import com.solbetor.myfield.prefs.SettingsFragment;
import com.solbetor.myfield.prefs.SettingsFragment_MembersInjector;
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesActivity;
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesActivity_MembersInjector;
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesEntryViewHolder;
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesItemViewHolder;
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesViewHolder;
import com.solbetor.myfield.prefs.releaseNotes.ReleaseNotesViewHolder_MembersInjector;
import com.solbetor.myfield.questions.DailyQuestionObservable;
import com.solbetor.myfield.questions.DailyQuestionObservable_MembersInjector;
import com.solbetor.myfield.questions.QuestionView;
import com.solbetor.myfield.questions.QuestionView_MembersInjector;
import com.solbetor.myfield.questions.SignatureDialog;
import com.solbetor.myfield.questions.SignatureDialog_MembersInjector;
import com.solbetor.myfield.service.HdmResponseUnwrapper;
import com.solbetor.myfield.skills.SkillsActivity;
import com.solbetor.myfield.skills.SkillsActivity_MembersInjector;
import com.solbetor.myfield.skills.SkillsAttachmentsViewHolder;
import com.solbetor.myfield.skills.SkillsAttachmentsViewHolder_MembersInjector;
import com.solbetor.myfield.skills.SkillsViewHolder;
import com.solbetor.myfield.skills.SkillsViewHolder_MembersInjector;
import com.solbetor.myfield.skills.loader.SkillsViewModel;
import com.solbetor.myfield.skills.loader.SkillsViewModel_MembersInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursActivity;
import com.solbetor.myfield.submitted_hours.SubmittedHoursActivity_MembersInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyActivity;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyActivity_MembersInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyViewModel;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyViewModel_HiltModules;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailActivity;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailActivity_MembersInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailViewModel;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailViewModel_HiltModules;
import com.solbetor.myfield.submitted_hours.SubmittedHoursRepositoryImpl;
import com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel;
import com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel_HiltModules;
import com.solbetor.myfield.sync.HcssAccountAccessor;
import com.solbetor.myfield.sync.OperatorSyncWorker;
import com.solbetor.myfield.sync.OperatorSyncWorker_AssistedFactory;
import com.solbetor.myfield.sync.OperatorSyncWorker_Factory;
import com.solbetor.myfield.sync.OperatorSyncWorker_MembersInjector;
import com.solbetor.myfield.sync.SyncOperation;
import com.solbetor.myfield.sync.SyncOperation_MembersInjector;
import com.solbetor.myfield.syncStatus.SyncStatusActivity;
import com.solbetor.myfield.syncStatus.SyncStatusActivity_MembersInjector;
import com.solbetor.myfield.syncStatus.SyncStatusViewModel;
import com.solbetor.myfield.syncStatus.SyncStatusViewModel_HiltModules;
import com.solbetor.myfield.views.GenericImageViewDialog;
import com.solbetor.myfield.views.GenericImageViewDialog_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no state itself and only exposes builder(); all real state lives in the nested component
 * classes. The unchecked and rawtypes suppression covers the raw Provider casts used when building
 * the view-model map and the worker map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerHCSSmyFieldApp_HiltComponents_SingletonC {
  // Never instantiated; the static builder() is the only way in.
  private DaggerHCSSmyFieldApp_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder with every module field null, so defaults are chosen at
  // build time, not here.
  public static Builder builder() {
    return new Builder();
  }

  // Collects optional module instances. Any module left unset is replaced by a new default
  // instance in build, except the application context module, which must be supplied.
  public static final class Builder {
    private AccountModule accountModule;

    private ApiModule apiModule;

    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private DispatcherModule dispatcherModule;

    private EventModule eventModule;

    private PreferenceModule preferenceModule;

    private Builder() {
    }

    /**
     * Every setter rejects null through checkNotNull, so passing null cannot be used to request
     * the default; skip the setter instead. Calling a setter twice keeps the later module.
     */
    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      this.dispatcherModule = Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    public Builder eventModule(EventModule eventModule) {
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    /**
     * Fills in defaults, checks the one required module and constructs SingletonCImpl. That
     * constructor wires all singleton providers without creating any of the provided objects yet.
     */
    public HCSSmyFieldApp_HiltComponents.SingletonC build() {
      // Defaulting happens only here, so a module set earlier is kept as given. For example, an
      // ApiModule passed to apiModule() is the instance every API switch case later calls.
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The application context module has no default because it carries the Context. If it was
      // never set, build throws and no component is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      // Argument order must match the SingletonCImpl constructor parameters, which differ from the
      // field declaration order inside that class.
      return new SingletonCImpl(accountModule, apiModule, applicationContextModule, databaseModule, dispatcherModule, eventModule, preferenceModule);
    }
  }

  // Creates an activity-retained component for one SavedStateHandleHolder. Every activity and
  // view-model component built from that retained component shares its single lifecycle object.
  private static final class ActivityRetainedCBuilder implements HCSSmyFieldApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input; it stays null until the setter runs, and build refuses to continue while it
     * is null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HCSSmyFieldApp_HiltComponents.ActivityRetainedC build() {
      // The holder must be set before build, otherwise checkBuilderRequirement throws instead of
      // creating the component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds the per-activity component and carries the singleton and retained parents, so the
  // view-model and fragment builders it hands out later can reach both.
  private static final class ActivityCBuilder implements HCSSmyFieldApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required for build, but ActivityCImpl does not store the Activity it receives; only the
     * parent chain is kept.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails if activity() was never called, then creates the component; nothing inside it is built
     * eagerly.
     */
    @Override
    public HCSSmyFieldApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Fragment-level builder. It holds all three ancestors so the fragment component can forward
  // view-model factory requests to its activity and can build view-with-fragment components.
  private static final class FragmentCBuilder implements HCSSmyFieldApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * The fragment is required; FragmentCImpl receives it but keeps only the ancestor references.
     */
    @Override
    public HCSSmyFieldApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds components for views that sit inside a fragment, one level below FragmentCImpl, so it
  // needs all four ancestors.
  private static final class ViewWithFragmentCBuilder implements HCSSmyFieldApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires view() first. The resulting component declares no bindings of its own and only
     * keeps its parents.
     */
    @Override
    public HCSSmyFieldApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds components for views hosted directly by an activity, with no fragment component in
  // between.
  private static final class ViewCBuilder implements HCSSmyFieldApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Same check as the fragment variant; only the parent chain differs, because there is no
     * fragment component here.
     */
    @Override
    public HCSSmyFieldApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Creates one view-model component per view model. The SavedStateHandle and the
  // ViewModelLifecycle both come from the caller and must be set before build.
  private static final class ViewModelCBuilder implements HCSSmyFieldApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept so that view models taking a SavedStateHandle, the daily and detail ones in
     * ViewModelCImpl, receive the handle that belongs to that particular view model.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HCSSmyFieldApp_HiltComponents.ViewModelC build() {
      // Both inputs are checked in order, so an unset handle is reported before an unset
      // lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the singleton, with no retained or activity level between
  // them.
  private static final class ServiceCBuilder implements HCSSmyFieldApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HCSSmyFieldApp_HiltComponents.ServiceC build() {
      // The Service is required, but ServiceCImpl declares no bindings of its own and does not
      // keep the argument.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Leaf component for views inside a fragment. It declares no providers or injection methods of
  // its own and only stores its ancestors.
  private static final class ViewWithFragmentCImpl extends HCSSmyFieldApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View argument is accepted but not stored; only the ancestor chain is kept.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Leaf component for views hosted by an activity; like the fragment variant, it stores only its
  // ancestors.
  private static final class ViewCImpl extends HCSSmyFieldApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component. It supplies the view-model key set and factory, builders for fragment,
  // view and view-model children, and member injection for seven activities. Each activity's
  // injection takes shared objects from singletonCImpl, so two activities receive the same
  // preferences, bus and analytics instances.
  private static final class ActivityCImpl extends HCSSmyFieldApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to the fragment and view builders below, so children keep a reference to this exact
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a new ViewModelCBuilder on each call. The keys mark which
      // view-model classes this component handles, and the builder creates one ViewModelCImpl per
      // view model.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the five view-model classes by name, each value coming from the matching KeyModule;
      // the map is rebuilt on every call. LazyClassKeyMap matches Class lookups against these
      // names, so classes are resolved only when queried. Adding a view model means adding it
      // here, to LazyClassKeyProvider, and to ViewModelCImpl's map and switch.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(5).put(LazyClassKeyProvider.com_solbetor_myfield_hour_entry_HourEntryViewModel, HourEntryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solbetor_myfield_submitted_hours_SubmittedHoursDailyViewModel, SubmittedHoursDailyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solbetor_myfield_submitted_hours_SubmittedHoursDetailViewModel, SubmittedHoursDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solbetor_myfield_submitted_hours_SubmittedHoursViewModel, SubmittedHoursViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solbetor_myfield_syncStatus_SyncStatusViewModel, SyncStatusViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder each time, bound to the same singleton and retained parents. View
     * models from every activity under one retained component therefore share those parents.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragments built here get this activity component as their parent, so fragment-level
     * view-model factory requests resolve through it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built from here skip the fragment level and point straight at this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Delegates to injectDashboardActivity2, which sets the same ten members as the singleton's
     * injectDashboardActivity. Either path gives the activity the same singleton-scoped objects,
     * while DAOs and dispatchers are obtained again on each path.
     */
    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      injectDashboardActivity2(dashboardActivity);
    }

    @Override
    public void injectHourEntryActivity(HourEntryActivity hourEntryActivity) {
      injectHourEntryActivity2(hourEntryActivity);
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      injectLauncherActivity2(launcherActivity);
    }

    @Override
    public void injectSubmittedHoursActivity(SubmittedHoursActivity submittedHoursActivity) {
      injectSubmittedHoursActivity2(submittedHoursActivity);
    }

    @Override
    public void injectSubmittedHoursDailyActivity(
        SubmittedHoursDailyActivity submittedHoursDailyActivity) {
      injectSubmittedHoursDailyActivity2(submittedHoursDailyActivity);
    }

    @Override
    public void injectSubmittedHoursDetailActivity(
        SubmittedHoursDetailActivity submittedHoursDetailActivity) {
      injectSubmittedHoursDetailActivity2(submittedHoursDetailActivity);
    }

    @Override
    public void injectSyncStatusActivity(SyncStatusActivity syncStatusActivity) {
      injectSyncStatusActivity2(syncStatusActivity);
    }

    /**
     * Follows the member list in order. Scoped objects come from singleton providers, while the
     * account, each DAO and both dispatchers are requested anew on this call. Each DAO call goes
     * through operatorRoomDatabase(), so four DAOs mean four requests to the database module.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideOperatorPreferencesProvider.get());
      DashboardActivity_MembersInjector.injectBus(instance, singletonCImpl.eventBusProvider.get());
      DashboardActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideOperatorAnalyticsProvider.get());
      DashboardActivity_MembersInjector.injectAccount(instance, singletonCImpl.account());
      DashboardActivity_MembersInjector.injectTimeCardDao(instance, singletonCImpl.timeCardDao());
      DashboardActivity_MembersInjector.injectHourEntryDao(instance, singletonCImpl.hourEntryDao());
      DashboardActivity_MembersInjector.injectCoreDao(instance, singletonCImpl.coreDao());
      DashboardActivity_MembersInjector.injectTimelineDao(instance, singletonCImpl.timelineDao());
      // Dispatchers are not cached anywhere in this component; every injection asks the
      // DispatcherModule again, so any sharing depends on that module.
      DashboardActivity_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.dispatcherModule));
      DashboardActivity_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(singletonCImpl.dispatcherModule));
      return instance;
    }

    /**
     * The hour entry screen gets the question and hour-entry DAOs plus both dispatchers, but no
     * account or analytics.
     */
    private HourEntryActivity injectHourEntryActivity2(HourEntryActivity instance) {
      HourEntryActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideOperatorPreferencesProvider.get());
      HourEntryActivity_MembersInjector.injectBus(instance, singletonCImpl.eventBusProvider.get());
      HourEntryActivity_MembersInjector.injectQuestionDao(instance, singletonCImpl.questionDao());
      HourEntryActivity_MembersInjector.injectHourEntryDao(instance, singletonCImpl.hourEntryDao());
      HourEntryActivity_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.dispatcherModule));
      HourEntryActivity_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(singletonCImpl.dispatcherModule));
      return instance;
    }

    /**
     * The launcher needs only singleton-scoped objects, so injecting it triggers no account or
     * database request.
     */
    private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      LauncherActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideOperatorPreferencesProvider.get());
      LauncherActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideOperatorAnalyticsProvider.get());
      return instance;
    }

    /**
     * Only the bus and preferences singletons are set, so again no database or account lookup
     * happens.
     */
    private SubmittedHoursActivity injectSubmittedHoursActivity2(SubmittedHoursActivity instance) {
      SubmittedHoursActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      SubmittedHoursActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideOperatorPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets two DAOs and the IO dispatcher, but not the main dispatcher.
     */
    private SubmittedHoursDailyActivity injectSubmittedHoursDailyActivity2(
        SubmittedHoursDailyActivity instance) {
      SubmittedHoursDailyActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      SubmittedHoursDailyActivity_MembersInjector.injectQuestionDao(instance, singletonCImpl.questionDao());
      SubmittedHoursDailyActivity_MembersInjector.injectTimeCardDao(instance, singletonCImpl.timeCardDao());
      SubmittedHoursDailyActivity_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.dispatcherModule));
      return instance;
    }

    /**
     * Only the event bus is injected here; the DAOs for this screen appear in
     * SubmittedHoursDetailViewModel's constructor instead.
     */
    private SubmittedHoursDetailActivity injectSubmittedHoursDetailActivity2(
        SubmittedHoursDetailActivity instance) {
      SubmittedHoursDetailActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Matches the singleton's injectSyncStatusActivity: event bus only.
     */
    private SyncStatusActivity injectSyncStatusActivity2(SyncStatusActivity instance) {
      SyncStatusActivity_MembersInjector.injectBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Keeps the view-model class names as string keys, so building the key map needs no Class
     * objects.
     */
    private static final class LazyClassKeyProvider {
      static String com_solbetor_myfield_hour_entry_HourEntryViewModel = "com.solbetor.myfield.hour_entry.HourEntryViewModel";

      static String com_solbetor_myfield_submitted_hours_SubmittedHoursDailyViewModel = "com.solbetor.myfield.submitted_hours.SubmittedHoursDailyViewModel";

      static String com_solbetor_myfield_submitted_hours_SubmittedHoursViewModel = "com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel";

      static String com_solbetor_myfield_syncStatus_SyncStatusViewModel = "com.solbetor.myfield.syncStatus.SyncStatusViewModel";

      static String com_solbetor_myfield_submitted_hours_SubmittedHoursDetailViewModel = "com.solbetor.myfield.submitted_hours.SubmittedHoursDetailViewModel";

      HourEntryViewModel com_solbetor_myfield_hour_entry_HourEntryViewModel2;

      SubmittedHoursDailyViewModel com_solbetor_myfield_submitted_hours_SubmittedHoursDailyViewModel2;

      SubmittedHoursViewModel com_solbetor_myfield_submitted_hours_SubmittedHoursViewModel2;

      SyncStatusViewModel com_solbetor_myfield_syncStatus_SyncStatusViewModel2;

      SubmittedHoursDetailViewModel com_solbetor_myfield_submitted_hours_SubmittedHoursDetailViewModel2;
    }
  }

  // Per-fragment component. It shares its activity's view-model factory and builds components for
  // views inside the fragment.
  private static final class FragmentCImpl extends HCSSmyFieldApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating gives fragments the exact key set of their host activity, but each call still
      // builds a new factory and a new key map.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // fragmentCImpl is this component, so views built from here point back to this fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The override has an empty body, so injecting this dialog sets nothing.
     */
    @Override
    public void injectNotificationPermissionDialog(
        NotificationPermissionDialog notificationPermissionDialog) {
    }
  }

  // One instance per view model. It holds that view model's SavedStateHandle and five providers,
  // one per view-model class, all served by the switch in its SwitchingProvider.
  private static final class ViewModelCImpl extends HCSSmyFieldApp_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these providers is wrapped in DoubleCheck, so each get() constructs a new view
     * model; any reuse must come from the caller.
     */
    private Provider<HourEntryViewModel> hourEntryViewModelProvider;

    private Provider<SubmittedHoursDailyViewModel> submittedHoursDailyViewModelProvider;

    private Provider<SubmittedHoursDetailViewModel> submittedHoursDetailViewModelProvider;

    private Provider<SubmittedHoursViewModel> submittedHoursViewModelProvider;

    private Provider<SyncStatusViewModel> syncStatusViewModelProvider;

    /**
     * savedStateHandle is stored before initialize runs, because the switch later reads it through
     * viewModelCImpl. viewModelLifecycleParam is passed on to initialize but not kept.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new repository on every call around a freshly requested HourEntryDao; only case 0
     * below uses it.
     */
    private HourEntryRepositoryImpl hourEntryRepositoryImpl() {
      return new HourEntryRepositoryImpl(singletonCImpl.hourEntryDao());
    }

    /**
     * Also unscoped. Preferences are the singleton, while both DAOs are requested anew for each
     * repository.
     */
    private SubmittedHoursRepositoryImpl submittedHoursRepositoryImpl() {
      return new SubmittedHoursRepositoryImpl(singletonCImpl.provideOperatorPreferencesProvider.get(), singletonCImpl.hourEntryDao(), singletonCImpl.timeCardDao());
    }

    /**
     * Ids 0 to 4 must match the cases in SwitchingProvider.get; for example, id 3 yields
     * SubmittedHoursViewModel. A mismatched id would hand back the wrong type, and the unchecked
     * cast would fail only at the caller.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.hourEntryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.submittedHoursDailyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.submittedHoursDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.submittedHoursViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.syncStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keyed by the same five class names as ActivityCImpl.getViewModelKeys; the raw Provider
      // casts let these providers stand in as javax.inject.Provider<ViewModel>. A view model is
      // both recognised and constructible only when its name appears in both maps.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(5).put(LazyClassKeyProvider.com_solbetor_myfield_hour_entry_HourEntryViewModel, ((Provider) hourEntryViewModelProvider)).put(LazyClassKeyProvider.com_solbetor_myfield_submitted_hours_SubmittedHoursDailyViewModel, ((Provider) submittedHoursDailyViewModelProvider)).put(LazyClassKeyProvider.com_solbetor_myfield_submitted_hours_SubmittedHoursDetailViewModel, ((Provider) submittedHoursDetailViewModelProvider)).put(LazyClassKeyProvider.com_solbetor_myfield_submitted_hours_SubmittedHoursViewModel, ((Provider) submittedHoursViewModelProvider)).put(LazyClassKeyProvider.com_solbetor_myfield_syncStatus_SyncStatusViewModel, ((Provider) syncStatusViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No entries, so every view model here is built from the plain provider map above and none
      // through an assisted factory.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves all five view models. The id picks a constructor call in get(), so no
     * separate provider class is needed per view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it must be one of the cases in get, otherwise get throws
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments are gathered at call time. Each view model gets the singleton preferences, bus
        // or application objects, together with freshly requested DAOs and dispatchers.
        switch (id) {
          case 0: // com.solbetor.myfield.hour_entry.HourEntryViewModel 
          // Uses a fresh HourEntryRepositoryImpl, the IO dispatcher and the shared preferences; no
          // SavedStateHandle is passed.
          return (T) new HourEntryViewModel(viewModelCImpl.hourEntryRepositoryImpl(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.provideOperatorPreferencesProvider.get());

          case 1: // com.solbetor.myfield.submitted_hours.SubmittedHoursDailyViewModel 
          // Receives the application Context from the context module and this component's
          // SavedStateHandle, plus three DAOs requested afresh and the IO dispatcher.
          return (T) new SubmittedHoursDailyViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.timeCardDao(), singletonCImpl.hourEntryDao(), singletonCImpl.questionDao(), singletonCImpl.provideOperatorPreferencesProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.dispatcherModule));

          case 2: // com.solbetor.myfield.submitted_hours.SubmittedHoursDetailViewModel 
          // Same context and SavedStateHandle, with four DAOs (time card, hour entry, timeline and
          // core) and no dispatcher.
          return (T) new SubmittedHoursDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.timeCardDao(), singletonCImpl.hourEntryDao(), singletonCImpl.timelineDao(), singletonCImpl.coreDao(), singletonCImpl.provideOperatorPreferencesProvider.get());

          case 3: // com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel 
          // Takes a new SubmittedHoursRepositoryImpl instead of DAOs; that repository holds the
          // preferences plus the hour-entry and time-card DAOs.
          return (T) new SubmittedHoursViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.submittedHoursRepositoryImpl(), singletonCImpl.provideOperatorPreferencesProvider.get());

          case 4: // com.solbetor.myfield.syncStatus.SyncStatusViewModel 
          // Uses provideApplication rather than provideContext, so the argument is the Application
          // itself, alongside the sync-status DAO and the event bus.
          return (T) new SyncStatusViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.syncStatusDao(), singletonCImpl.eventBusProvider.get());

          // Reached only if initialize assigned an id outside 0 to 4; the error carries that id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Private copy of the key names for this component's map. Each name must be spelled exactly as
     * in the activity component's copy for the two maps to line up.
     */
    private static final class LazyClassKeyProvider {
      static String com_solbetor_myfield_hour_entry_HourEntryViewModel = "com.solbetor.myfield.hour_entry.HourEntryViewModel";

      static String com_solbetor_myfield_submitted_hours_SubmittedHoursDailyViewModel = "com.solbetor.myfield.submitted_hours.SubmittedHoursDailyViewModel";

      static String com_solbetor_myfield_submitted_hours_SubmittedHoursDetailViewModel = "com.solbetor.myfield.submitted_hours.SubmittedHoursDetailViewModel";

      static String com_solbetor_myfield_submitted_hours_SubmittedHoursViewModel = "com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel";

      static String com_solbetor_myfield_syncStatus_SyncStatusViewModel = "com.solbetor.myfield.syncStatus.SyncStatusViewModel";

      HourEntryViewModel com_solbetor_myfield_hour_entry_HourEntryViewModel2;

      SubmittedHoursDailyViewModel com_solbetor_myfield_submitted_hours_SubmittedHoursDailyViewModel2;

      SubmittedHoursDetailViewModel com_solbetor_myfield_submitted_hours_SubmittedHoursDetailViewModel2;

      SubmittedHoursViewModel com_solbetor_myfield_submitted_hours_SubmittedHoursViewModel2;

      SyncStatusViewModel com_solbetor_myfield_syncStatus_SyncStatusViewModel2;
    }
  }

  // Activity-retained component; Hilt keeps it across activity re-creation as the parent of
  // activity and view-model components. Its only binding is the ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends HCSSmyFieldApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize and read by getActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps one lifecycle object per retained component, so every activity and
      // view-model component below it sees the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through switch case 0; later calls return the cached
     * instance.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the other components, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component. It stores only its singleton parent, provides nothing by itself and does
  // not keep the Service argument.
  private static final class ServiceCImpl extends HCSSmyFieldApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component, one per application. It owns the seven modules, every singleton provider and
  // the member-injection routines for dialogs, view holders, widgets, observables and the sync
  // operation. Child components reach all of this through their singletonCImpl reference.
  private static final class SingletonCImpl extends HCSSmyFieldApp_HiltComponents.SingletonC {
    private final AccountModule accountModule;

    private final ApplicationContextModule applicationContextModule;

    private final PreferenceModule preferenceModule;

    private final EventModule eventModule;

    private final DatabaseModule databaseModule;

    private final DispatcherModule dispatcherModule;

    private final ApiModule apiModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are filled once in initialize and never reassigned; they are not final only
     * because initialize, not the constructor, sets them.
     */
    private Provider<HcssAccountAccessor> provideHcssAccountAccessorProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<OperatorAnalytics> provideOperatorAnalyticsProvider;

    private Provider<OperatorPreferences> provideOperatorPreferencesProvider;

    private Provider<OperatorSyncWorker_AssistedFactory> operatorSyncWorker_AssistedFactoryProvider;

    private Provider<DatabaseManager> provideDatabaseManagerProvider;

    /**
     * Only the sync operation receives this crashlytics instance in this file.
     */
    private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

    private Provider<AuthInterceptor> provideAuthInterceptorProvider;

    private Provider<Authenticator> provideApiAuthenticatorProvider;

    /**
     * The OkHttpClient behind nine Retrofit instances: E360, telematics, HeavyJob, operator
     * identity, operator, files, unified data, skills and backups.
     */
    private Provider<OkHttpClient> provideIdentityClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<Retrofit> provideE360RetrofitProvider;

    private Provider<E360Api> provideE360ApiProvider;

    private Provider<Retrofit> provideTelematicsRetrofitProvider;

    private Provider<TelematicsApi> provideTelematicsApiProvider;

    private Provider<Retrofit> provideHeavyJobRetrofitProvider;

    private Provider<HeavyJobApi> provideHeavyJobApiProvider;

    private Provider<Retrofit> provideOperatorIdentityRetrofitProvider;

    private Provider<OperatorIdentityApi> provideOperatorIdentityApiProvider;

    private Provider<Retrofit> provideOperatorRetrofitProvider;

    private Provider<OperatorApi> provideOperatorApiProvider;

    private Provider<Retrofit> provideFilesRetrofitProvider;

    private Provider<FilesApi> provideFilesApiProvider;

    private Provider<HdmResponseUnwrapper> provideResponseUnwrapperProvider;

    /**
     * A separate client used only by the HeavyJobOld Retrofit. It is built with the response
     * unwrapper plus the same auth interceptor and authenticator as the identity client.
     */
    private Provider<OkHttpClient> provideHdmClientProvider;

    private Provider<Retrofit> provideMjTimeCardRetrofitProvider;

    private Provider<HeavyJobOldApi> provideMjTimeCardApiProvider;

    /**
     * Long-timeout client, used only by the operator long-timeout Retrofit; it also shares the
     * interceptor and authenticator singletons.
     */
    private Provider<OkHttpClient> provideIdentityClientLongTimeOutProvider;

    private Provider<Retrofit> provideOperatorRetrofitLongTimeOutProvider;

    private Provider<OperatorApiLongTimeOut> provideOperatorApiLongTimeOutProvider;

    private Provider<Retrofit> provideUnifiedDataRetrofitProvider;

    private Provider<UnifiedDataApi> provideUnifiedDataApiProvider;

    private Provider<Retrofit> provideSkillsRetrofitProvider;

    private Provider<SkillsApi> provideSkillsApiProvider;

    private Provider<Retrofit> provideBackupsRetrofitProvider;

    private Provider<BackupsApi> provideBackupsApiProvider;

    /**
     * Modules are stored before initialize, so SwitchingProvider cases, which read these fields
     * when get runs, find them set.
     */
    private SingletonCImpl(AccountModule accountModuleParam, ApiModule apiModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam, DispatcherModule dispatcherModuleParam,
        EventModule eventModuleParam, PreferenceModule preferenceModuleParam) {
      this.accountModule = accountModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.preferenceModule = preferenceModuleParam;
      this.eventModule = eventModuleParam;
      this.databaseModule = databaseModuleParam;
      this.dispatcherModule = dispatcherModuleParam;
      this.apiModule = apiModuleParam;
      // initialize only wraps providers; no module method runs until some provider's get is
      // called.
      initialize(accountModuleParam, apiModuleParam, applicationContextModuleParam, databaseModuleParam, dispatcherModuleParam, eventModuleParam, preferenceModuleParam);

    }

    /**
     * Unscoped: each call asks AccountModule again with the cached account accessor, and the
     * result is never stored here. Every DAO request also triggers this call through
     * operatorRoomDatabase().
     */
    private Account account() {
      return AccountModule_ProvideAccountFactory.provideAccount(accountModule, provideHcssAccountAccessorProvider.get());
    }

    @SuppressWarnings("unchecked")
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // One entry, keyed by the worker's fully qualified class name; the raw cast adapts the
      // provider type. Only OperatorSyncWorker is registered, so requests for any other worker
      // class find no entry in this map.
      return Collections.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("com.solbetor.myfield.sync.OperatorSyncWorker", ((Provider) operatorSyncWorker_AssistedFactoryProvider));
    }

    /**
     * Runs after the assisted factory in switch case 0 constructs the worker, then sets
     * preferences, analytics and bus as fields.
     */
    private OperatorSyncWorker injectOperatorSyncWorker(OperatorSyncWorker instance) {
      OperatorSyncWorker_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      OperatorSyncWorker_MembersInjector.injectAnalytics(instance, provideOperatorAnalyticsProvider.get());
      OperatorSyncWorker_MembersInjector.injectBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * Gives the application a new HiltWorkerFactory built from the worker map. The factory's
     * providers still point at this component's singletons.
     */
    private HCSSmyFieldApp injectHCSSmyFieldApp2(HCSSmyFieldApp instance) {
      HCSSmyFieldApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Not cached: each call wraps the map in a new factory, though the assisted factory inside
     * comes from the SingleCheck provider.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Called by every DAO method, each time with the singleton DatabaseManager and a freshly
     * requested Account. Whether that reopens or reuses a database is up to DatabaseModule. The
     * account lookup happens before any DAO is returned.
     */
    private OperatorRoomDatabase operatorRoomDatabase() {
      return DatabaseModule_ProvideOperatorRoomDatabaseFactory.provideOperatorRoomDatabase(databaseModule, provideDatabaseManagerProvider.get(), account());
    }

    /**
     * All six DAO methods follow this shape: one database request, then the module pulls the DAO
     * out of it, and nothing is stored.
     */
    private CoreDao coreDao() {
      return DatabaseModule_ProvideCoreDaoFactory.provideCoreDao(databaseModule, operatorRoomDatabase());
    }

    private TimelineDao timelineDao() {
      return DatabaseModule_ProvideTimelineDaoFactory.provideTimelineDao(databaseModule, operatorRoomDatabase());
    }

    private HourEntryDao hourEntryDao() {
      return DatabaseModule_ProvideHourEntryDaoFactory.provideHourEntryDao(databaseModule, operatorRoomDatabase());
    }

    private TimeCardDao timeCardDao() {
      return DatabaseModule_ProvideTimeCardDaoFactory.provideTimeCardDao(databaseModule, operatorRoomDatabase());
    }

    private QuestionDao questionDao() {
      return DatabaseModule_ProvideQuestionDaoFactory.provideQuestionDao(databaseModule, operatorRoomDatabase());
    }

    private SyncStatusDao syncStatusDao() {
      return DatabaseModule_ProvideSyncStatusDaoFactory.provideSyncStatusDao(databaseModule, operatorRoomDatabase());
    }

    /**
     * Assignment order does not affect correctness. Each SwitchingProvider reads its dependencies
     * from singletonCImpl fields only when get runs, which happens after the constructor finishes.
     * For example, preferences (id 2) need the bus (3) and analytics (4); they would resolve even
     * if those were assigned later in this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AccountModule accountModuleParam, final ApiModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final DispatcherModule dispatcherModuleParam,
        final EventModule eventModuleParam, final PreferenceModule preferenceModuleParam) {
      // Wrapping creates nothing yet; it only defers each case until its first get, after which
      // DoubleCheck returns the same instance under synchronisation.
      this.provideHcssAccountAccessorProvider = DoubleCheck.provider(new SwitchingProvider<HcssAccountAccessor>(singletonCImpl, 1));
      this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonCImpl, 3));
      this.provideOperatorAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<OperatorAnalytics>(singletonCImpl, 4));
      this.provideOperatorPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<OperatorPreferences>(singletonCImpl, 2));
      // SingleCheck caches the first result without the locking DoubleCheck uses. The factory it
      // holds keeps no state beyond singletonCImpl.
      this.operatorSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OperatorSyncWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideDatabaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseManager>(singletonCImpl, 5));
      this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 6));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 10));
      this.provideApiAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<Authenticator>(singletonCImpl, 11));
      this.provideIdentityClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 13));
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 12));
      this.provideE360RetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      // Worked chain: the first provideE360ApiProvider.get() runs case 7, which needs case 8 (the
      // Retrofit). Case 8 needs case 9 (the client) and case 12 (the converter); case 9 pulls 10
      // and 11, and case 12 pulls 13. All are cached, so a later TelematicsApi request reuses 9,
      // 12 and 13 and builds only 14 and 15.
      this.provideE360ApiProvider = DoubleCheck.provider(new SwitchingProvider<E360Api>(singletonCImpl, 7));
      this.provideTelematicsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 15));
      this.provideTelematicsApiProvider = DoubleCheck.provider(new SwitchingProvider<TelematicsApi>(singletonCImpl, 14));
      this.provideHeavyJobRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 17));
      this.provideHeavyJobApiProvider = DoubleCheck.provider(new SwitchingProvider<HeavyJobApi>(singletonCImpl, 16));
      this.provideOperatorIdentityRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 19));
      this.provideOperatorIdentityApiProvider = DoubleCheck.provider(new SwitchingProvider<OperatorIdentityApi>(singletonCImpl, 18));
      this.provideOperatorRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 21));
      this.provideOperatorApiProvider = DoubleCheck.provider(new SwitchingProvider<OperatorApi>(singletonCImpl, 20));
      this.provideFilesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 23));
      this.provideFilesApiProvider = DoubleCheck.provider(new SwitchingProvider<FilesApi>(singletonCImpl, 22));
      // The unwrapper (27) must exist before the Hdm client (26), and that client before the
      // HeavyJobOld Retrofit (25). All three are built only when case 24 is first requested.
      this.provideResponseUnwrapperProvider = DoubleCheck.provider(new SwitchingProvider<HdmResponseUnwrapper>(singletonCImpl, 27));
      this.provideHdmClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 26));
      this.provideMjTimeCardRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 25));
      this.provideMjTimeCardApiProvider = DoubleCheck.provider(new SwitchingProvider<HeavyJobOldApi>(singletonCImpl, 24));
      this.provideIdentityClientLongTimeOutProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 30));
      this.provideOperatorRetrofitLongTimeOutProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 29));
      this.provideOperatorApiLongTimeOutProvider = DoubleCheck.provider(new SwitchingProvider<OperatorApiLongTimeOut>(singletonCImpl, 28));
      this.provideUnifiedDataRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 32));
      this.provideUnifiedDataApiProvider = DoubleCheck.provider(new SwitchingProvider<UnifiedDataApi>(singletonCImpl, 31));
      this.provideSkillsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 34));
      this.provideSkillsApiProvider = DoubleCheck.provider(new SwitchingProvider<SkillsApi>(singletonCImpl, 33));
      this.provideBackupsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 36));
      this.provideBackupsApiProvider = DoubleCheck.provider(new SwitchingProvider<BackupsApi>(singletonCImpl, 35));
    }

    /**
     * Injecting the application sets only its worker factory; a second call replaces it with
     * another new factory instance.
     */
    @Override
    public void injectHCSSmyFieldApp(HCSSmyFieldApp hCSSmyFieldApp) {
      injectHCSSmyFieldApp2(hCSSmyFieldApp);
    }

    /**
     * Nothing is bound into this set, so it is always empty.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Every call yields a new retained-component builder, so separate retained components get
     * separate lifecycle objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * prefs() and operatorPrefs() both return the one cached preferences object.
     */
    @Override
    public OperatorPreferences prefs() {
      return provideOperatorPreferencesProvider.get();
    }

    @Override
    public OperatorPreferences operatorPrefs() {
      return provideOperatorPreferencesProvider.get();
    }

    /**
     * The inject overloads below are field-injection entry points for classes outside the activity
     * component. Each forwards to a private routine, and Java picks the overload by the argument's
     * static type.
     */
    @Override
    public void inject(BusinessUnitDialog dialog) {
      injectBusinessUnitDialog(dialog);
    }

    @Override
    public void inject(BusinessUnitViewHolder viewHolder) {
      injectBusinessUnitViewHolder(viewHolder);
    }

    /**
     * Empty body, so MediumWidget gets nothing, unlike LargeWidget, which receives the database
     * manager and preferences.
     */
    @Override
    public void inject(MediumWidget widget) {
    }

    @Override
    public void inject(SmallWidget widget) {
    }

    /**
     * Clock-in screen injection; its routine requests three DAOs, so the account and database path
     * run three times.
     */
    @Override
    public void inject(ClockInActivity activity) {
      injectClockInActivity(activity);
    }

    @Override
    public void inject(ClockInCostCodeDialog dialog) {
      injectClockInCostCodeDialog(dialog);
    }

    @Override
    public void inject(ClockInCostCodeViewHolder viewHolder) {
      injectClockInCostCodeViewHolder(viewHolder);
    }

    @Override
    public void inject(ClockInEquipmentDialog dialog) {
      injectClockInEquipmentDialog(dialog);
    }

    @Override
    public void inject(ClockInEquipmentViewHolder viewHolder) {
      injectClockInEquipmentViewHolder(viewHolder);
    }

    @Override
    public void inject(ClockInForemanDialog dialog) {
      injectClockInForemanDialog(dialog);
    }

    @Override
    public void inject(ClockInForemanViewHolder viewHolder) {
      injectClockInForemanViewHolder(viewHolder);
    }

    @Override
    public void inject(ClockInJobDialog dialog) {
      injectClockInJobDialog(dialog);
    }

    @Override
    public void inject(ClockInJobViewHolder viewHolder) {
      injectClockInJobViewHolder(viewHolder);
    }

    @Override
    public void inject(CostCodeDialog dialog) {
      injectCostCodeDialog(dialog);
    }

    @Override
    public void inject(CostCodeViewHolder viewHolder) {
      injectCostCodeViewHolder(viewHolder);
    }

    @Override
    public void inject(DailyQuestionObservable observable) {
      injectDailyQuestionObservable(observable);
    }

    /**
     * Uses the singleton's own routine, which matches ActivityCImpl.injectDashboardActivity2. Both
     * member lists must stay aligned so DashboardActivity gets the same fields whichever component
     * injects it.
     */
    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    @Override
    public void inject(EquipmentDialog dialog) {
      injectEquipmentDialog(dialog);
    }

    @Override
    public void inject(EquipmentViewHolder viewHolder) {
      injectEquipmentViewHolder(viewHolder);
    }

    @Override
    public void inject(ForemanDialog dialog) {
      injectForemanDialog(dialog);
    }

    @Override
    public void inject(ForemanViewHolder viewHolder) {
      injectForemanViewHolder(viewHolder);
    }

    @Override
    public void inject(HourEntryAddCard card) {
      injectHourEntryAddCard(card);
    }

    @Override
    public void inject(HourEntryObservable observable) {
      injectHourEntryObservable(observable);
    }

    @Override
    public void inject(HourEntryViewHolder viewHolder) {
      injectHourEntryViewHolder(viewHolder);
    }

    @Override
    public void inject(JobDialog dialog) {
      injectJobDialog(dialog);
    }

    @Override
    public void inject(JobViewHolder viewHolder) {
      injectJobViewHolder(viewHolder);
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    /**
     * Empty override, so calling inject on LogoutActivity changes nothing; the same holds for both
     * view-model overloads and two of the release-notes holders below.
     */
    @Override
    public void inject(LogoutActivity activity) {
    }

    @Override
    public void inject(NotesDialog dialog) {
      injectNotesDialog(dialog);
    }

    @Override
    public void inject(RemoveEquipEntryDialog dialog) {
      injectRemoveEquipEntryDialog(dialog);
    }

    @Override
    public void inject(QuestionView view) {
      injectQuestionView(view);
    }

    @Override
    public void inject(SectionedBusinessUnitAdapter adapter) {
      injectSectionedBusinessUnitAdapter(adapter);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(SignatureDialog dialog) {
      injectSignatureDialog(dialog);
    }

    @Override
    public void inject(TimelineEventObservable observable) {
      injectTimelineEventObservable(observable);
    }

    @Override
    public void inject(StartTimeDialog dialog) {
      injectStartTimeDialog(dialog);
    }

    @Override
    public void inject(SkillsActivity activity) {
      injectSkillsActivity(activity);
    }

    @Override
    public void inject(SkillsViewModel viewModel) {
      injectSkillsViewModel(viewModel);
    }

    @Override
    public void inject(SkillsViewHolder viewHolder) {
      injectSkillsViewHolder(viewHolder);
    }

    @Override
    public void inject(SkillsAttachmentsViewHolder viewHolder) {
      injectSkillsAttachmentsViewHolder(viewHolder);
    }

    @Override
    public void inject(GenericImageViewDialog dialog) {
      injectGenericImageViewDialog(dialog);
    }

    /**
     * Forwards to the largest routine in this file, which is also the first to touch most of the
     * network providers.
     */
    @Override
    public void inject(SyncOperation syncOperation) {
      injectSyncOperation(syncOperation);
    }

    /**
     * No members set; SubmittedHoursViewModel's dependencies are passed to its constructor in
     * ViewModelCImpl instead.
     */
    @Override
    public void inject(SubmittedHoursViewModel viewModel) {
    }

    @Override
    public void inject(BackupsActivity activity) {
      injectBackupsActivity(activity);
    }

    @Override
    public void inject(LargeWidget widget) {
      injectLargeWidget(widget);
    }

    @Override
    public void inject(WidgetListRemoteViewsFactory factory) {
      injectWidgetListRemoteViewsFactory(factory);
    }

    @Override
    public void inject(SubmittedHoursWidgetCommon widget) {
      injectSubmittedHoursWidgetCommon(widget);
    }

    @Override
    public void inject(TimeClockWidgetCommon widget) {
      injectTimeClockWidgetCommon(widget);
    }

    @Override
    public void inject(WidgetCommon widget) {
      injectWidgetCommon(widget);
    }

    @Override
    public void inject(ReleaseNotesActivity activity) {
      injectReleaseNotesActivity(activity);
    }

    /**
     * Nothing is injected into the entry and item holders; only ReleaseNotesViewHolder gets
     * fields.
     */
    @Override
    public void inject(ReleaseNotesEntryViewHolder viewHolder) {
    }

    @Override
    public void inject(ReleaseNotesItemViewHolder viewHolder) {
    }

    @Override
    public void inject(ReleaseNotesViewHolder viewHolder) {
      injectReleaseNotesViewHolder(viewHolder);
    }

    @Override
    public void inject(LunchStartTimeDialog dialog) {
      injectLunchStartTimeDialog(dialog);
    }

    /**
     * No members set; SyncStatusViewModel receives its dependencies through its constructor in
     * ViewModelCImpl.
     */
    @Override
    public void inject(SyncStatusViewModel viewModel) {
    }

    @Override
    public void inject(SyncStatusActivity activity) {
      injectSyncStatusActivity(activity);
    }

    /**
     * Each private routine sets fields through the matching MembersInjector in a fixed order:
     * singleton objects through provider get, DAOs and dispatchers through fresh calls. Any
     * routine that touches a DAO therefore also resolves the Account and the DatabaseManager.
     */
    private BusinessUnitDialog injectBusinessUnitDialog(BusinessUnitDialog instance) {
      BusinessUnitDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      BusinessUnitDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      BusinessUnitDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private BusinessUnitViewHolder injectBusinessUnitViewHolder(BusinessUnitViewHolder instance) {
      BusinessUnitViewHolder_MembersInjector.injectMPrefs(instance, provideOperatorPreferencesProvider.get());
      BusinessUnitViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    /**
     * The heaviest activity routine here: three DAOs plus both dispatchers, so three database
     * requests on each injection.
     */
    private ClockInActivity injectClockInActivity(ClockInActivity instance) {
      ClockInActivity_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInActivity_MembersInjector.injectMAnalytics(instance, provideOperatorAnalyticsProvider.get());
      ClockInActivity_MembersInjector.injectMBus(instance, eventBusProvider.get());
      ClockInActivity_MembersInjector.injectTimelineDao(instance, timelineDao());
      ClockInActivity_MembersInjector.injectCoreDao(instance, coreDao());
      ClockInActivity_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      // Dispatchers come straight from the module on each call, not from a cached provider.
      ClockInActivity_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      ClockInActivity_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(dispatcherModule));
      return instance;
    }

    private ClockInCostCodeDialog injectClockInCostCodeDialog(ClockInCostCodeDialog instance) {
      ClockInCostCodeDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInCostCodeDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      ClockInCostCodeDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ClockInCostCodeViewHolder injectClockInCostCodeViewHolder(
        ClockInCostCodeViewHolder instance) {
      ClockInCostCodeViewHolder_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInCostCodeViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ClockInEquipmentDialog injectClockInEquipmentDialog(ClockInEquipmentDialog instance) {
      ClockInEquipmentDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInEquipmentDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      ClockInEquipmentDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ClockInEquipmentViewHolder injectClockInEquipmentViewHolder(
        ClockInEquipmentViewHolder instance) {
      ClockInEquipmentViewHolder_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInEquipmentViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ClockInForemanDialog injectClockInForemanDialog(ClockInForemanDialog instance) {
      ClockInForemanDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInForemanDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      ClockInForemanDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ClockInForemanViewHolder injectClockInForemanViewHolder(
        ClockInForemanViewHolder instance) {
      ClockInForemanViewHolder_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInForemanViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ClockInJobDialog injectClockInJobDialog(ClockInJobDialog instance) {
      ClockInJobDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInJobDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      ClockInJobDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ClockInJobViewHolder injectClockInJobViewHolder(ClockInJobViewHolder instance) {
      ClockInJobViewHolder_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ClockInJobViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private CostCodeDialog injectCostCodeDialog(CostCodeDialog instance) {
      CostCodeDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      CostCodeDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      CostCodeDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private CostCodeViewHolder injectCostCodeViewHolder(CostCodeViewHolder instance) {
      CostCodeViewHolder_MembersInjector.injectMPrefs(instance, provideOperatorPreferencesProvider.get());
      CostCodeViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      CostCodeViewHolder_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      return instance;
    }

    /**
     * Uses the DatabaseManager directly rather than any DAO, so no Account lookup occurs during
     * this injection.
     */
    private DailyQuestionObservable injectDailyQuestionObservable(DailyQuestionObservable instance) {
      DailyQuestionObservable_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      DailyQuestionObservable_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    /**
     * Ten members in the same order as ActivityCImpl.injectDashboardActivity2; four DAOs mean four
     * database requests.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      DashboardActivity_MembersInjector.injectBus(instance, eventBusProvider.get());
      DashboardActivity_MembersInjector.injectAnalytics(instance, provideOperatorAnalyticsProvider.get());
      DashboardActivity_MembersInjector.injectAccount(instance, account());
      DashboardActivity_MembersInjector.injectTimeCardDao(instance, timeCardDao());
      DashboardActivity_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      DashboardActivity_MembersInjector.injectCoreDao(instance, coreDao());
      DashboardActivity_MembersInjector.injectTimelineDao(instance, timelineDao());
      DashboardActivity_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      DashboardActivity_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(dispatcherModule));
      return instance;
    }

    private EquipmentDialog injectEquipmentDialog(EquipmentDialog instance) {
      EquipmentDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      EquipmentDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      EquipmentDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    /**
     * Unlike the equipment dialog, the view holder gets no preferences or bus, only two DAOs.
     */
    private EquipmentViewHolder injectEquipmentViewHolder(EquipmentViewHolder instance) {
      EquipmentViewHolder_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      EquipmentViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ForemanDialog injectForemanDialog(ForemanDialog instance) {
      ForemanDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      ForemanDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      ForemanDialog_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      ForemanDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private ForemanViewHolder injectForemanViewHolder(ForemanViewHolder instance) {
      ForemanViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      ForemanViewHolder_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      return instance;
    }

    /**
     * Manager-based like the observables; with no DAO, injecting it never asks for the Account.
     */
    private HourEntryAddCard injectHourEntryAddCard(HourEntryAddCard instance) {
      HourEntryAddCard_MembersInjector.injectManager(instance, provideDatabaseManagerProvider.get());
      HourEntryAddCard_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private HourEntryObservable injectHourEntryObservable(HourEntryObservable instance) {
      HourEntryObservable_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      HourEntryObservable_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private HourEntryViewHolder injectHourEntryViewHolder(HourEntryViewHolder instance) {
      HourEntryViewHolder_MembersInjector.injectManager(instance, provideDatabaseManagerProvider.get());
      HourEntryViewHolder_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      HourEntryViewHolder_MembersInjector.injectAnalytics(instance, provideOperatorAnalyticsProvider.get());
      return instance;
    }

    private JobDialog injectJobDialog(JobDialog instance) {
      JobDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      JobDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      JobDialog_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      JobDialog_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private JobViewHolder injectJobViewHolder(JobViewHolder instance) {
      JobViewHolder_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      JobViewHolder_MembersInjector.injectCoreDao(instance, coreDao());
      return instance;
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      LauncherActivity_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      LauncherActivity_MembersInjector.injectAnalytics(instance, provideOperatorAnalyticsProvider.get());
      return instance;
    }

    private NotesDialog injectNotesDialog(NotesDialog instance) {
      NotesDialog_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      return instance;
    }

    /**
     * Gets the IO dispatcher but not the main one, together with two DAOs and preferences.
     */
    private RemoveEquipEntryDialog injectRemoveEquipEntryDialog(RemoveEquipEntryDialog instance) {
      RemoveEquipEntryDialog_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      RemoveEquipEntryDialog_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      RemoveEquipEntryDialog_MembersInjector.injectCoreDao(instance, coreDao());
      RemoveEquipEntryDialog_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      return instance;
    }

    /**
     * Reads two DAOs and both dispatchers, so each view injection makes two database requests.
     */
    private QuestionView injectQuestionView(QuestionView instance) {
      QuestionView_MembersInjector.injectQuestionDao(instance, questionDao());
      QuestionView_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      QuestionView_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      QuestionView_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      QuestionView_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(dispatcherModule));
      return instance;
    }

    private SectionedBusinessUnitAdapter injectSectionedBusinessUnitAdapter(
        SectionedBusinessUnitAdapter instance) {
      SectionedBusinessUnitAdapter_MembersInjector.injectMPrefs(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      SettingsActivity_MembersInjector.injectAnalytics(instance, provideOperatorAnalyticsProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPrefs(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private SignatureDialog injectSignatureDialog(SignatureDialog instance) {
      SignatureDialog_MembersInjector.injectManager(instance, provideDatabaseManagerProvider.get());
      return instance;
    }

    private TimelineEventObservable injectTimelineEventObservable(
        TimelineEventObservable instance) {
      TimelineEventObservable_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      TimelineEventObservable_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private StartTimeDialog injectStartTimeDialog(StartTimeDialog instance) {
      StartTimeDialog_MembersInjector.injectQuestionDao(instance, questionDao());
      StartTimeDialog_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private SkillsActivity injectSkillsActivity(SkillsActivity instance) {
      SkillsActivity_MembersInjector.injectBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * SkillsViewModel is member-injected here rather than built in ViewModelCImpl. It is absent
     * from both view-model maps and receives its members only when inject is called on it.
     */
    private SkillsViewModel injectSkillsViewModel(SkillsViewModel instance) {
      SkillsViewModel_MembersInjector.injectManager(instance, provideDatabaseManagerProvider.get());
      SkillsViewModel_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      SkillsViewModel_MembersInjector.injectBus(instance, eventBusProvider.get());
      return instance;
    }

    private SkillsViewHolder injectSkillsViewHolder(SkillsViewHolder instance) {
      SkillsViewHolder_MembersInjector.injectAnalytics(instance, provideOperatorAnalyticsProvider.get());
      return instance;
    }

    private SkillsAttachmentsViewHolder injectSkillsAttachmentsViewHolder(
        SkillsAttachmentsViewHolder instance) {
      SkillsAttachmentsViewHolder_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      SkillsAttachmentsViewHolder_MembersInjector.injectMPrefs(instance, provideOperatorPreferencesProvider.get());
      SkillsAttachmentsViewHolder_MembersInjector.injectMAnalytics(instance, provideOperatorAnalyticsProvider.get());
      return instance;
    }

    private GenericImageViewDialog injectGenericImageViewDialog(GenericImageViewDialog instance) {
      GenericImageViewDialog_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      GenericImageViewDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      GenericImageViewDialog_MembersInjector.injectMBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * The first call forces creation of every API object it lists, each pulling its Retrofit,
     * client and converter on first use; later calls reuse all of them. Its six DAOs mean six
     * account and database requests per call.
     */
    private SyncOperation injectSyncOperation(SyncOperation instance) {
      SyncOperation_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      SyncOperation_MembersInjector.injectMAnalytics(instance, provideOperatorAnalyticsProvider.get());
      SyncOperation_MembersInjector.injectMCrashlytics(instance, provideFirebaseCrashlyticsProvider.get());
      SyncOperation_MembersInjector.injectMBus(instance, eventBusProvider.get());
      // Ten API objects in a row, all from DoubleCheck providers; the chain traced in initialize
      // shows what the first request builds.
      SyncOperation_MembersInjector.injectME360Api(instance, provideE360ApiProvider.get());
      SyncOperation_MembersInjector.injectMTelematicsApi(instance, provideTelematicsApiProvider.get());
      SyncOperation_MembersInjector.injectMHeavyJobApi(instance, provideHeavyJobApiProvider.get());
      SyncOperation_MembersInjector.injectMIdentityApi(instance, provideOperatorIdentityApiProvider.get());
      SyncOperation_MembersInjector.injectMOperatorApi(instance, provideOperatorApiProvider.get());
      SyncOperation_MembersInjector.injectMFilesApi(instance, provideFilesApiProvider.get());
      SyncOperation_MembersInjector.injectMHeavyJobOldApi(instance, provideMjTimeCardApiProvider.get());
      SyncOperation_MembersInjector.injectMOperatorApiLongTimeOut(instance, provideOperatorApiLongTimeOutProvider.get());
      SyncOperation_MembersInjector.injectMUnifiedApi(instance, provideUnifiedDataApiProvider.get());
      SyncOperation_MembersInjector.injectMSkillsApi(instance, provideSkillsApiProvider.get());
      // Six DAOs follow, each a separate trip through operatorRoomDatabase().
      SyncOperation_MembersInjector.injectSyncStatusDao(instance, syncStatusDao());
      SyncOperation_MembersInjector.injectCoreDao(instance, coreDao());
      SyncOperation_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      SyncOperation_MembersInjector.injectTimeCardDao(instance, timeCardDao());
      SyncOperation_MembersInjector.injectQuestionDao(instance, questionDao());
      SyncOperation_MembersInjector.injectTimelineDao(instance, timelineDao());
      SyncOperation_MembersInjector.injectGson(instance, provideGsonProvider.get());
      // Hands over the same OkHttpClient instance that backs nine of the Retrofit objects, so
      // calls made with it share that client's interceptor and authenticator.
      SyncOperation_MembersInjector.injectMIdentityClient(instance, provideIdentityClientProvider.get());
      return instance;
    }

    /**
     * The only consumer of BackupsApi in this file; its first injection builds the backups
     * Retrofit on the identity client.
     */
    private BackupsActivity injectBackupsActivity(BackupsActivity instance) {
      BackupsActivity_MembersInjector.injectManager(instance, provideDatabaseManagerProvider.get());
      BackupsActivity_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      BackupsActivity_MembersInjector.injectBackupsApi(instance, provideBackupsApiProvider.get());
      BackupsActivity_MembersInjector.injectBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * The large widget gets the manager and preferences, while the medium and small widgets
     * receive nothing.
     */
    private LargeWidget injectLargeWidget(LargeWidget instance) {
      LargeWidget_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      LargeWidget_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private WidgetListRemoteViewsFactory injectWidgetListRemoteViewsFactory(
        WidgetListRemoteViewsFactory instance) {
      WidgetListRemoteViewsFactory_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      return instance;
    }

    /**
     * Requests two DAOs and the IO dispatcher, so each injection makes two database requests.
     */
    private SubmittedHoursWidgetCommon injectSubmittedHoursWidgetCommon(
        SubmittedHoursWidgetCommon instance) {
      SubmittedHoursWidgetCommon_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      SubmittedHoursWidgetCommon_MembersInjector.injectTimeCardDao(instance, timeCardDao());
      SubmittedHoursWidgetCommon_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      SubmittedHoursWidgetCommon_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      return instance;
    }

    private TimeClockWidgetCommon injectTimeClockWidgetCommon(TimeClockWidgetCommon instance) {
      TimeClockWidgetCommon_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      TimeClockWidgetCommon_MembersInjector.injectTimelineDao(instance, timelineDao());
      TimeClockWidgetCommon_MembersInjector.injectHourEntryDao(instance, hourEntryDao());
      return instance;
    }

    private WidgetCommon injectWidgetCommon(WidgetCommon instance) {
      WidgetCommon_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      WidgetCommon_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      return instance;
    }

    private ReleaseNotesActivity injectReleaseNotesActivity(ReleaseNotesActivity instance) {
      ReleaseNotesActivity_MembersInjector.injectPreferences(instance, provideOperatorPreferencesProvider.get());
      ReleaseNotesActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      return instance;
    }

    private ReleaseNotesViewHolder injectReleaseNotesViewHolder(ReleaseNotesViewHolder instance) {
      ReleaseNotesViewHolder_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      ReleaseNotesViewHolder_MembersInjector.injectMPrefs(instance, provideOperatorPreferencesProvider.get());
      ReleaseNotesViewHolder_MembersInjector.injectMAnalytics(instance, provideOperatorAnalyticsProvider.get());
      return instance;
    }

    private LunchStartTimeDialog injectLunchStartTimeDialog(LunchStartTimeDialog instance) {
      LunchStartTimeDialog_MembersInjector.injectMManager(instance, provideDatabaseManagerProvider.get());
      LunchStartTimeDialog_MembersInjector.injectMPreferences(instance, provideOperatorPreferencesProvider.get());
      return instance;
    }

    private SyncStatusActivity injectSyncStatusActivity(SyncStatusActivity instance) {
      SyncStatusActivity_MembersInjector.injectBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * Singleton-level switch. Ids 0 to 36 each map to one binding, and every case reads its
     * dependencies through singletonCImpl's cached providers, so the graph resolves on demand.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; it must be one of the cases in get, otherwise get throws
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases are reached only through the DoubleCheck or SingleCheck wrappers set in
        // initialize, so each body normally runs once per component.
        switch (id) {
          case 0: // com.solbetor.myfield.sync.OperatorSyncWorker_AssistedFactory 
          // Returns a factory, not a worker. Each create call builds a new OperatorSyncWorker from
          // the given context and parameters plus a freshly requested Account, then member-injects
          // it.
          return (T) new OperatorSyncWorker_AssistedFactory() {
            @Override
            public OperatorSyncWorker create(Context appContext, WorkerParameters workerParameters) {
              return singletonCImpl.injectOperatorSyncWorker(OperatorSyncWorker_Factory.newInstance(appContext, workerParameters, singletonCImpl.account()));
            }
          };

          case 1: // com.solbetor.myfield.sync.HcssAccountAccessor 
          // Needs only the application context. The accessor is the root of every account() call,
          // so it is built on the first DAO or account request.
          return (T) AccountModule_ProvideHcssAccountAccessorFactory.provideHcssAccountAccessor(singletonCImpl.accountModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.solbetor.myfield.prefs.OperatorPreferences 
          // Preferences depend on the bus (case 3) and analytics (case 4), so requesting
          // preferences first builds those two as well.
          return (T) PreferenceModule_ProvideOperatorPreferencesFactory.provideOperatorPreferences(singletonCImpl.preferenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.eventBusProvider.get(), singletonCImpl.provideOperatorAnalyticsProvider.get());

          case 3: // org.greenrobot.eventbus.EventBus 
          // The event bus comes straight from EventModule with no other inputs.
          return (T) EventModule_EventBusFactory.eventBus(singletonCImpl.eventModule);

          case 4: // com.solbetor.myfield.analytics.OperatorAnalytics 
          return (T) PreferenceModule_ProvideOperatorAnalyticsFactory.provideOperatorAnalytics(singletonCImpl.preferenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.solbetor.myfield.database.DatabaseManager 
          // Built from the application context only. It is shared by every DAO request and by the
          // manager-based injections.
          return (T) DatabaseModule_ProvideDatabaseManagerFactory.provideDatabaseManager(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          return (T) PreferenceModule_ProvideFirebaseCrashlyticsFactory.provideFirebaseCrashlytics(singletonCImpl.preferenceModule);

          case 7: // com.solbetor.myfield.api.E360Api 
          // Each API object wraps its own Retrofit, so case 7 cannot finish until case 8 has
          // produced, or returned the cached, E360 Retrofit.
          return (T) ApiModule_ProvideE360ApiFactory.provideE360Api(singletonCImpl.apiModule, singletonCImpl.provideE360RetrofitProvider.get());

          case 8: // retrofit2.Retrofit 
          // The E360 Retrofit combines the identity client with the shared Gson converter factory;
          // cases 15, 17, 19, 21, 23, 32, 34 and 36 use the same pair.
          return (T) ApiModule_ProvideE360RetrofitFactory.provideE360Retrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 9: // okhttp3.OkHttpClient 
          // The interceptor (10) and authenticator (11) are singletons, so this client and both
          // other clients (26 and 30) use the very same two objects.
          return (T) ApiModule_ProvideIdentityClientFactory.provideIdentityClient(singletonCImpl.apiModule, singletonCImpl.provideAuthInterceptorProvider.get(), singletonCImpl.provideApiAuthenticatorProvider.get());

          case 10: // com.solbetor.account.api.AuthInterceptor 
          return (T) ApiModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // okhttp3.Authenticator 
          return (T) ApiModule_ProvideApiAuthenticatorFactory.provideApiAuthenticator(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // retrofit2.converter.gson.GsonConverterFactory 
          // The converter factory wraps the single Gson from case 13, which the response unwrapper
          // in case 27 also uses.
          return (T) ApiModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory(singletonCImpl.apiModule, singletonCImpl.provideGsonProvider.get());

          case 13: // com.google.gson.Gson 
          // Built from the module alone; the first converter or unwrapper request creates it.
          return (T) ApiModule_ProvideGsonFactory.provideGson(singletonCImpl.apiModule);

          case 14: // com.solbetor.myfield.api.TelematicsApi 
          return (T) ApiModule_ProvideTelematicsApiFactory.provideTelematicsApi(singletonCImpl.apiModule, singletonCImpl.provideTelematicsRetrofitProvider.get());

          case 15: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideTelematicsRetrofitFactory.provideTelematicsRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 16: // com.solbetor.myfield.api.HeavyJobApi 
          return (T) ApiModule_ProvideHeavyJobApiFactory.provideHeavyJobApi(singletonCImpl.apiModule, singletonCImpl.provideHeavyJobRetrofitProvider.get());

          case 17: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideHeavyJobRetrofitFactory.provideHeavyJobRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 18: // com.solbetor.myfield.api.OperatorIdentityApi 
          return (T) ApiModule_ProvideOperatorIdentityApiFactory.provideOperatorIdentityApi(singletonCImpl.apiModule, singletonCImpl.provideOperatorIdentityRetrofitProvider.get());

          case 19: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideOperatorIdentityRetrofitFactory.provideOperatorIdentityRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 20: // com.solbetor.myfield.api.OperatorApi 
          return (T) ApiModule_ProvideOperatorApiFactory.provideOperatorApi(singletonCImpl.apiModule, singletonCImpl.provideOperatorRetrofitProvider.get());

          case 21: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideOperatorRetrofitFactory.provideOperatorRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 22: // com.solbetor.myfield.api.FilesApi 
          return (T) ApiModule_ProvideFilesApiFactory.provideFilesApi(singletonCImpl.apiModule, singletonCImpl.provideFilesRetrofitProvider.get());

          case 23: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideFilesRetrofitFactory.provideFilesRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 24: // com.solbetor.myfield.api.HeavyJobOldApi 
          // The HeavyJobOld API sits on the MjTimeCard Retrofit from case 25, not on the HeavyJob
          // Retrofit from case 17.
          return (T) ApiModule_ProvideMjTimeCardApiFactory.provideMjTimeCardApi(singletonCImpl.apiModule, singletonCImpl.provideMjTimeCardRetrofitProvider.get());

          case 25: // retrofit2.Retrofit 
          // Unlike its neighbours, this uses the Hdm client (26) instead of the identity client,
          // while keeping the shared converter.
          return (T) ApiModule_ProvideMjTimeCardRetrofitFactory.provideMjTimeCardRetrofit(singletonCImpl.apiModule, singletonCImpl.provideHdmClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 26: // okhttp3.OkHttpClient 
          // Takes the response unwrapper as its first input, on top of the same interceptor and
          // authenticator.
          return (T) ApiModule_ProvideHdmClientFactory.provideHdmClient(singletonCImpl.apiModule, singletonCImpl.provideResponseUnwrapperProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get(), singletonCImpl.provideApiAuthenticatorProvider.get());

          case 27: // com.solbetor.myfield.service.HdmResponseUnwrapper 
          // Shares the one Gson with the converter factory, so both read JSON with the same
          // configuration.
          return (T) ApiModule_ProvideResponseUnwrapperFactory.provideResponseUnwrapper(singletonCImpl.apiModule, singletonCImpl.provideGsonProvider.get());

          case 28: // com.solbetor.myfield.api.OperatorApiLongTimeOut 
          return (T) ApiModule_ProvideOperatorApiLongTimeOutFactory.provideOperatorApiLongTimeOut(singletonCImpl.apiModule, singletonCImpl.provideOperatorRetrofitLongTimeOutProvider.get());

          case 29: // retrofit2.Retrofit 
          // This Retrofit uses client 30, so only OperatorApiLongTimeOut gets the long-timeout
          // client; OperatorApi in case 20 stays on client 9.
          return (T) ApiModule_ProvideOperatorRetrofitLongTimeOutFactory.provideOperatorRetrofitLongTimeOut(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientLongTimeOutProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 30: // okhttp3.OkHttpClient 
          // Same interceptor and authenticator as client 9; it is a separate instance created only
          // for the long-timeout path.
          return (T) ApiModule_ProvideIdentityClientLongTimeOutFactory.provideIdentityClientLongTimeOut(singletonCImpl.apiModule, singletonCImpl.provideAuthInterceptorProvider.get(), singletonCImpl.provideApiAuthenticatorProvider.get());

          case 31: // com.solbetor.myfield.api.UnifiedDataApi 
          return (T) ApiModule_ProvideUnifiedDataApiFactory.provideUnifiedDataApi(singletonCImpl.apiModule, singletonCImpl.provideUnifiedDataRetrofitProvider.get());

          case 32: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideUnifiedDataRetrofitFactory.provideUnifiedDataRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 33: // com.solbetor.myfield.api.SkillsApi 
          return (T) ApiModule_ProvideSkillsApiFactory.provideSkillsApi(singletonCImpl.apiModule, singletonCImpl.provideSkillsRetrofitProvider.get());

          case 34: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideSkillsRetrofitFactory.provideSkillsRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 35: // com.solbetor.myfield.api.BackupsApi 
          return (T) ApiModule_ProvideBackupsApiFactory.provideBackupsApi(singletonCImpl.apiModule, singletonCImpl.provideBackupsRetrofitProvider.get());

          case 36: // retrofit2.Retrofit 
          return (T) ApiModule_ProvideBackupsRetrofitFactory.provideBackupsRetrofit(singletonCImpl.apiModule, singletonCImpl.provideIdentityClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          // Reached only when initialize set an id that has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
