/*
 * Binds the views of the dialog_game_quit layout into one object, so callers reach each child
 * through a typed field instead of looking it up by id. Both inflate overloads inflate the layout
 * and pass the root to bind, and bind also accepts a root inflated elsewhere. bind looks up
 * thirteen children in a fixed order and casts each to its widget type. It reuses the root itself
 * as rootDialogGameQuit and hands everything to the private constructor. A missing child stops the
 * lookups with a NullPointerException naming its id, so any binding that is returned has every
 * field set.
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

public final class DialogGameQuitBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object as rootDialogGameQuit, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancelGame;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnQuitGame;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final ProgressBar progressBtnQuitGame;

  @NonNull
  public final ImageView rewardAdFailedView;

  @NonNull
  public final ProgressBar rewardAdProgressView;

  /**
   * Not a separate child: bind fills this from the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  /**
   * Held as a plain View with no cast, so the layout may use any widget class at this id.
   */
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

  /**
   * Private, so instances come only from bind. By the time it runs, every argument has already
   * passed its null check, and it only stores the references.
   */
  private DialogGameQuitBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancelGame,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView btnQuitGame,
      @NonNull TextView descMTimeOut, @NonNull ProgressBar progressBtnQuitGame,
      @NonNull ImageView rewardAdFailedView, @NonNull ProgressBar rewardAdProgressView,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull TextView watchRewardedAds, @NonNull LinearLayout watchRewardedAdsParent) {
    this.rootView = rootView;
    this.btnCancelGame = btnCancelGame;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnQuitGame = btnQuitGame;
    this.descMTimeOut = descMTimeOut;
    this.progressBtnQuitGame = progressBtnQuitGame;
    this.rewardAdFailedView = rewardAdFailedView;
    this.rewardAdProgressView = rewardAdProgressView;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.watchRewardedAds = watchRewardedAds;
    this.watchRewardedAdsParent = watchRewardedAdsParent;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is also rootDialogGameQuit.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static DialogGameQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params come from it. Attaching
   * through the inflater would make it return the parent instead of the new root, and bind would
   * then search the wrong view. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static DialogGameQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a break leaves id naming the view that failed. For
   * example, if both btn_cancel_game and btn_quit_game are absent, the block exits at the first
   * lookup with id = R.id.btn_cancel_game, and the later lookups never run. A view found under an
   * id but of the wrong class fails its cast with ClassCastException, not NullPointerException.
   */
  @NonNull
  public static DialogGameQuitBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel_game;
      TextView btnCancelGame = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_game);
      if (btnCancelGame == null) {
        break missingId;
      }

      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_game_cross);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btn_quit_game;
      TextView btnQuitGame = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_quit_game);
      if (btnQuitGame == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_m_time_out);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.progressBtnQuitGame;
      ProgressBar progressBtnQuitGame = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBtnQuitGame);
      if (progressBtnQuitGame == null) {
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

      // No id lookup or null check is needed here, since the root is already known. This cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.root_rewarded_video2);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
      if (serator == null) {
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

      id = R.id.watch_rewardedAds_parent;
      LinearLayout watchRewardedAdsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.watch_rewardedAds_parent);
      if (watchRewardedAdsParent == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. rootView is passed twice, once as the
      // root and once as rootDialogGameQuit.
      return new DialogGameQuitBinding((RelativeLayout) rootView, btnCancelGame, btnCancelGameCross,
          btnQuitGame, descMTimeOut, progressBtnQuitGame, rewardAdFailedView,
          rewardAdProgressView, rootDialogGameQuit, rootRewardedVideo2, serator, title,
          titleMTimeOut, watchRewardedAds, watchRewardedAdsParent);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
