/*
 * Binds the selection dialog row, whose RelativeLayout root also serves as the row background, to
 * a check image and two text views. bind takes the background straight from the root, then finds
 * the check, primary and secondary views in that order and throws for the first one missing.
 * inflate always ends in bind, so the two paths fail the same way.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemSelectionDialogRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same view object as rootView, exposed under a second name, so styling it changes the
     * whole row.
     */
    @NonNull
    public final RelativeLayout itemSelectionBackground;

    @NonNull
    public final AppCompatImageView itemSelectionCheck;

    @NonNull
    public final TextView itemSelectionPrimaryInfo;

    @NonNull
    public final TextView itemSelectionSecondaryInfo;

    private ItemSelectionDialogRowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemSelectionBackground,
            @NonNull AppCompatImageView itemSelectionCheck,
            @NonNull TextView itemSelectionPrimaryInfo,
            @NonNull TextView itemSelectionSecondaryInfo) {
        this.rootView = rootView;
        this.itemSelectionBackground = itemSelectionBackground;
        this.itemSelectionCheck = itemSelectionCheck;
        this.itemSelectionPrimaryInfo = itemSelectionPrimaryInfo;
        this.itemSelectionSecondaryInfo = itemSelectionSecondaryInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionDialogRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added by the explicit
        // addView below, not by the inflater.
        View root = inflater.inflate(R.layout.item_selection_dialog_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectionDialogRowBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        	{

            // The background is the root itself, so it is cast rather than searched for:
            // ViewBindings.findChildViewById looks only among the root's descendants and would not
            // match the root. A root that is not a RelativeLayout throws ClassCastException here,
            // before any child lookup.
            RelativeLayout itemSelectionBackground = (RelativeLayout) rootView;

            // Lookups run check, then primary, then secondary; the first one that returns null
            // decides which id the exception reports.
            id = R.id.item_selection_check;
            AppCompatImageView itemSelectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemSelectionCheck == null) {
                break missingId;
            }

            id = R.id.item_selection_primary_info;
            TextView itemSelectionPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemSelectionPrimaryInfo == null) {
                break missingId;
            }

            id = R.id.item_selection_secondary_info;
            TextView itemSelectionSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemSelectionSecondaryInfo == null) {
                break missingId;
            }

            // rootView and itemSelectionBackground are passed as the same RelativeLayout, so both
            // fields refer to one view.
            return new ItemSelectionDialogRowBinding((RelativeLayout) rootView, itemSelectionBackground, itemSelectionCheck, itemSelectionPrimaryInfo, itemSelectionSecondaryInfo);
        }
        // Reached only through a break, so id is always the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
