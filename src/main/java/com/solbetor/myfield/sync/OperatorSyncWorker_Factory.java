/*
 * Builds OperatorSyncWorker instances in two stages. The constructor gets the runtime Context and
 * WorkerParameters plus an Account from its provider. Then preferences, analytics and the EventBus
 * are set as fields through the static setters of OperatorSyncWorker_MembersInjector. Each get
 * call asks every provider again, so whether workers share instances depends on how each provider
 * is scoped.
 */
package com.solbetor.myfield.sync;

import android.accounts.Account;
import android.content.Context;

import androidx.work.WorkerParameters;

import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.prefs.OperatorPreferences;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OperatorSyncWorker_Factory {
  private final Provider<Account> accountProvider;

  private final Provider<OperatorPreferences> preferencesProvider;

  private final Provider<OperatorAnalytics> analyticsProvider;

  private final Provider<EventBus> busProvider;

  /**
   * Only stores the four providers; no dependency is fetched until get runs.
   */
  public OperatorSyncWorker_Factory(Provider<Account> accountProvider,
      Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider, Provider<EventBus> busProvider) {
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
  }

  public OperatorSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // The Account is requested when a worker is built, not when this factory is made, so each
    // worker gets whatever the provider returns at that moment.
    OperatorSyncWorker instance = newInstance(appContext, workerParams, accountProvider.get());
    // Field injection follows construction, so these three fields are still unset while the
    // OperatorSyncWorker constructor runs.
    OperatorSyncWorker_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    OperatorSyncWorker_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    OperatorSyncWorker_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static OperatorSyncWorker_Factory create(Provider<Account> accountProvider,
      Provider<OperatorPreferences> preferencesProvider,
      Provider<OperatorAnalytics> analyticsProvider, Provider<EventBus> busProvider) {
    return new OperatorSyncWorker_Factory(accountProvider, preferencesProvider, analyticsProvider, busProvider);
  }

  /**
   * Builds a worker with only its constructor arguments; fields that
   * OperatorSyncWorker_MembersInjector would set are left untouched here.
   */
  public static OperatorSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      Account account) {
    return new OperatorSyncWorker(appContext, workerParams, account);
  }
}
