/*
 * Wraps one inflated submitted-hours row and keeps typed references to its day label, its employee
 * and foreman time labels and its three icons. Callers either use inflate, which builds the
 * item_submitted_hours_row layout and passes its root to bind, or call bind directly on a view
 * that already holds that layout. bind looks up each child by id once, so later code reads the
 * public fields instead of searching the view tree again. The root is a ConstraintLayout and can
 * be reached both through getRoot and through submittedHoursRowBackground.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemSubmittedHoursRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView signatureRequiredIcon;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of looking up a child.
   */
  @NonNull
  public final ConstraintLayout submittedHoursRowBackground;

  @NonNull
  public final TextView submittedHoursRowDay;

  @NonNull
  public final TextView submittedHoursRowEmployeeTime;

  @NonNull
  public final TextView submittedHoursRowForemanTime;

  @NonNull
  public final AppCompatImageView submittedHoursRowGoIcon;

  @NonNull
  public final AppCompatImageView submittedHoursRowIcon;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ItemSubmittedHoursRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView signatureRequiredIcon,
      @NonNull ConstraintLayout submittedHoursRowBackground,
      @NonNull TextView submittedHoursRowDay, @NonNull TextView submittedHoursRowEmployeeTime,
      @NonNull TextView submittedHoursRowForemanTime,
      @NonNull AppCompatImageView submittedHoursRowGoIcon,
      @NonNull AppCompatImageView submittedHoursRowIcon) {
    this.rootView = rootView;
    this.signatureRequiredIcon = signatureRequiredIcon;
    this.submittedHoursRowBackground = submittedHoursRowBackground;
    this.submittedHoursRowDay = submittedHoursRowDay;
    this.submittedHoursRowEmployeeTime = submittedHoursRowEmployeeTime;
    this.submittedHoursRowForemanTime = submittedHoursRowForemanTime;
    this.submittedHoursRowGoIcon = submittedHoursRowGoIcon;
    this.submittedHoursRowIcon = submittedHoursRowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ItemSubmittedHoursRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmittedHoursRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params for the root, but attaching is
    // left to the next lines. This keeps root pointing at the row itself, because inflating with
    // attach set returns the parent instead.
    View root = inflater.inflate(R.layout.item_submitted_hours_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmittedHoursRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.signature_required_icon;
      AppCompatImageView signatureRequiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredIcon == null) {
        break missingId;
      }

      // The background needs no lookup because it is the root itself. This cast throws
      // ClassCastException if bind is given a root that is not a ConstraintLayout.
      ConstraintLayout submittedHoursRowBackground = (ConstraintLayout) rootView;

      id = R.id.submitted_hours_row_day;
      TextView submittedHoursRowDay = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursRowDay == null) {
        break missingId;
      }

      id = R.id.submitted_hours_row_employee_time;
      TextView submittedHoursRowEmployeeTime = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursRowEmployeeTime == null) {
        break missingId;
      }

      id = R.id.submitted_hours_row_foreman_time;
      TextView submittedHoursRowForemanTime = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursRowForemanTime == null) {
        break missingId;
      }

      id = R.id.submitted_hours_row_go_icon;
      AppCompatImageView submittedHoursRowGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursRowGoIcon == null) {
        break missingId;
      }

      id = R.id.submitted_hours_row_icon;
      AppCompatImageView submittedHoursRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursRowIcon == null) {
        break missingId;
      }

      return new ItemSubmittedHoursRowBinding((ConstraintLayout) rootView,
          signatureRequiredIcon, submittedHoursRowBackground, submittedHoursRowDay,
          submittedHoursRowEmployeeTime, submittedHoursRowForemanTime, submittedHoursRowGoIcon,
          submittedHoursRowIcon);
    }
    // This line is reached only through a break, when id still holds the view that was not found.
    // getResourceName turns that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
