/*
 * Gives typed access to the views of the dialog_equipment_detail layout: a divider, a toolbar, and
 * four edit fields for current and previous hour-meter and odometer readings, each with its own
 * LinearLayout container. inflate builds the tree from the layout and delegates to bind. bind
 * looks up all ten children by id and throws on the first one missing. Only bind reaches the
 * private constructor, so every field of a returned instance refers to a view found in the tree.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class DialogEquipmentDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts it to LinearLayout, which fails if the layout's root
   * element is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class carrying the detail_divider id.
   */
  @NonNull
  public final View detailDivider;

  @NonNull
  public final EditText detailHourMeterCurrentField;

  /**
   * Container for the current hour-meter field; it is held separately from the field so callers
   * can address the container and the field independently.
   */
  @NonNull
  public final LinearLayout detailHourMeterCurrentLayout;

  @NonNull
  public final EditText detailHourMeterPreviousField;

  /**
   * Container for the previous hour-meter field, bound separately from the EditText it holds.
   */
  @NonNull
  public final LinearLayout detailHourMeterPreviousLayout;

  @NonNull
  public final EditText detailOdometerCurrentField;

  /**
   * Container for the current odometer field, looked up by its own id in bind.
   */
  @NonNull
  public final LinearLayout detailOdometerCurrentLayout;

  @NonNull
  public final EditText detailOdometerPreviousField;

  /**
   * Container for the previous odometer field, looked up by its own id in bind.
   */
  @NonNull
  public final LinearLayout detailOdometerPreviousLayout;

  @NonNull
  public final Toolbar toolbar;

  private DialogEquipmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View detailDivider, @NonNull EditText detailHourMeterCurrentField,
      @NonNull LinearLayout detailHourMeterCurrentLayout,
      @NonNull EditText detailHourMeterPreviousField,
      @NonNull LinearLayout detailHourMeterPreviousLayout,
      @NonNull EditText detailOdometerCurrentField,
      @NonNull LinearLayout detailOdometerCurrentLayout,
      @NonNull EditText detailOdometerPreviousField,
      @NonNull LinearLayout detailOdometerPreviousLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailDivider = detailDivider;
    this.detailHourMeterCurrentField = detailHourMeterCurrentField;
    this.detailHourMeterCurrentLayout = detailHourMeterCurrentLayout;
    this.detailHourMeterPreviousField = detailHourMeterPreviousField;
    this.detailHourMeterPreviousLayout = detailHourMeterPreviousLayout;
    this.detailOdometerCurrentField = detailOdometerCurrentField;
    this.detailOdometerCurrentLayout = detailOdometerCurrentLayout;
    this.detailOdometerPreviousField = detailOdometerPreviousField;
    this.detailOdometerPreviousLayout = detailOdometerPreviousLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when requested; it is done by the addView below, so a null
    // parent combined with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.dialog_equipment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquipmentDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // All ten lookups run in the order of the fields, and the first one that returns null breaks
    // out with id still holding that id. For example, a layout missing both
    // detail_odometer_current_field and toolbar reports only the odometer field, because it is
    // checked first.
    missingId: {
      id = R.id.detail_divider;
      View detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.detail_hour_meter_current_field;
      EditText detailHourMeterCurrentField = ViewBindings.findChildViewById(rootView, id);
      if (detailHourMeterCurrentField == null) {
        break missingId;
      }

      id = R.id.detail_hour_meter_current_layout;
      // Each lookup's declared type must match the view in the layout; findChildViewById returns
      // it through a generic cast, so a mismatched type fails with ClassCastException at this
      // assignment rather than as a missing view.
      LinearLayout detailHourMeterCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailHourMeterCurrentLayout == null) {
        break missingId;
      }

      id = R.id.detail_hour_meter_previous_field;
      EditText detailHourMeterPreviousField = ViewBindings.findChildViewById(rootView, id);
      if (detailHourMeterPreviousField == null) {
        break missingId;
      }

      id = R.id.detail_hour_meter_previous_layout;
      LinearLayout detailHourMeterPreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailHourMeterPreviousLayout == null) {
        break missingId;
      }

      id = R.id.detail_odometer_current_field;
      EditText detailOdometerCurrentField = ViewBindings.findChildViewById(rootView, id);
      if (detailOdometerCurrentField == null) {
        break missingId;
      }

      id = R.id.detail_odometer_current_layout;
      LinearLayout detailOdometerCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailOdometerCurrentLayout == null) {
        break missingId;
      }

      id = R.id.detail_odometer_previous_field;
      EditText detailOdometerPreviousField = ViewBindings.findChildViewById(rootView, id);
      if (detailOdometerPreviousField == null) {
        break missingId;
      }

      id = R.id.detail_odometer_previous_layout;
      LinearLayout detailOdometerPreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailOdometerPreviousLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogEquipmentDetailBinding((LinearLayout) rootView, detailDivider,
          detailHourMeterCurrentField, detailHourMeterCurrentLayout, detailHourMeterPreviousField,
          detailHourMeterPreviousLayout, detailOdometerCurrentField, detailOdometerCurrentLayout,
          detailOdometerPreviousField, detailOdometerPreviousLayout, toolbar);
    }
    // The failing id becomes a package:type/entry resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
