/*
 * Binds the views of the first_time_launch_dialog_new layout to typed final fields for direct
 * access. The inflate overloads create the tree from that layout and pass its root to bind. bind
 * looks up seventeen required descendants by id in a fixed order, casts each one to its field
 * type, and takes the root itself as rootDialogGameQuit. Only when every lookup succeeds does it
 * call the private constructor; otherwise it throws, naming the first id it could not find. The
 * binding keeps no state beyond these view references.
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
 * Created only through bind; each reference is final and non-null once the binding exists.
 */
public final class FirstTimeLaunchDialogNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final ImageView iconArrow1;

  @NonNull
  public final ImageView iconArrow2;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView iconTut;

  /**
   * Typed as plain View, so bind accepts any widget under this id and needs no cast.
   */
  @NonNull
  public final View layOver;

  @NonNull
  public final TextView noVariant1;

  /**
   * A RelativeLayout here, not a TextView, so the layout must give this id to a RelativeLayout or
   * the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout noVariant2;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than finding
   * it by id.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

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

  /**
   * Also a RelativeLayout; bind casts the view under this id to that type.
   */
  @NonNull
  public final RelativeLayout yesVariant2;

  /**
   * Only assigns the arguments; bind is responsible for making sure none of them is null.
   */
  private FirstTimeLaunchDialogNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView descMTimeOut,
      @NonNull ImageView iconArrow1, @NonNull ImageView iconArrow2, @NonNull ImageView iconPlay,
      @NonNull ImageView iconTut, @NonNull View layOver, @NonNull TextView noVariant1,
      @NonNull RelativeLayout noVariant2, @NonNull RelativeLayout rootDialogGameQuit,
      @NonNull RelativeLayout rootRewardedVideo2, @NonNull View serator, @NonNull RelativeLayout title,
      @NonNull TextView titleMTimeOut, @NonNull LinearLayout variant1, @NonNull LinearLayout variant2,
      @NonNull TextView yesVariant1, @NonNull RelativeLayout yesVariant2) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.descMTimeOut = descMTimeOut;
    this.iconArrow1 = iconArrow1;
    this.iconArrow2 = iconArrow2;
    this.iconPlay = iconPlay;
    this.iconTut = iconTut;
    this.layOver = layOver;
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
    // Returns the root RelativeLayout, which callers attach to a window or container.
    return rootView;
  }

  @NonNull
  public static FirstTimeLaunchDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes apply only once
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeLaunchDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, so the call returns the layout root; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.first_time_launch_dialog_new, parent, false);
    // Attaching is done here by addView, which requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeLaunchDialogNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error after the block names the view
    // that was missing.
    int id;
    // A missing view breaks out of this labelled block and reaches the exception; the only return
    // is at the end, after every lookup has succeeded.
    missingId: {
      // Order matters for diagnostics: if both this view and a later one are missing, only this
      // one is reported.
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

      id = R.id.iconArrow1;
      ImageView iconArrow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconArrow1 == null) {
        break missingId;
      }

      id = R.id.iconArrow2;
      ImageView iconArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconArrow2 == null) {
        break missingId;
      }

      id = R.id.iconPlay;
      ImageView iconPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.iconTut;
      ImageView iconTut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTut == null) {
        break missingId;
      }

      id = R.id.layOver;
      // No cast, matching the plain View type of layOver.
      View layOver = ViewBindings.findChildViewById(rootView, id);
      if (layOver == null) {
        break missingId;
      }

      id = R.id.noVariant1;
      TextView noVariant1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noVariant1 == null) {
        break missingId;
      }

      id = R.id.noVariant2;
      // A view under this id that is not a RelativeLayout throws ClassCastException here rather
      // than the missing-view exception.
      RelativeLayout noVariant2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noVariant2 == null) {
        break missingId;
      }

      // The root itself, taken without a lookup and with id unchanged; a root of another type
      // throws ClassCastException at this cast.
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
      RelativeLayout yesVariant2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (yesVariant2 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and rootDialogGameQuit end up
      // as the same object.
      return new FirstTimeLaunchDialogNewBinding((RelativeLayout) rootView, btnCancelGameCross,
          descMTimeOut, iconArrow1, iconArrow2, iconPlay, iconTut, layOver, noVariant1, noVariant2,
          rootDialogGameQuit, rootRewardedVideo2, serator, title, titleMTimeOut, variant1, variant2,
          yesVariant1, yesVariant2);
    }
    // For example, if the R.id.iconPlay lookup failed, id still equals R.id.iconPlay, and its full
    // package:type/entry resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers can never hold a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
