/*
 * Wraps the views of the arena game-over layout so callers get typed references instead of looking
 * each one up by id. A caller either inflates the layout resource through one of the two inflate
 * methods or hands an already inflated tree to bind. Both paths end in bind, which looks up every
 * required child, casts it to its widget type and passes them all to the private constructor in
 * one call. A finished binding holds only final references, so its fields never change after
 * construction, and getRoot returns the top-level RelativeLayout. If any child is absent, no
 * binding is made and bind throws instead.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so the root is reachable through getRoot; each public field is one child
 * of the inflated tree, and all are non-null because bind refuses to build an instance when one is
 * missing.
 */
public final class FragmentArenaGameOverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout, so the layout's root must be a RelativeLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arenaBadge;

  @NonNull
  public final ImageView arenaBadgeToTransalte;

  @NonNull
  public final TextView arenaCoinCount;

  @NonNull
  public final ImageView arenaCoins;

  @NonNull
  public final TextView arenaH1;

  @NonNull
  public final TextView arenaH2;

  @NonNull
  public final ImageView backToLobby;

  @NonNull
  public final TextView badgeName;

  /**
   * coin1 to coin5 and their Clone partners are ten separate ImageViews, each found under its own
   * id, so each pair is two distinct views rather than one view held twice.
   */
  @NonNull
  public final ImageView coin1;

  @NonNull
  public final ImageView coin1Clone;

  @NonNull
  public final ImageView coin2;

  @NonNull
  public final ImageView coin2Clone;

  @NonNull
  public final ImageView coin3;

  @NonNull
  public final ImageView coin3Clone;

  @NonNull
  public final ImageView coin4;

  @NonNull
  public final ImageView coin4Clone;

  @NonNull
  public final ImageView coin5;

  @NonNull
  public final ImageView coin5Clone;

  @NonNull
  public final ConstraintLayout coinP;

  /**
   * Typed as plain View, unlike its neighbours, so bind does no cast on it and any widget class
   * under this id is accepted; code that needs a subtype must cast it itself.
   */
  @NonNull
  public final View coinPlusBtn;

  @NonNull
  public final ConstraintLayout coinsBunchParent;

  @NonNull
  public final TextView collectBtn;

  @NonNull
  public final ConstraintLayout flParentImgAvatar;

  /**
   * A second RelativeLayout found by its own id lookup, unlike rootView, which bind takes directly
   * from its argument.
   */
  @NonNull
  public final RelativeLayout goParent;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView imgPlayerProfile;

  @NonNull
  public final ConstraintLayout nameParent;

  @NonNull
  public final ImageView pedestal;

  @NonNull
  public final ConstraintLayout profileParent;

  @NonNull
  public final ProgressBar progressBarLevelXpLobby;

  @NonNull
  public final ImageView rayLarge;

  @NonNull
  public final ImageView raySmall;

  /**
   * share and shareBtn are two different ImageViews with two ids, so changing one does not affect
   * the other.
   */
  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView tvUserLevelLobby;

  @NonNull
  public final TextView txtCoinsLobby;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ImageView userArenaBadge;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores its
   * arguments without checks and relies on bind to pass non-null views.
   */
  private FragmentArenaGameOverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arenaBadge, @NonNull ImageView arenaBadgeToTransalte,
      @NonNull TextView arenaCoinCount, @NonNull ImageView arenaCoins, @NonNull TextView arenaH1,
      @NonNull TextView arenaH2, @NonNull ImageView backToLobby, @NonNull TextView badgeName,
      @NonNull ImageView coin1, @NonNull ImageView coin1Clone, @NonNull ImageView coin2,
      @NonNull ImageView coin2Clone, @NonNull ImageView coin3, @NonNull ImageView coin3Clone,
      @NonNull ImageView coin4, @NonNull ImageView coin4Clone, @NonNull ImageView coin5,
      @NonNull ImageView coin5Clone, @NonNull ConstraintLayout coinP, @NonNull View coinPlusBtn,
      @NonNull ConstraintLayout coinsBunchParent, @NonNull TextView collectBtn,
      @NonNull ConstraintLayout flParentImgAvatar, @NonNull RelativeLayout goParent,
      @NonNull ImageView imgCoinsLobby, @NonNull ImageView imgPlayerProfile,
      @NonNull ConstraintLayout nameParent, @NonNull ImageView pedestal,
      @NonNull ConstraintLayout profileParent, @NonNull ProgressBar progressBarLevelXpLobby,
      @NonNull ImageView rayLarge, @NonNull ImageView raySmall, @NonNull ImageView share,
      @NonNull ImageView shareBtn, @NonNull TextView tvUserLevelLobby,
      @NonNull TextView txtCoinsLobby, @NonNull TextView txtUserName,
      @NonNull ImageView userArenaBadge) {
    // Plain assignments; bind passes all 39 arguments by position and many share a type, so
    // reordering the parameters without matching the call would still compile but wire views to
    // the wrong fields.
    this.rootView = rootView;
    this.arenaBadge = arenaBadge;
    this.arenaBadgeToTransalte = arenaBadgeToTransalte;
    this.arenaCoinCount = arenaCoinCount;
    this.arenaCoins = arenaCoins;
    this.arenaH1 = arenaH1;
    this.arenaH2 = arenaH2;
    this.backToLobby = backToLobby;
    this.badgeName = badgeName;
    this.coin1 = coin1;
    this.coin1Clone = coin1Clone;
    this.coin2 = coin2;
    this.coin2Clone = coin2Clone;
    this.coin3 = coin3;
    this.coin3Clone = coin3Clone;
    this.coin4 = coin4;
    this.coin4Clone = coin4Clone;
    this.coin5 = coin5;
    this.coin5Clone = coin5Clone;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.coinsBunchParent = coinsBunchParent;
    this.collectBtn = collectBtn;
    this.flParentImgAvatar = flParentImgAvatar;
    this.goParent = goParent;
    this.imgCoinsLobby = imgCoinsLobby;
    this.imgPlayerProfile = imgPlayerProfile;
    this.nameParent = nameParent;
    this.pedestal = pedestal;
    this.profileParent = profileParent;
    this.progressBarLevelXpLobby = progressBarLevelXpLobby;
    this.rayLarge = rayLarge;
    this.raySmall = raySmall;
    this.share = share;
    this.shareBtn = shareBtn;
    this.tvUserLevelLobby = tvUserLevelLobby;
    this.txtCoinsLobby = txtCoinsLobby;
    this.txtUserName = txtUserName;
    this.userArenaBadge = userArenaBadge;
  }

  /**
   * Returns the same RelativeLayout instance on every call, meeting the ViewBinding contract with
   * a narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container, and the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentArenaGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards, so the binding wraps the
   * layout root rather than the parent that LayoutInflater returns when attaching. The parent is
   * still passed so the root gets layout params generated for it. With attachToParent true and a
   * null parent, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentArenaGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_arena_game_over, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing the exception is thrown after the
      // root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up one by one in a fixed order and stops at the first absent id. Each cast
   * assumes the id maps to the expected widget class and throws ClassCastException otherwise.
   * Works on any view tree that carries these ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentArenaGameOverBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // A labelled block rather than a loop: break jumps past the return to the error path below,
    // and the block can never complete normally because it ends in a return.
    missingId: {
      // id is set before each lookup so that it holds the failing id when a break happens; for
      // example, if arena_badge is found but arena_badge_to_transalte is not, id equals
      // R.id.arena_badge_to_transalte when control reaches getResourceName.
      id = R.id.arena_badge;
      ImageView arenaBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_badge);
      if (arenaBadge == null) {
        break missingId;
      }

      id = R.id.arena_badge_to_transalte;
      ImageView arenaBadgeToTransalte = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_badge_to_transalte);
      if (arenaBadgeToTransalte == null) {
        break missingId;
      }

      id = R.id.arena_coin_count;
      TextView arenaCoinCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_coin_count);
      if (arenaCoinCount == null) {
        break missingId;
      }

      id = R.id.arena_coins;
      ImageView arenaCoins = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_coins);
      if (arenaCoins == null) {
        break missingId;
      }

      id = R.id.arena_h1;
      TextView arenaH1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_h1);
      if (arenaH1 == null) {
        break missingId;
      }

      id = R.id.arena_h2;
      TextView arenaH2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_h2);
      if (arenaH2 == null) {
        break missingId;
      }

      id = R.id.back_to_lobby;
      ImageView backToLobby = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_to_lobby);
      if (backToLobby == null) {
        break missingId;
      }

      id = R.id.badge_name;
      TextView badgeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.badge_name);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.coin1;
      ImageView coin1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin1);
      if (coin1 == null) {
        break missingId;
      }

      id = R.id.coin1Clone;
      ImageView coin1Clone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin1Clone);
      if (coin1Clone == null) {
        break missingId;
      }

      id = R.id.coin2;
      ImageView coin2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin2);
      if (coin2 == null) {
        break missingId;
      }

      id = R.id.coin2Clone;
      ImageView coin2Clone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin2Clone);
      if (coin2Clone == null) {
        break missingId;
      }

      id = R.id.coin3;
      ImageView coin3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin3);
      if (coin3 == null) {
        break missingId;
      }

      id = R.id.coin3Clone;
      ImageView coin3Clone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin3Clone);
      if (coin3Clone == null) {
        break missingId;
      }

      id = R.id.coin4;
      ImageView coin4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin4);
      if (coin4 == null) {
        break missingId;
      }

      id = R.id.coin4Clone;
      ImageView coin4Clone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin4Clone);
      if (coin4Clone == null) {
        break missingId;
      }

      id = R.id.coin5;
      ImageView coin5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin5);
      if (coin5 == null) {
        break missingId;
      }

      id = R.id.coin5Clone;
      ImageView coin5Clone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin5Clone);
      if (coin5Clone == null) {
        break missingId;
      }

      id = R.id.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coin_p);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      // No cast here, matching the field's View type.
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, R.id.coin_plus_btn);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.coinsBunchParent;
      ConstraintLayout coinsBunchParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coinsBunchParent);
      if (coinsBunchParent == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      TextView collectBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.collect_btn);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      ConstraintLayout flParentImgAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_img_avatar);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.go_parent;
      // Looked up like any other child; this nested RelativeLayout is a separate view from the
      // root passed in.
      RelativeLayout goParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.go_parent);
      if (goParent == null) {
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

      id = R.id.name_parent;
      ConstraintLayout nameParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.name_parent);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.pedestal;
      ImageView pedestal = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pedestal);
      if (pedestal == null) {
        break missingId;
      }

      id = R.id.profileParent;
      ConstraintLayout profileParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.profileParent);
      if (profileParent == null) {
        break missingId;
      }

      id = R.id.progress_bar_level_xp_lobby;
      // The only ProgressBar in the binding; a different widget under this id fails the cast
      // rather than returning null.
      ProgressBar progressBarLevelXpLobby = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_level_xp_lobby);
      if (progressBarLevelXpLobby == null) {
        break missingId;
      }

      id = R.id.rayLarge;
      ImageView rayLarge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rayLarge);
      if (rayLarge == null) {
        break missingId;
      }

      id = R.id.raySmall;
      ImageView raySmall = (ImageView) ViewBindings.findChildViewById(rootView, R.id.raySmall);
      if (raySmall == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareBtn);
      if (shareBtn == null) {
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

      // Reached only when all 38 lookups succeeded; the root itself is cast rather than looked up,
      // so its class is checked only at this point.
      return new FragmentArenaGameOverBinding((RelativeLayout) rootView, arenaBadge,
          arenaBadgeToTransalte, arenaCoinCount, arenaCoins, arenaH1, arenaH2, backToLobby,
          badgeName, coin1, coin1Clone, coin2, coin2Clone, coin3, coin3Clone, coin4, coin4Clone,
          coin5, coin5Clone, coinP, coinPlusBtn, coinsBunchParent, collectBtn, flParentImgAvatar,
          goParent, imgCoinsLobby, imgPlayerProfile, nameParent, pedestal, profileParent,
          progressBarLevelXpLobby, rayLarge, raySmall, share, shareBtn, tvUserLevelLobby,
          txtCoinsLobby, txtUserName, userArenaBadge);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name, which would replace the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the number, in the package:id/entry form,
    // for example ending in id/coin3 if that lookup was the first to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
