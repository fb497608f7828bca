/*
 * Binds the views of the layout_player_right resource to typed final fields, with the layout
 * inflated straight into a parent that the caller supplies. inflate adds the layout's views to
 * that parent and then binds the parent itself, so getRoot returns the caller's parent rather than
 * a view this class created. bind looks up 13 required ids in a fixed order and throws on the
 * first missing one, so every field of a returned instance is non-null.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ProgressPieView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlayerRightBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view was given to bind; unlike the
   * left-team binding, no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flBgShadowPlayerCard;

  @NonNull
  public final FrameLayout flParentImgAvatar;

  @NonNull
  public final FrameLayout flTestBotLogic;

  @NonNull
  public final ImageView imgPlayerProfile;

  @NonNull
  public final ProgressPieView progressUserBid;

  @NonNull
  public final RelativeLayout rlRootPlayerCard;

  @NonNull
  public final TextView txtCurrentBid;

  @NonNull
  public final TextView txtPlayerName;

  /**
   * The five deal-card views are kept as plain View, so bind performs no cast for them and any
   * view class under those ids is accepted.
   */
  @NonNull
  public final View viewDealCard1;

  @NonNull
  public final View viewDealCard2;

  @NonNull
  public final View viewDealCard3;

  @NonNull
  public final View viewDealCard4;

  @NonNull
  public final View viewDealCard5;

  /**
   * Only bind calls it, and only after each argument has been checked for null.
   */
  private LayoutPlayerRightBinding(@NonNull View rootView,
      @NonNull FrameLayout flBgShadowPlayerCard, @NonNull FrameLayout flParentImgAvatar,
      @NonNull FrameLayout flTestBotLogic, @NonNull ImageView imgPlayerProfile,
      @NonNull ProgressPieView progressUserBid, @NonNull RelativeLayout rlRootPlayerCard,
      @NonNull TextView txtCurrentBid, @NonNull TextView txtPlayerName, @NonNull View viewDealCard1,
      @NonNull View viewDealCard2, @NonNull View viewDealCard3, @NonNull View viewDealCard4,
      @NonNull View viewDealCard5) {
    this.rootView = rootView;
    this.flBgShadowPlayerCard = flBgShadowPlayerCard;
    this.flParentImgAvatar = flParentImgAvatar;
    this.flTestBotLogic = flTestBotLogic;
    this.imgPlayerProfile = imgPlayerProfile;
    this.progressUserBid = progressUserBid;
    this.rlRootPlayerCard = rlRootPlayerCard;
    this.txtCurrentBid = txtCurrentBid;
    this.txtPlayerName = txtPlayerName;
    this.viewDealCard1 = viewDealCard1;
    this.viewDealCard2 = viewDealCard2;
    this.viewDealCard3 = viewDealCard3;
    this.viewDealCard4 = viewDealCard4;
    this.viewDealCard5 = viewDealCard5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerRightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a caller from passing null, so this explicit check fails
    // fast with a named message before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent
    // immediately; its return value is not needed because binding uses parent.
    inflater.inflate(R.layout.layout_player_right, parent);
    // Binding starts from parent because the layout's views now live under it.
    return bind(parent);
  }

  /**
   * rootView must already contain all 13 ids among its descendants; it is stored as given, with no
   * type requirement of its own.
   */
  @NonNull
  public static LayoutPlayerRightBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.fl_bg_shadow_player_card;
      // A view found under this id that is not a FrameLayout throws ClassCastException here rather
      // than the missing-view error.
      FrameLayout flBgShadowPlayerCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBgShadowPlayerCard == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      FrameLayout flParentImgAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.fl_test_bot_logic;
      FrameLayout flTestBotLogic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTestBotLogic == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.progress_user_bid;
      ProgressPieView progressUserBid = (ProgressPieView) ViewBindings.findChildViewById(rootView, id);
      if (progressUserBid == null) {
        break missingId;
      }

      id = R.id.rl_root_player_card;
      RelativeLayout rlRootPlayerCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootPlayerCard == null) {
        break missingId;
      }

      id = R.id.txt_current_bid;
      TextView txtCurrentBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBid == null) {
        break missingId;
      }

      id = R.id.txt_player_name;
      TextView txtPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.view_deal_card1;
      // No cast is needed here, since findChildViewById already returns View.
      View viewDealCard1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDealCard1 == null) {
        break missingId;
      }

      id = R.id.view_deal_card2;
      View viewDealCard2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDealCard2 == null) {
        break missingId;
      }

      id = R.id.view_deal_card3;
      View viewDealCard3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDealCard3 == null) {
        break missingId;
      }

      id = R.id.view_deal_card4;
      View viewDealCard4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDealCard4 == null) {
        break missingId;
      }

      id = R.id.view_deal_card5;
      View viewDealCard5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDealCard5 == null) {
        break missingId;
      }

      // Reached only if all 13 lookups found a view.
      return new LayoutPlayerRightBinding(rootView, flBgShadowPlayerCard, flParentImgAvatar,
          flTestBotLogic, imgPlayerProfile, progressUserBid, rlRootPlayerCard, txtCurrentBid,
          txtPlayerName, viewDealCard1, viewDealCard2, viewDealCard3, viewDealCard4, viewDealCard5);
    }
    // Example: if every lookup through txt_player_name succeeds but view_deal_card1 is absent, id
    // is R.id.view_deal_card1 here, and the message ends with its resource name in
    // package:id/view_deal_card1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
