/*
 * Sets the single database manager field of a WidgetListRemoteViewsFactory. The value comes from
 * the stored provider on each injectMembers call, or it can be passed directly to the static
 * setter.
 */
package com.solbetor.myfield.appwidgets.submitted_hours;

import com.solbetor.myfield.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetListRemoteViewsFactory_MembersInjector implements MembersInjector<WidgetListRemoteViewsFactory> {
  private final Provider<DatabaseManager> mManagerProvider;

  public WidgetListRemoteViewsFactory_MembersInjector(Provider<DatabaseManager> mManagerProvider) {
    this.mManagerProvider = mManagerProvider;
  }

  public static MembersInjector<WidgetListRemoteViewsFactory> create(
      Provider<DatabaseManager> mManagerProvider) {
    return new WidgetListRemoteViewsFactory_MembersInjector(mManagerProvider);
  }

  @Override
  public void injectMembers(WidgetListRemoteViewsFactory instance) {
    // A new get() happens on each call, so every factory that is injected asks the provider again.
    injectMManager(instance, mManagerProvider.get());
  }

  public static void injectMManager(WidgetListRemoteViewsFactory instance,
      DatabaseManager mManager) {
    instance.mManager = mManager;
  }
}
