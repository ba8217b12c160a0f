/*
 * Injects SubmittedHoursDailyActivity and supplies its view-model plumbing. The constructor
 * registers a context-available listener that calls inject, which runs the activity component's
 * generated injector once. The component manager is created lazily and shared by inject,
 * generatedComponent and initSavedStateHandleHolder. onCreate obtains the SavedStateHandleHolder
 * from that manager after super.onCreate, and onDestroy clears it. View models use Hilt's activity
 * factory wrapped around the superclass factory, with creation extras from
 * ActivityViewModelExtras.
 */
package com.solbetor.myfield.submitted_hours;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.solbetor.myfield.app.ActivityViewModelExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint SubmittedHoursDailyActivity, which extends it; it extends BackActivity. Without
 * the Hilt Gradle plugin nothing rewrites the superclass, so the injection sits here: the fields
 * are set through the activity component when the context becomes available, before
 * SubmittedHoursDailyActivity.onCreate runs, and view models come from Hilt's factory.
 */
public abstract class Hilt_SubmittedHoursDailyActivity extends BackActivity implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreate, and only when the application is a GeneratedComponentManager; otherwise
   * it stays null, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that a thread passing the unlocked null check in componentManager sees a fully
   * built manager and not a partly published one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a second call does nothing.
   */
  private boolean injected = false;

  Hilt_SubmittedHoursDailyActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    ActivityViewModelExtras.enableSavedStateHandles(this);
    // ComponentActivity dispatches context-available listeners from its onCreate, before the
    // subclass's onCreate body runs, so injected fields are ready there.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // With any other application class there is no component to ask, and the holder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no extras yet, so it is given the same default creation extras this
      // activity reports.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate runs first, so the listener has already injected and the component manager
    // already exists when the holder is fetched.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply another manager; componentManager calls it at most once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the common path reads the volatile field without locking, and only
    // the first caller builds the manager under the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a call that re-enters inject during injection
      // does nothing.
      injected = true;
      ((SubmittedHoursDailyActivity_GeneratedInjector) this.generatedComponent()).injectSubmittedHoursDailyActivity(UnsafeCasts.<SubmittedHoursDailyActivity>unsafeCast(this));
    }
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return ActivityViewModelExtras.defaultCreationExtras(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles Hilt view models and hands any other view model to the superclass's
    // default factory.
    return ActivityViewModelExtras.withDefaultCreationExtras(this,
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()));
  }
}
