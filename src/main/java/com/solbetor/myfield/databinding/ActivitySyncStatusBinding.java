/*
 * Binds the activity_sync_status layout: a LinearLayout root with a clear button, a text field, a
 * recycler and a swipe refresh layout, each found by id. inflate builds the tree and passes its
 * root to bind. bind resolves the four ids in order and either returns a holder with all four
 * fields set or throws a NullPointerException naming the first missing id.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ActivitySyncStatusBinding implements ViewBinding {
  /**
   * Reachable only via getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * filter_clear_button and filter_text are also used by the business unit dialog layout. Each
   * binding searches only its own tree, so the shared ids do not clash.
   */
  @NonNull
  public final AppCompatImageButton filterClearButton;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final RecyclerView syncStatusRecyclerView;

  @NonNull
  public final SwipeRefreshLayout syncStatusSwipeRefresh;

  /**
   * Private. Only bind constructs instances, after every lookup has succeeded.
   */
  private ActivitySyncStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton filterClearButton, @NonNull EditText filterText,
      @NonNull RecyclerView syncStatusRecyclerView,
      @NonNull SwipeRefreshLayout syncStatusSwipeRefresh) {
    this.rootView = rootView;
    this.filterClearButton = filterClearButton;
    this.filterText = filterText;
    this.syncStatusRecyclerView = syncStatusRecyclerView;
    this.syncStatusSwipeRefresh = syncStatusSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the inflated root rather than parent, and bind gets the
    // right view.
    View root = inflater.inflate(R.layout.activity_sync_status, parent, false);
    // parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup reassigns id first. If filter_clear_button is missing, the block is left at
      // once with id naming it, and the other three lookups are skipped.
      id = R.id.filter_clear_button;
      AppCompatImageButton filterClearButton = ViewBindings.findChildViewById(rootView, id);
      if (filterClearButton == null) {
        break missingId;
      }

      id = R.id.filter_text;
      EditText filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.sync_status_recycler_view;
      RecyclerView syncStatusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRecyclerView == null) {
        break missingId;
      }

      // Checked last. Here the refresh layout is a descendant, not the root.
      id = R.id.sync_status_swipe_refresh;
      SwipeRefreshLayout syncStatusSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusSwipeRefresh == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout root is a LinearLayout.
      return new ActivitySyncStatusBinding((LinearLayout) rootView, filterClearButton, filterText,
          syncStatusRecyclerView, syncStatusSwipeRefresh);
    }
    // Reached only after a break. The message carries the package:type/entry name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
