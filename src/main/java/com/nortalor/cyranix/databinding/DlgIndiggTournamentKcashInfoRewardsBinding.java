/*
 * Connects the dlg_indigg_tournament_kcash_info_rewards layout to typed references for its action
 * button, close image, containers, separator, title and description. Inflation goes through the
 * two inflate overloads, which both end in bind on the new root. bind checks six child IDs one
 * after another, reuses the root as dialogRoot, and only then calls the private constructor. If a
 * required ID is absent, bind throws a NullPointerException naming that ID, and no binding is
 * produced.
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

public final class DlgIndiggTournamentKcashInfoRewardsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as dialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRewardsInfoActionId;

  @NonNull
  public final ImageView btnRewardsInfoCloseActionId;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Assigned the root view itself, so it needs no ID of its own in the layout.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Called only from bind once all six lookups have succeeded.
   */
  private DlgIndiggTournamentKcashInfoRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRewardsInfoActionId, @NonNull ImageView btnRewardsInfoCloseActionId,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull View multiplayerModeSep, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnRewardsInfoActionId = btnRewardsInfoActionId;
    this.btnRewardsInfoCloseActionId = btnRewardsInfoCloseActionId;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.multiplayerModeSep = multiplayerModeSep;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIndiggTournamentKcashInfoRewardsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not built from any container and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggTournamentKcashInfoRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; it is done afterwards with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_indigg_tournament_kcash_info_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID in the inflated tree makes bind throw here rather than returning a binding.
    return bind(root);
  }

  @NonNull
  public static DlgIndiggTournamentKcashInfoRewardsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The id variable is set before each search so that, after a break, the code below this block
    // can report which lookup failed. Example: with btnRewardsInfoActionId present and
    // btnRewardsInfoCloseActionId missing, id holds R.id.btnRewardsInfoCloseActionId at the throw.
    missingId: {
      id = R.id.btnRewardsInfoActionId;
      // A view under this ID that is not a Button raises ClassCastException rather than the
      // missing-view exception.
      Button btnRewardsInfoActionId = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRewardsInfoActionId);
      if (btnRewardsInfoActionId == null) {
        break missingId;
      }

      id = R.id.btnRewardsInfoCloseActionId;
      ImageView btnRewardsInfoCloseActionId = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnRewardsInfoCloseActionId);
      if (btnRewardsInfoCloseActionId == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
      if (dialogContainer == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.multiplayerMode_sep;
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, R.id.multiplayerMode_sep);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogDescription);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new DlgIndiggTournamentKcashInfoRewardsBinding((ConstraintLayout) rootView,
          btnRewardsInfoActionId, btnRewardsInfoCloseActionId, dialogContainer, dialogRoot,
          multiplayerModeSep, tvDialogDescription, tvDialogTitle);
    }
    // getResourceName returns the package:type/entry form, such as <package>:id/tvDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
