/*
 * Wraps the view tree of the fragment_lobby layout in one object whose final fields point straight
 * at its child views, so callers reach them without repeated findViewById calls. Callers either
 * use inflate, which builds the tree from the layout resource and passes its root to bind, or call
 * bind directly on a tree that already exists. bind looks up each required child by resource id in
 * a fixed order. It stops at the first one that is absent and throws a NullPointerException naming
 * that id; otherwise it passes every view to the private constructor. The l_header subtree is
 * wrapped in its own LobbyHeadBinding rather than kept as a plain view.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances cannot change once built: every field is final and set once in the constructor. The
 * constructor is private, so the only way to get one is through inflate or bind, which reach it
 * only after every lookup has succeeded.
 */
public final class FragmentLobbyBinding implements ViewBinding {
  /**
   * The layout root as a ConstraintLayout, handed out through getRoot as the ViewBinding interface
   * requires. bind fills it and parentOfAll from the same cast of the root view, so both fields
   * hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achIcon;

  @NonNull
  public final TextView achTxt;

  @NonNull
  public final RelativeLayout achievements;

  @NonNull
  public final ImageView arenaIcon;

  @NonNull
  public final RelativeLayout arenaMission;

  @NonNull
  public final ImageView arenaOver;

  @NonNull
  public final ConstraintLayout arenaStatus;

  @NonNull
  public final TextView arenaTxt;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout btnDailyTask;

  @NonNull
  public final ImageView btnInviteFriends;

  @NonNull
  public final ConstraintLayout btnInviteFriendsForPrivateRoom;

  @NonNull
  public final RelativeLayout btnSettings;

  @NonNull
  public final ImageView callOut;

  @NonNull
  public final RelativeLayout claimIconParent;

  @NonNull
  public final ImageView coinHeap;

  @NonNull
  public final ImageView coinsIcon;

  @NonNull
  public final LinearLayout containerNextSpinTimer;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  @NonNull
  public final View d5;

  @NonNull
  public final View d6;

  @NonNull
  public final View d7;

  @NonNull
  public final TextView dBonusComeBack;

  @NonNull
  public final TextView dBonusTxt;

  /**
   * The lookup in bind casts to Lottie's view class, so the layout must declare
   * LottieAnimationView or a subclass at d_coins; any other class makes bind fail with a
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final LottieAnimationView dCoins;

  @NonNull
  public final ImageView dCoinsCollected;

  @NonNull
  public final ImageView dGlow;

  @NonNull
  public final ImageView dRays;

  @NonNull
  public final ConstraintLayout dailyBonusParentView;

  @NonNull
  public final RelativeLayout dailyBonusView;

  @NonNull
  public final ProgressBar dailyTaskBtnProgressBar;

  @NonNull
  public final ImageView dailyTaskIcon;

  @NonNull
  public final TextView dailyTaskTxt;

  @NonNull
  public final ImageView firstActive;

  @NonNull
  public final ImageView firstInactive;

  @NonNull
  public final ImageView floatingButton;

  @NonNull
  public final ConstraintLayout floatingButtonP;

  @NonNull
  public final ConstraintLayout floatingIconParent;

  @NonNull
  public final ProgressBar floatingIconProgressbar;

  /**
   * Declared as plain View, so bind applies no cast and accepts whatever view class the layout
   * uses at this id. Callers get only the View API unless they cast it themselves.
   */
  @NonNull
  public final View floatingTextAlignHelper;

  @NonNull
  public final ConstraintLayout freeCoinsParent;

  @NonNull
  public final TextView freeCoinsText;

  @NonNull
  public final ImageView gemIcon;

  @NonNull
  public final ImageView gemIconClone;

  @NonNull
  public final TextView gemName;

  @NonNull
  public final TextView htWinMoreTxt;

  @NonNull
  public final ConstraintLayout indiggCL;

  @NonNull
  public final ConstraintLayout indiggIconContainerId;

  @NonNull
  public final TextView indiggTextId;

  @NonNull
  public final TextView indiggWalletId;

  @NonNull
  public final ImageView invitePrivateRoomIcon;

  @NonNull
  public final TextView invitePrivateRoomTxt;

  @NonNull
  public final ImageView ivCoinShine1;

  @NonNull
  public final ImageView ivCoinShine2;

  @NonNull
  public final ImageView ivCoinShine3;

  @NonNull
  public final ImageView ivCoinShine4;

  @NonNull
  public final ImageView ivDailyTaskTick;

  @NonNull
  public final ImageView ivDailyWheelSmall;

  @NonNull
  public final ImageView ivFloatingIcon;

  @NonNull
  public final ImageView ivFloatingIconStrip;

  @NonNull
  public final ImageView ivFreeSpinBackCoin;

  @NonNull
  public final ImageView ivFreeSpinFrontCoin;

  @NonNull
  public final ImageView ivOneTimeSale;

