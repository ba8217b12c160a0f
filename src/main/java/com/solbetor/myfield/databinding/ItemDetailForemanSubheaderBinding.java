/*
 * Wraps the views of the item_detail_foreman_subheader layout in one object of typed, non-null
 * references. Both inflate overloads build the view tree from that layout and hand its root to
 * bind. bind looks up each required child by id and throws with the id's resource name if any is
 * missing. bind can also be called directly on a root inflated elsewhere; the private constructor
 * runs only from bind, after every lookup has succeeded.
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

public final class ItemDetailForemanSubheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton arrow;

  @NonNull
  public final TextView hours;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView primaryInfo;

  @NonNull
  public final TextView secondaryInfo;

  private ItemDetailForemanSubheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arrow, @NonNull TextView hours,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout layout2,
      @NonNull TextView primaryInfo, @NonNull TextView secondaryInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.hours = hours;
    this.icon = icon;
    this.layout_2 = layout2;
    this.primaryInfo = primaryInfo;
    this.secondaryInfo = secondaryInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailForemanSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailForemanSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params; attaching happens on the
    // next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_foreman_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailForemanSubheaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found; for example, with arrow present but hours missing, the message ends with the resource
    // name of R.id.hours.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches only below rootView, so an id on the root itself is never
      // matched; that is why layout_2 comes from a cast further down.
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

      // layout_2 is the root, so it needs no lookup or null check; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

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

      return new ItemDetailForemanSubheaderBinding((ConstraintLayout) rootView, arrow, hours, icon,
          layout2, primaryInfo, secondaryInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
