/*
 * Gives typed access to the activity_submitted_hours_detail layout, whose root is itself a
 * SwipeRefreshLayout holding a recycler and a text view. bind looks up only those two children by
 * id and reuses the root as the refresh layout. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ActivitySubmittedHoursDetailBinding implements ViewBinding {
  /**
   * rootView and swipeRefresh are the same object, because bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView otKeyExplanation;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySubmittedHoursDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView otKeyExplanation, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.otKeyExplanation = otKeyExplanation;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmittedHoursDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmittedHoursDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root, which bind then casts to
    // SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.activity_submitted_hours_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmittedHoursDetailBinding bind(@NonNull View rootView) {
    // After a break from the labelled block below, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.ot_key_explanation;
      AppCompatTextView otKeyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (otKeyExplanation == null) {
        break missingId;
      }

      // Last of only two lookups. The refresh layout needs none, so only ot_key_explanation or
      // recycler can appear in the error.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh layout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Both casts of rootView throw a ClassCastException if it is not a SwipeRefreshLayout.
      return new ActivitySubmittedHoursDetailBinding((SwipeRefreshLayout) rootView,
          otKeyExplanation, recycler, swipeRefresh);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
