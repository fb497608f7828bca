/*
 * Binds the user_via_link_invite_popup layout to five typed child views under a RelativeLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind looks up each id in
 * turn and throws on the first one missing. Unlike the dialog bindings, no field aliases the root,
 * so the root's type is checked only when the binding is constructed.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class UserViaLinkInvitePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLoginToFbIniviteUser;

  @NonNull
  public final TextView fbWelcomeCoinsVal;

  @NonNull
  public final TextView tvInfoGame;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView welcomeToCb;

  private UserViaLinkInvitePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLoginToFbIniviteUser, @NonNull TextView fbWelcomeCoinsVal,
      @NonNull TextView tvInfoGame, @NonNull ImageView userImage, @NonNull ImageView welcomeToCb) {
    this.rootView = rootView;
    this.btnLoginToFbIniviteUser = btnLoginToFbIniviteUser;
    this.fbWelcomeCoinsVal = fbWelcomeCoinsVal;
    this.tvInfoGame = tvInfoGame;
    this.userImage = userImage;
    this.welcomeToCb = welcomeToCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViaLinkInvitePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViaLinkInvitePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params without attaching, and the explicit flag below
    // decides attachment. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.user_via_link_invite_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViaLinkInvitePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_login_to_fb_inivite_user;
      // Each result is cast to the field's type, so a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      TextView btnLoginToFbIniviteUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginToFbIniviteUser == null) {
        break missingId;
      }

      id = R.id.fb_welcome_coins_val;
      TextView fbWelcomeCoinsVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbWelcomeCoinsVal == null) {
        break missingId;
      }

      id = R.id.tv_info_game;
      TextView tvInfoGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoGame == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.welcome_to_cb;
      ImageView welcomeToCb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeToCb == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout is caught only
      // after all five lookups succeed.
      return new UserViaLinkInvitePopupBinding((RelativeLayout) rootView, btnLoginToFbIniviteUser,
          fbWelcomeCoinsVal, tvInfoGame, userImage, welcomeToCb);
    }
    // Example: if userImage is absent, the three text views resolve, id holds R.id.userImage, and
    // the message names package:id/userImage. welcome_to_cb is then not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
