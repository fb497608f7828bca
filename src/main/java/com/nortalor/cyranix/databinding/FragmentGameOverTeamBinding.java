/*
 * Binds the views of the fragment_game_over_team layout to typed fields so callers can reach each
 * one without looking it up again. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up every required child by id, casts it to its declared type and hands them all to the private
 * constructor. If any lookup comes back null, bind stops at that id and throws with the resource
 * name, so a binding that is returned has every field set. Beyond these final view references and
 * the root returned by getRoot, a binding holds no state.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Implements ViewBinding so that getRoot hands back the layout's top ConstraintLayout. Every view
 * field is public final and assigned once in the constructor, so each binding refers to exactly
 * one inflated view tree for its whole life.
 */
public final class FragmentGameOverTeamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four Guideline fields, with guideBottomSection, guideCenterVertical and
   * guideLostSection; bind finds and null-checks them like every other child, so a layout lacking
   * any of them fails in bind.
   */
  @NonNull
  public final Guideline adGuide;

  /**
   * The binding never writes to any of the views it holds; it only stores references, so every
   * change of text, image or visibility is made through these fields by whoever holds the binding.
   */
  @NonNull
  public final ConstraintLayout coinP;

  /**
   * Declared as plain View because bind looks it up without a cast, so only View methods are
   * available on it; the same holds for emphasisShine, emphasisShineVipMatch,
   * emphasisShineliveMatch and profilePicHelper.
   */
  @NonNull
  public final View coinPlusBtn;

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
   * Typed as LottieAnimationView, so the cast in bind needs the layout to declare that class or a
   * subclass for feelWowAnimation; any other class throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LottieAnimationView feelWowAnimation;

  @NonNull
  public final ConstraintLayout flParentImgAvatar;

  @NonNull
  public final Guideline guideBottomSection;

  @NonNull
  public final Guideline guideCenterVertical;

  @NonNull
  public final Guideline guideLostSection;

  /**
   * Typed as FrameLayout, not ImageView, so the layout entry for img_btn_scoreboard must be a
   * FrameLayout or a subclass of it for the cast in bind to pass.
   */
  @NonNull
  public final FrameLayout imgBtnScoreboard;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView imgPlayerProfile;

  @NonNull
  public final ImageView ivLostStamp;

  @NonNull
  public final ImageView ivTeamLostImage1;

  @NonNull
  public final ImageView ivTeamLostImage2;

  @NonNull
  public final ImageView ivTeamWinRibbon;

  @NonNull
  public final ImageView ivWinnerGlowRays1;

  @NonNull
  public final ImageView ivWinnerGlowRays2;

  @NonNull
  public final ImageView ivWinnerProfile1;

  @NonNull
  public final ImageView ivWinnerProfile2;

  @NonNull
  public final RelativeLayout liveMatch;

  @NonNull
  public final RelativeLayout liveMatchParent;

  @NonNull
  public final TextView liveMatchTxt;

  @NonNull
  public final ConstraintLayout nameParent;

  @NonNull
  public final ConstraintLayout profileParent;

  @NonNull
  public final View profilePicHelper;

  @NonNull
  public final ProgressBar progressBarLevelXpLobby;

  @NonNull
  public final RelativeLayout replay;

  @NonNull
  public final ImageView replayIcon;

  @NonNull
  public final RelativeLayout replayParent;

  @NonNull
  public final TextView replayTxt;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout spadeTeamScoreParent;

  @NonNull
  public final ConstraintLayout teamWinRibbonParent;

  @NonNull
  public final TextView toLobby;

  @NonNull
  public final TextView tvTeam1Bag;

  @NonNull
  public final TextView tvTeam1Point;

  @NonNull
  public final TextView tvTeam2Bag;

  @NonNull
  public final TextView tvTeam2Point;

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
   * Private, so bind is the only way to build a binding; it stores each argument as given without
   * checks and relies on bind having rejected nulls. The parameter order must match the argument
   * list at the end of bind exactly, because many neighbouring parameters share a type and a swap
   * between two of them would still compile.
   */
  private FragmentGameOverTeamBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline adGuide,
      @NonNull ConstraintLayout coinP, @NonNull View coinPlusBtn,
      @NonNull RelativeLayout emphasisParent, @NonNull RelativeLayout emphasisParentVipMatch,
      @NonNull RelativeLayout emphasisParentliveMatch, @NonNull View emphasisShine,
      @NonNull View emphasisShineVipMatch, @NonNull View emphasisShineliveMatch,
      @NonNull LottieAnimationView feelWowAnimation, @NonNull ConstraintLayout flParentImgAvatar,
      @NonNull Guideline guideBottomSection, @NonNull Guideline guideCenterVertical,
      @NonNull Guideline guideLostSection, @NonNull FrameLayout imgBtnScoreboard,
      @NonNull ImageView imgCoinsLobby, @NonNull ImageView imgPlayerProfile,
      @NonNull ImageView ivLostStamp, @NonNull ImageView ivTeamLostImage1,
      @NonNull ImageView ivTeamLostImage2, @NonNull ImageView ivTeamWinRibbon,
      @NonNull ImageView ivWinnerGlowRays1, @NonNull ImageView ivWinnerGlowRays2,
      @NonNull ImageView ivWinnerProfile1, @NonNull ImageView ivWinnerProfile2,
      @NonNull RelativeLayout liveMatch, @NonNull RelativeLayout liveMatchParent,
      @NonNull TextView liveMatchTxt, @NonNull ConstraintLayout nameParent,
      @NonNull ConstraintLayout profileParent, @NonNull View profilePicHelper,
      @NonNull ProgressBar progressBarLevelXpLobby, @NonNull RelativeLayout replay,
      @NonNull ImageView replayIcon, @NonNull RelativeLayout replayParent,
      @NonNull TextView replayTxt, @NonNull ImageView share,
      @NonNull ConstraintLayout spadeTeamScoreParent,
      @NonNull ConstraintLayout teamWinRibbonParent, @NonNull TextView toLobby,
      @NonNull TextView tvTeam1Bag, @NonNull TextView tvTeam1Point, @NonNull TextView tvTeam2Bag,
      @NonNull TextView tvTeam2Point, @NonNull TextView tvUserLevelLobby,
      @NonNull TextView txtCoinsLobby, @NonNull TextView txtUserName,
      @NonNull RelativeLayout vipMatch, @NonNull RelativeLayout vipMatchParent,
      @NonNull TextView vipMatchTxt) {
    this.rootView = rootView;
    this.adGuide = adGuide;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.emphasisParent = emphasisParent;
    this.emphasisParentVipMatch = emphasisParentVipMatch;
    this.emphasisParentliveMatch = emphasisParentliveMatch;
    this.emphasisShine = emphasisShine;
    this.emphasisShineVipMatch = emphasisShineVipMatch;
    this.emphasisShineliveMatch = emphasisShineliveMatch;
    this.feelWowAnimation = feelWowAnimation;
    this.flParentImgAvatar = flParentImgAvatar;
    this.guideBottomSection = guideBottomSection;
    this.guideCenterVertical = guideCenterVertical;
    this.guideLostSection = guideLostSection;
    this.imgBtnScoreboard = imgBtnScoreboard;
    this.imgCoinsLobby = imgCoinsLobby;
    this.imgPlayerProfile = imgPlayerProfile;
    this.ivLostStamp = ivLostStamp;
    this.ivTeamLostImage1 = ivTeamLostImage1;
    this.ivTeamLostImage2 = ivTeamLostImage2;
    this.ivTeamWinRibbon = ivTeamWinRibbon;
    this.ivWinnerGlowRays1 = ivWinnerGlowRays1;
    this.ivWinnerGlowRays2 = ivWinnerGlowRays2;
    this.ivWinnerProfile1 = ivWinnerProfile1;
    this.ivWinnerProfile2 = ivWinnerProfile2;
    this.liveMatch = liveMatch;
    this.liveMatchParent = liveMatchParent;
    this.liveMatchTxt = liveMatchTxt;
    this.nameParent = nameParent;
    this.profileParent = profileParent;
    this.profilePicHelper = profilePicHelper;
    this.progressBarLevelXpLobby = progressBarLevelXpLobby;
    this.replay = replay;
    this.replayIcon = replayIcon;
    this.replayParent = replayParent;
    this.replayTxt = replayTxt;
    this.share = share;
    this.spadeTeamScoreParent = spadeTeamScoreParent;
    this.teamWinRibbonParent = teamWinRibbonParent;
    this.toLobby = toLobby;
    this.tvTeam1Bag = tvTeam1Bag;
    this.tvTeam1Point = tvTeam1Point;
    this.tvTeam2Bag = tvTeam2Bag;
    this.tvTeam2Point = tvTeam2Point;
    this.tvUserLevelLobby = tvUserLevelLobby;
    this.txtCoinsLobby = txtCoinsLobby;
    this.txtUserName = txtUserName;
    this.vipMatch = vipMatch;
    this.vipMatchParent = vipMatchParent;
    this.vipMatchTxt = vipMatchTxt;
  }

  /**
   * Returns the stored root rather than finding it again, so repeated calls give the same
   * instance; the narrower ConstraintLayout return type is allowed because Java permits a
   * covariant return on an override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout parameters from the XML are not turned
   * into container-specific params and the view is attached nowhere; the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentGameOverTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination of the three-argument
    // form that is valid without a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; when it is false, parent may be null.
   */
  @NonNull
  public static FragmentGameOverTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit the parent's type, while the attach step stays under this method's control just
    // below.
    View root = inflater.inflate(R.layout.fragment_game_over_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup in bind fails, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as one inflated elsewhere, and needs the layout's top
   * ConstraintLayout; any other root class fails with ClassCastException at the constructor call,
   * but only after every child lookup has succeeded.
   */
  @NonNull
  public static FragmentGameOverTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any null lookup breaks out of it to the error path below, and control
    // reaches the return inside it only when every lookup has succeeded.
    missingId: {
      id = R.id.ad_guide;
      // findChildViewById searches the views below rootView and returns the first match it finds,
      // or null. The cast applies to whatever comes back, so a view with this id but another class
      // fails here with ClassCastException instead of reaching the break.
      Guideline adGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.ad_guide);
      if (adGuide == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. With ad_guide present and coin_p absent, id becomes R.id.coin_p, the lookup
      // returns null, the break fires and the exception names coin_p, even if later ids are also
      // missing.
      id = R.id.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coin_p);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, R.id.coin_plus_btn);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.emphasisParent);
      if (emphasisParent == null) {
        break missingId;
      }

      // Field names follow the ids with each underscore dropped and the letter after it
      // upper-cased, so emphasisParentVip_match becomes emphasisParentVipMatch and
      // emphasisParentlive_match becomes emphasisParentliveMatch, keeping the lower-case l as it
      // stands.
      id = R.id.emphasisParentVip_match;
      RelativeLayout emphasisParentVipMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.emphasisParentVip_match);
      if (emphasisParentVipMatch == null) {
        break missingId;
      }

      id = R.id.emphasisParentlive_match;
      RelativeLayout emphasisParentliveMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.emphasisParentlive_match);
      if (emphasisParentliveMatch == null) {
        break missingId;
      }

      id = R.id.emphasisShine;
      View emphasisShine = ViewBindings.findChildViewById(rootView, R.id.emphasisShine);
      if (emphasisShine == null) {
        break missingId;
      }

      id = R.id.emphasisShineVip_match;
      View emphasisShineVipMatch = ViewBindings.findChildViewById(rootView, R.id.emphasisShineVip_match);
      if (emphasisShineVipMatch == null) {
        break missingId;
      }

      id = R.id.emphasisShinelive_match;
      View emphasisShineliveMatch = ViewBindings.findChildViewById(rootView, R.id.emphasisShinelive_match);
      if (emphasisShineliveMatch == null) {
        break missingId;
      }

      id = R.id.feelWowAnimation;
      LottieAnimationView feelWowAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.feelWowAnimation);
      if (feelWowAnimation == null) {
        break missingId;
      }

      id = R.id.fl_parent_img_avatar;
      ConstraintLayout flParentImgAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fl_parent_img_avatar);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = R.id.guideBottomSection;
      Guideline guideBottomSection = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideBottomSection);
      if (guideBottomSection == null) {
        break missingId;
      }

      id = R.id.guideCenterVertical;
      Guideline guideCenterVertical = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideCenterVertical);
      if (guideCenterVertical == null) {
        break missingId;
      }

      id = R.id.guideLostSection;
      Guideline guideLostSection = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideLostSection);
      if (guideLostSection == null) {
        break missingId;
      }

      id = R.id.img_btn_scoreboard;
      FrameLayout imgBtnScoreboard = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.img_btn_scoreboard);
      if (imgBtnScoreboard == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coins_lobby);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_player_profile);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = R.id.ivLostStamp;
      ImageView ivLostStamp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLostStamp);
      if (ivLostStamp == null) {
        break missingId;
      }

      id = R.id.ivTeamLostImage1;
      ImageView ivTeamLostImage1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTeamLostImage1);
      if (ivTeamLostImage1 == null) {
        break missingId;
      }

      id = R.id.ivTeamLostImage2;
      ImageView ivTeamLostImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTeamLostImage2);
      if (ivTeamLostImage2 == null) {
        break missingId;
      }

      id = R.id.ivTeamWinRibbon;
      ImageView ivTeamWinRibbon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTeamWinRibbon);
      if (ivTeamWinRibbon == null) {
        break missingId;
      }

      id = R.id.ivWinnerGlowRays1;
      ImageView ivWinnerGlowRays1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWinnerGlowRays1);
      if (ivWinnerGlowRays1 == null) {
        break missingId;
      }

      id = R.id.ivWinnerGlowRays2;
      ImageView ivWinnerGlowRays2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWinnerGlowRays2);
      if (ivWinnerGlowRays2 == null) {
        break missingId;
      }

      id = R.id.ivWinnerProfile1;
      ImageView ivWinnerProfile1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWinnerProfile1);
      if (ivWinnerProfile1 == null) {
        break missingId;
      }

      id = R.id.ivWinnerProfile2;
      ImageView ivWinnerProfile2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWinnerProfile2);
      if (ivWinnerProfile2 == null) {
        break missingId;
      }

      id = R.id.live_match;
      RelativeLayout liveMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.live_match);
      if (liveMatch == null) {
        break missingId;
      }

      id = R.id.live_match_parent;
      RelativeLayout liveMatchParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.live_match_parent);
      if (liveMatchParent == null) {
        break missingId;
      }

      // Same mapping with a mid-name underscore: live_matchTxt becomes liveMatchTxt, and
      // vip_matchTxt further down becomes vipMatchTxt.
      id = R.id.live_matchTxt;
      TextView liveMatchTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.live_matchTxt);
      if (liveMatchTxt == null) {
        break missingId;
      }

      id = R.id.name_parent;
      ConstraintLayout nameParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.name_parent);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.profileParent;
      ConstraintLayout profileParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.profileParent);
      if (profileParent == null) {
        break missingId;
      }

      id = R.id.profilePicHelper;
      View profilePicHelper = ViewBindings.findChildViewById(rootView, R.id.profilePicHelper);
      if (profilePicHelper == null) {
        break missingId;
      }

      id = R.id.progress_bar_level_xp_lobby;
      ProgressBar progressBarLevelXpLobby = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_level_xp_lobby);
      if (progressBarLevelXpLobby == null) {
        break missingId;
      }

      id = R.id.replay;
      RelativeLayout replay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.replay);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay_icon;
      ImageView replayIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.replay_icon);
      if (replayIcon == null) {
        break missingId;
      }

      id = R.id.replay_parent;
      RelativeLayout replayParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.replay_parent);
      if (replayParent == null) {
        break missingId;
      }

      id = R.id.replayTxt;
      TextView replayTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.replayTxt);
      if (replayTxt == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.spadeTeamScoreParent;
      ConstraintLayout spadeTeamScoreParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.spadeTeamScoreParent);
      if (spadeTeamScoreParent == null) {
        break missingId;
      }

      id = R.id.teamWinRibbonParent;
      ConstraintLayout teamWinRibbonParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.teamWinRibbonParent);
      if (teamWinRibbonParent == null) {
        break missingId;
      }

      id = R.id.to_lobby;
      TextView toLobby = (TextView) ViewBindings.findChildViewById(rootView, R.id.to_lobby);
      if (toLobby == null) {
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

      id = R.id.tv_user_level_lobby;
      TextView tvUserLevelLobby = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_level_lobby);
      if (tvUserLevelLobby == null) {
        break missingId;
      }

      id = R.id.txt_coins_lobby;
      TextView txtCoinsLobby = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_coins_lobby);
      if (txtCoinsLobby == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.vip_match;
      RelativeLayout vipMatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vip_match);
      if (vipMatch == null) {
        break missingId;
      }

      id = R.id.vip_match_parent;
      RelativeLayout vipMatchParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vip_match_parent);
      if (vipMatchParent == null) {
        break missingId;
      }

      id = R.id.vip_matchTxt;
      TextView vipMatchTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_matchTxt);
      if (vipMatchTxt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every argument passed here is
      // non-null; the cast of rootView is the one check left, and a failure there is not routed
      // through the missing-id path.
      return new FragmentGameOverTeamBinding((ConstraintLayout) rootView, adGuide, coinP,
          coinPlusBtn, emphasisParent, emphasisParentVipMatch, emphasisParentliveMatch,
          emphasisShine, emphasisShineVipMatch, emphasisShineliveMatch, feelWowAnimation,
          flParentImgAvatar, guideBottomSection, guideCenterVertical, guideLostSection,
          imgBtnScoreboard, imgCoinsLobby, imgPlayerProfile, ivLostStamp, ivTeamLostImage1,
          ivTeamLostImage2, ivTeamWinRibbon, ivWinnerGlowRays1, ivWinnerGlowRays2, ivWinnerProfile1,
          ivWinnerProfile2, liveMatch, liveMatchParent, liveMatchTxt, nameParent, profileParent,
          profilePicHelper, progressBarLevelXpLobby, replay, replayIcon, replayParent, replayTxt,
          share, spadeTeamScoreParent, teamWinRibbonParent, toLobby, tvTeam1Bag, tvTeam1Point,
          tvTeam2Bag, tvTeam2Point, tvUserLevelLobby, txtCoinsLobby, txtUserName, vipMatch,
          vipMatchParent, vipMatchTxt);
    }
    // Runs only after a break. getResourceName turns the int id into its full name in
    // package:type/entry form so the message is readable, and it throws
    // Resources.NotFoundException instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException that carries the resource name; nothing
    // is returned on this path, so no partly filled binding can escape to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
