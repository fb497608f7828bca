/*
 * Wraps the dialog_rewarded_ads layout so callers reach its views through typed fields instead of
 * repeated id lookups. Callers either inflate the layout, which hands the new root to bind, or
 * call bind on a root they already hold. bind finds each required view below that root, casts it
 * to its field type and passes them all to the private constructor. Lookup stops at the first id
 * that is not present and throws a NullPointerException naming that id, so a binding object exists
 * only when every view was found. Instances hold no state beyond these final references.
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
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code dialog_rewarded_ads.xml} layout file.
 */
public final class DialogRewardedAdsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the same object in rootRewardedVideo too,
   * so both fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, it is set once by the constructor, and it is never null on
   * a built binding because bind returns only after each lookup succeeds.
   */
  @NonNull
  public final View adDummy;

  @NonNull
  public final LinearLayout bottomMileStone;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final FrameLayout claimButtonParent;

  @NonNull
  public final View claimButtonPlaceholder;

  @NonNull
  public final TextView claimCoins;

  @NonNull
  public final ImageView closeRewardedAds;

  @NonNull
  public final ConstraintLayout coinP;

  @NonNull
  public final View coinPlusBtn;

  @NonNull
  public final TextView descRewardedAdsDialog;

  @NonNull
  public final FrameLayout emphasisParent;

  @NonNull
  public final ImageView emphasisView;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView pointerImage;

  @NonNull
  public final ConstraintLayout progressParent;

  @NonNull
  public final ImageView rewardAdFailedView;

  @NonNull
  public final ProgressBar rewardAdProgressView;

  @NonNull
  public final TextView rewardsTimer;

  /**
   * Not found by id: bind fills it by casting rootView itself, so it is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootRewardedVideo;

  /**
   * Unlike rootRewardedVideo, this is a separate view found by id below the root.
   */
  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final LinearLayout scaleMileStone;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleRewardedAds;

  @NonNull
  public final LinearLayout topMileStone;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView watchRewardedAds;

  @NonNull
  public final LinearLayout watchRewardedAdsParent;

  @NonNull
  public final ProgressBar watchVideoProgress;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind exactly, since many parameters share a type and a swap would still compile.
   */
  private DialogRewardedAdsBinding(@NonNull RelativeLayout rootView, @NonNull View adDummy,
      @NonNull LinearLayout bottomMileStone, @NonNull ImageView btnBack,
      @NonNull TextView claimButton, @NonNull FrameLayout claimButtonParent,
      @NonNull View claimButtonPlaceholder, @NonNull TextView claimCoins,
      @NonNull ImageView closeRewardedAds, @NonNull ConstraintLayout coinP,
      @NonNull View coinPlusBtn, @NonNull TextView descRewardedAdsDialog,
      @NonNull FrameLayout emphasisParent, @NonNull ImageView emphasisView,
      @NonNull ImageView imgCoinsLobby, @NonNull ImageView pointerImage,
      @NonNull ConstraintLayout progressParent, @NonNull ImageView rewardAdFailedView,
      @NonNull ProgressBar rewardAdProgressView, @NonNull TextView rewardsTimer,
      @NonNull RelativeLayout rootRewardedVideo, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull LinearLayout scaleMileStone, @NonNull View serator, @NonNull RelativeLayout title,
      @NonNull TextView titleRewardedAds, @NonNull LinearLayout topMileStone,
      @NonNull TextView txtCoins, @NonNull TextView watchRewardedAds,
      @NonNull LinearLayout watchRewardedAdsParent, @NonNull ProgressBar watchVideoProgress) {
    this.rootView = rootView;
    this.adDummy = adDummy;
    this.bottomMileStone = bottomMileStone;
    this.btnBack = btnBack;
    this.claimButton = claimButton;
    this.claimButtonParent = claimButtonParent;
    this.claimButtonPlaceholder = claimButtonPlaceholder;
    this.claimCoins = claimCoins;
    this.closeRewardedAds = closeRewardedAds;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.descRewardedAdsDialog = descRewardedAdsDialog;
    this.emphasisParent = emphasisParent;
    this.emphasisView = emphasisView;
    this.imgCoinsLobby = imgCoinsLobby;
    this.pointerImage = pointerImage;
    this.progressParent = progressParent;
    this.rewardAdFailedView = rewardAdFailedView;
    this.rewardAdProgressView = rewardAdProgressView;
    this.rewardsTimer = rewardsTimer;
    this.rootRewardedVideo = rootRewardedVideo;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.scaleMileStone = scaleMileStone;
    this.serator = serator;
    this.title = title;
    this.titleRewardedAds = titleRewardedAds;
    this.topMileStone = topMileStone;
    this.txtCoins = txtCoins;
    this.watchRewardedAds = watchRewardedAds;
    this.watchRewardedAdsParent = watchRewardedAdsParent;
    this.watchVideoProgress = watchVideoProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root
    // without a cast.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root's layout params are not
   * built for any parent.
   */
  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent type, while
    // false keeps the root detached. Attaching is done separately below, so the root is added with
    // those params.
    View root = inflater.inflate(R.layout.dialog_rewarded_ads, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, and it throws if the layout lacks
    // any required id.
    return bind(root);
  }

  /**
   * Checks each required view under rootView in a fixed order and builds the binding from them.
   * rootView must be a RelativeLayout. A root of another type fails with a ClassCastException once
   * the lookups reach rootRewardedVideo, unless an earlier id was already missing.
   */
  @NonNull
  public static DialogRewardedAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The only
    // normal way out of the block is the return, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that was not
      // found; swapping these two steps would report the wrong view.
      id = R.id.ad_dummy;
      View adDummy = ViewBindings.findChildViewById(rootView, id);
      if (adDummy == null) {
        // For example, if ad_dummy is absent, id is R.id.ad_dummy here and none of the later views
        // are searched.
        break missingId;
      }

      id = R.id.bottomMileStone;
      // A view with this id but of another class throws a ClassCastException here rather than the
      // missing-view error.
      LinearLayout bottomMileStone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomMileStone == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.claimButton;
      TextView claimButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.claimButtonParent;
      FrameLayout claimButtonParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (claimButtonParent == null) {
        break missingId;
      }

      id = R.id.claimButtonPlaceholder;
      // Kept as a plain View, so no cast is made and a view of any class with this id is accepted.
      View claimButtonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (claimButtonPlaceholder == null) {
        break missingId;
      }

      id = R.id.claim_coins;
      TextView claimCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (claimCoins == null) {
        break missingId;
      }

      id = R.id.close_rewardedAds;
      ImageView closeRewardedAds = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeRewardedAds == null) {
        break missingId;
      }

      id = R.id.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.desc_rewardedAdsDialog;
      TextView descRewardedAdsDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descRewardedAdsDialog == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      FrameLayout emphasisParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisView;
      ImageView emphasisView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emphasisView == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.pointerImage;
      ImageView pointerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pointerImage == null) {
        break missingId;
      }

      id = R.id.progressParent;
      ConstraintLayout progressParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressParent == null) {
        break missingId;
      }

      id = R.id.rewardAdFailedView;
      ImageView rewardAdFailedView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardAdFailedView == null) {
        break missingId;
      }

      id = R.id.rewardAdProgressView;
      ProgressBar rewardAdProgressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (rewardAdProgressView == null) {
        break missingId;
      }

      id = R.id.rewards_timer;
      TextView rewardsTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsTimer == null) {
        break missingId;
      }

      // No lookup or null check: the value is rootView itself, so this step can never break out of
      // the block.
      RelativeLayout rootRewardedVideo = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.scaleMileStone;
      LinearLayout scaleMileStone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scaleMileStone == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rewardedAds;
      TextView titleRewardedAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRewardedAds == null) {
        break missingId;
      }

      id = R.id.topMileStone;
      LinearLayout topMileStone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topMileStone == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.watch_rewardedAds;
      TextView watchRewardedAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watchRewardedAds == null) {
        break missingId;
      }

      id = R.id.watch_rewardedAds_parent;
      LinearLayout watchRewardedAdsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchRewardedAdsParent == null) {
        break missingId;
      }

      id = R.id.watchVideoProgress;
      ProgressBar watchVideoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (watchVideoProgress == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView goes in twice in effect: once cast for
      // the root field and once as rootRewardedVideo.
      return new DialogRewardedAdsBinding((RelativeLayout) rootView, adDummy, bottomMileStone,
          btnBack, claimButton, claimButtonParent, claimButtonPlaceholder, claimCoins,
          closeRewardedAds, coinP, coinPlusBtn, descRewardedAdsDialog, emphasisParent, emphasisView,
          imgCoinsLobby, pointerImage, progressParent, rewardAdFailedView, rewardAdProgressView,
          rewardsTimer, rootRewardedVideo, rootRewardedVideo2, scaleMileStone, serator, title,
          titleRewardedAds, topMileStone, txtCoins, watchRewardedAds, watchRewardedAdsParent,
          watchVideoProgress);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the form
    // package:id/claimButton when claimButton was missing, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
