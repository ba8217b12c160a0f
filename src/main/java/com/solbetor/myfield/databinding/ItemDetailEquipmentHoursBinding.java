/*
 * Gives callers typed, final references to the views of one equipment-hours detail row: an hours
 * text, an icon, primary and secondary texts and the RelativeLayout root. The inflate overloads
 * load item_detail_equipment_hours and hand the root to bind, which finds the four children by id
 * in order and throws on the first one it cannot find.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemDetailEquipmentHoursBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hours;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The root itself, assigned in bind; same object as getRoot().
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView primaryInfo;

  @NonNull
  public final TextView secondaryInfo;

  private ItemDetailEquipmentHoursBinding(@NonNull RelativeLayout rootView, @NonNull TextView hours,
      @NonNull AppCompatImageView icon, @NonNull RelativeLayout layout,
      @NonNull TextView primaryInfo, @NonNull TextView secondaryInfo) {
    this.rootView = rootView;
    this.hours = hours;
    this.icon = icon;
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
  public static ItemDetailEquipmentHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailEquipmentHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView below handles attaching and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_equipment_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailEquipmentHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast runs after hours and icon are found; a root that is not a RelativeLayout throws
      // ClassCastException here.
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

      return new ItemDetailEquipmentHoursBinding((RelativeLayout) rootView, hours, icon, layout,
          primaryInfo, secondaryInfo);
    }
    // With only primary_info missing, id was last set to R.id.primary_info, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
