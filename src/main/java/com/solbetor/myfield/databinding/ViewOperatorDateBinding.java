/*
 * Binds a date display made of a horizontal text, a spacer and a VerticalTextView. Unlike the row
 * bindings, inflate adds the view_operator_date content straight into the given parent and then
 * binds the parent. As a result, getRoot returns that parent rather than a view of the layout's
 * own. bind looks up the three children by id and throws with the resource name of the first one
 * missing.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;
import com.solbetor.myfield.views.VerticalTextView;

public final class ViewOperatorDateBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the content was inflated into, not a
   * fixed layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateDisplayHorizontalText;

  @NonNull
  public final View dateDisplaySpacer;

  @NonNull
  public final VerticalTextView dateDisplayVerticalText;

  private ViewOperatorDateBinding(@NonNull View rootView,
      @NonNull TextView dateDisplayHorizontalText, @NonNull View dateDisplaySpacer,
      @NonNull VerticalTextView dateDisplayVerticalText) {
    this.rootView = rootView;
    this.dateDisplayHorizontalText = dateDisplayHorizontalText;
    this.dateDisplaySpacer = dateDisplaySpacer;
    this.dateDisplayVerticalText = dateDisplayVerticalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's content is put straight into it. There is no
   * overload without a parent.
   */
  @NonNull
  public static ViewOperatorDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails at once with the message
    // "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. The children then
    // live directly under parent, which is why the next line binds parent rather than the returned
    // view.
    inflater.inflate(R.layout.view_operator_date, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperatorDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_display_horizontal_text;
      TextView dateDisplayHorizontalText = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplayHorizontalText == null) {
        break missingId;
      }

      id = R.id.date_display_spacer;
      View dateDisplaySpacer = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplaySpacer == null) {
        break missingId;
      }

      id = R.id.date_display_vertical_text;
      VerticalTextView dateDisplayVerticalText = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplayVerticalText == null) {
        break missingId;
      }

      // No cast is made, so any View type is accepted as root as long as the three ids can be
      // found beneath it.
      return new ViewOperatorDateBinding(rootView, dateDisplayHorizontalText, dateDisplaySpacer,
          dateDisplayVerticalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
