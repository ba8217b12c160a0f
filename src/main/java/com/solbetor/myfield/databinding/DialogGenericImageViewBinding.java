/*
 * Gives typed access to the dialog_generic_image_view layout, whose root is a LinearLayout and
 * which must contain a child TouchImageView. inflate builds the tree and passes it to bind. bind
 * requires the image view and exposes the root twice: once through getRoot and once as layout_2.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;
import com.solbetor.myfield.views.TouchImageView;

public final class DialogGenericImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TouchImageView; a different view class under the image id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final TouchImageView image;

  /**
   * Refers to the same object as rootView, since bind passes the cast root in both positions.
   */
  @NonNull
  public final LinearLayout layout_2;

  private DialogGenericImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView image, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.image = image;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; the addView below does the attaching, so the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_generic_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericImageViewBinding bind(@NonNull View rootView) {
    // Holds the id of the only required child, so a missing image produces a message naming it.
    int id;
    missingId: {
      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layout_2 is the layout's root itself, not a child, so no lookup and no null check are
      // needed.
      LinearLayout layout2 = (LinearLayout) rootView;

      // Both constructor arguments are the same root cast, which throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogGenericImageViewBinding((LinearLayout) rootView, image, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
