/*
 * Gives typed, direct access to 21 views of the view_question_control layout, each looked up once.
 * inflate adds the layout's views straight into the caller's parent and then calls bind on that
 * parent, so the parent itself becomes the binding's root and there is no separate root view. bind
 * searches the root's descendants for each ID in a fixed order. The first ID not found stops the
 * search and becomes a NullPointerException naming that resource. Only a fully successful bind
 * constructs an instance, so every public field of a live binding is non-null.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.myfield.R;
import com.shuhart.stepview.StepView;

/**
 * The View Binding for the `view_question_control` layout, which is inflated directly into its
 * parent.
 */
public final class ViewQuestionControlBinding implements ViewBinding {
  /**
   * The view that bind searched under. When the binding comes from inflate, this is the caller's
   * parent, which may also hold views that did not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final Spinner paidBreaksSpinner;

  @NonNull
  public final TextView questionBody;

  @NonNull
  public final TextInputLayout questionLongAnswerHolder;

  @NonNull
  public final TextInputEditText questionLongAnswerText;

  @NonNull
  public final AppCompatButton questionNextButton;

  @NonNull
  public final RadioButton questionNo;

  @NonNull
  public final TextInputLayout questionNoteHolder;

  @NonNull
  public final TextInputEditText questionNoteText;

  @NonNull
  public final AppCompatButton questionPrevButton;

  @NonNull
  public final RadioGroup questionRadioGroup;

  @NonNull
  public final Button questionStartTimeButton;

  @NonNull
  public final StepView questionStepControl;

  @NonNull
  public final RadioButton questionYes;

  @NonNull
  public final AppCompatImageView signatureButton;

  @NonNull
  public final LinearLayout signatureButtonLayout;

  /**
   * A ConstraintLayout helper rather than a container: changes to its visibility or elevation are
   * applied to the views it references by ID.
   */
  @NonNull
  public final Group signatureGroup;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatButton submitSignatureButton;

  @NonNull
  public final AppCompatTextView tapToSignLabel;

