/*
 * Wraps one inflated game-over layout and exposes each of its required child views as a typed,
 * non-null public field, so callers can reach them without their own id lookups. Control enters
 * through inflate, which creates the view tree from R.layout.game_over_screen and hands its root
 * to bind, or straight through bind when a tree already exists. bind finds every child by id in a
 * fixed order and stops at the first one that is absent, turning its id into a resource name for
 * the thrown NullPointerException. Only when all lookups succeed does bind call the private
 * constructor, which copies each found view into its matching final field.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Implements the androidx ViewBinding contract, whose single required method is getRoot. Instances
 * are immutable after construction: all fields are final, and the only way to obtain one is
 * through the static inflate or bind methods. One instance belongs to one view tree; binding the
 * same root twice yields two objects pointing at the same views, not copies.
 */
public final class GameOverScreenBinding implements ViewBinding {

  /**
   * The root of the bound tree, held as a RelativeLayout because bind casts its argument to that
   * type. It is private and reached through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adDummyLine, adGuide and betGuideVertical are ConstraintLayout Guideline helpers. A Guideline
   * is not drawn; it only gives other constrained views a line to attach to, so moving one at
   * runtime (for example with setGuidelinePercent) shifts every view constrained to it.
   */
  @NonNull
  public final Guideline adDummyLine;

  @NonNull
  public final Guideline adGuide;

  @NonNull
  public final ImageView backToLobby;

  /**
   * Typed as plain View rather than a subclass, so only the View API is reachable here without a
   * cast. The same holds for blankView, blankViewClone, btnNextBattle, coinPlusBtn, the three
   * emphasisShine fields, feelWowAnimationBG and firstRankUserImgParticle.
   */
  @NonNull
  public final View battleRedBackground;

  @NonNull
  public final Guideline betGuideVertical;

  /**
   * blankView and blankViewClone are a base and Clone pair. Several rank widgets below come in the
   * same pairs (newRankDiff, newRankText, newRankValue, rankIndecator, rankNoChange, rankViewRoot,
   * separatorView), and each member of a pair is a separate view with its own id, so updating one
   * never changes the other.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final View blankViewClone;

  @NonNull
  public final ConstraintLayout bottomButtons;

  /**
   * Held as a View, so click listeners and visibility can be set directly, but text changes go
   * through tvBtnNextBattleText, which is a separate TextView.
   */
  @NonNull
  public final View btnNextBattle;

  @NonNull
  public final FrameLayout coinAnimationRootView;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final ConstraintLayout coinP;

  @NonNull
  public final View coinPlusBtn;

  @NonNull
  public final TextView dFreeSpinsRemaining;

  /**
   * emphasisParent, emphasisParentVipMatch and emphasisParentliveMatch are three separate
   * RelativeLayouts, each paired by name with an emphasisShine View of the same suffix. The mixed
   * casing of the suffixes mirrors the layout ids emphasisParentVip_match and
   * emphasisParentlive_match.
   */
  @NonNull
  public final RelativeLayout emphasisParent;

  @NonNull
  public final RelativeLayout emphasisParentVipMatch;

  @NonNull
  public final RelativeLayout emphasisParentliveMatch;

  @NonNull
  public final View emphasisShine;

  @NonNull
  public final View emphasisShineVipMatch;

  @NonNull
  public final View emphasisShineliveMatch;

  /**
   * A view from the Lottie library; its animation is driven through that library's API, such as
   * playAnimation, not through the plain ImageView methods.
   */
  @NonNull
  public final LottieAnimationView feelWowAnimation;

  @NonNull
  public final View feelWowAnimationBG;

  /**
   * The first, second, third and fourth rank groups share a shape: a rank digit image, a coins
   * container, a user image, coin and name texts, a user ConstraintLayout and a Request
   * RelativeLayout. The groups differ: only the first has a particle View, and only the other
   * three have a CoinImg field.
   */
  @NonNull
  public final ImageView firstRankDigit;

  @NonNull
  public final RelativeLayout firstRankUserCoinsP;

  @NonNull
  public final ImageView firstRankUserImg;

  /**
   * Present for the first rank only; the second, third and fourth groups have no matching particle
   * field.
   */
  @NonNull
  public final View firstRankUserImgParticle;

  @NonNull
  public final TextView firstRanksNoOfCoins;

  @NonNull
  public final TextView firstRanksUserName;

  @NonNull
  public final ConstraintLayout firstUser;

  @NonNull
  public final RelativeLayout firstUserRequest;

  @NonNull
  public final ConstraintLayout flParentImgAvatar;

  /**
   * Exists for the second, third and fourth ranks; the first rank has no per-rank CoinImg field,
   * while coinImg is a separate, unnumbered field.
   */
  @NonNull
  public final ImageView fourthCoinImg;

  @NonNull
  public final ImageView fourthRankDigit;

  @NonNull
  public final RelativeLayout fourthRankUserCoinsP;

  @NonNull
  public final ImageView fourthRankUserImg;

  @NonNull
  public final TextView fourthRanksNoOfCoins;

  @NonNull
  public final TextView fourthRanksUserName;

  @NonNull
  public final ConstraintLayout fourthUser;

  @NonNull
  public final RelativeLayout fourthUserRequest;

