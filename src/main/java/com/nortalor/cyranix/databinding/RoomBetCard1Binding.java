/*
 * Wraps one inflated copy of the room_bet_card1 layout and holds typed references to its
 * RelativeLayout root and 31 child views, so callers use fields instead of repeated findViewById
 * calls. Both inflate overloads build the view tree and pass its root to bind. bind is the one
 * place that resolves child views by resource ID and calls the private constructor. It returns a
 * binding only after every lookup has produced a view; otherwise it throws. Every field is final
 * and set once, and the class keeps no other state.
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

public final class RoomBetCard1Binding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to RelativeLayout. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.bet_amt_2. Each public field below is filled from the snake_case ID whose
   * words match the camelCase field name, as the lookups in bind show.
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
   * This field and the thirteen Guideline fields after it are bound so callers can reach them.
   * bind rejects the layout if any of them is absent, just as it does for visible views.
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

  @NonNull
  public final RelativeLayout shineParent2;

  @NonNull
  public final RelativeLayout shineParent2Lock;

  /**
   * Unlike most fields here, this ID has no numeric suffix. It is still required, so a layout
   * without R.id.tournamentLiveStatus fails in bind.
   */
  @NonNull
  public final TextView tournamentLiveStatus;

  @NonNull
  public final TextView winUpto2;

  @NonNull
  public final TextView winUptoText2;

  /**
   * The constructor is private, so instances come only from bind. It does no null checks of its
   * own and relies on bind having rejected any missing view before calling it.
   */
  private RoomBetCard1Binding(@NonNull RelativeLayout rootView,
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
    // The constructor only stores references. It does not change visibility, text or layout of any
    // view.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated layout root, not the parent passed to inflate. This still holds when
    // attachToParent is true, because the parent is never stored.
    return rootView;
  }

  @NonNull
  public static RoomBetCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller receives a detached hierarchy and
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBetCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater.inflate returns the parent instead of the
    // new layout when attachToRoot is true, and bind needs the layout's own RelativeLayout. The
    // parent is still passed so that the root's layout_* attributes are turned into LayoutParams
    // for that parent type.
    View root = inflater.inflate(R.layout.room_bet_card1, parent, false);
    // Attaching is done by hand after inflation, so the root keeps the LayoutParams built in the
    // step above. This branch dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so both get the same view checks.
    return bind(root);
  }

  @NonNull
  public static RoomBetCard1Binding bind(@NonNull View rootView) {
    // Looks up every child view; the first one that is missing is reported by its ID.
    int id;
    // Labeled block: any break jumps to the code after it, and id then holds the last ID tried. A
    // normal exit from the block happens only through the return at its end.
    missingId: {
      // id is set before each lookup so that, if this view is the one missing, the error names it
      // rather than the previous one. Moving an assignment below its lookup would report the wrong
      // view.
      id = R.id.bet_amt_2;
      // ViewBindings.findChildViewById searches below the root, not the root itself. A found view
      // of a different class makes this cast throw ClassCastException instead of reaching the null
      // check.
      CustomBebasStrokeTextView betAmt2 = (CustomBebasStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.bet_amt_2);
      if (betAmt2 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported. For example, if
      // box1 and box2 were both absent, the message would name box1 and box2 would not be checked.
      id = R.id.box1;
      ConstraintLayout box1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.box1);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      ConstraintLayout box2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.box2);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardImage);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.gl_ch_2;
      Guideline glCh2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ch_2);
      if (glCh2 == null) {
        break missingId;
      }

      id = R.id.gl_ch_ver_1_2;
      Guideline glChVer12 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ch_ver_1_2);
      if (glChVer12 == null) {
        break missingId;
      }

      id = R.id.gl_ch_ver_2_2;
      Guideline glChVer22 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ch_ver_2_2);
      if (glChVer22 == null) {
        break missingId;
      }

      id = R.id.gl_coin1_2;
      Guideline glCoin12 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_coin1_2);
      if (glCoin12 == null) {
        break missingId;
      }

      id = R.id.gl_coin2_2;
      Guideline glCoin22 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_coin2_2);
      if (glCoin22 == null) {
        break missingId;
      }

      id = R.id.gl_coin3_2;
      Guideline glCoin32 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_coin3_2);
      if (glCoin32 == null) {
        break missingId;
      }

      id = R.id.gl_shine_1_2;
      Guideline glShine12 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_1_2);
      if (glShine12 == null) {
        break missingId;
      }

      id = R.id.gl_shine_1_2_lock;
      Guideline glShine12Lock = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_1_2_lock);
      if (glShine12Lock == null) {
        break missingId;
      }

      id = R.id.gl_shine_2_2;
      Guideline glShine22 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_2_2);
      if (glShine22 == null) {
        break missingId;
      }

      id = R.id.gl_shine_2_2_lock;
      Guideline glShine22Lock = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_2_2_lock);
      if (glShine22Lock == null) {
        break missingId;
      }

      id = R.id.gl_shine_3_2;
      Guideline glShine32 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_3_2);
      if (glShine32 == null) {
        break missingId;
      }

      id = R.id.gl_shine_3_2_lock;
      Guideline glShine32Lock = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_3_2_lock);
      if (glShine32Lock == null) {
        break missingId;
      }

      id = R.id.gl_shine_4_2;
      Guideline glShine42 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_4_2);
      if (glShine42 == null) {
        break missingId;
      }

      id = R.id.gl_shine_4_2_lock;
      Guideline glShine42Lock = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_shine_4_2_lock);
      if (glShine42Lock == null) {
        break missingId;
      }

      // This view and playNow2Parent below are looked up separately, so the layout must define
      // both IDs, whatever their nesting.
      id = R.id.play_now_2;
      CustomFontStrokeMontserratSemiBoldTextView playNow2 = (CustomFontStrokeMontserratSemiBoldTextView) ViewBindings.findChildViewById(rootView, R.id.play_now_2);
      if (playNow2 == null) {
        break missingId;
      }

      id = R.id.play_now_2_parent;
      ConstraintLayout playNow2Parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.play_now_2_parent);
      if (playNow2Parent == null) {
        break missingId;
      }

      id = R.id.play_now_lock;
      CustomFontStrokeMontserratSemiBoldTextView playNowLock = (CustomFontStrokeMontserratSemiBoldTextView) ViewBindings.findChildViewById(rootView, R.id.play_now_lock);
      if (playNowLock == null) {
        break missingId;
      }

      id = R.id.play_now_lock_parent;
      ConstraintLayout playNowLockParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.play_now_lock_parent);
      if (playNowLockParent == null) {
        break missingId;
      }

      id = R.id.play_shine_2;
      ImageView playShine2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.play_shine_2);
      if (playShine2 == null) {
        break missingId;
      }

      id = R.id.play_shine_2_lock;
      ImageView playShine2Lock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.play_shine_2_lock);
      if (playShine2Lock == null) {
        break missingId;
      }

      id = R.id.room_bet_2;
      CustomBebasStrokeTextView roomBet2 = (CustomBebasStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.room_bet_2);
      if (roomBet2 == null) {
        break missingId;
      }

      id = R.id.room_coin_2;
      ImageView roomCoin2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.room_coin_2);
      if (roomCoin2 == null) {
        break missingId;
      }

      id = R.id.shineParent2;
      RelativeLayout shineParent2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.shineParent2);
      if (shineParent2 == null) {
        break missingId;
      }

      id = R.id.shineParent2_lock;
      RelativeLayout shineParent2Lock = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.shineParent2_lock);
      if (shineParent2Lock == null) {
        break missingId;
      }

      id = R.id.tournamentLiveStatus;
      TextView tournamentLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tournamentLiveStatus);
      if (tournamentLiveStatus == null) {
        break missingId;
      }

      id = R.id.win_upto_2;
      TextView winUpto2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.win_upto_2);
      if (winUpto2 == null) {
        break missingId;
      }

      id = R.id.win_upto_text_2;
      TextView winUptoText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.win_upto_text_2);
      if (winUptoText2 == null) {
        break missingId;
      }

      // Reached only after all 31 lookups returned views. The root cast throws ClassCastException
      // if bind was given a view that is not a RelativeLayout.
      return new RoomBetCard1Binding((RelativeLayout) rootView, betAmt2, box1, box2, cardImage,
          glCh2, glChVer12, glChVer22, glCoin12, glCoin22, glCoin32, glShine12, glShine12Lock,
          glShine22, glShine22Lock, glShine32, glShine32Lock, glShine42, glShine42Lock, playNow2,
          playNow2Parent, playNowLock, playNowLockParent, playShine2, playShine2Lock, roomBet2,
          roomCoin2, shineParent2, shineParent2Lock, tournamentLiveStatus, winUpto2, winUptoText2);
    }
    // Example: if bet_amt_2 and box1 are found but box2 is not, id still equals R.id.box2.
    // getResourceName then returns a string such as "<package>:id/box2", and that string ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null. Callers never get a partly filled binding, and the failure
    // happens at bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
