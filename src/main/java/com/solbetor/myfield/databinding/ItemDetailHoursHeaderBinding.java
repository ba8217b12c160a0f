/*
 * Holds typed references to the views of the item_detail_hours_header layout: a ConstraintLayout
 * root with an arrow button, an icon and two text views. inflate builds the tree from the layout
 * and passes the root to bind. bind resolves each child by id and throws, naming the first one
 * absent; the resulting object keeps the views for the caller to fill.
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

public final class ItemDetailHoursHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton arrow;

  @NonNull
  public final TextView hours;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching its
   * children.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private ItemDetailHoursHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arrow, @NonNull TextView hours,
      @NonNull AppCompatImageView icon, @NonNull TextView label,
      @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.hours = hours;
    this.icon = icon;
    this.label = label;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHoursHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to derive
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHoursHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_hours_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHoursHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run arrow, hours, icon, label; if both icon and label were missing, the message
    // would name only icon, because the first break ends the block.
    missingId: {
      id = R.id.arrow;
      AppCompatImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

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

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      return new ItemDetailHoursHeaderBinding((ConstraintLayout) rootView, arrow, hours, icon,
          label, layout2);
    }
    // Only reached by a break, so id holds the missing view's id; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
