/*
 * Wraps the invite-friends popup layout in an object whose public final fields hold each of its
 * views, so callers reach them without looking them up again. Callers either inflate the layout
 * with one of the two inflate methods or pass an existing view to bind, and both paths end in
 * bind. bind looks up every required child id in a fixed order and hands the results to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming that id, so
 * a binding is only built once every view is found. The root view also fills the
 * rootDialogGameQuit field and must be a RelativeLayout.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only view references fixed at construction; it keeps no other state and does not change
 * after bind returns.
 */
public final class InviteFriendsPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the root view for this field and for rootDialogGameQuit, so
   * both refer to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final RelativeLayout coinLayout;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final TextView fbLoginBtn;

  @NonNull
  public final RelativeLayout fbLoginBtnParent;

  @NonNull
  public final ImageView genericSharing;

  @NonNull
  public final TextView inivitedCoinsValue;

  @NonNull
  public final TextView inivteText;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progressLoadingFb;

  @NonNull
  public final ProgressBar progressLoadingGeneric;

  @NonNull
  public final LinearLayout progressLoadingParent;

  @NonNull
  public final ProgressBar progressLoadingWa;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout whatsAppButtonParent;

  @NonNull
  public final TextView whatsAppTxt;

  @NonNull
  public final ImageView whatsIcon;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up
   * argument for null.
   */
  private InviteFriendsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull RelativeLayout coinLayout,
      @NonNull ImageView fbIcon, @NonNull TextView fbLoginBtn,
      @NonNull RelativeLayout fbLoginBtnParent, @NonNull ImageView genericSharing,
      @NonNull TextView inivitedCoinsValue, @NonNull TextView inivteText, @NonNull TextView msg,
      @NonNull ProgressBar progressLoadingFb, @NonNull ProgressBar progressLoadingGeneric,
      @NonNull LinearLayout progressLoadingParent, @NonNull ProgressBar progressLoadingWa,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull TextView title, @NonNull RelativeLayout whatsAppButtonParent,
      @NonNull TextView whatsAppTxt, @NonNull ImageView whatsIcon) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.coinLayout = coinLayout;
    this.fbIcon = fbIcon;
    this.fbLoginBtn = fbLoginBtn;
    this.fbLoginBtnParent = fbLoginBtnParent;
    this.genericSharing = genericSharing;
    this.inivitedCoinsValue = inivitedCoinsValue;
    this.inivteText = inivteText;
    this.msg = msg;
    this.progressLoadingFb = progressLoadingFb;
    this.progressLoadingGeneric = progressLoadingGeneric;
    this.progressLoadingParent = progressLoadingParent;
    this.progressLoadingWa = progressLoadingWa;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.title = title;
    this.whatsAppButtonParent = whatsAppButtonParent;
    this.whatsAppTxt = whatsAppTxt;
    this.whatsIcon = whatsIcon;
  }

  /**
   * Returns the layout's top view, typed as RelativeLayout to match the cast bind applies to it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the XML root are not resolved
   * against any container.
   */
  @NonNull
  public static InviteFriendsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent; the parent is still given so the root gets layout params from it. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.invite_friends_popup, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // The labelled block works like a jump: a failed lookup breaks out to the throw below with id
    // still holding that view's id, and only a full set of successful lookups reaches the return
    // inside.
    missingId: {
      id = R.id.btn_cancel_game_cross;
      // findChildViewById returns null when no view with this id is found under rootView; if a
      // view with this id exists but is not an ImageView, the cast throws ClassCastException
      // instead.
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_game_cross);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      RelativeLayout coinLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.coin_layout);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.fb_icon;
      ImageView fbIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fb_icon);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.fb_login_btn;
      TextView fbLoginBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.fb_login_btn);
      if (fbLoginBtn == null) {
        break missingId;
      }

      id = R.id.fb_login_btn_parent;
      RelativeLayout fbLoginBtnParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fb_login_btn_parent);
      if (fbLoginBtnParent == null) {
        break missingId;
      }

      id = R.id.generic_sharing;
      ImageView genericSharing = (ImageView) ViewBindings.findChildViewById(rootView, R.id.generic_sharing);
      if (genericSharing == null) {
        break missingId;
      }

      id = R.id.inivited_coins_value;
      TextView inivitedCoinsValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.inivited_coins_value);
      if (inivitedCoinsValue == null) {
        break missingId;
      }

      id = R.id.inivte_text;
      TextView inivteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.inivte_text);
      if (inivteText == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) ViewBindings.findChildViewById(rootView, R.id.msg);
      if (msg == null) {
        break missingId;
      }

      id = R.id.progressLoadingFb;
      ProgressBar progressLoadingFb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressLoadingFb);
      if (progressLoadingFb == null) {
        break missingId;
      }

      id = R.id.progressLoadingGeneric;
      ProgressBar progressLoadingGeneric = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressLoadingGeneric);
      if (progressLoadingGeneric == null) {
        break missingId;
      }

      id = R.id.progressLoadingParent;
      LinearLayout progressLoadingParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.progressLoadingParent);
      if (progressLoadingParent == null) {
        break missingId;
      }

      id = R.id.progressLoadingWa;
      ProgressBar progressLoadingWa = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressLoadingWa);
      if (progressLoadingWa == null) {
        break missingId;
      }

      // No id is recorded here because this step cannot return null: the root itself serves as
      // this view, and a root that is not a RelativeLayout fails the cast with ClassCastException.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.root_rewarded_video2);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.whats_app_button_parent;
      RelativeLayout whatsAppButtonParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.whats_app_button_parent);
      if (whatsAppButtonParent == null) {
        break missingId;
      }

      id = R.id.whats_app_txt;
      TextView whatsAppTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.whats_app_txt);
      if (whatsAppTxt == null) {
        break missingId;
      }

      id = R.id.whats_icon;
      ImageView whatsIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.whats_icon);
      if (whatsIcon == null) {
        break missingId;
      }

      // Reaching this line means all 18 child lookups succeeded; rootView is cast again to fill
      // the private rootView field.
      return new InviteFriendsPopupBinding((RelativeLayout) rootView, btnCancelGameCross, coinLayout, fbIcon, fbLoginBtn, fbLoginBtnParent, genericSharing, inivitedCoinsValue, inivteText, msg, progressLoadingFb, progressLoadingGeneric, progressLoadingParent, progressLoadingWa, rootDialogGameQuit, rootRewardedVideo2, title, whatsAppButtonParent, whatsAppTxt, whatsIcon);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/title
    // when the title lookup failed, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
