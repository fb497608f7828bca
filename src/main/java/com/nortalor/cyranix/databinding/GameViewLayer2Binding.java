/*
 * Wraps an inflated game_view_layer_2 layout and holds direct, non-null references to its 35 child
 * views, so callers reach them without repeated lookups. Control enters through either inflate
 * overload, which inflates the layout resource and hands the root to bind; bind can also be called
 * directly on a view inflated elsewhere. bind looks up every required id in a fixed order, stops
 * at the first absent one and throws. Only when all lookups succeed does it call the private
 * constructor, so a constructed instance never holds a null field. The root returned by getRoot
 * must be a RelativeLayout, because bind casts it.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable after construction: every field is final and set once by the
 * constructor, and the only way to obtain one is through bind, either directly or via inflate.
 */
public final class GameViewLayer2Binding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot; it is the layout's
   * top-level view, not one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainerParent1;

  @NonNull
  public final RelativeLayout cardDistributionAnimationParent;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final FrameLayout flParentP1;

  @NonNull
  public final FrameLayout flParentP2;

  /**
   * Declared as RelativeLayout while the other three fl_parent fields are FrameLayout. The cast in
   * bind follows this type, so if the view's class in the layout changes without this field
   * changing, bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout flParentP3;

  @NonNull
  public final FrameLayout flParentP4;

  @NonNull
  public final ImageView imgBtnLdb;

  @NonNull
  public final ImageView imgBtnMenu;

  /**
   * Typed as FrameLayout, unlike imgBtnLdb and imgBtnMenu, so ImageView methods are not available
   * on it directly.
   */
  @NonNull
  public final FrameLayout imgBtnScoreboard;

  @NonNull
  public final ImageView imgChatEmoji1;

  @NonNull
  public final ImageView imgChatEmoji2;

  @NonNull
  public final ImageView imgChatEmoji3;

  @NonNull
  public final ImageView imgChatEmoji4;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final RelativeLayout newGiftCallout;

  @NonNull
  public final TextView newGiftCalloutText;

  /**
   * Each of the four rl_parent_bid fields is a ConstraintLayout found by its own id, so bind cares
   * only that the id is present somewhere beneath the root, not where it sits in the hierarchy.
   */
  @NonNull
  public final ConstraintLayout rlParentBidP1;

  @NonNull
  public final ConstraintLayout rlParentBidP2;

  @NonNull
  public final ConstraintLayout rlParentBidP3;

  @NonNull
  public final ConstraintLayout rlParentBidP4;

  @NonNull
  public final ConstraintLayout spadeTeamScoreParent;

  @NonNull
  public final TextView textChatBottom;

  @NonNull
  public final TextView textChatLeft;

  @NonNull
  public final TextView textChatRight;

  @NonNull
  public final TextView textChatTop;

  @NonNull
  public final RelativeLayout triggeredAdViewParent21;

  @NonNull
  public final TextView tvTeam1Bag;

  @NonNull
  public final TextView tvTeam1Point;

  @NonNull
  public final TextView tvTeam2Bag;

  @NonNull
  public final TextView tvTeam2Point;

  @NonNull
  public final TextView txtChatMsg1;

  @NonNull
  public final TextView txtChatMsg2;

  @NonNull
  public final TextView txtChatMsg3;

  @NonNull
  public final TextView txtChatMsg4;

  /**
   * Only reachable from bind, which guarantees each argument is non-null and already cast to the
   * declared type. The arguments must stay in the same order as the call in bind, since many
   * adjacent parameters share a type and a swap would still compile.
   */
  private GameViewLayer2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainerParent1,
      @NonNull RelativeLayout cardDistributionAnimationParent,
      @NonNull ConstraintLayout chatLayout, @NonNull FrameLayout flParentP1,
      @NonNull FrameLayout flParentP2, @NonNull RelativeLayout flParentP3,
      @NonNull FrameLayout flParentP4, @NonNull ImageView imgBtnLdb, @NonNull ImageView imgBtnMenu,
      @NonNull FrameLayout imgBtnScoreboard, @NonNull ImageView imgChatEmoji1,
      @NonNull ImageView imgChatEmoji2, @NonNull ImageView imgChatEmoji3,
      @NonNull ImageView imgChatEmoji4, @NonNull RelativeLayout menuLayout,
      @NonNull RelativeLayout newGiftCallout, @NonNull TextView newGiftCalloutText,
      @NonNull ConstraintLayout rlParentBidP1, @NonNull ConstraintLayout rlParentBidP2,
      @NonNull ConstraintLayout rlParentBidP3, @NonNull ConstraintLayout rlParentBidP4,
      @NonNull ConstraintLayout spadeTeamScoreParent, @NonNull TextView textChatBottom,
      @NonNull TextView textChatLeft, @NonNull TextView textChatRight,
      @NonNull TextView textChatTop, @NonNull RelativeLayout triggeredAdViewParent21,
      @NonNull TextView tvTeam1Bag, @NonNull TextView tvTeam1Point, @NonNull TextView tvTeam2Bag,
      @NonNull TextView tvTeam2Point, @NonNull TextView txtChatMsg1, @NonNull TextView txtChatMsg2,
      @NonNull TextView txtChatMsg3, @NonNull TextView txtChatMsg4) {
    this.rootView = rootView;
    this.adContainerParent1 = adContainerParent1;
    this.cardDistributionAnimationParent = cardDistributionAnimationParent;
    this.chatLayout = chatLayout;
    this.flParentP1 = flParentP1;
    this.flParentP2 = flParentP2;
    this.flParentP3 = flParentP3;
    this.flParentP4 = flParentP4;
    this.imgBtnLdb = imgBtnLdb;
    this.imgBtnMenu = imgBtnMenu;
    this.imgBtnScoreboard = imgBtnScoreboard;
    this.imgChatEmoji1 = imgChatEmoji1;
    this.imgChatEmoji2 = imgChatEmoji2;
    this.imgChatEmoji3 = imgChatEmoji3;
    this.imgChatEmoji4 = imgChatEmoji4;
    this.menuLayout = menuLayout;
    this.newGiftCallout = newGiftCallout;
    this.newGiftCalloutText = newGiftCalloutText;
    this.rlParentBidP1 = rlParentBidP1;
    this.rlParentBidP2 = rlParentBidP2;
    this.rlParentBidP3 = rlParentBidP3;
    this.rlParentBidP4 = rlParentBidP4;
    this.spadeTeamScoreParent = spadeTeamScoreParent;
    this.textChatBottom = textChatBottom;
    this.textChatLeft = textChatLeft;
    this.textChatRight = textChatRight;
    this.textChatTop = textChatTop;
    this.triggeredAdViewParent21 = triggeredAdViewParent21;
    this.tvTeam1Bag = tvTeam1Bag;
    this.tvTeam1Point = tvTeam1Point;
    this.tvTeam2Bag = tvTeam2Bag;
    this.tvTeam2Point = tvTeam2Point;
    this.txtChatMsg1 = txtChatMsg1;
    this.txtChatMsg2 = txtChatMsg2;
    this.txtChatMsg3 = txtChatMsg3;
    this.txtChatMsg4 = txtChatMsg4;
  }

  /**
   * Returns the same view that was passed to bind, already typed as RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root get no parent to
   * produce layout params from, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static GameViewLayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when false, parent may be null and serves only to build layout params during inflation.
   */
  @NonNull
  public static GameViewLayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach set to false. The root still receives layout
    // params generated by parent from its XML attributes, while the return value stays the root
    // itself rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.game_view_layer_2, parent, false);
    // Attachment happens here instead, appending the root as the last child of parent; the binding
    // is built afterward, so bind sees the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy came from this layout, including one inflated elsewhere.
   * rootView must be a RelativeLayout and must contain every id below; otherwise an exception is
   * thrown and no binding is returned.
   */
  @NonNull
  public static GameViewLayer2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A labeled block used as a single exit for all failed lookups: any break jumps past the
    // return to the error path, so the code after the block runs only when a view is missing.
    missingId: {
      // Order matters only for the error message: the first absent id in this sequence is the one
      // reported, even if later ids are also absent.
      id = R.id.ad_container_parent1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when the id is not found; casting a null result does not throw, so the null check
      // below still runs.
      RelativeLayout adContainerParent1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ad_container_parent1);
      if (adContainerParent1 == null) {
        break missingId;
      }

      id = R.id.cardDistributionAnimationParent;
      RelativeLayout cardDistributionAnimationParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cardDistributionAnimationParent);
      if (cardDistributionAnimationParent == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      ConstraintLayout chatLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chatLayout);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.fl_parent_p1;
      FrameLayout flParentP1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_p1);
      if (flParentP1 == null) {
        break missingId;
      }

      id = R.id.fl_parent_p2;
      FrameLayout flParentP2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_p2);
      if (flParentP2 == null) {
        break missingId;
      }

      id = R.id.fl_parent_p3;
      // Example of the failure path: if the layout lacked fl_parent_p3, the six lookups above
      // would succeed, id would be set here, the lookup would return null, and the break would
      // carry id = R.id.fl_parent_p3 to the message below.
      RelativeLayout flParentP3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_p3);
      if (flParentP3 == null) {
        break missingId;
      }

      id = R.id.fl_parent_p4;
      FrameLayout flParentP4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_p4);
      if (flParentP4 == null) {
        break missingId;
      }

      id = R.id.img_btn_ldb;
      ImageView imgBtnLdb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_btn_ldb);
      if (imgBtnLdb == null) {
        break missingId;
      }

      id = R.id.img_btn_menu;
      ImageView imgBtnMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_btn_menu);
      if (imgBtnMenu == null) {
        break missingId;
      }

      id = R.id.img_btn_scoreboard;
      FrameLayout imgBtnScoreboard = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.img_btn_scoreboard);
      if (imgBtnScoreboard == null) {
        break missingId;
      }

      id = R.id.img_chat_emoji1;
      ImageView imgChatEmoji1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_emoji1);
      if (imgChatEmoji1 == null) {
        break missingId;
      }

      id = R.id.img_chat_emoji2;
      ImageView imgChatEmoji2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_emoji2);
      if (imgChatEmoji2 == null) {
        break missingId;
      }

      id = R.id.img_chat_emoji3;
      ImageView imgChatEmoji3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_emoji3);
      if (imgChatEmoji3 == null) {
        break missingId;
      }

      id = R.id.img_chat_emoji4;
      ImageView imgChatEmoji4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_emoji4);
      if (imgChatEmoji4 == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      RelativeLayout menuLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.menuLayout);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.new_gift_callout;
      RelativeLayout newGiftCallout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.new_gift_callout);
      if (newGiftCallout == null) {
        break missingId;
      }

      id = R.id.new_gift_callout_text;
      TextView newGiftCalloutText = (TextView) ViewBindings.findChildViewById(rootView, R.id.new_gift_callout_text);
      if (newGiftCalloutText == null) {
        break missingId;
      }

      id = R.id.rl_parent_bid_p1;
      ConstraintLayout rlParentBidP1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_parent_bid_p1);
      if (rlParentBidP1 == null) {
        break missingId;
      }

      id = R.id.rl_parent_bid_p2;
      ConstraintLayout rlParentBidP2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_parent_bid_p2);
      if (rlParentBidP2 == null) {
        break missingId;
      }

      id = R.id.rl_parent_bid_p3;
      ConstraintLayout rlParentBidP3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_parent_bid_p3);
      if (rlParentBidP3 == null) {
        break missingId;
      }

      id = R.id.rl_parent_bid_p4;
      ConstraintLayout rlParentBidP4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_parent_bid_p4);
      if (rlParentBidP4 == null) {
        break missingId;
      }

      id = R.id.spadeTeamScoreParent;
      ConstraintLayout spadeTeamScoreParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.spadeTeamScoreParent);
      if (spadeTeamScoreParent == null) {
        break missingId;
      }

      id = R.id.text_chat_bottom;
      TextView textChatBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_chat_bottom);
      if (textChatBottom == null) {
        break missingId;
      }

      id = R.id.text_chat_left;
      TextView textChatLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_chat_left);
      if (textChatLeft == null) {
        break missingId;
      }

      id = R.id.text_chat_right;
      TextView textChatRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_chat_right);
      if (textChatRight == null) {
        break missingId;
      }

      id = R.id.text_chat_top;
      TextView textChatTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_chat_top);
      if (textChatTop == null) {
        break missingId;
      }

      id = R.id.triggeredAdViewParent21;
      RelativeLayout triggeredAdViewParent21 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.triggeredAdViewParent21);
      if (triggeredAdViewParent21 == null) {
        break missingId;
      }

      id = R.id.tvTeam1Bag;
      TextView tvTeam1Bag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTeam1Bag);
      if (tvTeam1Bag == null) {
        break missingId;
      }

      id = R.id.tvTeam1Point;
      TextView tvTeam1Point = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTeam1Point);
      if (tvTeam1Point == null) {
        break missingId;
      }

      id = R.id.tvTeam2Bag;
      TextView tvTeam2Bag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTeam2Bag);
      if (tvTeam2Bag == null) {
        break missingId;
      }

      id = R.id.tvTeam2Point;
      TextView tvTeam2Point = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTeam2Point);
      if (tvTeam2Point == null) {
        break missingId;
      }

      id = R.id.txt_chat_msg1;
      TextView txtChatMsg1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_chat_msg1);
      if (txtChatMsg1 == null) {
        break missingId;
      }

      id = R.id.txt_chat_msg2;
      TextView txtChatMsg2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_chat_msg2);
      if (txtChatMsg2 == null) {
        break missingId;
      }

      id = R.id.txt_chat_msg3;
      TextView txtChatMsg3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_chat_msg3);
      if (txtChatMsg3 == null) {
        break missingId;
      }

      id = R.id.txt_chat_msg4;
      TextView txtChatMsg4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_chat_msg4);
      if (txtChatMsg4 == null) {
        break missingId;
      }

      // Reached only when all 35 lookups found a view. rootView is cast here, so a layout whose
      // root is not a RelativeLayout fails with ClassCastException at this point, after every
      // child lookup has already passed.
      return new GameViewLayer2Binding((RelativeLayout) rootView, adContainerParent1,
          cardDistributionAnimationParent, chatLayout, flParentP1, flParentP2, flParentP3,
          flParentP4, imgBtnLdb, imgBtnMenu, imgBtnScoreboard, imgChatEmoji1, imgChatEmoji2,
          imgChatEmoji3, imgChatEmoji4, menuLayout, newGiftCallout, newGiftCalloutText,
          rlParentBidP1, rlParentBidP2, rlParentBidP3, rlParentBidP4, spadeTeamScoreParent,
          textChatBottom, textChatLeft, textChatRight, textChatTop, triggeredAdViewParent21,
          tvTeam1Bag, tvTeam1Point, tvTeam2Bag, tvTeam2Point, txtChatMsg1, txtChatMsg2, txtChatMsg3,
          txtChatMsg4);
    }
    // getResourceName turns the integer id into its full package:type/entry name, ending in
    // id/fl_parent_p3 for the case traced above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; binding a wrong or mismatched layout
    // fails at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
