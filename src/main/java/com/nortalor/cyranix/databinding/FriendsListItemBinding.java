/*
 * Binds one row view inflated from the friends_list_item layout, giving typed final fields for the
 * root and its children. Callers reach it through inflate, which inflates and optionally attaches
 * the row before calling bind, or through bind directly on an existing row view. bind resolves
 * each child by id in a fixed order and constructs the object only when all are present; otherwise
 * it throws naming the first missing id. rootDialogGameQuit is the root itself rather than a
 * child.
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

public final class FriendsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its input to ConstraintLayout, so a row whose top element is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView challangeFriend;

  @NonNull
  public final ImageView imgUserAvatarCurrGameStats;

  @NonNull
  public final FrameLayout parentAvatar;

  @NonNull
  public final ConstraintLayout parentCoinsCurrGameStats;

  @NonNull
  public final ImageView presenceView;

  /**
   * Holds the same object as rootView, taken from the root cast in bind, so it needs no lookup and
   * cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootDialogGameQuit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtUserCoins;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ImageView unfriend;

  /**
   * Called only from bind once every lookup has succeeded, so every argument is non-null.
   */
  private FriendsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challangeFriend, @NonNull ImageView imgUserAvatarCurrGameStats,
      @NonNull FrameLayout parentAvatar, @NonNull ConstraintLayout parentCoinsCurrGameStats,
      @NonNull ImageView presenceView, @NonNull ConstraintLayout rootDialogGameQuit,
      @NonNull TextView tvStatus, @NonNull TextView txtUserCoins, @NonNull TextView txtUserName,
      @NonNull ImageView unfriend) {
    this.rootView = rootView;
    this.challangeFriend = challangeFriend;
    this.imgUserAvatarCurrGameStats = imgUserAvatarCurrGameStats;
    this.parentAvatar = parentAvatar;
    this.parentCoinsCurrGameStats = parentCoinsCurrGameStats;
    this.presenceView = presenceView;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.tvStatus = tvStatus;
    this.txtUserCoins = txtUserCoins;
    this.txtUserName = txtUserName;
    this.unfriend = unfriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent and not attached, so it gets no layout params from a
    // container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params for the root; attachToRoot
    // stays false so that attaching is decided below.
    View root = inflater.inflate(R.layout.friends_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one is absent: the
      // earliest one here.
      id = R.id.challange_friend;
      TextView challangeFriend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (challangeFriend == null) {
        break missingId;
      }

      id = R.id.img_user_avatar_curr_game_stats;
      // The cast expects the id to name a view of this type; any other type throws
      // ClassCastException before the null check.
      ImageView imgUserAvatarCurrGameStats = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatarCurrGameStats == null) {
        break missingId;
      }

      id = R.id.parent_avatar;
      FrameLayout parentAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentAvatar == null) {
        break missingId;
      }

      id = R.id.parent_coins_curr_game_stats;
      ConstraintLayout parentCoinsCurrGameStats = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentCoinsCurrGameStats == null) {
        break missingId;
      }

      id = R.id.presenceView;
      ImageView presenceView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (presenceView == null) {
        break missingId;
      }

      ConstraintLayout rootDialogGameQuit = (ConstraintLayout) rootView;

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txt_user_coins;
      TextView txtUserCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserCoins == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.unfriend;
      ImageView unfriend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unfriend == null) {
        break missingId;
      }

      // Every required child was found; the root is cast once more and is the same object already
      // stored as rootDialogGameQuit.
      return new FriendsListItemBinding((ConstraintLayout) rootView, challangeFriend,
          imgUserAvatarCurrGameStats, parentAvatar, parentCoinsCurrGameStats, presenceView,
          rootDialogGameQuit, tvStatus, txtUserCoins, txtUserName, unfriend);
    }
    // Only a break gets here; id holds the last id tried, the one whose lookup returned null, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
