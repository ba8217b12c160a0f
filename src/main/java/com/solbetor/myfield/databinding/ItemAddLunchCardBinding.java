/*
 * Holds typed references to the add-lunch card: a CardView root whose descendants include a
 * LinearLayout, an icon and a TextView. Inflating through either overload ends in bind, which
 * searches for the icon, the layout and the text in that order. It raises a NullPointerException
 * naming the first ID that is absent.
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

public final class ItemAddLunchCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView addLunchIcon;

  @NonNull
  public final LinearLayout addLunchLayout;

  @NonNull
  public final TextView addLunchText;

  private ItemAddLunchCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView addLunchIcon, @NonNull LinearLayout addLunchLayout,
      @NonNull TextView addLunchText) {
    this.rootView = rootView;
    this.addLunchIcon = addLunchIcon;
    this.addLunchLayout = addLunchLayout;
    this.addLunchText = addLunchText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLunchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must place getRoot()
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLunchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the card itself. When attachToParent
    // is true, addView below does the attaching, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_add_lunch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLunchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_lunch_icon;
      AppCompatImageView addLunchIcon = ViewBindings.findChildViewById(rootView, id);
      if (addLunchIcon == null) {
        break missingId;
      }

      id = R.id.add_lunch_layout;
      LinearLayout addLunchLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLunchLayout == null) {
        break missingId;
      }

      id = R.id.add_lunch_text;
      TextView addLunchText = ViewBindings.findChildViewById(rootView, id);
      if (addLunchText == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root element to be a CardView.
      return new ItemAddLunchCardBinding((CardView) rootView, addLunchIcon, addLunchLayout,
          addLunchText);
    }
    // id holds the ID of the failed lookup. For example, a missing text view reports a name ending
    // in id/add_lunch_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
