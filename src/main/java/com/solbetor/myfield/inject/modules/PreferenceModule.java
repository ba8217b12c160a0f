/*
 * Binds operator settings, analytics and crash reporting into the Dagger graph, each as a
 * @Singleton. OperatorPreferences wraps a private SharedPreferences file and also takes the
 * EventBus and the OperatorAnalytics that this module supplies, so the analytics binding is
 * resolved before the preferences are built.
 */
package com.solbetor.myfield.inject.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public final class PreferenceModule {

  /**
   * Changing this name opens a different SharedPreferences file, so values stored under the old
   * name would no longer be read.
   */
  public static final String OPERATOR_PREFERENCES = "operator-preferences";

  @Provides @Singleton
  OperatorPreferences provideOperatorPreferences(Context context, EventBus bus, OperatorAnalytics analytics) {
    // MODE_PRIVATE keeps the file readable only by the calling app.
    SharedPreferences sharedPreferences = context.getSharedPreferences(OPERATOR_PREFERENCES, Context.MODE_PRIVATE);
    return new OperatorPreferences(sharedPreferences, context, bus, analytics);
  }

  @Provides @Singleton OperatorAnalytics provideOperatorAnalytics(Context context) {
    // Wraps the app-wide FirebaseAnalytics instance that is obtained for this context.
    return new OperatorAnalytics(FirebaseAnalytics.getInstance(context));
  }

  @Provides @Singleton FirebaseCrashlytics provideFirebaseCrashlytics() {
    // Returns the FirebaseCrashlytics default instance, so the binding needs no dependencies.
    return FirebaseCrashlytics.getInstance();
  }
}
