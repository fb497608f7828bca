/*
 * Connects the dlg_indigg_redirect_timer layout to typed references for its close image,
 * containers, separator and three text views. The inflate overloads turn the layout into a view
 * tree and pass its root to bind. bind resolves six child IDs in a fixed order, treats the root
 * itself as dialogRoot, and builds the instance through the private constructor. A layout that
 * lacks any of those IDs makes bind throw a NullPointerException naming the first absent one.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgIndiggRedirectTimerBinding implements ViewBinding {
  /**
   * Root passed to bind, returned by getRoot and identical to dialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGetOtpDialogClose;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Filled from the root view itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final TextView tvDialogDescriptionWithMobileNoId;

  @NonNull
  public final TextView txtCashDescriptionId;

  @NonNull
  public final TextView txtTimerMessageId;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private DlgIndiggRedirectTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGetOtpDialogClose, @NonNull ConstraintLayout dialogContainer,
      @NonNull ConstraintLayout dialogRoot, @NonNull View multiplayerModeSep,
      @NonNull TextView tvDialogDescriptionWithMobileNoId, @NonNull TextView txtCashDescriptionId,
      @NonNull TextView txtTimerMessageId) {
    this.rootView = rootView;
    this.btnGetOtpDialogClose = btnGetOtpDialogClose;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.multiplayerModeSep = multiplayerModeSep;
    this.tvDialogDescriptionWithMobileNoId = tvDialogDescriptionWithMobileNoId;
    this.txtCashDescriptionId = txtCashDescriptionId;
    this.txtTimerMessageId = txtTimerMessageId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIndiggRedirectTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggRedirectTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching is left to the addView below; a null parent
    // with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.dlg_indigg_redirect_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIndiggRedirectTimerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The id variable tracks the lookup in progress; breaking out of this block skips the
    // constructor and jumps to the error path with id still naming the failed view. Example: if
    // btnGetOtpDialogClose is found but dialogContainer is not, the message names dialogContainer.
    missingId: {
      id = R.id.btnGetOtpDialogClose;
      // A view with this ID that is not an ImageView causes a ClassCastException here, not the
      // missing-view error.
      ImageView btnGetOtpDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnGetOtpDialogClose);
      if (btnGetOtpDialogClose == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
      if (dialogContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; no ID is checked for it.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.multiplayerMode_sep;
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, R.id.multiplayerMode_sep);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      id = R.id.tvDialogDescriptionWithMobileNoId;
      TextView tvDialogDescriptionWithMobileNoId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogDescriptionWithMobileNoId);
      if (tvDialogDescriptionWithMobileNoId == null) {
        break missingId;
      }

      id = R.id.txtCashDescriptionId;
      TextView txtCashDescriptionId = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtCashDescriptionId);
      if (txtCashDescriptionId == null) {
        break missingId;
      }

      id = R.id.txtTimerMessageId;
      TextView txtTimerMessageId = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTimerMessageId);
      if (txtTimerMessageId == null) {
        break missingId;
      }

      // All six required children were found, so every field of the new binding is non-null.
      return new DlgIndiggRedirectTimerBinding((ConstraintLayout) rootView, btnGetOtpDialogClose,
          dialogContainer, dialogRoot, multiplayerModeSep, tvDialogDescriptionWithMobileNoId,
          txtCashDescriptionId, txtTimerMessageId);
    }
    // The resource entry name, not the Java field name, ends up in the message, such as
    // <package>:id/txtTimerMessageId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