  /**
   * goGlow, goRays and goRays1 are separate ImageViews inside the scope of goParent's name; each
   * must be handled on its own, since the binding offers no grouped access to them.
   */
  @NonNull
  public final ImageView goGlow;

  @NonNull
  public final ConstraintLayout goParent;

  @NonNull
  public final ImageView goRays;

  @NonNull
  public final ImageView goRays1;

  @NonNull
  public final ImageView hintBtnSpinWheel;

  /**
   * A FrameLayout rather than an ImageButton, so any image it shows comes from its children or
   * background, and clicks are set on the frame itself.
   */
  @NonNull
  public final FrameLayout imgBtnScoreboard;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView imgPlayerProfile;

  @NonNull
  public final ImageView ivArrowSemiTransparentWhite;

  @NonNull
  public final ImageView ivArrowWhite;

  @NonNull
  public final ImageView ivCoinBet;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivGreenTick;

  @NonNull
  public final TextView knwMore;

  @NonNull
  public final LinearLayout knwMoreP;

  /**
   * The liveMatch and vipMatch sets mirror each other: a RelativeLayout, a parent RelativeLayout
   * and a TextView each. Their layout ids mix underscores and camel case (live_matchTxt,
   * vip_matchTxt), which is why the field names differ from the surrounding style.
   */
  @NonNull
  public final RelativeLayout liveMatch;

  @NonNull
  public final RelativeLayout liveMatchParent;

  @NonNull
  public final TextView liveMatchTxt;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ConstraintLayout nameParent;

  /**
   * Clone fields hold their own TextView; code that sets a value on newRankDiff must set
   * newRankDiffClone as well if both should show the same text.
   */
  @NonNull
  public final TextView newRankDiff;

  @NonNull
  public final TextView newRankDiffClone;

  @NonNull
  public final TextView newRankText;

  @NonNull
  public final TextView newRankTextClone;

  @NonNull
  public final TextView newRankValue;

  @NonNull
  public final TextView newRankValueClone;

  /**
   * A FrameLayout container, so views added to it at runtime stack on top of one another in child
   * order.
   */
  @NonNull
  public final FrameLayout particle;

  @NonNull
  public final ConstraintLayout profileParent;

  /**
   * A standard ProgressBar whose value range is set by setMax and setProgress; nothing in this
   * binding sets either, so the layout's own attributes apply until callers change them.
   */
  @NonNull
  public final ProgressBar progressBarLevelXpLobby;

  @NonNull
  public final ImageView rankIndecator;

  @NonNull
  public final ImageView rankIndecatorClone;

  @NonNull
  public final ImageView rankNoChange;

  @NonNull
  public final ImageView rankNoChangeClone;

  /**
   * Unlike most rank widgets, this ProgressBar has no Clone counterpart, so there is only one to
   * update.
   */
  @NonNull
  public final ProgressBar rankViewProgress;

  /**
   * rankViewRoot and rankViewRootClone are the two ConstraintLayouts whose names match the other
   * base and Clone rank fields; hiding one does not hide the other.
   */
  @NonNull
  public final ConstraintLayout rankViewRoot;

  @NonNull
  public final ConstraintLayout rankViewRootClone;

  /**
   * replay, replayIcon, replayParent and replayTxt are separate views with their own ids, and
   * replayWithBet is a further ConstraintLayout alongside them, each bound on its own.
   */
  @NonNull
  public final RelativeLayout replay;

  @NonNull
  public final ImageView replayIcon;

  @NonNull
  public final ConstraintLayout replayParent;

  @NonNull
  public final TextView replayTxt;

  @NonNull
  public final ConstraintLayout replayWithBet;

  /**
   * The second rank group, shaped like the third and fourth: a CoinImg, rank digit, coins
   * container, user image, coin and name texts, user layout and Request layout.
   */
  @NonNull
  public final ImageView secondCoinImg;

  @NonNull
  public final ImageView secondRankDigit;

  @NonNull
  public final RelativeLayout secondRankUserCoinsP;

  @NonNull
  public final ImageView secondRankUserImg;

  @NonNull
  public final TextView secondRanksNoOfCoins;

  @NonNull
  public final TextView secondRanksUserName;

  @NonNull
  public final ConstraintLayout secondUser;

  @NonNull
  public final RelativeLayout secondUserRequest;

  @NonNull
  public final ImageView separatorView;

  @NonNull
  public final ImageView separatorViewClone;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView spinBtnGo;

  @NonNull
  public final ImageView spinWheel;

  @NonNull
  public final ConstraintLayout spinWheelP;

  /**
   * The third rank group, with the same members as the second and fourth.
   */
  @NonNull
  public final ImageView thirdCoinImg;

  @NonNull
  public final ImageView thirdRankDigit;

  @NonNull
  public final RelativeLayout thirdRankUserCoinsP;

  @NonNull
  public final ImageView thirdRankUserImg;

  @NonNull
  public final TextView thirdRanksNoOfCoins;

  @NonNull
  public final TextView thirdRanksUserName;

  @NonNull
  public final ConstraintLayout thirdUser;

  @NonNull
  public final RelativeLayout thirdUserRequest;

  /**
   * A TextView, while backToLobby is an ImageView; both are bound independently and neither refers
   * to the other.
   */
  @NonNull
  public final TextView toLobby;

  @NonNull
  public final TextView tvBattleComplete;

  @NonNull
  public final TextView tvBtnNextBattleText;

