/*
 * Dagger assisted factory type through which Hilt's WorkManager integration builds
 * OperatorSyncWorker from a Context and WorkerParameters.
 */
package com.solbetor.myfield.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OperatorSyncWorker_AssistedFactory extends WorkerAssistedFactory<OperatorSyncWorker> {
}
