/*
 * Binds the views of the fragment_scoreboard_spade_team_round layout to typed final fields, so a
 * caller can fill the board through direct references. Both inflate overloads inflate the layout
 * and then call bind. bind can also be given a root that the caller inflated itself. bind looks up
 * every id under the root in a fixed order, casts each view to its declared type, and passes the
 * whole set to the private constructor in the same order as the fields. A binding therefore exists
 * only when every view was found. The first id that cannot be found becomes a NullPointerException
 * naming that resource. The root must be a ConstraintLayout, because both the constructor and
 * getRoot are typed to it.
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

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentScoreboardSpadeTeamRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Guideline fields are typed as ConstraintLayout guidelines, so the layout's matching
   * ids must be Guideline widgets or bind fails on the cast.
   */
  @NonNull
  public final Guideline guideHeader;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * The avatar, bid and name fields come in four parallel sets suffixed P1 to P4, so a caller can
   * index them by the same slot number.
   */
  @NonNull
  public final ImageView imgAvatarBoardP1;

  @NonNull
  public final ImageView imgAvatarBoardP2;

  @NonNull
  public final ImageView imgAvatarBoardP3;

  @NonNull
  public final ImageView imgAvatarBoardP4;

  /**
   * Typed as ImageView, so a caller can set an image on it without a cast.
   */
  @NonNull
  public final ImageView ivBackground;

  /**
   * Typed only as View, so bind accepts any widget under this id without a cast.
   */
  @NonNull
  public final View scoreBoardHeadDivider;

  @NonNull
  public final TextView txtBagsPenaltyCaption;

  @NonNull
  public final TextView txtBidCaption;

  /**
   * Bid fields for slots P1 to P4, looked up in bind in that same order.
   */
  @NonNull
  public final TextView txtBoardBidP1;

  @NonNull
  public final TextView txtBoardBidP2;

  @NonNull
  public final TextView txtBoardBidP3;

  @NonNull
  public final TextView txtBoardBidP4;

  /**
   * Name fields for slots P1 to P4, in the same slot order as the bid and avatar fields above.
   */
  @NonNull
  public final TextView txtBoardNameP1;

  @NonNull
  public final TextView txtBoardNameP2;

  @NonNull
  public final TextView txtBoardNameP3;

  @NonNull
  public final TextView txtBoardNameP4;

  /**
   * Caption fields are separate from the value fields they head, so changing a value leaves the
   * matching caption untouched.
   */
  @NonNull
  public final TextView txtBonusCaption;

  @NonNull
  public final TextView txtRoundBagsCaption;

  @NonNull
  public final TextView txtRoundPointsCaption;

  /**
   * The Team1 and Team2 value fields mirror each other one for one: bags penalty, bid, bonus,
   * round bags, round points, total bags and total points.
   */
  @NonNull
  public final TextView txtTeam1BagsPenalty;

  @NonNull
  public final TextView txtTeam1Bid;

  @NonNull
  public final TextView txtTeam1Bonus;

  @NonNull
  public final TextView txtTeam1RoundBags;

  @NonNull
  public final TextView txtTeam1RoundPoints;

  @NonNull
  public final TextView txtTeam1TotalBags;

  @NonNull
  public final TextView txtTeam1TotalPoints;

  /**
   * Same order as the Team1 block, so code that updates one team can be copied field for field for
   * the other.
   */
  @NonNull
  public final TextView txtTeam2BagsPenalty;

  @NonNull
  public final TextView txtTeam2Bid;

  @NonNull
  public final TextView txtTeam2Bonus;

  @NonNull
  public final TextView txtTeam2RoundBags;

  @NonNull
  public final TextView txtTeam2RoundPoints;

  @NonNull
  public final TextView txtTeam2TotalBags;

  @NonNull
  public final TextView txtTeam2TotalPoints;

  @NonNull
  public final TextView txtTotalBagsCaption;

  @NonNull
  public final TextView txtTotalPointsCaption;

  /**
   * Typed only as View, like scoreBoardHeadDivider, so bind does no cast for it.
   */
  @NonNull
  public final View viewHelper1;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check. The parameter order must match the argument order of the call in bind, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentScoreboardSpadeTeamRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideHeader, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView imgAvatarBoardP1, @NonNull ImageView imgAvatarBoardP2,
      @NonNull ImageView imgAvatarBoardP3, @NonNull ImageView imgAvatarBoardP4,
      @NonNull ImageView ivBackground, @NonNull View scoreBoardHeadDivider,
      @NonNull TextView txtBagsPenaltyCaption, @NonNull TextView txtBidCaption,
      @NonNull TextView txtBoardBidP1, @NonNull TextView txtBoardBidP2,
      @NonNull TextView txtBoardBidP3, @NonNull TextView txtBoardBidP4,
      @NonNull TextView txtBoardNameP1, @NonNull TextView txtBoardNameP2,
      @NonNull TextView txtBoardNameP3, @NonNull TextView txtBoardNameP4,
      @NonNull TextView txtBonusCaption, @NonNull TextView txtRoundBagsCaption,
      @NonNull TextView txtRoundPointsCaption, @NonNull TextView txtTeam1BagsPenalty,
      @NonNull TextView txtTeam1Bid, @NonNull TextView txtTeam1Bonus,
      @NonNull TextView txtTeam1RoundBags, @NonNull TextView txtTeam1RoundPoints,
      @NonNull TextView txtTeam1TotalBags, @NonNull TextView txtTeam1TotalPoints,
      @NonNull TextView txtTeam2BagsPenalty, @NonNull TextView txtTeam2Bid,
      @NonNull TextView txtTeam2Bonus, @NonNull TextView txtTeam2RoundBags,
      @NonNull TextView txtTeam2RoundPoints, @NonNull TextView txtTeam2TotalBags,
      @NonNull TextView txtTeam2TotalPoints, @NonNull TextView txtTotalBagsCaption,
      @NonNull TextView txtTotalPointsCaption, @NonNull View viewHelper1) {
    this.rootView = rootView;
    this.guideHeader = guideHeader;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.imgAvatarBoardP1 = imgAvatarBoardP1;
    this.imgAvatarBoardP2 = imgAvatarBoardP2;
    this.imgAvatarBoardP3 = imgAvatarBoardP3;
    this.imgAvatarBoardP4 = imgAvatarBoardP4;
    this.ivBackground = ivBackground;
    this.scoreBoardHeadDivider = scoreBoardHeadDivider;
    this.txtBagsPenaltyCaption = txtBagsPenaltyCaption;
    this.txtBidCaption = txtBidCaption;
    this.txtBoardBidP1 = txtBoardBidP1;
    this.txtBoardBidP2 = txtBoardBidP2;
    this.txtBoardBidP3 = txtBoardBidP3;
    this.txtBoardBidP4 = txtBoardBidP4;
    this.txtBoardNameP1 = txtBoardNameP1;
    this.txtBoardNameP2 = txtBoardNameP2;
    this.txtBoardNameP3 = txtBoardNameP3;
    this.txtBoardNameP4 = txtBoardNameP4;
    this.txtBonusCaption = txtBonusCaption;
    this.txtRoundBagsCaption = txtRoundBagsCaption;
    this.txtRoundPointsCaption = txtRoundPointsCaption;
    this.txtTeam1BagsPenalty = txtTeam1BagsPenalty;
    this.txtTeam1Bid = txtTeam1Bid;
    this.txtTeam1Bonus = txtTeam1Bonus;
    this.txtTeam1RoundBags = txtTeam1RoundBags;
    this.txtTeam1RoundPoints = txtTeam1RoundPoints;
    this.txtTeam1TotalBags = txtTeam1TotalBags;
    this.txtTeam1TotalPoints = txtTeam1TotalPoints;
    this.txtTeam2BagsPenalty = txtTeam2BagsPenalty;
    this.txtTeam2Bid = txtTeam2Bid;
    this.txtTeam2Bonus = txtTeam2Bonus;
    this.txtTeam2RoundBags = txtTeam2RoundBags;
    this.txtTeam2RoundPoints = txtTeam2RoundPoints;
    this.txtTeam2TotalBags = txtTeam2TotalBags;
    this.txtTeam2TotalPoints = txtTeam2TotalPoints;
    this.txtTotalBagsCaption = txtTotalBagsCaption;
    this.txtTotalPointsCaption = txtTotalPointsCaption;
    this.viewHelper1 = viewHelper1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreboardSpadeTeamRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is detached and lacks parent-derived
    // layout params; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreboardSpadeTeamRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can compute layout params for it, but attaching always
    // happens by hand below. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_scoreboard_spade_team_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are separate steps, so bind's missing-view check runs on every
    // inflated root as well as on roots passed in directly.
    return bind(root);
  }

  @NonNull
  public static FragmentScoreboardSpadeTeamRoundBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: any failed lookup breaks to the throw after the block, skipping the return.
    // id then still holds the resource id of the view that was not found.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it names exactly the lookup that
      // failed.
      id = R.id.guideHeader;
      // findChildViewById searches below the root. A view found here that is not a Guideline
      // throws ClassCastException, not the missing-view exception.
      Guideline guideHeader = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideHeader == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      // The avatar lookups run in slot order P1 to P4. If several are missing, only the
      // lowest-numbered slot is reported.
      id = R.id.img_avatar_board_p1;
      ImageView imgAvatarBoardP1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBoardP1 == null) {
        break missingId;
      }

      id = R.id.img_avatar_board_p2;
      ImageView imgAvatarBoardP2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBoardP2 == null) {
        break missingId;
      }

      id = R.id.img_avatar_board_p3;
      ImageView imgAvatarBoardP3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBoardP3 == null) {
        break missingId;
      }

      id = R.id.img_avatar_board_p4;
      ImageView imgAvatarBoardP4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBoardP4 == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Uses no cast, so only absence can fail this step.
      id = R.id.scoreBoardHeadDivider;
      View scoreBoardHeadDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardHeadDivider == null) {
        break missingId;
      }

      id = R.id.txt_bags_penalty_caption;
      TextView txtBagsPenaltyCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBagsPenaltyCaption == null) {
        break missingId;
      }

      id = R.id.txt_bid_caption;
      TextView txtBidCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBidCaption == null) {
        break missingId;
      }

      id = R.id.txt_board_bid_p1;
      TextView txtBoardBidP1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardBidP1 == null) {
        break missingId;
      }

      id = R.id.txt_board_bid_p2;
      TextView txtBoardBidP2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardBidP2 == null) {
        break missingId;
      }

      id = R.id.txt_board_bid_p3;
      TextView txtBoardBidP3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardBidP3 == null) {
        break missingId;
      }

      id = R.id.txt_board_bid_p4;
      TextView txtBoardBidP4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardBidP4 == null) {
        break missingId;
      }

      id = R.id.txt_board_name_p1;
      TextView txtBoardNameP1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardNameP1 == null) {
        break missingId;
      }

      id = R.id.txt_board_name_p2;
      TextView txtBoardNameP2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardNameP2 == null) {
        break missingId;
      }

      id = R.id.txt_board_name_p3;
      TextView txtBoardNameP3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardNameP3 == null) {
        break missingId;
      }

      id = R.id.txt_board_name_p4;
      TextView txtBoardNameP4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBoardNameP4 == null) {
        break missingId;
      }

      id = R.id.txt_bonus_caption;
      TextView txtBonusCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBonusCaption == null) {
        break missingId;
      }

      id = R.id.txt_round_bags_caption;
      TextView txtRoundBagsCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRoundBagsCaption == null) {
        break missingId;
      }

      id = R.id.txt_round_points_caption;
      TextView txtRoundPointsCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRoundPointsCaption == null) {
        break missingId;
      }

      // From here the Team1 lookups run, then the Team2 lookups. A layout missing ids from both
      // teams reports a Team1 id first.
      id = R.id.txt_team1_bags_penalty;
      TextView txtTeam1BagsPenalty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1BagsPenalty == null) {
        break missingId;
      }

      id = R.id.txt_team1_bid;
      TextView txtTeam1Bid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1Bid == null) {
        break missingId;
      }

      id = R.id.txt_team1_bonus;
      TextView txtTeam1Bonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1Bonus == null) {
        break missingId;
      }

      id = R.id.txt_team1_round_bags;
      TextView txtTeam1RoundBags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1RoundBags == null) {
        break missingId;
      }

      id = R.id.txt_team1_round_points;
      TextView txtTeam1RoundPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1RoundPoints == null) {
        break missingId;
      }

      id = R.id.txt_team1_total_bags;
      TextView txtTeam1TotalBags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1TotalBags == null) {
        break missingId;
      }

      id = R.id.txt_team1_total_points;
      TextView txtTeam1TotalPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1TotalPoints == null) {
        break missingId;
      }

      id = R.id.txt_team2_bags_penalty;
      TextView txtTeam2BagsPenalty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2BagsPenalty == null) {
        break missingId;
      }

      id = R.id.txt_team2_bid;
      TextView txtTeam2Bid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2Bid == null) {
        break missingId;
      }

      id = R.id.txt_team2_bonus;
      TextView txtTeam2Bonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2Bonus == null) {
        break missingId;
      }

      id = R.id.txt_team2_round_bags;
      TextView txtTeam2RoundBags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2RoundBags == null) {
        break missingId;
      }

      id = R.id.txt_team2_round_points;
      TextView txtTeam2RoundPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2RoundPoints == null) {
        break missingId;
      }

      id = R.id.txt_team2_total_bags;
      TextView txtTeam2TotalBags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2TotalBags == null) {
        break missingId;
      }

      id = R.id.txt_team2_total_points;
      TextView txtTeam2TotalPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2TotalPoints == null) {
        break missingId;
      }

      id = R.id.txt_total_bags_caption;
      TextView txtTotalBagsCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBagsCaption == null) {
        break missingId;
      }

      id = R.id.txt_total_points_caption;
      TextView txtTotalPointsCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPointsCaption == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every field of the binding has a non-null view.
      id = R.id.viewHelper1;
      View viewHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHelper1 == null) {
        break missingId;
      }

      // The root is cast once more for the constructor. If the root is not a ConstraintLayout,
      // this cast fails even though every child lookup succeeded.
      return new FragmentScoreboardSpadeTeamRoundBinding((ConstraintLayout) rootView, guideHeader,
          guideLeft, guideRight, imgAvatarBoardP1, imgAvatarBoardP2, imgAvatarBoardP3,
          imgAvatarBoardP4, ivBackground, scoreBoardHeadDivider, txtBagsPenaltyCaption,
          txtBidCaption, txtBoardBidP1, txtBoardBidP2, txtBoardBidP3, txtBoardBidP4, txtBoardNameP1,
          txtBoardNameP2, txtBoardNameP3, txtBoardNameP4, txtBonusCaption, txtRoundBagsCaption,
          txtRoundPointsCaption, txtTeam1BagsPenalty, txtTeam1Bid, txtTeam1Bonus, txtTeam1RoundBags,
          txtTeam1RoundPoints, txtTeam1TotalBags, txtTeam1TotalPoints, txtTeam2BagsPenalty,
          txtTeam2Bid, txtTeam2Bonus, txtTeam2RoundBags, txtTeam2RoundPoints, txtTeam2TotalBags,
          txtTeam2TotalPoints, txtTotalBagsCaption, txtTotalPointsCaption, viewHelper1);
    }
    // Example: if every view up to txt_board_bid_p2 is found but txt_board_bid_p3 is not, id holds
    // R.id.txt_board_bid_p3 here. The message then ends with its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
