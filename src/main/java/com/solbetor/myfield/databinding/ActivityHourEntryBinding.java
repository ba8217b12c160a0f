/*
 * Wraps the hour-entry layout, whose root is a LinearLayout, and holds direct references to 27
 * descendant views so callers reach them without their own lookups. Either inflate overload builds
 * the tree and then calls bind, which searches the root for each id in a fixed order and hands
 * every view to the private constructor. bind can also be called on a tree inflated elsewhere.
 * Each reference is resolved once and stored in a final field, so the binding reflects the tree as
 * it was at bind time. If any required id is absent, bind throws a NullPointerException naming it
 * and returns no partial binding.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solbetor.myfield.R;
import com.solbetor.myfield.extensions.ExtendedEditText;
import com.solbetor.myfield.questions.QuestionView;
import com.solbetor.myfield.views.DateView;
import com.solbetor.myfield.views.ProfileView;

public final class ActivityHourEntryBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and read through getRoot. The cast in bind guarantees it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set only by the private constructor. bind never
   * constructs when a lookup returns null, so each field stays non-null for the binding's whole
   * life.
   */
  @NonNull
  public final TextView addLunchText;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final LinearLayout hourEntryAddLunchButton;

  @NonNull
  public final TextView hourEntryClockedHoursLabel;

  @NonNull
  public final TextView hourEntryClockedHoursTotal;

  @NonNull
  public final AppBarLayout hourEntryCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout hourEntryCoordinatorLayout;

  @NonNull
  public final LinearLayout hourEntryCopyButton;

  @NonNull
  public final LinearLayout hourEntryEmptyContainer;

  @NonNull
  public final TextView hourEntryEnteredHoursLabel;

  @NonNull
  public final TextView hourEntryEnteredHoursTotal;

  @NonNull
  public final CardView hourEntryLunchCard;

  @NonNull
  public final ExtendedEditText hourEntryLunchDurationHourField;

  @NonNull
  public final ExtendedEditText hourEntryLunchDurationMinuteField;

  @NonNull
  public final LinearLayout hourEntryLunchLayout;

  @NonNull
  public final AppCompatImageButton hourEntryLunchOverflowIcon;

  @NonNull
  public final TextView hourEntryLunchStartTime;

  @NonNull
  public final QuestionView hourEntryQuestionView;

  /**
   * Only the view reference is held. This class sets no adapter on it, so that is left to whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView hourEntryRecycler;

  @NonNull
  public final LinearLayout hourEntryStartButton;

  @NonNull
  public final CardView hourEntryTotalCard;

  @NonNull
  public final AppCompatImageView hourEntryWarningIcon;

  @NonNull
  public final TextView lunchBreakLabel;

  @NonNull
  public final TextView lunchDurationLabel;

  @NonNull
  public final TextView lunchStartTimeLabel;

  @NonNull
  public final ProfileView profileView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind exactly: many parameters share a type, such as
   * TextView or LinearLayout, so a swap would still compile and silently bind the wrong view.
   */
  private ActivityHourEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView addLunchText,
      @NonNull DateView dateView, @NonNull LinearLayout hourEntryAddLunchButton,
      @NonNull TextView hourEntryClockedHoursLabel, @NonNull TextView hourEntryClockedHoursTotal,
      @NonNull AppBarLayout hourEntryCollapsingToolbar,
      @NonNull CoordinatorLayout hourEntryCoordinatorLayout,
      @NonNull LinearLayout hourEntryCopyButton, @NonNull LinearLayout hourEntryEmptyContainer,
      @NonNull TextView hourEntryEnteredHoursLabel, @NonNull TextView hourEntryEnteredHoursTotal,
      @NonNull CardView hourEntryLunchCard,
      @NonNull ExtendedEditText hourEntryLunchDurationHourField,
      @NonNull ExtendedEditText hourEntryLunchDurationMinuteField,
      @NonNull LinearLayout hourEntryLunchLayout,
      @NonNull AppCompatImageButton hourEntryLunchOverflowIcon,
      @NonNull TextView hourEntryLunchStartTime, @NonNull QuestionView hourEntryQuestionView,
      @NonNull RecyclerView hourEntryRecycler, @NonNull LinearLayout hourEntryStartButton,
      @NonNull CardView hourEntryTotalCard, @NonNull AppCompatImageView hourEntryWarningIcon,
      @NonNull TextView lunchBreakLabel, @NonNull TextView lunchDurationLabel,
      @NonNull TextView lunchStartTimeLabel, @NonNull ProfileView profileView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    // Plain one-to-one stores with no copying or wrapping. The fields are the very View objects in
    // the inflated tree, so changes made through them show on screen.
    this.rootView = rootView;
    this.addLunchText = addLunchText;
    this.dateView = dateView;
    this.hourEntryAddLunchButton = hourEntryAddLunchButton;
    this.hourEntryClockedHoursLabel = hourEntryClockedHoursLabel;
    this.hourEntryClockedHoursTotal = hourEntryClockedHoursTotal;
    this.hourEntryCollapsingToolbar = hourEntryCollapsingToolbar;
    this.hourEntryCoordinatorLayout = hourEntryCoordinatorLayout;
    this.hourEntryCopyButton = hourEntryCopyButton;
    this.hourEntryEmptyContainer = hourEntryEmptyContainer;
    this.hourEntryEnteredHoursLabel = hourEntryEnteredHoursLabel;
    this.hourEntryEnteredHoursTotal = hourEntryEnteredHoursTotal;
    this.hourEntryLunchCard = hourEntryLunchCard;
    this.hourEntryLunchDurationHourField = hourEntryLunchDurationHourField;
    this.hourEntryLunchDurationMinuteField = hourEntryLunchDurationMinuteField;
    this.hourEntryLunchLayout = hourEntryLunchLayout;
    this.hourEntryLunchOverflowIcon = hourEntryLunchOverflowIcon;
    this.hourEntryLunchStartTime = hourEntryLunchStartTime;
    this.hourEntryQuestionView = hourEntryQuestionView;
    this.hourEntryRecycler = hourEntryRecycler;
    this.hourEntryStartButton = hourEntryStartButton;
    this.hourEntryTotalCard = hourEntryTotalCard;
    this.hourEntryWarningIcon = hourEntryWarningIcon;
    this.lunchBreakLabel = lunchBreakLabel;
    this.lunchDurationLabel = lunchDurationLabel;
    this.lunchStartTimeLabel = lunchStartTimeLabel;
    this.profileView = profileView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers need no cast. It returns the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no
   * parent-generated layout params and stays detached.
   */
  @NonNull
  public static ActivityHourEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand when asked. This way bind
   * receives the layout's own root, not the parent that attaching during inflation would return. A
   * non-null parent still supplies layout params when not attaching. attachToParent true needs a
   * non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static ActivityHourEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hour_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself and works on any tree whose root is a LinearLayout containing all 27
   * ids. Lookups run in a fixed order, and the first null ends the search.
   */
  @NonNull
  public static ActivityHourEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // A labeled block lets each failed lookup jump past the constructor straight to the error code
    // with id still set. The block itself can only finish through its return, so code after it
    // runs only after a break.
    missingId: {
      // id is assigned before each lookup, not after, so that when a break happens it already
      // names the view that could not be found.
      id = R.id.add_lunch_text;
      // findChildViewById returns the matching view or null, typed by the assignment. A view with
      // this id but of another class would fail with ClassCastException here, not with the
      // missing-view error.
      TextView addLunchText = ViewBindings.findChildViewById(rootView, id);
      if (addLunchText == null) {
        break missingId;
      }

      id = R.id.date_view;
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.hour_entry_add_lunch_button;
      LinearLayout hourEntryAddLunchButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryAddLunchButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_clocked_hours_label;
      TextView hourEntryClockedHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryClockedHoursLabel == null) {
        break missingId;
      }

      id = R.id.hour_entry_clocked_hours_total;
      TextView hourEntryClockedHoursTotal = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryClockedHoursTotal == null) {
        break missingId;
      }

      id = R.id.hour_entry_collapsing_toolbar;
      AppBarLayout hourEntryCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.hour_entry_coordinator_layout;
      CoordinatorLayout hourEntryCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.hour_entry_copy_button;
      LinearLayout hourEntryCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryCopyButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_empty_container;
      LinearLayout hourEntryEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEmptyContainer == null) {
        break missingId;
      }

      id = R.id.hour_entry_entered_hours_label;
      TextView hourEntryEnteredHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEnteredHoursLabel == null) {
        break missingId;
      }

      id = R.id.hour_entry_entered_hours_total;
      TextView hourEntryEnteredHoursTotal = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryEnteredHoursTotal == null) {
        break missingId;
      }

      id = R.id.hour_entry_lunch_card;
      CardView hourEntryLunchCard = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryLunchCard == null) {
        break missingId;
      }

      id = R.id.hour_entry_lunch_duration_hour_field;
      ExtendedEditText hourEntryLunchDurationHourField = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryLunchDurationHourField == null) {
        break missingId;
      }

      id = R.id.hour_entry_lunch_duration_minute_field;
      ExtendedEditText hourEntryLunchDurationMinuteField = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryLunchDurationMinuteField == null) {
        break missingId;
      }

      id = R.id.hour_entry_lunch_layout;
      LinearLayout hourEntryLunchLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryLunchLayout == null) {
        break missingId;
      }

      id = R.id.hour_entry_lunch_overflow_icon;
      AppCompatImageButton hourEntryLunchOverflowIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryLunchOverflowIcon == null) {
        break missingId;
      }

      id = R.id.hour_entry_lunch_start_time;
      TextView hourEntryLunchStartTime = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryLunchStartTime == null) {
        break missingId;
      }

      id = R.id.hour_entry_question_view;
      QuestionView hourEntryQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryQuestionView == null) {
        break missingId;
      }

      id = R.id.hour_entry_recycler;
      RecyclerView hourEntryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryRecycler == null) {
        break missingId;
      }

      id = R.id.hour_entry_start_button;
      LinearLayout hourEntryStartButton = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryStartButton == null) {
        break missingId;
      }

      id = R.id.hour_entry_total_card;
      CardView hourEntryTotalCard = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryTotalCard == null) {
        break missingId;
      }

      id = R.id.hour_entry_warning_icon;
      AppCompatImageView hourEntryWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryWarningIcon == null) {
        break missingId;
      }

      id = R.id.lunch_break_label;
      TextView lunchBreakLabel = ViewBindings.findChildViewById(rootView, id);
      if (lunchBreakLabel == null) {
        break missingId;
      }

      id = R.id.lunch_duration_label;
      TextView lunchDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (lunchDurationLabel == null) {
        break missingId;
      }

      id = R.id.lunch_start_time_label;
      TextView lunchStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lunchStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.profile_view;
      ProfileView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // Last lookup. A tree missing both swipe_refresh and an earlier id reports only the earlier
      // one, because the search stops at the first gap.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // All 27 lookups succeeded. The cast still throws ClassCastException if the root is not a
      // LinearLayout, even when every child id is present.
      return new ActivityHourEntryBinding((LinearLayout) rootView, addLunchText, dateView,
          hourEntryAddLunchButton, hourEntryClockedHoursLabel, hourEntryClockedHoursTotal,
          hourEntryCollapsingToolbar, hourEntryCoordinatorLayout, hourEntryCopyButton,
          hourEntryEmptyContainer, hourEntryEnteredHoursLabel, hourEntryEnteredHoursTotal,
          hourEntryLunchCard, hourEntryLunchDurationHourField, hourEntryLunchDurationMinuteField,
          hourEntryLunchLayout, hourEntryLunchOverflowIcon, hourEntryLunchStartTime,
          hourEntryQuestionView, hourEntryRecycler, hourEntryStartButton, hourEntryTotalCard,
          hourEntryWarningIcon, lunchBreakLabel, lunchDurationLabel, lunchStartTimeLabel,
          profileView, swipeRefresh);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. Example: if
    // every lookup before the lunch card succeeds but hour_entry_lunch_card is absent, id holds
    // R.id.hour_entry_lunch_card. The message is then "Missing required view with ID: " followed
    // by a name ending in id/hour_entry_lunch_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Only views earlier in the lookup order are known to exist when this fires; later ids were
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