  @NonNull
  public final AppCompatTextView verifyHoursLabel;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees the
   * non-null fields; it only stores the references it is given.
   */
  private ViewQuestionControlBinding(@NonNull View rootView, @NonNull LinearLayout buttonHolder,
      @NonNull Spinner paidBreaksSpinner, @NonNull TextView questionBody,
      @NonNull TextInputLayout questionLongAnswerHolder,
      @NonNull TextInputEditText questionLongAnswerText,
      @NonNull AppCompatButton questionNextButton, @NonNull RadioButton questionNo,
      @NonNull TextInputLayout questionNoteHolder,
      @NonNull TextInputEditText questionNoteText,
      @NonNull AppCompatButton questionPrevButton, @NonNull RadioGroup questionRadioGroup,
      @NonNull Button questionStartTimeButton, @NonNull StepView questionStepControl,
      @NonNull RadioButton questionYes, @NonNull AppCompatImageView signatureButton,
      @NonNull LinearLayout signatureButtonLayout, @NonNull Group signatureGroup,
      @NonNull View spacer, @NonNull AppCompatButton submitSignatureButton,
      @NonNull AppCompatTextView tapToSignLabel, @NonNull AppCompatTextView verifyHoursLabel) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.paidBreaksSpinner = paidBreaksSpinner;
    this.questionBody = questionBody;
    this.questionLongAnswerHolder = questionLongAnswerHolder;
    this.questionLongAnswerText = questionLongAnswerText;
    this.questionNextButton = questionNextButton;
    this.questionNo = questionNo;
    this.questionNoteHolder = questionNoteHolder;
    this.questionNoteText = questionNoteText;
    this.questionPrevButton = questionPrevButton;
    this.questionRadioGroup = questionRadioGroup;
    this.questionStartTimeButton = questionStartTimeButton;
    this.questionStepControl = questionStepControl;
    this.questionYes = questionYes;
    this.signatureButton = signatureButton;
    this.signatureButtonLayout = signatureButtonLayout;
    this.signatureGroup = signatureGroup;
    this.spacer = spacer;
    this.submitSignatureButton = submitSignatureButton;
    this.tapToSignLabel = tapToSignLabel;
    this.verifyHoursLabel = verifyHoursLabel;
  }

  /**
   * Returns the search root as a plain View, since after inflate it is whatever parent type the
   * caller supplied.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings in this package, there is no attach flag and parent cannot be null:
   * the layout is always attached to parent, and parent becomes the root.
   */
  @NonNull
  public static ViewQuestionControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is ignored because the lookups below run against parent.
    inflater.inflate(R.layout.view_question_control, parent);
    // Binding against parent means every lookup scans all of parent's descendants, not only the
    // views just added.
    return bind(parent);
  }

  /**
   * rootView must be a ViewGroup whose descendants include every ID below; otherwise the first ID
   * not found is reported.
   */
  @NonNull
  public static ViewQuestionControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each break jumps past the return to the error path below. Control cannot fall out of the
    // block normally, because the block ends in a return.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest one here is
      // named. For example, if both button_holder and spacer are missing, the message names
      // button_holder.
      id = R.id.button_holder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.paid_breaks_spinner;
      Spinner paidBreaksSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paidBreaksSpinner == null) {
        break missingId;
      }

      id = R.id.question_body;
      TextView questionBody = ViewBindings.findChildViewById(rootView, id);
      if (questionBody == null) {
        break missingId;
      }

      id = R.id.question_long_answer_holder;
      TextInputLayout questionLongAnswerHolder = ViewBindings.findChildViewById(rootView, id);
      if (questionLongAnswerHolder == null) {
        break missingId;
      }

      id = R.id.question_long_answer_text;
      TextInputEditText questionLongAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (questionLongAnswerText == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      AppCompatButton questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.question_no;
      RadioButton questionNo = ViewBindings.findChildViewById(rootView, id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.question_note_holder;
      TextInputLayout questionNoteHolder = ViewBindings.findChildViewById(rootView, id);
      if (questionNoteHolder == null) {
        break missingId;
      }

      id = R.id.question_note_text;
      TextInputEditText questionNoteText = ViewBindings.findChildViewById(rootView, id);
      if (questionNoteText == null) {
        break missingId;
      }

      id = R.id.question_prev_button;
      AppCompatButton questionPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (questionPrevButton == null) {
        break missingId;
      }

      id = R.id.question_radio_group;
      RadioGroup questionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioGroup == null) {
        break missingId;
      }

      id = R.id.question_start_time_button;
      Button questionStartTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (questionStartTimeButton == null) {
        break missingId;
      }

      id = R.id.question_step_control;
      StepView questionStepControl = ViewBindings.findChildViewById(rootView, id);
      if (questionStepControl == null) {
        break missingId;
      }

      id = R.id.question_yes;
      RadioButton questionYes = ViewBindings.findChildViewById(rootView, id);
      if (questionYes == null) {
        break missingId;
      }

      id = R.id.signature_button;
      AppCompatImageView signatureButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureButton == null) {
        break missingId;
      }

      id = R.id.signature_button_layout;
      LinearLayout signatureButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureButtonLayout == null) {
        break missingId;
      }

      // A Group is found by ID like any other view because it sits in the hierarchy as a child of
      // its ConstraintLayout.
      id = R.id.signature_group;
      Group signatureGroup = ViewBindings.findChildViewById(rootView, id);
      if (signatureGroup == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.submit_signature_button;
      AppCompatButton submitSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (submitSignatureButton == null) {
        break missingId;
      }

      id = R.id.tap_to_sign_label;
      AppCompatTextView tapToSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tapToSignLabel == null) {
        break missingId;
      }

      id = R.id.verify_hours_label;
      AppCompatTextView verifyHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifyHoursLabel == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views.
      return new ViewQuestionControlBinding(rootView, buttonHolder, paidBreaksSpinner, questionBody,
          questionLongAnswerHolder, questionLongAnswerText, questionNextButton, questionNo,
          questionNoteHolder, questionNoteText, questionPrevButton, questionRadioGroup,
          questionStartTimeButton, questionStepControl, questionYes, signatureButton,
          signatureButtonLayout, signatureGroup, spacer, submitSignatureButton, tapToSignLabel,
          verifyHoursLabel);
    }
    // getResourceName yields the full form "package:type/entry", so a missing spacer reads, for
    // example, "Missing required view with ID: com.solbetor.myfield:id/spacer".
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, the same type inflate throws for a null parent, so
    // callers cannot tell the two apart by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
