/*
 * Holds typed references to the views of the dialog_intro_arena layout so callers can use them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id, casts it to its declared type and passes all
 * of them to the private constructor. If any child is absent, bind stops with a
 * NullPointerException naming that id. Every reference is final, so an instance reflects the tree
 * exactly as it was when bound.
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

public final class DialogIntroArenaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final ImageView introImg;

  @NonNull
  public final TextView introMsg;

  /**
   * Set from the root itself in bind, not from a child lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final ConstraintLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  private DialogIntroArenaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull ImageView introImg,
      @NonNull TextView introMsg, @NonNull RelativeLayout rootDialogGameQuit,
      @NonNull ConstraintLayout rootRewardedVideo2, @NonNull View serator,
      @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.introImg = introImg;
    this.introMsg = introMsg;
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
  public static DialogIntroArenaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the root's layout_ attributes and the new view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntroArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the root comes back as the returned view, while
    // the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_intro_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntroArenaBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. On a break it still holds that id, so the error
    // names the first required view that was not found, in the order the checks run.
    int id;
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.intro_img;
      ImageView introImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (introImg == null) {
        break missingId;
      }

      id = R.id.intro_msg;
      TextView introMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introMsg == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used as this view. A root that is not a
      // RelativeLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      ConstraintLayout rootRewardedVideo2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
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

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootDialogGameQuit.
      return new DialogIntroArenaBinding(rootDialogGameQuit, btnCancelGameCross, introImg,
          introMsg, rootDialogGameQuit, rootRewardedVideo2, serator, title, titleMTimeOut);
    }
    // For a missing intro_msg the message reads "Missing required view with ID:
    // com.nortalor.cyranix:id/intro_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
