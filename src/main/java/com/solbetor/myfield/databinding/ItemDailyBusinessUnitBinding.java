/*
 * Gives callers typed, final references to the views of one daily business-unit row: an arrow
 * button, three icons, six text views and the root layout. The inflate overloads load
 * item_daily_business_unit and pass the root to bind; bind alone works on a view inflated
 * elsewhere. bind looks up ten children by id in a fixed order, takes the root as the eleventh
 * view, and returns a binding only when every lookup succeeds, otherwise throwing on the first
 * miss.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemDailyBusinessUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton arrow;

  @NonNull
  public final AppCompatImageView businessUnitIcon;

  @NonNull
  public final TextView enteredHours;

  @NonNull
  public final TextView foremanHours;

  @NonNull
  public final AppCompatImageView foremanIcon;

  @NonNull
  public final TextView foremanLabel;

  @NonNull
  public final AppCompatImageView hoursSentIcon;

  @NonNull
  public final TextView hoursSentLabel;

  /**
   * Not a child view: bind assigns the root itself here, so layout_2 and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView primaryInfo;

  @NonNull
  public final TextView secondaryInfo;

  /**
   * The parameter named layout is stored in layout_2; bind passes the root for both rootView and
   * layout.
   */
  private ItemDailyBusinessUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton arrow, @NonNull AppCompatImageView businessUnitIcon,
      @NonNull TextView enteredHours, @NonNull TextView foremanHours,
      @NonNull AppCompatImageView foremanIcon, @NonNull TextView foremanLabel,
      @NonNull AppCompatImageView hoursSentIcon, @NonNull TextView hoursSentLabel,
      @NonNull RelativeLayout layout, @NonNull TextView primaryInfo,
      @NonNull TextView secondaryInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.businessUnitIcon = businessUnitIcon;
    this.enteredHours = enteredHours;
    this.foremanHours = foremanHours;
    this.foremanIcon = foremanIcon;
    this.foremanLabel = foremanLabel;
    this.hoursSentIcon = hoursSentIcon;
    this.hoursSentLabel = hoursSentLabel;
    this.layout_2 = layout;
    this.primaryInfo = primaryInfo;
    this.secondaryInfo = secondaryInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBusinessUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the inflater has no parent to
    // build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBusinessUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always sees the inflated root; adding to parent, when
    // requested, happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_daily_business_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBusinessUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are absent the exception names the
      // earliest: with both foreman_label and secondary_info missing, the message names
      // foreman_label.
      id = R.id.arrow;
      AppCompatImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.business_unit_icon;
      AppCompatImageView businessUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (businessUnitIcon == null) {
        break missingId;
      }

      id = R.id.entered_hours;
      TextView enteredHours = ViewBindings.findChildViewById(rootView, id);
      if (enteredHours == null) {
        break missingId;
      }

      id = R.id.foreman_hours;
      TextView foremanHours = ViewBindings.findChildViewById(rootView, id);
      if (foremanHours == null) {
        break missingId;
      }

      id = R.id.foreman_icon;
      AppCompatImageView foremanIcon = ViewBindings.findChildViewById(rootView, id);
      if (foremanIcon == null) {
        break missingId;
      }

      id = R.id.foreman_label;
      TextView foremanLabel = ViewBindings.findChildViewById(rootView, id);
      if (foremanLabel == null) {
        break missingId;
      }

      id = R.id.hours_sent_icon;
      AppCompatImageView hoursSentIcon = ViewBindings.findChildViewById(rootView, id);
      if (hoursSentIcon == null) {
        break missingId;
      }

      id = R.id.hours_sent_label;
      TextView hoursSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursSentLabel == null) {
        break missingId;
      }

      // No lookup here, so id keeps its previous value; the cast throws ClassCastException if the
      // root is not a RelativeLayout, and is reached only after the eight lookups above succeed.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.primary_info;
      TextView primaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfo == null) {
        break missingId;
      }

      id = R.id.secondary_info;
      TextView secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      return new ItemDailyBusinessUnitBinding((RelativeLayout) rootView, arrow, businessUnitIcon,
          enteredHours, foremanHours, foremanIcon, foremanLabel, hoursSentIcon, hoursSentLabel,
          layout, primaryInfo, secondaryInfo);
    }
    // Builds the message from the last id assigned before the break, e.g. a name ending in
    // id/hours_sent_icon when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
