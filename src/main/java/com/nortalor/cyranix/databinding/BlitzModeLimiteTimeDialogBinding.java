/*
 * Holds typed references to the views of the blitz_mode_limite_time_dialog layout so callers can
 * reach them without repeated lookups. Either inflate method creates the layout and hands its root
 * to bind. bind looks up each child by id in a fixed order and builds the holder only if every one
 * is found; otherwise it throws, naming the first missing id. getRoot then returns that same root,
 * which must be a RelativeLayout because bind casts it.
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
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BlitzModeLimiteTimeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView descM;

  @NonNull
  public final FrameLayout emphasisParent;

  @NonNull
  public final ImageView emphasisView;

  @NonNull
  public final TextView ok;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  /**
   * Typed only as View because bind takes it without a cast, so any view class carrying the
   * serator id is accepted.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleP;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private BlitzModeLimiteTimeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView descM,
      @NonNull FrameLayout emphasisParent, @NonNull ImageView emphasisView, @NonNull TextView ok,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull TextView title, @NonNull RelativeLayout titleP) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.descM = descM;
    this.emphasisParent = emphasisParent;
    this.emphasisView = emphasisView;
    this.ok = ok;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleP = titleP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static BlitzModeLimiteTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlitzModeLimiteTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout's own root. When attaching is
    // requested, the root is added by hand, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.blitz_mode_limite_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlitzModeLimiteTimeDialogBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel_game_cross;
      // findChildViewById searches below the root, so every bound view must be a descendant of it.
      // Each cast throws ClassCastException if a view with that id has another class.
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.desc_m;
      TextView descM = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descM == null) {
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

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout fails here,
      // before the remaining lookups run.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_p;
      RelativeLayout titleP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleP == null) {
        break missingId;
      }

      return new BlitzModeLimiteTimeDialogBinding((RelativeLayout) rootView, btnCancelGameCross,
          descM, emphasisParent, emphasisView, ok, rootDialogGameQuit, rootRewardedVideo2, serator,
          title, titleP);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its resource
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
