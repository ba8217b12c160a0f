/*
 * Gives typed access to the root and eight descendants of the widget_submitted_hours_large layout.
 * The inflate forms inflate it unattached and pass the new root to bind, adding it to parent only
 * when attachToParent is true. bind first casts the root to LinearLayout for
 * submittedHoursLargeWidgetLayout, then looks up the other views by ID in a fixed order. The first
 * absent ID becomes a NullPointerException naming it, and a binding exists only after every lookup
 * succeeds.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

/**
 * The Large Submitted Hours widget's Binding class. Represents the UI for the Large Submitted
 * Hours widget.
 */
public final class WidgetSubmittedHoursLargeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return that type; it and submittedHoursLargeWidgetLayout
   * are the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout submittedHoursLargeWidgetLayout;

  @NonNull
  public final TextView submittedHoursWidgetListHeaderDay;

  @NonNull
  public final TextView submittedHoursWidgetListHeaderForemanHours;

  @NonNull
  public final RelativeLayout submittedHoursWidgetListHeaderLayout;

  @NonNull
  public final TextView submittedHoursWidgetListHeaderMyHours;

  @NonNull
  public final LinearLayout submittedLargeWidgetLoggedIn;

  @NonNull
  public final LinearLayout submittedLargeWidgetLoggedOut;

  @NonNull
  public final TextView submittedWidgetEmptyView;

  @NonNull
  public final ListView submittedWidgetList;

  /**
   * Private: only bind builds instances, after checking that each argument is non-null.
   */
  private WidgetSubmittedHoursLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout submittedHoursLargeWidgetLayout,
      @NonNull TextView submittedHoursWidgetListHeaderDay,
      @NonNull TextView submittedHoursWidgetListHeaderForemanHours,
      @NonNull RelativeLayout submittedHoursWidgetListHeaderLayout,
      @NonNull TextView submittedHoursWidgetListHeaderMyHours,
      @NonNull LinearLayout submittedLargeWidgetLoggedIn,
      @NonNull LinearLayout submittedLargeWidgetLoggedOut,
      @NonNull TextView submittedWidgetEmptyView, @NonNull ListView submittedWidgetList) {
    this.rootView = rootView;
    this.submittedHoursLargeWidgetLayout = submittedHoursLargeWidgetLayout;
    this.submittedHoursWidgetListHeaderDay = submittedHoursWidgetListHeaderDay;
    this.submittedHoursWidgetListHeaderForemanHours = submittedHoursWidgetListHeaderForemanHours;
    this.submittedHoursWidgetListHeaderLayout = submittedHoursWidgetListHeaderLayout;
    this.submittedHoursWidgetListHeaderMyHours = submittedHoursWidgetListHeaderMyHours;
    this.submittedLargeWidgetLoggedIn = submittedLargeWidgetLoggedIn;
    this.submittedLargeWidgetLoggedOut = submittedLargeWidgetLoggedOut;
    this.submittedWidgetEmptyView = submittedWidgetEmptyView;
    this.submittedWidgetList = submittedWidgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root detached, and its layout_ attributes are not turned
   * into layout parameters.
   */
  @NonNull
  public static WidgetSubmittedHoursLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubmittedHoursLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to parent
    // without attaching; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.widget_submitted_hours_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Its own ID is not checked, and the eight views below must all
   * be among its descendants.
   */
  @NonNull
  public static WidgetSubmittedHoursLargeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the error path knows which one was missing;
    // no break can happen before its first assignment.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when IDs are also missing.
      LinearLayout submittedHoursLargeWidgetLayout = (LinearLayout) rootView;

      // Lookup order fixes which ID is reported: if both header_day and the list are missing,
      // header_day is named.
      id = R.id.submitted_hours_widget_list_header_day;
      TextView submittedHoursWidgetListHeaderDay = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWidgetListHeaderDay == null) {
        break missingId;
      }

      id = R.id.submitted_hours_widget_list_header_foreman_hours;
      TextView submittedHoursWidgetListHeaderForemanHours =
          ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWidgetListHeaderForemanHours == null) {
        break missingId;
      }

      id = R.id.submitted_hours_widget_list_header_layout;
      RelativeLayout submittedHoursWidgetListHeaderLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWidgetListHeaderLayout == null) {
        break missingId;
      }

      id = R.id.submitted_hours_widget_list_header_my_hours;
      TextView submittedHoursWidgetListHeaderMyHours = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWidgetListHeaderMyHours == null) {
        break missingId;
      }

      id = R.id.submitted_large_widget_logged_in;
      LinearLayout submittedLargeWidgetLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (submittedLargeWidgetLoggedIn == null) {
        break missingId;
      }

      id = R.id.submitted_large_widget_logged_out;
      LinearLayout submittedLargeWidgetLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (submittedLargeWidgetLoggedOut == null) {
        break missingId;
      }

      id = R.id.submitted_widget_empty_view;
      TextView submittedWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (submittedWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.submitted_widget_list;
      ListView submittedWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (submittedWidgetList == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The cast cannot fail here, since the same cast
      // already succeeded above.
      return new WidgetSubmittedHoursLargeBinding((LinearLayout) rootView,
          submittedHoursLargeWidgetLayout, submittedHoursWidgetListHeaderDay,
          submittedHoursWidgetListHeaderForemanHours, submittedHoursWidgetListHeaderLayout,
          submittedHoursWidgetListHeaderMyHours, submittedLargeWidgetLoggedIn,
          submittedLargeWidgetLoggedOut, submittedWidgetEmptyView, submittedWidgetList);
    }
    // For example, a missing empty view gives "Missing required view with ID:
    // com.solbetor.myfield:id/submitted_widget_empty_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views always surface as a NullPointerException with the resolved resource name,
    // never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
