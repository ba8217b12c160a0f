/*
 * Holds typed references to the add-hours card: a CardView root whose descendants include a
 * LinearLayout, an icon and a TextView. The inflate overloads inflate the card and hand its root
 * to bind. bind looks up the icon, the layout and the text in that order, and throws a
 * NullPointerException naming the first ID not found.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemAddHoursCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView addHoursIcon;

  @NonNull
  public final LinearLayout addHoursLayout;

  @NonNull
  public final TextView addHoursText;

  private ItemAddHoursCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView addHoursIcon, @NonNull LinearLayout addHoursLayout,
      @NonNull TextView addHoursText) {
    this.rootView = rootView;
    this.addHoursIcon = addHoursIcon;
    this.addHoursLayout = addHoursLayout;
    this.addHoursText = addHoursText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddHoursCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is inflated without a parent, so parent-dependent layout parameters are not applied
    // and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddHoursCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_hours_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddHoursCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_hours_icon;
      AppCompatImageView addHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (addHoursIcon == null) {
        break missingId;
      }

      id = R.id.add_hours_layout;
      LinearLayout addHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (addHoursLayout == null) {
        break missingId;
      }

      id = R.id.add_hours_text;
      TextView addHoursText = ViewBindings.findChildViewById(rootView, id);
      if (addHoursText == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; otherwise a ClassCastException follows after
      // all three lookups pass.
      return new ItemAddHoursCardBinding((CardView) rootView, addHoursIcon, addHoursLayout,
          addHoursText);
    }
    // Reports the resource name of whichever lookup failed. For example, a missing icon yields a
    // name ending in id/add_hours_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
