/*
 * Gives callers typed, final references to the views of an unassigned-hours card: an arrow button,
 * a header text, an hours text and the card itself. The inflate overloads load
 * item_daily_unassigned and pass the root to bind, which looks up the three children in order and
 * throws on the first one it cannot find.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemDailyUnassignedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton unassignedArrow;

  @NonNull
  public final TextView unassignedHeader;

  @NonNull
  public final TextView unassignedHours;

  /**
   * Refers to the card root, not a child; it and getRoot() return the same CardView.
   */
  @NonNull
  public final CardView unassignedLayout;

  private ItemDailyUnassignedBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton unassignedArrow, @NonNull TextView unassignedHeader,
      @NonNull TextView unassignedHours, @NonNull CardView unassignedLayout) {
    this.rootView = rootView;
    this.unassignedArrow = unassignedArrow;
    this.unassignedHeader = unassignedHeader;
    this.unassignedHours = unassignedHours;
    this.unassignedLayout = unassignedLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyUnassignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyUnassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; attaching, when asked for, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_unassigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyUnassignedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.unassigned_arrow;
      AppCompatImageButton unassignedArrow = ViewBindings.findChildViewById(rootView, id);
      if (unassignedArrow == null) {
        break missingId;
      }

      id = R.id.unassigned_header;
      TextView unassignedHeader = ViewBindings.findChildViewById(rootView, id);
      if (unassignedHeader == null) {
        break missingId;
      }

      id = R.id.unassigned_hours;
      TextView unassignedHours = ViewBindings.findChildViewById(rootView, id);
      if (unassignedHours == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, so a missing child is reported before a root of
      // the wrong class would fail this cast with ClassCastException.
      CardView unassignedLayout = (CardView) rootView;

      return new ItemDailyUnassignedBinding((CardView) rootView, unassignedArrow, unassignedHeader,
          unassignedHours, unassignedLayout);
    }
    // Names the first absent id in the order arrow, header, hours; e.g. with header and hours both
    // missing, it names unassigned_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
