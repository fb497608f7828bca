/*
 * Binds the share_banner layout, a ConstraintLayout root with two TextViews, app_name and app_url,
 * and the ImageView icon, using the same flow: inflate, then bind. bind checks the three ids in
 * order and either builds the binding or throws, naming the first id that is missing.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ShareBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.app_name; bind casts the found view to TextView, so another view class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appUrl;

  @NonNull
  public final ImageView icon;

  private ShareBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appUrl, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.appName = appName;
    this.appUrl = appUrl;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens in the next
    // step, and only when asked for.
    View root = inflater.inflate(R.layout.share_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // The order is app_name, app_url, icon; if app_url and icon are both missing, the message
    // names app_url.
    missingId: {
      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_url;
      TextView appUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appUrl == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found, so a root of the
      // wrong type fails here.
      return new ShareBannerBinding((ConstraintLayout) rootView, appName, appUrl, icon);
    }
    // id holds the last id tried, which is the missing one, because each failed check leaves the
    // block before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
