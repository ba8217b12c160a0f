/*
 * Gives callers typed, final references to the views of one cost-code detail row inside a
 * ConstraintLayout: an arrow button, an icon, an hours text, primary and secondary texts and a
 * pay-class text. The inflate overloads load item_detail_cost_code and hand the root to bind,
 * which resolves six children by id in a fixed order and returns a binding only when all are
 * present.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemDetailCostCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton arrow;

  @NonNull
  public final TextView hours;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the root itself, so it is the same ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final AppCompatTextView payClassInfo;

  @NonNull
  public final TextView primaryInfo;

  @NonNull
  public final TextView secondaryInfo;

  private ItemDetailCostCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arrow, @NonNull TextView hours, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView payClassInfo,
      @NonNull TextView primaryInfo, @NonNull TextView secondaryInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.hours = hours;
    this.icon = icon;
    this.layout_2 = layout;
    this.payClassInfo = payClassInfo;
    this.primaryInfo = primaryInfo;
    this.secondaryInfo = secondaryInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCostCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCostCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root, not the parent, is passed to bind; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_cost_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCostCodeBinding bind(@NonNull View rootView) {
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

      // Reached after arrow, hours and icon are found; a root of another class fails this cast
      // with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.pay_class_info;
      // Declared as AppCompatTextView, so the found view is cast on assignment; a view with this
      // id of another class throws ClassCastException rather than reaching the missing-id message.
      AppCompatTextView payClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (payClassInfo == null) {
        break missingId;
      }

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

      return new ItemDetailCostCodeBinding((ConstraintLayout) rootView, arrow, hours, icon, layout,
          payClassInfo, primaryInfo, secondaryInfo);
    }
    // The message names the earliest missing id; with pay_class_info and secondary_info both
    // absent it names pay_class_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
