/*
 * Binds the dialog_auto_play layout, whose FrameLayout root is exposed both by getRoot and as
 * rootDialogAutoPlay, plus three children looked up by id. Each inflate overload builds the tree
 * and passes the root to bind. bind checks each child in turn and throws on the first one that is
 * missing.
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

public final class DialogAutoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by id lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final FrameLayout rootDialogAutoPlay;

  @NonNull
  public final ConstraintLayout rvParentDialogGameQuit;

  @NonNull
  public final TextView txtOk;

  private DialogAutoPlayBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull FrameLayout rootDialogAutoPlay,
      @NonNull ConstraintLayout rvParentDialogGameQuit, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rootDialogAutoPlay = rootDialogAutoPlay;
    this.rvParentDialogGameQuit = rvParentDialogGameQuit;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout root instead of parent. The
    // optional attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoPlayBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a FrameLayout therefore fails here
      // with a ClassCastException, not with the missing-view error.
      FrameLayout rootDialogAutoPlay = (FrameLayout) rootView;

      id = R.id.rv_parent_dialog_game_quit;
      ConstraintLayout rvParentDialogGameQuit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rv_parent_dialog_game_quit);
      if (rvParentDialogGameQuit == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_ok);
      if (txtOk == null) {
        break missingId;
      }

      return new DialogAutoPlayBinding((FrameLayout) rootView, btnOk, rootDialogAutoPlay,
          rvParentDialogGameQuit, txtOk);
    }
    // For example, if btn_ok and rv_parent_dialog_game_quit were found but txt_ok is absent, id
    // holds R.id.txt_ok, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
