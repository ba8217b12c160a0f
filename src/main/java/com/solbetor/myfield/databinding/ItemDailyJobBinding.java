/*
 * Gives callers typed, final references to the views of one daily job row whose root is a
 * CardView: an arrow button, three icons, six text views, an inner RelativeLayout and the card
 * itself. The inflate overloads load item_daily_job and pass the root to bind, which also works
 * alone on a view inflated elsewhere. bind finds eleven children by id in a fixed order and
 * returns a binding only when all are present; the first miss ends the search and raises an
 * exception naming that id.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemDailyJobBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton arrow;

  @NonNull
  public final TextView enteredHours;

  @NonNull
  public final TextView foremanHours;

  @NonNull
  public final AppCompatImageView foremanIcon;

  @NonNull
  public final TextView foremanLabel;

  @NonNull
  public final AppCompatImageView hoursSentIcon;

  @NonNull
  public final TextView hoursSentLabel;

  /**
   * A real child found by the inner_layout id, unlike layout_2, which is the card root itself.
   */
  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final AppCompatImageView jobIcon;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final CardView layout_2;

  @NonNull
  public final TextView primaryInfo;

  @NonNull
  public final TextView secondaryInfo;

  private ItemDailyJobBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton arrow,
      @NonNull TextView enteredHours, @NonNull TextView foremanHours,
      @NonNull AppCompatImageView foremanIcon, @NonNull TextView foremanLabel,
      @NonNull AppCompatImageView hoursSentIcon, @NonNull TextView hoursSentLabel,
      @NonNull RelativeLayout innerLayout, @NonNull AppCompatImageView jobIcon,
      @NonNull CardView layout, @NonNull TextView primaryInfo, @NonNull TextView secondaryInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.enteredHours = enteredHours;
    this.foremanHours = foremanHours;
    this.foremanIcon = foremanIcon;
    this.foremanLabel = foremanLabel;
    this.hoursSentIcon = hoursSentIcon;
    this.hoursSentLabel = hoursSentLabel;
    this.innerLayout = innerLayout;
    this.jobIcon = jobIcon;
    this.layout_2 = layout;
    this.primaryInfo = primaryInfo;
    this.secondaryInfo = secondaryInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached with no parent, so its layout attributes are not turned into layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.entered_hours;
      TextView enteredHours = ViewBindings.findChildViewById(rootView, id);
      if (enteredHours == null) {
        break missingId;
      }

      id = R.id.foreman_hours;
      TextView foremanHours = ViewBindings.findChildViewById(rootView, id);
      if (foremanHours == null) {
        break missingId;
      }

      id = R.id.foreman_icon;
      AppCompatImageView foremanIcon = ViewBindings.findChildViewById(rootView, id);
      if (foremanIcon == null) {
        break missingId;
      }

      id = R.id.foreman_label;
      TextView foremanLabel = ViewBindings.findChildViewById(rootView, id);
      if (foremanLabel == null) {
        break missingId;
      }

      id = R.id.hours_sent_icon;
      AppCompatImageView hoursSentIcon = ViewBindings.findChildViewById(rootView, id);
      if (hoursSentIcon == null) {
        break missingId;
      }

      id = R.id.hours_sent_label;
      TextView hoursSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursSentLabel == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      // The result is cast to RelativeLayout on assignment, so a view with this id of another
      // class throws ClassCastException instead of taking the missing-id path.
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.job_icon;
      AppCompatImageView jobIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobIcon == null) {
        break missingId;
      }

      // Reached only after nine lookups succeed; a root that is not a CardView fails this cast
      // with ClassCastException.
      CardView layout = (CardView) rootView;

      id = R.id.primary_info;
      TextView primaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfo == null) {
        break missingId;
      }

      id = R.id.secondary_info;
      TextView secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      return new ItemDailyJobBinding((CardView) rootView, arrow, enteredHours, foremanHours,
          foremanIcon, foremanLabel, hoursSentIcon, hoursSentLabel, innerLayout, jobIcon, layout,
          primaryInfo, secondaryInfo);
    }
    // id is the earliest absent view in lookup order; if inner_layout and job_icon are both
    // missing, the message names inner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
