/*
 * Holds typed references to the support dialog's three TextViews inside a RelativeLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks the email label, the
 * phone label and the phone number in that order. A missing view stops the search and raises a
 * NullPointerException carrying that view's resource name.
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

public final class DialogSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutEmailLabel;

  @NonNull
  public final TextView aboutPhoneLabel;

  @NonNull
  public final TextView supportPhoneNumber;

  private DialogSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutEmailLabel, @NonNull TextView aboutPhoneLabel,
      @NonNull TextView supportPhoneNumber) {
    this.rootView = rootView;
    this.aboutEmailLabel = aboutEmailLabel;
    this.aboutPhoneLabel = aboutPhoneLabel;
    this.supportPhoneNumber = supportPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so the returned root is the inflated layout
    // itself. When it is true, the view is added to parent afterwards, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_email_label;
      TextView aboutEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutEmailLabel == null) {
        break missingId;
      }

      id = R.id.about_phone_label;
      TextView aboutPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutPhoneLabel == null) {
        break missingId;
      }

      id = R.id.support_phone_number;
      TextView supportPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (supportPhoneNumber == null) {
        break missingId;
      }

      // Construction happens only once all three lookups succeed, and the root must be a
      // RelativeLayout for this cast.
      return new DialogSupportBinding((RelativeLayout) rootView, aboutEmailLabel, aboutPhoneLabel,
          supportPhoneNumber);
    }
    // id still holds the lookup that failed. For example, a missing phone number yields a name
    // ending in id/support_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
