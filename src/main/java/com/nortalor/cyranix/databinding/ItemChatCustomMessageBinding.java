/*
 * Binds the chat custom-message item, exposing a user-name TextView and a message TextView under a
 * ConstraintLayout root. Inflation goes through bind, which looks up tvUserMessage before
 * tvUserName. The first view that is absent stops the lookups, and its id appears in the thrown
 * NullPointerException.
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

public final class ItemChatCustomMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final TextView tvUserName;

  private ItemChatCustomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUserMessage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvUserMessage = tvUserMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root; when attachToParent is true it is
    // added to the parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCustomMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Lookup order decides the error: if both views are absent, the message names tvUserMessage,
    // because the block is left before tvUserName is tried.
    missingId: {
      id = R.id.tvUserMessage;
      TextView tvUserMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserMessage);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // Both lookups passed here; the root cast throws ClassCastException if the view is not a
      // ConstraintLayout.
      return new ItemChatCustomMessageBinding((ConstraintLayout) rootView, tvUserMessage,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
