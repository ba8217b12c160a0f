/*
 * Binds the views of the activity_dashboard layout to typed fields, so callers can reach each
 * widget without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required id in a fixed order under the root. The private constructor runs only
 * after every lookup has succeeded, so a returned binding never holds a null field. A missing view
 * stops the process with a NullPointerException naming the first absent id, and a view of the
 * wrong class fails with a ClassCastException at its lookup.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;
import com.solbetor.myfield.views.DateView;
import com.solbetor.myfield.views.ProfileView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and
 * assigned once, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to
   * CoordinatorLayout, so a root of any other type fails before this is ever set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout clockInBanner;

  /**
   * Declared as a plain View, so any widget at this id is accepted and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View clockInBannerSpacer;

  @NonNull
  public final TextView clockInBannerText;

  @NonNull
  public final TextView clockInBannerTimer;

  /**
   * A TextView field accepts any TextView subclass, including Button, at its id.
   */
  @NonNull
  public final TextView clockInButton;

  /**
   * Several fields share the CardView type (hoursCard, formsCard, skillsCard and others), so an id
   * swapped between them in the layout would pass both the compiler and bind unnoticed.
   */
  @NonNull
  public final CardView clockInCard;

  @NonNull
  public final Toolbar dashboardToolbar;

  /**
   * DateView is a class of this app; the layout must place that class or a subclass at
   * R.id.date_view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DateView dateView;

  @NonNull
  public final RelativeLayout enterHoursBanner;

  @NonNull
  public final View enterHoursBannerSpacer;

  @NonNull
  public final TextView enterHoursBannerText1;

  @NonNull
  public final TextView enterHoursBannerText2;

  @NonNull
  public final TextView enterHoursButton;

  @NonNull
  public final CardView equipmentCard;

  @NonNull
  public final CardView formsCard;

  /**
   * The view at this id must be an AppCompatImageView or a subclass; a view of another class there
   * fails the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView hourEntryHeaderEquipmentWarningIcon;

  @NonNull
  public final CardView hoursCard;

  @NonNull
  public final CardView inspectionsCard;

  @NonNull
  public final CardView maintenanceRequestCard;

  @NonNull
  public final CardView observationsCard;

  @NonNull
  public final ProfileView profileView;

  @NonNull
  public final AppCompatImageView signatureRequiredIcon;

  @NonNull
  public final TextView signatureRequiredLabel;

  @NonNull
  public final ConstraintLayout signatureRequiredLayout;

  @NonNull
  public final TextView signatureRequiredNumSigs;

  @NonNull
  public final View signatureRequiredSpacer;

  @NonNull
  public final CardView skillsCard;

  @NonNull
  public final LinearLayout skillsWarningBanner;

  @NonNull
  public final TextView skillsWarningText;

  @NonNull
  public final LinearLayout submittedHoursBanner;

  @NonNull
  public final View submittedHoursBannerSpacer;

  @NonNull
  public final TextView submittedHoursBannerText1;

  @NonNull
  public final LinearLayout submittedHoursBannerToday;

  @NonNull
  public final TextView submittedHoursBannerTodayLabel;

  @NonNull
  public final TextView submittedHoursBannerTodayText;

  @NonNull
  public final AppCompatImageView submittedHoursBannerWarningIcon;

  @NonNull
  public final LinearLayout submittedHoursBannerWeek;

  @NonNull
  public final TextView submittedHoursBannerWeekLabel;

  @NonNull
  public final TextView submittedHoursBannerWeekText;

  @NonNull
  public final TextView submittedHoursButton;

  @NonNull
  public final CardView submittedHoursCard;

  /**
   * Looked up last in bind, so its id is reported as missing only when every other view was found.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Takes the root plus one argument per field, in declaration order; bind passes them by
   * position, so reordering fields or parameters must be mirrored in the call in bind, above all
   * among same-typed TextView arguments, where a swap would still compile.
   */
  private ActivityDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout clockInBanner, @NonNull View clockInBannerSpacer,
      @NonNull TextView clockInBannerText, @NonNull TextView clockInBannerTimer,
      @NonNull TextView clockInButton, @NonNull CardView clockInCard,
      @NonNull Toolbar dashboardToolbar, @NonNull DateView dateView,
      @NonNull RelativeLayout enterHoursBanner, @NonNull View enterHoursBannerSpacer,
      @NonNull TextView enterHoursBannerText1, @NonNull TextView enterHoursBannerText2,
      @NonNull TextView enterHoursButton, @NonNull CardView equipmentCard,
      @NonNull CardView formsCard, @NonNull AppCompatImageView hourEntryHeaderEquipmentWarningIcon,
      @NonNull CardView hoursCard, @NonNull CardView inspectionsCard,
      @NonNull CardView maintenanceRequestCard, @NonNull CardView observationsCard,
      @NonNull ProfileView profileView, @NonNull AppCompatImageView signatureRequiredIcon,
      @NonNull TextView signatureRequiredLabel, @NonNull ConstraintLayout signatureRequiredLayout,
      @NonNull TextView signatureRequiredNumSigs, @NonNull View signatureRequiredSpacer,
      @NonNull CardView skillsCard, @NonNull LinearLayout skillsWarningBanner,
      @NonNull TextView skillsWarningText, @NonNull LinearLayout submittedHoursBanner,
      @NonNull View submittedHoursBannerSpacer, @NonNull TextView submittedHoursBannerText1,
      @NonNull LinearLayout submittedHoursBannerToday,
      @NonNull TextView submittedHoursBannerTodayLabel,
      @NonNull TextView submittedHoursBannerTodayText,
      @NonNull AppCompatImageView submittedHoursBannerWarningIcon,
      @NonNull LinearLayout submittedHoursBannerWeek,
      @NonNull TextView submittedHoursBannerWeekLabel,
      @NonNull TextView submittedHoursBannerWeekText, @NonNull TextView submittedHoursButton,
      @NonNull CardView submittedHoursCard, @NonNull SwipeRefreshLayout swipeRefresh) {
    // Plain assignments with no checks; the values are non-null only because bind leaves the
    // labeled block before reaching this constructor when any lookup fails.
    this.rootView = rootView;
    this.clockInBanner = clockInBanner;
    this.clockInBannerSpacer = clockInBannerSpacer;
    this.clockInBannerText = clockInBannerText;
    this.clockInBannerTimer = clockInBannerTimer;
    this.clockInButton = clockInButton;
    this.clockInCard = clockInCard;
    this.dashboardToolbar = dashboardToolbar;
    this.dateView = dateView;
    this.enterHoursBanner = enterHoursBanner;
    this.enterHoursBannerSpacer = enterHoursBannerSpacer;
    this.enterHoursBannerText1 = enterHoursBannerText1;
    this.enterHoursBannerText2 = enterHoursBannerText2;
    this.enterHoursButton = enterHoursButton;
    this.equipmentCard = equipmentCard;
    this.formsCard = formsCard;
    this.hourEntryHeaderEquipmentWarningIcon = hourEntryHeaderEquipmentWarningIcon;
    this.hoursCard = hoursCard;
    this.inspectionsCard = inspectionsCard;
    this.maintenanceRequestCard = maintenanceRequestCard;
    this.observationsCard = observationsCard;
    this.profileView = profileView;
    this.signatureRequiredIcon = signatureRequiredIcon;
    this.signatureRequiredLabel = signatureRequiredLabel;
    this.signatureRequiredLayout = signatureRequiredLayout;
    this.signatureRequiredNumSigs = signatureRequiredNumSigs;
    this.signatureRequiredSpacer = signatureRequiredSpacer;
    this.skillsCard = skillsCard;
    this.skillsWarningBanner = skillsWarningBanner;
    this.skillsWarningText = skillsWarningText;
    this.submittedHoursBanner = submittedHoursBanner;
    this.submittedHoursBannerSpacer = submittedHoursBannerSpacer;
    this.submittedHoursBannerText1 = submittedHoursBannerText1;
    this.submittedHoursBannerToday = submittedHoursBannerToday;
    this.submittedHoursBannerTodayLabel = submittedHoursBannerTodayLabel;
    this.submittedHoursBannerTodayText = submittedHoursBannerTodayText;
    this.submittedHoursBannerWarningIcon = submittedHoursBannerWarningIcon;
    this.submittedHoursBannerWeek = submittedHoursBannerWeek;
    this.submittedHoursBannerWeekLabel = submittedHoursBannerWeekLabel;
    this.submittedHoursBannerWeekText = submittedHoursBannerWeekText;
    this.submittedHoursButton = submittedHoursButton;
    this.submittedHoursCard = submittedHoursCard;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, which Java allows for overriding
   * methods, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same view object that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere, so the root gets no layout params derived from a
   * parent; it delegates to the three-argument form with null and false.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards if asked; passing parent
   * to the inflater still lets it build layout params suited to the parent's type.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attachment, so when an id is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Checks and wraps an existing view tree. ViewBindings.findChildViewById searches the children
   * of rootView, not rootView itself, so the root's own id is never matched; each lookup is
   * generic, and the cast to the declared type happens at the assignment.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Holds the most recently looked-up id; after a break it names the view that was missing,
    // which is what the error message reports.
    int id;
    // The labeled block acts as a shared exit: every failed lookup breaks out, skipping the
    // constructor call and falling through to the throw, and only the path where all lookups
    // succeed returns from inside.
    missingId: {
      // Lookups run in field order and the first null stops the scan; with clock_in_banner present
      // but clock_in_banner_spacer absent, id stays R.id.clock_in_banner_spacer and no later views
      // are checked.
      id = R.id.clock_in_banner;
      RelativeLayout clockInBanner = ViewBindings.findChildViewById(rootView, id);
      if (clockInBanner == null) {
        break missingId;
      }

      id = R.id.clock_in_banner_spacer;
      // Type View accepts any widget at this id, so only its presence is checked here.
      View clockInBannerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (clockInBannerSpacer == null) {
        break missingId;
      }

      id = R.id.clock_in_banner_text;
      TextView clockInBannerText = ViewBindings.findChildViewById(rootView, id);
      if (clockInBannerText == null) {
        break missingId;
      }

      id = R.id.clock_in_banner_timer;
      TextView clockInBannerTimer = ViewBindings.findChildViewById(rootView, id);
      if (clockInBannerTimer == null) {
        break missingId;
      }

      id = R.id.clock_in_button;
      TextView clockInButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInButton == null) {
        break missingId;
      }

      id = R.id.clock_in_card;
      CardView clockInCard = ViewBindings.findChildViewById(rootView, id);
      if (clockInCard == null) {
        break missingId;
      }

      id = R.id.dashboard_toolbar;
      Toolbar dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbar == null) {
        break missingId;
      }

      id = R.id.date_view;
      // If the view found here is not a DateView, this assignment throws ClassCastException before
      // the null check runs, so a wrong class never reaches the missingId path.
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.enter_hours_banner;
      RelativeLayout enterHoursBanner = ViewBindings.findChildViewById(rootView, id);
      if (enterHoursBanner == null) {
        break missingId;
      }

      id = R.id.enter_hours_banner_spacer;
      View enterHoursBannerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (enterHoursBannerSpacer == null) {
        break missingId;
      }

      id = R.id.enter_hours_banner_text1;
      TextView enterHoursBannerText1 = ViewBindings.findChildViewById(rootView, id);
      if (enterHoursBannerText1 == null) {
        break missingId;
      }

      id = R.id.enter_hours_banner_text2;
      TextView enterHoursBannerText2 = ViewBindings.findChildViewById(rootView, id);
      if (enterHoursBannerText2 == null) {
        break missingId;
      }

      id = R.id.enter_hours_button;
      TextView enterHoursButton = ViewBindings.findChildViewById(rootView, id);
      if (enterHoursButton == null) {
        break missingId;
      }

      id = R.id.equipment_card;
      CardView equipmentCard = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCard == null) {
        break missingId;
      }

      id = R.id.forms_card;
      CardView formsCard = ViewBindings.findChildViewById(rootView, id);
      if (formsCard == null) {
        break missingId;
      }

      id = R.id.hour_entry_header_equipment_warning_icon;
      AppCompatImageView hourEntryHeaderEquipmentWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourEntryHeaderEquipmentWarningIcon == null) {
        break missingId;
      }

      id = R.id.hours_card;
      CardView hoursCard = ViewBindings.findChildViewById(rootView, id);
      if (hoursCard == null) {
        break missingId;
      }

      id = R.id.inspections_card;
      CardView inspectionsCard = ViewBindings.findChildViewById(rootView, id);
      if (inspectionsCard == null) {
        break missingId;
      }

      id = R.id.maintenance_request_card;
      CardView maintenanceRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceRequestCard == null) {
        break missingId;
      }

      id = R.id.observations_card;
      CardView observationsCard = ViewBindings.findChildViewById(rootView, id);
      if (observationsCard == null) {
        break missingId;
      }

      id = R.id.profile_view;
      // Same rule as dateView: the view at profile_view must be a ProfileView or subclass.
      ProfileView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.signature_required_icon;
      AppCompatImageView signatureRequiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredIcon == null) {
        break missingId;
      }

      id = R.id.signature_required_label;
      TextView signatureRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredLabel == null) {
        break missingId;
      }

      id = R.id.signature_required_layout;
      ConstraintLayout signatureRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredLayout == null) {
        break missingId;
      }

      id = R.id.signature_required_num_sigs;
      TextView signatureRequiredNumSigs = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredNumSigs == null) {
        break missingId;
      }

      id = R.id.signature_required_spacer;
      View signatureRequiredSpacer = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredSpacer == null) {
        break missingId;
      }

      id = R.id.skills_card;
      CardView skillsCard = ViewBindings.findChildViewById(rootView, id);
      if (skillsCard == null) {
        break missingId;
      }

      id = R.id.skills_warning_banner;
      LinearLayout skillsWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (skillsWarningBanner == null) {
        break missingId;
      }

      id = R.id.skills_warning_text;
      TextView skillsWarningText = ViewBindings.findChildViewById(rootView, id);
      if (skillsWarningText == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner;
      LinearLayout submittedHoursBanner = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBanner == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_spacer;
      View submittedHoursBannerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerSpacer == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_text1;
      TextView submittedHoursBannerText1 = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerText1 == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_today;
      LinearLayout submittedHoursBannerToday = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerToday == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_today_label;
      TextView submittedHoursBannerTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerTodayLabel == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_today_text;
      TextView submittedHoursBannerTodayText = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerTodayText == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_warning_icon;
      AppCompatImageView submittedHoursBannerWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerWarningIcon == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_week;
      LinearLayout submittedHoursBannerWeek = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerWeek == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_week_label;
      TextView submittedHoursBannerWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerWeekLabel == null) {
        break missingId;
      }

      id = R.id.submitted_hours_banner_week_text;
      TextView submittedHoursBannerWeekText = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursBannerWeekText == null) {
        break missingId;
      }

      id = R.id.submitted_hours_button;
      TextView submittedHoursButton = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursButton == null) {
        break missingId;
      }

      id = R.id.submitted_hours_card;
      CardView submittedHoursCard = ViewBindings.findChildViewById(rootView, id);
      if (submittedHoursCard == null) {
        break missingId;
      }

      // Final lookup; if it passes, every value handed to the constructor is known to be non-null.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a CoordinatorLayout, so any other root throws
      // ClassCastException here even after all children were found.
      return new ActivityDashboardBinding((CoordinatorLayout) rootView, clockInBanner,
          clockInBannerSpacer, clockInBannerText, clockInBannerTimer, clockInButton, clockInCard,
          dashboardToolbar, dateView, enterHoursBanner, enterHoursBannerSpacer, enterHoursBannerText1,
          enterHoursBannerText2, enterHoursButton, equipmentCard, formsCard,
          hourEntryHeaderEquipmentWarningIcon, hoursCard, inspectionsCard, maintenanceRequestCard,
          observationsCard, profileView, signatureRequiredIcon, signatureRequiredLabel,
          signatureRequiredLayout, signatureRequiredNumSigs, signatureRequiredSpacer, skillsCard,
          skillsWarningBanner, skillsWarningText, submittedHoursBanner, submittedHoursBannerSpacer,
          submittedHoursBannerText1, submittedHoursBannerToday, submittedHoursBannerTodayLabel,
          submittedHoursBannerTodayText, submittedHoursBannerWarningIcon, submittedHoursBannerWeek,
          submittedHoursBannerWeekLabel, submittedHoursBannerWeekText, submittedHoursButton,
          submittedHoursCard, swipeRefresh);
    }
    // getResourceName returns the full package:type/entry form, so in the clock_in_banner_spacer
    // case the message reads "Missing required view with ID: " followed by the app package and
    // ":id/clock_in_banner_spacer".
    String missingId = rootView.getResources().getResourceName(id);
    // The failing view is identified only in the message text, so a caller that needs to know
    // which view was absent must read getMessage().
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
