/*
 * Binds the skills attachment row, a LinearLayout root holding one image view, where the root also
 * stands in as the row background. bind finds the image by id and throws if it is absent, then
 * uses the root itself for the background field. Both inflate overloads pass through bind.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemSkillsAttachmentRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Refers to the same view as rootView, not to a separate child.
     */
    @NonNull
    public final LinearLayout viewAttachmentsRowBackground;

    private ItemSkillsAttachmentRowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView image,
            @NonNull LinearLayout viewAttachmentsRowBackground) {
        this.rootView = rootView;
        this.image = image;
        this.viewAttachmentsRowBackground = viewAttachmentsRowBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkillsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkillsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; with attachToParent true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.item_skills_attachment_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSkillsAttachmentRowBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        	{

            // image is the only child looked up, so its id is the only one that can appear in the
            // missing-view message.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The background comes from the root by cast, because findChildViewById searches only
            // below rootView and cannot return the root itself.
            LinearLayout viewAttachmentsRowBackground = (LinearLayout) rootView;

            // The root is passed twice, as rootView and as viewAttachmentsRowBackground.
            return new ItemSkillsAttachmentRowBinding((LinearLayout) rootView, image, viewAttachmentsRowBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
