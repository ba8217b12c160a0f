/*
 * Binds the item_hour_entry_cost_code layout to typed references for its sixteen child views under
 * a RelativeLayout root. Both inflate methods end in bind, which can also be called directly on a
 * view that already holds this layout. bind looks up every child by ID and builds the object only
 * when all of them are present. Because the private constructor is reached only from bind, every
 * public field of an instance holds a non-null view. A missing child stops binding with a
 * NullPointerException naming the first absent ID.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

/**
 * The public final fields are set once in the constructor and are never reassigned, so the
 * references stay valid for the life of the binding.
 */
public final class ItemHourEntryCostCodeBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it typed as RelativeLayout
   * because bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView entryCostCodeBadge;

  @NonNull
  public final Button entryCostCodeEquipmentButton;

  @NonNull
  public final LinearLayout entryCostCodeEquipmentHolder;

  @NonNull
  public final LinearLayout entryCostCodeEquipmentTotalLayout;

  @NonNull
  public final TextView entryCostCodeEquipmentTotalText;

  @NonNull
  public final AppCompatImageView entryCostCodeEquipmentTotalWarningIcon;

  @NonNull
  public final TextView entryCostCodeHourAbbreviation;

  @NonNull
  public final EditText entryCostCodeHourField;

  @NonNull
  public final TextView entryCostCodeMinuteAbbreviation;

  @NonNull
  public final EditText entryCostCodeMinuteField;

  @NonNull
  public final Button entryCostCodeNotesButton;

  @NonNull
  public final View entryCostCodeNotesConnector;

  @NonNull
  public final TextView entryCostCodeNotesText;

  @NonNull
  public final TextView entryCostCodePrimaryInfo;

  @NonNull
  public final AppCompatImageButton entryCostCodeRemoveButton;

  @NonNull
  public final TextView entryCostCodeSecondaryInfo;

  /**
   * Stores the checked references without validating them again; the arguments arrive in the same
   * order bind passes them.
   */
  private ItemHourEntryCostCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView entryCostCodeBadge, @NonNull Button entryCostCodeEquipmentButton,
      @NonNull LinearLayout entryCostCodeEquipmentHolder,
      @NonNull LinearLayout entryCostCodeEquipmentTotalLayout,
      @NonNull TextView entryCostCodeEquipmentTotalText,
      @NonNull AppCompatImageView entryCostCodeEquipmentTotalWarningIcon,
      @NonNull TextView entryCostCodeHourAbbreviation, @NonNull EditText entryCostCodeHourField,
      @NonNull TextView entryCostCodeMinuteAbbreviation, @NonNull EditText entryCostCodeMinuteField,
      @NonNull Button entryCostCodeNotesButton, @NonNull View entryCostCodeNotesConnector,
      @NonNull TextView entryCostCodeNotesText, @NonNull TextView entryCostCodePrimaryInfo,
      @NonNull AppCompatImageButton entryCostCodeRemoveButton,
      @NonNull TextView entryCostCodeSecondaryInfo) {
    this.rootView = rootView;
    this.entryCostCodeBadge = entryCostCodeBadge;
    this.entryCostCodeEquipmentButton = entryCostCodeEquipmentButton;
    this.entryCostCodeEquipmentHolder = entryCostCodeEquipmentHolder;
    this.entryCostCodeEquipmentTotalLayout = entryCostCodeEquipmentTotalLayout;
    this.entryCostCodeEquipmentTotalText = entryCostCodeEquipmentTotalText;
    this.entryCostCodeEquipmentTotalWarningIcon = entryCostCodeEquipmentTotalWarningIcon;
    this.entryCostCodeHourAbbreviation = entryCostCodeHourAbbreviation;
    this.entryCostCodeHourField = entryCostCodeHourField;
    this.entryCostCodeMinuteAbbreviation = entryCostCodeMinuteAbbreviation;
    this.entryCostCodeMinuteField = entryCostCodeMinuteField;
    this.entryCostCodeNotesButton = entryCostCodeNotesButton;
    this.entryCostCodeNotesConnector = entryCostCodeNotesConnector;
    this.entryCostCodeNotesText = entryCostCodeNotesText;
    this.entryCostCodePrimaryInfo = entryCostCodePrimaryInfo;
    this.entryCostCodeRemoveButton = entryCostCodeRemoveButton;
    this.entryCostCodeSecondaryInfo = entryCostCodeSecondaryInfo;
  }

  /**
   * Returns the view that was handed to bind, so attaching or changing it affects the same views
   * the fields point to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied and the caller must attach the root itself.
   */
  @NonNull
  public static ItemHourEntryCostCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root LayoutParams suited to that parent; parent must be
   * non-null whenever attachToParent is true, because it is dereferenced then.
   */
  @NonNull
  public static ItemHourEntryCostCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, which is the
    // view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_hour_entry_cost_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched among the root's descendants in alphabetical order of the field names;
   * rootView must also be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemHourEntryCostCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried;
    // the return inside runs only when every view was found, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.entry_cost_code_badge;
      AppCompatImageView entryCostCodeBadge = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeBadge == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_equipment_button;
      Button entryCostCodeEquipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeEquipmentButton == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_equipment_holder;
      LinearLayout entryCostCodeEquipmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeEquipmentHolder == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_equipment_total_layout;
      LinearLayout entryCostCodeEquipmentTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeEquipmentTotalLayout == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_equipment_total_text;
      TextView entryCostCodeEquipmentTotalText = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeEquipmentTotalText == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_equipment_total_warning_icon;
      AppCompatImageView entryCostCodeEquipmentTotalWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeEquipmentTotalWarningIcon == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_hour_abbreviation;
      TextView entryCostCodeHourAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeHourAbbreviation == null) {
        break missingId;
      }

      // Example: if every earlier view exists but the hour field does not, the block exits here
      // with id equal to R.id.entry_cost_code_hour_field, and the minute, notes and info lookups
      // never run.
      id = R.id.entry_cost_code_hour_field;
      EditText entryCostCodeHourField = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeHourField == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_minute_abbreviation;
      TextView entryCostCodeMinuteAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeMinuteAbbreviation == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_minute_field;
      EditText entryCostCodeMinuteField = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeMinuteField == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_notes_button;
      Button entryCostCodeNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeNotesButton == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_notes_connector;
      View entryCostCodeNotesConnector = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeNotesConnector == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_notes_text;
      TextView entryCostCodeNotesText = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeNotesText == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_primary_info;
      TextView entryCostCodePrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodePrimaryInfo == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_remove_button;
      AppCompatImageButton entryCostCodeRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeRemoveButton == null) {
        break missingId;
      }

      id = R.id.entry_cost_code_secondary_info;
      TextView entryCostCodeSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (entryCostCodeSecondaryInfo == null) {
        break missingId;
      }

      // The cast comes after all lookups, so when children are missing the missing ID is reported
      // even if the root type is also wrong.
      return new ItemHourEntryCostCodeBinding((RelativeLayout) rootView, entryCostCodeBadge,
          entryCostCodeEquipmentButton, entryCostCodeEquipmentHolder,
          entryCostCodeEquipmentTotalLayout, entryCostCodeEquipmentTotalText,
          entryCostCodeEquipmentTotalWarningIcon, entryCostCodeHourAbbreviation,
          entryCostCodeHourField, entryCostCodeMinuteAbbreviation, entryCostCodeMinuteField,
          entryCostCodeNotesButton, entryCostCodeNotesConnector, entryCostCodeNotesText,
          entryCostCodePrimaryInfo, entryCostCodeRemoveButton, entryCostCodeSecondaryInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view, for example one ending in id/entry_cost_code_hour_field for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
