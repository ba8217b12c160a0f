/*
 * Binds the item_hour_entry_equipment layout to typed references for eighteen views under a
 * ConstraintLayout root. Seventeen of these views are children found by ID; the remaining one,
 * entryEquipmentHolder, is the root itself. Both inflate methods end in bind, which can also be
 * called directly on a view that already holds this layout. bind builds the object only when every
 * looked-up child exists, so each public field of an instance is non-null. A missing child ends
 * binding with a NullPointerException naming the first absent ID.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;
import com.solbetor.myfield.extensions.ExtendedEditText;

/**
 * Fields are set once by the private constructor, which only bind calls, and are never reassigned
 * afterwards.
 */
public final class ItemHourEntryEquipmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout because bind casts the view it receives to that type
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView entryEquipmentBadge;

  /**
   * Refers to the same object as the private root, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout entryEquipmentHolder;

  @NonNull
  public final TextView entryEquipmentHourAbbreviation;

  @NonNull
  public final ExtendedEditText entryEquipmentHourField;

  @NonNull
  public final AppCompatImageView entryEquipmentHourMeterBadge;

  @NonNull
  public final ExtendedEditText entryEquipmentHourMeterField;

  @NonNull
  public final TextView entryEquipmentHourMeterLabel;

  @NonNull
  public final TextView entryEquipmentHourMeterUnit;

  @NonNull
  public final TextView entryEquipmentMinuteAbbreviation;

  @NonNull
  public final ExtendedEditText entryEquipmentMinuteField;

  @NonNull
  public final AppCompatImageView entryEquipmentOdometerBadge;

  @NonNull
  public final ExtendedEditText entryEquipmentOdometerField;

  @NonNull
  public final TextView entryEquipmentOdometerLabel;

  @NonNull
  public final TextView entryEquipmentOdometerUnit;

  @NonNull
  public final TextView entryEquipmentPrimaryInfo;

  @NonNull
  public final AppCompatImageButton entryEquipmentRemoveButton;

  @NonNull
  public final TextView entryEquipmentSecondaryInfo;

  /**
   * Looked up last, because lookups follow the alphabetical order of the field names.
   */
  @NonNull
  public final View verticalConnector;

  /**
   * Receives the root twice, once as rootView and once as entryEquipmentHolder, and stores both
   * without further checks.
   */
  private ItemHourEntryEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView entryEquipmentBadge,
      @NonNull ConstraintLayout entryEquipmentHolder,
      @NonNull TextView entryEquipmentHourAbbreviation,
      @NonNull ExtendedEditText entryEquipmentHourField,
      @NonNull AppCompatImageView entryEquipmentHourMeterBadge,
      @NonNull ExtendedEditText entryEquipmentHourMeterField,
      @NonNull TextView entryEquipmentHourMeterLabel,
      @NonNull TextView entryEquipmentHourMeterUnit,
      @NonNull TextView entryEquipmentMinuteAbbreviation,
      @NonNull ExtendedEditText entryEquipmentMinuteField,
      @NonNull AppCompatImageView entryEquipmentOdometerBadge,
      @NonNull ExtendedEditText entryEquipmentOdometerField,
      @NonNull TextView entryEquipmentOdometerLabel, @NonNull TextView entryEquipmentOdometerUnit,
      @NonNull TextView entryEquipmentPrimaryInfo,
      @NonNull AppCompatImageButton entryEquipmentRemoveButton,
      @NonNull TextView entryEquipmentSecondaryInfo, @NonNull View verticalConnector) {
    this.rootView = rootView;
    this.entryEquipmentBadge = entryEquipmentBadge;
    this.entryEquipmentHolder = entryEquipmentHolder;
    this.entryEquipmentHourAbbreviation = entryEquipmentHourAbbreviation;
    this.entryEquipmentHourField = entryEquipmentHourField;
    this.entryEquipmentHourMeterBadge = entryEquipmentHourMeterBadge;
    this.entryEquipmentHourMeterField = entryEquipmentHourMeterField;
    this.entryEquipmentHourMeterLabel = entryEquipmentHourMeterLabel;
    this.entryEquipmentHourMeterUnit = entryEquipmentHourMeterUnit;
    this.entryEquipmentMinuteAbbreviation = entryEquipmentMinuteAbbreviation;
    this.entryEquipmentMinuteField = entryEquipmentMinuteField;
    this.entryEquipmentOdometerBadge = entryEquipmentOdometerBadge;
    this.entryEquipmentOdometerField = entryEquipmentOdometerField;
    this.entryEquipmentOdometerLabel = entryEquipmentOdometerLabel;
    this.entryEquipmentOdometerUnit = entryEquipmentOdometerUnit;
    this.entryEquipmentPrimaryInfo = entryEquipmentPrimaryInfo;
    this.entryEquipmentRemoveButton = entryEquipmentRemoveButton;
    this.entryEquipmentSecondaryInfo = entryEquipmentSecondaryInfo;
    this.verticalConnector = verticalConnector;
  }

  /**
   * Returns the view handed to bind, the same object held in entryEquipmentHolder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to form LayoutParams from, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemHourEntryEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it is dereferenced then; when
   * it is given, the root gets LayoutParams suited to it.
   */
  @NonNull
  public static ItemHourEntryEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root instead of the parent, which is
    // the view bind must receive; attachment follows by hand.
    View root = inflater.inflate(R.layout.item_hour_entry_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seventeen IDs are searched among the root's descendants; rootView must be a ConstraintLayout,
   * or binding fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ItemHourEntryEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id set to the ID just tried; the return inside the block is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.entry_equipment_badge;
      AppCompatImageView entryEquipmentBadge = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentBadge == null) {
        break missingId;
      }

      // The holder is the root, which findChildViewById would not match because it searches only
      // below the root, so it is taken by cast and can never be reported missing. A root of
      // another type fails here with ClassCastException, but only if the badge lookup has already
      // succeeded.
      ConstraintLayout entryEquipmentHolder = (ConstraintLayout) rootView;

      id = R.id.entry_equipment_hour_abbreviation;
      TextView entryEquipmentHourAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentHourAbbreviation == null) {
        break missingId;
      }

      id = R.id.entry_equipment_hour_field;
      ExtendedEditText entryEquipmentHourField = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentHourField == null) {
        break missingId;
      }

      id = R.id.entry_equipment_hour_meter_badge;
      AppCompatImageView entryEquipmentHourMeterBadge = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentHourMeterBadge == null) {
        break missingId;
      }

      id = R.id.entry_equipment_hour_meter_field;
      ExtendedEditText entryEquipmentHourMeterField = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentHourMeterField == null) {
        break missingId;
      }

      id = R.id.entry_equipment_hour_meter_label;
      TextView entryEquipmentHourMeterLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentHourMeterLabel == null) {
        break missingId;
      }

      id = R.id.entry_equipment_hour_meter_unit;
      TextView entryEquipmentHourMeterUnit = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentHourMeterUnit == null) {
        break missingId;
      }

      id = R.id.entry_equipment_minute_abbreviation;
      TextView entryEquipmentMinuteAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentMinuteAbbreviation == null) {
        break missingId;
      }

      id = R.id.entry_equipment_minute_field;
      ExtendedEditText entryEquipmentMinuteField = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentMinuteField == null) {
        break missingId;
      }

      id = R.id.entry_equipment_odometer_badge;
      AppCompatImageView entryEquipmentOdometerBadge = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentOdometerBadge == null) {
        break missingId;
      }

      // Example: if every earlier view exists but this one does not, id equals
      // R.id.entry_equipment_odometer_field when the block exits, and the odometer label, unit and
      // later lookups are skipped.
      id = R.id.entry_equipment_odometer_field;
      ExtendedEditText entryEquipmentOdometerField = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentOdometerField == null) {
        break missingId;
      }

      id = R.id.entry_equipment_odometer_label;
      TextView entryEquipmentOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentOdometerLabel == null) {
        break missingId;
      }

      id = R.id.entry_equipment_odometer_unit;
      TextView entryEquipmentOdometerUnit = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentOdometerUnit == null) {
        break missingId;
      }

      id = R.id.entry_equipment_primary_info;
      TextView entryEquipmentPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.entry_equipment_remove_button;
      AppCompatImageButton entryEquipmentRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentRemoveButton == null) {
        break missingId;
      }

      id = R.id.entry_equipment_secondary_info;
      TextView entryEquipmentSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (entryEquipmentSecondaryInfo == null) {
        break missingId;
      }

      id = R.id.vertical_connector;
      View verticalConnector = ViewBindings.findChildViewById(rootView, id);
      if (verticalConnector == null) {
        break missingId;
      }

      return new ItemHourEntryEquipmentBinding((ConstraintLayout) rootView, entryEquipmentBadge,
          entryEquipmentHolder, entryEquipmentHourAbbreviation, entryEquipmentHourField,
          entryEquipmentHourMeterBadge, entryEquipmentHourMeterField, entryEquipmentHourMeterLabel,
          entryEquipmentHourMeterUnit, entryEquipmentMinuteAbbreviation, entryEquipmentMinuteField,
          entryEquipmentOdometerBadge, entryEquipmentOdometerField, entryEquipmentOdometerLabel,
          entryEquipmentOdometerUnit, entryEquipmentPrimaryInfo, entryEquipmentRemoveButton,
          entryEquipmentSecondaryInfo, verticalConnector);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the first missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
