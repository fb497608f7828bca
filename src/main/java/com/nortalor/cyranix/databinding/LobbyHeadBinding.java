/*
 * Binds the views of the lobby_head layout to typed, final fields so callers can reach them
 * without their own findViewById calls. Both inflate overloads inflate that layout and hand its
 * root to bind, which looks up every required child by id in a fixed order. If all lookups
 * succeed, bind passes the views to the private constructor, and the resulting binding holds them
 * for its lifetime. If any child is absent, bind instead throws a NullPointerException that names
 * the first missing id.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable: every field is final and set once, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class LobbyHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adSpace, coinPlusBtn and spinPlusButton are typed as plain View, so their lookups need no cast
   * and any view class in the layout is accepted under those ids.
   */
  @NonNull
  public final View adSpace;

  @NonNull
  public final TextView btnRewardVideo;

  @NonNull
  public final TextView buyCoins;

  @NonNull
  public final RelativeLayout buyCoinsParent;

  @NonNull
  public final ConstraintLayout centerTitleButtonsParent;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final ConstraintLayout coinP;

  @NonNull
  public final View coinPlusBtn;

  @NonNull
  public final ConstraintLayout flParentImgAvatar;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView imgPlayerProfile;

  @NonNull
  public final ImageView ivBgCoins;

  /**
   * Bound as a TextView, not an ImageView, so callers get text APIs on it.
   */
  @NonNull
  public final TextView ivLimitedSale;

  @NonNull
  public final ConstraintLayout nameParent;

  @NonNull
  public final ConstraintLayout parentCoins;

  @NonNull
  public final FrameLayout playOfflineGameParent;

  @NonNull
  public final ConstraintLayout profileParent;

  @NonNull
  public final ProgressBar progressBarLevelXpLobby;

  @NonNull
  public final ImageView spinImg;

  @NonNull
  public final ConstraintLayout spinP;

  @NonNull
  public final View spinPlusButton;

  @NonNull
  public final TextView tvUserLevelLobby;

  @NonNull
  public final TextView txtCoinsLobby;

  @NonNull
  public final TextView txtSpinsLobby;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ImageView userArenaBadge;

  private LobbyHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View adSpace,
      @NonNull TextView btnRewardVideo, @NonNull TextView buyCoins,
      @NonNull RelativeLayout buyCoinsParent, @NonNull ConstraintLayout centerTitleButtonsParent,
      @NonNull ConstraintLayout centerView, @NonNull ConstraintLayout coinP,
      @NonNull View coinPlusBtn, @NonNull ConstraintLayout flParentImgAvatar,
      @NonNull ImageView imgCoinsLobby, @NonNull ImageView imgPlayerProfile,
      @NonNull ImageView ivBgCoins, @NonNull TextView ivLimitedSale,
      @NonNull ConstraintLayout nameParent, @NonNull ConstraintLayout parentCoins,
      @NonNull FrameLayout playOfflineGameParent, @NonNull ConstraintLayout profileParent,
      @NonNull ProgressBar progressBarLevelXpLobby, @NonNull ImageView spinImg,
      @NonNull ConstraintLayout spinP, @NonNull View spinPlusButton,
      @NonNull TextView tvUserLevelLobby, @NonNull TextView txtCoinsLobby,
      @NonNull TextView txtSpinsLobby, @NonNull TextView txtUserName,
      @NonNull ImageView userArenaBadge) {
    this.rootView = rootView;
    this.adSpace = adSpace;
    this.btnRewardVideo = btnRewardVideo;
    this.buyCoins = buyCoins;
    this.buyCoinsParent = buyCoinsParent;
    this.centerTitleButtonsParent = centerTitleButtonsParent;
    this.centerView = centerView;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.flParentImgAvatar = flParentImgAvatar;
    this.imgCoinsLobby = imgCoinsLobby;
    this.imgPlayerProfile = imgPlayerProfile;
    this.ivBgCoins = ivBgCoins;
    this.ivLimitedSale = ivLimitedSale;
    this.nameParent = nameParent;
    this.parentCoins = parentCoins;
    this.playOfflineGameParent = playOfflineGameParent;
    this.profileParent = profileParent;
    this.progressBarLevelXpLobby = progressBarLevelXpLobby;
    this.spinImg = spinImg;
    this.spinP = spinP;
    this.spinPlusButton = spinPlusButton;
    this.tvUserLevelLobby = tvUserLevelLobby;
    this.txtCoinsLobby = txtCoinsLobby;
    this.txtSpinsLobby = txtSpinsLobby;
    this.txtUserName = txtUserName;
    this.userArenaBadge = userArenaBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than searching again, so repeated calls cost nothing and
    // always give the same view.
    return rootView;
  }

  @NonNull
  public static LobbyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LobbyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted: with true, LayoutInflater
    // returns the parent instead of the layout's own root, and bind would then look in the wrong
    // tree. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.lobby_head, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already inflated (and attached if requested) before binding, so a missing child
    // throws after the root has been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all the listed ids; a root of another
   * class fails with ClassCastException at the constructor call, not with the missing-view
   * message.
   */
  @NonNull
  public static LobbyHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the throw below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.ad_space;
      // Lookups run top to bottom, so the first absent id is the one reported: if ad_space is
      // found but btn_reward_video is not, id still holds R.id.btn_reward_video when the break
      // runs.
      View adSpace = ViewBindings.findChildViewById(rootView, R.id.ad_space);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.btn_reward_video;
      // The cast runs before the null check, so a view found under this id but of another class
      // raises ClassCastException rather than the missing-view error; null itself casts without
      // error.
      TextView btnRewardVideo = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_reward_video);
      if (btnRewardVideo == null) {
        break missingId;
      }

      id = R.id.buy_coins;
      TextView buyCoins = (TextView) ViewBindings.findChildViewById(rootView, R.id.buy_coins);
      if (buyCoins == null) {
        break missingId;
      }

      id = R.id.buy_coins_parent;
      RelativeLayout buyCoinsParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.buy_coins_parent);
      if (buyCoinsParent == null) {
        break missingId;
      }

      id = R.id.centerTitleButtonsParent;
      ConstraintLayout centerTitleButtonsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.centerTitleButtonsParent);
      if (centerTitleButtonsParent == null) {
        break missingId;
      }

      id = R.id.center_view;
      ConstraintLayout centerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.center_view);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coin_p);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, R.id.coin_plus_btn);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      ConstraintLayout flParentImgAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_img_avatar);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coins_lobby);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_player_profile);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.ivBgCoins;
      ImageView ivBgCoins = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBgCoins);
      if (ivBgCoins == null) {
        break missingId;
      }

      id = R.id.ivLimitedSale;
      TextView ivLimitedSale = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivLimitedSale);
      if (ivLimitedSale == null) {
        break missingId;
      }

      id = R.id.name_parent;
      ConstraintLayout nameParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.name_parent);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.parent_coins;
      ConstraintLayout parentCoins = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.parent_coins);
      if (parentCoins == null) {
        break missingId;
      }

      id = R.id.playOfflineGameParent;
      // playOfflineGameParent is the only child bound as a FrameLayout, so the layout must declare
      // exactly that class (or a subclass) under this id.
      FrameLayout playOfflineGameParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.playOfflineGameParent);
      if (playOfflineGameParent == null) {
        break missingId;
      }

      id = R.id.profileParent;
      ConstraintLayout profileParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.profileParent);
      if (profileParent == null) {
        break missingId;
      }

      id = R.id.progress_bar_level_xp_lobby;
      // Typed as ProgressBar so callers can set progress and max on it directly.
      ProgressBar progressBarLevelXpLobby = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_level_xp_lobby);
      if (progressBarLevelXpLobby == null) {
        break missingId;
      }

      id = R.id.spin_img;
      ImageView spinImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.spin_img);
      if (spinImg == null) {
        break missingId;
      }

      id = R.id.spin_p;
      ConstraintLayout spinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.spin_p);
      if (spinP == null) {
        break missingId;
      }

      id = R.id.spin_plus_button;
      View spinPlusButton = ViewBindings.findChildViewById(rootView, R.id.spin_plus_button);
      if (spinPlusButton == null) {
        break missingId;
      }

      id = R.id.tv_user_level_lobby;
      TextView tvUserLevelLobby = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_level_lobby);
      if (tvUserLevelLobby == null) {
        break missingId;
      }

      id = R.id.txt_coins_lobby;
      TextView txtCoinsLobby = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_coins_lobby);
      if (txtCoinsLobby == null) {
        break missingId;
      }

      id = R.id.txt_spins_lobby;
      TextView txtSpinsLobby = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_spins_lobby);
      if (txtSpinsLobby == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.user_arena_badge;
      ImageView userArenaBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_arena_badge);
      if (userArenaBadge == null) {
        break missingId;
      }

      // Reached only when all 26 children were found; the root cast here is the one place a wrong
      // root class surfaces.
      return new LobbyHeadBinding((ConstraintLayout) rootView, adSpace, btnRewardVideo, buyCoins,
          buyCoinsParent, centerTitleButtonsParent, centerView, coinP, coinPlusBtn,
          flParentImgAvatar, imgCoinsLobby, imgPlayerProfile, ivBgCoins, ivLimitedSale, nameParent,
          parentCoins, playOfflineGameParent, profileParent, progressBarLevelXpLobby, spinImg,
          spinP, spinPlusButton, tvUserLevelLobby, txtCoinsLobby, txtSpinsLobby, txtUserName,
          userArenaBadge);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // for example a name ending in id/buy_coins, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that already catches that type for view lookups will
    // also catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
