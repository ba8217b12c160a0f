/*
 * Binds the daily submitted-hours view holder: a LinearLayout root containing two included
 * layouts, two divider views, and a CardView with an arrow button and two text views. bind
 * resolves each child in a fixed order. For an included layout it first finds the include's root
 * view by id, then passes it to that layout's own bind and stores the resulting binding instead of
 * the raw view. hourDailyLayout is the root itself, and the first id not found is reported by
 * resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemSubmittedHoursDailyViewHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object, not a view; the included layout's views are reached through this
     * binding's own fields.
     */
    @NonNull
    public final ItemDailyBusinessUnitBinding businessUnit;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final LinearLayout hourDailyLayout;

    @NonNull
    public final ItemDailyJobBinding job;

    @NonNull
    public final AppCompatImageButton unassignedArrow;

    @NonNull
    public final TextView unassignedHeader;

    @NonNull
    public final TextView unassignedHours;

    @NonNull
    public final CardView unassignedLayout;

    private ItemSubmittedHoursDailyViewHolderBinding(@NonNull LinearLayout rootView,
            @NonNull ItemDailyBusinessUnitBinding businessUnit,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull LinearLayout hourDailyLayout,
            @NonNull ItemDailyJobBinding job,
            @NonNull AppCompatImageButton unassignedArrow,
            @NonNull TextView unassignedHeader,
            @NonNull TextView unassignedHours,
            @NonNull CardView unassignedLayout) {
        this.rootView = rootView;
        this.businessUnit = businessUnit;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.hourDailyLayout = hourDailyLayout;
        this.job = job;
        this.unassignedArrow = unassignedArrow;
        this.unassignedHeader = unassignedHeader;
        this.unassignedHours = unassignedHours;
        this.unassignedLayout = unassignedLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubmittedHoursDailyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubmittedHoursDailyViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent, but is added to it only by the explicit addView
        // below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_submitted_hours_daily_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubmittedHoursDailyViewHolderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        	{

            // id tracks the current lookup so a break can report the right view; the included
            // layouts are located by the id set on their include.
            id = R.id.business_unit;
            View businessUnit = ViewBindings.findChildViewById(rootView, id);
            if (businessUnit == null) {
                break missingId;
            }
            // The nested bind runs right away, before the dividers are checked, so any exception
            // it throws escapes this method directly and does not pass through the missingId
            // handler below.
            ItemDailyBusinessUnitBinding binding_businessUnit = ItemDailyBusinessUnitBinding.bind(businessUnit);

            id = R.id.divider_one;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            // Taken from the root by cast between lookups, so this step cannot fail on a missing
            // id; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout hourDailyLayout = (LinearLayout) rootView;

            id = R.id.job;
            View job = ViewBindings.findChildViewById(rootView, id);
            if (job == null) {
                break missingId;
            }
            // Same two-step pattern as businessUnit: find the include's root, then wrap it in its
            // own binding.
            ItemDailyJobBinding binding_job = ItemDailyJobBinding.bind(job);

            id = R.id.unassigned_arrow;
            AppCompatImageButton unassignedArrow = ViewBindings.findChildViewById(rootView, id);
            if (unassignedArrow == null) {
                break missingId;
            }

            id = R.id.unassigned_header;
            TextView unassignedHeader = ViewBindings.findChildViewById(rootView, id);
            if (unassignedHeader == null) {
                break missingId;
            }

            id = R.id.unassigned_hours;
            TextView unassignedHours = ViewBindings.findChildViewById(rootView, id);
            if (unassignedHours == null) {
                break missingId;
            }

            // The unassigned card is checked last; a failure here means every earlier child and
            // both nested bindings already succeeded.
            id = R.id.unassigned_layout;
            CardView unassignedLayout = ViewBindings.findChildViewById(rootView, id);
            if (unassignedLayout == null) {
                break missingId;
            }

            // binding_businessUnit and binding_job go in as bindings, while dividerOne and
            // dividerTwo stay plain Views; arguments must follow the constructor's order.
            return new ItemSubmittedHoursDailyViewHolderBinding((LinearLayout) rootView, binding_businessUnit, dividerOne, dividerTwo, hourDailyLayout, binding_job, unassignedArrow, unassignedHeader, unassignedHours, unassignedLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
