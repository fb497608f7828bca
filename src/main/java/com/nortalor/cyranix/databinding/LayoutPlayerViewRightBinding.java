/*
 * Gives typed access to the views of the player-view-right layout, so callers reach each child
 * through a field instead of repeated lookups. inflate builds the layout from
 * R.layout.layout_player_view_right and hands its root to bind. bind resolves every required child
 * by ID and passes them all to the private constructor. bind either returns a binding with every
 * field filled or throws, so the fields never hold null.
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

public final class LayoutPlayerViewRightBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so instances come only from bind. Argument order must match the call at the end of
   * bind, because many parameters share a type and a swapped pair would still compile.
   */
  private LayoutPlayerViewRightBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView txtIBid, @NonNull TextView txtPlayerName, @NonNull LinearLayout txtPlayerNameP,
      @NonNull TextView txtUserLevelPlayers) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, now typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutPlayerViewRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent, LayoutInflater does not apply
    // the XML root's layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_player_view_right, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException. The view is
    // added before bind runs, so a missing ID still throws after the view is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerViewRightBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the child that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only reaching the
    // return means every required child was found. Lookups run in this fixed order, so when
    // several IDs are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.add_friend_button;
      // A null result means no view carries the ID, and the cast passes null through. A view of a
      // different class throws ClassCastException here instead of taking the missing-ID path.
      ImageView addFriendButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_friend_button);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.bidLayout;
      RelativeLayout bidLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bidLayout);
      if (bidLayout == null) {
        break missingId;
      }

      id = R.id.bid_parent;
      ConstraintLayout bidParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bid_parent);
      if (bidParent == null) {
        break missingId;
      }

      id = R.id.bid_value;
      TextView bidValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.bid_value);
      if (bidValue == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      RelativeLayout flParentImgAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_img_avatar);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flag);
      if (flag == null) {
        break missingId;
      }

      id = R.id.img_gift_player;
      ImageView imgGiftPlayer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_gift_player);
      if (imgGiftPlayer == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_player_profile);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.img_player_profile_wheel;
      WheelView imgPlayerProfileWheel = (WheelView) ViewBindings.findChildViewById(rootView, R.id.img_player_profile_wheel);
      if (imgPlayerProfileWheel == null) {
        break missingId;
      }

      id = R.id.ivGiftHolder;
      ImageView ivGiftHolder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivGiftHolder);
      if (ivGiftHolder == null) {
        break missingId;
      }

      id = R.id.name_gift_parent;
      RelativeLayout nameGiftParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.name_gift_parent);
      if (nameGiftParent == null) {
        break missingId;
      }

      id = R.id.playerCoins;
      TextView playerCoins = (TextView) ViewBindings.findChildViewById(rootView, R.id.playerCoins);
      if (playerCoins == null) {
        break missingId;
      }

      id = R.id.playerCoinsParent;
      LinearLayout playerCoinsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.playerCoinsParent);
      if (playerCoinsParent == null) {
        break missingId;
      }

      id = R.id.progress_user_bid;
      ProgressPieView progressUserBid = (ProgressPieView) ViewBindings.findChildViewById(rootView, R.id.progress_user_bid);
      if (progressUserBid == null) {
        break missingId;
      }

      id = R.id.progress_user_turn;
      ProgressBar progressUserTurn = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_user_turn);
      if (progressUserTurn == null) {
        break missingId;
      }

      id = R.id.specialBadge;
      ImageView specialBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.specialBadge);
      if (specialBadge == null) {
        break missingId;
      }

      id = R.id.starImage;
      ImageView starImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.starImage);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.starImage_parent;
      FrameLayout starImageParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.starImage_parent);
      if (starImageParent == null) {
        break missingId;
      }

      id = R.id.thinking_txt;
      TextView thinkingTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.thinking_txt);
      if (thinkingTxt == null) {
        break missingId;
      }

      id = R.id.turn_glow;
      ImageView turnGlow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.turn_glow);
      if (turnGlow == null) {
        break missingId;
      }

      id = R.id.txt_current_bid;
      TextView txtCurrentBid = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_current_bid);
      if (txtCurrentBid == null) {
        break missingId;
      }

      id = R.id.txt_i_bid;
      TextView txtIBid = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_i_bid);
      if (txtIBid == null) {
        break missingId;
      }

      id = R.id.txt_player_name;
      TextView txtPlayerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_player_name);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txt_player_name_p;
      LinearLayout txtPlayerNameP = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.txt_player_name_p);
      if (txtPlayerNameP == null) {
        break missingId;
      }

      id = R.id.txt_user_level_players;
      TextView txtUserLevelPlayers = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_user_level_players);
      if (txtUserLevelPlayers == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a root of the
      // wrong type surfaces as ClassCastException, not as a missing-ID error.
      return new LayoutPlayerViewRightBinding((RelativeLayout) rootView, addFriendButton,
          bidLayout, bidParent, bidValue, flParentImgAvatar, flag, imgGiftPlayer, imgPlayerProfile,
          imgPlayerProfileWheel, ivGiftHolder, nameGiftParent, playerCoins, playerCoinsParent,
          progressUserBid, progressUserTurn, specialBadge, starImage, starImageParent, thinkingTxt,
          turnGlow, txtCurrentBid, txtIBid, txtPlayerName, txtPlayerNameP, txtUserLevelPlayers);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // com.nortalor.cyranix:id/flag for the message. It throws Resources.NotFoundException if the
    // ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
