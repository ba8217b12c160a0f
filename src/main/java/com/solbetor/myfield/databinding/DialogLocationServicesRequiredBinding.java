/*
 * Gives typed access to the views of the dialog_location_services_required layout, whose root is a
 * RelativeLayout: two buttons and a warning text. inflate builds the tree and delegates to bind.
 * bind resolves the three children by id and throws naming the first one that is missing. The root
 * is exposed both through getRoot and through the parentLayout field.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class DialogLocationServicesRequiredBinding implements ViewBinding {
  /**
   * Layout root; bind casts the bound view to RelativeLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton contactSupportButton;

  @NonNull
  public final AppCompatButton navigateToSettingsButton;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView warningMessage;

  private DialogLocationServicesRequiredBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton contactSupportButton,
      @NonNull AppCompatButton navigateToSettingsButton, @NonNull RelativeLayout parentLayout,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.navigateToSettingsButton = navigateToSettingsButton;
    this.parentLayout = parentLayout;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationServicesRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationServicesRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through the explicit addView
    // below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location_services_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationServicesRequiredBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first missing view breaks out of this block with id holding
    // that view's id, for example R.id.warning_message when only the warning text is absent.
    missingId: {
      id = R.id.contact_support_button;
      AppCompatButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.navigate_to_settings_button;
      AppCompatButton navigateToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToSettingsButton == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it needs no id lookup. A non-RelativeLayout root
      // throws ClassCastException here, before warning_message is checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new DialogLocationServicesRequiredBinding((RelativeLayout) rootView,
          contactSupportButton, navigateToSettingsButton, parentLayout, warningMessage);
    }
    // Turns the id that failed into its package:type/entry resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
