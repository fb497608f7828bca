/*
 * Shows one round of a four-player team scoreboard: a row per player with avatar, name and
 * tricks/bid, plus two team columns holding that round's figures and the running totals. The
 * caller has to set players, roundIndex and teamScore before the view is created, because
 * onViewCreated reads them once and binds everything there. Values changed later do not reach the
 * screen. onViewCreated collects the views in a fixed slot order, passes each player to
 * bindPlayerRow, and then writes the team figures straight from teamScore.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.List;

public class ScoreBoardTeamFragment extends Fragment {

    /**
     * Raw list whose elements are cast to Player. Null entries are skipped, and list position i
     * selects display slot i.
     */
    public List players;
    /**
     * Zero-based round being shown. It indexes each player's deals and every per-round array in
     * teamScore.
     */
    public int roundIndex;
    /**
     * Team 1 figures come from the team* fields and team 2 figures from the opponent* fields.
     */
    public SpadeTeamScore teamScore;

    public TextView[] playerNameViews;
    public ImageView[] playerAvatarViews;
    public TextView[] playerBidViews;

    public TextView team1BidText, team1RoundBags, team1Bonus, team1RoundPoints, team1TotalBags, team1BagsPenalty, team1TotalPoints,
            team2BidText, team2RoundBags, team2Bonus, team2RoundPoints, team2TotalBags, team2BagsPenalty, team2TotalPoints;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scoreboard_spade_team_round, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Slots are listed in the order p1, p3, p2, p4, so player 0 goes to p1, player 1 to p3,
        // player 2 to p2 and player 3 to p4. Names and bids use the same order, which keeps each
        // player's avatar, name and bid together.
        this.playerAvatarViews = new ImageView[] {
                view.findViewById(R.id.img_avatar_board_p1),
                view.findViewById(R.id.img_avatar_board_p3),
                view.findViewById(R.id.img_avatar_board_p2),
                view.findViewById(R.id.img_avatar_board_p4)
        };

        this.playerNameViews = new TextView[] {
                view.findViewById(R.id.txt_board_name_p1),
                view.findViewById(R.id.txt_board_name_p3),
                view.findViewById(R.id.txt_board_name_p2),
                view.findViewById(R.id.txt_board_name_p4)
        };

        this.playerBidViews = new TextView[] {
                view.findViewById(R.id.txt_board_bid_p1),
                view.findViewById(R.id.txt_board_bid_p3),
                view.findViewById(R.id.txt_board_bid_p2),
                view.findViewById(R.id.txt_board_bid_p4)
        };

        team1BidText = view.findViewById(R.id.txt_team1_bid);
        team1RoundBags = view.findViewById(R.id.txt_team1_round_bags);
        team1Bonus = view.findViewById(R.id.txt_team1_bonus);
        team1RoundPoints = view.findViewById(R.id.txt_team1_round_points);
        team1TotalBags = view.findViewById(R.id.txt_team1_total_bags);
        team1BagsPenalty = view.findViewById(R.id.txt_team1_bags_penalty);
        team1TotalPoints = view.findViewById(R.id.txt_team1_total_points);

        team2BidText = view.findViewById(R.id.txt_team2_bid);
        team2RoundBags = view.findViewById(R.id.txt_team2_round_bags);
        team2Bonus = view.findViewById(R.id.txt_team2_bonus);
        team2RoundPoints = view.findViewById(R.id.txt_team2_round_points);
        team2TotalBags = view.findViewById(R.id.txt_team2_total_bags);
        team2BagsPenalty = view.findViewById(R.id.txt_team2_bags_penalty);
        team2TotalPoints = view.findViewById(R.id.txt_team2_total_points);

        // Nothing is bound without a player list and a context. The context is needed to load
        // avatars.
        if(players != null && getContext() != null) {
            int playerCount = players.size();
            for(int i = 0; i < playerCount; i++) {
                Player player = (Player) players.get(i);
                if(player != null) {
                    // A player with no deal at roundIndex, for example two deals while roundIndex
                    // is 2, still gets an avatar and name. Their bid view keeps its layout text.
                    if (player.getDeals() != null && player.getDeals().size() > roundIndex) {
                        Deal deal = (Deal)player.getDeals().get(roundIndex);
                        bindPlayerRow(player, deal, i);
                    } else {
                        bindPlayerRow(player, null, i);
                    }
                }
            }
            if(teamScore != null) {
                if(team1BidText != null) {
                    // The team 1 bid text is written only when both the tricks array and the bids
                    // array reach roundIndex. Tricks 6 on a bid of 5 shows as "(6/5)".
                    if (teamScore.teamTricks.length > roundIndex && teamScore.teamBids.length > roundIndex) {
                        StringBuilder teamOneDealScore = new StringBuilder();
                        teamOneDealScore.append("(");
                        teamOneDealScore.append(teamScore.teamTricks[roundIndex]);
                        teamOneDealScore.append("/");
                        teamOneDealScore.append(teamScore.teamBids[roundIndex]);
                        teamOneDealScore.append(")");
                        team1BidText.setText(teamOneDealScore.toString());
                    }
                }
                // These per-round arrays are indexed directly, so each must be longer than
                // roundIndex.
                if(team1RoundBags != null) team1RoundBags.setText(String.valueOf(teamScore.teamOverTricks[roundIndex]));
                if(team1Bonus != null) team1Bonus.setText(String.valueOf(teamScore.teamBonus[roundIndex]));
                if(team1RoundPoints != null) team1RoundPoints.setText(String.valueOf(teamScore.teamDealScores[roundIndex]));
                // Bags, bag penalty and total are single values rather than per-round arrays. They
                // show whatever teamScore currently holds, not the figures as of roundIndex.
                if(team1TotalBags != null) team1TotalBags.setText(String.valueOf(teamScore.teamBags));
                if(team1BagsPenalty != null) team1BagsPenalty.setText(String.valueOf(teamScore.teamBagPenalty));
                if(team1TotalPoints != null) team1TotalPoints.setText(String.valueOf(teamScore.teamTotal));

                // Same format for team 2, built from the opponent tricks and bids.
                if(team2BidText != null) {
                    if (teamScore.opponentTricks.length > roundIndex && teamScore.opponentBids.length > roundIndex) {
                        StringBuilder teamOneDealScore = new StringBuilder();
                        teamOneDealScore.append("(");
                        teamOneDealScore.append(teamScore.opponentTricks[roundIndex]);
                        teamOneDealScore.append("/");
                        teamOneDealScore.append(teamScore.opponentBids[roundIndex]);
                        teamOneDealScore.append(")");
                        team2BidText.setText(teamOneDealScore.toString());
                    }
                }
                if(team2RoundBags != null) team2RoundBags.setText(String.valueOf(teamScore.opponentOverTricks[roundIndex]));
                if(team2Bonus != null) team2Bonus.setText(String.valueOf(teamScore.opponentBonus[roundIndex]));
                if(team2RoundPoints != null) team2RoundPoints.setText(String.valueOf(teamScore.opponentDealScores[roundIndex]));
                if(team2TotalBags != null) team2TotalBags.setText(String.valueOf(teamScore.opponentBags));
                if(team2BagsPenalty != null) team2BagsPenalty.setText(String.valueOf(teamScore.opponentBagPenalty));
                if(team2TotalPoints != null) team2TotalPoints.setText(String.valueOf(teamScore.opponentTotal));
            }
        }
    }

    /**
     * Fills the avatar, name and bid views at boardIndex. An index past the end of an array yields
     * no view, and that part is skipped. player must be non-null. The bid reads hands won over bid
     * made, so 3 won on a bid of 4 shows "(3/4)". A null deal leaves the bid view untouched.
     */
    public void bindPlayerRow(Player player, Deal deal, int boardIndex) {
        ImageView playerImageView = this.playerAvatarViews.length > boardIndex ? this.playerAvatarViews[boardIndex] : null;
        if(playerImageView != null) Utilities.showCircularUserAvatar(getContext(), playerImageView, player.getAvatar());

        TextView playerNameView = this.playerNameViews.length > boardIndex ? this.playerNameViews[boardIndex] : null;
        if(playerNameView != null) playerNameView.setText(player.getName());

        if(deal != null) {
            TextView bidView = this.playerBidViews.length > boardIndex ? this.playerBidViews[boardIndex] : null;
            if(bidView != null) {
                StringBuilder bidText = new StringBuilder();
                bidText.append("(").append(deal.getHandsWon()).append("/").append(deal.getBidMade()).append(")");
                bidView.setText(bidText.toString());
            }
        }
    }
}
