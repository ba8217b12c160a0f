/*
 * Holds typed references to the notes dialog views: a TextInputEditText and a Toolbar under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the text field first and then
 * the toolbar. If either is not found, bind throws a NullPointerException naming that ID.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solbetor.myfield.R;

public final class DialogNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText notesDialogContents;

  @NonNull
  public final Toolbar toolbar;

  private DialogNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText notesDialogContents, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notesDialogContents = notesDialogContents;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated unattached and without parent-derived layout
    // parameters, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notes_dialog_contents;
      TextInputEditText notesDialogContents = ViewBindings.findChildViewById(rootView, id);
      if (notesDialogContents == null) {
        break missingId;
      }

      // The signature and start time dialog bindings look up the same R.id.toolbar, so each relies
      // on its own layout containing a view with that ID.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogNotesBinding((LinearLayout) rootView, notesDialogContents, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
