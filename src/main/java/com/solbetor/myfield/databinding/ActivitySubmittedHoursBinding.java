/*
 * Holds typed references to the eleven descendant views of the activity_submitted_hours layout, so
 * callers reach them as fields instead of repeating id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every required id once, in a fixed order. If
 * any id is absent, it throws a NullPointerException naming the first missing one; otherwise it
 * builds a holder whose fields never change, so one instance stays tied to one inflated tree.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ActivitySubmittedHoursBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot. getRoot returns LinearLayout rather than the View
   * that the ViewBinding interface declares, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds the count and total text views for the two groups; callers set their
   * text.
   */
  @NonNull
  public final TextView submittedHoursEmployeeCount;

  @NonNull
  public final TextView submittedHoursEmployeeTotal;

  @NonNull
  public final TextView submittedHoursForemanCount;

  @NonNull
  public final TextView submittedHoursForemanTotal;

  @NonNull
  public final TextView submittedHoursMyHoursTitle;

  /**
   * Held as AppCompatImageButton, so the layout must put that class or a subclass at this id and
   * at the previous button's id. Otherwise the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton submittedHoursNext;

  @NonNull
  public final AppCompatImageButton submittedHoursPrevious;

  @NonNull
  public final TextView submittedHoursRange;

  @NonNull
  public final RecyclerView submittedHoursRecycler;

  @NonNull
  public final TextView submittedHoursWeek;

  /**
   * The root here is a LinearLayout, so the refresh layout is a descendant found by id rather than
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySubmittedHoursBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submittedHoursEmployeeCount, @NonNull TextView submittedHoursEmployeeTotal,
      @NonNull TextView submittedHoursForemanCount, @NonNull TextView submittedHoursForemanTotal,
      @NonNull TextView submittedHoursMyHoursTitle, @NonNull AppCompatImageButton submittedHoursNext,
      @NonNull AppCompatImageButton submittedHoursPrevious, @NonNull TextView submittedHoursRange,
      @NonNull RecyclerView submittedHoursRecycler, @NonNull TextView submittedHoursWeek,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.submittedHoursEmployeeCount = submittedHoursEmployeeCount;
    this.submittedHoursEmployeeTotal = submittedHoursEmployeeTotal;
    this.submittedHoursForemanCount = submittedHoursForemanCount;
    this.submittedHoursForemanTotal = submittedHoursForemanTotal;
    this.submittedHoursMyHoursTitle = submittedHoursMyHoursTitle;
    this.submittedHoursNext = submittedHoursNext;
    this.submittedHoursPrevious = submittedHoursPrevious;
    this.submittedHoursRange = submittedHoursRange;
    this.submittedHoursRecycler = submittedHoursRecycler;
    this.submittedHoursWeek = submittedHoursWeek;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have
   * nothing to resolve against and the view stays unattached.
   */
  @NonNull
  public static ActivitySubmittedHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmittedHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so inflate returns the layout's own root
    // instead of parent, and bind receives the view it expects. Passing parent still builds layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_submitted_hours, parent, false);
    // This path requires a non-null parent. The one-argument overload passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: either every field is found or the method throws.
   */
  @NonNull
  public static ActivitySubmittedHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if submitted_hours_range is absent, the
      // break happens with id equal to R.id.submitted_hours_range, and the recycler, week and
      // swipe_refresh lookups never run.
      id = R.id.submitted_hours_employee_count;
      TextView submittedHoursEmployeeCount = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursEmployeeCount == null) {
        break missingId;
      }

      id = R.id.submitted_hours_employee_total;
      TextView submittedHoursEmployeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursEmployeeTotal == null) {
        break missingId;
      }

      id = R.id.submitted_hours_foreman_count;
      TextView submittedHoursForemanCount = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursForemanCount == null) {
        break missingId;
      }

      id = R.id.submitted_hours_foreman_total;
      TextView submittedHoursForemanTotal = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursForemanTotal == null) {
        break missingId;
      }

      id = R.id.submitted_hours_my_hours_title;
      TextView submittedHoursMyHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursMyHoursTitle == null) {
        break missingId;
      }

      id = R.id.submitted_hours_next;
      AppCompatImageButton submittedHoursNext = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursNext == null) {
        break missingId;
      }

      id = R.id.submitted_hours_previous;
      AppCompatImageButton submittedHoursPrevious = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursPrevious == null) {
        break missingId;
      }

      id = R.id.submitted_hours_range;
      TextView submittedHoursRange = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursRange == null) {
        break missingId;
      }

      id = R.id.submitted_hours_recycler;
      RecyclerView submittedHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursRecycler == null) {
        break missingId;
      }

      id = R.id.submitted_hours_week;
      TextView submittedHoursWeek = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWeek == null) {
        break missingId;
      }

      // Checked last, so when several views are absent, only the earliest in this order is named.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws a ClassCastException if
      // the inflated root is not a LinearLayout.
      return new ActivitySubmittedHoursBinding((LinearLayout) rootView,
          submittedHoursEmployeeCount, submittedHoursEmployeeTotal, submittedHoursForemanCount,
          submittedHoursForemanTotal, submittedHoursMyHoursTitle, submittedHoursNext,
          submittedHoursPrevious, submittedHoursRange, submittedHoursRecycler, submittedHoursWeek,
          swipeRefresh);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so the message ends with, for example, id/submitted_hours_range.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
