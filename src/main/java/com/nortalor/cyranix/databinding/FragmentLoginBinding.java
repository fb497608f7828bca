/*
 * Binds the views of the fragment_login layout to typed final fields, so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves each id under the root in a fixed order and casts each hit to its declared widget type.
 * It hands them all to the private constructor, so a returned instance never holds a null field.
 * The root must be a ConstraintLayout, and patternBg is that same root object, not a child.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginToFb;

  @NonNull
  public final RelativeLayout btnLoginToFbParrent;

  @NonNull
  public final TextView btnPlayAsGuest;

  @NonNull
  public final RelativeLayout emphasisParent;

  @NonNull
  public final View emphasisShine;

  @NonNull
  public final TextView fbLoginMsgLoginScreen;

  @NonNull
  public final TextView fbWelcomeCoinsVal;

  @NonNull
  public final RelativeLayout loginParnt;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return one and the same object.
   */
  @NonNull
  public final ConstraintLayout patternBg;

  @NonNull
  public final ImageView titleImgCyranix;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling here.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLoginToFb,
      @NonNull RelativeLayout btnLoginToFbParrent, @NonNull TextView btnPlayAsGuest,
      @NonNull RelativeLayout emphasisParent, @NonNull View emphasisShine,
      @NonNull TextView fbLoginMsgLoginScreen, @NonNull TextView fbWelcomeCoinsVal,
      @NonNull RelativeLayout loginParnt, @NonNull ConstraintLayout patternBg,
      @NonNull ImageView titleImgCyranix, @NonNull TextView userId,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.btnLoginToFb = btnLoginToFb;
    this.btnLoginToFbParrent = btnLoginToFbParrent;
    this.btnPlayAsGuest = btnPlayAsGuest;
    this.emphasisParent = emphasisParent;
    this.emphasisShine = emphasisShine;
    this.fbLoginMsgLoginScreen = fbLoginMsgLoginScreen;
    this.fbWelcomeCoinsVal = fbWelcomeCoinsVal;
    this.loginParnt = loginParnt;
    this.patternBg = patternBg;
    this.titleImgCyranix = titleImgCyranix;
    this.userId = userId;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params that suit it, while attaching
    // is always done by hand below. A true attachToParent with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block and skips the
    // return, and id still holds the resource id that was not found.
    missingId: {
      id = R.id.btn_login_to_fb;
      // findChildViewById searches below the root. If the widget in the layout is of a different
      // type than this cast, a ClassCastException is thrown before the null check is reached.
      TextView btnLoginToFb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginToFb == null) {
        break missingId;
      }

      id = R.id.btn_login_to_fb_parrent;
      RelativeLayout btnLoginToFbParrent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginToFbParrent == null) {
        break missingId;
      }

      id = R.id.btn_play_as_guest;
      TextView btnPlayAsGuest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAsGuest == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisShine;
      View emphasisShine = ViewBindings.findChildViewById(rootView, id);
      if (emphasisShine == null) {
        break missingId;
      }

      id = R.id.fbLoginMsgLoginScreen;
      TextView fbLoginMsgLoginScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginMsgLoginScreen == null) {
        break missingId;
      }

      id = R.id.fb_welcome_coins_val;
      TextView fbWelcomeCoinsVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbWelcomeCoinsVal == null) {
        break missingId;
      }

      id = R.id.login_parnt;
      RelativeLayout loginParnt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginParnt == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is reused. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException, and none of the later lookups run.
      ConstraintLayout patternBg = (ConstraintLayout) rootView;

      id = R.id.title_img_cyranix;
      ImageView titleImgCyranix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImgCyranix == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLoginToFb,
          btnLoginToFbParrent, btnPlayAsGuest, emphasisParent, emphasisShine, fbLoginMsgLoginScreen,
          fbWelcomeCoinsVal, loginParnt, patternBg, titleImgCyranix, userId, versionName);
    }
    // Example: if btn_login_to_fb and btn_login_to_fb_parrent resolve but btn_play_as_guest does
    // not, id holds R.id.btn_play_as_guest here, and the message ends with its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
