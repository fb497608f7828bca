/*
 * Binds the dialog_friends_list layout: a RelativeLayout root holding two TextView buttons, a
 * FrameLayout with an ImageView, an empty-state TextView, a RecyclerView and a ProgressBar. Both
 * inflate overloads create the tree and pass its root to bind. bind looks up each child by id in
 * declaration order and passes them to the private constructor. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException with its resource name. The binding only
 * holds references; showing or hiding the list, the empty text or the progress bar is left to
 * callers.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFriendsListBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is stored in rootDialogGameQuit.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFacebookAllowFriends;

  @NonNull
  public final TextView btnFacebookLogin;

  @NonNull
  public final FrameLayout emphasisParent;

  @NonNull
  public final ImageView emphasisView;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final ProgressBar loadingFriendsList;

  /**
   * Not found by id. bind casts the root view into it, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  /**
   * Private, so bind, which checks every view for null first, is the only way to get an instance.
   */
  private DialogFriendsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFacebookAllowFriends, @NonNull TextView btnFacebookLogin,
      @NonNull FrameLayout emphasisParent, @NonNull ImageView emphasisView,
      @NonNull TextView emptyList, @NonNull RecyclerView friendsList,
      @NonNull ProgressBar loadingFriendsList, @NonNull RelativeLayout rootDialogGameQuit) {
    this.rootView = rootView;
    this.btnFacebookAllowFriends = btnFacebookAllowFriends;
    this.btnFacebookLogin = btnFacebookLogin;
    this.emphasisParent = emphasisParent;
    this.emphasisView = emphasisView;
    this.emptyList = emptyList;
    this.friendsList = friendsList;
    this.loadingFriendsList = loadingFriendsList;
    this.rootDialogGameQuit = rootDialogGameQuit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than parent, and parent, if
    // any, still provides layout params.
    View root = inflater.inflate(R.layout.dialog_friends_list, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind always receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendsListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Each id is stored in id before its lookup, so a break leaves the failing one there. For
    // example, with emptyList found and friendsList absent, the exception names friendsList.
    missingId: {
      id = R.id.btnFacebookAllowFriends;
      TextView btnFacebookAllowFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookAllowFriends == null) {
        break missingId;
      }

      id = R.id.btnFacebookLogin;
      TextView btnFacebookLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      FrameLayout emphasisParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisView;
      ImageView emphasisView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emphasisView == null) {
        break missingId;
      }

      id = R.id.emptyList;
      TextView emptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.friendsList;
      RecyclerView friendsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.loading_friendsList;
      // If the view under loading_friendsList is not a ProgressBar, the cast throws
      // ClassCastException before any null check.
      ProgressBar loadingFriendsList = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingFriendsList == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child breaks out before it.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as rootDialogGameQuit; the cast to
      // RelativeLayout throws ClassCastException for another root type.
      return new DialogFriendsListBinding((RelativeLayout) rootView, btnFacebookAllowFriends,
          btnFacebookLogin, emphasisParent, emphasisView, emptyList, friendsList,
          loadingFriendsList, rootDialogGameQuit);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
