/*
 * Binds the views of the fragment_mission_screen3 layout to typed final fields, so callers can
 * reach each widget without repeated lookups. A caller either uses inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a view that already holds this
 * layout. bind looks up every required child by resource id in a fixed order and casts each to its
 * declared type. Only when all are found does it call the private constructor, which stores them
 * unchanged. If any lookup returns null, bind stops at that id and throws with the resource name,
 * so no partly filled instance is ever returned.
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
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;
import com.github.glomadrian.grav.GravView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the class is final and
 * its constructor private, so every instance comes out of bind, either directly or by way of
 * inflate.
 */
public final class FragmentMissionScreen3Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is any other class fails with a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView allGemBg;

  /**
   * Container views are exposed as fields alongside their own children, so callers can act on the
   * container and on each child separately.
   */
  @NonNull
  public final ConstraintLayout allGemParent;

  @NonNull
  public final TextView arena;

  @NonNull
  public final ImageView arenaBack;

  /**
   * Each field ending in Clone is a separate view with its own id, arena_clone here, found by its
   * own lookup in bind; changing it does not change arena, and the reverse holds too.
   */
  @NonNull
  public final TextView arenaClone;

  @NonNull
  public final TextView arenaGemTxt;

  @NonNull
  public final TextView arenaGemTxtClone;

  /**
   * The three task slots each repeat the same four views (base image, glow image, number text and
   * play image) with suffix 1, 2 or 3; they are separate fields rather than an array, so code that
   * treats slots alike must pick the fields by hand.
   */
  @NonNull
  public final ImageView arenaTask1;

  @NonNull
  public final ImageView arenaTask1GlowUp;

  @NonNull
  public final TextView arenaTask1Number;

  @NonNull
  public final ImageView arenaTask1Play;

  @NonNull
  public final ImageView arenaTask2;

  @NonNull
  public final ImageView arenaTask2GlowUp;

  @NonNull
  public final TextView arenaTask2Number;

  @NonNull
  public final ImageView arenaTask2Play;

  @NonNull
  public final ImageView arenaTask3;

  @NonNull
  public final ImageView arenaTask3GlowUp;

  @NonNull
  public final TextView arenaTask3Number;

  @NonNull
  public final ImageView arenaTask3Play;

  @NonNull
  public final TextView arenaTimer;

  /**
   * Like the other Clone pairs, arenaWinTxt and arenaWinTxtClone are two distinct TextViews, and
   * text set on one is not copied to the other.
   */
  @NonNull
  public final TextView arenaWinTxt;

  @NonNull
  public final TextView arenaWinTxtClone;

  @NonNull
  public final ImageView battleBadge;

  @NonNull
  public final ImageView battleBadgeClone;

  @NonNull
  public final TextView coinsAmount;

  @NonNull
  public final TextView coinsAmountClone;

  /**
   * Typed as plain View because bind performs no cast for these ids, so any widget class placed in
   * the layout under this id satisfies the lookup.
   */
  @NonNull
  public final View connectPipe1;

  @NonNull
  public final View connectPipe2;

  @NonNull
  public final View connectPipe3;

  @NonNull
  public final ImageView gemIcon;

  @NonNull
  public final TextView gems;

  /**
   * Guideline fields are ConstraintLayout anchors; bind requires each of them like any other view,
   * so removing one from the layout makes bind throw even if no code reads that field.
   */
  @NonNull
  public final Guideline glHor1;

  @NonNull
  public final Guideline glHor11;

  @NonNull
  public final Guideline glHor111;

  @NonNull
  public final Guideline glHor112;

  @NonNull
  public final Guideline glHor113;

  @NonNull
  public final Guideline glHor12;

  @NonNull
  public final Guideline glHor2;

  @NonNull
  public final Guideline glHor22;

  @NonNull
  public final Guideline glHor3;

  @NonNull
  public final Guideline glHor4;

  @NonNull
  public final Guideline glHor5;

  @NonNull
  public final Guideline glHor6;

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

  /**
   * GravView fields from the grav library; bind only finds and casts them, and nothing in this
   * class starts, stops or configures their animation.
   */
  @NonNull
  public final GravView grav1;

  @NonNull
  public final GravView grav2;

  @NonNull
  public final GravView grav3;

  @NonNull
  public final Guideline guide6;

  @NonNull
  public final Guideline guide7;

  @NonNull
  public final Guideline guide8;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h1Shadow;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView h2Shadow;

  /**
   * Plain View with no cast in bind, like the pipe and ripple fields.
   */
  @NonNull
  public final View imageBorderInfo;

  @NonNull
  public final ImageView imgPlayerProfile;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final ConstraintLayout lbBody;

  @NonNull
  public final ConstraintLayout lbBodyChild;

  /**
   * One LottieAnimationView per task slot; bind neither assigns an animation nor starts playback,
   * so all of that is left to the code holding the binding.
   */
  @NonNull
  public final LottieAnimationView lottieTask1;

  @NonNull
  public final LottieAnimationView lottieTask2;

  @NonNull
  public final LottieAnimationView lottieTask3;

  @NonNull
  public final ConstraintLayout msHeader;

  @NonNull
  public final ConstraintLayout particleParent;

  @NonNull
  public final TextView task1Callout;

  @NonNull
  public final ConstraintLayout task1Parent;

  /**
   * Three plain Views per task slot, each looked up by its own id and stored without a cast.
   */
  @NonNull
  public final View task1Ripple1;

  @NonNull
  public final View task1Ripple2;

  @NonNull
  public final View task1Ripple3;

  @NonNull
  public final TextView task2Callout;

  @NonNull
  public final ConstraintLayout task2Parent;

  @NonNull
  public final View task2Ripple1;

  @NonNull
  public final View task2Ripple2;

  @NonNull
  public final View task2Ripple3;

  @NonNull
  public final TextView task3Callout;

  @NonNull
  public final ConstraintLayout task3Parent;

  @NonNull
  public final View task3Ripple1;

  @NonNull
  public final View task3Ripple2;

  @NonNull
  public final View task3Ripple3;

  /**
   * Held as a ConstraintLayout, so the timer_bg id in the layout must name a view of that class or
   * bind's cast fails.
   */
  @NonNull
  public final ConstraintLayout timerBg;

  @NonNull
  public final TextView timerHeading1;

  /**
   * ImageView for tutorialPointer; its id is written in camelCase, unlike most ids here, and bind
   * must use exactly that R.id constant.
   */
  @NonNull
  public final ImageView tutorialPointer;

  @NonNull
  public final ConstraintLayout winParent;

  /**
   * Takes one argument per field and stores each unchanged. Many parameters share a type, so when
   * a view is added it has to go into the field list, this parameter list, bind's lookup sequence
   * and the final constructor call at matching positions; a misplaced argument of the same type
   * still compiles and lands in the wrong field.
   */
  private FragmentMissionScreen3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull ImageView allGemBg, @NonNull ConstraintLayout allGemParent,
      @NonNull TextView arena, @NonNull ImageView arenaBack, @NonNull TextView arenaClone,
      @NonNull TextView arenaGemTxt, @NonNull TextView arenaGemTxtClone,
      @NonNull ImageView arenaTask1, @NonNull ImageView arenaTask1GlowUp,
      @NonNull TextView arenaTask1Number, @NonNull ImageView arenaTask1Play,
      @NonNull ImageView arenaTask2, @NonNull ImageView arenaTask2GlowUp,
      @NonNull TextView arenaTask2Number, @NonNull ImageView arenaTask2Play,
      @NonNull ImageView arenaTask3, @NonNull ImageView arenaTask3GlowUp,
      @NonNull TextView arenaTask3Number, @NonNull ImageView arenaTask3Play,
      @NonNull TextView arenaTimer, @NonNull TextView arenaWinTxt,
      @NonNull TextView arenaWinTxtClone, @NonNull ImageView battleBadge,
      @NonNull ImageView battleBadgeClone, @NonNull TextView coinsAmount,
      @NonNull TextView coinsAmountClone, @NonNull View connectPipe1, @NonNull View connectPipe2,
      @NonNull View connectPipe3, @NonNull ImageView gemIcon, @NonNull TextView gems,
      @NonNull Guideline glHor1, @NonNull Guideline glHor11, @NonNull Guideline glHor111,
      @NonNull Guideline glHor112, @NonNull Guideline glHor113, @NonNull Guideline glHor12,
      @NonNull Guideline glHor2, @NonNull Guideline glHor22, @NonNull Guideline glHor3,
      @NonNull Guideline glHor4, @NonNull Guideline glHor5, @NonNull Guideline glHor6,
      @NonNull Guideline glVer1, @NonNull Guideline glVer2, @NonNull Guideline glVer3,
      @NonNull Guideline glVer4, @NonNull Guideline glVer5, @NonNull GravView grav1,
      @NonNull GravView grav2, @NonNull GravView grav3, @NonNull Guideline guide6,
      @NonNull Guideline guide7, @NonNull Guideline guide8, @NonNull TextView h1,
      @NonNull TextView h1Shadow, @NonNull TextView h2, @NonNull TextView h2Shadow,
      @NonNull View imageBorderInfo, @NonNull ImageView imgPlayerProfile, @NonNull ImageView infoBtn,
      @NonNull ConstraintLayout lbBody, @NonNull ConstraintLayout lbBodyChild,
      @NonNull LottieAnimationView lottieTask1, @NonNull LottieAnimationView lottieTask2,
      @NonNull LottieAnimationView lottieTask3, @NonNull ConstraintLayout msHeader,
      @NonNull ConstraintLayout particleParent, @NonNull TextView task1Callout,
      @NonNull ConstraintLayout task1Parent, @NonNull View task1Ripple1, @NonNull View task1Ripple2,
      @NonNull View task1Ripple3, @NonNull TextView task2Callout,
      @NonNull ConstraintLayout task2Parent, @NonNull View task2Ripple1,
      @NonNull View task2Ripple2, @NonNull View task2Ripple3, @NonNull TextView task3Callout,
      @NonNull ConstraintLayout task3Parent, @NonNull View task3Ripple1,
      @NonNull View task3Ripple2, @NonNull View task3Ripple3, @NonNull ConstraintLayout timerBg,
      @NonNull TextView timerHeading1, @NonNull ImageView tutorialPointer,
      @NonNull ConstraintLayout winParent) {
    // No null checks are made here; the non-null guarantee comes from bind, which calls this
    // constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.all = all;
    this.allGemBg = allGemBg;
    this.allGemParent = allGemParent;
    this.arena = arena;
    this.arenaBack = arenaBack;
    this.arenaClone = arenaClone;
    this.arenaGemTxt = arenaGemTxt;
    this.arenaGemTxtClone = arenaGemTxtClone;
    this.arenaTask1 = arenaTask1;
    this.arenaTask1GlowUp = arenaTask1GlowUp;
    this.arenaTask1Number = arenaTask1Number;
    this.arenaTask1Play = arenaTask1Play;
    this.arenaTask2 = arenaTask2;
    this.arenaTask2GlowUp = arenaTask2GlowUp;
    this.arenaTask2Number = arenaTask2Number;
    this.arenaTask2Play = arenaTask2Play;
    this.arenaTask3 = arenaTask3;
    this.arenaTask3GlowUp = arenaTask3GlowUp;
    this.arenaTask3Number = arenaTask3Number;
    this.arenaTask3Play = arenaTask3Play;
    this.arenaTimer = arenaTimer;
    this.arenaWinTxt = arenaWinTxt;
    this.arenaWinTxtClone = arenaWinTxtClone;
    this.battleBadge = battleBadge;
    this.battleBadgeClone = battleBadgeClone;
    this.coinsAmount = coinsAmount;
    this.coinsAmountClone = coinsAmountClone;
    this.connectPipe1 = connectPipe1;
    this.connectPipe2 = connectPipe2;
    this.connectPipe3 = connectPipe3;
    this.gemIcon = gemIcon;
    this.gems = gems;
    this.glHor1 = glHor1;
    this.glHor11 = glHor11;
    this.glHor111 = glHor111;
    this.glHor112 = glHor112;
    this.glHor113 = glHor113;
    this.glHor12 = glHor12;
    this.glHor2 = glHor2;
    this.glHor22 = glHor22;
    this.glHor3 = glHor3;
    this.glHor4 = glHor4;
    this.glHor5 = glHor5;
    this.glHor6 = glHor6;
    this.glVer1 = glVer1;
    this.glVer2 = glVer2;
    this.glVer3 = glVer3;
    this.glVer4 = glVer4;
    this.glVer5 = glVer5;
    this.grav1 = grav1;
    this.grav2 = grav2;
    this.grav3 = grav3;
    this.guide6 = guide6;
    this.guide7 = guide7;
    this.guide8 = guide8;
    this.h1 = h1;
    this.h1Shadow = h1Shadow;
    this.h2 = h2;
    this.h2Shadow = h2Shadow;
    this.imageBorderInfo = imageBorderInfo;
    this.imgPlayerProfile = imgPlayerProfile;
    this.infoBtn = infoBtn;
    this.lbBody = lbBody;
    this.lbBodyChild = lbBodyChild;
    this.lottieTask1 = lottieTask1;
    this.lottieTask2 = lottieTask2;
    this.lottieTask3 = lottieTask3;
    this.msHeader = msHeader;
    this.particleParent = particleParent;
    this.task1Callout = task1Callout;
    this.task1Parent = task1Parent;
    this.task1Ripple1 = task1Ripple1;
    this.task1Ripple2 = task1Ripple2;
    this.task1Ripple3 = task1Ripple3;
    this.task2Callout = task2Callout;
    this.task2Parent = task2Parent;
    this.task2Ripple1 = task2Ripple1;
    this.task2Ripple2 = task2Ripple2;
    this.task2Ripple3 = task2Ripple3;
    this.task3Callout = task3Callout;
    this.task3Parent = task3Parent;
    this.task3Ripple1 = task3Ripple1;
    this.task3Ripple2 = task3Ripple2;
    this.task3Ripple3 = task3Ripple3;
    this.timerBg = timerBg;
    this.timerHeading1 = timerHeading1;
    this.tutorialPointer = tutorialPointer;
    this.winParent = winParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: with true, inflate would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Passing the
    // parent still lets the inflater build LayoutParams for the root from the parent's layout
    // type.
    View root = inflater.inflate(R.layout.fragment_mission_screen3, parent, false);
    // Adding the root by hand after inflation attaches it as inflating with true would, while root
    // keeps pointing at the layout itself. When attachToParent is true, parent must be non-null
    // because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed view in the freshly inflated layout makes bind throw, and
    // inflate lets that exception pass through to its caller unchanged.
    return bind(root);
  }

  @NonNull
  public static FragmentMissionScreen3Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // The labeled block gives every failed lookup one exit: each null check breaks out to the
    // throw after the block, while the success path returns from inside and never reaches it. The
    // label shares the name missingId with the String declared after the block, which Java allows
    // because labels live in their own namespace.
    missingId: {
      // id is set before the lookup rather than after it, which is what lets the error message
      // name the view that was actually missing.
      id = R.id.all;
      // findChildViewById searches among rootView's children for the id. The cast is applied
      // before the null check, and casting null succeeds, so a missing view reaches the check,
      // while a view of another class fails at once with ClassCastException.
      TextView all = (TextView) ViewBindings.findChildViewById(rootView, R.id.all);
      if (all == null) {
        break missingId;
      }

      // Lookups run in the same order as the field list, so when several ids are missing only the
      // first in this sequence is reported; fixing that one may reveal the next on the following
      // run.
      id = R.id.all_gem_bg;
      ImageView allGemBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.all_gem_bg);
      if (allGemBg == null) {
        break missingId;
      }

      id = R.id.all_gem_parent;
      ConstraintLayout allGemParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.all_gem_parent);
      if (allGemParent == null) {
        break missingId;
      }

      id = R.id.arena;
      TextView arena = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena);
      if (arena == null) {
        break missingId;
      }

      id = R.id.arena_back;
      ImageView arenaBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_back);
      if (arenaBack == null) {
        break missingId;
      }

      id = R.id.arena_clone;
      TextView arenaClone = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_clone);
      if (arenaClone == null) {
        break missingId;
      }

      id = R.id.arena_gem_txt;
      TextView arenaGemTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_gem_txt);
      if (arenaGemTxt == null) {
        break missingId;
      }

      id = R.id.arena_gem_txt_clone;
      TextView arenaGemTxtClone = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_gem_txt_clone);
      if (arenaGemTxtClone == null) {
        break missingId;
      }

      id = R.id.arena_task1;
      ImageView arenaTask1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task1);
      if (arenaTask1 == null) {
        break missingId;
      }

      id = R.id.arena_task1_glow_up;
      ImageView arenaTask1GlowUp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task1_glow_up);
      if (arenaTask1GlowUp == null) {
        break missingId;
      }

      id = R.id.arena_task1_number;
      TextView arenaTask1Number = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_task1_number);
      if (arenaTask1Number == null) {
        break missingId;
      }

      id = R.id.arena_task1_play;
      ImageView arenaTask1Play = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task1_play);
      if (arenaTask1Play == null) {
        break missingId;
      }

      id = R.id.arena_task2;
      ImageView arenaTask2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task2);
      if (arenaTask2 == null) {
        break missingId;
      }

      id = R.id.arena_task2_glow_up;
      ImageView arenaTask2GlowUp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task2_glow_up);
      if (arenaTask2GlowUp == null) {
        break missingId;
      }

      id = R.id.arena_task2_number;
      TextView arenaTask2Number = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_task2_number);
      if (arenaTask2Number == null) {
        break missingId;
      }

      id = R.id.arena_task2_play;
      ImageView arenaTask2Play = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task2_play);
      if (arenaTask2Play == null) {
        break missingId;
      }

      id = R.id.arena_task3;
      ImageView arenaTask3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task3);
      if (arenaTask3 == null) {
        break missingId;
      }

      id = R.id.arena_task3_glow_up;
      ImageView arenaTask3GlowUp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task3_glow_up);
      if (arenaTask3GlowUp == null) {
        break missingId;
      }

      id = R.id.arena_task3_number;
      TextView arenaTask3Number = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_task3_number);
      if (arenaTask3Number == null) {
        break missingId;
      }

      id = R.id.arena_task3_play;
      ImageView arenaTask3Play = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_task3_play);
      if (arenaTask3Play == null) {
        break missingId;
      }

      id = R.id.arena_timer;
      TextView arenaTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_timer);
      if (arenaTimer == null) {
        break missingId;
      }

      id = R.id.arena_win_txt;
      TextView arenaWinTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_win_txt);
      if (arenaWinTxt == null) {
        break missingId;
      }

      id = R.id.arena_win_txt_clone;
      TextView arenaWinTxtClone = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_win_txt_clone);
      if (arenaWinTxtClone == null) {
        break missingId;
      }

      id = R.id.battle_badge;
      ImageView battleBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.battle_badge);
      if (battleBadge == null) {
        break missingId;
      }

      id = R.id.battle_badge_clone;
      ImageView battleBadgeClone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.battle_badge_clone);
      if (battleBadgeClone == null) {
        break missingId;
      }

      id = R.id.coins_amount;
      TextView coinsAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.coins_amount);
      if (coinsAmount == null) {
        break missingId;
      }

      id = R.id.coins_amount_clone;
      TextView coinsAmountClone = (TextView) ViewBindings.findChildViewById(rootView, R.id.coins_amount_clone);
      if (coinsAmountClone == null) {
        break missingId;
      }

      id = R.id.connect_pipe1;
      // No cast on this lookup, so only the presence of the id is checked, not the view's class.
      View connectPipe1 = ViewBindings.findChildViewById(rootView, R.id.connect_pipe1);
      if (connectPipe1 == null) {
        break missingId;
      }

      id = R.id.connect_pipe2;
      View connectPipe2 = ViewBindings.findChildViewById(rootView, R.id.connect_pipe2);
      if (connectPipe2 == null) {
        break missingId;
      }

      id = R.id.connect_pipe3;
      View connectPipe3 = ViewBindings.findChildViewById(rootView, R.id.connect_pipe3);
      if (connectPipe3 == null) {
        break missingId;
      }

      id = R.id.gem_icon;
      ImageView gemIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gem_icon);
      if (gemIcon == null) {
        break missingId;
      }

      id = R.id.gems;
      TextView gems = (TextView) ViewBindings.findChildViewById(rootView, R.id.gems);
      if (gems == null) {
        break missingId;
      }

      // Every Guideline id is checked for presence just like the visible widgets; a layout variant
      // without one of them cannot be bound by this class.
      id = R.id.gl_hor_1;
      Guideline glHor1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1);
      if (glHor1 == null) {
        break missingId;
      }

      id = R.id.gl_hor_1_1;
      Guideline glHor11 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1_1);
      if (glHor11 == null) {
        break missingId;
      }

      id = R.id.gl_hor_1_1_1;
      Guideline glHor111 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1_1_1);
      if (glHor111 == null) {
        break missingId;
      }

      id = R.id.gl_hor_1_1_2;
      Guideline glHor112 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1_1_2);
      if (glHor112 == null) {
        break missingId;
      }

      id = R.id.gl_hor_1_1_3;
      Guideline glHor113 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1_1_3);
      if (glHor113 == null) {
        break missingId;
      }

      id = R.id.gl_hor_1_2;
      Guideline glHor12 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1_2);
      if (glHor12 == null) {
        break missingId;
      }

      id = R.id.gl_hor_2;
      Guideline glHor2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_2);
      if (glHor2 == null) {
        break missingId;
      }

      id = R.id.gl_hor_2_2;
      Guideline glHor22 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_2_2);
      if (glHor22 == null) {
        break missingId;
      }

      id = R.id.gl_hor_3;
      Guideline glHor3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_3);
      if (glHor3 == null) {
        break missingId;
      }

      id = R.id.gl_hor_4;
      Guideline glHor4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_4);
      if (glHor4 == null) {
        break missingId;
      }

      id = R.id.gl_hor_5;
      Guideline glHor5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_5);
      if (glHor5 == null) {
        break missingId;
      }

      id = R.id.gl_hor_6;
      Guideline glHor6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_6);
      if (glHor6 == null) {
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

      id = R.id.gl_ver_5;
      Guideline glVer5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ver_5);
      if (glVer5 == null) {
        break missingId;
      }

      // GravView lookups cast to the library's class, so the layout must declare that exact class,
      // or a subclass, under these ids.
      id = R.id.grav1;
      GravView grav1 = (GravView) ViewBindings.findChildViewById(rootView, R.id.grav1);
      if (grav1 == null) {
        break missingId;
      }

      id = R.id.grav2;
      GravView grav2 = (GravView) ViewBindings.findChildViewById(rootView, R.id.grav2);
      if (grav2 == null) {
        break missingId;
      }

      id = R.id.grav3;
      GravView grav3 = (GravView) ViewBindings.findChildViewById(rootView, R.id.grav3);
      if (grav3 == null) {
        break missingId;
      }

      id = R.id.guide_6;
      Guideline guide6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_6);
      if (guide6 == null) {
        break missingId;
      }

      id = R.id.guide_7;
      Guideline guide7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_7);
      if (guide7 == null) {
        break missingId;
      }

      id = R.id.guide_8;
      Guideline guide8 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_8);
      if (guide8 == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.h1);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h1_shadow;
      TextView h1Shadow = (TextView) ViewBindings.findChildViewById(rootView, R.id.h1_shadow);
      if (h1Shadow == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.h2);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h2_shadow;
      TextView h2Shadow = (TextView) ViewBindings.findChildViewById(rootView, R.id.h2_shadow);
      if (h2Shadow == null) {
        break missingId;
      }

      id = R.id.image_border_info;
      View imageBorderInfo = ViewBindings.findChildViewById(rootView, R.id.image_border_info);
      if (imageBorderInfo == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_player_profile);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.info_btn);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.lb_body;
      ConstraintLayout lbBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lb_body);
      if (lbBody == null) {
        break missingId;
      }

      id = R.id.lb_body_child;
      ConstraintLayout lbBodyChild = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lb_body_child);
      if (lbBodyChild == null) {
        break missingId;
      }

      // These ids are camelCase while most others use underscores; the R.id constant must match
      // the layout's spelling exactly, and renaming an id in the layout changes the constant used
      // on this line.
      id = R.id.lottieTask1;
      LottieAnimationView lottieTask1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieTask1);
      if (lottieTask1 == null) {
        break missingId;
      }

      id = R.id.lottieTask2;
      LottieAnimationView lottieTask2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieTask2);
      if (lottieTask2 == null) {
        break missingId;
      }

      id = R.id.lottieTask3;
      LottieAnimationView lottieTask3 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieTask3);
      if (lottieTask3 == null) {
        break missingId;
      }

      id = R.id.ms_header;
      ConstraintLayout msHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ms_header);
      if (msHeader == null) {
        break missingId;
      }

      id = R.id.particleParent;
      ConstraintLayout particleParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.particleParent);
      if (particleParent == null) {
        break missingId;
      }

      id = R.id.task1_callout;
      TextView task1Callout = (TextView) ViewBindings.findChildViewById(rootView, R.id.task1_callout);
      if (task1Callout == null) {
        break missingId;
      }

      // The parent ids use task_1_parent style while the callouts and ripples use task1_ form;
      // each lookup uses the spelling its own id has in the layout.
      id = R.id.task_1_parent;
      ConstraintLayout task1Parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.task_1_parent);
      if (task1Parent == null) {
        break missingId;
      }

      id = R.id.task1_ripple1;
      View task1Ripple1 = ViewBindings.findChildViewById(rootView, R.id.task1_ripple1);
      if (task1Ripple1 == null) {
        break missingId;
      }

      id = R.id.task1_ripple2;
      View task1Ripple2 = ViewBindings.findChildViewById(rootView, R.id.task1_ripple2);
      if (task1Ripple2 == null) {
        break missingId;
      }

      id = R.id.task1_ripple3;
      View task1Ripple3 = ViewBindings.findChildViewById(rootView, R.id.task1_ripple3);
      if (task1Ripple3 == null) {
        break missingId;
      }

      id = R.id.task2_callout;
      TextView task2Callout = (TextView) ViewBindings.findChildViewById(rootView, R.id.task2_callout);
      if (task2Callout == null) {
        break missingId;
      }

      id = R.id.task_2_parent;
      ConstraintLayout task2Parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.task_2_parent);
      if (task2Parent == null) {
        break missingId;
      }

      id = R.id.task2_ripple1;
      View task2Ripple1 = ViewBindings.findChildViewById(rootView, R.id.task2_ripple1);
      if (task2Ripple1 == null) {
        break missingId;
      }

      id = R.id.task2_ripple2;
      View task2Ripple2 = ViewBindings.findChildViewById(rootView, R.id.task2_ripple2);
      if (task2Ripple2 == null) {
        break missingId;
      }

      id = R.id.task2_ripple3;
      View task2Ripple3 = ViewBindings.findChildViewById(rootView, R.id.task2_ripple3);
      if (task2Ripple3 == null) {
        break missingId;
      }

      id = R.id.task3_callout;
      TextView task3Callout = (TextView) ViewBindings.findChildViewById(rootView, R.id.task3_callout);
      if (task3Callout == null) {
        break missingId;
      }

      id = R.id.task_3_parent;
      ConstraintLayout task3Parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.task_3_parent);
      if (task3Parent == null) {
        break missingId;
      }

      id = R.id.task3_ripple1;
      View task3Ripple1 = ViewBindings.findChildViewById(rootView, R.id.task3_ripple1);
      if (task3Ripple1 == null) {
        break missingId;
      }

      id = R.id.task3_ripple2;
      View task3Ripple2 = ViewBindings.findChildViewById(rootView, R.id.task3_ripple2);
      if (task3Ripple2 == null) {
        break missingId;
      }

      id = R.id.task3_ripple3;
      View task3Ripple3 = ViewBindings.findChildViewById(rootView, R.id.task3_ripple3);
      if (task3Ripple3 == null) {
        break missingId;
      }

      id = R.id.timer_bg;
      ConstraintLayout timerBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.timer_bg);
      if (timerBg == null) {
        break missingId;
      }

      id = R.id.timer_heading1;
      TextView timerHeading1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer_heading1);
      if (timerHeading1 == null) {
        break missingId;
      }

      id = R.id.tutorialPointer;
      ImageView tutorialPointer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tutorialPointer);
      if (tutorialPointer == null) {
        break missingId;
      }

      // Last lookup in the sequence; reaching the line after its check means every required id was
      // found with the expected type.
      id = R.id.winParent;
      ConstraintLayout winParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.winParent);
      if (winParent == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast to ConstraintLayout here,
      // after all children are found, so a root of the wrong class is reported only once every
      // child id is present.
      return new FragmentMissionScreen3Binding((ConstraintLayout) rootView, all, allGemBg,
          allGemParent, arena, arenaBack, arenaClone, arenaGemTxt, arenaGemTxtClone, arenaTask1,
          arenaTask1GlowUp, arenaTask1Number, arenaTask1Play, arenaTask2, arenaTask2GlowUp,
          arenaTask2Number, arenaTask2Play, arenaTask3, arenaTask3GlowUp, arenaTask3Number,
          arenaTask3Play, arenaTimer, arenaWinTxt, arenaWinTxtClone, battleBadge, battleBadgeClone,
          coinsAmount, coinsAmountClone, connectPipe1, connectPipe2, connectPipe3, gemIcon, gems,
          glHor1, glHor11, glHor111, glHor112, glHor113, glHor12, glHor2, glHor22, glHor3, glHor4,
          glHor5, glHor6, glVer1, glVer2, glVer3, glVer4, glVer5, grav1, grav2, grav3, guide6,
          guide7, guide8, h1, h1Shadow, h2, h2Shadow, imageBorderInfo, imgPlayerProfile, infoBtn,
          lbBody, lbBodyChild, lottieTask1, lottieTask2, lottieTask3, msHeader, particleParent,
          task1Callout, task1Parent, task1Ripple1, task1Ripple2, task1Ripple3, task2Callout,
          task2Parent, task2Ripple1, task2Ripple2, task2Ripple3, task3Callout, task3Parent,
          task3Ripple1, task3Ripple2, task3Ripple3, timerBg, timerHeading1, tutorialPointer,
          winParent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // if the id is unknown to the view's resources it throws Resources.NotFoundException instead,
    // which replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers that rely on the non-null return never
    // receive a partial binding; the message ends with the resource name found above, such as the
    // entry for arena_timer if that view were absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
