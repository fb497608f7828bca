/*
 * Gives typed access to the views of the dialog_tutorial_real_match layout, which has a close
 * icon, two text buttons and title and description texts. inflate builds the layout and passes its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind resolves each
 * required child by ID in a fixed order, casts it, and throws naming the first ID it cannot find,
 * so a returned binding never holds a null. Unlike the quit dialog binding, the root here must be
 * a RelativeLayout, and rootDialogGameQuit is a child found by ID rather than the root.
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

public final class DialogTutorialRealMatchBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here, so a layout with another top
   * element type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView btnStartMatch;

  @NonNull
  public final TextView descMTimeOut;

  /**
   * Looked up as its own ID below the root, so it is a separate object from getRoot even though
   * the name suggests a root.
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

  private DialogTutorialRealMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView btnNotNow,
      @NonNull TextView btnStartMatch, @NonNull TextView descMTimeOut,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnNotNow = btnNotNow;
    this.btnStartMatch = btnStartMatch;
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
  public static DialogTutorialRealMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialRealMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent generate the root's layout
    // parameters without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_tutorial_real_match, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with the single-argument
      // inflate this branch is never taken.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialRealMatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each null result jumps past the constructor call to the error code after this block, with id
    // holding the ID that failed.
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      TextView btnNotNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_start_match;
      TextView btnStartMatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStartMatch == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      // The same layout ID name as the quit dialog's root is used here for a child RelativeLayout;
      // a view of another class under it fails the cast.
      id = R.id.root_dialog_game_quit;
      RelativeLayout rootDialogGameQuit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootDialogGameQuit == null) {
        break missingId;
      }

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      // No cast is applied, so any View subclass under this ID passes; only its absence is
      // checked.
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

      // The constructor takes views by position, and several share the TextView or RelativeLayout
      // type, so swapping two arguments of the same type would still compile.
      return new DialogTutorialRealMatchBinding((RelativeLayout) rootView, btnCancelGameCross,
          btnNotNow, btnStartMatch, descMTimeOut, rootDialogGameQuit, rootRewardedVideo2, serator,
          title, titleMTimeOut);
    }
    // The message names the resource, not the number; for example a missing btn_not_now is
    // reported as "Missing required view with ID: …:id/btn_not_now".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