  @NonNull
  public final ImageView jewel;

  /**
   * Holds a binding, not a view. bind finds the view at l_header and wraps it with
   * LobbyHeadBinding.bind, so the header's own children are reached through this object.
   */
  @NonNull
  public final LobbyHeadBinding lHeader;

  @NonNull
  public final RelativeLayout leaderBoard;

  @NonNull
  public final ImageView leaderBoardIcon;

  @NonNull
  public final ImageView leaderBoardLockImg;

  @NonNull
  public final TextView leaderBoardTxt;

  @NonNull
  public final TextView offerWallBadge;

  /**
   * A ConstraintLayout Guideline is a helper view that draws nothing; other children of the layout
   * can be constrained against its position, so moving it at run time shifts whatever is anchored
   * to it.
   */
  @NonNull
  public final Guideline oneTimeSaleGuide;

  @NonNull
  public final View onlineFriendIndicator;

  @NonNull
  public final ImageView parentBg;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so this field and
   * getRoot() return the very same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentOfAll;

  @NonNull
  public final ImageView pedestal;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ProgressBar progressIndigg;

  /**
   * Points at the ViewStub as it was found at bind time. Calling inflate() on a ViewStub replaces
   * the stub in its parent with the inflated layout, so afterwards this field still refers to the
   * detached stub, not to the new content. Keep the view returned by inflate() if that content is
   * needed later.
   */
  @NonNull
  public final ViewStub scrollStub;

  @NonNull
  public final ImageView secondActive;

  @NonNull
  public final ImageView secondInactive;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingTxt;

  @NonNull
  public final ImageView thirdActive;

  @NonNull
  public final ImageView thirdInactive;

  @NonNull
  public final TextView tournamentLiveStatus;

  @NonNull
  public final TextView tvDailyTaskCount;

  @NonNull
  public final TextView tvFloatingIcon;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvWatchAndEarn;

  @NonNull
  public final TextView tvWatchAndEarnTimer;

  @NonNull
  public final TextView txtNextSpinTimer;

  @NonNull
  public final TextView txtNextSpinTimerCaption;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final LottieAnimationView watchAndEarn;

  @NonNull
  public final TextView watchAndEarnBadge;

  @NonNull
  public final ConstraintLayout watchAndEarnParent;

