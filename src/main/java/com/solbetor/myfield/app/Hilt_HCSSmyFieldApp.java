package com.solbetor.myfield.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of HCSSmyFieldApp. Without the Hilt Gradle plugin nothing rewrites the superclass, so
 * HCSSmyFieldApp extends this class itself. The singleton component is built on first use from
 * the application context, and the app's own fields are set in onCreate before its body runs.
 */
public abstract class Hilt_HCSSmyFieldApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerHCSSmyFieldApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_HCSSmyFieldApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe because HCSSmyFieldApp is the only class that extends this one.
      ((HCSSmyFieldApp_GeneratedInjector) generatedComponent()).injectHCSSmyFieldApp(UnsafeCasts.<HCSSmyFieldApp>unsafeCast(this));
    }
  }
}
