/*
 * Gives typed access to the views of the dialog_resumed_paused_game layout, whose root must be a
 * RelativeLayout. inflate builds the tree from the layout and passes its root to bind. bind looks
 * up each required child in field order and throws NullPointerException naming the first ID
 * missing, so a returned binding has every field non-null. The root appears both as getRoot and as
 * rootRewardedVideo, while rootRewardedVideo2 is a child found by ID.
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

public final class DialogResumedPausedGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeMTimeOut;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final TextView noResume;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by
   * looking up an ID.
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
  public final TextView yesResume;

  private DialogResumedPausedGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeMTimeOut, @NonNull TextView descMTimeOut, @NonNull TextView noResume,
      @NonNull RelativeLayout rootRewardedVideo, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull TextView yesResume) {
    this.rootView = rootView;
    this.closeMTimeOut = closeMTimeOut;
    this.descMTimeOut = descMTimeOut;
    this.noResume = noResume;
    this.rootRewardedVideo = rootRewardedVideo;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.yesResume = yesResume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumedPausedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumedPausedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is returned and passed to bind;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_resumed_paused_game, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumedPausedGameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break out of this block leaves it holding the ID that
    // was not found.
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

      id = R.id.no_resume;
      TextView noResume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResume == null) {
        break missingId;
      }

      // Cast without a lookup and without updating id; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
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

      id = R.id.yes_resume;
      TextView yesResume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesResume == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it and rootRewardedVideo hold the same
      // object.
      return new DialogResumedPausedGameBinding((RelativeLayout) rootView, closeMTimeOut,
          descMTimeOut, noResume, rootRewardedVideo, rootRewardedVideo2, serator, title,
          titleMTimeOut, yesResume);
    }
    // Example: with close_m_time_out, desc_m_time_out and no_resume present but
    // root_rewarded_video2 absent, id is R.id.root_rewarded_video2 here and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
