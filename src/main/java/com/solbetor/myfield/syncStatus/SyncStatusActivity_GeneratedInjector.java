package com.solbetor.myfield.syncStatus;

/**
 * The component calls this to inject a SyncStatusActivity's fields.
 */
public interface SyncStatusActivity_GeneratedInjector {
  void injectSyncStatusActivity(SyncStatusActivity syncStatusActivity);
}
