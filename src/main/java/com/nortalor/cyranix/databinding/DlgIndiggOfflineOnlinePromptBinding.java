/*
 * Connects the dlg_indigg_offline_online_prompt layout to typed view references. Both inflate
 * overloads build the view tree from that layout and hand its root to bind. bind finds each
 * required child by ID and passes them all to the private constructor. The result holds only final
 * references, so callers read the action button, texts, images and containers straight from its
 * fields. Every inflate or bind call either returns a fully filled binding or throws, and never
 * returns a partial one.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DlgIndiggOfflineOnlinePromptBinding implements ViewBinding {
  /**
   * Root of the tree given to bind. It is kept private and exposed only through getRoot, and it is
   * the same object stored in dialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it always refers to
   * the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final FrameLayout noConnectivityImageId;

  @NonNull
  public final Button offlineOnlineActionId;

  @NonNull
  public final ImageView offlineOnlineCloseActionId;

  @NonNull
  public final TextView offlineTextId;

  @NonNull
  public final ImageView trophyId;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
   * null.
   */
  private DlgIndiggOfflineOnlinePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull View multiplayerModeSep, @NonNull FrameLayout noConnectivityImageId,
      @NonNull Button offlineOnlineActionId, @NonNull ImageView offlineOnlineCloseActionId,
      @NonNull TextView offlineTextId, @NonNull ImageView trophyId,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.multiplayerModeSep = multiplayerModeSep;
    this.noConnectivityImageId = noConnectivityImageId;
    this.offlineOnlineActionId = offlineOnlineActionId;
    this.offlineOnlineCloseActionId = offlineOnlineCloseActionId;
    this.offlineTextId = offlineTextId;
    this.trophyId = trophyId;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIndiggOfflineOnlinePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no parent-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIndiggOfflineOnlinePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here; the parent is passed only so the root's layout params
    // are built for it. Attaching happens below with addView, so when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dlg_indigg_offline_online_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required ID fails at
    // this point.
    return bind(root);
  }

  @NonNull
  public static DlgIndiggOfflineOnlinePromptBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, and a failed check breaks out of this
    // labelled block, so the code after it knows which ID was missing. Example: if dialogContainer
    // is absent, the first check breaks with id equal to R.id.dialogContainer, and the seven later
    // IDs are never searched.
    missingId: {
      id = R.id.dialogContainer;
      // The cast assumes the view under this ID is a ConstraintLayout; a view of another class
      // with this ID throws ClassCastException instead of the missing-view exception.
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
      if (dialogContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws before the remaining
      // lookups run.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.multiplayerMode_sep;
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, R.id.multiplayerMode_sep);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      id = R.id.noConnectivityImageId;
      FrameLayout noConnectivityImageId = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.noConnectivityImageId);
      if (noConnectivityImageId == null) {
        break missingId;
      }

      id = R.id.offlineOnlineActionId;
      Button offlineOnlineActionId = (Button) ViewBindings.findChildViewById(rootView, R.id.offlineOnlineActionId);
      if (offlineOnlineActionId == null) {
        break missingId;
      }

      id = R.id.offlineOnlineCloseActionId;
      ImageView offlineOnlineCloseActionId = (ImageView) ViewBindings.findChildViewById(rootView, R.id.offlineOnlineCloseActionId);
      if (offlineOnlineCloseActionId == null) {
        break missingId;
      }

      id = R.id.offlineTextId;
      TextView offlineTextId = (TextView) ViewBindings.findChildViewById(rootView, R.id.offlineTextId);
      if (offlineTextId == null) {
        break missingId;
      }

      id = R.id.trophyId;
      ImageView trophyId = (ImageView) ViewBindings.findChildViewById(rootView, R.id.trophyId);
      if (trophyId == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new DlgIndiggOfflineOnlinePromptBinding((ConstraintLayout) rootView, dialogContainer,
          dialogRoot, multiplayerModeSep, noConnectivityImageId, offlineOnlineActionId,
          offlineOnlineCloseActionId, offlineTextId, trophyId, tvDialogTitle);
    }
    // getResourceName gives the full package:type/entry form, such as <package>:id/trophyId, which
    // identifies the exact layout ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
