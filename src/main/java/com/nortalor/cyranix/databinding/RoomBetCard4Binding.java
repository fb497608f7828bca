/*
 * Gives typed, final access to the views of the room_bet_card4 layout, so callers never look up
 * ids themselves. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves 31 child ids in a fixed order and then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The root must be a RelativeLayout,
 * because bind casts it. A built binding holds only references into the tree returned by getRoot
 * and has no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.customViews.CustomBebasStrokeTextView;
import com.nortalor.cyranix.utils.customViews.CustomFontStrokeMontserratSemiBoldTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RoomBetCard4Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which returns the
   * concrete RelativeLayout type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.bet_amt_2; the Java names drop underscores and use camel case, so the
   * matching id in the layout is the snake_case form.
   */
  @NonNull
  public final CustomBebasStrokeTextView betAmt2;

  @NonNull
  public final ConstraintLayout box1;

  @NonNull
  public final ConstraintLayout box2;

  @NonNull
  public final ImageView cardImage;

  /**
   * Guidelines are bound like any other view; a missing guideline id fails bind just as a missing
   * visible view would.
   */
  @NonNull
  public final Guideline glCh2;

  @NonNull
  public final Guideline glChVer12;

  @NonNull
  public final Guideline glChVer22;

  @NonNull
  public final Guideline glCoin12;

  @NonNull
  public final Guideline glCoin22;

  @NonNull
  public final Guideline glCoin32;

  @NonNull
  public final Guideline glShine12;

  /**
   * Each plain/Lock pair comes from two separate ids, for example gl_shine_1_2 and
   * gl_shine_1_2_lock, and bind requires both.
   */
  @NonNull
  public final Guideline glShine12Lock;

  @NonNull
  public final Guideline glShine22;

  @NonNull
  public final Guideline glShine22Lock;

  @NonNull
  public final Guideline glShine32;

  @NonNull
  public final Guideline glShine32Lock;

  @NonNull
  public final Guideline glShine42;

  @NonNull
  public final Guideline glShine42Lock;

  /**
   * Typed as the custom stroke text view; bind casts to this class, so the layout must declare
   * this exact class or a subclass under play_now_2.
   */
  @NonNull
  public final CustomFontStrokeMontserratSemiBoldTextView playNow2;

  @NonNull
  public final ConstraintLayout playNow2Parent;

  @NonNull
  public final CustomFontStrokeMontserratSemiBoldTextView playNowLock;

  @NonNull
  public final ConstraintLayout playNowLockParent;

  @NonNull
  public final ImageView playShine2;

  @NonNull
  public final ImageView playShine2Lock;

  @NonNull
  public final CustomBebasStrokeTextView roomBet2;

  @NonNull
  public final ImageView roomCoin2;

  /**
   * The layout id is shineParent2, already camel case, while its Lock partner comes from
   * shineParent2_lock.
   */
  @NonNull
  public final RelativeLayout shineParent2;

  @NonNull
  public final RelativeLayout shineParent2Lock;

  /**
   * Unlike most ids here, tournamentLiveStatus is camel case in the layout, so the field name and
   * the id are identical.
   */
  @NonNull
  public final TextView tournamentLiveStatus;

  @NonNull
  public final TextView winUpto2;

  @NonNull
  public final TextView winUptoText2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private RoomBetCard4Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomBebasStrokeTextView betAmt2, @NonNull ConstraintLayout box1,
      @NonNull ConstraintLayout box2, @NonNull ImageView cardImage, @NonNull Guideline glCh2,
      @NonNull Guideline glChVer12, @NonNull Guideline glChVer22, @NonNull Guideline glCoin12,
      @NonNull Guideline glCoin22, @NonNull Guideline glCoin32, @NonNull Guideline glShine12,
      @NonNull Guideline glShine12Lock, @NonNull Guideline glShine22,
      @NonNull Guideline glShine22Lock, @NonNull Guideline glShine32,
      @NonNull Guideline glShine32Lock, @NonNull Guideline glShine42,
      @NonNull Guideline glShine42Lock,
      @NonNull CustomFontStrokeMontserratSemiBoldTextView playNow2,
      @NonNull ConstraintLayout playNow2Parent,
      @NonNull CustomFontStrokeMontserratSemiBoldTextView playNowLock,
      @NonNull ConstraintLayout playNowLockParent, @NonNull ImageView playShine2,
      @NonNull ImageView playShine2Lock, @NonNull CustomBebasStrokeTextView roomBet2,
      @NonNull ImageView roomCoin2, @NonNull RelativeLayout shineParent2,
      @NonNull RelativeLayout shineParent2Lock, @NonNull TextView tournamentLiveStatus,
      @NonNull TextView winUpto2, @NonNull TextView winUptoText2) {
    this.rootView = rootView;
    this.betAmt2 = betAmt2;
    this.box1 = box1;
    this.box2 = box2;
    this.cardImage = cardImage;
    this.glCh2 = glCh2;
    this.glChVer12 = glChVer12;
    this.glChVer22 = glChVer22;
    this.glCoin12 = glCoin12;
    this.glCoin22 = glCoin22;
    this.glCoin32 = glCoin32;
    this.glShine12 = glShine12;
    this.glShine12Lock = glShine12Lock;
    this.glShine22 = glShine22;
    this.glShine22Lock = glShine22Lock;
    this.glShine32 = glShine32;
    this.glShine32Lock = glShine32Lock;
    this.glShine42 = glShine42;
    this.glShine42Lock = glShine42Lock;
    this.playNow2 = playNow2;
    this.playNow2Parent = playNow2Parent;
    this.playNowLock = playNowLock;
    this.playNowLockParent = playNowLockParent;
    this.playShine2 = playShine2;
    this.playShine2Lock = playShine2Lock;
    this.roomBet2 = roomBet2;
    this.roomCoin2 = roomCoin2;
    this.shineParent2 = shineParent2;
    this.shineParent2Lock = shineParent2Lock;
    this.tournamentLiveStatus = tournamentLiveStatus;
    this.winUpto2 = winUpto2;
    this.winUptoText2 = winUptoText2;
  }

  /**
   * Implements the ViewBinding contract; the value is the same object that bind received, cast to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent and is not attached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static RoomBetCard4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static RoomBetCard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // matching layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.room_bet_card4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so inflated and pre-existing trees are checked the same
    // way.
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, not only on one produced by inflate. Lookups
   * run in the alphabetical order of the field names. If box1 and room_coin_2 are both missing,
   * only box1 is reported, because the block is left at the first null.
   */
  @NonNull
  public static RoomBetCard4Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bet_amt_2;
      // A view found under this id but of another class makes this cast throw ClassCastException,
      // not the missing-view NullPointerException.
      CustomBebasStrokeTextView betAmt2 = (CustomBebasStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (betAmt2 == null) {
        break missingId;
      }

      id = R.id.box1;
      ConstraintLayout box1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      ConstraintLayout box2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // From here on, each guideline id is checked like any visible view.
      id = R.id.gl_ch_2;
      Guideline glCh2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCh2 == null) {
        break missingId;
      }

      id = R.id.gl_ch_ver_1_2;
      Guideline glChVer12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glChVer12 == null) {
        break missingId;
      }

      id = R.id.gl_ch_ver_2_2;
      Guideline glChVer22 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glChVer22 == null) {
        break missingId;
      }

      id = R.id.gl_coin1_2;
      Guideline glCoin12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCoin12 == null) {
        break missingId;
      }

      id = R.id.gl_coin2_2;
      Guideline glCoin22 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCoin22 == null) {
        break missingId;
      }

      id = R.id.gl_coin3_2;
      Guideline glCoin32 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glCoin32 == null) {
        break missingId;
      }

      id = R.id.gl_shine_1_2;
      Guideline glShine12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine12 == null) {
        break missingId;
      }

      id = R.id.gl_shine_1_2_lock;
      Guideline glShine12Lock = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine12Lock == null) {
        break missingId;
      }

      id = R.id.gl_shine_2_2;
      Guideline glShine22 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine22 == null) {
        break missingId;
      }

      id = R.id.gl_shine_2_2_lock;
      Guideline glShine22Lock = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine22Lock == null) {
        break missingId;
      }

      id = R.id.gl_shine_3_2;
      Guideline glShine32 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine32 == null) {
        break missingId;
      }

      id = R.id.gl_shine_3_2_lock;
      Guideline glShine32Lock = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine32Lock == null) {
        break missingId;
      }

      id = R.id.gl_shine_4_2;
      Guideline glShine42 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine42 == null) {
        break missingId;
      }

      id = R.id.gl_shine_4_2_lock;
      Guideline glShine42Lock = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glShine42Lock == null) {
        break missingId;
      }

      id = R.id.play_now_2;
      CustomFontStrokeMontserratSemiBoldTextView playNow2 = (CustomFontStrokeMontserratSemiBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (playNow2 == null) {
        break missingId;
      }

      id = R.id.play_now_2_parent;
      ConstraintLayout playNow2Parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playNow2Parent == null) {
        break missingId;
      }

      id = R.id.play_now_lock;
      CustomFontStrokeMontserratSemiBoldTextView playNowLock = (CustomFontStrokeMontserratSemiBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (playNowLock == null) {
        break missingId;
      }

      id = R.id.play_now_lock_parent;
      ConstraintLayout playNowLockParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playNowLockParent == null) {
        break missingId;
      }

      id = R.id.play_shine_2;
      ImageView playShine2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playShine2 == null) {
        break missingId;
      }

      id = R.id.play_shine_2_lock;
      ImageView playShine2Lock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playShine2Lock == null) {
        break missingId;
      }

      id = R.id.room_bet_2;
      CustomBebasStrokeTextView roomBet2 = (CustomBebasStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (roomBet2 == null) {
        break missingId;
      }

      id = R.id.room_coin_2;
      ImageView roomCoin2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomCoin2 == null) {
        break missingId;
      }

      id = R.id.shineParent2;
      RelativeLayout shineParent2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shineParent2 == null) {
        break missingId;
      }

      id = R.id.shineParent2_lock;
      RelativeLayout shineParent2Lock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shineParent2Lock == null) {
        break missingId;
      }

      id = R.id.tournamentLiveStatus;
      TextView tournamentLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tournamentLiveStatus == null) {
        break missingId;
      }

      id = R.id.win_upto_2;
      TextView winUpto2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winUpto2 == null) {
        break missingId;
      }

      id = R.id.win_upto_text_2;
      TextView winUptoText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winUptoText2 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all 31 lookups, so a root of another type throws here
      // only once every child id has been found.
      return new RoomBetCard4Binding((RelativeLayout) rootView, betAmt2, box1, box2, cardImage,
          glCh2, glChVer12, glChVer22, glCoin12, glCoin22, glCoin32, glShine12, glShine12Lock,
          glShine22, glShine22Lock, glShine32, glShine32Lock, glShine42, glShine42Lock, playNow2,
          playNow2Parent, playNowLock, playNowLockParent, playShine2, playShine2Lock, roomBet2,
          roomCoin2, shineParent2, shineParent2Lock, tournamentLiveStatus, winUpto2, winUptoText2);
    }
    // Example: if gl_coin2_2 is absent, id still holds R.id.gl_coin2_2 when the block is left, and
    // getResourceName turns it into the full package:id/gl_coin2_2 form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise; callers get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
