/*
 * Connects the dlg_indigg_tournament_kcash_info_rules layout to typed references for an action
 * button, a close image, containers, a separator and a title. Both inflate overloads inflate the
 * layout and delegate to bind. bind looks up five child IDs in order, uses the root as dialogRoot,
 * and builds the instance through the private constructor. A missing ID ends bind with a
 * NullPointerException naming it.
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

public final class DlgIndiggTournamentKcashInfoRulesBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to dialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInfoActionId;

  @NonNull
  public final ImageView btnInfoCloseActionId;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Holds the root view itself, cast in bind, rather than a child found by ID.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind reaches this, with all five looked-up views already known to be non-null.
   */
  private DlgIndiggTournamentKcashInfoRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInfoActionId, @NonNull ImageView btnInfoCloseActionId,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull View multiplayerModeSep, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnInfoActionId = btnInfoActionId;
    this.btnInfoCloseActionId = btnInfoCloseActionId;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.multiplayerModeSep = multiplayerModeSep;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIndiggTournamentKcashInfoRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggTournamentKcashInfoRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_indigg_tournament_kcash_info_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIndiggTournamentKcashInfoRulesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first records its ID in id, and a failed check breaks out of this block, so the
    // exception below names that ID. Example: if only tvDialogTitle is absent, the four earlier
    // lookups succeed and the message names tvDialogTitle.
    missingId: {
      id = R.id.btnInfoActionId;
      // A view with this ID of a class other than Button throws ClassCastException here.
      Button btnInfoActionId = (Button) ViewBindings.findChildViewById(rootView, R.id.btnInfoActionId);
      if (btnInfoActionId == null) {
        break missingId;
      }

      id = R.id.btnInfoCloseActionId;
      ImageView btnInfoCloseActionId = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnInfoCloseActionId);
      if (btnInfoCloseActionId == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
      if (dialogContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.multiplayerMode_sep;
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, R.id.multiplayerMode_sep);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached once all five required views were found.
      return new DlgIndiggTournamentKcashInfoRulesBinding((ConstraintLayout) rootView,
          btnInfoActionId, btnInfoCloseActionId, dialogContainer, dialogRoot, multiplayerModeSep,
          tvDialogTitle);
    }
    // The message uses the package:type/entry name from resources, such as
    // <package>:id/btnInfoActionId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
