/*
 * Binds the dialog_feedback layout: a FrameLayout root, a ConstraintLayout under it and two
 * TextViews. The inflate overloads create the view tree and hand its root to bind. bind resolves
 * each child by id and either builds the binding or throws a NullPointerException naming the first
 * id it could not find. Field values are fixed when the binding is built.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnShareFeedback;

  /**
   * Filled by casting rootView in bind, so it is always the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout rootDialogFeedback;

  @NonNull
  public final ConstraintLayout rvParentDialogFeedback;

  @NonNull
  public final TextView txtShareFeedback;

  private DialogFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView btnShareFeedback,
      @NonNull FrameLayout rootDialogFeedback, @NonNull ConstraintLayout rvParentDialogFeedback,
      @NonNull TextView txtShareFeedback) {
    this.rootView = rootView;
    this.btnShareFeedback = btnShareFeedback;
    this.rootDialogFeedback = rootDialogFeedback;
    this.rvParentDialogFeedback = rvParentDialogFeedback;
    this.txtShareFeedback = txtShareFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent: it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root instead of parent, which bind
    // needs; parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Checks run in order and the first null breaks out. If btn_share_feedback is found but
    // rv_parent_dialog_feedback is not, id is left at rv_parent_dialog_feedback for the message.
    missingId: {
      id = R.id.btn_share_feedback;
      TextView btnShareFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShareFeedback == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so id keeps its previous value.
      FrameLayout rootDialogFeedback = (FrameLayout) rootView;

      id = R.id.rv_parent_dialog_feedback;
      ConstraintLayout rvParentDialogFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvParentDialogFeedback == null) {
        break missingId;
      }

      id = R.id.txt_share_feedback;
      TextView txtShareFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtShareFeedback == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another type.
      return new DialogFeedbackBinding((FrameLayout) rootView, btnShareFeedback, rootDialogFeedback,
          rvParentDialogFeedback, txtShareFeedback);
    }
    // id here is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
