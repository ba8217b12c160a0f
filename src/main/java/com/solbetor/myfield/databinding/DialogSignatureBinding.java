/*
 * Holds typed references to the signature dialog: a SignatureView and a Toolbar under a
 * LinearLayout root. Inflation goes through bind, which requires both children and checks the
 * signature view before the toolbar. It throws a NullPointerException naming the first ID it could
 * not find.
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

import com.solbetor.myfield.R;
import com.solbetor.myfield.views.SignatureView;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final Toolbar toolbar;

  private DialogSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull SignatureView signatureView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signature_view;
      // The assignment fixes the lookup's type. A view with this ID that is not a SignatureView
      // fails with a ClassCastException rather than the missing-ID error.
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new DialogSignatureBinding((LinearLayout) rootView, signatureView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
