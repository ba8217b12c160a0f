/*
 * Binds a skills row: a LinearLayout root containing expired and expiring buttons,
 * certificate-date, description and expiry-date text views, a nested LinearLayout, a Toolbar and a
 * RecyclerView for attachments. bind checks eight child ids in a fixed order and stops at the
 * first missing one, reporting its resource name. The root also fills the background field, so
 * rootView and viewSkillsRowBackground are one view. inflate always finishes in bind, so a layout
 * missing any of these ids fails at inflate time.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemSkillsRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name follows the id item_skill_row_expired, which uses "skill" where most of the
     * other ids here use "skills".
     */
    @NonNull
    public final Button itemSkillRowExpired;

    @NonNull
    public final Button itemSkillRowExpiring;

    @NonNull
    public final TextView itemSkillsRowCertDate;

    @NonNull
    public final TextView itemSkillsRowDescription;

    @NonNull
    public final TextView itemSkillsRowExpDate;

    @NonNull
    public final LinearLayout itemSkillsRowExpandableData;

    @NonNull
    public final Toolbar itemSkillsRowToolbar;

    @NonNull
    public final RecyclerView skillsAttachmentRecycler;

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout viewSkillsRowBackground;

    /**
     * Called only from bind, after every child lookup has succeeded, so no field is ever null.
     */
    private ItemSkillsRowBinding(@NonNull LinearLayout rootView,
            @NonNull Button itemSkillRowExpired,
            @NonNull Button itemSkillRowExpiring,
            @NonNull TextView itemSkillsRowCertDate,
            @NonNull TextView itemSkillsRowDescription,
            @NonNull TextView itemSkillsRowExpDate,
            @NonNull LinearLayout itemSkillsRowExpandableData,
            @NonNull Toolbar itemSkillsRowToolbar,
            @NonNull RecyclerView skillsAttachmentRecycler,
            @NonNull LinearLayout viewSkillsRowBackground) {
        this.rootView = rootView;
        this.itemSkillRowExpired = itemSkillRowExpired;
        this.itemSkillRowExpiring = itemSkillRowExpiring;
        this.itemSkillsRowCertDate = itemSkillsRowCertDate;
        this.itemSkillsRowDescription = itemSkillsRowDescription;
        this.itemSkillsRowExpDate = itemSkillsRowExpDate;
        this.itemSkillsRowExpandableData = itemSkillsRowExpandableData;
        this.itemSkillsRowToolbar = itemSkillsRowToolbar;
        this.skillsAttachmentRecycler = skillsAttachmentRecycler;
        this.viewSkillsRowBackground = viewSkillsRowBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkillsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkillsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only when attachToParent is false, since the addView below is
        // the only place the view is attached.
        View root = inflater.inflate(R.layout.item_skills_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSkillsRowBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before each of the eight lookups, so whichever lookup breaks out leaves
        // its own id for the error message.
        missingId:
        	{

            // Order matters only for reporting: if several views were missing, the earliest in
            // this sequence is named and the rest are not checked.
            id = R.id.item_skill_row_expired;
            Button itemSkillRowExpired = ViewBindings.findChildViewById(rootView, id);
            if (itemSkillRowExpired == null) {
                break missingId;
            }

            id = R.id.item_skill_row_expiring;
            Button itemSkillRowExpiring = ViewBindings.findChildViewById(rootView, id);
            if (itemSkillRowExpiring == null) {
                break missingId;
            }

            id = R.id.item_skills_row_cert_date;
            TextView itemSkillsRowCertDate = ViewBindings.findChildViewById(rootView, id);
            if (itemSkillsRowCertDate == null) {
                break missingId;
            }

            id = R.id.item_skills_row_description;
            TextView itemSkillsRowDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemSkillsRowDescription == null) {
                break missingId;
            }

            id = R.id.item_skills_row_exp_date;
            TextView itemSkillsRowExpDate = ViewBindings.findChildViewById(rootView, id);
            if (itemSkillsRowExpDate == null) {
                break missingId;
            }

            // findChildViewById is generic, so the assignment casts the found view; a view with
            // this id that is not a LinearLayout throws ClassCastException rather than reaching
            // the null check.
            id = R.id.item_skills_row_expandable_data;
            LinearLayout itemSkillsRowExpandableData = ViewBindings.findChildViewById(rootView, id);
            if (itemSkillsRowExpandableData == null) {
                break missingId;
            }

            id = R.id.item_skills_row_toolbar;
            Toolbar itemSkillsRowToolbar = ViewBindings.findChildViewById(rootView, id);
            if (itemSkillsRowToolbar == null) {
                break missingId;
            }

            // The attachment RecyclerView is the last child checked; a failure here means all
            // seven earlier lookups already succeeded.
            id = R.id.skills_attachment_recycler;
            RecyclerView skillsAttachmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (skillsAttachmentRecycler == null) {
                break missingId;
            }

            // Taken from the root by cast instead of by id, because the lookups search only the
            // root's descendants.
            LinearLayout viewSkillsRowBackground = (LinearLayout) rootView;

            // Arguments must stay in constructor order; the fields share several types, so a swap
            // would still compile but wire the wrong views.
            return new ItemSkillsRowBinding((LinearLayout) rootView, itemSkillRowExpired, itemSkillRowExpiring, itemSkillsRowCertDate, itemSkillsRowDescription, itemSkillsRowExpDate, itemSkillsRowExpandableData, itemSkillsRowToolbar, skillsAttachmentRecycler, viewSkillsRowBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
