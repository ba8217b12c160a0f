/*
 * Adds the worker's assisted factory to Dagger's multibound map of WorkerAssistedFactory, from
 * which Hilt's worker factory picks it by worker class name.
 */
package com.solbetor.myfield.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OperatorSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solbetor.myfield.sync.OperatorSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OperatorSyncWorker_AssistedFactory factory);
}
