/*
 * Holds typed references to an icon, a text view and a LinearLayout, inflated straight into a
 * caller-supplied parent rather than as a standalone root. inflate adds the layout's content to
 * that parent and binds against the parent, so getRoot() returns the parent itself. bind finds the
 * icon, the layout and the text in order, and throws a NullPointerException naming the first
 * missing ID.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class IconTextButtonBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatTextView buttonText;

  private IconTextButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView buttonIcon,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatTextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because without it there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.icon_text_button, parent);
    // Binds on the parent, not the inflated content, so lookups search the whole parent, including
    // any children it already had.
    return bind(parent);
  }

  @NonNull
  public static IconTextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_icon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_text;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new IconTextButtonBinding(rootView, buttonIcon, buttonLayout, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