  @NonNull
  public final TextView tvPlayBetCaption;

  @NonNull
  public final TextView tvReplayBetAmount;

  @NonNull
  public final TextView tvUserLevelLobby;

  @NonNull
  public final TextView txtCoinsLobby;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final RelativeLayout vipMatch;

  @NonNull
  public final RelativeLayout vipMatchParent;

  @NonNull
  public final TextView vipMatchTxt;

  /**
   * xpCount1st through xpCount4th are four TextViews of identical type, so mixing them up compiles
   * without error; the fields keep the same numeric suffix as their layout ids.
   */
  @NonNull
  public final TextView xpCount1st;

  @NonNull
  public final TextView xpCount2nd;

  @NonNull
  public final TextView xpCount3rd;

  @NonNull
  public final TextView xpCount4th;

  /**
   * xpCountDest and xpCountSource are the last two fields and the last two lookups in bind, so a
   * missing xpCountSource is only detected after every other view has been found.
   */
  @NonNull
  public final TextView xpCountDest;

  @NonNull
  public final TextView xpCountSource;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Arguments are positional and many share a type: if the TextView arguments for xpCount1st
   * and xpCount2nd were swapped at the call in bind, the code would still compile but each field
   * would hold the other's view. Adding a view therefore means adding a field, a parameter, an
   * assignment and a lookup, in matching order.
   */
  private GameOverScreenBinding(@NonNull RelativeLayout rootView, @NonNull Guideline adDummyLine,
      @NonNull Guideline adGuide, @NonNull ImageView backToLobby,
      @NonNull View battleRedBackground, @NonNull Guideline betGuideVertical,
      @NonNull View blankView, @NonNull View blankViewClone,
      @NonNull ConstraintLayout bottomButtons, @NonNull View btnNextBattle,
      @NonNull FrameLayout coinAnimationRootView, @NonNull ImageView coinImg,
      @NonNull ConstraintLayout coinP, @NonNull View coinPlusBtn,
      @NonNull TextView dFreeSpinsRemaining, @NonNull RelativeLayout emphasisParent,
      @NonNull RelativeLayout emphasisParentVipMatch,
      @NonNull RelativeLayout emphasisParentliveMatch, @NonNull View emphasisShine,
      @NonNull View emphasisShineVipMatch, @NonNull View emphasisShineliveMatch,
      @NonNull LottieAnimationView feelWowAnimation, @NonNull View feelWowAnimationBG,
      @NonNull ImageView firstRankDigit, @NonNull RelativeLayout firstRankUserCoinsP,
      @NonNull ImageView firstRankUserImg, @NonNull View firstRankUserImgParticle,
      @NonNull TextView firstRanksNoOfCoins, @NonNull TextView firstRanksUserName,
      @NonNull ConstraintLayout firstUser, @NonNull RelativeLayout firstUserRequest,
      @NonNull ConstraintLayout flParentImgAvatar, @NonNull ImageView fourthCoinImg,
      @NonNull ImageView fourthRankDigit, @NonNull RelativeLayout fourthRankUserCoinsP,
      @NonNull ImageView fourthRankUserImg, @NonNull TextView fourthRanksNoOfCoins,
      @NonNull TextView fourthRanksUserName, @NonNull ConstraintLayout fourthUser,
      @NonNull RelativeLayout fourthUserRequest, @NonNull ImageView goGlow,
      @NonNull ConstraintLayout goParent, @NonNull ImageView goRays, @NonNull ImageView goRays1,
      @NonNull ImageView hintBtnSpinWheel, @NonNull FrameLayout imgBtnScoreboard,
      @NonNull ImageView imgCoinsLobby, @NonNull ImageView imgPlayerProfile,
      @NonNull ImageView ivArrowSemiTransparentWhite, @NonNull ImageView ivArrowWhite,
      @NonNull ImageView ivCoinBet, @NonNull ImageView ivFlag, @NonNull ImageView ivGreenTick,
      @NonNull TextView knwMore, @NonNull LinearLayout knwMoreP,
      @NonNull RelativeLayout liveMatch, @NonNull RelativeLayout liveMatchParent,
      @NonNull TextView liveMatchTxt, @NonNull ConstraintLayout messageLayout,
      @NonNull ConstraintLayout nameParent, @NonNull TextView newRankDiff,
      @NonNull TextView newRankDiffClone, @NonNull TextView newRankText,
      @NonNull TextView newRankTextClone, @NonNull TextView newRankValue,
      @NonNull TextView newRankValueClone, @NonNull FrameLayout particle,
      @NonNull ConstraintLayout profileParent, @NonNull ProgressBar progressBarLevelXpLobby,
      @NonNull ImageView rankIndecator, @NonNull ImageView rankIndecatorClone,
      @NonNull ImageView rankNoChange, @NonNull ImageView rankNoChangeClone,
      @NonNull ProgressBar rankViewProgress, @NonNull ConstraintLayout rankViewRoot,
      @NonNull ConstraintLayout rankViewRootClone, @NonNull RelativeLayout replay,
      @NonNull ImageView replayIcon, @NonNull ConstraintLayout replayParent,
      @NonNull TextView replayTxt, @NonNull ConstraintLayout replayWithBet,
      @NonNull ImageView secondCoinImg, @NonNull ImageView secondRankDigit,
      @NonNull RelativeLayout secondRankUserCoinsP, @NonNull ImageView secondRankUserImg,
      @NonNull TextView secondRanksNoOfCoins, @NonNull TextView secondRanksUserName,
      @NonNull ConstraintLayout secondUser, @NonNull RelativeLayout secondUserRequest,
      @NonNull ImageView separatorView, @NonNull ImageView separatorViewClone,
      @NonNull ImageView share, @NonNull TextView spinBtnGo, @NonNull ImageView spinWheel,
      @NonNull ConstraintLayout spinWheelP, @NonNull ImageView thirdCoinImg,
      @NonNull ImageView thirdRankDigit, @NonNull RelativeLayout thirdRankUserCoinsP,
      @NonNull ImageView thirdRankUserImg, @NonNull TextView thirdRanksNoOfCoins,
      @NonNull TextView thirdRanksUserName, @NonNull ConstraintLayout thirdUser,
      @NonNull RelativeLayout thirdUserRequest, @NonNull TextView toLobby,
      @NonNull TextView tvBattleComplete, @NonNull TextView tvBtnNextBattleText,
      @NonNull TextView tvPlayBetCaption, @NonNull TextView tvReplayBetAmount,
      @NonNull TextView tvUserLevelLobby, @NonNull TextView txtCoinsLobby,
      @NonNull TextView txtUserName, @NonNull RelativeLayout vipMatch,
      @NonNull RelativeLayout vipMatchParent, @NonNull TextView vipMatchTxt,
      @NonNull TextView xpCount1st, @NonNull TextView xpCount2nd, @NonNull TextView xpCount3rd,
      @NonNull TextView xpCount4th, @NonNull TextView xpCountDest,
      @NonNull TextView xpCountSource) {
    // Stores the root exactly as bind passed it, after the cast to RelativeLayout, so getRoot
    // hands back the same object.
    this.rootView = rootView;
    this.adDummyLine = adDummyLine;
    this.adGuide = adGuide;
    this.backToLobby = backToLobby;
    this.battleRedBackground = battleRedBackground;
    this.betGuideVertical = betGuideVertical;
    this.blankView = blankView;
    this.blankViewClone = blankViewClone;
    this.bottomButtons = bottomButtons;
    this.btnNextBattle = btnNextBattle;
    this.coinAnimationRootView = coinAnimationRootView;
    this.coinImg = coinImg;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.dFreeSpinsRemaining = dFreeSpinsRemaining;
    this.emphasisParent = emphasisParent;
    this.emphasisParentVipMatch = emphasisParentVipMatch;
    this.emphasisParentliveMatch = emphasisParentliveMatch;
    this.emphasisShine = emphasisShine;
    this.emphasisShineVipMatch = emphasisShineVipMatch;
    this.emphasisShineliveMatch = emphasisShineliveMatch;
    this.feelWowAnimation = feelWowAnimation;
    this.feelWowAnimationBG = feelWowAnimationBG;
    this.firstRankDigit = firstRankDigit;
    this.firstRankUserCoinsP = firstRankUserCoinsP;
    this.firstRankUserImg = firstRankUserImg;
    this.firstRankUserImgParticle = firstRankUserImgParticle;
    this.firstRanksNoOfCoins = firstRanksNoOfCoins;
    this.firstRanksUserName = firstRanksUserName;
    this.firstUser = firstUser;
    this.firstUserRequest = firstUserRequest;
    this.flParentImgAvatar = flParentImgAvatar;
    this.fourthCoinImg = fourthCoinImg;
    this.fourthRankDigit = fourthRankDigit;
    this.fourthRankUserCoinsP = fourthRankUserCoinsP;
    this.fourthRankUserImg = fourthRankUserImg;
    this.fourthRanksNoOfCoins = fourthRanksNoOfCoins;
    this.fourthRanksUserName = fourthRanksUserName;
    this.fourthUser = fourthUser;
    this.fourthUserRequest = fourthUserRequest;
    this.goGlow = goGlow;
    this.goParent = goParent;
    this.goRays = goRays;
    this.goRays1 = goRays1;
    this.hintBtnSpinWheel = hintBtnSpinWheel;
    this.imgBtnScoreboard = imgBtnScoreboard;
    this.imgCoinsLobby = imgCoinsLobby;
    this.imgPlayerProfile = imgPlayerProfile;
    this.ivArrowSemiTransparentWhite = ivArrowSemiTransparentWhite;
    this.ivArrowWhite = ivArrowWhite;
    this.ivCoinBet = ivCoinBet;
    this.ivFlag = ivFlag;
    this.ivGreenTick = ivGreenTick;
    this.knwMore = knwMore;
    this.knwMoreP = knwMoreP;
    this.liveMatch = liveMatch;
    this.liveMatchParent = liveMatchParent;
    this.liveMatchTxt = liveMatchTxt;
    this.messageLayout = messageLayout;
    this.nameParent = nameParent;
    this.newRankDiff = newRankDiff;
    this.newRankDiffClone = newRankDiffClone;
    this.newRankText = newRankText;
    this.newRankTextClone = newRankTextClone;
    this.newRankValue = newRankValue;
    this.newRankValueClone = newRankValueClone;
    this.particle = particle;
    this.profileParent = profileParent;
    this.progressBarLevelXpLobby = progressBarLevelXpLobby;
    this.rankIndecator = rankIndecator;
    this.rankIndecatorClone = rankIndecatorClone;
    this.rankNoChange = rankNoChange;
    this.rankNoChangeClone = rankNoChangeClone;
    this.rankViewProgress = rankViewProgress;
    this.rankViewRoot = rankViewRoot;
    this.rankViewRootClone = rankViewRootClone;
    this.replay = replay;
    this.replayIcon = replayIcon;
    this.replayParent = replayParent;
    this.replayTxt = replayTxt;
    this.replayWithBet = replayWithBet;
    this.secondCoinImg = secondCoinImg;
    this.secondRankDigit = secondRankDigit;
    this.secondRankUserCoinsP = secondRankUserCoinsP;
    this.secondRankUserImg = secondRankUserImg;
    this.secondRanksNoOfCoins = secondRanksNoOfCoins;
    this.secondRanksUserName = secondRanksUserName;
    this.secondUser = secondUser;
    this.secondUserRequest = secondUserRequest;
    this.separatorView = separatorView;
    this.separatorViewClone = separatorViewClone;
    this.share = share;
    this.spinBtnGo = spinBtnGo;
    this.spinWheel = spinWheel;
    this.spinWheelP = spinWheelP;
    this.thirdCoinImg = thirdCoinImg;
    this.thirdRankDigit = thirdRankDigit;
    this.thirdRankUserCoinsP = thirdRankUserCoinsP;
    this.thirdRankUserImg = thirdRankUserImg;
    this.thirdRanksNoOfCoins = thirdRanksNoOfCoins;
    this.thirdRanksUserName = thirdRanksUserName;
    this.thirdUser = thirdUser;
    this.thirdUserRequest = thirdUserRequest;
    this.toLobby = toLobby;
    this.tvBattleComplete = tvBattleComplete;
    this.tvBtnNextBattleText = tvBtnNextBattleText;
    this.tvPlayBetCaption = tvPlayBetCaption;
    this.tvReplayBetAmount = tvReplayBetAmount;
    this.tvUserLevelLobby = tvUserLevelLobby;
    this.txtCoinsLobby = txtCoinsLobby;
    this.txtUserName = txtUserName;
    this.vipMatch = vipMatch;
    this.vipMatchParent = vipMatchParent;
    this.vipMatchTxt = vipMatchTxt;
    this.xpCount1st = xpCount1st;
    this.xpCount2nd = xpCount2nd;
    this.xpCount3rd = xpCount3rd;
    this.xpCount4th = xpCount4th;
    this.xpCountDest = xpCountDest;
    // The last assignment; after it every final field is set, which Java requires before the
    // constructor returns.
    this.xpCountSource = xpCountSource;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower RelativeLayout return type, which the interface
   * allows because overriding methods may return a subtype.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attachToParent false. With no parent,
   * LayoutInflater cannot resolve the root element's layout_ attributes against a container, so
   * the returned root carries no container-specific layout parameters until it is added somewhere.
   */
  @NonNull
  public static GameOverScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires parent to be non-null whenever attachToParent is true, because the attach step calls
   * parent.addView; with a null parent and true, that call throws a NullPointerException before
   * bind runs. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static GameOverScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when the caller asked to attach. With false the call
    // returns the inflated root itself rather than the parent, which is what bind needs, while
    // parent is still used to build layout parameters for the root.
    View root = inflater.inflate(R.layout.game_over_screen, parent, false);
    // Attaching is done here by hand after inflation, so the root is added as the parent's last
    // child; if bind then throws, the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The return value of inflate is whatever bind produces, so a missing child view raises the
    // same exception on both paths.
    return bind(root);
  }

