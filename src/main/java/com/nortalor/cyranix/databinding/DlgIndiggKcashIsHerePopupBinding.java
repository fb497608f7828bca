/*
 * Gives typed access to the views of a popup layout with a title, a description, a know-more text,
 * a claim button and a close image. Both inflate overloads funnel into bind. bind resolves each
 * child ID in a fixed order, aborts on the first absent one with a NullPointerException carrying
 * its resource name, and otherwise constructs the binding. Fields are final and set once in the
 * private constructor, and dialogRoot and getRoot both refer to the layout's top view.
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

public final class DlgIndiggKcashIsHerePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the views at these IDs to Button and ImageView. A view of another class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button btnClaimYourBonusId;

  @NonNull
  public final ImageView btnKCashHereDialogClose;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Not found by ID: bind stores the root view here, so this duplicates what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * Declared as View, so bind applies no cast and accepts any view type at this ID.
   */
  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView txtKnowMoreId;

  /**
   * Reached only from bind after all seven lookups succeeded, so none of the stored references is
   * null.
   */
  private DlgIndiggKcashIsHerePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClaimYourBonusId, @NonNull ImageView btnKCashHereDialogClose,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull View multiplayerModeSep, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle, @NonNull TextView txtKnowMoreId) {
    this.rootView = rootView;
    this.btnClaimYourBonusId = btnClaimYourBonusId;
    this.btnKCashHereDialogClose = btnKCashHereDialogClose;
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
  public static DlgIndiggKcashIsHerePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes have no container to
    // become layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggKcashIsHerePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_indigg_kcash_is_here_popup, parent, false);
    // Attaching here, after inflating with attach off, keeps the binding wrapped around the
    // inflated root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIndiggKcashIsHerePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnClaimYourBonusId;
      Button btnClaimYourBonusId = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClaimYourBonusId == null) {
        break missingId;
      }

      id = R.id.btnKCashHereDialogClose;
      ImageView btnKCashHereDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnKCashHereDialogClose == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // This cast runs before multiplayerMode_sep is checked, so a root of the wrong type fails
      // with ClassCastException before the later IDs are looked up.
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

      return new DlgIndiggKcashIsHerePopupBinding((ConstraintLayout) rootView, btnClaimYourBonusId,
          btnKCashHereDialogClose, dialogContainer, dialogRoot, multiplayerModeSep,
          tvDialogDescription, tvDialogTitle, txtKnowMoreId);
    }
    // For example, if the layout has every view except tvDialogTitle, the checks pass through
    // tvDialogDescription and break at tvDialogTitle, and the message gives that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
