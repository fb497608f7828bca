/*
 * Holds typed references to the views of the play_as_guest_popup layout, whose top view is a
 * ConstraintLayout. There are 24 public fields: buttons, six description texts with six tick
 * images, containers, and the root itself under a second name. inflate creates the tree from the
 * layout and passes it to bind. bind checks 23 ids one after another, in the order of the
 * constructor's parameters. The first missing id ends the checks with a NullPointerException
 * naming it. When none is missing, bind builds the object, and every field is then set and
 * non-null. getRoot returns the top ConstraintLayout.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PlayAsGuestPopupBinding implements ViewBinding {
  /**
   * Same object as rootDialogGameQuit, because bind passes the root view to the constructor in
   * both places.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnPlayAsGuest;

  @NonNull
  public final ScrollView descContainer;

  @NonNull
  public final TextView descMPlayAsGuest1;

  @NonNull
  public final TextView descMPlayAsGuest2;

  @NonNull
  public final TextView descMPlayAsGuest3;

  @NonNull
  public final TextView descMPlayAsGuest4;

  @NonNull
  public final TextView descMPlayAsGuest5;

  @NonNull
  public final TextView descMPlayAsGuest6;

  @NonNull
  public final RelativeLayout emphasisParent;

  /**
   * Typed as a plain View, like serator, so bind stores whatever widget carries this id without
   * casting it.
   */
  @NonNull
  public final View emphasisShine;

  @NonNull
  public final TextView playAsFb;

  @NonNull
  public final RelativeLayout playAsFbParent;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final ImageView tick4;

  @NonNull
  public final ImageView tick5;

  @NonNull
  public final ImageView tick6;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  /**
   * Reachable only through bind. bind calls it only after all 23 lookups succeed, so no argument
   * is ever null here.
   */
  private PlayAsGuestPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView btnPlayAsGuest,
      @NonNull ScrollView descContainer, @NonNull TextView descMPlayAsGuest1,
      @NonNull TextView descMPlayAsGuest2, @NonNull TextView descMPlayAsGuest3,
      @NonNull TextView descMPlayAsGuest4, @NonNull TextView descMPlayAsGuest5,
      @NonNull TextView descMPlayAsGuest6, @NonNull RelativeLayout emphasisParent,
      @NonNull View emphasisShine, @NonNull TextView playAsFb,
      @NonNull RelativeLayout playAsFbParent, @NonNull ConstraintLayout rootDialogGameQuit,
      @NonNull RelativeLayout rootRewardedVideo2, @NonNull View serator, @NonNull ImageView tick1,
      @NonNull ImageView tick2, @NonNull ImageView tick3, @NonNull ImageView tick4,
      @NonNull ImageView tick5, @NonNull ImageView tick6, @NonNull RelativeLayout title,
      @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnPlayAsGuest = btnPlayAsGuest;
    this.descContainer = descContainer;
    this.descMPlayAsGuest1 = descMPlayAsGuest1;
    this.descMPlayAsGuest2 = descMPlayAsGuest2;
    this.descMPlayAsGuest3 = descMPlayAsGuest3;
    this.descMPlayAsGuest4 = descMPlayAsGuest4;
    this.descMPlayAsGuest5 = descMPlayAsGuest5;
    this.descMPlayAsGuest6 = descMPlayAsGuest6;
    this.emphasisParent = emphasisParent;
    this.emphasisShine = emphasisShine;
    this.playAsFb = playAsFb;
    this.playAsFbParent = playAsFbParent;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
    this.tick5 = tick5;
    this.tick6 = tick6;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayAsGuestPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayAsGuestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params; attaching is done on the next lines. Calling
    // with attachToParent true and a null parent therefore fails when addView is called on null.
    View root = inflater.inflate(R.layout.play_as_guest_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayAsGuestPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so that a break leaves id pointing at the view
      // that was not found. Removing any of these assignments would make the error message name
      // the wrong view.
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btn_play_as_guest;
      TextView btnPlayAsGuest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAsGuest == null) {
        break missingId;
      }

      id = R.id.desc_container;
      // The cast checks the widget type as well as presence. A view with this id that is not a
      // ScrollView throws ClassCastException instead of the missing-view exception.
      ScrollView descContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      // All six description texts are required and are checked in ascending order. If, for
      // example, both 3 and 5 are absent, the message names desc_m_play_as_guest3.
      id = R.id.desc_m_play_as_guest1;
      TextView descMPlayAsGuest1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMPlayAsGuest1 == null) {
        break missingId;
      }

      id = R.id.desc_m_play_as_guest2;
      TextView descMPlayAsGuest2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMPlayAsGuest2 == null) {
        break missingId;
      }

      id = R.id.desc_m_play_as_guest3;
      TextView descMPlayAsGuest3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMPlayAsGuest3 == null) {
        break missingId;
      }

      id = R.id.desc_m_play_as_guest4;
      TextView descMPlayAsGuest4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMPlayAsGuest4 == null) {
        break missingId;
      }

      id = R.id.desc_m_play_as_guest5;
      TextView descMPlayAsGuest5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMPlayAsGuest5 == null) {
        break missingId;
      }

      id = R.id.desc_m_play_as_guest6;
      TextView descMPlayAsGuest6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMPlayAsGuest6 == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisShine;
      // No cast here, so only presence is checked. The same holds for serator further down.
      View emphasisShine = ViewBindings.findChildViewById(rootView, id);
      if (emphasisShine == null) {
        break missingId;
      }

      id = R.id.play_as_fb;
      TextView playAsFb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playAsFb == null) {
        break missingId;
      }

      id = R.id.play_as_fb_parent;
      RelativeLayout playAsFbParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (playAsFbParent == null) {
        break missingId;
      }

      // Thirteen lookups run before this line. A missing view among them is reported before the
      // root's type is ever tested; only when all thirteen succeed can a non-ConstraintLayout root
      // throw ClassCastException here.
      ConstraintLayout rootDialogGameQuit = (ConstraintLayout) rootView;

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

      // The six ticks are checked in ascending order, after serator and before both title views.
      // If tick4 and title are both absent, the error names tick4.
      id = R.id.tick1;
      ImageView tick1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick3;
      ImageView tick3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.tick4;
      ImageView tick4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick4 == null) {
        break missingId;
      }

      id = R.id.tick5;
      ImageView tick5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick5 == null) {
        break missingId;
      }

      id = R.id.tick6;
      ImageView tick6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick6 == null) {
        break missingId;
      }

      // title is expected to be a RelativeLayout container, not text; the TextView is looked up
      // separately under title_m_time_out.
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

      // The root view is passed twice, as rootView and as rootDialogGameQuit. Both fields
      // therefore refer to one object, and changing one changes what the other shows.
      return new PlayAsGuestPopupBinding((ConstraintLayout) rootView, btnCancelGameCross,
          btnPlayAsGuest, descContainer, descMPlayAsGuest1, descMPlayAsGuest2, descMPlayAsGuest3,
          descMPlayAsGuest4, descMPlayAsGuest5, descMPlayAsGuest6, emphasisParent, emphasisShine,
          playAsFb, playAsFbParent, rootDialogGameQuit, rootRewardedVideo2, serator, tick1, tick2,
          tick3, tick4, tick5, tick6, title, titleMTimeOut);
    }
    // Reached only through a break, with id holding the failing lookup. For example, a layout
    // lacking root_rewarded_video2 yields a message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
