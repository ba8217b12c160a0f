/*
 * Wraps the switch_item layout, a RelativeLayout root holding one SwitchMaterial. inflate builds
 * the layout and passes it to bind, which finds the switch by id and keeps it in materialSwitch.
 * If the switch is absent, bind throws with the id's resource name.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solbetor.myfield.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial materialSwitch;

  private SwitchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial materialSwitch) {
    this.rootView = rootView;
    this.materialSwitch = materialSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below so that root remains the
    // inflated RelativeLayout.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.material_switch;
      SwitchMaterial materialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (materialSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when the switch itself
      // was found.
      return new SwitchItemBinding((RelativeLayout) rootView, materialSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
