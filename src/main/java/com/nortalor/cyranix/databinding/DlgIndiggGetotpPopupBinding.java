/*
 * Binds the views of one popup layout to typed final fields: a close image, a button, a container,
 * a separator, a description and a PinEntryEditText. Both inflate overloads pass the layout's root
 * to bind. bind checks six child IDs in order and throws a NullPointerException naming the first
 * one absent, or otherwise builds a single instance that also holds the root under two names.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.utils.PinEntryEditText;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgIndiggGetotpPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGetOtpDialogClose;

  @NonNull
  public final Button btnGetOtpId;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Same object as rootView, because bind assigns the root itself rather than looking it up;
   * getRoot() and dialogRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the binding.
   */
  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final TextView tvDialogDescription;

  /**
   * bind casts to this class, so the view at this ID must be a PinEntryEditText or a subclass of
   * it.
   */
  @NonNull
  public final PinEntryEditText txtPinEntryOtp;

  private DlgIndiggGetotpPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGetOtpDialogClose, @NonNull Button btnGetOtpId,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull View multiplayerModeSep, @NonNull TextView tvDialogDescription,
      @NonNull PinEntryEditText txtPinEntryOtp) {
    this.rootView = rootView;
    this.btnGetOtpDialogClose = btnGetOtpDialogClose;
    this.btnGetOtpId = btnGetOtpId;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.multiplayerModeSep = multiplayerModeSep;
    this.tvDialogDescription = tvDialogDescription;
    this.txtPinEntryOtp = txtPinEntryOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIndiggGetotpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggGetotpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the inflated layout, not parent, is returned. Adding to parent happens
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_indigg_getotp_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIndiggGetotpPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnGetOtpDialogClose;
      ImageView btnGetOtpDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtpDialogClose == null) {
        break missingId;
      }

      id = R.id.btnGetOtpId;
      Button btnGetOtpId = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtpId == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // Taken directly, with no lookup and no null check, so this step cannot reach the missing-ID
      // path. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining IDs are checked.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.multiplayerMode_sep;
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, id);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry_otp;
      PinEntryEditText txtPinEntryOtp = (PinEntryEditText) ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntryOtp == null) {
        break missingId;
      }

      return new DlgIndiggGetotpPopupBinding((ConstraintLayout) rootView, btnGetOtpDialogClose,
          btnGetOtpId, dialogContainer, dialogRoot, multiplayerModeSep, tvDialogDescription,
          txtPinEntryOtp);
    }
    // id still holds the ID of the lookup that failed. For example, a layout lacking
    // txt_pin_entry_otp passes five checks, breaks on the sixth, and produces a message ending in
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
