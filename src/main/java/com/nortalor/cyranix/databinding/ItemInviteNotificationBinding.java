/*
 * Binds the item_invite_notification layout to typed fields: two buttons, an image and a message
 * text found by id, plus the ConstraintLayout root, exposed both through getRoot() and as
 * friendChallengeParent. inflate creates the tree and passes it to bind. bind looks up the
 * children in a fixed order and either returns a complete binding or throws naming the first child
 * it could not find.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInviteNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptFriendChallenge;

  @NonNull
  public final ConstraintLayout friendChallengeParent;

  @NonNull
  public final ImageView hostDpFriendChallenge;

  @NonNull
  public final Button laterFriendChallenge;

  @NonNull
  public final TextView messageFriendChallenge;

  private ItemInviteNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptFriendChallenge, @NonNull ConstraintLayout friendChallengeParent,
      @NonNull ImageView hostDpFriendChallenge, @NonNull Button laterFriendChallenge,
      @NonNull TextView messageFriendChallenge) {
    this.rootView = rootView;
    this.acceptFriendChallenge = acceptFriendChallenge;
    this.friendChallengeParent = friendChallengeParent;
    this.hostDpFriendChallenge = hostDpFriendChallenge;
    this.laterFriendChallenge = laterFriendChallenge;
    this.messageFriendChallenge = messageFriendChallenge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added manually, so a true attachToParent requires a
    // non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_invite_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every search, so when one search fails the break leaves id naming
      // that view and getResourceName turns it into the message. Children are checked in this
      // order: accept, host image, later, message.
      id = R.id.accept_friendChallenge;
      Button acceptFriendChallenge = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acceptFriendChallenge == null) {
        break missingId;
      }

      // This field is the root cast to ConstraintLayout rather than a found child, so it has no
      // missing-id case.
      ConstraintLayout friendChallengeParent = (ConstraintLayout) rootView;

      id = R.id.hostDp_friendChallenge;
      ImageView hostDpFriendChallenge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostDpFriendChallenge == null) {
        break missingId;
      }

      id = R.id.later_friendChallenge;
      Button laterFriendChallenge = (Button) ViewBindings.findChildViewById(rootView, id);
      if (laterFriendChallenge == null) {
        break missingId;
      }

      id = R.id.message_friendChallenge;
      TextView messageFriendChallenge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageFriendChallenge == null) {
        break missingId;
      }

      // The binding is reached only after all four lookups returned non-null, which is what the
      // NonNull annotations on the fields rely on.
      return new ItemInviteNotificationBinding((ConstraintLayout) rootView, acceptFriendChallenge,
          friendChallengeParent, hostDpFriendChallenge, laterFriendChallenge, messageFriendChallenge
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
