/*
 * Wraps the activity_advanced_support layout so callers reach its twelve child views through typed
 * fields instead of repeated ID lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up every child by ID and builds the binding only when all of them
 * are found; on the first absent ID it throws instead. getRoot returns the ScrollView at the top
 * of the layout, which the caller displays or attaches.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ActivityAdvancedSupportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the typed ScrollView without
   * being able to replace it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView advancedSupportAboutPhoneLabel;

  @NonNull
  public final Button advancedSupportBackupButton;

  @NonNull
  public final TextView advancedSupportBackupCodeLabel;

  @NonNull
  public final Button advancedSupportCopyBackupButton;

  @NonNull
  public final TextView advancedSupportLastCreatedLabel;

  @NonNull
  public final TextView advancedSupportLastRestoreCodeLabel;

  @NonNull
  public final TextView advancedSupportPhoneNumber;

  @NonNull
  public final ProgressBar advancedSupportProgressBar;

  @NonNull
  public final Button advancedSupportRepairButton;

  @NonNull
  public final Button advancedSupportRestoreButton;

  @NonNull
  public final EditText advancedSupportRestoreCode;

  @NonNull
  public final Button advancedSupportSyncStatusButton;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private ActivityAdvancedSupportBinding(@NonNull ScrollView rootView,
      @NonNull TextView advancedSupportAboutPhoneLabel, @NonNull Button advancedSupportBackupButton,
      @NonNull TextView advancedSupportBackupCodeLabel,
      @NonNull Button advancedSupportCopyBackupButton,
      @NonNull TextView advancedSupportLastCreatedLabel,
      @NonNull TextView advancedSupportLastRestoreCodeLabel,
      @NonNull TextView advancedSupportPhoneNumber, @NonNull ProgressBar advancedSupportProgressBar,
      @NonNull Button advancedSupportRepairButton, @NonNull Button advancedSupportRestoreButton,
      @NonNull EditText advancedSupportRestoreCode,
      @NonNull Button advancedSupportSyncStatusButton) {
    this.rootView = rootView;
    this.advancedSupportAboutPhoneLabel = advancedSupportAboutPhoneLabel;
    this.advancedSupportBackupButton = advancedSupportBackupButton;
    this.advancedSupportBackupCodeLabel = advancedSupportBackupCodeLabel;
    this.advancedSupportCopyBackupButton = advancedSupportCopyBackupButton;
    this.advancedSupportLastCreatedLabel = advancedSupportLastCreatedLabel;
    this.advancedSupportLastRestoreCodeLabel = advancedSupportLastRestoreCodeLabel;
    this.advancedSupportPhoneNumber = advancedSupportPhoneNumber;
    this.advancedSupportProgressBar = advancedSupportProgressBar;
    this.advancedSupportRepairButton = advancedSupportRepairButton;
    this.advancedSupportRestoreButton = advancedSupportRestoreButton;
    this.advancedSupportRestoreCode = advancedSupportRestoreCode;
    this.advancedSupportSyncStatusButton = advancedSupportSyncStatusButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is not attached anywhere, and the caller has to place getRoot() on
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // false so the returned View is the layout's own root rather than the parent. Attaching, if
    // wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_advanced_support, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the ID that was not
    // found. A complete set of views returns from inside, so the code after the block runs only on
    // a miss.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names exactly the view that
      // was missing.
      id = R.id.advanced_support_about_phone_label;
      // findChildViewById searches the descendants of rootView and yields null rather than
      // throwing when no view has this ID.
      TextView advancedSupportAboutPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportAboutPhoneLabel == null) {
        break missingId;
      }

      id = R.id.advanced_support_backup_button;
      Button advancedSupportBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportBackupButton == null) {
        break missingId;
      }

      id = R.id.advanced_support_backup_code_label;
      TextView advancedSupportBackupCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportBackupCodeLabel == null) {
        break missingId;
      }

      id = R.id.advanced_support_copy_backup_button;
      Button advancedSupportCopyBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportCopyBackupButton == null) {
        break missingId;
      }

      id = R.id.advanced_support_last_created_label;
      TextView advancedSupportLastCreatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportLastCreatedLabel == null) {
        break missingId;
      }

      id = R.id.advanced_support_last_restore_code_label;
      TextView advancedSupportLastRestoreCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportLastRestoreCodeLabel == null) {
        break missingId;
      }

      id = R.id.advanced_support_phone_number;
      TextView advancedSupportPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportPhoneNumber == null) {
        break missingId;
      }

      id = R.id.advanced_support_progress_bar;
      ProgressBar advancedSupportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportProgressBar == null) {
        break missingId;
      }

      id = R.id.advanced_support_repair_button;
      Button advancedSupportRepairButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportRepairButton == null) {
        break missingId;
      }

      id = R.id.advanced_support_restore_button;
      Button advancedSupportRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportRestoreButton == null) {
        break missingId;
      }

      id = R.id.advanced_support_restore_code;
      EditText advancedSupportRestoreCode = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportRestoreCode == null) {
        break missingId;
      }

      id = R.id.advanced_support_sync_status_button;
      Button advancedSupportSyncStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedSupportSyncStatusButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityAdvancedSupportBinding((ScrollView) rootView,
          advancedSupportAboutPhoneLabel, advancedSupportBackupButton,
          advancedSupportBackupCodeLabel, advancedSupportCopyBackupButton,
          advancedSupportLastCreatedLabel, advancedSupportLastRestoreCodeLabel,
          advancedSupportPhoneNumber, advancedSupportProgressBar, advancedSupportRepairButton,
          advancedSupportRestoreButton, advancedSupportRestoreCode, advancedSupportSyncStatusButton);
    }
    // Only reached after a break. getResourceName turns the numeric ID into its readable
    // package:type/entry name, so the error names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so when several views are absent the message names only the
    // earliest one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
