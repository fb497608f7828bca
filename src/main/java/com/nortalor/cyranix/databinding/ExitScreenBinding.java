/*
 * Binds the exit_screen layout, a RelativeLayout root with a FrameLayout, two text buttons, a
 * description text, an emphasis group and a background image. inflate builds the tree and bind
 * resolves each id in a fixed order. The first missing id raises NullPointerException, so a
 * returned binding has every field set.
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

public final class ExitScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView btnCancelGame;

  @NonNull
  public final RelativeLayout btnCancelGameParent;

  @NonNull
  public final TextView btnQuitGame;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final RelativeLayout emphasisParent;

  @NonNull
  public final View emphasisShine;

  @NonNull
  public final ImageView parentBg;

  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  private ExitScreenBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView btnCancelGame, @NonNull RelativeLayout btnCancelGameParent,
      @NonNull TextView btnQuitGame, @NonNull TextView descMTimeOut,
      @NonNull RelativeLayout emphasisParent, @NonNull View emphasisShine,
      @NonNull ImageView parentBg, @NonNull RelativeLayout rootDialogGameQuit) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancelGame = btnCancelGame;
    this.btnCancelGameParent = btnCancelGameParent;
    this.btnQuitGame = btnQuitGame;
    this.descMTimeOut = descMTimeOut;
    this.emphasisParent = emphasisParent;
    this.emphasisShine = emphasisShine;
    this.parentBg = parentBg;
    this.rootDialogGameQuit = rootDialogGameQuit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. A non-null parent
    // only lends layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      // Typed as FrameLayout, so whatever the layout puts under this id must be a FrameLayout or
      // one of its subclasses, or the cast throws ClassCastException.
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_cancel_game;
      TextView btnCancelGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGame == null) {
        break missingId;
      }

      id = R.id.btn_cancel_game_parent;
      RelativeLayout btnCancelGameParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameParent == null) {
        break missingId;
      }

      id = R.id.btn_quit_game;
      TextView btnQuitGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnQuitGame == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisShine;
      // Left as a plain View, so its concrete type in the layout can change without breaking bind.
      View emphasisShine = ViewBindings.findChildViewById(rootView, id);
      if (emphasisShine == null) {
        break missingId;
      }

      id = R.id.parent_bg;
      ImageView parentBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (parentBg == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById skips the view it starts from.
      // rootDialogGameQuit and rootView therefore refer to the same RelativeLayout.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      return new ExitScreenBinding((RelativeLayout) rootView, adView, btnCancelGame,
          btnCancelGameParent, btnQuitGame, descMTimeOut, emphasisParent, emphasisShine, parentBg,
          rootDialogGameQuit);
    }
    // Only the first failure is reported. Example: if both desc_m_time_out and parent_bg are
    // absent, the search stops at desc_m_time_out, and the message ends in ":id/desc_m_time_out".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
