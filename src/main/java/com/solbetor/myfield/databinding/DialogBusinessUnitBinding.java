/*
 * Binds the dialog_business_unit layout, a LinearLayout root with five required descendants: a
 * clear button, a text field, a recycler, a swipe refresh layout and a toolbar. inflate produces
 * the tree and bind does the lookups. bind fails fast with a NullPointerException naming the first
 * absent id, so a returned instance always has every field set.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class DialogBusinessUnitBinding implements ViewBinding {
  /**
   * Private. getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton filterClearButton;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Held as the androidx appcompat Toolbar, so the view at this id must be that class or a
   * subclass, not android.widget.Toolbar. Otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private DialogBusinessUnitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton filterClearButton, @NonNull EditText filterText,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.filterClearButton = filterClearButton;
    this.filterText = filterText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the dialog's own root, which bind needs.
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_business_unit, parent, false);
    // Requires a non-null parent on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before looking it up, so when a lookup fails the break leaves id naming
      // exactly that view.
      id = R.id.filter_clear_button;
      AppCompatImageButton filterClearButton = ViewBindings.findChildViewById(rootView, id);
      if (filterClearButton == null) {
        break missingId;
      }

      id = R.id.filter_text;
      EditText filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The toolbar is looked up last, so its absence is reported only if the four earlier views
      // were all found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new DialogBusinessUnitBinding((LinearLayout) rootView, filterClearButton, filterText,
          recyclerView, swipeRefresh, toolbar);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example one
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
