/*
 * Holds typed references to the views of the lunch start time dialog: a LinearLayout root with a
 * RadioGroup, a TimePicker and two RadioButtons. The inflate overloads create the layout and pass
 * its root to bind, and bind can also be called on a view inflated elsewhere. bind looks up each
 * child by ID in a fixed order and builds the holder only if all four exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class DialogLunchStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup lunchStartTimePickerRadioGroup;

  @NonNull
  public final TimePicker lunchStartTimePickerTimePicker;

  @NonNull
  public final RadioButton lunchStartTimePickerTodayButton;

  @NonNull
  public final RadioButton lunchStartTimePickerTomorrowButton;

  private DialogLunchStartTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup lunchStartTimePickerRadioGroup,
      @NonNull TimePicker lunchStartTimePickerTimePicker,
      @NonNull RadioButton lunchStartTimePickerTodayButton,
      @NonNull RadioButton lunchStartTimePickerTomorrowButton) {
    this.rootView = rootView;
    this.lunchStartTimePickerRadioGroup = lunchStartTimePickerRadioGroup;
    this.lunchStartTimePickerTimePicker = lunchStartTimePickerTimePicker;
    this.lunchStartTimePickerTodayButton = lunchStartTimePickerTodayButton;
    this.lunchStartTimePickerTomorrowButton = lunchStartTimePickerTomorrowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLunchStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLunchStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the layout's
    // own root. Here parent only supplies layout parameters, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_lunch_start_time, parent, false);
    // Asking to attach with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLunchStartTimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID being searched for,
    // which the message below reports.
    missingId: {
      id = R.id.lunch_start_time_picker_radio_group;
      RadioGroup lunchStartTimePickerRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lunchStartTimePickerRadioGroup == null) {
        break missingId;
      }

      id = R.id.lunch_start_time_picker_time_picker;
      TimePicker lunchStartTimePickerTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (lunchStartTimePickerTimePicker == null) {
        break missingId;
      }

      id = R.id.lunch_start_time_picker_today_button;
      RadioButton lunchStartTimePickerTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (lunchStartTimePickerTodayButton == null) {
        break missingId;
      }

      id = R.id.lunch_start_time_picker_tomorrow_button;
      RadioButton lunchStartTimePickerTomorrowButton = ViewBindings.findChildViewById(rootView, id);
      if (lunchStartTimePickerTomorrowButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DialogLunchStartTimeBinding((LinearLayout) rootView,
          lunchStartTimePickerRadioGroup, lunchStartTimePickerTimePicker,
          lunchStartTimePickerTodayButton, lunchStartTimePickerTomorrowButton);
    }
    // getResourceName turns the numeric ID into a package:type/name string. For example, a missing
    // time picker reports a name ending in id/lunch_start_time_picker_time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
