/*
 * Holds typed references to the views of the notify_king_of_week layout, with a FrameLayout as the
 * top view. Either inflate method builds the view tree from that layout and passes it to bind.
 * bind can also be called directly on a tree that is already inflated. bind looks up each required
 * child by id, throws a NullPointerException naming the first one it cannot find, and otherwise
 * sets every final field exactly once. getRoot returns the top FrameLayout.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NotifyKingOfWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView notifIcon;

  @NonNull
  public final FrameLayout rootDialogAutoPlay;

  @NonNull
  public final ConstraintLayout rvParentDialogGameQuit;

  @NonNull
  public final TextView txtOk;

  private NotifyKingOfWeekBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView notifIcon, @NonNull FrameLayout rootDialogAutoPlay,
      @NonNull ConstraintLayout rvParentDialogGameQuit, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.notifIcon = notifIcon;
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
  public static NotifyKingOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyKingOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params suited to
    // parent while keeping the view detached. Attaching happens just below and only on request, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_king_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyKingOfWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById returns a plain View, so each cast also checks the widget type: a view
      // with this id that is not a TextView throws ClassCastException rather than the missing-view
      // message.
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.notifIcon;
      ImageView notifIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      // The root is cast without any id check, so a root that is not a FrameLayout fails with
      // ClassCastException once both earlier lookups have passed.
      FrameLayout rootDialogAutoPlay = (FrameLayout) rootView;

      id = R.id.rv_parent_dialog_game_quit;
      ConstraintLayout rvParentDialogGameQuit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvParentDialogGameQuit == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      return new NotifyKingOfWeekBinding((FrameLayout) rootView, btnOk, notifIcon,
          rootDialogAutoPlay, rvParentDialogGameQuit, txtOk);
    }
    // id still holds the value set just before the failed lookup. For example, if only txt_ok is
    // absent, id is R.id.txt_ok and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
