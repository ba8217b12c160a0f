/*
 * Binds an operator profile view made of an employee-code text, a name text and a
 * ShapeableImageView photo. inflate puts the view_operator_profile content directly into the
 * required parent and then binds that parent, so the parent becomes the root. bind resolves the
 * three children by id in the order code, name, photo, and throws on the first one missing. The
 * fields are then read in place of repeated view lookups.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solbetor.myfield.R;

public final class ViewOperatorProfileBinding implements ViewBinding {
  /**
   * Whatever container bind was given, kept as a plain View because no particular layout type is
   * checked.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView profileUserEmployeeCode;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final ShapeableImageView profileUserPhoto;

  private ViewOperatorProfileBinding(@NonNull View rootView,
      @NonNull TextView profileUserEmployeeCode, @NonNull TextView profileUserName,
      @NonNull ShapeableImageView profileUserPhoto) {
    this.rootView = rootView;
    this.profileUserEmployeeCode = profileUserEmployeeCode;
    this.profileUserName = profileUserName;
    this.profileUserPhoto = profileUserPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload: the content has no standalone root of its own and must be
   * placed into an existing container.
   */
  @NonNull
  public static ViewOperatorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately with the message "parent" on null, so the error comes from here instead of
    // from the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the content to it. Binding the parent
    // afterwards finds the new children beneath it.
    inflater.inflate(R.layout.view_operator_profile, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperatorProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profile_user_employee_code;
      TextView profileUserEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (profileUserEmployeeCode == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      TextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.profile_user_photo;
      ShapeableImageView profileUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileUserPhoto == null) {
        break missingId;
      }

      // rootView is stored as given, without a cast, so getRoot returns the same container that
      // was passed to bind.
      return new ViewOperatorProfileBinding(rootView, profileUserEmployeeCode, profileUserName,
          profileUserPhoto);
    }
    // If the photo were missing, id would still be R.id.profile_user_photo here, and the message
    // would carry its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
