/*
 * Connects the dlg_indigg_valotp_popup layout to typed references for its close image, verify
 * button, containers, separator, progress bar, description and PinEntryEditText field. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up seven child IDs in order,
 * reuses the root as dialogRoot, and calls the private constructor only when all are present.
 * Otherwise it throws a NullPointerException naming the first ID that could not be found.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.utils.PinEntryEditText;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgIndiggValotpPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in dialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDialogValOtpClose;

  @NonNull
  public final Button btnVerifyOtpId;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Set from the root view itself, not from a lookup by ID.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final ProgressBar progressBarAccept;

  @NonNull
  public final TextView tvDialogDescription;

  /**
   * Maps to the layout ID txt_pin_verify_entry; the field name differs from that ID.
   */
  @NonNull
  public final PinEntryEditText txtPinVerifyEntry;

  /**
   * Private so that only bind, after every lookup succeeds, can build an instance.
   */
  private DlgIndiggValotpPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDialogValOtpClose, @NonNull Button btnVerifyOtpId,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull View multiplayerModeSep, @NonNull ProgressBar progressBarAccept,
      @NonNull TextView tvDialogDescription, @NonNull PinEntryEditText txtPinVerifyEntry) {
    this.rootView = rootView;
    this.btnDialogValOtpClose = btnDialogValOtpClose;
    this.btnVerifyOtpId = btnVerifyOtpId;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.multiplayerModeSep = multiplayerModeSep;
    this.progressBarAccept = progressBarAccept;
    this.tvDialogDescription = tvDialogDescription;
    this.txtPinVerifyEntry = txtPinVerifyEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIndiggValotpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggValotpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it, so a null parent fails
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_indigg_valotp_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIndiggValotpPopupBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id holds the ID of the lookup underway, so a break out of this block leaves it naming the
    // view that was not found. Example: if progress_bar_accept is absent, the four earlier lookups
    // succeed, the fifth breaks, and tvDialogDescription and txt_pin_verify_entry are never
    // searched.
    missingId: {
      id = R.id.btnDialogValOtpClose;
      ImageView btnDialogValOtpClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnDialogValOtpClose);
      if (btnDialogValOtpClose == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtpId;
      Button btnVerifyOtpId = (Button) ViewBindings.findChildViewById(rootView, R.id.btnVerifyOtpId);
      if (btnVerifyOtpId == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
      if (dialogContainer == null) {
        break missingId;
      }

      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.multiplayerMode_sep;
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, R.id.multiplayerMode_sep);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      // The ID here is progress_bar_accept while the field is progressBarAccept; a failure reports
      // the layout ID, not the field name.
      id = R.id.progress_bar_accept;
      ProgressBar progressBarAccept = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_accept);
      if (progressBarAccept == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogDescription);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.txt_pin_verify_entry;
      // The cast needs the view under this ID to be a PinEntryEditText or a subclass, or it throws
      // ClassCastException.
      PinEntryEditText txtPinVerifyEntry = (PinEntryEditText) ViewBindings.findChildViewById(rootView, R.id.txt_pin_verify_entry);
      if (txtPinVerifyEntry == null) {
        break missingId;
      }

      // All seven required children were found, so every field is non-null.
      return new DlgIndiggValotpPopupBinding((ConstraintLayout) rootView, btnDialogValOtpClose,
          btnVerifyOtpId, dialogContainer, dialogRoot, multiplayerModeSep, progressBarAccept,
          tvDialogDescription, txtPinVerifyEntry);
    }
    // getResourceName yields the package:type/entry form, such as
    // <package>:id/txt_pin_verify_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
