/*
 * Lazily looks up one Hilt early entry point and caches it in a static field, so code that cannot
 * be injected can still reach app-wide bindings from any Context.
 */
package com.solbetor.myfield.inject;

import android.content.Context;

import dagger.hilt.android.EarlyEntryPoints;

public final class Dagger {

  private static AggregatorEntryPoint sComponent;

  private Dagger() {}

  public static AggregatorEntryPoint getBaseComponent(Context context) {
    if (sComponent == null) {
      // Only the first call's context is used, reduced to the application context; later calls
      // return the cached entry point and ignore their argument.
      context = context.getApplicationContext();
      sComponent = EarlyEntryPoints.get(context, AggregatorEntryPoint.class);
    }
    return sComponent;
  }
}
