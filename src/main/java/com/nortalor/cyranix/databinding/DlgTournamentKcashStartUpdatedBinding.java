/*
 * Turns the dlg_tournament_kcash_start_updated layout into one object with a typed final field per
 * required view. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each view by id in a fixed order, casts it to its field type and hands all of them to the
 * private constructor. The first absent id stops the lookup and throws NullPointerException naming
 * that id, so a returned binding never holds a null field.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgTournamentKcashStartUpdatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final ImageView btnEarnKCashCloseId;

  @NonNull
  public final LinearLayout btnEarnKCashId;

  @NonNull
  public final ProgressBar btnEarnKCashProgressId;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final ImageButton infoClickId;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView txtKnowMoreId;

  @NonNull
  public final LinearLayout welcomeLinear;

  /**
   * Private, so bind is the only caller, and bind gets here only after every lookup succeeded;
   * that is what makes the non-null field annotations hold.
   */
  private DlgTournamentKcashStartUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusAmount, @NonNull ImageView btnEarnKCashCloseId,
      @NonNull LinearLayout btnEarnKCashId, @NonNull ProgressBar btnEarnKCashProgressId,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull TextView entryFee, @NonNull ImageButton infoClickId, @NonNull View multiplayerModeSep,
      @NonNull TextView tvDialogTitle, @NonNull TextView txtKnowMoreId,
      @NonNull LinearLayout welcomeLinear) {
    this.rootView = rootView;
    this.bonusAmount = bonusAmount;
    this.btnEarnKCashCloseId = btnEarnKCashCloseId;
    this.btnEarnKCashId = btnEarnKCashId;
    this.btnEarnKCashProgressId = btnEarnKCashProgressId;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.entryFee = entryFee;
    this.infoClickId = infoClickId;
    this.multiplayerModeSep = multiplayerModeSep;
    this.tvDialogTitle = tvDialogTitle;
    this.txtKnowMoreId = txtKnowMoreId;
    this.welcomeLinear = welcomeLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTournamentKcashStartUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTournamentKcashStartUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and the root is added by hand below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dlg_tournament_kcash_start_updated, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTournamentKcashStartUpdatedBinding bind(@NonNull View rootView) {
    // Each step assigns id before it searches, so when a break leaves the labeled block, id still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.bonusAmount;
      // findChildViewById searches only the descendants of rootView, not rootView itself; the cast
      // throws ClassCastException if this id belongs to a view of another type.
      TextView bonusAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.btnEarnKCashCloseId;
      ImageView btnEarnKCashCloseId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEarnKCashCloseId == null) {
        break missingId;
      }

      id = R.id.btnEarnKCashId;
      LinearLayout btnEarnKCashId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEarnKCashId == null) {
        break missingId;
      }

      id = R.id.btnEarnKCashProgressId;
      ProgressBar btnEarnKCashProgressId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (btnEarnKCashProgressId == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // The root cannot be returned by a descendant-only search, so it is cast directly, with no
      // null check; dialogRoot and rootView end up as the same object.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.entryFee;
      TextView entryFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.infoClickId;
      ImageButton infoClickId = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (infoClickId == null) {
        break missingId;
      }

      id = R.id.multiplayerMode_sep;
      // Kept as a plain View with no cast, so a view of any type carrying this id is accepted.
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, id);
      if (multiplayerModeSep == null) {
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

      id = R.id.welcomeLinear;
      LinearLayout welcomeLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (welcomeLinear == null) {
        break missingId;
      }

      return new DlgTournamentKcashStartUpdatedBinding((ConstraintLayout) rootView, bonusAmount,
          btnEarnKCashCloseId, btnEarnKCashId, btnEarnKCashProgressId, dialogContainer, dialogRoot,
          entryFee, infoClickId, multiplayerModeSep, tvDialogTitle, txtKnowMoreId, welcomeLinear);
    }
    // Reached only by a break. Example: bonusAmount through btnEarnKCashProgressId are found but
    // dialogContainer is not, so id still equals R.id.dialogContainer and the message ends in
    // ":id/dialogContainer"; the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
