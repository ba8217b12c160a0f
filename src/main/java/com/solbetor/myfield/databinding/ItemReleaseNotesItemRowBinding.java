/*
 * Wraps the release-notes item row layout, a LinearLayout root with one TextView, so callers reach
 * that text view through a typed field instead of looking it up each time. Both inflate overloads
 * pass the new view tree to bind, which checks that the child exists, casts the root and builds
 * the instance; the constructor is private, so bind is the only way in.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemReleaseNotesItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemReleaseNotesItemRowText;

    private ItemReleaseNotesItemRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemReleaseNotesItemRowText) {
        this.rootView = rootView;
        this.itemReleaseNotesItemRowText = itemReleaseNotesItemRowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReleaseNotesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReleaseNotesItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get layout params suited to that parent, while false keeps
        // the inflater from attaching it; attaching happens only through the addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_release_notes_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReleaseNotesItemRowBinding bind(@NonNull View rootView) {

        // id always holds the last id looked up, so after a break out of the labeled block it
        // names the view that was not found.
        int id;
        missingId:
        	{

            id = R.id.item_release_notes_item_row_text;
            TextView itemReleaseNotesItemRowText = ViewBindings.findChildViewById(rootView, id);
            if (itemReleaseNotesItemRowText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemReleaseNotesItemRowBinding((LinearLayout) rootView, itemReleaseNotesItemRowText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
