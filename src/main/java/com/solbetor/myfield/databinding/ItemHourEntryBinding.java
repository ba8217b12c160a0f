/*
 * Gives one object with typed, non-null references to the views of the item_hour_entry layout,
 * whose root is a CardView holding buttons, dividers and connectors, text labels, two EditText
 * inputs, warning icons and an overflow button. The inflate overloads build the layout and call
 * bind; bind can also take a root inflated elsewhere. bind resolves 26 children in a fixed order
 * and calls the private constructor only when all are found, so an instance never holds a null
 * field. Unlike the header bindings, no field aliases the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemHourEntryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so the binding offers only View methods on it; any widget class placed
   * under this id satisfies the cast in bind.
   */
  @NonNull
  public final View equipmentHeaderConnector;

  @NonNull
  public final Button hourEntryCostCodeButton;

  @NonNull
  public final View hourEntryCostCodeDivider;

  @NonNull
  public final LinearLayout hourEntryCostCodeLayout;

  @NonNull
  public final Button hourEntryEquipmentButton;

  @NonNull
  public final View hourEntryEquipmentButtonConnector;

  @NonNull
  public final View hourEntryEquipmentDivider;

  @NonNull
  public final TextView hourEntryEquipmentHeader;

  @NonNull
  public final LinearLayout hourEntryEquipmentLayout;

  @NonNull
  public final TextView hourEntryEquipmentTotal;

  /**
   * A RelativeLayout, unlike the LinearLayout containers around it; changing its class in the
   * layout means changing this type too, or bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout hourEntryEquipmentTotalLayout;

  @NonNull
  public final AppCompatImageView hourEntryEquipmentWarningIcon;

  @NonNull
  public final Button hourEntryForemanButton;

  /**
   * A container distinct from hourEntryEquipmentLayout; the two are bound from different ids and
   * bind checks each separately.
   */
  @NonNull
  public final LinearLayout hourEntryHeaderEquipmentLayout;

  @NonNull
  public final TextView hourEntryHeaderEquipmentText;

  @NonNull
  public final AppCompatImageView hourEntryHeaderEquipmentWarningIcon;

  @NonNull
  public final TextView hourEntryHourAbbreviation;

  /**
   * An EditText, so callers can read or set its contents through getText and setText; the same
   * holds for hourEntryMinuteField.
   */
  @NonNull
  public final EditText hourEntryHourField;

  @NonNull
  public final TextView hourEntryHourLabel;

  @NonNull
  public final TextView hourEntryHourText;

  @NonNull
  public final Button hourEntryJobButton;

  @NonNull
  public final TextView hourEntryMinuteAbbreviation;

  @NonNull
  public final EditText hourEntryMinuteField;

  @NonNull
  public final Button hourEntryNotesButton;

  @NonNull
  public final TextView hourEntryNotesText;

  /**
   * Its id is the last one bind checks, so it is reported only when every other child was found.
   */
  @NonNull
  public final AppCompatImageButton hourEntryOverflowIcon;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores references and does no checks of its own.
   */
  private ItemHourEntryBinding(@NonNull CardView rootView,
      @NonNull View equipmentHeaderConnector, @NonNull Button hourEntryCostCodeButton,
      @NonNull View hourEntryCostCodeDivider, @NonNull LinearLayout hourEntryCostCodeLayout,
      @NonNull Button hourEntryEquipmentButton, @NonNull View hourEntryEquipmentButtonConnector,
      @NonNull View hourEntryEquipmentDivider, @NonNull TextView hourEntryEquipmentHeader,
      @NonNull LinearLayout hourEntryEquipmentLayout, @NonNull TextView hourEntryEquipmentTotal,
      @NonNull RelativeLayout hourEntryEquipmentTotalLayout,
      @NonNull AppCompatImageView hourEntryEquipmentWarningIcon,
      @NonNull Button hourEntryForemanButton, @NonNull LinearLayout hourEntryHeaderEquipmentLayout,
      @NonNull TextView hourEntryHeaderEquipmentText,
      @NonNull AppCompatImageView hourEntryHeaderEquipmentWarningIcon,
      @NonNull TextView hourEntryHourAbbreviation, @NonNull EditText hourEntryHourField,
      @NonNull TextView hourEntryHourLabel, @NonNull TextView hourEntryHourText,
      @NonNull Button hourEntryJobButton, @NonNull TextView hourEntryMinuteAbbreviation,
      @NonNull EditText hourEntryMinuteField, @NonNull Button hourEntryNotesButton,
      @NonNull TextView hourEntryNotesText, @NonNull AppCompatImageButton hourEntryOverflowIcon) {
    this.rootView = rootView;
    this.equipmentHeaderConnector = equipmentHeaderConnector;
    this.hourEntryCostCodeButton = hourEntryCostCodeButton;
    this.hourEntryCostCodeDivider = hourEntryCostCodeDivider;
    this.hourEntryCostCodeLayout = hourEntryCostCodeLayout;
    this.hourEntryEquipmentButton = hourEntryEquipmentButton;
    this.hourEntryEquipmentButtonConnector = hourEntryEquipmentButtonConnector;
    this.hourEntryEquipmentDivider = hourEntryEquipmentDivider;
    this.hourEntryEquipmentHeader = hourEntryEquipmentHeader;
    this.hourEntryEquipmentLayout = hourEntryEquipmentLayout;
    this.hourEntryEquipmentTotal = hourEntryEquipmentTotal;
    this.hourEntryEquipmentTotalLayout = hourEntryEquipmentTotalLayout;
    this.hourEntryEquipmentWarningIcon = hourEntryEquipmentWarningIcon;
    this.hourEntryForemanButton = hourEntryForemanButton;
    this.hourEntryHeaderEquipmentLayout = hourEntryHeaderEquipmentLayout;
    this.hourEntryHeaderEquipmentText = hourEntryHeaderEquipmentText;
    this.hourEntryHeaderEquipmentWarningIcon = hourEntryHeaderEquipmentWarningIcon;
    this.hourEntryHourAbbreviation = hourEntryHourAbbreviation;
    this.hourEntryHourField = hourEntryHourField;
    this.hourEntryHourLabel = hourEntryHourLabel;
    this.hourEntryHourText = hourEntryHourText;
    this.hourEntryJobButton = hourEntryJobButton;
    this.hourEntryMinuteAbbreviation = hourEntryMinuteAbbreviation;
    this.hourEntryMinuteField = hourEntryMinuteField;
    this.hourEntryNotesButton = hourEntryNotesButton;
    this.hourEntryNotesText = hourEntryNotesText;
    this.hourEntryOverflowIcon = hourEntryOverflowIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then has no layout params from a parent
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added below with addView, which
    // appends it after the parent's existing children. A true flag with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.item_hour_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ViewGroup has no children to search, so the first lookup returns null and
   * bind throws, naming equipment_header_connector.
   */
  @NonNull
  public static ItemHourEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id is set before
    // every lookup, so on a break it names the view that was just sought.
    missingId: {
      id = R.id.equipment_header_connector;
      View equipmentHeaderConnector = ViewBindings.findChildViewById(rootView, id);
      if (equipmentHeaderConnector == null) {
        break missingId;
      }

      id = R.id.hour_entry_cost_code_button;
      Button hourEntryCostCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryCostCodeButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_cost_code_divider;
      View hourEntryCostCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryCostCodeDivider == null) {
        break missingId;
      }

      id = R.id.hour_entry_cost_code_layout;
      LinearLayout hourEntryCostCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryCostCodeLayout == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_button;
      Button hourEntryEquipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_button_connector;
      View hourEntryEquipmentButtonConnector = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentButtonConnector == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_divider;
      View hourEntryEquipmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentDivider == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_header;
      TextView hourEntryEquipmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentHeader == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_layout;
      LinearLayout hourEntryEquipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentLayout == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_total;
      TextView hourEntryEquipmentTotal = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentTotal == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_total_layout;
      RelativeLayout hourEntryEquipmentTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentTotalLayout == null) {
        break missingId;
      }

      id = R.id.hour_entry_equipment_warning_icon;
      // Like every other child here, both warning icons are required; a layout without either id
      // makes bind throw rather than leave the field null.
      AppCompatImageView hourEntryEquipmentWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEquipmentWarningIcon == null) {
        break missingId;
      }

      id = R.id.hour_entry_foreman_button;
      Button hourEntryForemanButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryForemanButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_header_equipment_layout;
      LinearLayout hourEntryHeaderEquipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHeaderEquipmentLayout == null) {
        break missingId;
      }

      id = R.id.hour_entry_header_equipment_text;
      TextView hourEntryHeaderEquipmentText = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHeaderEquipmentText == null) {
        break missingId;
      }

      id = R.id.hour_entry_header_equipment_warning_icon;
      AppCompatImageView hourEntryHeaderEquipmentWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHeaderEquipmentWarningIcon == null) {
        break missingId;
      }

      id = R.id.hour_entry_hour_abbreviation;
      TextView hourEntryHourAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHourAbbreviation == null) {
        break missingId;
      }

      id = R.id.hour_entry_hour_field;
      // Lookup order only decides which id is reported: with hour_field and minute_field both
      // absent, the message names hour_field because it is sought first.
      EditText hourEntryHourField = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHourField == null) {
        break missingId;
      }

      id = R.id.hour_entry_hour_label;
      TextView hourEntryHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHourLabel == null) {
        break missingId;
      }

      id = R.id.hour_entry_hour_text;
      TextView hourEntryHourText = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHourText == null) {
        break missingId;
      }

      id = R.id.hour_entry_job_button;
      Button hourEntryJobButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryJobButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_minute_abbreviation;
      TextView hourEntryMinuteAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryMinuteAbbreviation == null) {
        break missingId;
      }

      id = R.id.hour_entry_minute_field;
      EditText hourEntryMinuteField = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryMinuteField == null) {
        break missingId;
      }

      id = R.id.hour_entry_notes_button;
      Button hourEntryNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryNotesButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_notes_text;
      TextView hourEntryNotesText = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryNotesText == null) {
        break missingId;
      }

      id = R.id.hour_entry_overflow_icon;
      // Last lookup; reaching the return below means all 26 children were found.
      AppCompatImageButton hourEntryOverflowIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryOverflowIcon == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after the lookups, so a root of another class
      // fails with ClassCastException only once every child id has been found.
      return new ItemHourEntryBinding((CardView) rootView, equipmentHeaderConnector,
          hourEntryCostCodeButton, hourEntryCostCodeDivider, hourEntryCostCodeLayout,
          hourEntryEquipmentButton, hourEntryEquipmentButtonConnector, hourEntryEquipmentDivider,
          hourEntryEquipmentHeader, hourEntryEquipmentLayout, hourEntryEquipmentTotal,
          hourEntryEquipmentTotalLayout, hourEntryEquipmentWarningIcon, hourEntryForemanButton,
          hourEntryHeaderEquipmentLayout, hourEntryHeaderEquipmentText,
          hourEntryHeaderEquipmentWarningIcon, hourEntryHourAbbreviation, hourEntryHourField,
          hourEntryHourLabel, hourEntryHourText, hourEntryJobButton, hourEntryMinuteAbbreviation,
          hourEntryMinuteField, hourEntryNotesButton, hourEntryNotesText, hourEntryOverflowIcon);
    }
    // getResourceName maps the stored id to its package:type/name form; a missing notes text, for
    // example, yields a message ending in id/hour_entry_notes_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
