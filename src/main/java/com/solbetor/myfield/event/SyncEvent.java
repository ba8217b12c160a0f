/*
 * Names the fixed set of sync stages and outcomes that code passes around as values.
 */
package com.solbetor.myfield.event;

public enum SyncEvent {

    SYNC_STARTED, SYNC_SUCCEEDED, SYNC_FAILED, SYNC_RELEASE_LOGIN, SYNC_CREDENTIALS_FAIL_LOGIN,
    SYNC_HEAVYJOB_FAIL_LOGIN, SYNC_SIGNATURE_REQUIRED, SYNC_DOWNLOAD_TIMELINE_SUCCEEDED, SYNC_DOWNLOAD_HOURS_SUCCEEDED

}
