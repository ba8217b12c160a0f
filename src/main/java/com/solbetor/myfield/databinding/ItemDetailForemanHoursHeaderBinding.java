/*
 * Gives callers typed, final references to the views of a foreman-hours header row: an arrow
 * button, an icon, hours and label texts, and the ConstraintLayout root. The inflate overloads
 * load item_detail_foreman_hours_header and pass the root to bind, which resolves the four
 * children in order and returns a binding only when all are present.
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

public final class ItemDetailForemanHoursHeaderBinding implements ViewBinding {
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
   * Same object as rootView and getRoot(); bind assigns the root here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private ItemDetailForemanHoursHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arrow, @NonNull TextView hours, @NonNull AppCompatImageView icon,
      @NonNull TextView label, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.hours = hours;
    this.icon = icon;
    this.label = label;
    this.layout_2 = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailForemanHoursHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; with no parent the inflater builds no layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailForemanHoursHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the inflated root; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_foreman_hours_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailForemanHoursHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // Reached only when all four lookups succeed, so a missing child is reported before a root
      // of the wrong class fails this cast with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemDetailForemanHoursHeaderBinding((ConstraintLayout) rootView, arrow, hours, icon,
          label, layout);
    }
    // Names the earliest missing id in the order arrow, hours, icon, label; with icon and label
    // absent it names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
