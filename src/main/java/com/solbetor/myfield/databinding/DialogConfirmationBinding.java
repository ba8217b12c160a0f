/*
 * Binds the dialog_confirmation layout, a RelativeLayout root holding a title, a message, yes and
 * no buttons and a dismiss check box. inflate builds the tree and passes the root to bind. bind
 * checks the five ids in order and throws a NullPointerException naming the first one not found.
 * Otherwise it returns an instance whose view fields are final and non-null.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class DialogConfirmationBinding implements ViewBinding {
  /**
   * Private. getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as AppCompatCheckBox, so the layout must use that class or a subclass at this id, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox confirmationDismissCheckBox;

  @NonNull
  public final TextView confirmationMessage;

  /**
   * The yes and no buttons are plain Button fields, so any Button subclass at these ids binds.
   */
  @NonNull
  public final Button confirmationNoButton;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final Button confirmationYesButton;

  /**
   * Private. bind is the only caller, and it passes only views it found.
   */
  private DialogConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox confirmationDismissCheckBox,
      @NonNull TextView confirmationMessage, @NonNull Button confirmationNoButton,
      @NonNull TextView confirmationTitle, @NonNull Button confirmationYesButton) {
    this.rootView = rootView;
    this.confirmationDismissCheckBox = confirmationDismissCheckBox;
    this.confirmationMessage = confirmationMessage;
    this.confirmationNoButton = confirmationNoButton;
    this.confirmationTitle = confirmationTitle;
    this.confirmationYesButton = confirmationYesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the dialog's root, not parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the id names: check box, message, no button,
      // title, yes button. The first missing one in that order is the one reported.
      id = R.id.confirmation_dismiss_check_box;
      AppCompatCheckBox confirmationDismissCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDismissCheckBox == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.confirmation_no_button;
      Button confirmationNoButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNoButton == null) {
        break missingId;
      }

      id = R.id.confirmation_title;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.confirmation_yes_button;
      Button confirmationYesButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationYesButton == null) {
        break missingId;
      }

      // Reached only when all five were found. The cast throws a ClassCastException unless the
      // root is a RelativeLayout.
      return new DialogConfirmationBinding((RelativeLayout) rootView, confirmationDismissCheckBox,
          confirmationMessage, confirmationNoButton, confirmationTitle, confirmationYesButton);
    }
    // Only after a break. For example, a layout lacking confirmation_title yields a message ending
    // in id/confirmation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