  /**
   * Usable on any existing tree, such as one from setContentView or a fragment. The root must be a
   * RelativeLayout, because the cast happens at construction; a different root type passes every
   * child lookup and then fails with a ClassCastException, not the NullPointerException below.
   */
  @NonNull
  public static GameOverScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A labeled block: each break missingId leaves the block at once and jumps to the lines after
    // it, where id still holds the id that was being looked up. The label and the later String
    // local share a name, which Java permits because labels live in their own namespace.
    missingId: {
      // id is set before each lookup so that, on failure, the code after the block knows which id
      // failed. Example: if ad_dummy_line is found but ad_guide is not, id equals R.id.ad_guide
      // when the break runs, and the message names ad_guide.
      id = R.id.ad_dummy_line;
      // The cast is not checked: if the layout puts a view of another type under this id, a
      // ClassCastException is thrown here and the missing-view path is never reached.
      Guideline adDummyLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      // A null result from findChildViewById is treated as missing; no later lookups run, so only
      // the first absent view in this order is ever reported.
      if (adDummyLine == null) {
        break missingId;
      }

      id = R.id.ad_guide;
      Guideline adGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (adGuide == null) {
        break missingId;
      }

      id = R.id.back_to_lobby;
      ImageView backToLobby = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backToLobby == null) {
        break missingId;
      }

