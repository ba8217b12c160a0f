/*
 * Wraps the activity_clock_in layout as typed fields for its sixteen child views. Fifteen are
 * required and one, the button holder, is optional. Either inflate overload builds the tree and
 * passes its root to bind. bind resolves each required view by ID and throws on the first one not
 * found. The optional holder is looked up without a check and may be stored as null. getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;
import com.solbetor.myfield.views.IconTextButton;

public final class ActivityClockInBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind receives, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockInBanner;

  @NonNull
  public final IconTextButton clockInBreakButton;

  /**
   * The only nullable field: bind stores whatever its lookup returns without a check, so code
   * using it must test for null before touching it.
   */
  @Nullable
  public final LinearLayout clockInButtonHolder;

  @NonNull
  public final IconTextButton clockInChangeWorkInfoButton;

  @NonNull
  public final IconTextButton clockInClockButton;

  @NonNull
  public final Button clockInCostCodeButton;

  @NonNull
  public final IconTextButton clockInDoneButton;

  @NonNull
  public final Button clockInEquipmentButton;

  @NonNull
  public final Button clockInForemanButton;

  @NonNull
  public final Button clockInJobButton;

  @NonNull
  public final RecyclerView clockInRecycler;

  @NonNull
  public final TextView clockInTimer;

  @NonNull
  public final RelativeLayout clockInWorkInfoButton;

  @NonNull
  public final AppCompatImageView clockInWorkInfoButtonIcon;

  @NonNull
  public final TextView clockInWorkInfoButtonText;

  @NonNull
  public final LinearLayout clockInWorkInfoHolder;

  /**
   * Private, so instances come only from bind. Every argument except clockInButtonHolder has been
   * checked for null before this runs.
   */
  private ActivityClockInBinding(@NonNull LinearLayout rootView, @NonNull TextView clockInBanner,
      @NonNull IconTextButton clockInBreakButton, @Nullable LinearLayout clockInButtonHolder,
      @NonNull IconTextButton clockInChangeWorkInfoButton,
      @NonNull IconTextButton clockInClockButton, @NonNull Button clockInCostCodeButton,
      @NonNull IconTextButton clockInDoneButton, @NonNull Button clockInEquipmentButton,
      @NonNull Button clockInForemanButton, @NonNull Button clockInJobButton,
      @NonNull RecyclerView clockInRecycler, @NonNull TextView clockInTimer,
      @NonNull RelativeLayout clockInWorkInfoButton,
      @NonNull AppCompatImageView clockInWorkInfoButtonIcon,
      @NonNull TextView clockInWorkInfoButtonText, @NonNull LinearLayout clockInWorkInfoHolder) {
    this.rootView = rootView;
    this.clockInBanner = clockInBanner;
    this.clockInBreakButton = clockInBreakButton;
    this.clockInButtonHolder = clockInButtonHolder;
    this.clockInChangeWorkInfoButton = clockInChangeWorkInfoButton;
    this.clockInClockButton = clockInClockButton;
    this.clockInCostCodeButton = clockInCostCodeButton;
    this.clockInDoneButton = clockInDoneButton;
    this.clockInEquipmentButton = clockInEquipmentButton;
    this.clockInForemanButton = clockInForemanButton;
    this.clockInJobButton = clockInJobButton;
    this.clockInRecycler = clockInRecycler;
    this.clockInTimer = clockInTimer;
    this.clockInWorkInfoButton = clockInWorkInfoButton;
    this.clockInWorkInfoButtonIcon = clockInWorkInfoButtonIcon;
    this.clockInWorkInfoButtonText = clockInWorkInfoButtonText;
    this.clockInWorkInfoHolder = clockInWorkInfoHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, while a non-null parent still
    // lets the inflater build its layout params.
    View root = inflater.inflate(R.layout.activity_clock_in, parent, false);
    // Attaching is done by hand. Passing true with a null parent throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any required lookup that yields null breaks out of this block with id set to that view's ID.
    // Only a full set of required views reaches the return inside it.
    missingId: {
      id = R.id.clock_in_banner;
      TextView clockInBanner = ViewBindings.findChildViewById(rootView, id);
      if (clockInBanner == null) {
        break missingId;
      }

      // The lookup's generic return is cast to IconTextButton on assignment. If a view with this
      // ID exists but is of another class, a ClassCastException is thrown instead of the
      // missing-view error.
      id = R.id.clock_in_break_button;
      IconTextButton clockInBreakButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInBreakButton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout clockInButtonHolder = ViewBindings.findChildViewById(rootView,
          R.id.clock_in_button_holder);

      // The optional lookup above never assigns id, so id is set fresh here and a miss from this
      // point still reports the correct name.
      id = R.id.clock_in_change_work_info_button;
      IconTextButton clockInChangeWorkInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInChangeWorkInfoButton == null) {
        break missingId;
      }

      id = R.id.clock_in_clock_button;
      IconTextButton clockInClockButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInClockButton == null) {
        break missingId;
      }

      id = R.id.clock_in_cost_code_button;
      Button clockInCostCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInCostCodeButton == null) {
        break missingId;
      }

      id = R.id.clock_in_done_button;
      IconTextButton clockInDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInDoneButton == null) {
        break missingId;
      }

      id = R.id.clock_in_equipment_button;
      Button clockInEquipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInEquipmentButton == null) {
        break missingId;
      }

      id = R.id.clock_in_foreman_button;
      Button clockInForemanButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInForemanButton == null) {
        break missingId;
      }

      id = R.id.clock_in_job_button;
      Button clockInJobButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInJobButton == null) {
        break missingId;
      }

      id = R.id.clock_in_recycler;
      // The RecyclerView is bound like any other view; its adapter and layout manager are not set
      // here and must be supplied by the caller.
      RecyclerView clockInRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clockInRecycler == null) {
        break missingId;
      }

      id = R.id.clock_in_timer;
      TextView clockInTimer = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimer == null) {
        break missingId;
      }

      id = R.id.clock_in_work_info_button;
      RelativeLayout clockInWorkInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInWorkInfoButton == null) {
        break missingId;
      }

      id = R.id.clock_in_work_info_button_icon;
      AppCompatImageView clockInWorkInfoButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockInWorkInfoButtonIcon == null) {
        break missingId;
      }

      id = R.id.clock_in_work_info_button_text;
      TextView clockInWorkInfoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (clockInWorkInfoButtonText == null) {
        break missingId;
      }

      id = R.id.clock_in_work_info_holder;
      LinearLayout clockInWorkInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (clockInWorkInfoHolder == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException. clockInButtonHolder is passed even when null.
      return new ActivityClockInBinding((LinearLayout) rootView, clockInBanner, clockInBreakButton,
          clockInButtonHolder, clockInChangeWorkInfoButton, clockInClockButton,
          clockInCostCodeButton, clockInDoneButton, clockInEquipmentButton, clockInForemanButton,
          clockInJobButton, clockInRecycler, clockInTimer, clockInWorkInfoButton,
          clockInWorkInfoButtonIcon, clockInWorkInfoButtonText, clockInWorkInfoHolder);
    }
    // Reached only through a break from a required lookup, never because the optional button
    // holder was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing required view in lookup order, even if later ones are also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
