/*
 * Inflates or wraps the fragment_kings_week layout and holds typed references to its views: a
 * crown and glow/rays artwork, king/week heading texts, a close icon, and a winner plus three
 * runner-up entries, each with a name, picture and coins row. Both inflate overloads end in bind,
 * which resolves every id under the root and hands the views to the private constructor. The
 * binding keeps no state beyond these final references, so it stays valid only as long as the
 * inflated view tree it came from.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every public field is non-null once built, because bind refuses to construct an instance unless
 * all of the lookups succeed.
 */
public final class FragmentKingsWeekBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind; it is returned by getRoot and
   * is what a caller attaches or returns as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossKingsWeek;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView firstRunnerUp;

  @NonNull
  public final TextView firstRunnerUpCoins;

  @NonNull
  public final ImageView firstRunnerUpCoinsImage;

  /**
   * Container for the first runner-up's coins text and coin image; the winner, second and third
   * runner-up rows have parent fields of the same shape.
   */
  @NonNull
  public final LinearLayout firstRunnerUpCoinsParent;

  @NonNull
  public final ImageView firstRunnerUpImg;

  /**
   * A ConstraintLayout Guideline, kept as a field like the others although it serves only as a
   * layout anchor and draws nothing.
   */
  @NonNull
  public final Guideline guidline;

  @NonNull
  public final TextView kingBg;

  @NonNull
  public final TextView kingFront;

  @NonNull
  public final ImageView kingsWeekGlow;

  @NonNull
  public final ImageView kingsWeekRays;

  @NonNull
  public final TextView ofThe;

  @NonNull
  public final TextView secondRunnerUp;

  @NonNull
  public final TextView secondRunnerUpCoins;

  @NonNull
  public final ImageView secondRunnerUpCoinsImage;

  @NonNull
  public final LinearLayout secondRunnerUpCoinsParent;

  @NonNull
  public final ImageView secondRunnerUpImg;

  @NonNull
  public final TextView thirdRunnerUp;

  @NonNull
  public final TextView thirdRunnerUpCoins;

  @NonNull
  public final ImageView thirdRunnerUpCoinsImage;

  @NonNull
  public final LinearLayout thirdRunnerUpCoinsParent;

  @NonNull
  public final ImageView thirdRunnerUpImg;

  @NonNull
  public final TextView weekBg;

  @NonNull
  public final TextView weekFront;

  @NonNull
  public final TextView winnerCoins;

  @NonNull
  public final ImageView winnerCoinsImage;

  @NonNull
  public final LinearLayout winnerCoinsParent;

  @NonNull
  public final ImageView winnerImg;

  @NonNull
  public final TextView winnerName;

  /**
   * Only bind calls this, after all of the lookups have returned non-null views; the argument
   * order must match the call in bind exactly, since many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private FragmentKingsWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossKingsWeek, @NonNull ImageView crown, @NonNull TextView firstRunnerUp,
      @NonNull TextView firstRunnerUpCoins, @NonNull ImageView firstRunnerUpCoinsImage,
      @NonNull LinearLayout firstRunnerUpCoinsParent, @NonNull ImageView firstRunnerUpImg,
      @NonNull Guideline guidline, @NonNull TextView kingBg, @NonNull TextView kingFront,
      @NonNull ImageView kingsWeekGlow, @NonNull ImageView kingsWeekRays, @NonNull TextView ofThe,
      @NonNull TextView secondRunnerUp, @NonNull TextView secondRunnerUpCoins,
      @NonNull ImageView secondRunnerUpCoinsImage,
      @NonNull LinearLayout secondRunnerUpCoinsParent, @NonNull ImageView secondRunnerUpImg,
      @NonNull TextView thirdRunnerUp, @NonNull TextView thirdRunnerUpCoins,
      @NonNull ImageView thirdRunnerUpCoinsImage, @NonNull LinearLayout thirdRunnerUpCoinsParent,
      @NonNull ImageView thirdRunnerUpImg, @NonNull TextView weekBg, @NonNull TextView weekFront,
      @NonNull TextView winnerCoins, @NonNull ImageView winnerCoinsImage,
      @NonNull LinearLayout winnerCoinsParent, @NonNull ImageView winnerImg,
      @NonNull TextView winnerName) {
    this.rootView = rootView;
    this.crossKingsWeek = crossKingsWeek;
    this.crown = crown;
    this.firstRunnerUp = firstRunnerUp;
    this.firstRunnerUpCoins = firstRunnerUpCoins;
    this.firstRunnerUpCoinsImage = firstRunnerUpCoinsImage;
    this.firstRunnerUpCoinsParent = firstRunnerUpCoinsParent;
    this.firstRunnerUpImg = firstRunnerUpImg;
    this.guidline = guidline;
    this.kingBg = kingBg;
    this.kingFront = kingFront;
    this.kingsWeekGlow = kingsWeekGlow;
    this.kingsWeekRays = kingsWeekRays;
    this.ofThe = ofThe;
    this.secondRunnerUp = secondRunnerUp;
    this.secondRunnerUpCoins = secondRunnerUpCoins;
    this.secondRunnerUpCoinsImage = secondRunnerUpCoinsImage;
    this.secondRunnerUpCoinsParent = secondRunnerUpCoinsParent;
    this.secondRunnerUpImg = secondRunnerUpImg;
    this.thirdRunnerUp = thirdRunnerUp;
    this.thirdRunnerUpCoins = thirdRunnerUpCoins;
    this.thirdRunnerUpCoinsImage = thirdRunnerUpCoinsImage;
    this.thirdRunnerUpCoinsParent = thirdRunnerUpCoinsParent;
    this.thirdRunnerUpImg = thirdRunnerUpImg;
    this.weekBg = weekBg;
    this.weekFront = weekFront;
    this.winnerCoins = winnerCoins;
    this.winnerCoinsImage = winnerCoinsImage;
    this.winnerCoinsParent = winnerCoinsParent;
    this.winnerImg = winnerImg;
    this.winnerName = winnerName;
  }

  /**
   * Returns the same root view every time; no new views are created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no parent to be resolved
   * against; use the three-argument form when the eventual container is known.
   */
  @NonNull
  public static FragmentKingsWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates into an optional parent and binds the result; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentKingsWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that the call returns the layout's own root,
    // not the parent; the parent is still passed so the root's layout parameters are generated for
    // it.
    View root = inflater.inflate(R.layout.fragment_kings_week, parent, false);
    // When attachToParent is true the root is added here by hand; a null parent in that case fails
    // with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so any id missing from the layout surfaces as the
    // exception thrown there.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree; rootView must be the ConstraintLayout at the top of this
   * layout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentKingsWeekBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error path below; reaching the return requires all of the lookups to
    // succeed.
    missingId: {
      // Lookups run in a fixed alphabetical order of field name and stop at the first absent id;
      // for example, if crown is missing, id still holds R.id.crown when control leaves the block,
      // so the message reports crown even when later views are also absent.
      id = R.id.cross_kings_week;
      // The cast is unchecked against the layout: a view that carries this id but has a different
      // type throws ClassCastException here, not the missing-view exception.
      ImageView crossKingsWeek = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossKingsWeek == null) {
        break missingId;
      }

      id = R.id.crown;
      ImageView crown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.first_runner_up;
      TextView firstRunnerUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstRunnerUp == null) {
        break missingId;
      }

      id = R.id.first_runner_up_coins;
      TextView firstRunnerUpCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstRunnerUpCoins == null) {
        break missingId;
      }

      id = R.id.first_runner_up_coins_image;
      ImageView firstRunnerUpCoinsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstRunnerUpCoinsImage == null) {
        break missingId;
      }

      id = R.id.first_runner_up_coins_parent;
      LinearLayout firstRunnerUpCoinsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRunnerUpCoinsParent == null) {
        break missingId;
      }

      id = R.id.first_runner_up_img;
      ImageView firstRunnerUpImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstRunnerUpImg == null) {
        break missingId;
      }

      // The guideline is required like any drawn view; a layout without this id fails to bind even
      // though nothing visible depends on the field.
      id = R.id.guidline;
      Guideline guidline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidline == null) {
        break missingId;
      }

      id = R.id.king_bg;
      TextView kingBg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kingBg == null) {
        break missingId;
      }

      id = R.id.king_front;
      TextView kingFront = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kingFront == null) {
        break missingId;
      }

      id = R.id.kings_week_glow;
      ImageView kingsWeekGlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kingsWeekGlow == null) {
        break missingId;
      }

      id = R.id.kings_week_rays;
      ImageView kingsWeekRays = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kingsWeekRays == null) {
        break missingId;
      }

      id = R.id.of_the;
      TextView ofThe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ofThe == null) {
        break missingId;
      }

      id = R.id.second_runner_up;
      TextView secondRunnerUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondRunnerUp == null) {
        break missingId;
      }

      id = R.id.second_runner_up_coins;
      TextView secondRunnerUpCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondRunnerUpCoins == null) {
        break missingId;
      }

      id = R.id.second_runner_up_coins_image;
      ImageView secondRunnerUpCoinsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRunnerUpCoinsImage == null) {
        break missingId;
      }

      id = R.id.second_runner_up_coins_parent;
      LinearLayout secondRunnerUpCoinsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRunnerUpCoinsParent == null) {
        break missingId;
      }

      id = R.id.second_runner_up_img;
      ImageView secondRunnerUpImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRunnerUpImg == null) {
        break missingId;
      }

      id = R.id.third_runner_up;
      TextView thirdRunnerUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRunnerUp == null) {
        break missingId;
      }

      id = R.id.third_runner_up_coins;
      TextView thirdRunnerUpCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRunnerUpCoins == null) {
        break missingId;
      }

      id = R.id.third_runner_up_coins_image;
      ImageView thirdRunnerUpCoinsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRunnerUpCoinsImage == null) {
        break missingId;
      }

      id = R.id.third_runner_up_coins_parent;
      LinearLayout thirdRunnerUpCoinsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRunnerUpCoinsParent == null) {
        break missingId;
      }

      id = R.id.third_runner_up_img;
      ImageView thirdRunnerUpImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRunnerUpImg == null) {
        break missingId;
      }

      // The week_bg and week_front texts mirror king_bg and king_front, and are looked up the same
      // way.
      id = R.id.week_bg;
      TextView weekBg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekBg == null) {
        break missingId;
      }

      id = R.id.week_front;
      TextView weekFront = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekFront == null) {
        break missingId;
      }

      id = R.id.winner_coins;
      TextView winnerCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winnerCoins == null) {
        break missingId;
      }

      id = R.id.winner_coins_image;
      ImageView winnerCoinsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (winnerCoinsImage == null) {
        break missingId;
      }

      id = R.id.winner_coins_parent;
      LinearLayout winnerCoinsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (winnerCoinsParent == null) {
        break missingId;
      }

      id = R.id.winner_img;
      ImageView winnerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (winnerImg == null) {
        break missingId;
      }

      // winner_name is the last lookup; once it succeeds, every local holds a non-null view of the
      // expected type.
      id = R.id.winner_name;
      TextView winnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a tree with a missing child
      // reports that id before any root type problem shows up.
      return new FragmentKingsWeekBinding((ConstraintLayout) rootView, crossKingsWeek, crown,
          firstRunnerUp, firstRunnerUpCoins, firstRunnerUpCoinsImage, firstRunnerUpCoinsParent,
          firstRunnerUpImg, guidline, kingBg, kingFront, kingsWeekGlow, kingsWeekRays, ofThe,
          secondRunnerUp, secondRunnerUpCoins, secondRunnerUpCoinsImage, secondRunnerUpCoinsParent,
          secondRunnerUpImg, thirdRunnerUp, thirdRunnerUpCoins, thirdRunnerUpCoinsImage,
          thirdRunnerUpCoinsParent, thirdRunnerUpImg, weekBg, weekFront, winnerCoins,
          winnerCoinsImage, winnerCoinsParent, winnerImg, winnerName);
    }
    // Converts the numeric id left over from the failed lookup into its full resource name, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout that lacks a
    // required view fails when bind is called rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
