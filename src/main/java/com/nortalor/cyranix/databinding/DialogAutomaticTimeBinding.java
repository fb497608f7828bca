/*
 * Binds the dialog_automatic_time layout: a FrameLayout root, stored again as rootDialogAutoPlay,
 * and three children found by id. Callers either inflate through one of the inflate overloads or
 * call bind on a tree they already have. Both paths end in bind, which returns a binding only when
 * every child exists.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogAutomaticTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a layout missing both auto_time and time_auto_ok reports
   * auto_time.
   */
  @NonNull
  public final TextView autoTime;

  @NonNull
  public final FrameLayout rootDialogAutoPlay;

  @NonNull
  public final ConstraintLayout rvParentDialogGameQuit;

  @NonNull
  public final TextView timeAutoOk;

  private DialogAutomaticTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView autoTime,
      @NonNull FrameLayout rootDialogAutoPlay,
      @NonNull ConstraintLayout rvParentDialogGameQuit, @NonNull TextView timeAutoOk) {
    this.rootView = rootView;
    this.autoTime = autoTime;
    this.rootDialogAutoPlay = rootDialogAutoPlay;
    this.rvParentDialogGameQuit = rvParentDialogGameQuit;
    this.timeAutoOk = timeAutoOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutomaticTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutomaticTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // expects. A true attachToParent adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_automatic_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutomaticTimeBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.auto_time;
      TextView autoTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.auto_time);
      if (autoTime == null) {
        break missingId;
      }

      // This is the root itself, not a child found by id, so id is not updated for it.
      FrameLayout rootDialogAutoPlay = (FrameLayout) rootView;

      id = R.id.rv_parent_dialog_game_quit;
      ConstraintLayout rvParentDialogGameQuit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rv_parent_dialog_game_quit);
      if (rvParentDialogGameQuit == null) {
        break missingId;
      }

      id = R.id.time_auto_ok;
      TextView timeAutoOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_auto_ok);
      if (timeAutoOk == null) {
        break missingId;
      }

      // The first and third constructor arguments are the same root object, both cast to
      // FrameLayout.
      return new DialogAutomaticTimeBinding((FrameLayout) rootView, autoTime, rootDialogAutoPlay,
          rvParentDialogGameQuit, timeAutoOk);
    }
    // Resolves the last id written before the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
