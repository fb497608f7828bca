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
import com.bumptech.glide.d_2;

import n5.a_2;

/**
 * Binding for the daily-reward claim layout. Every view field is assigned once in the constructor,
 * and bind returns an instance only when all eight child views were found.
 */
public final class LayoutDailyRewardGroupClaimBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coinP;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardGroupClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so bind runs before it joins a parent. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_daily_reward_group_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardGroupClaimBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the first null result breaks out with id naming the
    // view that was not found. The lookups after it are skipped.
    missingId: {
      id = R.id.coin_p;
      ConstraintLayout coinP = d_2.j(R.id.coin_p, rootView);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      View coinPlusBtn = d_2.j(R.id.coin_plus_btn, rootView);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = d_2.j(R.id.img_coins_lobby, rootView);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = d_2.j(R.id.overlay, rootView);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pointEarnedText;
      TextView pointEarnedText = d_2.j(R.id.pointEarnedText, rootView);
      if (pointEarnedText == null) {
        break missingId;
      }

      id = R.id.rays;
      ImageView rays = d_2.j(R.id.rays, rootView);
      if (rays == null) {
        break missingId;
      }

      id = R.id.treasureChestLottieView;
      LottieAnimationView treasureChestLottieView = d_2.j(R.id.treasureChestLottieView, rootView);
      if (treasureChestLottieView == null) {
        break missingId;
      }

      id = R.id.txt_coins_lobby;
      TextView txtCoinsLobby = d_2.j(R.id.txt_coins_lobby, rootView);
      if (txtCoinsLobby == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutDailyRewardGroupClaimBinding((ConstraintLayout) rootView, coinP, coinPlusBtn,
          imgCoinsLobby, overlay, pointEarnedText, rays, treasureChestLottieView, txtCoinsLobby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name of the
    // first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
