/*
 * Gives callers typed, final references to the views of one clock-event row: a badge image, a
 * date-time text, a label text and a connector view. Both inflate overloads load the
 * item_clock_event layout and end in bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves each child by id in a fixed order and either returns a fully filled
 * binding or throws on the first id it cannot find.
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

public final class ItemClockEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clockEventBackground;

  @NonNull
  public final AppCompatImageView clockEventBadge;

  @NonNull
  public final TextView clockEventDateTime;

  @NonNull
  public final TextView clockEventLabel;

  @NonNull
  public final View clockEventVerticalConnector;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ItemClockEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clockEventBackground, @NonNull AppCompatImageView clockEventBadge,
      @NonNull TextView clockEventDateTime, @NonNull TextView clockEventLabel,
      @NonNull View clockEventVerticalConnector) {
    this.rootView = rootView;
    this.clockEventBackground = clockEventBackground;
    this.clockEventBadge = clockEventBadge;
    this.clockEventDateTime = clockEventDateTime;
    this.clockEventLabel = clockEventLabel;
    this.clockEventVerticalConnector = clockEventVerticalConnector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params for the root,
    // and attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_clock_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as the background view, so clockEventBackground and getRoot() return the
      // same object; a root of another class fails this cast with ClassCastException before any
      // lookup runs.
      RelativeLayout clockEventBackground = (RelativeLayout) rootView;

      id = R.id.clock_event_badge;
      AppCompatImageView clockEventBadge = ViewBindings.findChildViewById(rootView, id);
      if (clockEventBadge == null) {
        break missingId;
      }

      id = R.id.clock_event_date_time;
      TextView clockEventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (clockEventDateTime == null) {
        break missingId;
      }

      id = R.id.clock_event_label;
      TextView clockEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockEventLabel == null) {
        break missingId;
      }

      id = R.id.clock_event_vertical_connector;
      View clockEventVerticalConnector = ViewBindings.findChildViewById(rootView, id);
      if (clockEventVerticalConnector == null) {
        break missingId;
      }

      return new ItemClockEventBinding((RelativeLayout) rootView, clockEventBackground,
          clockEventBadge, clockEventDateTime, clockEventLabel, clockEventVerticalConnector);
    }
    // id still holds the lookup that failed, which getResourceName renders in package:type/entry
    // form, e.g. ending in id/clock_event_label when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
