/*
 * Connects the unfrn_cyranix_buddy_dialog layout to its fields through the same path: inflate
 * builds the tree and hands the root to bind. bind resolves eight child views by id, in
 * declaration order, and stops at the first one missing. The root is cast rather than searched and
 * serves both getRoot and rootDialogGameQuit. A missing id ends in NullPointerException naming the
 * resource, while a view of the wrong type ends in ClassCastException from its cast.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the unfrn_cyranix_buddy_dialog layout, including the yes and no text views.
 * Every field is assigned once and is non-null once bind returns.
 */
public final class UnfrnCyranixBuddyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final TextView no;

  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  @NonNull
  public final TextView yes;

  private UnfrnCyranixBuddyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView descMTimeOut, @NonNull TextView no,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.descMTimeOut = descMTimeOut;
    this.no = no;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnfrnCyranixBuddyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, nothing attached, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnfrnCyranixBuddyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, and only when asked.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.unfrn_cyranix_buddy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnfrnCyranixBuddyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // Not a lookup: this is the root view itself, so getRoot() and this field return the same
      // instance. The cast runs after the first three lookups succeed.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      // Left as View with no cast, so whatever widget carries this id is accepted.
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new UnfrnCyranixBuddyDialogBinding((RelativeLayout) rootView, btnCancelGameCross,
          descMTimeOut, no, rootDialogGameQuit, rootRewardedVideo2, serator, title, titleMTimeOut,
          yes);
    }
    // id holds the first id whose lookup returned null. For example, if only yes is absent, every
    // earlier view resolves and the message names the yes entry as package:id/yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
