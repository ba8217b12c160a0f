/*
 * Gives typed access to the root and nine descendants of the widget_small_time_clock layout. Both
 * inflate forms create the layout unattached and then call bind on the new root; the
 * three-argument form adds that root to parent only when asked. bind looks up each descendant by
 * ID in a fixed order. It also casts the root to LinearLayout to fill timeclockWidgetLayout, so
 * that field and getRoot return the same object. A missing ID ends binding with a
 * NullPointerException naming it.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

/**
 * The small TimeClock widget's Binding class. Represents the UI for the small TimeClock widget.
 */
public final class WidgetSmallTimeClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timeclockWidgetAtLunch;

  @NonNull
  public final Chronometer timeclockWidgetChronometer;

  @NonNull
  public final LinearLayout timeclockWidgetClockIn;

  @NonNull
  public final LinearLayout timeclockWidgetClockedIn;

  @NonNull
  public final LinearLayout timeclockWidgetEnterHours;

  @NonNull
  public final LinearLayout timeclockWidgetHoursPending;

  @NonNull
  public final LinearLayout timeclockWidgetHoursSubmitted;

  /**
   * The same object as rootView, bound from the root itself rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout timeclockWidgetLayout;

  @NonNull
  public final RelativeLayout timeclockWidgetLoggedIn;

  @NonNull
  public final LinearLayout timeclockWidgetLoggedOut;

  private WidgetSmallTimeClockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timeclockWidgetAtLunch,
      @NonNull Chronometer timeclockWidgetChronometer,
      @NonNull LinearLayout timeclockWidgetClockIn,
      @NonNull LinearLayout timeclockWidgetClockedIn,
      @NonNull LinearLayout timeclockWidgetEnterHours,
      @NonNull LinearLayout timeclockWidgetHoursPending,
      @NonNull LinearLayout timeclockWidgetHoursSubmitted,
      @NonNull LinearLayout timeclockWidgetLayout,
      @NonNull RelativeLayout timeclockWidgetLoggedIn,
      @NonNull LinearLayout timeclockWidgetLoggedOut) {
    this.rootView = rootView;
    this.timeclockWidgetAtLunch = timeclockWidgetAtLunch;
    this.timeclockWidgetChronometer = timeclockWidgetChronometer;
    this.timeclockWidgetClockIn = timeclockWidgetClockIn;
    this.timeclockWidgetClockedIn = timeclockWidgetClockedIn;
    this.timeclockWidgetEnterHours = timeclockWidgetEnterHours;
    this.timeclockWidgetHoursPending = timeclockWidgetHoursPending;
    this.timeclockWidgetHoursSubmitted = timeclockWidgetHoursSubmitted;
    this.timeclockWidgetLayout = timeclockWidgetLayout;
    this.timeclockWidgetLoggedIn = timeclockWidgetLoggedIn;
    this.timeclockWidgetLoggedOut = timeclockWidgetLoggedOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
   * parameters, and the root stays unattached.
   */
  @NonNull
  public static WidgetSmallTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the inflater can build layout parameters of
    // the parent's type without attaching. Attaching, if wanted, is a separate addView step.
    View root = inflater.inflate(R.layout.widget_small_time_clock, parent, false);
    if (attachToParent) {
      // addView keeps the layout parameters created during inflation, so the root is laid out as
      // its XML declares.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all nine IDs among its descendants; the root's own ID
   * is not looked up.
   */
  @NonNull
  public static WidgetSmallTimeClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so the first absent ID here is the one reported. For example,
      // if at_lunch and logged_out are both missing, at_lunch is named.
      id = R.id.timeclock_widget_at_lunch;
      LinearLayout timeclockWidgetAtLunch = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetAtLunch == null) {
        break missingId;
      }

      id = R.id.timeclock_widget_chronometer;
      Chronometer timeclockWidgetChronometer = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetChronometer == null) {
        break missingId;
      }

      id = R.id.timeclock_widget_clock_in;
      LinearLayout timeclockWidgetClockIn = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetClockIn == null) {
        break missingId;
      }

      id = R.id.timeclock_widget_clocked_in;
      LinearLayout timeclockWidgetClockedIn = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetClockedIn == null) {
        break missingId;
      }

      id = R.id.timeclock_widget_enter_hours;
      LinearLayout timeclockWidgetEnterHours = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetEnterHours == null) {
        break missingId;
      }

      id = R.id.timeclock_widget_hours_pending;
      LinearLayout timeclockWidgetHoursPending = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetHoursPending == null) {
        break missingId;
      }

      id = R.id.timeclock_widget_hours_submitted;
      LinearLayout timeclockWidgetHoursSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetHoursSubmitted == null) {
        break missingId;
      }

      // The cast runs only after the seven lookups above succeed. A root of the wrong type that
      // also lacks, say, the chronometer therefore fails with the NullPointerException for the
      // chronometer, not a ClassCastException.
      LinearLayout timeclockWidgetLayout = (LinearLayout) rootView;

      id = R.id.timeclock_widget_logged_in;
      RelativeLayout timeclockWidgetLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetLoggedIn == null) {
        break missingId;
      }

      id = R.id.timeclock_widget_logged_out;
      LinearLayout timeclockWidgetLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (timeclockWidgetLoggedOut == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; both casts yield the same
      // object.
      return new WidgetSmallTimeClockBinding((LinearLayout) rootView, timeclockWidgetAtLunch,
          timeclockWidgetChronometer, timeclockWidgetClockIn, timeclockWidgetClockedIn,
          timeclockWidgetEnterHours, timeclockWidgetHoursPending, timeclockWidgetHoursSubmitted,
          timeclockWidgetLayout, timeclockWidgetLoggedIn, timeclockWidgetLoggedOut);
    }
    // For example, with no timeclock_widget_chronometer the message ends in
    // "com.solbetor.myfield:id/timeclock_widget_chronometer".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name resolved above, so the message identifies
    // the view without needing the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
