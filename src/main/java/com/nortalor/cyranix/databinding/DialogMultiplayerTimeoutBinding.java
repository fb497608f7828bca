/*
 * Binds the dialog_multiplayer_timeout layout, whose root is a RelativeLayout. inflate creates the
 * view tree, bind finds each required child by id, and the private constructor stores them in
 * public final fields. The root is stored twice, once as the private rootView returned by getRoot
 * and once as rootRewardedVideo, so both always refer to the same object. A missing child makes
 * bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMultiplayerTimeoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeMTimeOut;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final TextView noMTimeOut;

  /**
   * Same object as getRoot(); bind assigns it from the root without any lookup.
   */
  @NonNull
  public final RelativeLayout rootRewardedVideo;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  @NonNull
  public final TextView yesMTimeOut;

  private DialogMultiplayerTimeoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeMTimeOut, @NonNull TextView descMTimeOut, @NonNull TextView noMTimeOut,
      @NonNull RelativeLayout rootRewardedVideo, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull TextView yesMTimeOut) {
    this.rootView = rootView;
    this.closeMTimeOut = closeMTimeOut;
    this.descMTimeOut = descMTimeOut;
    this.noMTimeOut = noMTimeOut;
    this.rootRewardedVideo = rootRewardedVideo;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.yesMTimeOut = yesMTimeOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiplayerTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiplayerTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the returned view is the
    // layout root that bind expects. The parent only supplies layout params, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.dialog_multiplayer_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiplayerTimeoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.close_m_time_out;
      ImageView closeMTimeOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeMTimeOut == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.no_m_time_out;
      TextView noMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noMTimeOut == null) {
        break missingId;
      }

      // There is no lookup here, so this step never breaks out and leaves id at the value for
      // no_m_time_out. It can fail only with ClassCastException, if the root is not a
      // RelativeLayout.
      RelativeLayout rootRewardedVideo = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
        break missingId;
      }

      id = R.id.yes_m_time_out;
      TextView yesMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesMTimeOut == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this is the same object as
      // rootRewardedVideo.
      return new DialogMultiplayerTimeoutBinding((RelativeLayout) rootView, closeMTimeOut,
          descMTimeOut, noMTimeOut, rootRewardedVideo, rootRewardedVideo2, serator, title,
          titleMTimeOut, yesMTimeOut);
    }
    // Names the first missing child: a layout lacking yes_m_time_out fails with a message ending
    // in id/yes_m_time_out, after all the earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
