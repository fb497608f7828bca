/*
 * Maps one popup layout onto final fields of a single object: a close image, a notify button, a
 * container, a separator, a title, a description and a know-more text. Construction runs from
 * inflate to bind to the private constructor. bind checks seven child IDs in order and either
 * throws a NullPointerException naming the first that is absent, or passes the found views and the
 * root to the constructor. The root appears twice, as the private rootView behind getRoot and as
 * the public dialogRoot.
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
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgIndiggNotifymePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The close control is an ImageView rather than a Button, and bind casts it to match.
   */
  @NonNull
  public final ImageView btnDialogClose;

  @NonNull
  public final Button btnNotifyMeId;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * The same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView txtKnowMoreId;

  /**
   * Stores its arguments unchanged; bind is its only caller, so every argument is non-null.
   */
  private DlgIndiggNotifymePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDialogClose, @NonNull Button btnNotifyMeId,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull View multiplayerModeSep, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle, @NonNull TextView txtKnowMoreId) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.btnNotifyMeId = btnNotifyMeId;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.multiplayerModeSep = multiplayerModeSep;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
    this.txtKnowMoreId = txtKnowMoreId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIndiggNotifymePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggNotifymePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated layout itself. With true it
    // would return parent, which could not serve as this layout's root in bind.
    View root = inflater.inflate(R.layout.dlg_indigg_notifyme_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIndiggNotifymePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is set to the current lookup's ID before each search, so the failure path below can
      // name it.
      id = R.id.btnDialogClose;
      ImageView btnDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btnNotifyMeId;
      Button btnNotifyMeId = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMeId == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // Cast without a lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before multiplayerMode_sep or any later child is checked.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.multiplayerMode_sep;
      // No cast is applied, so the only requirement on this view is its ID.
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, id);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtKnowMoreId;
      TextView txtKnowMoreId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtKnowMoreId == null) {
        break missingId;
      }

      return new DlgIndiggNotifymePopupBinding((ConstraintLayout) rootView, btnDialogClose,
          btnNotifyMeId, dialogContainer, dialogRoot, multiplayerModeSep, tvDialogDescription,
          tvDialogTitle, txtKnowMoreId);
    }
    // Reached only after a break. For example, a layout missing btnNotifyMeId stops at the second
    // check, and the message names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
