/*
 * Gives typed access to the views of the notification_item layout, whose outermost view is a
 * ConstraintLayout containing a message, an avatar image in a frame and friend request action
 * labels grouped in a container. bind resolves seven children by id in a fixed order and uses the
 * root itself as rootDialogGameQuit. It then builds the binding, or throws naming the first id not
 * found. The inflate overloads only build the layout and pass it to bind.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptedFriendRequest;

  @NonNull
  public final TextView notificationMsg;

  @NonNull
  public final FrameLayout parentAvatar;

  @NonNull
  public final TextView rejectFriendRequest;

  @NonNull
  public final ConstraintLayout requestActionParent;

  @NonNull
  public final TextView requestSeenButton;

  /**
   * Refers to the same object as the view returned by getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout rootDialogGameQuit;

  @NonNull
  public final ImageView senderAvtar;

  /**
   * Private, so bind is the only way to obtain an instance; rootView and rootDialogGameQuit always
   * arrive as the same object.
   */
  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedFriendRequest, @NonNull TextView notificationMsg,
      @NonNull FrameLayout parentAvatar, @NonNull TextView rejectFriendRequest,
      @NonNull ConstraintLayout requestActionParent, @NonNull TextView requestSeenButton,
      @NonNull ConstraintLayout rootDialogGameQuit, @NonNull ImageView senderAvtar) {
    this.rootView = rootView;
    this.acceptedFriendRequest = acceptedFriendRequest;
    this.notificationMsg = notificationMsg;
    this.parentAvatar = parentAvatar;
    this.rejectFriendRequest = rejectFriendRequest;
    this.requestActionParent = requestActionParent;
    this.requestSeenButton = requestSeenButton;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.senderAvtar = senderAvtar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so no container layout parameters are applied until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout parameters; attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null result from any lookup breaks out with id naming that view, so only a complete set of
    // views reaches the constructor call.
    missingId: {
      id = R.id.accepted_friend_request;
      TextView acceptedFriendRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acceptedFriendRequest == null) {
        break missingId;
      }

      id = R.id.notification_msg;
      TextView notificationMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationMsg == null) {
        break missingId;
      }

      id = R.id.parent_avatar;
      FrameLayout parentAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentAvatar == null) {
        break missingId;
      }

      id = R.id.reject_friend_request;
      TextView rejectFriendRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectFriendRequest == null) {
        break missingId;
      }

      id = R.id.requestActionParent;
      ConstraintLayout requestActionParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (requestActionParent == null) {
        break missingId;
      }

      id = R.id.request_seen_button;
      TextView requestSeenButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestSeenButton == null) {
        break missingId;
      }

      // Comes straight from the root, so this step cannot fail and id still holds
      // R.id.request_seen_button until the next lookup.
      ConstraintLayout rootDialogGameQuit = (ConstraintLayout) rootView;

      id = R.id.senderAvtar;
      ImageView senderAvtar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (senderAvtar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout.
      return new NotificationItemBinding((ConstraintLayout) rootView, acceptedFriendRequest,
          notificationMsg, parentAvatar, rejectFriendRequest, requestActionParent,
          requestSeenButton, rootDialogGameQuit, senderAvtar);
    }
    // For example, if senderAvtar is the only missing view, id is R.id.senderAvtar and the message
    // ends in ":id/senderAvtar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
