/*
 * Gives typed access to the dialog_feedback2 layout: a FrameLayout root, a ConstraintLayout under
 * it and three TextViews (btnDislikeGame, btnLikeGame, txtShareFeedback). Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves the children by id in a fixed
 * order and constructs the binding only when all of them are found. The first absent id ends the
 * lookup and is turned into a NullPointerException message.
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

public final class DialogFeedback2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDislikeGame;

  @NonNull
  public final TextView btnLikeGame;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout rootDialogFeedback;

  @NonNull
  public final ConstraintLayout rvParentDialogFeedback;

  @NonNull
  public final TextView txtShareFeedback;

  private DialogFeedback2Binding(@NonNull FrameLayout rootView, @NonNull TextView btnDislikeGame,
      @NonNull TextView btnLikeGame, @NonNull FrameLayout rootDialogFeedback,
      @NonNull ConstraintLayout rvParentDialogFeedback, @NonNull TextView txtShareFeedback) {
    this.rootView = rootView;
    this.btnDislikeGame = btnDislikeGame;
    this.btnLikeGame = btnLikeGame;
    this.rootDialogFeedback = rootDialogFeedback;
    this.rvParentDialogFeedback = rvParentDialogFeedback;
    this.txtShareFeedback = txtShareFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not parent; attaching, when asked
    // for, is done separately with addView.
    View root = inflater.inflate(R.layout.dialog_feedback2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedback2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // The first failing lookup wins. For example, if btn_dislike_game resolves but btn_like_game
    // does not, id is left at btn_like_game and the message names it.
    missingId: {
      id = R.id.btn_dislike_game;
      TextView btnDislikeGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDislikeGame == null) {
        break missingId;
      }

      id = R.id.btn_like_game;
      TextView btnLikeGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLikeGame == null) {
        break missingId;
      }

      // id is not updated here. If a later lookup fails, the message names that later id, never
      // the root.
      FrameLayout rootDialogFeedback = (FrameLayout) rootView;

      id = R.id.rv_parent_dialog_feedback;
      ConstraintLayout rvParentDialogFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvParentDialogFeedback == null) {
        break missingId;
      }

      id = R.id.txt_share_feedback;
      TextView txtShareFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtShareFeedback == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the same root object fills both rootView
      // and rootDialogFeedback.
      return new DialogFeedback2Binding((FrameLayout) rootView, btnDislikeGame, btnLikeGame,
          rootDialogFeedback, rvParentDialogFeedback, txtShareFeedback);
    }
    // Reached only through a break, with id set to the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
