/*
 * Binds the item_detail_timeline_header layout to fields for its arrow button, two
 * AppCompatTextView labels, a timer icon and the ConstraintLayout root. Callers inflate it through
 * either inflate overload or pass an existing root to bind; both paths end in bind. bind checks
 * that each required child exists before the private constructor stores it. A missing child stops
 * binding with a NullPointerException carrying that child's resource name.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemDetailTimelineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton arrow;

  @NonNull
  public final AppCompatTextView headerLabel;

  /**
   * Exposes the root under a second name; it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout timelineHeaderLayout;

  @NonNull
  public final AppCompatImageView timerIcon;

  @NonNull
  public final AppCompatTextView timerLabel;

  private ItemDetailTimelineHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arrow, @NonNull AppCompatTextView headerLabel,
      @NonNull ConstraintLayout timelineHeaderLayout, @NonNull AppCompatImageView timerIcon,
      @NonNull AppCompatTextView timerLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.headerLabel = headerLabel;
    this.timelineHeaderLayout = timelineHeaderLayout;
    this.timerIcon = timerIcon;
    this.timerLabel = timerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater for layout params only; adding the view is left to the
    // attachToParent check, so parent may be null whenever that flag is false.
    View root = inflater.inflate(R.layout.item_detail_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTimelineHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      // ViewBindings.findChildViewById is generic, so the result is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      AppCompatImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.header_label;
      AppCompatTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // Taken between the lookups of header_label and timer_icon, but it does not change id, so a
      // missing timer_icon or timer_label is still reported under its own name.
      ConstraintLayout timelineHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.timer_icon;
      AppCompatImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timer_label;
      AppCompatTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      return new ItemDetailTimelineHeaderBinding((ConstraintLayout) rootView, arrow, headerLabel,
          timelineHeaderLayout, timerIcon, timerLabel);
    }
    // Reached only through a break; the id set just before the failed lookup is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
