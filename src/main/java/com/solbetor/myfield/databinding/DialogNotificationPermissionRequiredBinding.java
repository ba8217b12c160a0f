/*
 * Holds typed references to the notification-permission dialog: two AppCompatButtons and a
 * TextView inside a RelativeLayout root. The inflate overloads hand the new root to bind. bind
 * finds the continue button, the settings button and the warning text in that order, and throws a
 * NullPointerException naming the first ID not found.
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

public final class DialogNotificationPermissionRequiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatButton navigateToSettingsButton;

  /**
   * parentLayout is not looked up by ID; it is the same RelativeLayout object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView warningMessage;

  private DialogNotificationPermissionRequiredBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatButton navigateToSettingsButton,
      @NonNull RelativeLayout parentLayout, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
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
  public static DialogNotificationPermissionRequiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionRequiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach forced to false, so bind receives the dialog's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_notification_permission_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.navigate_to_settings_button;
      AppCompatButton navigateToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToSettingsButton == null) {
        break missingId;
      }

      // The root view is reused as parentLayout, so no lookup or missing-ID check applies to it. A
      // root that is not a RelativeLayout throws a ClassCastException here, before the warning
      // message is searched for.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new DialogNotificationPermissionRequiredBinding((RelativeLayout) rootView,
          continueButton, navigateToSettingsButton, parentLayout, warningMessage);
    }
    // Only the three looked-up IDs can reach this message, and it names the one the block broke
    // out on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
