/*
 * Wraps the remove_ads_dialog layout in typed final fields. inflate builds the tree and passes it
 * to bind. bind finds fourteen required child views by id in a fixed order and takes a fifteenth,
 * rootDialogGameQuit, from the root itself. If any lookup returns null, bind stops and throws a
 * NullPointerException naming the first id not found; otherwise the private constructor stores all
 * views, so every field of an instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Obtained only through inflate or bind; each field is assigned once in the constructor and never
 * changes.
 */
public final class RemoveAdsDialogBinding implements ViewBinding {
  /**
   * Same object as rootDialogGameQuit, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final LinearLayout btnRemoveAds;

  @NonNull
  public final FrameLayout emphasisParent;

  @NonNull
  public final ImageView emphasisView;

  @NonNull
  public final TextView loseIt;

  @NonNull
  public final TextView removeAllAdsLine1;

  @NonNull
  public final TextView removeAllAdsLine2;

  @NonNull
  public final TextView removeAllAdsLine3;

  @NonNull
  public final ImageView rewardAdFailedView;

  @NonNull
  public final ProgressBar rewardAdProgressView;

  /**
   * Not looked up by id: bind casts the root to RelativeLayout for this field, so it has no null
   * check and can never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  /**
   * Found below the root, unlike rootDialogGameQuit; if root_rewarded_video2 is absent from the
   * tree, bind throws.
   */
  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  /**
   * Bound as a RelativeLayout; a view with id title of any other class makes the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  @NonNull
  public final TextView watchRewardedAds;

  /**
   * Argument order must match the call at the end of bind; the three removeAllAdsLine TextViews
   * share a type, so swapping them would compile but bind the wrong lines.
   */
  private RemoveAdsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull LinearLayout btnRemoveAds,
      @NonNull FrameLayout emphasisParent, @NonNull ImageView emphasisView,
      @NonNull TextView loseIt, @NonNull TextView removeAllAdsLine1,
      @NonNull TextView removeAllAdsLine2, @NonNull TextView removeAllAdsLine3,
      @NonNull ImageView rewardAdFailedView, @NonNull ProgressBar rewardAdProgressView,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull TextView watchRewardedAds) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnRemoveAds = btnRemoveAds;
    this.emphasisParent = emphasisParent;
    this.emphasisView = emphasisView;
    this.loseIt = loseIt;
    this.removeAllAdsLine1 = removeAllAdsLine1;
    this.removeAllAdsLine2 = removeAllAdsLine2;
    this.removeAllAdsLine3 = removeAllAdsLine3;
    this.rewardAdFailedView = rewardAdFailedView;
    this.rewardAdProgressView = rewardAdProgressView;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.watchRewardedAds = watchRewardedAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the root is added with addView here only when
   * requested; a null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static RemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remove_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order runs from btn_cancel_game_cross to watch_rewardedAds, and the first null decides
   * the error. Example: with remove_all_ads_line2 absent, the six lookups before it succeed, id is
   * R.id.remove_all_ads_line2 at the break, and the message names that id.
   */
  @NonNull
  public static RemoveAdsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_game_cross);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btn_removeAds;
      LinearLayout btnRemoveAds = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_removeAds);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      FrameLayout emphasisParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.emphasisParent);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisView;
      ImageView emphasisView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emphasisView);
      if (emphasisView == null) {
        break missingId;
      }

      id = R.id.loseIt;
      TextView loseIt = (TextView) ViewBindings.findChildViewById(rootView, R.id.loseIt);
      if (loseIt == null) {
        break missingId;
      }

      id = R.id.remove_all_ads_line1;
      TextView removeAllAdsLine1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.remove_all_ads_line1);
      if (removeAllAdsLine1 == null) {
        break missingId;
      }

      id = R.id.remove_all_ads_line2;
      TextView removeAllAdsLine2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.remove_all_ads_line2);
      if (removeAllAdsLine2 == null) {
        break missingId;
      }

      id = R.id.remove_all_ads_line3;
      TextView removeAllAdsLine3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.remove_all_ads_line3);
      if (removeAllAdsLine3 == null) {
        break missingId;
      }

      id = R.id.rewardAdFailedView;
      ImageView rewardAdFailedView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rewardAdFailedView);
      if (rewardAdFailedView == null) {
        break missingId;
      }

      id = R.id.rewardAdProgressView;
      ProgressBar rewardAdProgressView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.rewardAdProgressView);
      if (rewardAdProgressView == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for. The cast runs before the remaining
      // lookups, so a root that is not a RelativeLayout throws ClassCastException here even if
      // views looked up after this point are absent.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      // Reassigning id before this lookup keeps the error naming root_rewarded_video2; the root
      // cast above left id unchanged.
      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.root_rewarded_video2);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_m_time_out);
      if (titleMTimeOut == null) {
        break missingId;
      }

      id = R.id.watch_rewardedAds;
      TextView watchRewardedAds = (TextView) ViewBindings.findChildViewById(rootView, R.id.watch_rewardedAds);
      if (watchRewardedAds == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root fills both the rootView and
      // rootDialogGameQuit arguments.
      return new RemoveAdsDialogBinding((RelativeLayout) rootView, btnCancelGameCross, btnRemoveAds,
          emphasisParent, emphasisView, loseIt, removeAllAdsLine1, removeAllAdsLine2,
          removeAllAdsLine3, rewardAdFailedView, rewardAdProgressView, rootDialogGameQuit,
          rootRewardedVideo2, title, titleMTimeOut, watchRewardedAds);
    }
    // Reached only through a break. id holds the first view whose findChildViewById result was null.
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException whose message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
