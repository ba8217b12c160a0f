/*
 * Binds the root and three descendants of the widget_submitted_hours_list_item layout. The layout
 * is inflated unattached, optionally added to parent with addView, and the new root goes to bind.
 * bind looks up the three text views by ID and casts the root to RelativeLayout for
 * submittedHoursWidgetListItemLayout. The first ID not found ends binding with a
 * NullPointerException naming it.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

/**
 * The List Item binding class which represents the Submitted Hours Widget List Item.
 */
public final class WidgetSubmittedHoursListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView submittedHoursWidgetListItemDay;

  @NonNull
  public final TextView submittedHoursWidgetListItemForemanHours;

  /**
   * Same object as rootView; it is taken from the root, not found by ID.
   */
  @NonNull
  public final RelativeLayout submittedHoursWidgetListItemLayout;

  @NonNull
  public final TextView submittedHoursWidgetListItemMyHours;

  private WidgetSubmittedHoursListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView submittedHoursWidgetListItemDay,
      @NonNull TextView submittedHoursWidgetListItemForemanHours,
      @NonNull RelativeLayout submittedHoursWidgetListItemLayout,
      @NonNull TextView submittedHoursWidgetListItemMyHours) {
    this.rootView = rootView;
    this.submittedHoursWidgetListItemDay = submittedHoursWidgetListItemDay;
    this.submittedHoursWidgetListItemForemanHours = submittedHoursWidgetListItemForemanHours;
    this.submittedHoursWidgetListItemLayout = submittedHoursWidgetListItemLayout;
    this.submittedHoursWidgetListItemMyHours = submittedHoursWidgetListItemMyHours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubmittedHoursListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubmittedHoursListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters for parent's type without attaching;
    // attachment is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_submitted_hours_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing the three text view IDs among its descendants.
   */
  @NonNull
  public static WidgetSubmittedHoursListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go day, foreman hours, my hours, so with day and my hours both missing, the
      // message names day.
      id = R.id.submitted_hours_widget_list_item_day;
      TextView submittedHoursWidgetListItemDay = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWidgetListItemDay == null) {
        break missingId;
      }

      id = R.id.submitted_hours_widget_list_item_foreman_hours;
      TextView submittedHoursWidgetListItemForemanHours =
          ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWidgetListItemForemanHours == null) {
        break missingId;
      }

      // The cast sits between the second and third lookups. A non-RelativeLayout root missing the
      // day view fails first with NullPointerException, but one with day and foreman hours present
      // fails here with ClassCastException.
      RelativeLayout submittedHoursWidgetListItemLayout = (RelativeLayout) rootView;

      id = R.id.submitted_hours_widget_list_item_my_hours;
      TextView submittedHoursWidgetListItemMyHours = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursWidgetListItemMyHours == null) {
        break missingId;
      }

      // Only reached once all three lookups returned views.
      return new WidgetSubmittedHoursListItemBinding((RelativeLayout) rootView,
          submittedHoursWidgetListItemDay, submittedHoursWidgetListItemForemanHours,
          submittedHoursWidgetListItemLayout, submittedHoursWidgetListItemMyHours);
    }
    // For example, a missing my-hours view gives "Missing required view with ID:
    // com.solbetor.myfield:id/submitted_hours_widget_list_item_my_hours".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
