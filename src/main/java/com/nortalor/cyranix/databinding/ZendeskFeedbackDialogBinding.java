/*
 * Binds the child views of the feedback dialog layout to typed final fields. inflate builds the
 * view tree, and bind then looks up each required child by id and passes every view to the private
 * constructor. If any child is missing, binding stops with a NullPointerException that names the
 * missing resource. The root view is stored twice, as rootView (returned by getRoot) and as
 * feedbackParent. Every field is assigned once and never changes.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per bound view. Instances come only from bind, after every lookup has
 * succeeded, so no field is ever null.
 */
public final class ZendeskFeedbackDialogBinding implements ViewBinding {
  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final FrameLayout emailPrivacyParent;

  /**
   * This is the same object as feedbackParent, and it is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout feedbackParent;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final LinearLayout issueListParent;

  @NonNull
  public final ImageView ivEmailHelp;

  @NonNull
  public final ImageView ivIssueSelection;

  /**
   * This is a ConstraintLayout found by id beneath the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout rootRewardedVideo2;

  @NonNull
  public final Spinner spinnerIssue;

  @NonNull
  public final EditText textEmailId;

  @NonNull
  public final TextView textEnableChat;

  @NonNull
  public final EditText textFeedback;

  @NonNull
  public final TextView textIssueSelection;

  @NonNull
  public final TextView tvFeedbackDesc;

  @NonNull
  public final TextView tvWarningMinLength;

  /**
   * The constructor is private and does no checks, because bind only calls it after all lookups
   * have returned non-null views.
   */
  private ZendeskFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView btnYes,
      @NonNull FrameLayout emailPrivacyParent, @NonNull ConstraintLayout feedbackParent,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull Guideline guideLine3,
      @NonNull Guideline guideLine4, @NonNull LinearLayout issueListParent,
      @NonNull ImageView ivEmailHelp, @NonNull ImageView ivIssueSelection,
      @NonNull ConstraintLayout rootRewardedVideo2,
      @NonNull Spinner spinnerIssue, @NonNull EditText textEmailId, @NonNull TextView textEnableChat,
      @NonNull EditText textFeedback, @NonNull TextView textIssueSelection,
      @NonNull TextView tvFeedbackDesc, @NonNull TextView tvWarningMinLength) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnYes = btnYes;
    this.emailPrivacyParent = emailPrivacyParent;
    this.feedbackParent = feedbackParent;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.issueListParent = issueListParent;
    this.ivEmailHelp = ivEmailHelp;
    this.ivIssueSelection = ivIssueSelection;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.spinnerIssue = spinnerIssue;
    this.textEmailId = textEmailId;
    this.textEnableChat = textEnableChat;
    this.textFeedback = textFeedback;
    this.textIssueSelection = textIssueSelection;
    this.tvFeedbackDesc = tvFeedbackDesc;
    this.tvWarningMinLength = tvWarningMinLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendeskFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is not attached and no parent layout params are used
    // while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendeskFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When requested, the root is added by hand below, so the
    // object passed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.zendesk_feedback_dialog, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendeskFeedbackDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every break leaves this block, skipping the return and falling through to the error report,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_cancel_game_cross;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches. Lookups run in a fixed order, so when several views are missing, the first one in
      // that order is reported.
      ImageView btnCancelGameCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.emailPrivacyParent;
      FrameLayout emailPrivacyParent = ViewBindings.findChildViewById(rootView, id);
      if (emailPrivacyParent == null) {
        break missingId;
      }

      // This is an unchecked cast. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any missing-view error can be raised.
      ConstraintLayout feedbackParent = (ConstraintLayout) rootView;

      id = R.id.guide_line1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guide_line3;
      Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.guide_line4;
      Guideline guideLine4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine4 == null) {
        break missingId;
      }

      id = R.id.issueListParent;
      LinearLayout issueListParent = ViewBindings.findChildViewById(rootView, id);
      if (issueListParent == null) {
        break missingId;
      }

      id = R.id.ivEmailHelp;
      ImageView ivEmailHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailHelp == null) {
        break missingId;
      }

      id = R.id.ivIssueSelection;
      ImageView ivIssueSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueSelection == null) {
        break missingId;
      }

      id = R.id.root_rewarded_video2;
      ConstraintLayout rootRewardedVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.spinnerIssue;
      Spinner spinnerIssue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIssue == null) {
        break missingId;
      }

      id = R.id.text_email_id;
      EditText textEmailId = ViewBindings.findChildViewById(rootView, id);
      if (textEmailId == null) {
        break missingId;
      }

      id = R.id.text_enable_chat;
      TextView textEnableChat = ViewBindings.findChildViewById(rootView, id);
      if (textEnableChat == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      EditText textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_issue_selection;
      TextView textIssueSelection = ViewBindings.findChildViewById(rootView, id);
      if (textIssueSelection == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDesc;
      TextView tvFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.tvWarningMinLength;
      TextView tvWarningMinLength = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMinLength == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and feedbackParent refer to the same
      // object.
      return new ZendeskFeedbackDialogBinding((ConstraintLayout) rootView, btnCancelGameCross,
          btnYes, emailPrivacyParent, feedbackParent, guideLine1, guideLine2, guideLine3,
          guideLine4, issueListParent, ivEmailHelp, ivIssueSelection, rootRewardedVideo2,
          spinnerIssue, textEmailId, textEnableChat, textFeedback, textIssueSelection,
          tvFeedbackDesc, tvWarningMinLength);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form. For example, a
    // missing spinner gives a name ending in "id/spinnerIssue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
