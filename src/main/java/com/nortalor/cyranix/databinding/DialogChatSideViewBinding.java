/*
 * Binds the views of the dialog_chat_side_view layout to typed final fields; the layout's root
 * must be a FrameLayout. inflate creates the layout and defers to bind. bind resolves the five
 * child ids in order and throws on the first one that is absent. The root is stored both for
 * getRoot and as flRootDialogChat.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogChatSideViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundChatview;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Same object as rootView, assigned in bind by a cast rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout flRootDialogChat;

  @NonNull
  public final ConstraintLayout rlRootDialogChat2;

  @NonNull
  public final RecyclerView rvChatEmojis;

  @NonNull
  public final RecyclerView rvChatMsgs;

  private DialogChatSideViewBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundChatview, @NonNull ImageView cancelButton,
      @NonNull FrameLayout flRootDialogChat, @NonNull ConstraintLayout rlRootDialogChat2,
      @NonNull RecyclerView rvChatEmojis, @NonNull RecyclerView rvChatMsgs) {
    this.rootView = rootView;
    this.backgroundChatview = backgroundChatview;
    this.cancelButton = cancelButton;
    this.flRootDialogChat = flRootDialogChat;
    this.rlRootDialogChat2 = rlRootDialogChat2;
    this.rvChatEmojis = rvChatEmojis;
    this.rvChatMsgs = rvChatMsgs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only informs the layout params. addView attaches
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_side_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSideViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves it naming the missing view. If
    // background_chatview is absent, bind stops at the first step and the later views are never
    // searched.
    missingId: {
      id = R.id.background_chatview;
      View backgroundChatview = ViewBindings.findChildViewById(rootView, R.id.background_chatview);
      if (backgroundChatview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no lookup can fail here and id is not touched; a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout flRootDialogChat = (FrameLayout) rootView;

      id = R.id.rl_root_dialog_chat2;
      ConstraintLayout rlRootDialogChat2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_root_dialog_chat2);
      if (rlRootDialogChat2 == null) {
        break missingId;
      }

      id = R.id.rv_chat_emojis;
      RecyclerView rvChatEmojis = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_chat_emojis);
      if (rvChatEmojis == null) {
        break missingId;
      }

      id = R.id.rv_chat_msgs;
      RecyclerView rvChatMsgs = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_chat_msgs);
      if (rvChatMsgs == null) {
        break missingId;
      }

      return new DialogChatSideViewBinding((FrameLayout) rootView, backgroundChatview, cancelButton,
          flRootDialogChat, rlRootDialogChat2, rvChatEmojis, rvChatMsgs);
    }
    // For example, a missing rv_chat_msgs produces "Missing required view with ID:
    // com.nortalor.cyranix:id/rv_chat_msgs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
