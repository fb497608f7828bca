/*
 * Binds the dialog_play_with_friends layout, whose root is a FrameLayout. inflate builds the tree,
 * bind resolves each required child by id, and the private constructor stores them in public final
 * fields. The root is kept both as the private rootView behind getRoot and as
 * flRootDialogFriendsPlay. rlRootDialogFriendsPlay, by contrast, is a FrameLayout looked up by id
 * under that root. Any missing child makes bind throw with that child's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

public final class DialogPlayWithFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLoginToFb;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Same object as getRoot(); bind assigns it straight from the root.
   */
  @NonNull
  public final FrameLayout flRootDialogFriendsPlay;

  @NonNull
  public final TextView playWithFriends;

  /**
   * Looked up by id under the root, unlike flRootDialogFriendsPlay, so the two fields are not
   * interchangeable even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout rlRootDialogFriendsPlay;

  @NonNull
  public final TextView tvCoinsFreeOnLogin;

  @NonNull
  public final TextView txtUserName;

  private DialogPlayWithFriendsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLoginToFb,
      @NonNull ImageView cancelButton, @NonNull FrameLayout flRootDialogFriendsPlay,
      @NonNull TextView playWithFriends, @NonNull FrameLayout rlRootDialogFriendsPlay,
      @NonNull TextView tvCoinsFreeOnLogin, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnLoginToFb = btnLoginToFb;
    this.cancelButton = cancelButton;
    this.flRootDialogFriendsPlay = flRootDialogFriendsPlay;
    this.playWithFriends = playWithFriends;
    this.rlRootDialogFriendsPlay = rlRootDialogFriendsPlay;
    this.tvCoinsFreeOnLogin = tvCoinsFreeOnLogin;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayWithFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayWithFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent, if given, only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.dialog_play_with_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayWithFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks here to the throw; id still holds the id that was not found.
    missingId: {
      id = R.id.btn_login_to_fb;
      TextView btnLoginToFb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginToFb == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left at cancel_button's value. The step can
      // only fail with ClassCastException, if the root is not a FrameLayout.
      FrameLayout flRootDialogFriendsPlay = (FrameLayout) rootView;

      id = R.id.play_with_friends;
      TextView playWithFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playWithFriends == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_friends_play;
      FrameLayout rlRootDialogFriendsPlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogFriendsPlay == null) {
        break missingId;
      }

      id = R.id.tv_coins_free_on_login;
      TextView tvCoinsFreeOnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsFreeOnLogin == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new DialogPlayWithFriendsBinding((FrameLayout) rootView, btnLoginToFb, cancelButton,
          flRootDialogFriendsPlay, playWithFriends, rlRootDialogFriendsPlay, tvCoinsFreeOnLogin,
          txtUserName);
    }
    // For example, if both tv_coins_free_on_login and txt_user_name are missing, only
    // tv_coins_free_on_login is named, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