      id = R.id.battle_red_background;
      // Views bound as plain View need no cast, so for these ids only absence, not type, can make
      // bind fail.
      View battleRedBackground = ViewBindings.findChildViewById(rootView, id);
      if (battleRedBackground == null) {
        break missingId;
      }

      id = R.id.betGuideVertical;
      Guideline betGuideVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (betGuideVertical == null) {
        break missingId;
      }

      id = R.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.blankViewClone;
      View blankViewClone = ViewBindings.findChildViewById(rootView, id);
      if (blankViewClone == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      ConstraintLayout bottomButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btn_next_battle;
      View btnNextBattle = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBattle == null) {
        break missingId;
      }

      id = R.id.coinAnimationRootView;
      FrameLayout coinAnimationRootView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinAnimationRootView == null) {
        break missingId;
      }

      id = R.id.coin_img;
      ImageView coinImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.d_free_spins_remaining;
      TextView dFreeSpinsRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dFreeSpinsRemaining == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisParentVip_match;
      RelativeLayout emphasisParentVipMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParentVipMatch == null) {
        break missingId;
      }

      id = R.id.emphasisParentlive_match;
      RelativeLayout emphasisParentliveMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParentliveMatch == null) {
        break missingId;
      }

      id = R.id.emphasisShine;
      View emphasisShine = ViewBindings.findChildViewById(rootView, id);
      if (emphasisShine == null) {
        break missingId;
      }

      id = R.id.emphasisShineVip_match;
      View emphasisShineVipMatch = ViewBindings.findChildViewById(rootView, id);
      if (emphasisShineVipMatch == null) {
        break missingId;
      }

      id = R.id.emphasisShinelive_match;
      View emphasisShineliveMatch = ViewBindings.findChildViewById(rootView, id);
      if (emphasisShineliveMatch == null) {
        break missingId;
      }

      id = R.id.feelWowAnimation;
      // Casting to LottieAnimationView requires the Lottie library's view class to be on the
      // classpath when this line runs.
      LottieAnimationView feelWowAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (feelWowAnimation == null) {
        break missingId;
      }

      id = R.id.feelWowAnimationBG;
      View feelWowAnimationBG = ViewBindings.findChildViewById(rootView, id);
      if (feelWowAnimationBG == null) {
        break missingId;
      }

      id = R.id.first_rank_digit;
      ImageView firstRankDigit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstRankDigit == null) {
        break missingId;
      }

      id = R.id.first_rank_user_coins_p;
      RelativeLayout firstRankUserCoinsP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRankUserCoinsP == null) {
        break missingId;
      }

      id = R.id.first_rank_user_img;
      ImageView firstRankUserImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstRankUserImg == null) {
        break missingId;
      }

      id = R.id.first_rank_user_img_particle;
      View firstRankUserImgParticle = ViewBindings.findChildViewById(rootView, id);
      if (firstRankUserImgParticle == null) {
        break missingId;
      }

      id = R.id.first_ranks_no_of_coins;
      TextView firstRanksNoOfCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstRanksNoOfCoins == null) {
        break missingId;
      }

      id = R.id.first_ranks_user_name;
      TextView firstRanksUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstRanksUserName == null) {
        break missingId;
      }

      id = R.id.first_user;
      ConstraintLayout firstUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.firstUserRequest;
      RelativeLayout firstUserRequest = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstUserRequest == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      ConstraintLayout flParentImgAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.fourth_coin_img;
      ImageView fourthCoinImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthCoinImg == null) {
        break missingId;
      }

      id = R.id.fourth_rank_digit;
      ImageView fourthRankDigit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthRankDigit == null) {
        break missingId;
      }

      id = R.id.fourth_rank_user_coins_p;
      RelativeLayout fourthRankUserCoinsP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthRankUserCoinsP == null) {
        break missingId;
      }

      id = R.id.fourth_rank_user_img;
      ImageView fourthRankUserImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthRankUserImg == null) {
        break missingId;
      }

      id = R.id.fourth_ranks_no_of_coins;
      TextView fourthRanksNoOfCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthRanksNoOfCoins == null) {
        break missingId;
      }

      id = R.id.fourth_ranks_user_name;
      TextView fourthRanksUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthRanksUserName == null) {
        break missingId;
      }

      id = R.id.fourth_user;
      ConstraintLayout fourthUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthUser == null) {
        break missingId;
      }

      id = R.id.fourthUserRequest;
      RelativeLayout fourthUserRequest = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthUserRequest == null) {
        break missingId;
      }

      id = R.id.go_glow;
      ImageView goGlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goGlow == null) {
        break missingId;
      }

      id = R.id.go_parent;
      ConstraintLayout goParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (goParent == null) {
        break missingId;
      }

      id = R.id.go_rays;
      ImageView goRays = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goRays == null) {
        break missingId;
      }

      id = R.id.go_rays_1;
      ImageView goRays1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goRays1 == null) {
        break missingId;
      }

      id = R.id.hint_btn_spin_wheel;
      ImageView hintBtnSpinWheel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hintBtnSpinWheel == null) {
        break missingId;
      }

      id = R.id.img_btn_scoreboard;
      FrameLayout imgBtnScoreboard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnScoreboard == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.iv_arrow_semi_transparent_white;
      ImageView ivArrowSemiTransparentWhite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSemiTransparentWhite == null) {
        break missingId;
      }

      id = R.id.iv_arrow_white;
      ImageView ivArrowWhite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowWhite == null) {
        break missingId;
      }

      id = R.id.ivCoinBet;
      ImageView ivCoinBet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoinBet == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_green_tick;
      ImageView ivGreenTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGreenTick == null) {
        break missingId;
      }

      id = R.id.knw_more;
      TextView knwMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (knwMore == null) {
        break missingId;
      }

      id = R.id.knw_more_p;
      LinearLayout knwMoreP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (knwMoreP == null) {
        break missingId;
      }

      id = R.id.live_match;
      RelativeLayout liveMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveMatch == null) {
        break missingId;
      }

      id = R.id.live_match_parent;
      RelativeLayout liveMatchParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveMatchParent == null) {
        break missingId;
      }

      id = R.id.live_matchTxt;
      TextView liveMatchTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveMatchTxt == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.name_parent;
      ConstraintLayout nameParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.new_rank_diff;
      TextView newRankDiff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newRankDiff == null) {
        break missingId;
      }

      id = R.id.new_rank_diffClone;
      TextView newRankDiffClone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newRankDiffClone == null) {
        break missingId;
      }

      id = R.id.new_rank_text;
      TextView newRankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newRankText == null) {
        break missingId;
      }

      id = R.id.new_rank_textClone;
      TextView newRankTextClone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newRankTextClone == null) {
        break missingId;
      }

      id = R.id.new_rank_value;
      TextView newRankValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newRankValue == null) {
        break missingId;
      }

      id = R.id.new_rank_valueClone;
      TextView newRankValueClone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newRankValueClone == null) {
        break missingId;
      }

      id = R.id.particle;
      FrameLayout particle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (particle == null) {
        break missingId;
      }

      id = R.id.profileParent;
      ConstraintLayout profileParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileParent == null) {
        break missingId;
      }

      id = R.id.progress_bar_level_xp_lobby;
      ProgressBar progressBarLevelXpLobby = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLevelXpLobby == null) {
        break missingId;
      }

      id = R.id.rankIndecator;
      ImageView rankIndecator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankIndecator == null) {
        break missingId;
      }

      id = R.id.rankIndecatorClone;
      ImageView rankIndecatorClone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankIndecatorClone == null) {
        break missingId;
      }

      id = R.id.rankNoChange;
      ImageView rankNoChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankNoChange == null) {
        break missingId;
      }

      id = R.id.rankNoChangeClone;
      ImageView rankNoChangeClone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankNoChangeClone == null) {
        break missingId;
      }

      id = R.id.rankViewProgress;
      ProgressBar rankViewProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (rankViewProgress == null) {
        break missingId;
      }

      id = R.id.rankViewRoot;
      ConstraintLayout rankViewRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankViewRoot == null) {
        break missingId;
      }

      id = R.id.rankViewRootClone;
      ConstraintLayout rankViewRootClone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankViewRootClone == null) {
        break missingId;
      }

      id = R.id.replay;
      RelativeLayout replay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay_icon;
      ImageView replayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }

      id = R.id.replay_parent;
      ConstraintLayout replayParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (replayParent == null) {
        break missingId;
      }

      id = R.id.replayTxt;
      TextView replayTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replayTxt == null) {
        break missingId;
      }

      id = R.id.replayWithBet;
      ConstraintLayout replayWithBet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (replayWithBet == null) {
        break missingId;
      }

      id = R.id.second_coin_img;
      ImageView secondCoinImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondCoinImg == null) {
        break missingId;
      }

      id = R.id.second_rank_digit;
      ImageView secondRankDigit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRankDigit == null) {
        break missingId;
      }

      id = R.id.second_rank_user_coins_p;
      RelativeLayout secondRankUserCoinsP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRankUserCoinsP == null) {
        break missingId;
      }

      id = R.id.second_rank_user_img;
      ImageView secondRankUserImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRankUserImg == null) {
        break missingId;
      }

      id = R.id.second_ranks_no_of_coins;
      TextView secondRanksNoOfCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondRanksNoOfCoins == null) {
        break missingId;
      }

      id = R.id.second_ranks_user_name;
      TextView secondRanksUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondRanksUserName == null) {
        break missingId;
      }

      id = R.id.second_user;
      ConstraintLayout secondUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.secondUserRequest;
      RelativeLayout secondUserRequest = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondUserRequest == null) {
        break missingId;
      }

      id = R.id.separatorView;
      ImageView separatorView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.separatorViewClone;
      ImageView separatorViewClone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (separatorViewClone == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.spin_btn_go;
      TextView spinBtnGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spinBtnGo == null) {
        break missingId;
      }

      id = R.id.spin_wheel;
      ImageView spinWheel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spinWheel == null) {
        break missingId;
      }

      id = R.id.spin_wheel_p;
      ConstraintLayout spinWheelP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinWheelP == null) {
        break missingId;
      }

      id = R.id.third_coin_img;
      ImageView thirdCoinImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCoinImg == null) {
        break missingId;
      }

      id = R.id.third_rank_digit;
      ImageView thirdRankDigit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankDigit == null) {
        break missingId;
      }

      id = R.id.third_rank_user_coins_p;
      RelativeLayout thirdRankUserCoinsP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankUserCoinsP == null) {
        break missingId;
      }

      id = R.id.third_rank_user_img;
      ImageView thirdRankUserImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankUserImg == null) {
        break missingId;
      }

      id = R.id.third_ranks_no_of_coins;
      TextView thirdRanksNoOfCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRanksNoOfCoins == null) {
        break missingId;
      }

      id = R.id.third_ranks_user_name;
      TextView thirdRanksUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRanksUserName == null) {
        break missingId;
      }

      id = R.id.third_user;
      ConstraintLayout thirdUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdUser == null) {
        break missingId;
      }

      id = R.id.thirdUserRequest;
      RelativeLayout thirdUserRequest = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdUserRequest == null) {
        break missingId;
      }

      id = R.id.to_lobby;
      TextView toLobby = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLobby == null) {
        break missingId;
      }

      id = R.id.tv_battle_complete;
      TextView tvBattleComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBattleComplete == null) {
        break missingId;
      }

      id = R.id.tv_btn_next_battle_text;
      TextView tvBtnNextBattleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNextBattleText == null) {
        break missingId;
      }

      id = R.id.tvPlayBetCaption;
      TextView tvPlayBetCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBetCaption == null) {
        break missingId;
      }

      id = R.id.tvReplayBetAmount;
      TextView tvReplayBetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplayBetAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_level_lobby;
      TextView tvUserLevelLobby = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevelLobby == null) {
        break missingId;
      }

      id = R.id.txt_coins_lobby;
      TextView txtCoinsLobby = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsLobby == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.vip_match;
      RelativeLayout vipMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipMatch == null) {
        break missingId;
      }

      id = R.id.vip_match_parent;
      RelativeLayout vipMatchParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipMatchParent == null) {
        break missingId;
      }

      id = R.id.vip_matchTxt;
      TextView vipMatchTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipMatchTxt == null) {
        break missingId;
      }

      id = R.id.xpCount1st;
      TextView xpCount1st = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xpCount1st == null) {
        break missingId;
      }

      id = R.id.xpCount2nd;
      TextView xpCount2nd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xpCount2nd == null) {
        break missingId;
      }

      id = R.id.xpCount3rd;
      TextView xpCount3rd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xpCount3rd == null) {
        break missingId;
      }

      id = R.id.xpCount4th;
      TextView xpCount4th = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xpCount4th == null) {
        break missingId;
      }

      id = R.id.xpCountDest;
      TextView xpCountDest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xpCountDest == null) {
        break missingId;
      }

      // The last lookup; reaching the line after its check means every required view was found and
      // none of the earlier breaks ran.
      id = R.id.xpCountSource;
      TextView xpCountSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xpCountSource == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null here, matching the
      // constructor's NonNull annotations. The cast of rootView to RelativeLayout is the only type
      // check on the root itself.
      return new GameOverScreenBinding((RelativeLayout) rootView, adDummyLine, adGuide, backToLobby,
          battleRedBackground, betGuideVertical, blankView, blankViewClone, bottomButtons,
          btnNextBattle, coinAnimationRootView, coinImg, coinP, coinPlusBtn, dFreeSpinsRemaining,
          emphasisParent, emphasisParentVipMatch, emphasisParentliveMatch, emphasisShine,
          emphasisShineVipMatch, emphasisShineliveMatch, feelWowAnimation, feelWowAnimationBG,
          firstRankDigit, firstRankUserCoinsP, firstRankUserImg, firstRankUserImgParticle,
          firstRanksNoOfCoins, firstRanksUserName, firstUser, firstUserRequest, flParentImgAvatar,
          fourthCoinImg, fourthRankDigit, fourthRankUserCoinsP, fourthRankUserImg,
          fourthRanksNoOfCoins, fourthRanksUserName, fourthUser, fourthUserRequest, goGlow,
          goParent, goRays, goRays1, hintBtnSpinWheel, imgBtnScoreboard, imgCoinsLobby,
          imgPlayerProfile, ivArrowSemiTransparentWhite, ivArrowWhite, ivCoinBet, ivFlag, ivGreenTick,
          knwMore, knwMoreP, liveMatch, liveMatchParent, liveMatchTxt, messageLayout, nameParent,
          newRankDiff, newRankDiffClone, newRankText, newRankTextClone, newRankValue, newRankValueClone,
          particle, profileParent, progressBarLevelXpLobby, rankIndecator, rankIndecatorClone,
          rankNoChange, rankNoChangeClone, rankViewProgress, rankViewRoot, rankViewRootClone, replay,
          replayIcon, replayParent, replayTxt, replayWithBet, secondCoinImg, secondRankDigit,
          secondRankUserCoinsP, secondRankUserImg, secondRanksNoOfCoins, secondRanksUserName,
          secondUser, secondUserRequest, separatorView, separatorViewClone, share, spinBtnGo,
          spinWheel, spinWheelP, thirdCoinImg, thirdRankDigit, thirdRankUserCoinsP, thirdRankUserImg,
          thirdRanksNoOfCoins, thirdRanksUserName, thirdUser, thirdUserRequest, toLobby,
          tvBattleComplete, tvBtnNextBattleText, tvPlayBetCaption, tvReplayBetAmount, tvUserLevelLobby,
          txtCoinsLobby, txtUserName, vipMatch, vipMatchParent, vipMatchTxt, xpCount1st, xpCount2nd,
          xpCount3rd, xpCount4th, xpCountDest, xpCountSource);
    }
    // Runs only after a break. Resources.getResourceName returns the full name in the form
    // package:type/entry, so a missing ad_guide is reported as "<package>:id/ad_guide", which is
    // easier to match against the layout than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partial binding. The message
    // is built with String.concat, and the exception type is NullPointerException, even though no
    // null has been dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
