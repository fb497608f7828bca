/*
 * Holds typed references to the views of the dialog_private_room layout, so callers can reach them
 * without their own ID lookups. A binding is created by inflate, which builds the view tree from
 * the layout and hands its root to bind, or by calling bind on an existing tree. bind looks up
 * each required child in a fixed order and throws on the first one it cannot find, so any instance
 * it returns has every field non-null. The root must be a RelativeLayout, and it is exposed both
 * by getRoot and as rootDialogGameQuit.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; every field is set
 * once in the constructor and never reassigned.
 */
public final class DialogPrivateRoomBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the same rootView for this field and for
   * rootDialogGameQuit, so the two always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout betParentChallengeFragment;

  /**
   * Only the reference is stored; nothing in this class attaches an adapter or layout manager, so
   * the caller must set them before any rows appear.
   */
  @NonNull
  public final RecyclerView betRoomOptionChallengeFragment;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final Button createRoomChallengeFragment;

  @NonNull
  public final TextView descMTOut;

  @NonNull
  public final TextView descMTmeOut1;

  @NonNull
  public final TextView joinMenuChallengeFragment;

  @NonNull
  public final ImageView nextBetRoomChallengeFragment;

  @NonNull
  public final LinearLayout prBottomParent;

  @NonNull
  public final LinearLayout prLlParent;

  @NonNull
  public final LinearLayout prT;

  @NonNull
  public final LinearLayout prTopParent;

  @NonNull
  public final ImageView previousBetRoomChallengeFragment;

  /**
   * Filled from the root itself rather than by an ID lookup, so it is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final TextView titleMTimeOut;

  /**
   * Private, so the only way to get an instance is bind, which runs every lookup before calling
   * this.
   */
  private DialogPrivateRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout betParentChallengeFragment,
      @NonNull RecyclerView betRoomOptionChallengeFragment, @NonNull ImageView btnCancelGameCross,
      @NonNull Button createRoomChallengeFragment, @NonNull TextView descMTOut,
      @NonNull TextView descMTmeOut1, @NonNull TextView joinMenuChallengeFragment,
      @NonNull ImageView nextBetRoomChallengeFragment, @NonNull LinearLayout prBottomParent,
      @NonNull LinearLayout prLlParent, @NonNull LinearLayout prT,
      @NonNull LinearLayout prTopParent, @NonNull ImageView previousBetRoomChallengeFragment,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.betParentChallengeFragment = betParentChallengeFragment;
    this.betRoomOptionChallengeFragment = betRoomOptionChallengeFragment;
    this.btnCancelGameCross = btnCancelGameCross;
    this.createRoomChallengeFragment = createRoomChallengeFragment;
    this.descMTOut = descMTOut;
    this.descMTmeOut1 = descMTmeOut1;
    this.joinMenuChallengeFragment = joinMenuChallengeFragment;
    this.nextBetRoomChallengeFragment = nextBetRoomChallengeFragment;
    this.prBottomParent = prBottomParent;
    this.prLlParent = prLlParent;
    this.prT = prT;
    this.prTopParent = prTopParent;
    this.previousBetRoomChallengeFragment = previousBetRoomChallengeFragment;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.titleMTimeOut = titleMTimeOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent instead of
    // the inflated view, and bind would then search the wrong tree; passing parent still lets it
    // supply layout params.
    View root = inflater.inflate(R.layout.dialog_private_room, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateRoomBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Labeled block: any lookup that returns null breaks out to the exception code after the
    // block, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.betParent_challengeFragment;
      // The cast throws ClassCastException, not the missing-view exception, if a view with this ID
      // exists but is not a LinearLayout.
      LinearLayout betParentChallengeFragment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (betParentChallengeFragment == null) {
        break missingId;
      }

      id = R.id.betRoomOption_challengeFragment;
      RecyclerView betRoomOptionChallengeFragment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (betRoomOptionChallengeFragment == null) {
        break missingId;
      }

      id = R.id.btn_cancel_game_cross;
      // Example: if the first two lookups succeed and btn_cancel_game_cross is absent, the break
      // leaves id equal to R.id.btn_cancel_game_cross, and no later ID is checked.
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.createRoom_challengeFragment;
      Button createRoomChallengeFragment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createRoomChallengeFragment == null) {
        break missingId;
      }

      id = R.id.desc_m_t_out;
      TextView descMTOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTOut == null) {
        break missingId;
      }

      id = R.id.desc_m_tme_out1;
      TextView descMTmeOut1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTmeOut1 == null) {
        break missingId;
      }

      id = R.id.joinMenu_challengeFragment;
      TextView joinMenuChallengeFragment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinMenuChallengeFragment == null) {
        break missingId;
      }

      id = R.id.nextBetRoom_challengeFragment;
      ImageView nextBetRoomChallengeFragment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextBetRoomChallengeFragment == null) {
        break missingId;
      }

      id = R.id.pr_bottom_parent;
      LinearLayout prBottomParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prBottomParent == null) {
        break missingId;
      }

      id = R.id.pr_ll_parent;
      LinearLayout prLlParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prLlParent == null) {
        break missingId;
      }

      id = R.id.pr_t;
      LinearLayout prT = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prT == null) {
        break missingId;
      }

      id = R.id.pr_top_parent;
      LinearLayout prTopParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prTopParent == null) {
        break missingId;
      }

      id = R.id.previousBetRoom_challengeFragment;
      ImageView previousBetRoomChallengeFragment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousBetRoomChallengeFragment == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and id is left unchanged; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
        break missingId;
      }

      return new DialogPrivateRoomBinding((RelativeLayout) rootView, betParentChallengeFragment,
          betRoomOptionChallengeFragment, btnCancelGameCross, createRoomChallengeFragment,
          descMTOut, descMTmeOut1, joinMenuChallengeFragment, nextBetRoomChallengeFragment,
          prBottomParent, prLlParent, prT, prTopParent, previousBetRoomChallengeFragment,
          rootDialogGameQuit, titleMTimeOut);
    }
    // Turns the ID that failed into its resource name for the message, so only the first absent
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
