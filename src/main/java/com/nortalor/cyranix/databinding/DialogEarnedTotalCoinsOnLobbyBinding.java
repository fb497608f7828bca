/*
 * Binds the dialog_earned_total_coins_on_lobby layout to typed, non-null fields. inflate creates
 * the tree from the layout and passes its root to bind, and bind looks up each required child by
 * id and calls the private constructor. A single missing child makes bind throw a
 * NullPointerException naming that id, so an instance always holds every view. Its RelativeLayout
 * root is exposed both through getRoot and as rootRewardedVideo.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once in the private constructor, and each binding refers to the views
 * of one inflated tree.
 */
public final class DialogEarnedTotalCoinsOnLobbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeMTimeOut;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final ImageView rewardAdFailedView;

  @NonNull
  public final ProgressBar rewardAdProgressView;

  @NonNull
  public final RelativeLayout rootRewardedVideo;

  /**
   * Unlike rootRewardedVideo, which is the root itself, this is a separate child found through the
   * root_rewarded_video2 id.
   */
  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  @NonNull
  public final TextView watchRewardedAds;

  @NonNull
  public final LinearLayout watchRewardedAdsParent;

  private DialogEarnedTotalCoinsOnLobbyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeMTimeOut, @NonNull TextView descMTimeOut,
      @NonNull ImageView rewardAdFailedView, @NonNull ProgressBar rewardAdProgressView,
      @NonNull RelativeLayout rootRewardedVideo, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull TextView watchRewardedAds, @NonNull LinearLayout watchRewardedAdsParent) {
    this.rootView = rootView;
    this.closeMTimeOut = closeMTimeOut;
    this.descMTimeOut = descMTimeOut;
    this.rewardAdFailedView = rewardAdFailedView;
    this.rewardAdProgressView = rewardAdProgressView;
    this.rootRewardedVideo = rootRewardedVideo;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.watchRewardedAds = watchRewardedAds;
    this.watchRewardedAdsParent = watchRewardedAdsParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnedTotalCoinsOnLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params for the root, since attachToRoot is passed as false; it
   * must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static DialogEarnedTotalCoinsOnLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_earned_total_coins_on_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, as it is cast to one both for rootRewardedVideo and for the
   * constructor's root argument; a found child of the wrong class throws ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public static DialogEarnedTotalCoinsOnLobbyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups go in field order, so with close_m_time_out and title both absent the exception
      // names close_m_time_out.
      id = R.id.close_m_time_out;
      ImageView closeMTimeOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeMTimeOut == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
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

      // Taken from the root without a lookup, so it needs no id and cannot cause the missing-view
      // exception.
      RelativeLayout rootRewardedVideo = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      // This lookup has no cast, so only absence, and never the view's class, can make it fail.
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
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

      // Reached only when all ten lookups succeeded, so every argument is non-null.
      return new DialogEarnedTotalCoinsOnLobbyBinding((RelativeLayout) rootView, closeMTimeOut,
          descMTimeOut, rewardAdFailedView, rewardAdProgressView, rootRewardedVideo,
          rootRewardedVideo2, serator, title, titleMTimeOut, watchRewardedAds,
          watchRewardedAdsParent);
    }
    // id holds the id of the lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
