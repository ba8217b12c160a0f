/*
 * Binds the release-notes layout: a NestedScrollView root holding one required RecyclerView.
 * inflate creates the tree and passes it to bind. bind looks up the recycler by id and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ActivityReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set once by the constructor after bind confirms the lookup succeeded, so it is never null. No
   * adapter is attached here.
   */
  @NonNull
  public final RecyclerView releaseNotesRecycler;

  private ActivityReleaseNotesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView releaseNotesRecycler) {
    this.rootView = rootView;
    this.releaseNotesRecycler = releaseNotesRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params, but the root is added to it only when attachToParent is true,
   * in which case parent must be non-null.
   */
  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Assigned before the lookup so the error path below can name the missing view.
      id = R.id.release_notes_recycler;
      RecyclerView releaseNotesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesRecycler == null) {
        break missingId;
      }

      return new ActivityReleaseNotesBinding((NestedScrollView) rootView, releaseNotesRecycler);
    }
    // Reached only when the recycler is missing. getResourceName turns the numeric id into its
    // readable resource name, one ending in id/release_notes_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
