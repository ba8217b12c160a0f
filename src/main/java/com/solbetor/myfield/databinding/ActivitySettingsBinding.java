/*
 * Binds the settings layout, a single FrameLayout that serves as both root and content container.
 * bind does no id lookup, because settingsContent is the root view itself.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.myfield.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as getRoot returns, so anything added to it goes straight under the root. There is
   * no separate child to find.
   */
  @NonNull
  public final FrameLayout settingsContent;

  private ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingsContent) {
    this.rootView = rootView;
    this.settingsContent = settingsContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reuses rootView instead of looking up a child, so this binding never throws the missing-view
    // error. Only a null root or a root that is not a FrameLayout can make bind fail.
    FrameLayout settingsContent = (FrameLayout) rootView;

    return new ActivitySettingsBinding((FrameLayout) rootView, settingsContent);
  }
}
