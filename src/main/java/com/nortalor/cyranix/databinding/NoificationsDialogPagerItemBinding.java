/*
 * Gives typed access to eight views of the noifications_dialog_pager_item layout, whose outermost
 * view is a ConstraintLayout holding a RecyclerView, several text and image views and their
 * containers. inflate builds the layout and hands it to bind, which resolves each view by id in
 * turn and either constructs the binding or throws, naming the first id not found. Fields are
 * final and set only through the private constructor, so a binding always refers to the views it
 * was created with.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NoificationsDialogPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emphasisParent;

  @NonNull
  public final ImageView emphasisView;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final TextView fbLoginBtn;

  @NonNull
  public final RelativeLayout fbLoginBtnParent;

  @NonNull
  public final TextView fbLoginMsg;

  @NonNull
  public final TextView noNotificationTxt;

  /**
   * Handed over exactly as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView notificaitons;

  /**
   * Reached only from bind, after all eight views have been found, so none of the stored
   * references is null.
   */
  private NoificationsDialogPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emphasisParent, @NonNull ImageView emphasisView,
      @NonNull ImageView fbIcon, @NonNull TextView fbLoginBtn,
      @NonNull RelativeLayout fbLoginBtnParent, @NonNull TextView fbLoginMsg,
      @NonNull TextView noNotificationTxt, @NonNull RecyclerView notificaitons) {
    this.rootView = rootView;
    this.emphasisParent = emphasisParent;
    this.emphasisView = emphasisView;
    this.fbIcon = fbIcon;
    this.fbLoginBtn = fbLoginBtn;
    this.fbLoginBtnParent = fbLoginBtnParent;
    this.fbLoginMsg = fbLoginMsg;
    this.noNotificationTxt = noNotificationTxt;
    this.notificaitons = notificaitons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static NoificationsDialogPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so no container-specific layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoificationsDialogPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to shape layout parameters; the view is attached in the next step.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.noifications_dialog_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoificationsDialogPagerItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run from emphasisParent through notificaitons in this order, so when several views
    // are absent the error names only the earliest of them. A null result breaks out with id still
    // set to that lookup's id.
    missingId: {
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

      id = R.id.fb_icon;
      ImageView fbIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.fb_login_btn;
      TextView fbLoginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginBtn == null) {
        break missingId;
      }

      id = R.id.fb_login_btn_parent;
      RelativeLayout fbLoginBtnParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginBtnParent == null) {
        break missingId;
      }

      id = R.id.fb_login_msg;
      TextView fbLoginMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginMsg == null) {
        break missingId;
      }

      id = R.id.noNotificationTxt;
      TextView noNotificationTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noNotificationTxt == null) {
        break missingId;
      }

      id = R.id.notificaitons;
      RecyclerView notificaitons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificaitons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new NoificationsDialogPagerItemBinding((ConstraintLayout) rootView, emphasisParent,
          emphasisView, fbIcon, fbLoginBtn, fbLoginBtnParent, fbLoginMsg, noNotificationTxt,
          notificaitons);
    }
    // For example, if fb_login_msg and notificaitons are both absent, the loop stops at
    // fb_login_msg and the message ends in ":id/fb_login_msg"; the later absence is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
