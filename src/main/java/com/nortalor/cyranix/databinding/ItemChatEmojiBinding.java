/*
 * Binds the chat emoji item layout, a ConstraintLayout root holding one required ImageView,
 * chatEmojiItem. Inflation and binding share one path through bind, which returns the binding or
 * throws a NullPointerException naming chat_emoji_item when that view is absent.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemChatEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatEmojiItem;

  private ItemChatEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatEmojiItem) {
    this.rootView = rootView;
    this.chatEmojiItem = chatEmojiItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root for bind; attaching is done by hand
    // afterwards and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.chat_emoji_item;
      ImageView chatEmojiItem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chat_emoji_item);
      if (chatEmojiItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatEmojiBinding((ConstraintLayout) rootView, chatEmojiItem);
    }
    // Only the single emoji lookup can fail, so the message always names chat_emoji_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
