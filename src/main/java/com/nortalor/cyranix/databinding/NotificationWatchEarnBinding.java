/*
 * Gives typed access to the five child views of the notification_watch_earn layout, whose
 * outermost view is a RelativeLayout holding two images and a LinearLayout of title and body text.
 * inflate builds the layout and passes it to bind, which resolves each view by id in a fixed order
 * and then builds the binding. If any view is missing, bind throws with that view's resource name.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NotificationWatchEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all five views are found, so every stored reference is non-null.
   */
  private NotificationWatchEarnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivCoins,
      @NonNull LinearLayout textContainer, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivCoins = ivCoins;
    this.textContainer = textContainer;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWatchEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container-derived layout parameters until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWatchEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout parameters here; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.notification_watch_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWatchEarnBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run from iv_app_icon to tv_title; the first null one breaks out with id naming it,
    // and later views are not checked.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      ImageView ivCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root passed to bind is not a
      // RelativeLayout.
      return new NotificationWatchEarnBinding((RelativeLayout) rootView, ivAppIcon, ivCoins,
          textContainer, tvBody, tvTitle);
    }
    // For example, if iv_coins is absent, id is R.id.iv_coins and the message ends in
    // "com.nortalor.cyranix:id/iv_coins".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
