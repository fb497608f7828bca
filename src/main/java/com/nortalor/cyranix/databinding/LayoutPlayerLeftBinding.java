/*
 * Holds typed references to the views of the layout_player_left layout for one player card. Here
 * inflate adds the layout's views into a parent the caller gives and then binds that parent, so
 * getRoot returns the parent and not a view from the layout. bind finds each required child by ID
 * and either builds the object with every field filled or throws, naming the first missing ID.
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

public final class LayoutPlayerLeftBinding implements ViewBinding {
  /**
   * Plain View because it is whatever container the caller passes, not a view this layout defines.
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
   * The five deal-card slots are kept as plain View, so bind does no cast for them and accepts any
   * view type with the matching ID.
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
   * Only bind calls this, after all thirteen lookups have succeeded.
   */
  private LayoutPlayerLeftBinding(@NonNull View rootView,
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

  /**
   * This is the only inflate form; the parent is required because it becomes the binding's root.
   */
  @NonNull
  public static LayoutPlayerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this check rejects a null
    // parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent
    // at once; the return value is not used.
    inflater.inflate(R.layout.layout_player_left, parent);
    // Binds parent, so getRoot returns the caller's container and the child lookups search its
    // whole tree.
    return bind(parent);
  }

  /**
   * Accepts any root that holds all thirteen IDs; the FrameLayout, ImageView, ProgressPieView,
   * RelativeLayout and TextView lookups are cast and throw ClassCastException on a type mismatch.
   */
  @NonNull
  public static LayoutPlayerLeftBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the error below names the first view not found, e.g.
    // view_deal_card3 when cards 1 and 2 exist but card 3 does not.
    int id;
    missingId: {
      id = R.id.fl_bg_shadow_player_card;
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

      // rootView is passed without a cast, so a root of any view type is accepted.
      return new LayoutPlayerLeftBinding(rootView, flBgShadowPlayerCard, flParentImgAvatar,
          flTestBotLogic, imgPlayerProfile, progressUserBid, rlRootPlayerCard, txtCurrentBid,
          txtPlayerName, viewDealCard1, viewDealCard2, viewDealCard3, viewDealCard4, viewDealCard5);
    }
    // Only a break reaches here; getResourceName turns the numeric ID into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
