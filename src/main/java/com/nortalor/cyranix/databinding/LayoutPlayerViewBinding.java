/*
 * Binds one inflated player-view layout to final, typed fields so callers reach its children
 * without their own findViewById calls. inflate creates the view tree from the layout resource,
 * optionally adds it to a parent, then hands the tree to bind. bind fetches each required child by
 * id in a fixed sequence and builds the object only if every one is present, throwing on the first
 * gap. Its field set matches LayoutPlayerTopTeamBinding, except that it has no bgRoundPlayer.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ProgressPieView;
import com.nortalor.cyranix.views.widget.WheelView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Once built, a binding never changes which views it refers to. Every field is final and set in
 * one constructor call from bind.
 */
public final class LayoutPlayerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field points into the rootView tree at the view bind found for the matching id.
   * The reference is final, while the view it points to can still be changed by callers.
   */
  @NonNull
  public final ImageView addFriendButton;

  @NonNull
  public final RelativeLayout bidLayout;

  @NonNull
  public final ConstraintLayout bidParent;

  @NonNull
  public final TextView bidValue;

  @NonNull
  public final RelativeLayout flParentImgAvatar;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView imgGiftPlayer;

  @NonNull
  public final ImageView imgPlayerProfile;

  /**
   * Uses the app's WheelView class, so the layout entry img_player_profile_wheel must produce that
   * class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final WheelView imgPlayerProfileWheel;

  @NonNull
  public final ImageView ivGiftHolder;

  @NonNull
  public final RelativeLayout nameGiftParent;

  @NonNull
  public final TextView playerCoins;

  @NonNull
  public final LinearLayout playerCoinsParent;

  /**
   * Typed as the app's ProgressPieView. A different view class under progress_user_bid makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ProgressPieView progressUserBid;

  @NonNull
  public final ProgressBar progressUserTurn;

  @NonNull
  public final ImageView specialBadge;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final FrameLayout starImageParent;

  @NonNull
  public final TextView thinkingTxt;

  @NonNull
  public final ImageView turnGlow;

  @NonNull
  public final TextView txtCurrentBid;

  @NonNull
  public final TextView txtIBid;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final LinearLayout txtPlayerNameP;

  @NonNull
  public final TextView txtUserLevelPlayers;

  /**
   * Only bind constructs instances, and it reaches this call only after every reference has passed
   * its null check.
   */
  private LayoutPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addFriendButton, @NonNull RelativeLayout bidLayout,
      @NonNull ConstraintLayout bidParent, @NonNull TextView bidValue,
      @NonNull RelativeLayout flParentImgAvatar, @NonNull ImageView flag,
      @NonNull ImageView imgGiftPlayer, @NonNull ImageView imgPlayerProfile,
      @NonNull WheelView imgPlayerProfileWheel, @NonNull ImageView ivGiftHolder,
      @NonNull RelativeLayout nameGiftParent, @NonNull TextView playerCoins,
      @NonNull LinearLayout playerCoinsParent, @NonNull ProgressPieView progressUserBid,
      @NonNull ProgressBar progressUserTurn, @NonNull ImageView specialBadge,
      @NonNull ImageView starImage, @NonNull FrameLayout starImageParent,
      @NonNull TextView thinkingTxt, @NonNull ImageView turnGlow, @NonNull TextView txtCurrentBid,
      @NonNull TextView txtIBid, @NonNull TextView txtPlayerName,
      @NonNull LinearLayout txtPlayerNameP, @NonNull TextView txtUserLevelPlayers) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.bidLayout = bidLayout;
    this.bidParent = bidParent;
    this.bidValue = bidValue;
    this.flParentImgAvatar = flParentImgAvatar;
    this.flag = flag;
    this.imgGiftPlayer = imgGiftPlayer;
    this.imgPlayerProfile = imgPlayerProfile;
    this.imgPlayerProfileWheel = imgPlayerProfileWheel;
    this.ivGiftHolder = ivGiftHolder;
    this.nameGiftParent = nameGiftParent;
    this.playerCoins = playerCoins;
    this.playerCoinsParent = playerCoinsParent;
    this.progressUserBid = progressUserBid;
    this.progressUserTurn = progressUserTurn;
    this.specialBadge = specialBadge;
    this.starImage = starImage;
    this.starImageParent = starImageParent;
    this.thinkingTxt = thinkingTxt;
    this.turnGlow = turnGlow;
    this.txtCurrentBid = txtCurrentBid;
    this.txtIBid = txtIBid;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerNameP = txtPlayerNameP;
    this.txtUserLevelPlayers = txtUserLevelPlayers;
  }

  /**
   * Gives back the root stored at construction. No view lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // returned root has no parent and no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent serves only to build
    // LayoutParams, and any adding happens in the next step.
    View root = inflater.inflate(R.layout.layout_player_view, parent, false);
    // If attachment is requested with a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a binding failure still leaves the new root
    // attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree with these ids, such as one inflated elsewhere. It throws instead of
   * returning null when a view is absent.
   */
  @NonNull
  public static LayoutPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, and the id
    // variable names the lookup that failed.
    missingId: {
      // The written sequence of lookups decides which id the error names when more than one view
      // is missing.
      id = R.id.add_friend_button;
      // A view found under this id but of another class throws ClassCastException here, before any
      // null check.
      ImageView addFriendButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.bidLayout;
      RelativeLayout bidLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bidLayout == null) {
        break missingId;
      }

      id = R.id.bid_parent;
      ConstraintLayout bidParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bidParent == null) {
        break missingId;
      }

      id = R.id.bid_value;
      TextView bidValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bidValue == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      RelativeLayout flParentImgAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.img_gift_player;
      ImageView imgGiftPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGiftPlayer == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.img_player_profile_wheel;
      WheelView imgPlayerProfileWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfileWheel == null) {
        break missingId;
      }

      id = R.id.ivGiftHolder;
      ImageView ivGiftHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHolder == null) {
        break missingId;
      }

      id = R.id.name_gift_parent;
      RelativeLayout nameGiftParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameGiftParent == null) {
        break missingId;
      }

      id = R.id.playerCoins;
      TextView playerCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playerCoins == null) {
        break missingId;
      }

      id = R.id.playerCoinsParent;
      LinearLayout playerCoinsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerCoinsParent == null) {
        break missingId;
      }

      id = R.id.progress_user_bid;
      ProgressPieView progressUserBid = (ProgressPieView) ViewBindings.findChildViewById(rootView, id);
      if (progressUserBid == null) {
        break missingId;
      }

      id = R.id.progress_user_turn;
      ProgressBar progressUserTurn = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressUserTurn == null) {
        break missingId;
      }

      id = R.id.specialBadge;
      ImageView specialBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (specialBadge == null) {
        break missingId;
      }

      id = R.id.starImage;
      ImageView starImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.starImage_parent;
      FrameLayout starImageParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (starImageParent == null) {
        break missingId;
      }

      id = R.id.thinking_txt;
      TextView thinkingTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thinkingTxt == null) {
        break missingId;
      }

      id = R.id.turn_glow;
      ImageView turnGlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (turnGlow == null) {
        break missingId;
      }

      id = R.id.txt_current_bid;
      TextView txtCurrentBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBid == null) {
        break missingId;
      }

      id = R.id.txt_i_bid;
      TextView txtIBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIBid == null) {
        break missingId;
      }

      id = R.id.txt_player_name;
      TextView txtPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txt_player_name_p;
      LinearLayout txtPlayerNameP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNameP == null) {
        break missingId;
      }

      id = R.id.txt_user_level_players;
      TextView txtUserLevelPlayers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserLevelPlayers == null) {
        break missingId;
      }

      // All ids resolved. The final cast requires the root passed to bind to be a RelativeLayout.
      return new LayoutPlayerViewBinding((RelativeLayout) rootView, addFriendButton, bidLayout,
          bidParent, bidValue, flParentImgAvatar, flag, imgGiftPlayer, imgPlayerProfile,
          imgPlayerProfileWheel, ivGiftHolder, nameGiftParent, playerCoins, playerCoinsParent,
          progressUserBid, progressUserTurn, specialBadge, starImage, starImageParent, thinkingTxt,
          turnGlow, txtCurrentBid, txtIBid, txtPlayerName, txtPlayerNameP, txtUserLevelPlayers);
    }
    // For example, if every lookup through flag succeeds but img_gift_player is absent, id is
    // R.id.img_gift_player, and its resource name, in package:id/entry form, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
