/*
 * Wraps the release-notes row layout, a LinearLayout root with a RecyclerView and a TextView
 * beneath it. inflate builds the view tree and hands it to bind, which looks up the RecyclerView
 * first and then the TextView. It stops at the first one absent and throws with that id's resource
 * name; when both are present it returns a binding holding the two views and the root.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemReleaseNotesRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView itemReleaseNotesRowRecycler;

    @NonNull
    public final TextView itemReleaseNotesRowText;

    private ItemReleaseNotesRowBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView itemReleaseNotesRowRecycler,
            @NonNull TextView itemReleaseNotesRowText) {
        this.rootView = rootView;
        this.itemReleaseNotesRowRecycler = itemReleaseNotesRowRecycler;
        this.itemReleaseNotesRowText = itemReleaseNotesRowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReleaseNotesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReleaseNotesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params here; attachToParent true with
        // a null parent fails at the addView call.
        View root = inflater.inflate(R.layout.item_release_notes_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReleaseNotesRowBinding bind(@NonNull View rootView) {

        int id;
        // On a break, control jumps past the return to the throw at the end, and id still holds
        // the id whose lookup came back null.
        missingId:
        	{

            // The recycler is checked before the text, so if both were missing only the recycler's
            // id would appear in the exception.
            id = R.id.item_release_notes_row_recycler;
            RecyclerView itemReleaseNotesRowRecycler = ViewBindings.findChildViewById(rootView, id);
            if (itemReleaseNotesRowRecycler == null) {
                break missingId;
            }

            // Reassigning id before each lookup is what keeps the error message matched to the
            // view that failed.
            id = R.id.item_release_notes_row_text;
            TextView itemReleaseNotesRowText = ViewBindings.findChildViewById(rootView, id);
            if (itemReleaseNotesRowText == null) {
                break missingId;
            }

            return new ItemReleaseNotesRowBinding((LinearLayout) rootView, itemReleaseNotesRowRecycler, itemReleaseNotesRowText);
        }
        // getResourceName turns the numeric id into its "package:type/name" form so the exception
        // text names the view rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
