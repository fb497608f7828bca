/*
 * Holds typed references to the views of the daily reward claim layout, looked up once so callers
 * need no repeated findViewById calls. The inflate overloads inflate the layout, optionally add it
 * to a parent, and then hand the root to bind. bind looks up each required child by id in a fixed
 * order and builds the binding only when every one is found. The first missing view aborts with a
 * NullPointerException that names its resource.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, so each field refers to a view that was found under the matching
 * id.
 */
public final class LayoutDailyRewardGroupClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coinP;

  /**
   * Typed as a plain View, so no widget-specific cast is applied when it is found.
   */
  @NonNull
  public final View coinPlusBtn;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final TextView pointEarnedText;

  @NonNull
  public final ImageView rays;

  @NonNull
  public final LottieAnimationView treasureChestLottieView;

  @NonNull
  public final TextView txtCoinsLobby;

  private LayoutDailyRewardGroupClaimBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout coinP, @NonNull View coinPlusBtn, @NonNull ImageView imgCoinsLobby,
                                             @NonNull ImageView overlay, @NonNull TextView pointEarnedText, @NonNull ImageView rays,
                                             @NonNull LottieAnimationView treasureChestLottieView, @NonNull TextView txtCoinsLobby) {
    this.rootView = rootView;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.imgCoinsLobby = imgCoinsLobby;
    this.overlay = overlay;
    this.pointEarnedText = pointEarnedText;
    this.rays = rays;
    this.treasureChestLottieView = treasureChestLottieView;
    this.txtCoinsLobby = txtCoinsLobby;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyRewardGroupClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from its layout_ attributes until it is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardGroupClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind expects. Attaching is done by hand afterwards, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily_reward_group_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardGroupClaimBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup it names the first
    // view that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.coin_p;
      ConstraintLayout coinP = ViewBindings.findChildViewById(rootView, R.id.coin_p);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, R.id.coin_plus_btn);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = ViewBindings.findChildViewById(rootView, R.id.img_coins_lobby);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pointEarnedText;
      TextView pointEarnedText = ViewBindings.findChildViewById(rootView, R.id.pointEarnedText);
      if (pointEarnedText == null) {
        break missingId;
      }

      id = R.id.rays;
      ImageView rays = ViewBindings.findChildViewById(rootView, R.id.rays);
      if (rays == null) {
        break missingId;
      }

      id = R.id.treasureChestLottieView;
      LottieAnimationView treasureChestLottieView = ViewBindings.findChildViewById(rootView, R.id.treasureChestLottieView);
      if (treasureChestLottieView == null) {
        break missingId;
      }

      id = R.id.txt_coins_lobby;
      TextView txtCoinsLobby = ViewBindings.findChildViewById(rootView, R.id.txt_coins_lobby);
      if (txtCoinsLobby == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDailyRewardGroupClaimBinding((ConstraintLayout) rootView, coinP, coinPlusBtn,
          imgCoinsLobby, overlay, pointEarnedText, rays, treasureChestLottieView, txtCoinsLobby);
    }
    // Turns the numeric id into its full "package:type/name" form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
