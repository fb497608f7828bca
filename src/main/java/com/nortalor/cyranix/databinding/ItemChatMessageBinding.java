/*
 * Binds the chat message item layout, a ConstraintLayout root holding one required TextView,
 * chatMsgItem. Both inflate methods end in bind, which returns the binding or throws a
 * NullPointerException naming chat_msg_item when that view is absent.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMsgItem;

  private ItemChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMsgItem) {
    this.rootView = rootView;
    this.chatMsgItem = chatMsgItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root for bind; when attachToParent is true
    // the root is added by hand, so a null parent then throws.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.chat_msg_item;
      TextView chatMsgItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.chat_msg_item);
      if (chatMsgItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatMessageBinding((ConstraintLayout) rootView, chatMsgItem);
    }
    // Only one lookup can fail, so id here is always R.id.chat_msg_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
