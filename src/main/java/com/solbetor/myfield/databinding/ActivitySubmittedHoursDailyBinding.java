/*
 * Wraps the activity_submitted_hours_daily layout, whose root is a ConstraintLayout, in a holder
 * with typed fields for nine of its descendant views. Callers either use inflate, which creates
 * the tree and forwards its root to bind, or call bind directly on a tree they already have. bind
 * looks up each id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it returns an instance whose fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ActivitySubmittedHoursDailyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose ConstraintLayout return type narrows the View type that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Totals and their labels come in pairs, each half under its own id, so a layout that drops
   * either half fails in bind.
   */
  @NonNull
  public final TextView dailyEmployeeTotal;

  @NonNull
  public final TextView dailyEmployeeTotalLabel;

  @NonNull
  public final TextView dailyForemanTotal;

  @NonNull
  public final TextView dailyForemanTotalLabel;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The container is a required field like the others, so removing its id from the layout makes
   * bind throw.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * bind treats the warning icon and its explanation as required, not optional.
   */
  @NonNull
  public final AppCompatImageView warningIcon;

  @NonNull
  public final TextView warningIconExplanation;

  /**
   * Private. bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivitySubmittedHoursDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dailyEmployeeTotal, @NonNull TextView dailyEmployeeTotalLabel,
      @NonNull TextView dailyForemanTotal, @NonNull TextView dailyForemanTotalLabel,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout relativeLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatImageView warningIcon,
      @NonNull TextView warningIconExplanation) {
    this.rootView = rootView;
    this.dailyEmployeeTotal = dailyEmployeeTotal;
    this.dailyEmployeeTotalLabel = dailyEmployeeTotalLabel;
    this.dailyForemanTotal = dailyForemanTotal;
    this.dailyForemanTotalLabel = dailyForemanTotalLabel;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.swipeRefresh = swipeRefresh;
    this.warningIcon = warningIcon;
    this.warningIconExplanation = warningIconExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmittedHoursDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root's layout_
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmittedHoursDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the call returns the new root instead of parent. The real
    // attach, if requested, follows below.
    View root = inflater.inflate(R.layout.activity_submitted_hours_daily, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmittedHoursDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Starts the ordered lookups. Each one sets id first, so a break leaves id naming the view
      // that was not found.
      id = R.id.daily_employee_total;
      TextView dailyEmployeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (dailyEmployeeTotal == null) {
        break missingId;
      }

      id = R.id.daily_employee_total_label;
      TextView dailyEmployeeTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyEmployeeTotalLabel == null) {
        break missingId;
      }

      id = R.id.daily_foreman_total;
      TextView dailyForemanTotal = ViewBindings.findChildViewById(rootView, id);
      if (dailyForemanTotal == null) {
        break missingId;
      }

      id = R.id.daily_foreman_total_label;
      TextView dailyForemanTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyForemanTotalLabel == null) {
        break missingId;
      }

      // recycler and swipe_refresh are ids that other layouts in this package also use. The lookup
      // is scoped to rootView, so only this tree is searched.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_icon_explanation;
      TextView warningIconExplanation = ViewBindings.findChildViewById(rootView, id);
      if (warningIconExplanation == null) {
        break missingId;
      }

      // Reached only with all nine views found. The cast throws a ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivitySubmittedHoursDailyBinding((ConstraintLayout) rootView, dailyEmployeeTotal,
          dailyEmployeeTotalLabel, dailyForemanTotal, dailyForemanTotalLabel, recycler,
          relativeLayout, swipeRefresh, warningIcon, warningIconExplanation);
    }
    // For example, a layout without warning_icon_explanation fails only at the last check, and the
    // message ends with id/warning_icon_explanation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
