/*
 * Binds the views of layout_player_top, a layout whose views are inflated straight into a
 * caller-supplied parent, to typed fields. inflate attaches the layout to that parent and then
 * binds the parent itself. As a result, getRoot returns the caller's container rather than a view
 * created from the layout. bind checks every required id in a fixed order and throws on the first
 * one that is absent.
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

public final class LayoutPlayerTopBinding implements ViewBinding {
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
   * The five deal-card fields are plain Views. bind does not cast them, so any view class works
   * and only a missing id can fail.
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
   * The constructor is reached only from bind after all thirteen lookups succeed.
   */
  private LayoutPlayerTopBinding(@NonNull View rootView,
      @NonNull FrameLayout flBgShadowPlayerCard, @NonNull FrameLayout flParentImgAvatar,
      @NonNull FrameLayout flTestBotLogic, @NonNull ImageView imgPlayerProfile,
      @NonNull ProgressPieView progressUserBid, @NonNull RelativeLayout rlRootPlayerCard,
      @NonNull TextView txtCurrentBid, @NonNull TextView txtPlayerName,
      @NonNull View viewDealCard1, @NonNull View viewDealCard2, @NonNull View viewDealCard3,
      @NonNull View viewDealCard4, @NonNull View viewDealCard5) {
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
  public static LayoutPlayerTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime. This explicit test fails before anything is inflated,
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. There is no detached option,
    // so every call adds a new set of views to parent.
    inflater.inflate(R.layout.layout_player_top, parent);
    // Binding parent means the lookups search everything under it. If parent already held views
    // with these ids, findViewById may return one of those instead of the ones just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutPlayerTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The first null lookup leaves the block with id set to that view, and no later views are
    // checked.
    missingId: {
      id = R.id.fl_bg_shadow_player_card;
      FrameLayout flBgShadowPlayerCard = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_bg_shadow_player_card);
      if (flBgShadowPlayerCard == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      FrameLayout flParentImgAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_img_avatar);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.fl_test_bot_logic;
      FrameLayout flTestBotLogic = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_test_bot_logic);
      if (flTestBotLogic == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_player_profile);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.progress_user_bid;
      ProgressPieView progressUserBid = (ProgressPieView) ViewBindings.findChildViewById(rootView, R.id.progress_user_bid);
      if (progressUserBid == null) {
        break missingId;
      }

      id = R.id.rl_root_player_card;
      RelativeLayout rlRootPlayerCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_root_player_card);
      if (rlRootPlayerCard == null) {
        break missingId;
      }

      id = R.id.txt_current_bid;
      TextView txtCurrentBid = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_current_bid);
      if (txtCurrentBid == null) {
        break missingId;
      }

      id = R.id.txt_player_name;
      TextView txtPlayerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_player_name);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.view_deal_card1;
      // With no cast here, only absence of the id can fail this step.
      View viewDealCard1 = ViewBindings.findChildViewById(rootView, R.id.view_deal_card1);
      if (viewDealCard1 == null) {
        break missingId;
      }

      id = R.id.view_deal_card2;
      View viewDealCard2 = ViewBindings.findChildViewById(rootView, R.id.view_deal_card2);
      if (viewDealCard2 == null) {
        break missingId;
      }

      id = R.id.view_deal_card3;
      View viewDealCard3 = ViewBindings.findChildViewById(rootView, R.id.view_deal_card3);
      if (viewDealCard3 == null) {
        break missingId;
      }

      id = R.id.view_deal_card4;
      View viewDealCard4 = ViewBindings.findChildViewById(rootView, R.id.view_deal_card4);
      if (viewDealCard4 == null) {
        break missingId;
      }

      id = R.id.view_deal_card5;
      View viewDealCard5 = ViewBindings.findChildViewById(rootView, R.id.view_deal_card5);
      if (viewDealCard5 == null) {
        break missingId;
      }

      return new LayoutPlayerTopBinding(rootView, flBgShadowPlayerCard, flParentImgAvatar,
          flTestBotLogic, imgPlayerProfile, progressUserBid, rlRootPlayerCard, txtCurrentBid,
          txtPlayerName, viewDealCard1, viewDealCard2, viewDealCard3, viewDealCard4, viewDealCard5);
    }
    // For example, com.nortalor.cyranix:id/view_deal_card3 when only the third deal card is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name includes the package and type, which lets the message identify the missing
    // view in a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
