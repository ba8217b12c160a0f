/*
 * Binds the item_question_and_signature_view layout, a CardView root holding a QuestionView and a
 * header icon and label. Both inflate methods end in bind, which looks up the three children by ID
 * and throws a NullPointerException naming the first one that is absent. Every field of the result
 * is therefore non-null.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;
import com.solbetor.myfield.questions.QuestionView;

public final class ItemQuestionAndSignatureViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final ImageView questionViewHeaderIcon;

  @NonNull
  public final TextView questionViewHeaderLabel;

  /**
   * Reached only from bind after all three lookups succeed.
   */
  private ItemQuestionAndSignatureViewBinding(@NonNull CardView rootView,
      @NonNull QuestionView questionView, @NonNull ImageView questionViewHeaderIcon,
      @NonNull TextView questionViewHeaderLabel) {
    this.rootView = rootView;
    this.questionView = questionView;
    this.questionViewHeaderIcon = questionViewHeaderIcon;
    this.questionViewHeaderLabel = questionViewHeaderLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAndSignatureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAndSignatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this item's root instead of the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_and_signature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the question view, header icon and header label in that order, stopping at the first
   * missing one. rootView must be a CardView, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemQuestionAndSignatureViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.question_view;
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.question_view_header_icon;
      ImageView questionViewHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionViewHeaderIcon == null) {
        break missingId;
      }

      id = R.id.question_view_header_label;
      TextView questionViewHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionViewHeaderLabel == null) {
        break missingId;
      }

      return new ItemQuestionAndSignatureViewBinding((CardView) rootView, questionView,
          questionViewHeaderIcon, questionViewHeaderLabel);
    }
    // Runs only after a break, with id holding the missing ID; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
