/*
 * Builds SyncStatusViewModel instances from three providers. get() asks each provider for a value
 * on every call and passes the Application, SyncStatusDao and EventBus to newInstance, which calls
 * the view model's constructor. create is a static wrapper around the constructor.
 */
package com.solbetor.myfield.syncStatus;

import android.app.Application;

import com.solbetor.myfield.database.dao.SyncStatusDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a fresh SyncStatusViewModel on every get() and caches nothing.
 */
public final class SyncStatusViewModel_Factory implements Factory<SyncStatusViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SyncStatusDao> syncStatusDaoProvider;

  private final Provider<EventBus> busProvider;

  public SyncStatusViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SyncStatusDao> syncStatusDaoProvider, Provider<EventBus> busProvider) {
    this.applicationProvider = applicationProvider;
    this.syncStatusDaoProvider = syncStatusDaoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SyncStatusViewModel get() {
    // The providers are asked again on every call. Whether callers share one DAO or one bus
    // therefore depends on how those providers are scoped, not on this factory.
    return newInstance(applicationProvider.get(), syncStatusDaoProvider.get(), busProvider.get());
  }

  public static SyncStatusViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SyncStatusDao> syncStatusDaoProvider, Provider<EventBus> busProvider) {
    return new SyncStatusViewModel_Factory(applicationProvider, syncStatusDaoProvider, busProvider);
  }

  public static SyncStatusViewModel newInstance(Application application,
      SyncStatusDao syncStatusDao, EventBus bus) {
    return new SyncStatusViewModel(application, syncStatusDao, bus);
  }
}
