/*
 * Holds typed references to the views of one dialog layout so callers can reach them without
 * repeated lookups. Either inflate overload reads the layout and hands its root to bind. bind
 * finds each required child by ID and stops with a NullPointerException naming the first one that
 * is absent. If all are found, it builds one instance through the private constructor. Every
 * reference is final and set once, so an instance stays tied to the view tree it was bound to, and
 * getRoot returns that tree's top ConstraintLayout.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogWatchVideoForPowerUp2Binding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot; bind casts it to
   * ConstraintLayout as the last step before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout btnWatchVideo;

  @NonNull
  public final ImageView cancelButton;

  /**
   * glHor1 and the six glVer fields are ConstraintLayout guidelines, which are invisible
   * positioning helpers, so the exposed set covers layout anchors as well as visible views.
   */
  @NonNull
  public final Guideline glHor1;

  @NonNull
  public final Guideline glVer1;

  @NonNull
  public final Guideline glVer2;

  @NonNull
  public final Guideline glVer3;

  @NonNull
  public final Guideline glVer4;

  @NonNull
  public final Guideline glVer5;

  @NonNull
  public final Guideline glVer6;

  /**
   * A ConstraintLayout nested under the root and found by its own ID; it is a different object
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lbUParent;

  @NonNull
  public final ImageView offerBg;

  @NonNull
  public final ImageView powerCircle;

  @NonNull
  public final ImageView powerImage;

  /**
   * Both reward-ad views are required, so both are present after binding; nothing here sets their
   * visibility.
   */
  @NonNull
  public final ImageView rewardAdFailedView;

  @NonNull
  public final ProgressBar rewardAdProgressView;

  @NonNull
  public final TextView seeCards;

  @NonNull
  public final TextView seeCardsDesc;

  @NonNull
  public final TextView seeCardsDesc1;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView tvTimer;

  /**
   * bind is the only caller and invokes this only after every lookup has succeeded, so each stored
   * reference is non-null.
   */
  private DialogWatchVideoForPowerUp2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSkip, @NonNull LinearLayout btnWatchVideo,
      @NonNull ImageView cancelButton, @NonNull Guideline glHor1, @NonNull Guideline glVer1,
      @NonNull Guideline glVer2, @NonNull Guideline glVer3, @NonNull Guideline glVer4,
      @NonNull Guideline glVer5, @NonNull Guideline glVer6, @NonNull ConstraintLayout lbUParent,
      @NonNull ImageView offerBg, @NonNull ImageView powerCircle, @NonNull ImageView powerImage,
      @NonNull ImageView rewardAdFailedView, @NonNull ProgressBar rewardAdProgressView,
      @NonNull TextView seeCards, @NonNull TextView seeCardsDesc, @NonNull TextView seeCardsDesc1,
      @NonNull LinearLayout topHeader, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnWatchVideo = btnWatchVideo;
    this.cancelButton = cancelButton;
    this.glHor1 = glHor1;
    this.glVer1 = glVer1;
    this.glVer2 = glVer2;
    this.glVer3 = glVer3;
    this.glVer4 = glVer4;
    this.glVer5 = glVer5;
    this.glVer6 = glVer6;
    this.lbUParent = lbUParent;
    this.offerBg = offerBg;
    this.powerCircle = powerCircle;
    this.powerImage = powerImage;
    this.rewardAdFailedView = rewardAdFailedView;
    this.rewardAdProgressView = rewardAdProgressView;
    this.seeCards = seeCards;
    this.seeCardsDesc = seeCardsDesc;
    this.seeCardsDesc1 = seeCardsDesc1;
    this.topHeader = topHeader;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from, and the root is
   * not attached anywhere.
   */
  @NonNull
  public static DialogWatchVideoForPowerUp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchVideoForPowerUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false. With true, the inflater would return parent rather than
    // the inflated layout, and bind needs the layout's own root. Passing parent still lets it
    // build matching layout params.
    View root = inflater.inflate(R.layout.dialog_watch_video_for_power_up_2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any attach, so the view is already in the parent when the binding is
    // created.
    return bind(root);
  }

  @NonNull
  public static DialogWatchVideoForPowerUp2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed null check breaks out of this labeled block to the error code below; reaching the
    // return means all twenty-one children were found.
    missingId: {
      // id is updated before each lookup so that it still holds the failing ID when a break fires.
      // For example, if btnSkip and btnWatchVideo are found but cancel_button is not, the checks
      // stop at the third step with id equal to R.id.cancel_button.
      id = R.id.btnSkip;
      // A view that has this ID but another type throws ClassCastException here instead of being
      // reported as missing.
      TextView btnSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnWatchVideo;
      LinearLayout btnWatchVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.gl_hor_1;
      Guideline glHor1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glHor1 == null) {
        break missingId;
      }

      id = R.id.gl_ver_1;
      Guideline glVer1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glVer1 == null) {
        break missingId;
      }

      id = R.id.gl_ver_2;
      Guideline glVer2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glVer2 == null) {
        break missingId;
      }

      id = R.id.gl_ver_3;
      Guideline glVer3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glVer3 == null) {
        break missingId;
      }

      id = R.id.gl_ver_4;
      Guideline glVer4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glVer4 == null) {
        break missingId;
      }

      id = R.id.gl_ver_5;
      Guideline glVer5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glVer5 == null) {
        break missingId;
      }

      id = R.id.gl_ver_6;
      Guideline glVer6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glVer6 == null) {
        break missingId;
      }

      id = R.id.lb_u_parent;
      ConstraintLayout lbUParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbUParent == null) {
        break missingId;
      }

      id = R.id.offerBg;
      ImageView offerBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offerBg == null) {
        break missingId;
      }

      id = R.id.powerCircle;
      ImageView powerCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (powerCircle == null) {
        break missingId;
      }

      id = R.id.powerImage;
      ImageView powerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (powerImage == null) {
        break missingId;
      }

      id = R.id.rewardAdFailedView;
      ImageView rewardAdFailedView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardAdFailedView == null) {
        break missingId;
      }

      id = R.id.rewardAdProgressView;
      ProgressBar rewardAdProgressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (rewardAdProgressView == null) {
        break missingId;
      }

      id = R.id.seeCards;
      TextView seeCards = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeCards == null) {
        break missingId;
      }

      id = R.id.seeCardsDesc;
      TextView seeCardsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeCardsDesc == null) {
        break missingId;
      }

      id = R.id.seeCardsDesc1;
      TextView seeCardsDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeCardsDesc1 == null) {
        break missingId;
      }

      id = R.id.topHeader;
      LinearLayout topHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout fails only after
      // all children were found.
      return new DialogWatchVideoForPowerUp2Binding((ConstraintLayout) rootView, btnSkip,
          btnWatchVideo, cancelButton, glHor1, glVer1, glVer2, glVer3, glVer4, glVer5, glVer6,
          lbUParent, offerBg, powerCircle, powerImage, rewardAdFailedView, rewardAdProgressView,
          seeCards, seeCardsDesc, seeCardsDesc1, topHeader, tvTimer);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
