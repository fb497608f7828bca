/*
 * Binds the views of the tut_finish_dialog layout to typed final fields. The inflate overloads
 * build the view tree and pass its root to bind. bind resolves seven child views by id in a fixed
 * order and either constructs the binding or throws. The root is never looked up: it is cast to
 * RelativeLayout and kept twice, as rootView behind getRoot and as rootDialogGameQuit, so both
 * name one object. The constructor is private, so every instance comes from bind.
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

public final class TutFinishDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final TextView startNow;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  private TutFinishDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView descMTimeOut,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull TextView startNow, @NonNull RelativeLayout title,
      @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.descMTimeOut = descMTimeOut;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.startNow = startNow;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container, and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets a non-null parent supply layout params, and
    // the caller's flag alone decides whether addView runs. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.tut_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutFinishDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      // The root itself fills this field, so it cannot be missing. A root that is not a
      // RelativeLayout fails here with ClassCastException, but only after the two lookups above
      // have succeeded.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      // Typed as plain View, so any widget with this id is accepted and no cast can fail for it.
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.startNow;
      TextView startNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startNow == null) {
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

      // Reached only when all seven lookups found a view. Each cast above throws
      // ClassCastException if the view found under an id has another type.
      return new TutFinishDialogBinding((RelativeLayout) rootView, btnCancelGameCross, descMTimeOut,
          rootDialogGameQuit, rootRewardedVideo2, serator, startNow, title, titleMTimeOut);
    }
    // Example: if btn_cancel_game_cross is found but desc_m_time_out is not, id still holds
    // R.id.desc_m_time_out. The message then names that entry as package:id/desc_m_time_out, and
    // the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
