/*
 * Ties the views of the small submitted-hours widget layout to typed fields. The inflate overloads
 * build the layout and pass its root to bind, which can also wrap an existing tree. bind finds the
 * four required children by id and then calls the private constructor. The root must be a
 * LinearLayout because it serves as both the root field and the layout field, and a missing child
 * makes bind throw.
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

public final class WidgetSubmittedHoursSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind passes the cast root for both values.
   */
  @NonNull
  public final LinearLayout submittedHoursSmallWidgetLayout;

  @NonNull
  public final LinearLayout submittedSmallWidgetLoggedIn;

  @NonNull
  public final LinearLayout submittedSmallWidgetLoggedOut;

  @NonNull
  public final TextView submittedWidgetForemanWeek;

  @NonNull
  public final TextView submittedWidgetMyHoursWeek;

  private WidgetSubmittedHoursSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout submittedHoursSmallWidgetLayout,
      @NonNull LinearLayout submittedSmallWidgetLoggedIn,
      @NonNull LinearLayout submittedSmallWidgetLoggedOut,
      @NonNull TextView submittedWidgetForemanWeek, @NonNull TextView submittedWidgetMyHoursWeek) {
    this.rootView = rootView;
    this.submittedHoursSmallWidgetLayout = submittedHoursSmallWidgetLayout;
    this.submittedSmallWidgetLoggedIn = submittedSmallWidgetLoggedIn;
    this.submittedSmallWidgetLoggedOut = submittedSmallWidgetLoggedOut;
    this.submittedWidgetForemanWeek = submittedWidgetForemanWeek;
    this.submittedWidgetMyHoursWeek = submittedWidgetMyHoursWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubmittedHoursSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubmittedHoursSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does that instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_submitted_hours_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubmittedHoursSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id left at the missing view's id, so the
    // error names the first view that was absent.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout view = (LinearLayout) rootView;
      id = R.id.submitted_small_widget_logged_in;
      LinearLayout submittedSmallWidgetLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (submittedSmallWidgetLoggedIn == null) {
        break missingId;
      }

      id = R.id.submitted_small_widget_logged_out;
      LinearLayout submittedSmallWidgetLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (submittedSmallWidgetLoggedOut == null) {
        break missingId;
      }

      id = R.id.submitted_widget_foreman_week;
      TextView submittedWidgetForemanWeek = ViewBindings.findChildViewById(rootView, id);
      if (submittedWidgetForemanWeek == null) {
        break missingId;
      }

      id = R.id.submitted_widget_myHours_week;
      TextView submittedWidgetMyHoursWeek = ViewBindings.findChildViewById(rootView, id);
      if (submittedWidgetMyHoursWeek == null) {
        break missingId;
      }

      return new WidgetSubmittedHoursSmallBinding((LinearLayout) rootView, view,
          submittedSmallWidgetLoggedIn, submittedSmallWidgetLoggedOut, submittedWidgetForemanWeek,
          submittedWidgetMyHoursWeek);
    }
    // Converts the id to a name such as package:id/entry, so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
