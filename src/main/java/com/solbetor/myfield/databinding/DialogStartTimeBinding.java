/*
 * Holds typed references to the start time dialog: a Button, a TextView and a Toolbar in a
 * LinearLayout root. Both inflate overloads delegate to bind, which looks up the button, then the
 * text, then the toolbar. It throws a NullPointerException naming the first ID missing from the
 * tree.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class DialogStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startTimeButton;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Toolbar toolbar;

  private DialogStartTimeBinding(@NonNull LinearLayout rootView, @NonNull Button startTimeButton,
      @NonNull TextView startTimeText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.startTimeButton = startTimeButton;
    this.startTimeText = startTimeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs keep their mixed case, start_Time_Button and start_Time_Text, while the fields use
      // camel case. The layout must declare exactly these IDs.
      id = R.id.start_Time_Button;
      Button startTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimeButton == null) {
        break missingId;
      }

      id = R.id.start_Time_Text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root fails with a ClassCastException once
      // all three children are found.
      return new DialogStartTimeBinding((LinearLayout) rootView, startTimeButton, startTimeText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
