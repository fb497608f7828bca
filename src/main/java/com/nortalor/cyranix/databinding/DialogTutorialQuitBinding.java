/*
 * Gives typed access to the views of the dialog_tutorial_quit layout, so callers don't repeat ID
 * lookups. Callers either use inflate, which builds the layout and hands its root to bind, or call
 * bind on a view that is already inflated. bind finds each required child by ID and casts it to
 * its declared class, so an instance it returns has no null field. The root must be a
 * ConstraintLayout, and both getRoot and rootDialogGameQuit expose that same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogTutorialQuitBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelGame;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnQuitGame;

  @NonNull
  public final TextView descMTimeOut;

  /**
   * Not a separate child: bind stores the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogTutorialQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelGame, @NonNull ImageView btnCancelGameCross,
      @NonNull TextView btnQuitGame, @NonNull TextView descMTimeOut,
      @NonNull ConstraintLayout rootDialogGameQuit,
      @NonNull RelativeLayout rootRewardedVideo2, @NonNull View serator,
      @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent is passed only so the root gets layout
    // parameters generated by it; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_tutorial_quit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialQuitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the ID just tried; only a pass with
    // every view found reaches the return inside.
    missingId: {
      id = R.id.btn_cancel_game;
      // A view found under this ID but of another class fails here with ClassCastException, not
      // with the missing-view error below.
      TextView btnCancelGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGame == null) {
        break missingId;
      }

      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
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

      // No lookup is done; the root itself fills this field, and a root of another type throws
      // ClassCastException at this cast.
      ConstraintLayout rootDialogGameQuit = (ConstraintLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      // Held as a plain View, so a widget of any class under this ID is accepted without a cast.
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

      return new DialogTutorialQuitBinding((ConstraintLayout) rootView, btnCancelGame,
          btnCancelGameCross, btnQuitGame, descMTimeOut, rootDialogGameQuit, rootRewardedVideo2,
          serator, title, titleMTimeOut);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // btn_quit_game yields "Missing required view with ID: …:id/btn_quit_game".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
