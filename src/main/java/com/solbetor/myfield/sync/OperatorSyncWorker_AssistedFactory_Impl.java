/*
 * Implements the worker's assisted factory by passing each create call to
 * OperatorSyncWorker_Factory, which adds the injected dependencies to the runtime Context and
 * WorkerParameters. Both static helpers wrap a new Impl in an InstanceFactory, so that one
 * instance is handed out on every request.
 */
package com.solbetor.myfield.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OperatorSyncWorker_AssistedFactory_Impl implements OperatorSyncWorker_AssistedFactory {
  private final OperatorSyncWorker_Factory delegateFactory;

  OperatorSyncWorker_AssistedFactory_Impl(OperatorSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OperatorSyncWorker create(Context context, WorkerParameters parameters) {
    // Only the Context and WorkerParameters come from the caller; the Account and field values
    // come from the delegate's providers.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<OperatorSyncWorker_AssistedFactory> create(
      OperatorSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OperatorSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as the create above, typed as dagger.internal.Provider instead of
   * javax.inject.Provider for callers that need that type.
   */
  public static dagger.internal.Provider<OperatorSyncWorker_AssistedFactory> createFactoryProvider(
      OperatorSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new OperatorSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
