/*
 * Wraps the inflated side chat layout, whose root is a FrameLayout, and holds direct references to
 * its send button, divider, message input, close icon, two message lists, toggle icon and warning
 * text. Either inflate overload inflates the layout and passes the root to bind. bind finds every
 * child once, then builds the holder, so callers use the public fields instead of repeated
 * lookups. If any child is missing, bind throws a NullPointerException naming it, so no partly
 * filled instance is ever returned.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutSideChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnChatSend;

  /**
   * Not looked up by id: bind fills it with the root view itself, so chatParent and getRoot()
   * refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout chatParent;

  @NonNull
  public final View chatViewDivider;

  @NonNull
  public final EditText etUserMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChatCustomMessages;

  @NonNull
  public final RecyclerView rvChatDefaultMessages;

  @NonNull
  public final ImageView switchChatToggle;

  @NonNull
  public final TextView tvChatTitleWarning;

  /**
   * Private, so instances come only from bind after every child is found. The arguments are
   * positional, so their order here must match the call in bind.
   */
  private LayoutSideChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnChatSend,
      @NonNull FrameLayout chatParent, @NonNull View chatViewDivider,
      @NonNull EditText etUserMessage, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvChatCustomMessages, @NonNull RecyclerView rvChatDefaultMessages,
      @NonNull ImageView switchChatToggle, @NonNull TextView tvChatTitleWarning) {
    this.rootView = rootView;
    this.btnChatSend = btnChatSend;
    this.chatParent = chatParent;
    this.chatViewDivider = chatViewDivider;
    this.etUserMessage = etUserMessage;
    this.ivClose = ivClose;
    this.rvChatCustomMessages = rvChatCustomMessages;
    this.rvChatDefaultMessages = rvChatDefaultMessages;
    this.switchChatToggle = switchChatToggle;
    this.tvChatTitleWarning = tvChatTitleWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSideChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSideChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Given a parent, it still uses it to build the
    // root's layout params. Attaching is done by addView below, so bind receives the inflated root
    // and not the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_side_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSideChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnChatSend;
      ImageView btnChatSend = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnChatSend);
      if (btnChatSend == null) {
        break missingId;
      }

      // Uses the root itself as the chat parent. This cast throws ClassCastException if the layout
      // root is not a FrameLayout, before any later child is checked.
      FrameLayout chatParent = (FrameLayout) rootView;

      id = R.id.chatViewDivider;
      View chatViewDivider = ViewBindings.findChildViewById(rootView, R.id.chatViewDivider);
      if (chatViewDivider == null) {
        break missingId;
      }

      id = R.id.etUserMessage;
      EditText etUserMessage = (EditText) ViewBindings.findChildViewById(rootView, R.id.etUserMessage);
      if (etUserMessage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvChatCustomMessages;
      RecyclerView rvChatCustomMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvChatCustomMessages);
      if (rvChatCustomMessages == null) {
        break missingId;
      }

      id = R.id.rvChatDefaultMessages;
      RecyclerView rvChatDefaultMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvChatDefaultMessages);
      if (rvChatDefaultMessages == null) {
        break missingId;
      }

      id = R.id.switchChatToggle;
      ImageView switchChatToggle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.switchChatToggle);
      if (switchChatToggle == null) {
        break missingId;
      }

      id = R.id.tvChatTitleWarning;
      TextView tvChatTitleWarning = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChatTitleWarning);
      if (tvChatTitleWarning == null) {
        break missingId;
      }

      return new LayoutSideChatBinding((FrameLayout) rootView, btnChatSend, chatParent,
          chatViewDivider, etUserMessage, ivClose, rvChatCustomMessages, rvChatDefaultMessages,
          switchChatToggle, tvChatTitleWarning);
    }
    // id still holds the lookup that failed. For example, if etUserMessage is absent, id is
    // R.id.etUserMessage and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
