/*
 * Binds the in_game_friend_request_notification layout, rooted at a ConstraintLayout, to nine
 * typed references. Eight are looked up beneath the root, and one, rootDialogGameQuit, is the root
 * itself cast to ConstraintLayout. inflate builds the tree and hands its root to bind. bind checks
 * the children in a fixed order and throws with the resource name of the first missing one, so a
 * returned binding has every field set.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class InGameFriendRequestNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptedFriendRequest;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnChallengeNow;

  @NonNull
  public final TextView notificationMsg;

  @NonNull
  public final FrameLayout parentAvatar;

  @NonNull
  public final TextView rejectFriendRequest;

  /**
   * Holds the very object stored in rootView, so this field and getRoot() are interchangeable, and
   * bind never looks it up or null-checks it.
   */
  @NonNull
  public final ConstraintLayout rootDialogGameQuit;

  @NonNull
  public final ImageView senderAvtar;

  @NonNull
  public final TextView spNotificationMsg;

  /**
   * Callers of bind pass the same root object both as rootView and as rootDialogGameQuit.
   */
  private InGameFriendRequestNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedFriendRequest, @NonNull ImageView btnCancelGameCross,
      @NonNull TextView btnChallengeNow, @NonNull TextView notificationMsg,
      @NonNull FrameLayout parentAvatar, @NonNull TextView rejectFriendRequest,
      @NonNull ConstraintLayout rootDialogGameQuit, @NonNull ImageView senderAvtar,
      @NonNull TextView spNotificationMsg) {
    this.rootView = rootView;
    this.acceptedFriendRequest = acceptedFriendRequest;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnChallengeNow = btnChallengeNow;
    this.notificationMsg = notificationMsg;
    this.parentAvatar = parentAvatar;
    this.rejectFriendRequest = rejectFriendRequest;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.senderAvtar = senderAvtar;
    this.spNotificationMsg = spNotificationMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InGameFriendRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InGameFriendRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind; parent, if given, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.in_game_friend_request_notification, parent, false);
    // Attaching requires a non-null parent; inflate(inflater) always passes null with false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InGameFriendRequestNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the error path report which view was missing; a null
      // from any lookup jumps out with id still pointing at it.
      id = R.id.accepted_friend_request;
      TextView acceptedFriendRequest = (TextView) ViewBindings.findChildViewById(rootView, R.id.accepted_friend_request);
      if (acceptedFriendRequest == null) {
        break missingId;
      }

      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_game_cross);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btnChallengeNow;
      TextView btnChallengeNow = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnChallengeNow);
      if (btnChallengeNow == null) {
        break missingId;
      }

      id = R.id.notification_msg;
      TextView notificationMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_msg);
      if (notificationMsg == null) {
        break missingId;
      }

      id = R.id.parent_avatar;
      FrameLayout parentAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.parent_avatar);
      if (parentAvatar == null) {
        break missingId;
      }

      id = R.id.reject_friend_request;
      TextView rejectFriendRequest = (TextView) ViewBindings.findChildViewById(rootView, R.id.reject_friend_request);
      if (rejectFriendRequest == null) {
        break missingId;
      }

      // The root is reused directly with no lookup, so this step cannot break, and id keeps the
      // reject_friend_request value until the next assignment. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootDialogGameQuit = (ConstraintLayout) rootView;

      id = R.id.senderAvtar;
      ImageView senderAvtar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.senderAvtar);
      if (senderAvtar == null) {
        break missingId;
      }

      id = R.id.sp_notification_msg;
      TextView spNotificationMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.sp_notification_msg);
      if (spNotificationMsg == null) {
        break missingId;
      }

      // The first argument repeats the cast from rootDialogGameQuit on the same object, so both
      // fields end up referencing one ConstraintLayout.
      return new InGameFriendRequestNotificationBinding((ConstraintLayout) rootView,
          acceptedFriendRequest, btnCancelGameCross, btnChallengeNow, notificationMsg, parentAvatar,
          rejectFriendRequest, rootDialogGameQuit, senderAvtar, spNotificationMsg);
    }
    // Only a break reaches here; getResourceName converts the stored id into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
