/*
 * Defines the app's Dagger component tree under Hilt, with SingletonC as the root. Each nested
 * module names one child subcomponent and binds that child's Builder to the matching Hilt builder
 * interface. A parent reaches a child only through such a module, so the chain runs from
 * SingletonC to ActivityRetainedC and ServiceC. It then runs from ActivityRetainedC to ActivityC
 * and ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC.
 * Each component also implements injector and entry-point interfaces, which is how the app,
 * activities, a dialog and Hilt's managers obtain bindings from it.
 */
package com.solbetor.myfield.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.solbetor.myfield.dashboard.DashboardActivity_GeneratedInjector;
import com.solbetor.myfield.dashboard.NotificationPermissionDialog_GeneratedInjector;
import com.solbetor.myfield.database.migrations.MigrationEntryPoint;
import com.solbetor.myfield.hour_entry.HourEntryActivity_GeneratedInjector;
import com.solbetor.myfield.hour_entry.HourEntryRepositoryModule;
import com.solbetor.myfield.hour_entry.HourEntryViewModel_HiltModules;
import com.solbetor.myfield.inject.AggregatorEntryPoint;
import com.solbetor.myfield.inject.modules.AccountModule;
import com.solbetor.myfield.inject.modules.ApiModule;
import com.solbetor.myfield.inject.modules.DatabaseModule;
import com.solbetor.myfield.inject.modules.DispatcherModule;
import com.solbetor.myfield.inject.modules.EventModule;
import com.solbetor.myfield.inject.modules.PreferenceModule;
import com.solbetor.myfield.login.LauncherActivity_GeneratedInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursActivity_GeneratedInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyActivity_GeneratedInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDailyViewModel_HiltModules;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailActivity_GeneratedInjector;
import com.solbetor.myfield.submitted_hours.SubmittedHoursDetailViewModel_HiltModules;
import com.solbetor.myfield.submitted_hours.SubmittedHoursRepositoryModule;
import com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel_HiltModules;
import com.solbetor.myfield.sync.OperatorSyncWorker_HiltModule;
import com.solbetor.myfield.syncStatus.SyncStatusActivity_GeneratedInjector;
import com.solbetor.myfield.syncStatus.SyncStatusViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class HCSSmyFieldApp_HiltComponents {
  /**
   * The private constructor stops anyone from creating the holder, which only groups the nested
   * component and module types.
   */
  private HCSSmyFieldApp_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents lets any component that installs this module
   * create it; FragmentC installs it, so ViewWithFragmentC becomes a child of FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the concrete builder to Hilt's generic ViewWithFragmentComponentBuilder, so a
     * request for the generic type receives this subcomponent's builder without a second
     * implementation.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so fragment components are children of activity components and
   * can see activity-level bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Requests for FragmentComponentBuilder resolve to FragmentC.Builder, which ActivityC exposes
     * through FragmentComponentManager.FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also installs this module, so views without a fragment hang directly off the
   * activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module rather than ActivityC, so each view-model component is
   * a child of the retained component and cannot see activity-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each activity component is built under a retained
   * component and inherits its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module and the service one directly, so the retained and service
   * components are first-level children of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          AccountModule.class,
          ApiModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          EventModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          OperatorSyncWorker_HiltModule.class,
          PreferenceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HCSSmyFieldApp_GeneratedInjector,
      MigrationEntryPoint,
      AggregatorEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A leaf component for views tied to a fragment; it installs no modules, so it only inherits
   * bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * In the fragment-level component, implementing NotificationPermissionDialog_GeneratedInjector
   * makes this the component that injects that dialog. FragmentEntryPoint lets Hilt fetch fragment
   * view-model factories from here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements NotificationPermissionDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A leaf component for views attached directly to an activity; with no modules of its own it
   * exposes only ancestor bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds view-model bindings: the repository modules and each view model's BindsModule live here,
   * while the matching KeyModules sit in ActivityRetainedC. Implementing
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint lets that factory read bindings from each
   * new instance.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HourEntryRepositoryModule.class,
          HourEntryViewModel_HiltModules.BindsModule.class,
          SubmittedHoursDailyViewModel_HiltModules.BindsModule.class,
          SubmittedHoursDetailViewModel_HiltModules.BindsModule.class,
          SubmittedHoursRepositoryModule.class,
          SubmittedHoursViewModel_HiltModules.BindsModule.class,
          SyncStatusViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The activity-level component is the injector for the seven listed activities and installs the
   * fragment and view builder modules, making FragmentC and ViewC its children. Its entry points
   * let Hilt's managers and view-model factories obtain builders and factories from it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements DashboardActivity_GeneratedInjector,
      HourEntryActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      SubmittedHoursActivity_GeneratedInjector,
      SubmittedHoursDailyActivity_GeneratedInjector,
      SubmittedHoursDetailActivity_GeneratedInjector,
      SyncStatusActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The retained component sits between the root and each activity. It installs the activity and
   * view-model builder modules, the lifecycle and SavedStateHandle modules, and the five
   * view-model KeyModules, so activities and view models are both built under it.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HourEntryViewModel_HiltModules.KeyModule.class,
          SubmittedHoursDailyViewModel_HiltModules.KeyModule.class,
          SubmittedHoursDetailViewModel_HiltModules.KeyModule.class,
          SubmittedHoursViewModel_HiltModules.KeyModule.class,
          SyncStatusViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A service-level child of the root with no modules of its own; ServiceComponentManager reaches
   * its builder through the entry point that SingletonC implements.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
