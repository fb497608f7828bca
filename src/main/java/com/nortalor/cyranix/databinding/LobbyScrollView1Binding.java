/*
 * Wraps the lobby_scroll_view_1 layout, whose top view is a HorizontalScrollView, in an object
 * that exposes its child views as typed, final fields. A caller either inflates the layout through
 * inflate or hands an already inflated tree to bind. Both paths end in bind, which finds each
 * child by resource id, casts it to its declared widget type and stops at the first one that is
 * absent. Only bind calls the private constructor, so any instance a caller receives has every
 * field set. getRoot hands back the top view so the caller can place it in a window or parent.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references into one inflated view tree and never creates, replaces or detaches views
 * itself. The fields therefore describe only the tree given to bind, and a second tree needs its
 * own binding.
 */
public final class LobbyScrollView1Binding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to HorizontalScrollView and passes it
   * twice, so this is the same object as the public horizontalScrollView field.
   */
  @androidx.annotation.NonNull
  private final android.widget.HorizontalScrollView rootView;

  /**
   * Every public field here can carry NonNull because the constructor is reached only after bind
   * has found that view, so readers need no null checks. A view absent from the layout makes bind
   * throw instead of leaving a field null.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView arenaLiveTimer;

  @androidx.annotation.NonNull
  public final android.widget.TextView arenaPrivateTimer;

  @androidx.annotation.NonNull
  public final android.widget.TextView arenaVipTimer;

  @androidx.annotation.NonNull
  public final android.widget.TextView blitzModeMsgTxt;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout blitzModeParent;

  /**
   * Declared as FrameLayout, so the view with id btn_crosspromo_close must be a FrameLayout or a
   * subclass. Any other class fails the cast in bind with ClassCastException, not with the
   * missing-view NullPointerException.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnCrosspromoClose;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout btnEarnKCashId;

  @androidx.annotation.NonNull
  public final android.widget.ImageView cardCrosspromo;

  @androidx.annotation.NonNull
  public final android.widget.TextView entryFee;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * one object.
   */
  @androidx.annotation.NonNull
  public final android.widget.HorizontalScrollView horizontalScrollView;

  /**
   * Found beneath the root through the horizontal_scroll_view_child id, unlike
   * horizontalScrollView, which is the root itself.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout horizontalScrollViewChild;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgMissionIcon2;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgMissionIcon3;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgMissionIconLive;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgMultiplayer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgNewBadge;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgOffline;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgOfflineWifi;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgPrivate;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgSpecialRoom;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgVip;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout kgenChallenge;

  @androidx.annotation.NonNull
  public final android.widget.TextView kgenCouponWorth;

  @androidx.annotation.NonNull
  public final android.widget.ImageView kgenImage;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lay1;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lay2;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lay3;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lay3Child;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lay4;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lay5;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lay6;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layKgen;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout liveLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView liveStatus;

  /**
   * The only field typed with a class from androidx.constraintlayout. The view with id
   * parent_crosspromo must be a ConstraintLayout or subclass for the cast in bind to succeed.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentCrosspromo;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout parentFriendsPlay;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout parentOfflinePlay;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout parentSpecialRoom;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout parentWifiOfflinePlay;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout randomPlayBtnParent;

  /**
   * The field and the id both keep the spelling remaing. bind looks it up under
   * R.id.remaing_time_to_start_blitz_mode, so that exact id must exist in the layout.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView remaingTimeToStartBlitzMode;

  @androidx.annotation.NonNull
  public final android.widget.TextView startEndTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView timer;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtBlitzMode;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtFriendsPlay;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtOfflinePlay;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtOfflineWifiPlay;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtOneOnOne;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtPlayWithBots;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtPlayWithWifi;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtPrivateRoom;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtRandomPlayer;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtSpecialRoom;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtSpecialRoomDesc;

  /**
   * Private, so bind is the only way to obtain an instance. It takes the root plus one argument
   * per public field and only stores references. The parameters are positional and many share a
   * type, so swapping two TextView arguments here or in bind would still compile but bind the
   * wrong views.
   */
  private LobbyScrollView1Binding(@androidx.annotation.NonNull android.widget.HorizontalScrollView rootView,
      @androidx.annotation.NonNull android.widget.TextView arenaLiveTimer,
      @androidx.annotation.NonNull android.widget.TextView arenaPrivateTimer,
      @androidx.annotation.NonNull android.widget.TextView arenaVipTimer,
      @androidx.annotation.NonNull android.widget.TextView blitzModeMsgTxt,
      @androidx.annotation.NonNull android.widget.LinearLayout blitzModeParent,
      @androidx.annotation.NonNull android.widget.FrameLayout btnCrosspromoClose,
      @androidx.annotation.NonNull android.widget.LinearLayout btnEarnKCashId,
      @androidx.annotation.NonNull android.widget.ImageView cardCrosspromo,
      @androidx.annotation.NonNull android.widget.TextView entryFee,
      @androidx.annotation.NonNull android.widget.HorizontalScrollView horizontalScrollView,
      @androidx.annotation.NonNull android.widget.LinearLayout horizontalScrollViewChild,
      @androidx.annotation.NonNull android.widget.ImageView imgMissionIcon2,
      @androidx.annotation.NonNull android.widget.ImageView imgMissionIcon3,
      @androidx.annotation.NonNull android.widget.ImageView imgMissionIconLive,
      @androidx.annotation.NonNull android.widget.ImageView imgMultiplayer,
      @androidx.annotation.NonNull android.widget.ImageView imgNewBadge,
      @androidx.annotation.NonNull android.widget.ImageView imgOffline,
      @androidx.annotation.NonNull android.widget.ImageView imgOfflineWifi,
      @androidx.annotation.NonNull android.widget.ImageView imgPrivate,
      @androidx.annotation.NonNull android.widget.ImageView imgSpecialRoom,
      @androidx.annotation.NonNull android.widget.ImageView imgVip,
      @androidx.annotation.NonNull android.widget.LinearLayout kgenChallenge,
      @androidx.annotation.NonNull android.widget.TextView kgenCouponWorth,
      @androidx.annotation.NonNull android.widget.ImageView kgenImage,
      @androidx.annotation.NonNull android.widget.RelativeLayout lay1,
      @androidx.annotation.NonNull android.widget.RelativeLayout lay2,
      @androidx.annotation.NonNull android.widget.RelativeLayout lay3,
      @androidx.annotation.NonNull android.widget.RelativeLayout lay3Child,
      @androidx.annotation.NonNull android.widget.RelativeLayout lay4,
      @androidx.annotation.NonNull android.widget.RelativeLayout lay5,
      @androidx.annotation.NonNull android.widget.RelativeLayout lay6,
      @androidx.annotation.NonNull android.widget.RelativeLayout layKgen,
      @androidx.annotation.NonNull android.widget.LinearLayout liveLayout,
      @androidx.annotation.NonNull android.widget.TextView liveStatus,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout parentCrosspromo,
      @androidx.annotation.NonNull android.widget.LinearLayout parentFriendsPlay,
      @androidx.annotation.NonNull android.widget.LinearLayout parentOfflinePlay,
      @androidx.annotation.NonNull android.widget.LinearLayout parentSpecialRoom,
      @androidx.annotation.NonNull android.widget.LinearLayout parentWifiOfflinePlay,
      @androidx.annotation.NonNull android.widget.LinearLayout randomPlayBtnParent,
      @androidx.annotation.NonNull android.widget.TextView remaingTimeToStartBlitzMode,
      @androidx.annotation.NonNull android.widget.TextView startEndTime,
      @androidx.annotation.NonNull android.widget.TextView timer,
      @androidx.annotation.NonNull android.widget.TextView txtBlitzMode,
      @androidx.annotation.NonNull android.widget.TextView txtFriendsPlay,
      @androidx.annotation.NonNull android.widget.TextView txtOfflinePlay,
      @androidx.annotation.NonNull android.widget.TextView txtOfflineWifiPlay,
      @androidx.annotation.NonNull android.widget.TextView txtOneOnOne,
      @androidx.annotation.NonNull android.widget.TextView txtPlayWithBots,
      @androidx.annotation.NonNull android.widget.TextView txtPlayWithWifi,
      @androidx.annotation.NonNull android.widget.TextView txtPrivateRoom,
      @androidx.annotation.NonNull android.widget.TextView txtRandomPlayer,
      @androidx.annotation.NonNull android.widget.TextView txtSpecialRoom,
      @androidx.annotation.NonNull android.widget.TextView txtSpecialRoomDesc) {
    // rootView and the horizontalScrollView argument arrive from bind as the same object, so both
    // fields point at one view.
    this.rootView = rootView;
    this.arenaLiveTimer = arenaLiveTimer;
    this.arenaPrivateTimer = arenaPrivateTimer;
    this.arenaVipTimer = arenaVipTimer;
    this.blitzModeMsgTxt = blitzModeMsgTxt;
    this.blitzModeParent = blitzModeParent;
    this.btnCrosspromoClose = btnCrosspromoClose;
    this.btnEarnKCashId = btnEarnKCashId;
    this.cardCrosspromo = cardCrosspromo;
    this.entryFee = entryFee;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollViewChild = horizontalScrollViewChild;
    this.imgMissionIcon2 = imgMissionIcon2;
    this.imgMissionIcon3 = imgMissionIcon3;
    this.imgMissionIconLive = imgMissionIconLive;
    this.imgMultiplayer = imgMultiplayer;
    this.imgNewBadge = imgNewBadge;
    this.imgOffline = imgOffline;
    this.imgOfflineWifi = imgOfflineWifi;
    this.imgPrivate = imgPrivate;
    this.imgSpecialRoom = imgSpecialRoom;
    this.imgVip = imgVip;
    this.kgenChallenge = kgenChallenge;
    this.kgenCouponWorth = kgenCouponWorth;
    this.kgenImage = kgenImage;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay3Child = lay3Child;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.lay6 = lay6;
    this.layKgen = layKgen;
    this.liveLayout = liveLayout;
    this.liveStatus = liveStatus;
    this.parentCrosspromo = parentCrosspromo;
    this.parentFriendsPlay = parentFriendsPlay;
    this.parentOfflinePlay = parentOfflinePlay;
    this.parentSpecialRoom = parentSpecialRoom;
    this.parentWifiOfflinePlay = parentWifiOfflinePlay;
    this.randomPlayBtnParent = randomPlayBtnParent;
    this.remaingTimeToStartBlitzMode = remaingTimeToStartBlitzMode;
    this.startEndTime = startEndTime;
    this.timer = timer;
    this.txtBlitzMode = txtBlitzMode;
    this.txtFriendsPlay = txtFriendsPlay;
    this.txtOfflinePlay = txtOfflinePlay;
    this.txtOfflineWifiPlay = txtOfflineWifiPlay;
    this.txtOneOnOne = txtOneOnOne;
    this.txtPlayWithBots = txtPlayWithBots;
    this.txtPlayWithWifi = txtPlayWithWifi;
    this.txtPrivateRoom = txtPrivateRoom;
    this.txtRandomPlayer = txtRandomPlayer;
    this.txtSpecialRoom = txtSpecialRoom;
    // Every field is final and set exactly once in this constructor, so a binding can never be
    // re-pointed at another tree.
    this.txtSpecialRoomDesc = txtSpecialRoomDesc;
  }

  /**
   * Satisfies the ViewBinding contract by returning the top HorizontalScrollView. This is the view
   * a caller must add to a parent when inflate was called without attaching.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.HorizontalScrollView getRoot() {
    // Always the reference the constructor stored; nothing in the class reassigns it.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere. The caller places getRoot() itself.
   */
  @androidx.annotation.NonNull
  public static LobbyScrollView1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the attach
    // branch is skipped and the null parent is never used.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so it can supply LayoutParams, then attaches only on request. When
   * attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @androidx.annotation.NonNull
  public static LobbyScrollView1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, LayoutInflater
    // would return parent, and the HorizontalScrollView cast in bind would then apply to the wrong
    // view. A non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.lobby_scroll_view_1, parent, false);
    // Adding the root by hand after inflation places it in parent as attaching would, while root
    // still refers to the inflated scroll view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout lacking any required id fails at inflation time
    // with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a HorizontalScrollView holding the listed ids, including one
   * inflated elsewhere. It only reads the tree and changes nothing in it.
   */
  @androidx.annotation.NonNull
  public static LobbyScrollView1Binding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code after the
    // block. The block's last statement returns, so control reaches that error code only through a
    // break.
    missingId: {
      // id is set before each lookup so that, when a break fires, it still names the view that
      // failed. For example, if arena_private_timer is absent, id holds R.id.arena_private_timer
      // at the break.
      id = R.id.arena_live_timer;
      // findChildViewById returns null when no view under rootView carries this id, and the null
      // check turns that into a break. A view that has the id but the wrong class fails in the
      // cast with ClassCastException instead.
      TextView arenaLiveTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_live_timer);
      if (arenaLiveTimer == null) {
        break missingId;
      }

      // The same three steps repeat for each remaining child: record the id, look up and cast,
      // then break on null.
      id = R.id.arena_private_timer;
      TextView arenaPrivateTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_private_timer);
      if (arenaPrivateTimer == null) {
        break missingId;
      }

      id = R.id.arena_vip_timer;
      TextView arenaVipTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_vip_timer);
      if (arenaVipTimer == null) {
        break missingId;
      }

      id = R.id.blitzMode_msg_txt;
      TextView blitzModeMsgTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.blitzMode_msg_txt);
      if (blitzModeMsgTxt == null) {
        break missingId;
      }

      id = R.id.blitzModeParent;
      LinearLayout blitzModeParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.blitzModeParent);
      if (blitzModeParent == null) {
        break missingId;
      }

      id = R.id.btn_crosspromo_close;
      // The only lookup cast to FrameLayout. If the view at btn_crosspromo_close changes class in
      // the layout, this cast and the field type must change with it.
      FrameLayout btnCrosspromoClose = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_crosspromo_close);
      if (btnCrosspromoClose == null) {
        break missingId;
      }

      id = R.id.btnEarnKCashId;
      LinearLayout btnEarnKCashId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnEarnKCashId);
      if (btnEarnKCashId == null) {
        break missingId;
      }

      id = R.id.card_crosspromo;
      ImageView cardCrosspromo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_crosspromo);
      if (cardCrosspromo == null) {
        break missingId;
      }

      // Checks run in the order written, so when several ids are missing only the earliest is
      // reported. If both entryFee and lay2 are absent, the message names entryFee and lay2 is
      // never checked.
      id = R.id.entryFee;
      TextView entryFee = (TextView) ViewBindings.findChildViewById(rootView, R.id.entryFee);
      if (entryFee == null) {
        break missingId;
      }

      // No id and no null check: the root is the scroll view itself, so it is cast directly. A
      // root of another type throws ClassCastException here, before any later lookup. id still
      // holds R.id.entryFee, which is harmless because no break happens before the next
      // assignment.
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView;

      // From here id tracks lookups again. horizontal_scroll_view_child is searched inside the
      // root rather than being the root.
      id = R.id.horizontal_scroll_view_child;
      LinearLayout horizontalScrollViewChild = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.horizontal_scroll_view_child);
      if (horizontalScrollViewChild == null) {
        break missingId;
      }

      id = R.id.img_mission_icon2;
      ImageView imgMissionIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_mission_icon2);
      if (imgMissionIcon2 == null) {
        break missingId;
      }

      id = R.id.img_mission_icon3;
      ImageView imgMissionIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_mission_icon3);
      if (imgMissionIcon3 == null) {
        break missingId;
      }

      id = R.id.img_mission_icon_live;
      ImageView imgMissionIconLive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_mission_icon_live);
      if (imgMissionIconLive == null) {
        break missingId;
      }

      id = R.id.img_multiplayer;
      ImageView imgMultiplayer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_multiplayer);
      if (imgMultiplayer == null) {
        break missingId;
      }

      id = R.id.img_new_badge;
      ImageView imgNewBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_new_badge);
      if (imgNewBadge == null) {
        break missingId;
      }

      id = R.id.img_offline;
      ImageView imgOffline = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_offline);
      if (imgOffline == null) {
        break missingId;
      }

      id = R.id.img_offline_wifi;
      ImageView imgOfflineWifi = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_offline_wifi);
      if (imgOfflineWifi == null) {
        break missingId;
      }

      id = R.id.img_private;
      ImageView imgPrivate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_private);
      if (imgPrivate == null) {
        break missingId;
      }

      id = R.id.img_special_room;
      ImageView imgSpecialRoom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_special_room);
      if (imgSpecialRoom == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_vip);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.kgenChallenge;
      LinearLayout kgenChallenge = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.kgenChallenge);
      if (kgenChallenge == null) {
        break missingId;
      }

      id = R.id.kgenCouponWorth;
      TextView kgenCouponWorth = (TextView) ViewBindings.findChildViewById(rootView, R.id.kgenCouponWorth);
      if (kgenCouponWorth == null) {
        break missingId;
      }

      id = R.id.kgenImage;
      ImageView kgenImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.kgenImage);
      if (kgenImage == null) {
        break missingId;
      }

      // lay1 through lay6 and lay3_child are each cast to RelativeLayout and searched anywhere
      // under the root. A nesting change in the layout does not affect bind as long as the ids and
      // classes stay the same.
      id = R.id.lay1;
      RelativeLayout lay1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay1);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay2);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay3);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay3_child;
      RelativeLayout lay3Child = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay3_child);
      if (lay3Child == null) {
        break missingId;
      }

      id = R.id.lay4;
      RelativeLayout lay4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay4);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.lay5;
      RelativeLayout lay5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay5);
      if (lay5 == null) {
        break missingId;
      }

      id = R.id.lay6;
      RelativeLayout lay6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay6);
      if (lay6 == null) {
        break missingId;
      }

      id = R.id.layKgen;
      RelativeLayout layKgen = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layKgen);
      if (layKgen == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.liveLayout);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      TextView liveStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.liveStatus);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.parent_crosspromo;
      ConstraintLayout parentCrosspromo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.parent_crosspromo);
      if (parentCrosspromo == null) {
        break missingId;
      }

      id = R.id.parent_friends_play;
      LinearLayout parentFriendsPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parent_friends_play);
      if (parentFriendsPlay == null) {
        break missingId;
      }

      id = R.id.parent_offline_play;
      LinearLayout parentOfflinePlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parent_offline_play);
      if (parentOfflinePlay == null) {
        break missingId;
      }

      id = R.id.parent_special_room;
      LinearLayout parentSpecialRoom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parent_special_room);
      if (parentSpecialRoom == null) {
        break missingId;
      }

      id = R.id.parent_wifi_offline_play;
      LinearLayout parentWifiOfflinePlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parent_wifi_offline_play);
      if (parentWifiOfflinePlay == null) {
        break missingId;
      }

      id = R.id.randomPlayBtnParent;
      LinearLayout randomPlayBtnParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.randomPlayBtnParent);
      if (randomPlayBtnParent == null) {
        break missingId;
      }

      id = R.id.remaing_time_to_start_blitz_mode;
      TextView remaingTimeToStartBlitzMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.remaing_time_to_start_blitz_mode);
      if (remaingTimeToStartBlitzMode == null) {
        break missingId;
      }

      id = R.id.startEndTime;
      TextView startEndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.startEndTime);
      if (startEndTime == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer);
      if (timer == null) {
        break missingId;
      }

      id = R.id.txt_blitzMode;
      TextView txtBlitzMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_blitzMode);
      if (txtBlitzMode == null) {
        break missingId;
      }

      id = R.id.txt_friends_play;
      TextView txtFriendsPlay = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_friends_play);
      if (txtFriendsPlay == null) {
        break missingId;
      }

      id = R.id.txt_offline_play;
      TextView txtOfflinePlay = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_offline_play);
      if (txtOfflinePlay == null) {
        break missingId;
      }

      id = R.id.txt_offline_wifi_play;
      TextView txtOfflineWifiPlay = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_offline_wifi_play);
      if (txtOfflineWifiPlay == null) {
        break missingId;
      }

      id = R.id.txt_one_on_one;
      TextView txtOneOnOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_one_on_one);
      if (txtOneOnOne == null) {
        break missingId;
      }

      id = R.id.txt_play_with_bots;
      TextView txtPlayWithBots = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_play_with_bots);
      if (txtPlayWithBots == null) {
        break missingId;
      }

      id = R.id.txt_play_with_wifi;
      TextView txtPlayWithWifi = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_play_with_wifi);
      if (txtPlayWithWifi == null) {
        break missingId;
      }

      id = R.id.txt_private_room;
      TextView txtPrivateRoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_private_room);
      if (txtPrivateRoom == null) {
        break missingId;
      }

      id = R.id.txt_random_player;
      TextView txtRandomPlayer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_random_player);
      if (txtRandomPlayer == null) {
        break missingId;
      }

      id = R.id.txt_special_room;
      TextView txtSpecialRoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_special_room);
      if (txtSpecialRoom == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every required view was found, so the
      // constructor receives no nulls.
      id = R.id.txt_special_room_desc;
      TextView txtSpecialRoomDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_special_room_desc);
      if (txtSpecialRoomDesc == null) {
        break missingId;
      }

      // The first argument casts rootView again, and horizontalScrollView is that same object, so
      // two constructor slots get one view. The argument order must match the constructor's
      // parameter list exactly.
      return new LobbyScrollView1Binding((HorizontalScrollView) rootView, arenaLiveTimer,
          arenaPrivateTimer, arenaVipTimer, blitzModeMsgTxt, blitzModeParent, btnCrosspromoClose,
          btnEarnKCashId, cardCrosspromo, entryFee, horizontalScrollView, horizontalScrollViewChild,
          imgMissionIcon2, imgMissionIcon3, imgMissionIconLive, imgMultiplayer, imgNewBadge,
          imgOffline, imgOfflineWifi, imgPrivate, imgSpecialRoom, imgVip, kgenChallenge,
          kgenCouponWorth, kgenImage, lay1, lay2, lay3, lay3Child, lay4, lay5, lay6, layKgen,
          liveLayout, liveStatus, parentCrosspromo, parentFriendsPlay, parentOfflinePlay,
          parentSpecialRoom, parentWifiOfflinePlay, randomPlayBtnParent, remaingTimeToStartBlitzMode,
          startEndTime, timer, txtBlitzMode, txtFriendsPlay, txtOfflinePlay, txtOfflineWifiPlay,
          txtOneOnOne, txtPlayWithBots, txtPlayWithWifi, txtPrivateRoom, txtRandomPlayer,
          txtSpecialRoom, txtSpecialRoomDesc);
    }
    // Reached only through a break. getResourceName turns the recorded int into its full
    // package:type/entry name, so R.id.lay4 becomes a string ending in id/lay4, which is easier to
    // read in a crash log than the raw number. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller handling this failure must
    // catch that type. The message is the fixed prefix followed by the resource name found above,
    // for example the prefix plus a name ending in id/lay4.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
