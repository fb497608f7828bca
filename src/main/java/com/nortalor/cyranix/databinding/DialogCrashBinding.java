/*
 * Binds the views of the dialog_crash layout, whose root must be a RelativeLayout, to typed final
 * fields. inflate creates the layout and passes its root to bind. bind looks up seven child ids in
 * order and returns a binding only when all are present; otherwise it throws, naming the first
 * missing id. The root is held both for getRoot and as rootDialogGameQuit.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCrashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final RelativeLayout dialogContainer;

  /**
   * Same RelativeLayout object as rootView, set in bind by a cast.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  private DialogCrashBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull TextView descMTimeOut,
      @NonNull RelativeLayout dialogContainer, @NonNull RelativeLayout rootDialogGameQuit,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.descMTimeOut = descMTimeOut;
    this.dialogContainer = dialogContainer;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.serator = serator;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches with addView only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrashBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if btnPositive is missing, the break leaves
    // id equal to R.id.btnPositive, and the lookups from desc_m_time_out onward never run.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnNegative);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_m_time_out);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      RelativeLayout dialogContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_container);
      if (dialogContainer == null) {
        break missingId;
      }

      // The root is cast, not searched, so id stays unchanged; a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCrashBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          descMTimeOut, dialogContainer, rootDialogGameQuit, serator, title, tvTitle);
    }
    // For a missing tvTitle, the message reads "Missing required view with ID:
    // com.nortalor.cyranix:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
