/*
 * Binds the views of the first_time_launch_dialog layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up each of twelve required descendants by id, casts each one
 * to its field type and hands them, with the root, to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. A binding is created only once every lookup has
 * succeeded, so no field is ever null.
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

/**
 * Instances come only from bind, because the constructor is private; the references are final and
 * fixed for the life of the binding.
 */
public final class FirstTimeLaunchDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final TextView noVariant1;

  @NonNull
  public final TextView noVariant2;

  /**
   * This is the same RelativeLayout object as rootView, because bind takes it from the root by a
   * cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  /**
   * Declared as a plain View, so any widget type under this id is accepted without a cast.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  @NonNull
  public final LinearLayout variant1;

  @NonNull
  public final LinearLayout variant2;

  @NonNull
  public final TextView yesVariant1;

  @NonNull
  public final TextView yesVariant2;

  /**
   * Only stores the references; every null and type check has already happened in bind.
   */
  private FirstTimeLaunchDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView descMTimeOut,
      @NonNull TextView noVariant1, @NonNull TextView noVariant2,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull LinearLayout variant1, @NonNull LinearLayout variant2,
      @NonNull TextView yesVariant1, @NonNull TextView yesVariant2) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.descMTimeOut = descMTimeOut;
    this.noVariant1 = noVariant1;
    this.noVariant2 = noVariant2;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.variant1 = variant1;
    this.variant2 = variant2;
    this.yesVariant1 = yesVariant1;
    this.yesVariant2 = yesVariant2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root, which is the view to place in a window or parent.
    return rootView;
  }

  @NonNull
  public static FirstTimeLaunchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the root's layout
    // attributes take effect only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeLaunchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself rather than the
    // parent; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.first_time_launch_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeLaunchDialogBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it still names the view that was not found.
    int id;
    // Any missing view breaks out of this labelled block to the exception below it; only the path
    // that finds every view returns from inside.
    missingId: {
      // Lookups run in this fixed order, and the first one that fails stops the rest. A view found
      // under an id but of another type throws ClassCastException at its cast.
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.noVariant1;
      TextView noVariant1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noVariant1 == null) {
        break missingId;
      }

      id = R.id.noVariant2;
      TextView noVariant2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noVariant2 == null) {
        break missingId;
      }

      // The root is used directly and id is left unchanged; a root that is not a RelativeLayout
      // throws ClassCastException here, before any later lookup runs.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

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

      id = R.id.variant1;
      LinearLayout variant1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (variant1 == null) {
        break missingId;
      }

      id = R.id.variant2;
      LinearLayout variant2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (variant2 == null) {
        break missingId;
      }

      id = R.id.yesVariant1;
      TextView yesVariant1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesVariant1 == null) {
        break missingId;
      }

      id = R.id.yesVariant2;
      TextView yesVariant2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesVariant2 == null) {
        break missingId;
      }

      return new FirstTimeLaunchDialogBinding((RelativeLayout) rootView, btnCancelGameCross,
          descMTimeOut, noVariant1, noVariant2, rootDialogGameQuit, rootRewardedVideo2, serator,
          title, titleMTimeOut, variant1, variant2, yesVariant1, yesVariant2);
    }
    // For example, if the R.id.title lookup failed, id still holds R.id.title, and the message
    // ends with its full resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
