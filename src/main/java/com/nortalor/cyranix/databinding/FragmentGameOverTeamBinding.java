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
import com.nortalor.cyranix.R.ViewIds;
import com.bumptech.glide.d_2;

import n5.a_2;

/**
 * Holds one final reference for each view with an id in fragment_game_over_team. The constructor
 * is private, so every instance comes from bind, which has already checked that each view is
 * present.
 */
public final class FragmentGameOverTeamBinding implements a_2 {
  /**
   * Private. It is reachable only through getRoot, which exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline adGuide;

  @NonNull
  public final ConstraintLayout coinP;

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
   * Only bind calls this, and only after every argument has been checked non-null. Code reading
   * the fields later needs no null checks.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the same instance that was passed to bind. Repeated calls create nothing new.
    return rootView;
  }

  @NonNull
  public static FragmentGameOverTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching. The root is not added to any parent, and its layout_
    // attributes are not turned into LayoutParams, because LayoutInflater needs a parent to do
    // that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameOverTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. That way the returned View is
    // the layout's own root rather than the parent, which is what bind needs. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_game_over_team, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported only once the root is already
    // in parent. The exception then leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentGameOverTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id whose lookup
    // returned null. Lookups after that one are never tried. Breaking out of this labeled block
    // skips the return and falls through to the throw below.
    missingId: {
      id = ViewIds.ad_guide;
      // A null result ends binding and reports this id as missing. If a view with this id exists
      // but has a different type, the cast throws ClassCastException instead.
      Guideline adGuide = (Guideline) d_2.j(ViewIds.ad_guide, rootView);
      if (adGuide == null) {
        break missingId;
      }

      id = ViewIds.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) d_2.j(ViewIds.coin_p, rootView);
      if (coinP == null) {
        break missingId;
      }

      id = ViewIds.coin_plus_btn;
      // No cast is needed because the field is typed as plain View. Any view class under this id
      // is accepted, and only a null result fails.
      View coinPlusBtn = d_2.j(ViewIds.coin_plus_btn, rootView);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = ViewIds.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) d_2.j(ViewIds.emphasisParent, rootView);
      if (emphasisParent == null) {
        break missingId;
      }

      id = ViewIds.emphasisParentVip_match;
      RelativeLayout emphasisParentVipMatch = (RelativeLayout) d_2.j(ViewIds.emphasisParentVip_match, rootView);
      if (emphasisParentVipMatch == null) {
        break missingId;
      }

      id = ViewIds.emphasisParentlive_match;
      RelativeLayout emphasisParentliveMatch = (RelativeLayout) d_2.j(ViewIds.emphasisParentlive_match, rootView);
      if (emphasisParentliveMatch == null) {
        break missingId;
      }

      id = ViewIds.emphasisShine;
      View emphasisShine = d_2.j(ViewIds.emphasisShine, rootView);
      if (emphasisShine == null) {
        break missingId;
      }

      id = ViewIds.emphasisShineVip_match;
      View emphasisShineVipMatch = d_2.j(ViewIds.emphasisShineVip_match, rootView);
      if (emphasisShineVipMatch == null) {
        break missingId;
      }

      id = ViewIds.emphasisShinelive_match;
      View emphasisShineliveMatch = d_2.j(ViewIds.emphasisShinelive_match, rootView);
      if (emphasisShineliveMatch == null) {
        break missingId;
      }

      id = ViewIds.feelWowAnimation;
      LottieAnimationView feelWowAnimation = (LottieAnimationView) d_2.j(ViewIds.feelWowAnimation, rootView);
      if (feelWowAnimation == null) {
        break missingId;
      }

      id = ViewIds.fl_parent_img_avatar;
      ConstraintLayout flParentImgAvatar = (ConstraintLayout) d_2.j(ViewIds.fl_parent_img_avatar, rootView);
      if (flParentImgAvatar == null) {
        break missingId;
      }

      id = ViewIds.guideBottomSection;
      Guideline guideBottomSection = (Guideline) d_2.j(ViewIds.guideBottomSection, rootView);
      if (guideBottomSection == null) {
        break missingId;
      }

      id = ViewIds.guideCenterVertical;
      Guideline guideCenterVertical = (Guideline) d_2.j(ViewIds.guideCenterVertical, rootView);
      if (guideCenterVertical == null) {
        break missingId;
      }

      id = ViewIds.guideLostSection;
      Guideline guideLostSection = (Guideline) d_2.j(ViewIds.guideLostSection, rootView);
      if (guideLostSection == null) {
        break missingId;
      }

      id = ViewIds.img_btn_scoreboard;
      FrameLayout imgBtnScoreboard = (FrameLayout) d_2.j(ViewIds.img_btn_scoreboard, rootView);
      if (imgBtnScoreboard == null) {
        break missingId;
      }

      id = ViewIds.img_coins_lobby;
      ImageView imgCoinsLobby = (ImageView) d_2.j(ViewIds.img_coins_lobby, rootView);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = ViewIds.img_player_profile;
      ImageView imgPlayerProfile = (ImageView) d_2.j(ViewIds.img_player_profile, rootView);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      id = ViewIds.ivLostStamp;
      ImageView ivLostStamp = (ImageView) d_2.j(ViewIds.ivLostStamp, rootView);
      if (ivLostStamp == null) {
        break missingId;
      }

      id = ViewIds.ivTeamLostImage1;
      ImageView ivTeamLostImage1 = (ImageView) d_2.j(ViewIds.ivTeamLostImage1, rootView);
      if (ivTeamLostImage1 == null) {
        break missingId;
      }

      id = ViewIds.ivTeamLostImage2;
      ImageView ivTeamLostImage2 = (ImageView) d_2.j(ViewIds.ivTeamLostImage2, rootView);
      if (ivTeamLostImage2 == null) {
        break missingId;
      }

      id = ViewIds.ivTeamWinRibbon;
      ImageView ivTeamWinRibbon = (ImageView) d_2.j(ViewIds.ivTeamWinRibbon, rootView);
      if (ivTeamWinRibbon == null) {
        break missingId;
      }

      id = ViewIds.ivWinnerGlowRays1;
      ImageView ivWinnerGlowRays1 = (ImageView) d_2.j(ViewIds.ivWinnerGlowRays1, rootView);
      if (ivWinnerGlowRays1 == null) {
        break missingId;
      }

      id = ViewIds.ivWinnerGlowRays2;
      ImageView ivWinnerGlowRays2 = (ImageView) d_2.j(ViewIds.ivWinnerGlowRays2, rootView);
      if (ivWinnerGlowRays2 == null) {
        break missingId;
      }

      id = ViewIds.ivWinnerProfile1;
      ImageView ivWinnerProfile1 = (ImageView) d_2.j(ViewIds.ivWinnerProfile1, rootView);
      if (ivWinnerProfile1 == null) {
        break missingId;
      }

      id = ViewIds.ivWinnerProfile2;
      ImageView ivWinnerProfile2 = (ImageView) d_2.j(ViewIds.ivWinnerProfile2, rootView);
      if (ivWinnerProfile2 == null) {
        break missingId;
      }

      id = ViewIds.live_match;
      RelativeLayout liveMatch = (RelativeLayout) d_2.j(ViewIds.live_match, rootView);
      if (liveMatch == null) {
        break missingId;
      }

      id = ViewIds.live_match_parent;
      RelativeLayout liveMatchParent = (RelativeLayout) d_2.j(ViewIds.live_match_parent, rootView);
      if (liveMatchParent == null) {
        break missingId;
      }

      id = ViewIds.live_matchTxt;
      TextView liveMatchTxt = (TextView) d_2.j(ViewIds.live_matchTxt, rootView);
      if (liveMatchTxt == null) {
        break missingId;
      }

      id = ViewIds.name_parent;
      ConstraintLayout nameParent = (ConstraintLayout) d_2.j(ViewIds.name_parent, rootView);
      if (nameParent == null) {
        break missingId;
      }

      id = ViewIds.profileParent;
      ConstraintLayout profileParent = (ConstraintLayout) d_2.j(ViewIds.profileParent, rootView);
      if (profileParent == null) {
        break missingId;
      }

      id = ViewIds.profilePicHelper;
      View profilePicHelper = d_2.j(ViewIds.profilePicHelper, rootView);
      if (profilePicHelper == null) {
        break missingId;
      }

      id = ViewIds.progress_bar_level_xp_lobby;
      ProgressBar progressBarLevelXpLobby = (ProgressBar) d_2.j(ViewIds.progress_bar_level_xp_lobby, rootView);
      if (progressBarLevelXpLobby == null) {
        break missingId;
      }

      id = ViewIds.replay;
      RelativeLayout replay = (RelativeLayout) d_2.j(ViewIds.replay, rootView);
      if (replay == null) {
        break missingId;
      }

      id = ViewIds.replay_icon;
      ImageView replayIcon = (ImageView) d_2.j(ViewIds.replay_icon, rootView);
      if (replayIcon == null) {
        break missingId;
      }

      id = ViewIds.replay_parent;
      RelativeLayout replayParent = (RelativeLayout) d_2.j(ViewIds.replay_parent, rootView);
      if (replayParent == null) {
        break missingId;
      }

      id = ViewIds.replayTxt;
      TextView replayTxt = (TextView) d_2.j(ViewIds.replayTxt, rootView);
      if (replayTxt == null) {
        break missingId;
      }

      id = ViewIds.share;
      ImageView share = (ImageView) d_2.j(ViewIds.share, rootView);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.spadeTeamScoreParent;
      ConstraintLayout spadeTeamScoreParent = (ConstraintLayout) d_2.j(ViewIds.spadeTeamScoreParent, rootView);
      if (spadeTeamScoreParent == null) {
        break missingId;
      }

      id = ViewIds.teamWinRibbonParent;
      ConstraintLayout teamWinRibbonParent = (ConstraintLayout) d_2.j(ViewIds.teamWinRibbonParent, rootView);
      if (teamWinRibbonParent == null) {
        break missingId;
      }

      id = ViewIds.to_lobby;
      TextView toLobby = (TextView) d_2.j(ViewIds.to_lobby, rootView);
      if (toLobby == null) {
        break missingId;
      }

      id = ViewIds.tvTeam1Bag;
      TextView tvTeam1Bag = (TextView) d_2.j(ViewIds.tvTeam1Bag, rootView);
      if (tvTeam1Bag == null) {
        break missingId;
      }

      id = ViewIds.tvTeam1Point;
      TextView tvTeam1Point = (TextView) d_2.j(ViewIds.tvTeam1Point, rootView);
      if (tvTeam1Point == null) {
        break missingId;
      }

      id = ViewIds.tvTeam2Bag;
      TextView tvTeam2Bag = (TextView) d_2.j(ViewIds.tvTeam2Bag, rootView);
      if (tvTeam2Bag == null) {
        break missingId;
      }

      id = ViewIds.tvTeam2Point;
      TextView tvTeam2Point = (TextView) d_2.j(ViewIds.tvTeam2Point, rootView);
      if (tvTeam2Point == null) {
        break missingId;
      }

      id = ViewIds.tv_user_level_lobby;
      TextView tvUserLevelLobby = (TextView) d_2.j(ViewIds.tv_user_level_lobby, rootView);
      if (tvUserLevelLobby == null) {
        break missingId;
      }

      id = ViewIds.txt_coins_lobby;
      TextView txtCoinsLobby = (TextView) d_2.j(ViewIds.txt_coins_lobby, rootView);
      if (txtCoinsLobby == null) {
        break missingId;
      }

      id = ViewIds.txt_user_name;
      TextView txtUserName = (TextView) d_2.j(ViewIds.txt_user_name, rootView);
      if (txtUserName == null) {
        break missingId;
      }

      id = ViewIds.vip_match;
      RelativeLayout vipMatch = (RelativeLayout) d_2.j(ViewIds.vip_match, rootView);
      if (vipMatch == null) {
        break missingId;
      }

      id = ViewIds.vip_match_parent;
      RelativeLayout vipMatchParent = (RelativeLayout) d_2.j(ViewIds.vip_match_parent, rootView);
      if (vipMatchParent == null) {
        break missingId;
      }

      id = ViewIds.vip_matchTxt;
      TextView vipMatchTxt = (TextView) d_2.j(ViewIds.vip_matchTxt, rootView);
      if (vipMatchTxt == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. For example, tvTeam1Bag, tvTeam1Point,
      // tvTeam2Bag and tvTeam2Point are all TextView, so swapping two of them still compiles but
      // wires the wrong view to a field. Keep this order identical to the constructor's parameter
      // list. The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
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
    // Turns the numeric id into its resource name so the message identifies which view is absent
    // from the layout. getResourceName throws Resources.NotFoundException for an id the resources
    // do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding. Every field of a
    // constructed instance refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
