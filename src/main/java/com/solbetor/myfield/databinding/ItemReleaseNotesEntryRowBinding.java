/*
 * Binds the item_release_notes_entry_row layout, a LinearLayout root holding a RecyclerView and a
 * TextView. Both inflate methods end in bind, which finds the two children by ID. A missing child
 * fails with a NullPointerException that names it, so a returned binding always has both fields
 * set.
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

public final class ItemReleaseNotesEntryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemReleaseNotesEntriesRowRecycler;

  @NonNull
  public final TextView itemReleaseNotesEntriesRowText;

  /**
   * Reached only from bind once both children have been found.
   */
  private ItemReleaseNotesEntryRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemReleaseNotesEntriesRowRecycler,
      @NonNull TextView itemReleaseNotesEntriesRowText) {
    this.rootView = rootView;
    this.itemReleaseNotesEntriesRowRecycler = itemReleaseNotesEntriesRowRecycler;
    this.itemReleaseNotesEntriesRowText = itemReleaseNotesEntriesRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseNotesEntryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseNotesEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_release_notes_entry_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the recycler first and then the text. If the recycler is missing, the text is never
   * searched, and the exception names the recycler ID.
   */
  @NonNull
  public static ItemReleaseNotesEntryRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_release_notes_entries_row_recycler;
      RecyclerView itemReleaseNotesEntriesRowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemReleaseNotesEntriesRowRecycler == null) {
        break missingId;
      }

      id = R.id.item_release_notes_entries_row_text;
      TextView itemReleaseNotesEntriesRowText = ViewBindings.findChildViewById(rootView, id);
      if (itemReleaseNotesEntriesRowText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, but only
      // after both lookups have succeeded.
      return new ItemReleaseNotesEntryRowBinding((LinearLayout) rootView,
          itemReleaseNotesEntriesRowRecycler, itemReleaseNotesEntriesRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
