/*
 * Ties the views of the medium submitted-hours widget layout to typed fields, so callers can use
 * them without their own lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind can also wrap a view tree that already exists: it finds each required child by id and
 * then calls the private constructor. The root must be a LinearLayout because it fills both the
 * root field and the layout field, and bind throws if any child id is missing.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class WidgetSubmittedHoursMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind passes the cast root for both values.
   */
  @NonNull
  public final LinearLayout submittedHoursMediumWidgetLayout;

  @NonNull
  public final LinearLayout submittedMediumWidgetLoggedIn;

  @NonNull
  public final LinearLayout submittedMediumWidgetLoggedOut;

  @NonNull
  public final TextView submittedWidgetForemanWeek;

  @NonNull
  public final TextView submittedWidgetMyHoursDay;

  @NonNull
  public final TextView submittedWidgetMyHoursWeek;

  private WidgetSubmittedHoursMediumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout submittedHoursMediumWidgetLayout,
      @NonNull LinearLayout submittedMediumWidgetLoggedIn,
      @NonNull LinearLayout submittedMediumWidgetLoggedOut,
      @NonNull TextView submittedWidgetForemanWeek, @NonNull TextView submittedWidgetMyHoursDay,
      @NonNull TextView submittedWidgetMyHoursWeek) {
    this.rootView = rootView;
    this.submittedHoursMediumWidgetLayout = submittedHoursMediumWidgetLayout;
    this.submittedMediumWidgetLoggedIn = submittedMediumWidgetLoggedIn;
    this.submittedMediumWidgetLoggedOut = submittedMediumWidgetLoggedOut;
    this.submittedWidgetForemanWeek = submittedWidgetForemanWeek;
    this.submittedWidgetMyHoursDay = submittedWidgetMyHoursDay;
    this.submittedWidgetMyHoursWeek = submittedWidgetMyHoursWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubmittedHoursMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubmittedHoursMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout parameters and the
    // addView below does the attach; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_submitted_hours_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubmittedHoursMediumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, with id still
    // holding the missing view's id. Only the first absent view in lookup order is reported.
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child is searched.
      LinearLayout view = (LinearLayout) rootView;
      id = R.id.submitted_medium_widget_logged_in;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      LinearLayout submittedMediumWidgetLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (submittedMediumWidgetLoggedIn == null) {
        break missingId;
      }

      id = R.id.submitted_medium_widget_logged_out;
      LinearLayout submittedMediumWidgetLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (submittedMediumWidgetLoggedOut == null) {
        break missingId;
      }

      id = R.id.submitted_widget_foreman_week;
      TextView submittedWidgetForemanWeek = ViewBindings.findChildViewById(rootView, id);
      if (submittedWidgetForemanWeek == null) {
        break missingId;
      }

      id = R.id.submitted_widget_myHours_day;
      TextView submittedWidgetMyHoursDay = ViewBindings.findChildViewById(rootView, id);
      if (submittedWidgetMyHoursDay == null) {
        break missingId;
      }

      id = R.id.submitted_widget_myHours_week;
      TextView submittedWidgetMyHoursWeek = ViewBindings.findChildViewById(rootView, id);
      if (submittedWidgetMyHoursWeek == null) {
        break missingId;
      }

      return new WidgetSubmittedHoursMediumBinding((LinearLayout) rootView, view,
          submittedMediumWidgetLoggedIn, submittedMediumWidgetLoggedOut,
          submittedWidgetForemanWeek, submittedWidgetMyHoursDay, submittedWidgetMyHoursWeek);
    }
    // Converts the numeric id to its resource name, in the form package:id/name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
