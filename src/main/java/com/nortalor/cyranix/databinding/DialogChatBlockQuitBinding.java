/*
 * Binds the views of the dialog_chat_block_quit layout to typed final fields, so callers reach
 * them without their own findViewById calls. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order, then either builds
 * the binding or throws, naming the first id it could not find. The root must be a RelativeLayout;
 * it is kept as the private field returned by getRoot and is also exposed as rootDialogGameQuit.
 * Instances come only from these static methods, since the constructor is private.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogChatBlockQuitBinding implements ViewBinding {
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

  /**
   * Refers to the same RelativeLayout object as rootView; bind fills it by casting the root, not
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  /**
   * Reached only from bind once every required view was found, so none of these fields is ever
   * null.
   */
  private DialogChatBlockQuitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelGame, @NonNull ImageView btnCancelGameCross,
      @NonNull TextView btnQuitGame, @NonNull TextView descMTimeOut,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.btnCancelGame = btnCancelGame;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnQuitGame = btnQuitGame;
    this.descMTimeOut = descMTimeOut;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatBlockQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatBlockQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, while parent still lets the inflater build layout params
    // for the root; attaching is done below by addView. When attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_chat_block_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatBlockQuitBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and control breaks out of the
    // labeled block, id names exactly that view. Because the lookups run in this order, only the
    // first missing view is reported; a view found with the wrong type fails its cast with
    // ClassCastException instead.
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

      // Nothing is searched here, so id is left unchanged; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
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

      return new DialogChatBlockQuitBinding((RelativeLayout) rootView, btnCancelGame,
          btnCancelGameCross, btnQuitGame, descMTimeOut, rootDialogGameQuit, rootRewardedVideo2,
          serator, title, titleMTimeOut);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form, so a missing
    // btn_quit_game yields "Missing required view with ID: com.nortalor.cyranix:id/btn_quit_game".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