  /**
   * Private and called only from bind, with arguments in exactly the order of these parameters.
   * Many neighbouring parameters share a type such as ImageView or TextView, so swapping two of
   * them still compiles and silently binds fields to the wrong views. Keep this list, the
   * assignments below and the call in bind in the same order when a view is added or removed.
   */
  private FragmentLobbyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView achIcon,
      @NonNull TextView achTxt, @NonNull RelativeLayout achievements, @NonNull ImageView arenaIcon,
      @NonNull RelativeLayout arenaMission, @NonNull ImageView arenaOver,
      @NonNull ConstraintLayout arenaStatus, @NonNull TextView arenaTxt,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout btnDailyTask,
      @NonNull ImageView btnInviteFriends,
      @NonNull ConstraintLayout btnInviteFriendsForPrivateRoom,
      @NonNull RelativeLayout btnSettings, @NonNull ImageView callOut,
      @NonNull RelativeLayout claimIconParent, @NonNull ImageView coinHeap,
      @NonNull ImageView coinsIcon, @NonNull LinearLayout containerNextSpinTimer, @NonNull View d1,
      @NonNull View d2, @NonNull View d3, @NonNull View d4, @NonNull View d5, @NonNull View d6,
      @NonNull View d7, @NonNull TextView dBonusComeBack, @NonNull TextView dBonusTxt,
      @NonNull LottieAnimationView dCoins, @NonNull ImageView dCoinsCollected,
      @NonNull ImageView dGlow, @NonNull ImageView dRays,
      @NonNull ConstraintLayout dailyBonusParentView, @NonNull RelativeLayout dailyBonusView,
      @NonNull ProgressBar dailyTaskBtnProgressBar, @NonNull ImageView dailyTaskIcon,
      @NonNull TextView dailyTaskTxt, @NonNull ImageView firstActive,
      @NonNull ImageView firstInactive, @NonNull ImageView floatingButton,
      @NonNull ConstraintLayout floatingButtonP,
      @NonNull ConstraintLayout floatingIconParent,
      @NonNull ProgressBar floatingIconProgressbar, @NonNull View floatingTextAlignHelper,
      @NonNull ConstraintLayout freeCoinsParent, @NonNull TextView freeCoinsText,
      @NonNull ImageView gemIcon, @NonNull ImageView gemIconClone, @NonNull TextView gemName,
      @NonNull TextView htWinMoreTxt, @NonNull ConstraintLayout indiggCL,
      @NonNull ConstraintLayout indiggIconContainerId, @NonNull TextView indiggTextId,
      @NonNull TextView indiggWalletId, @NonNull ImageView invitePrivateRoomIcon,
      @NonNull TextView invitePrivateRoomTxt, @NonNull ImageView ivCoinShine1,
      @NonNull ImageView ivCoinShine2, @NonNull ImageView ivCoinShine3,
      @NonNull ImageView ivCoinShine4, @NonNull ImageView ivDailyTaskTick,
      @NonNull ImageView ivDailyWheelSmall, @NonNull ImageView ivFloatingIcon,
      @NonNull ImageView ivFloatingIconStrip, @NonNull ImageView ivFreeSpinBackCoin,
      @NonNull ImageView ivFreeSpinFrontCoin, @NonNull ImageView ivOneTimeSale,
      @NonNull ImageView jewel, @NonNull LobbyHeadBinding lHeader,
      @NonNull RelativeLayout leaderBoard, @NonNull ImageView leaderBoardIcon,
      @NonNull ImageView leaderBoardLockImg, @NonNull TextView leaderBoardTxt,
      @NonNull TextView offerWallBadge, @NonNull Guideline oneTimeSaleGuide,
      @NonNull View onlineFriendIndicator, @NonNull ImageView parentBg,
      @NonNull ConstraintLayout parentOfAll, @NonNull ImageView pedestal,
      @NonNull ImageView placeholder, @NonNull ProgressBar progressIndigg,
      @NonNull ViewStub scrollStub, @NonNull ImageView secondActive,
      @NonNull ImageView secondInactive, @NonNull ImageView settingIcon,
      @NonNull TextView settingTxt, @NonNull ImageView thirdActive,
      @NonNull ImageView thirdInactive, @NonNull TextView tournamentLiveStatus,
      @NonNull TextView tvDailyTaskCount, @NonNull TextView tvFloatingIcon,
      @NonNull TextView tvOnlineCount, @NonNull TextView tvWatchAndEarn,
      @NonNull TextView tvWatchAndEarnTimer, @NonNull TextView txtNextSpinTimer,
      @NonNull TextView txtNextSpinTimerCaption, @NonNull ImageView walletIcon,
      @NonNull LottieAnimationView watchAndEarn, @NonNull TextView watchAndEarnBadge,
      @NonNull ConstraintLayout watchAndEarnParent) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, which leaves
    // before calling here if any lookup came back null.
    this.rootView = rootView;
    this.achIcon = achIcon;
    this.achTxt = achTxt;
    this.achievements = achievements;
    this.arenaIcon = arenaIcon;
    this.arenaMission = arenaMission;
    this.arenaOver = arenaOver;
    this.arenaStatus = arenaStatus;
    this.arenaTxt = arenaTxt;
    this.bottomView = bottomView;
    this.btnDailyTask = btnDailyTask;
    this.btnInviteFriends = btnInviteFriends;
    this.btnInviteFriendsForPrivateRoom = btnInviteFriendsForPrivateRoom;
    this.btnSettings = btnSettings;
    this.callOut = callOut;
    this.claimIconParent = claimIconParent;
    this.coinHeap = coinHeap;
    this.coinsIcon = coinsIcon;
    this.containerNextSpinTimer = containerNextSpinTimer;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.d7 = d7;
    this.dBonusComeBack = dBonusComeBack;
    this.dBonusTxt = dBonusTxt;
    this.dCoins = dCoins;
    this.dCoinsCollected = dCoinsCollected;
    this.dGlow = dGlow;
    this.dRays = dRays;
    this.dailyBonusParentView = dailyBonusParentView;
    this.dailyBonusView = dailyBonusView;
    this.dailyTaskBtnProgressBar = dailyTaskBtnProgressBar;
    this.dailyTaskIcon = dailyTaskIcon;
    this.dailyTaskTxt = dailyTaskTxt;
    this.firstActive = firstActive;
    this.firstInactive = firstInactive;
    this.floatingButton = floatingButton;
    this.floatingButtonP = floatingButtonP;
    this.floatingIconParent = floatingIconParent;
    this.floatingIconProgressbar = floatingIconProgressbar;
    this.floatingTextAlignHelper = floatingTextAlignHelper;
    this.freeCoinsParent = freeCoinsParent;
    this.freeCoinsText = freeCoinsText;
    this.gemIcon = gemIcon;
    this.gemIconClone = gemIconClone;
    this.gemName = gemName;
    this.htWinMoreTxt = htWinMoreTxt;
    this.indiggCL = indiggCL;
    this.indiggIconContainerId = indiggIconContainerId;
    this.indiggTextId = indiggTextId;
    this.indiggWalletId = indiggWalletId;
    this.invitePrivateRoomIcon = invitePrivateRoomIcon;
    this.invitePrivateRoomTxt = invitePrivateRoomTxt;
    this.ivCoinShine1 = ivCoinShine1;
    this.ivCoinShine2 = ivCoinShine2;
    this.ivCoinShine3 = ivCoinShine3;
    this.ivCoinShine4 = ivCoinShine4;
    this.ivDailyTaskTick = ivDailyTaskTick;
    this.ivDailyWheelSmall = ivDailyWheelSmall;
    this.ivFloatingIcon = ivFloatingIcon;
    this.ivFloatingIconStrip = ivFloatingIconStrip;
    this.ivFreeSpinBackCoin = ivFreeSpinBackCoin;
    this.ivFreeSpinFrontCoin = ivFreeSpinFrontCoin;
    this.ivOneTimeSale = ivOneTimeSale;
    this.jewel = jewel;
    // Receives the LobbyHeadBinding built in bind, not the raw header view found at l_header.
    this.lHeader = lHeader;
    this.leaderBoard = leaderBoard;
    this.leaderBoardIcon = leaderBoardIcon;
    this.leaderBoardLockImg = leaderBoardLockImg;
    this.leaderBoardTxt = leaderBoardTxt;
    this.offerWallBadge = offerWallBadge;
    this.oneTimeSaleGuide = oneTimeSaleGuide;
    this.onlineFriendIndicator = onlineFriendIndicator;
    this.parentBg = parentBg;
    // Receives the same object as rootView, so the binding holds two references to its root.
    this.parentOfAll = parentOfAll;
    this.pedestal = pedestal;
    this.placeholder = placeholder;
    this.progressIndigg = progressIndigg;
    this.scrollStub = scrollStub;
    this.secondActive = secondActive;
    this.secondInactive = secondInactive;
    this.settingIcon = settingIcon;
    this.settingTxt = settingTxt;
    this.thirdActive = thirdActive;
    this.thirdInactive = thirdInactive;
    this.tournamentLiveStatus = tournamentLiveStatus;
    this.tvDailyTaskCount = tvDailyTaskCount;
    this.tvFloatingIcon = tvFloatingIcon;
    this.tvOnlineCount = tvOnlineCount;
    this.tvWatchAndEarn = tvWatchAndEarn;
    this.tvWatchAndEarnTimer = tvWatchAndEarnTimer;
    this.txtNextSpinTimer = txtNextSpinTimer;
    this.txtNextSpinTimerCaption = txtNextSpinTimerCaption;
    this.walletIcon = walletIcon;
    this.watchAndEarn = watchAndEarn;
    this.watchAndEarnBadge = watchAndEarnBadge;
    this.watchAndEarnParent = watchAndEarnParent;
  }

  /**
   * Returns the view that was passed to bind, unchanged. When the binding came from inflate, this
   * is the layout's top-level view and never the parent ViewGroup, because inflation always runs
   * with attachToRoot false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here, so repeated calls are cheap and always return the same instance.
    return rootView;
  }

  /**
   * Convenience overload for a view that is not yet placed in any hierarchy: it inflates with no
   * parent and without attaching. With a null parent, LayoutInflater has nothing to build
   * LayoutParams from, so layout_width, layout_height and the other layout_ attributes on the
   * layout's root element are not applied. Use the three-argument form with the intended parent
   * when those attributes matter.
   */
  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_lobby and binds it. parent may be null only when attachToParent is
   * false, because with attachToParent true it is used for addView. Passing a non-null parent with
   * attachToParent false still gives the root LayoutParams of the parent's type, while leaving the
   * attach to the caller.
   */
  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. When LayoutInflater
    // attaches, it returns the parent rather than the inflated view, and bind needs the layout's
    // own root. parent is still passed so the inflater can generate LayoutParams that match its
    // type.
    View root = inflater.inflate(R.layout.fragment_lobby, parent, false);
    // The attach is done by hand after inflation instead, so root stays the inflated view in both
    // cases.
    if (attachToParent) {
      // Appends the inflated root as the last child of parent, keeping the LayoutParams the
      // inflater already generated against that parent.
      parent.addView(root);
    }
    // The tree is complete at this point. bind only reads it, and throws if the layout lacks any
    // required id.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree without inflating anything. rootView must be the
   * top-level view of a fragment_lobby tree: it is cast to ConstraintLayout, and every required id
   * must be present below it with the expected class. A missing id leads to the
   * NullPointerException thrown at the end; a view of the wrong class throws a ClassCastException
   * at its own cast instead.
   */
  @NonNull
  public static FragmentLobbyBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. It is set before each lookup, so when a
    // break leaves the block it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: each null check breaks out of it, skipping every later
    // lookup and the return, and lands on the error path after the block. Java keeps labels in a
    // separate namespace, so the String local with the same name after the block does not clash
    // with this label.
    missingId: {
      id = R.id.ach_icon;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when nothing matches. The cast runs after the lookup, so a null result passes through
      // it and is caught by the check below.
      ImageView achIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ach_icon);
      if (achIcon == null) {
        break missingId;
      }

      id = R.id.ach_txt;
      TextView achTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.ach_txt);
      if (achTxt == null) {
        // Worked case: if ach_icon is found but ach_txt is not, id was last set to R.id.ach_txt.
        // The break jumps past all remaining lookups, and the exception names ach_txt; any later
        // missing ids stay unreported until this one is present.
        break missingId;
      }

      id = R.id.achievements;
      // The cast must match the class the layout declares for this id. Changing a view's class in
      // the layout means changing its field, its constructor parameter and this cast together, or
      // bind throws a ClassCastException here.
      RelativeLayout achievements = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.achievements);
      if (achievements == null) {
        break missingId;
      }

      id = R.id.arena_icon;
      ImageView arenaIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arena_icon);
      if (arenaIcon == null) {
        break missingId;
      }

      id = R.id.arena_mission;
      RelativeLayout arenaMission = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.arena_mission);
      if (arenaMission == null) {
        break missingId;
      }

      id = R.id.arenaOver;
      ImageView arenaOver = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arenaOver);
      if (arenaOver == null) {
        break missingId;
      }

      id = R.id.arena_status;
      ConstraintLayout arenaStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.arena_status);
      if (arenaStatus == null) {
        break missingId;
      }

      id = R.id.arena_txt;
      TextView arenaTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.arena_txt);
      if (arenaTxt == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_daily_task;
      ConstraintLayout btnDailyTask = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_daily_task);
      if (btnDailyTask == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends;
      ImageView btnInviteFriends = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_invite_friends);
      if (btnInviteFriends == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends_for_private_room;
      ConstraintLayout btnInviteFriendsForPrivateRoom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_invite_friends_for_private_room);
      if (btnInviteFriendsForPrivateRoom == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      RelativeLayout btnSettings = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_settings);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.call_out;
      ImageView callOut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.call_out);
      if (callOut == null) {
        break missingId;
      }

      id = R.id.claimIconParent;
      RelativeLayout claimIconParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.claimIconParent);
      if (claimIconParent == null) {
        break missingId;
      }

      id = R.id.coin_heap;
      ImageView coinHeap = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin_heap);
      if (coinHeap == null) {
        break missingId;
      }

      id = R.id.coinsIcon;
      ImageView coinsIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinsIcon);
      if (coinsIcon == null) {
        break missingId;
      }

      id = R.id.containerNextSpinTimer;
      LinearLayout containerNextSpinTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerNextSpinTimer);
      if (containerNextSpinTimer == null) {
        break missingId;
      }

      id = R.id.d_1;
      // This lookup and those for the other d_ ids, floatingTextAlignHelper and
      // onlineFriendIndicator apply no cast. Whatever view class the layout uses at these ids is
      // accepted, so changing their class in the layout never breaks bind.
      View d1 = ViewBindings.findChildViewById(rootView, R.id.d_1);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d_2;
      View d2 = ViewBindings.findChildViewById(rootView, R.id.d_2);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d_3;
      View d3 = ViewBindings.findChildViewById(rootView, R.id.d_3);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d_4;
      View d4 = ViewBindings.findChildViewById(rootView, R.id.d_4);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d_5;
      View d5 = ViewBindings.findChildViewById(rootView, R.id.d_5);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.d_6;
      View d6 = ViewBindings.findChildViewById(rootView, R.id.d_6);
      if (d6 == null) {
        break missingId;
      }

      id = R.id.d_7;
      View d7 = ViewBindings.findChildViewById(rootView, R.id.d_7);
      if (d7 == null) {
        break missingId;
      }

      id = R.id.d_bonus_come_back;
      TextView dBonusComeBack = (TextView) ViewBindings.findChildViewById(rootView, R.id.d_bonus_come_back);
      if (dBonusComeBack == null) {
        break missingId;
      }

      id = R.id.d_bonus_txt;
      TextView dBonusTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.d_bonus_txt);
      if (dBonusTxt == null) {
        break missingId;
      }

      id = R.id.d_coins;
      // The cast to LottieAnimationView requires that exact class or a subclass at d_coins in the
      // layout.
      LottieAnimationView dCoins = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.d_coins);
      if (dCoins == null) {
        break missingId;
      }

      id = R.id.d_coins_collected;
      ImageView dCoinsCollected = (ImageView) ViewBindings.findChildViewById(rootView, R.id.d_coins_collected);
      if (dCoinsCollected == null) {
        break missingId;
      }

      id = R.id.d_glow;
      ImageView dGlow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.d_glow);
      if (dGlow == null) {
        break missingId;
      }

      id = R.id.d_rays;
      ImageView dRays = (ImageView) ViewBindings.findChildViewById(rootView, R.id.d_rays);
      if (dRays == null) {
        break missingId;
      }

      id = R.id.daily_bonus_parent_view;
      ConstraintLayout dailyBonusParentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.daily_bonus_parent_view);
      if (dailyBonusParentView == null) {
        break missingId;
      }

      id = R.id.dailyBonusView;
      RelativeLayout dailyBonusView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dailyBonusView);
      if (dailyBonusView == null) {
        break missingId;
      }

      id = R.id.dailyTaskBtnProgressBar;
      ProgressBar dailyTaskBtnProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.dailyTaskBtnProgressBar);
      if (dailyTaskBtnProgressBar == null) {
        break missingId;
      }

      id = R.id.daily_task_icon;
      ImageView dailyTaskIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.daily_task_icon);
      if (dailyTaskIcon == null) {
        break missingId;
      }

      id = R.id.daily_task_txt;
      TextView dailyTaskTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.daily_task_txt);
      if (dailyTaskTxt == null) {
        break missingId;
      }

      id = R.id.first_active;
      ImageView firstActive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_active);
      if (firstActive == null) {
        break missingId;
      }

      id = R.id.first_inactive;
      ImageView firstInactive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_inactive);
      if (firstInactive == null) {
        break missingId;
      }

      id = R.id.floating_button;
      ImageView floatingButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.floating_button);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.floating_button_p;
      ConstraintLayout floatingButtonP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.floating_button_p);
      if (floatingButtonP == null) {
        break missingId;
      }

      id = R.id.floatingIconParent;
      ConstraintLayout floatingIconParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.floatingIconParent);
      if (floatingIconParent == null) {
        break missingId;
      }

      id = R.id.floatingIconProgressbar;
      ProgressBar floatingIconProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.floatingIconProgressbar);
      if (floatingIconProgressbar == null) {
        break missingId;
      }

      id = R.id.floatingTextAlignHelper;
      View floatingTextAlignHelper = ViewBindings.findChildViewById(rootView, R.id.floatingTextAlignHelper);
      if (floatingTextAlignHelper == null) {
        break missingId;
      }

      id = R.id.free_coins_parent;
      ConstraintLayout freeCoinsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.free_coins_parent);
      if (freeCoinsParent == null) {
        break missingId;
      }

      id = R.id.freeCoinsText;
      TextView freeCoinsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.freeCoinsText);
      if (freeCoinsText == null) {
        break missingId;
      }

      id = R.id.gem_icon;
      ImageView gemIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gem_icon);
      if (gemIcon == null) {
        break missingId;
      }

      id = R.id.gem_icon_clone;
      ImageView gemIconClone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gem_icon_clone);
      if (gemIconClone == null) {
        break missingId;
      }

      id = R.id.gem_name;
      TextView gemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.gem_name);
      if (gemName == null) {
        break missingId;
      }

      id = R.id.ht_win_more_txt;
      TextView htWinMoreTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.ht_win_more_txt);
      if (htWinMoreTxt == null) {
        break missingId;
      }

      id = R.id.indiggCL;
      ConstraintLayout indiggCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.indiggCL);
      if (indiggCL == null) {
        break missingId;
      }

      id = R.id.indigg_icon_container_id;
      ConstraintLayout indiggIconContainerId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.indigg_icon_container_id);
      if (indiggIconContainerId == null) {
        break missingId;
      }

      id = R.id.indigg_text_id;
      TextView indiggTextId = (TextView) ViewBindings.findChildViewById(rootView, R.id.indigg_text_id);
      if (indiggTextId == null) {
        break missingId;
      }

      id = R.id.indigg_wallet_id;
      TextView indiggWalletId = (TextView) ViewBindings.findChildViewById(rootView, R.id.indigg_wallet_id);
      if (indiggWalletId == null) {
        break missingId;
      }

      id = R.id.invite_private_room_icon;
      ImageView invitePrivateRoomIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.invite_private_room_icon);
      if (invitePrivateRoomIcon == null) {
        break missingId;
      }

      id = R.id.invite_private_room_txt;
      TextView invitePrivateRoomTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.invite_private_room_txt);
      if (invitePrivateRoomTxt == null) {
        break missingId;
      }

      id = R.id.ivCoinShine1;
      ImageView ivCoinShine1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoinShine1);
      if (ivCoinShine1 == null) {
        break missingId;
      }

      id = R.id.ivCoinShine2;
      ImageView ivCoinShine2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoinShine2);
      if (ivCoinShine2 == null) {
        break missingId;
      }

      id = R.id.ivCoinShine3;
      ImageView ivCoinShine3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoinShine3);
      if (ivCoinShine3 == null) {
        break missingId;
      }

      id = R.id.ivCoinShine4;
      ImageView ivCoinShine4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoinShine4);
      if (ivCoinShine4 == null) {
        break missingId;
      }

      id = R.id.ivDailyTaskTick;
      ImageView ivDailyTaskTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDailyTaskTick);
      if (ivDailyTaskTick == null) {
        break missingId;
      }

      id = R.id.ivDailyWheelSmall;
      ImageView ivDailyWheelSmall = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDailyWheelSmall);
      if (ivDailyWheelSmall == null) {
        break missingId;
      }

      id = R.id.ivFloatingIcon;
      ImageView ivFloatingIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFloatingIcon);
      if (ivFloatingIcon == null) {
        break missingId;
      }

      id = R.id.ivFloatingIconStrip;
      ImageView ivFloatingIconStrip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFloatingIconStrip);
      if (ivFloatingIconStrip == null) {
        break missingId;
      }

      id = R.id.ivFreeSpinBackCoin;
      ImageView ivFreeSpinBackCoin = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFreeSpinBackCoin);
      if (ivFreeSpinBackCoin == null) {
        break missingId;
      }

      id = R.id.ivFreeSpinFrontCoin;
      ImageView ivFreeSpinFrontCoin = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFreeSpinFrontCoin);
      if (ivFreeSpinFrontCoin == null) {
        break missingId;    }

      id = R.id.ivOneTimeSale;
      ImageView ivOneTimeSale = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOneTimeSale);
      if (ivOneTimeSale == null) {
        break missingId;
      }

      id = R.id.jewel;
      ImageView jewel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.jewel);
      if (jewel == null) {
        break missingId;
      }

      id = R.id.l_header;
      // Taken as a plain View because only its subtree matters here; after the null check it is
      // handed to LobbyHeadBinding.bind.
      View lHeader = ViewBindings.findChildViewById(rootView, R.id.l_header);
      // A missing header breaks out before LobbyHeadBinding.bind runs, so the nested binding is
      // never built over a null view.
      if (lHeader == null) {
        break missingId;
      }
      // The raw header view is not stored anywhere. The nested binding built here is what the
      // lHeader field receives.
      LobbyHeadBinding binding_lHeader = LobbyHeadBinding.bind(lHeader);

      id = R.id.leader_board;
      RelativeLayout leaderBoard = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.leader_board);
      if (leaderBoard == null) {
        break missingId;
      }

      id = R.id.leader_board_icon;
      ImageView leaderBoardIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leader_board_icon);
      if (leaderBoardIcon == null) {
        break missingId;
      }

      id = R.id.leader_board_lock_img;
      ImageView leaderBoardLockImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leader_board_lock_img);
      if (leaderBoardLockImg == null) {
        break missingId;
      }

      id = R.id.leader_board_txt;
      TextView leaderBoardTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.leader_board_txt);
      if (leaderBoardTxt == null) {
        break missingId;
      }

      id = R.id.offerWallBadge;
      TextView offerWallBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.offerWallBadge);
      if (offerWallBadge == null) {
        break missingId;
      }

      id = R.id.oneTimeSaleGuide;
      // The Guideline must exist as a real child in the tree for this lookup to succeed, even
      // though it draws nothing.
      Guideline oneTimeSaleGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.oneTimeSaleGuide);
      if (oneTimeSaleGuide == null) {
        break missingId;
      }

      id = R.id.onlineFriendIndicator;
      View onlineFriendIndicator = ViewBindings.findChildViewById(rootView, R.id.onlineFriendIndicator);
      if (onlineFriendIndicator == null) {
        break missingId;
      }

      id = R.id.parent_bg;
      ImageView parentBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.parent_bg);
      if (parentBg == null) {
        break missingId;
      }

      // No lookup and no null check: parentOfAll is the root itself. If rootView is not a
      // ConstraintLayout, this cast throws a ClassCastException before the remaining lookups run,
      // and the missing-id message is never built.
      ConstraintLayout parentOfAll = (ConstraintLayout) rootView;

      id = R.id.pedestal;
      ImageView pedestal = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pedestal);
      if (pedestal == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.placeholder);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_indigg;
      ProgressBar progressIndigg = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_indigg);
      if (progressIndigg == null) {
        break missingId;
      }

      id = R.id.scroll_stub;
      // Succeeds only while the stub is still in the tree. Once ViewStub.inflate has run, the stub
      // is removed from its parent. Calling bind again on the same root after that makes this
      // lookup return null, and bind throws with scroll_stub as the missing id.
      ViewStub scrollStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.scroll_stub);
      if (scrollStub == null) {
        break missingId;
      }

      id = R.id.second_active;
      ImageView secondActive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_active);
      if (secondActive == null) {
        break missingId;
      }

      id = R.id.second_inactive;
      ImageView secondInactive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_inactive);
      if (secondInactive == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.setting_icon);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_txt;
      TextView settingTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_txt);
      if (settingTxt == null) {
        break missingId;
      }

      id = R.id.third_active;
      ImageView thirdActive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.third_active);
      if (thirdActive == null) {
        break missingId;
      }

      id = R.id.third_inactive;
      ImageView thirdInactive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.third_inactive);
      if (thirdInactive == null) {
        break missingId;
      }

      id = R.id.tournamentLiveStatus;
      TextView tournamentLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tournamentLiveStatus);
      if (tournamentLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvDailyTaskCount;
      TextView tvDailyTaskCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDailyTaskCount);
      if (tvDailyTaskCount == null) {
        break missingId;
      }

      id = R.id.tvFloatingIcon;
      TextView tvFloatingIcon = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFloatingIcon);
      if (tvFloatingIcon == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOnlineCount);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvWatchAndEarn;
      TextView tvWatchAndEarn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWatchAndEarn);
      if (tvWatchAndEarn == null) {
        break missingId;
      }

      id = R.id.tvWatchAndEarnTimer;
      TextView tvWatchAndEarnTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWatchAndEarnTimer);
      if (tvWatchAndEarnTimer == null) {
        break missingId;
      }

      id = R.id.txtNextSpinTimer;
      TextView txtNextSpinTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNextSpinTimer);
      if (txtNextSpinTimer == null) {
        break missingId;
      }

      id = R.id.txtNextSpinTimerCaption;
      TextView txtNextSpinTimerCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNextSpinTimerCaption);
      if (txtNextSpinTimerCaption == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.walletIcon);
      if (walletIcon == null) {
        break missingId;
      }

      id= R.id.watchAndEarn;
      // The same class rule as for d_coins applies: the layout must use LottieAnimationView or a
      // subclass at watchAndEarn.
      LottieAnimationView watchAndEarn = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.watchAndEarn);
      if (watchAndEarn == null) {
        break missingId;
      }

      id = R.id.watchAndEarnBadge;
      TextView watchAndEarnBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.watchAndEarnBadge);
      if (watchAndEarnBadge == null) {
        break missingId;
      }

      // To add a required view, declare a field, add a constructor parameter and an assignment,
      // add a block like this one that sets id before its lookup, and pass the local into the
      // constructor call at the matching position.
      id = R.id.watchAndEarnParent;
      ConstraintLayout watchAndEarnParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.watchAndEarnParent);
      if (watchAndEarnParent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; falling through to here is the only way out of
      // the block that skips the error path. The root is cast again for the rootView parameter,
      // and parentOfAll is that same object. binding_lHeader, not the raw header view, fills the
      // LobbyHeadBinding parameter.
      return new FragmentLobbyBinding((ConstraintLayout) rootView, achIcon, achTxt, achievements,
          arenaIcon, arenaMission, arenaOver, arenaStatus, arenaTxt, bottomView, btnDailyTask,
          btnInviteFriends, btnInviteFriendsForPrivateRoom, btnSettings, callOut, claimIconParent,
          coinHeap, coinsIcon, containerNextSpinTimer, d1, d2, d3, d4, d5, d6, d7, dBonusComeBack,
          dBonusTxt, dCoins, dCoinsCollected, dGlow, dRays, dailyBonusParentView, dailyBonusView,
          dailyTaskBtnProgressBar, dailyTaskIcon, dailyTaskTxt, firstActive, firstInactive,
          floatingButton, floatingButtonP, floatingIconParent, floatingIconProgressbar,
          floatingTextAlignHelper, freeCoinsParent, freeCoinsText, gemIcon, gemIconClone, gemName,
          htWinMoreTxt, indiggCL, indiggIconContainerId, indiggTextId, indiggWalletId,
          invitePrivateRoomIcon, invitePrivateRoomTxt, ivCoinShine1, ivCoinShine2, ivCoinShine3,
          ivCoinShine4, ivDailyTaskTick, ivDailyWheelSmall, ivFloatingIcon, ivFloatingIconStrip,
          ivFreeSpinBackCoin, ivFreeSpinFrontCoin, ivOneTimeSale, jewel, binding_lHeader,
          leaderBoard, leaderBoardIcon, leaderBoardLockImg, leaderBoardTxt, offerWallBadge,
          oneTimeSaleGuide, onlineFriendIndicator, parentBg, parentOfAll, pedestal, placeholder,
          progressIndigg, scrollStub, secondActive, secondInactive, settingIcon, settingTxt,
          thirdActive, thirdInactive, tournamentLiveStatus, tvDailyTaskCount, tvFloatingIcon,
          tvOnlineCount, tvWatchAndEarn, tvWatchAndEarnTimer, txtNextSpinTimer,
          txtNextSpinTimerCaption, walletIcon, watchAndEarn, watchAndEarnBadge, watchAndEarnParent);
    }
    // Reached only through a break, so id holds the resource of the first lookup that came back
    // null. getResourceName turns it into a "package:type/entry" name, for example
    // "com.nortalor.cyranix:id/ach_icon" if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals an absent view only by this unchecked exception and never returns null, so
    // inflate and bind either return a fully populated binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
