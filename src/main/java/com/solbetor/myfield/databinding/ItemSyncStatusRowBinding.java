/*
 * Wraps one sync-status row and keeps typed references to its operation, status, result, last-run
 * and last-success text views, the three LinearLayout groups around some of them, and a sync icon.
 * inflate builds the item_sync_status_row layout and passes its root to bind; bind can also be
 * called directly on an existing row view. bind resolves the children in a fixed order and fails
 * on the first missing one, so a built binding always has every field set. The root LinearLayout
 * is returned by getRoot and is also stored in viewHoursRowBackground.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemSyncStatusRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncStatusRowLastRun;

  @NonNull
  public final TextView syncStatusRowLastSuccess;

  /**
   * Container for the last-success text, separate from the text view so callers can show or hide
   * the whole group.
   */
  @NonNull
  public final LinearLayout syncStatusRowLastSuccessGroup;

  @NonNull
  public final TextView syncStatusRowOperation;

  @NonNull
  public final TextView syncStatusRowResult;

  @NonNull
  public final LinearLayout syncStatusRowResultGroup;

  @NonNull
  public final TextView syncStatusRowStatus;

  @NonNull
  public final LinearLayout syncStatusRowStatusGroup;

  @NonNull
  public final AppCompatImageView syncStatusSyncIcon;

  /**
   * The same object as rootView, because bind casts the root into this field rather than finding a
   * child with that id.
   */
  @NonNull
  public final LinearLayout viewHoursRowBackground;

  /**
   * Private; the only caller is bind, which passes views it has already checked are non-null.
   */
  private ItemSyncStatusRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView syncStatusRowLastRun, @NonNull TextView syncStatusRowLastSuccess,
      @NonNull LinearLayout syncStatusRowLastSuccessGroup,
      @NonNull TextView syncStatusRowOperation, @NonNull TextView syncStatusRowResult,
      @NonNull LinearLayout syncStatusRowResultGroup, @NonNull TextView syncStatusRowStatus,
      @NonNull LinearLayout syncStatusRowStatusGroup,
      @NonNull AppCompatImageView syncStatusSyncIcon,
      @NonNull LinearLayout viewHoursRowBackground) {
    this.rootView = rootView;
    this.syncStatusRowLastRun = syncStatusRowLastRun;
    this.syncStatusRowLastSuccess = syncStatusRowLastSuccess;
    this.syncStatusRowLastSuccessGroup = syncStatusRowLastSuccessGroup;
    this.syncStatusRowOperation = syncStatusRowOperation;
    this.syncStatusRowResult = syncStatusRowResult;
    this.syncStatusRowResultGroup = syncStatusRowResultGroup;
    this.syncStatusRowStatus = syncStatusRowStatus;
    this.syncStatusRowStatusGroup = syncStatusRowStatusGroup;
    this.syncStatusSyncIcon = syncStatusSyncIcon;
    this.viewHoursRowBackground = viewHoursRowBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the row with no parent, so no container layout params are applied at inflation time.
   */
  @NonNull
  public static ItemSyncStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncStatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below so that root
    // stays the row view; with attach set, the inflater would return the parent.
    View root = inflater.inflate(R.layout.item_sync_status_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncStatusRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id just before it searches, so a null result breaks out with id naming
    // that view. For example, if the status group were absent, id would hold
    // R.id.sync_status_row_status_group, and the later views would never be searched.
    missingId: {
      id = R.id.sync_status_row_last_run;
      TextView syncStatusRowLastRun = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowLastRun == null) {
        break missingId;
      }

      id = R.id.sync_status_row_last_success;
      TextView syncStatusRowLastSuccess = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowLastSuccess == null) {
        break missingId;
      }

      id = R.id.sync_status_row_last_success_group;
      LinearLayout syncStatusRowLastSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowLastSuccessGroup == null) {
        break missingId;
      }

      id = R.id.sync_status_row_operation;
      TextView syncStatusRowOperation = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowOperation == null) {
        break missingId;
      }

      id = R.id.sync_status_row_result;
      TextView syncStatusRowResult = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowResult == null) {
        break missingId;
      }

      id = R.id.sync_status_row_result_group;
      LinearLayout syncStatusRowResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowResultGroup == null) {
        break missingId;
      }

      id = R.id.sync_status_row_status;
      TextView syncStatusRowStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowStatus == null) {
        break missingId;
      }

      id = R.id.sync_status_row_status_group;
      LinearLayout syncStatusRowStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRowStatusGroup == null) {
        break missingId;
      }

      id = R.id.sync_status_sync_icon;
      AppCompatImageView syncStatusSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusSyncIcon == null) {
        break missingId;
      }

      // The cast comes only after all nine lookups have succeeded. A root that is not a
      // LinearLayout therefore passes every lookup and then fails here with ClassCastException.
      LinearLayout viewHoursRowBackground = (LinearLayout) rootView;

      return new ItemSyncStatusRowBinding((LinearLayout) rootView, syncStatusRowLastRun,
          syncStatusRowLastSuccess, syncStatusRowLastSuccessGroup, syncStatusRowOperation,
          syncStatusRowResult, syncStatusRowResultGroup, syncStatusRowStatus,
          syncStatusRowStatusGroup, syncStatusSyncIcon, viewHoursRowBackground);
    }
    // The root's resources turn the failing id into its resource name, so the exception names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
