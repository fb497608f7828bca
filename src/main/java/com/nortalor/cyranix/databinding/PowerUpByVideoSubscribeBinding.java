/*
 * Wraps the power_up_by_video_subscribe layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind finds twenty-one required child views by id, in a fixed order, and hands them
 * with the ConstraintLayout root to the private constructor. The first view not found stops the
 * lookups and raises a NullPointerException naming that id, so an instance exists only when every
 * field is non-null. The fields are set once and never reassigned.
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
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Has no public constructor, so inflate or bind is the only way to get an instance, and both run
 * the full set of lookups first.
 */
public final class PowerUpByVideoSubscribeBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and every public field refers to a view somewhere
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSubscribe;

  @NonNull
  public final LinearLayout btnWatchVideo;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Guidelines are bound like any other view and are just as required, so taking one out of the
   * layout makes bind throw.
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

  /**
   * A nested ConstraintLayout found by id among the root's descendants, so it is a different
   * object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lbUParent;

  @NonNull
  public final ImageView offerBg;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final ImageView powerCircle;

  @NonNull
  public final ImageView rewardAdFailedView;

  @NonNull
  public final ProgressBar rewardAdProgressView;

  @NonNull
  public final TextView seeCards;

  @NonNull
  public final TextView seeCardsDesc;

  @NonNull
  public final LinearLayout subsButton;

  @NonNull
  public final TextView subscibeHeader;

  @NonNull
  public final TextView subscribePerMonth;

  @NonNull
  public final TextView thenPrice;

  @NonNull
  public final LinearLayout topHeader;

  /**
   * Arguments map one to one onto the fields in declaration order; several share a type, such as
   * the five Guidelines, so a swapped pair would still compile but bind the wrong views.
   */
  private PowerUpByVideoSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSubscribe, @NonNull LinearLayout btnWatchVideo,
      @NonNull ImageView cancelButton, @NonNull Guideline glHor1, @NonNull Guideline glVer1,
      @NonNull Guideline glVer2, @NonNull Guideline glVer3, @NonNull Guideline glVer4,
      @NonNull ConstraintLayout lbUParent, @NonNull ImageView offerBg,
      @NonNull LinearLayout orLayout, @NonNull ImageView powerCircle,
      @NonNull ImageView rewardAdFailedView, @NonNull ProgressBar rewardAdProgressView,
      @NonNull TextView seeCards, @NonNull TextView seeCardsDesc, @NonNull LinearLayout subsButton,
      @NonNull TextView subscibeHeader, @NonNull TextView subscribePerMonth,
      @NonNull TextView thenPrice, @NonNull LinearLayout topHeader) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.btnWatchVideo = btnWatchVideo;
    this.cancelButton = cancelButton;
    this.glHor1 = glHor1;
    this.glVer1 = glVer1;
    this.glVer2 = glVer2;
    this.glVer3 = glVer3;
    this.glVer4 = glVer4;
    this.lbUParent = lbUParent;
    this.offerBg = offerBg;
    this.orLayout = orLayout;
    this.powerCircle = powerCircle;
    this.rewardAdFailedView = rewardAdFailedView;
    this.rewardAdProgressView = rewardAdProgressView;
    this.seeCards = seeCards;
    this.seeCardsDesc = seeCardsDesc;
    this.subsButton = subsButton;
    this.subscibeHeader = subscibeHeader;
    this.subscribePerMonth = subscribePerMonth;
    this.thenPrice = thenPrice;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; a caller
   * attaching it later must supply them.
   */
  @NonNull
  public static PowerUpByVideoSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, which still lets a non-null parent supply layout
   * parameters for the root; the root is then added with addView only when attachToParent is true.
   * With attachToParent true and a null parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static PowerUpByVideoSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.power_up_by_video_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids; lookups run from btnSubscribe to topHeader
   * and stop at the first null. Example: if cancel_button is absent, btnSubscribe and
   * btnWatchVideo are found, id stays R.id.cancel_button, and the message ends with that
   * resource's name in package:id/cancel_button form.
   */
  @NonNull
  public static PowerUpByVideoSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view whose findChildViewById result
      // was null.
      id = R.id.btnSubscribe;
      // A view with this id but of another class makes the cast throw ClassCastException instead
      // of taking the missing-view path.
      ImageView btnSubscribe = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnSubscribe);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnWatchVideo;
      LinearLayout btnWatchVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnWatchVideo);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.gl_hor_1;
      Guideline glHor1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1);
      if (glHor1 == null) {
        break missingId;
      }

      id = R.id.gl_ver_1;
      Guideline glVer1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ver_1);
      if (glVer1 == null) {
        break missingId;
      }

      id = R.id.gl_ver_2;
      Guideline glVer2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ver_2);
      if (glVer2 == null) {
        break missingId;
      }

      id = R.id.gl_ver_3;
      Guideline glVer3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ver_3);
      if (glVer3 == null) {
        break missingId;
      }

      id = R.id.gl_ver_4;
      Guideline glVer4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ver_4);
      if (glVer4 == null) {
        break missingId;
      }

      id = R.id.lb_u_parent;
      ConstraintLayout lbUParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lb_u_parent);
      if (lbUParent == null) {
        break missingId;
      }

      id = R.id.offerBg;
      ImageView offerBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.offerBg);
      if (offerBg == null) {
        break missingId;
      }

      id = R.id.orLayout;
      LinearLayout orLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.orLayout);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.powerCircle;
      ImageView powerCircle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.powerCircle);
      if (powerCircle == null) {
        break missingId;
      }

      id = R.id.rewardAdFailedView;
      ImageView rewardAdFailedView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rewardAdFailedView);
      if (rewardAdFailedView == null) {
        break missingId;
      }

      id = R.id.rewardAdProgressView;
      ProgressBar rewardAdProgressView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.rewardAdProgressView);
      if (rewardAdProgressView == null) {
        break missingId;
      }

      id = R.id.seeCards;
      TextView seeCards = (TextView) ViewBindings.findChildViewById(rootView, R.id.seeCards);
      if (seeCards == null) {
        break missingId;
      }

      id = R.id.seeCardsDesc;
      TextView seeCardsDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.seeCardsDesc);
      if (seeCardsDesc == null) {
        break missingId;
      }

      id = R.id.subsButton;
      LinearLayout subsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.subsButton);
      if (subsButton == null) {
        break missingId;
      }

      id = R.id.subscibeHeader;
      TextView subscibeHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscibeHeader);
      if (subscibeHeader == null) {
        break missingId;
      }

      id = R.id.subscribe_per_month;
      TextView subscribePerMonth = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_per_month);
      if (subscribePerMonth == null) {
        break missingId;
      }

      id = R.id.thenPrice;
      TextView thenPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.thenPrice);
      if (thenPrice == null) {
        break missingId;
      }

      id = R.id.topHeader;
      LinearLayout topHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topHeader);
      if (topHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root is cast here, after
      // the children, so a root of the wrong type throws ClassCastException only once every child
      // exists.
      return new PowerUpByVideoSubscribeBinding((ConstraintLayout) rootView, btnSubscribe,
          btnWatchVideo, cancelButton, glHor1, glVer1, glVer2, glVer3, glVer4, lbUParent, offerBg,
          orLayout, powerCircle, rewardAdFailedView, rewardAdProgressView, seeCards, seeCardsDesc,
          subsButton, subscibeHeader, subscribePerMonth, thenPrice, topHeader);
    }
    // Control arrives here only after a break, because the success path returns inside the block;
    // getResourceName turns the numeric id into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a view, with the resource name
    // rather than the raw integer in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
