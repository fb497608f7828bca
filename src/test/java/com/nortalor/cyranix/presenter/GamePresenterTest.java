/*
 * Checks the card rules that GamePresenter and GameData apply, run under Robolectric so the
 * presenter can take the application. Each test builds a fresh presenter over offline players
 * through presenter(), then drives GameData directly and asserts what the presenter reports. A
 * test may deal or replace the bottom seat's hand, lay cards on the table, set bids and tricks
 * won, or add finished Deal rows. Hands are compared as sets of card tags, so order and duplicates
 * in a playable list do not count. Player indices 0 to 3 are bottom, left, top and right, so 0 and
 * 2 form the bottom seat's team in spades.
 */
package com.nortalor.cyranix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.models.BaseCard.CardSuit;
import com.nortalor.cyranix.models.BaseCard.CardValue;
import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.models.Player.PlayerPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The game rules in GamePresenter and GameData: the deal, legal cards, the trick winner, the scores. */
@RunWith(RobolectricTestRunner.class)
public class GamePresenterTest {

    /**
     * One fragment per test instance, passed as both view arguments to every presenter built here;
     * nothing in this class attaches it to an activity.
     */
    private final GameFragment view = new GameFragment();

    private GamePresenter presenter(boolean spades) {
        GameData gameData = new GameData(GamePresenter.createPlayers(GameData.MatchType.MATCH_OFFLINE),
                GameData.MatchType.MATCH_OFFLINE, null);
        gameData.setSpadeTeamMode(spades);
        GamePresenter presenter = new GamePresenter(org.robolectric.RuntimeEnvironment.getApplication(), gameData, view, view);
        // Spade mode is written twice, to GameData before construction and to the presenter's
        // isSpadeGame field after it, so both hold the same value in every test.
        presenter.isSpadeGame = spades;
        return presenter;
    }

    private static Card card(CardValue value, CardSuit suit) {
        return new Card(new BaseCard(value, suit), 0);
    }

    private static List<Card> hand(Card... cards) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList the hand's
        // owner may change.
        return new ArrayList<>(Arrays.asList(cards));
    }

    /** Puts cards on the table in turn from the left seat on, with the bottom seat to play. */
    private static void table(GameData gameData, Card... cards) {
        // Only three seats are listed, so at most three cards may be passed; a fourth would index
        // past the array.
        PlayerPosition[] seats = {PlayerPosition.PLAYER_LEFT, PlayerPosition.PLAYER_TOP, PlayerPosition.PLAYER_RIGHT};
        for (int i = 0; i < cards.length; i++) {
            gameData.addCardToTable(cards[i], seats[i]);
        }
    }

    /**
     * Collecting into a set drops order and duplicates, so two hands compare equal whenever they
     * hold the same tags.
     */
    private static Set<String> tags(List<Card> cards) {
        Set<String> tags = new HashSet<>();
        for (Card c : cards) tags.add(c.getBaseCard().getCardTag());
        return tags;
    }

    @Test
    public void dealGivesFourBalancedHandsOfThirteen() {
        GameData gameData = presenter(false).getGameData();
        gameData.generateRandomCards();
        Set<String> all = new HashSet<>();
        for (PlayerPosition seat : PlayerPosition.values()) {
            List<Card> cards = gameData.getCardsList(seat);
            assertEquals(13, cards.size());
            all.addAll(tags(cards));
            // Counts by suit ordinal: the suit at ordinal 0 must hold 2 to 5 cards and each other
            // suit at least 2.
            int[] suits = new int[4];
            for (Card c : cards) suits[c.getBaseCard().getSuitValue().ordinal()]++;
            assertTrue(suits[0] >= 2 && suits[0] <= 5);
            for (int s = 1; s < 4; s++) assertTrue(suits[s] >= 2);
        }
        // With 13 cards at each of the four seats, 52 distinct tags means no card went to two
        // seats.
        assertEquals(52, all.size());
    }

    @Test
    public void callBreakFollowsSuitOvertakesAndTrumps() {
        GamePresenter presenter = presenter(false);
        GameData gameData = presenter.getGameData();
        Card h5 = card(CardValue.FIVE, CardSuit.HEARTS), hK = card(CardValue.KING, CardSuit.HEARTS);
        Card s3 = card(CardValue.THREE, CardSuit.SPADES), sQ = card(CardValue.QUEEN, CardSuit.SPADES);
        Card c4 = card(CardValue.FOUR, CardSuit.CLUBS);

        gameData.resetCards(PlayerPosition.PLAYER_BOTTOM, hand(h5, hK, s3, c4));
        // With an empty table the bottom seat leads, so all four cards are legal.
        assertEquals(4, presenter.getPlayableCards().size());
        table(gameData, card(CardValue.TEN, CardSuit.HEARTS));
        // The ten of hearts is led: of the two hearts only the king beats it, so only the king is
        // legal.
        assertEquals(tags(hand(hK)), tags(presenter.getPlayableCards()));
        table(gameData, card(CardValue.TEN, CardSuit.HEARTS), card(CardValue.TWO, CardSuit.SPADES));
        // Once a spade has trumped the trick, no heart can win it, so both hearts are legal and
        // the spade and club are not.
        assertEquals("a trumped trick needs any heart", tags(hand(h5, hK)), tags(presenter.getPlayableCards()));

        // The table is cleared before the next trick is laid, so earlier cards do not stay in it.
        gameData.clearTable();
        gameData.resetCards(PlayerPosition.PLAYER_BOTTOM, hand(s3, sQ, c4));
        table(gameData, card(CardValue.TEN, CardSuit.HEARTS), card(CardValue.NINE, CardSuit.SPADES));
        // Void in hearts over the nine of spades: the queen beats it and the three does not, so
        // only the queen is legal.
        assertEquals("void: overtrump", tags(hand(sQ)), tags(presenter.getPlayableCards()));
        gameData.clearTable();
        gameData.resetCards(PlayerPosition.PLAYER_BOTTOM, hand(s3, c4));
        table(gameData, card(CardValue.TEN, CardSuit.HEARTS), card(CardValue.NINE, CardSuit.SPADES));
        assertEquals("void and no higher spade: anything", 2, presenter.getPlayableCards().size());
    }

    @Test
    public void trickGoesToHighestSpadeElseHighestOfLedSuit() {
        GamePresenter presenter = presenter(false);
        GameData gameData = presenter.getGameData();
        gameData.addCardToTable(card(CardValue.NINE, CardSuit.HEARTS), PlayerPosition.PLAYER_LEFT);
        gameData.addCardToTable(card(CardValue.KING, CardSuit.HEARTS), PlayerPosition.PLAYER_TOP);
        gameData.addCardToTable(card(CardValue.ACE, CardSuit.CLUBS), PlayerPosition.PLAYER_RIGHT);
        // The ace of clubs is off the led suit and does not count, so the king of hearts wins.
        assertEquals(PlayerPosition.PLAYER_TOP, presenter.getWinnerPlayerCard().getPlayerValue());
        // The two of spades, the lowest trump, still beats every heart and club.
        gameData.addCardToTable(card(CardValue.TWO, CardSuit.SPADES), PlayerPosition.PLAYER_BOTTOM);
        assertEquals(PlayerPosition.PLAYER_BOTTOM, presenter.getWinnerPlayerCard().getPlayerValue());
    }

    @Test
    public void callBreakScoresBidPlusTenthsOrMinusBid() {
        GameData gameData = presenter(false).getGameData();
        int[][] bidAndHands = {{3, 3}, {3, 5}, {4, 2}, {2, 3}};
        for (int deal = 0; deal < 2; deal++) {
            for (int i = 0; i < 4; i++) {
                Player player = gameData.getPlayers().get(i);
                player.setCurrentBid(bidAndHands[i][0], false);
                player.setCurrentHandsMade(bidAndHands[i][1]);
            }
            gameData.calculateScores();
        }
        // Per deal: bid 3 made 3 scores 3; 3 made 5 scores 3.2; 4 made 2 scores -4; 2 made 3
        // scores 2.1. Two equal deals double each, and the delta absorbs float rounding.
        float[] expected = {6f, 6.4f, -8f, 4.2f};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], gameData.getPlayers().get(i).getTotalScore(), 0.001f);
        }
    }

    private static Deal deal(int bid, int won, boolean blind) {
        // The Deal is marked completed with its tricks won, as a finished deal row.
        Deal deal = new Deal(bid, true, blind);
        deal.setHandsWon(won);
        deal.setDealCompleted(true);
        return deal;
    }

    @Test
    public void spadesTeamScoresBagsAndNil() {
        GamePresenter presenter = presenter(true);
        List<Player> players = presenter.getGameData().getPlayers();
        // bottom + top bid 4 + 3 and win 5 + 4: 70 and 2 bags; left nil made, right 5 of 4 bid
        players.get(0).addDeal(deal(4, 5, false));
        players.get(2).addDeal(deal(3, 4, false));
        players.get(1).addDeal(deal(0, 0, false));
        players.get(3).addDeal(deal(5, 4, false));
        SpadeTeamScore score = presenter.getTeamScore(true);
        // Bid 7 and won 9: 70 for the bid plus 2 bags.
        assertEquals(72, score.teamTotal);
        // The left seat's made nil is worth 100; the right seat's bid of 5 set at 4 costs 50.
        assertEquals(100 - 50, score.opponentTotal);
        assertFalse(presenter.isGameOver(false));

        // two more bags reach four: -40; a failed blind nil costs 200
        players.get(0).addDeal(deal(2, 3, false));
        players.get(2).addDeal(deal(2, 3, false));
        players.get(1).addDeal(deal(0, 1, true));
        players.get(3).addDeal(deal(3, 3, false));
        score = presenter.getTeamScore(true);
        assertEquals(72 + 42 - 40, score.teamTotal);
        // The failed blind nil's one trick still adds a bag point, and the right seat's 3 of 3
        // adds 30.
        assertEquals(50 + 1 + 30 - 200, score.opponentTotal);
        assertFalse(presenter.isGameOver(false));

        players.get(0).addDeal(deal(3, 3, false));
        players.get(2).addDeal(deal(0, 0, false));
        players.get(1).addDeal(deal(1, 1, false));
        players.get(3).addDeal(deal(1, 1, false));
        // Bottom makes 3 of 3 for 30 and top makes a nil for 100, taking the team from 74 to 204.
        assertTrue("a team past 100 ends the game", presenter.isGameOver(true));
    }

    @Test
    public void spadesGameEndsAtMinus250AndATieAtTheTopPlaysOn() {
        GamePresenter tie = presenter(true);
        // Both teams stand at exactly 100.
        for (Player p : tie.getGameData().getPlayers()) p.addDeal(deal(5, 5, false)); // 100 each
        assertFalse("a tie plays on", tie.isGameOver(true));

        GamePresenter low = presenter(true);
        List<Player> players = low.getGameData().getPlayers();
        // a failed blind nil (-200) and the partner's bid of 5 set (-50): -250
        players.get(0).addDeal(deal(0, 1, true));
        players.get(2).addDeal(deal(5, 3, false));
        players.get(1).addDeal(deal(1, 5, false));
        players.get(3).addDeal(deal(1, 4, false));
        assertEquals(-250, low.getTeamScore(true).teamTotal);
        // A team at -250 ends the game.
        assertTrue(low.isGameOver(false));
    }

    @Test
    public void spadesGameWithNoTeamAtTheEndAfterFiveDealsDealsASixth() {
        GamePresenter presenter = presenter(true);
        GameData gameData = presenter.getGameData();
        int[] bids = {4, 4, 3, 3}; // bottom, left, top, right: each team bids 7 of the 13 tricks
        // Pattern 0 sets the bottom team (6 of 7, -70) while the other team makes 7 (+70); pattern
        // 1 swaps them. Over four deals each team nets 0.
        int[][] won = {{3, 4, 3, 3}, {4, 3, 3, 3}}; // one team is set by a trick, in turn: -70 and 70, then 0 and 0
        for (int deal = 0; deal < 4; deal++) {
            for (int i = 0; i < 4; i++) gameData.getPlayers().get(i).addDeal(deal(bids[i], won[deal % 2][i], false));
        }
        // The round count matches the four Deal rows added above.
        gameData.setRoundsPlayed(4);
        for (int i = 0; i < 4; i++) {
            // Deal five uses pattern 0, so after scoring the bottom team stands at -70 and the
            // other team at 70, neither at an end.
            gameData.getPlayers().get(i).setCurrentBid(bids[i], true);
            gameData.getPlayers().get(i).setCurrentHandsMade(won[0][i]);
        }
        presenter.finishHand(); // the 13th trick of deal 5
        // finishHand scores deal five and advances the round count from 4 to 5.
        assertEquals(5, gameData.getRoundsPlayed());
        assertFalse("no team at 100 or -250: the game goes on", presenter.matchOver);
        // A full bottom hand shows that finishHand dealt the sixth deal.
        assertEquals(13, gameData.getCardsList(PlayerPosition.PLAYER_BOTTOM).size());
        // the sixth and seventh deals each keep a row of their own on the round board
        List<Deal> rows = gameData.getPlayers().get(0).getDeals();
        int before = rows.size();
        // With rounds played at 5 and then 6, each call adds one row to the bottom seat's deal
        // list.
        presenter.updateDealForPlayer(PlayerPosition.PLAYER_BOTTOM);
        gameData.setRoundsPlayed(6);
        presenter.updateDealForPlayer(PlayerPosition.PLAYER_BOTTOM);
        assertEquals(before + 2, rows.size());
    }

    @Test
    public void onlyTheBottomPlayersNilIsBlind() {
        GamePresenter presenter = presenter(true);
        GameData gameData = presenter.getGameData();
        // The blind flag is set before the bids are written.
        gameData.setBlindBid(true);
        int[][] bidAndHands = {{0, 0}, {0, 0}, {4, 7}, {3, 6}}; // bottom blind nil, left a plain nil
        for (int i = 0; i < 4; i++) {
            gameData.getPlayers().get(i).setCurrentBid(bidAndHands[i][0], true);
            gameData.getPlayers().get(i).setCurrentHandsMade(bidAndHands[i][1]);
        }
        // Writes every seat's deal row from its current bid and tricks made.
        presenter.updateAllPlayersDeals(true);
        SpadeTeamScore score = presenter.getTeamScore(true);
        // Bottom's blind nil made is worth 200; top's 4 made 7 gives 40 plus 3 bags.
        assertEquals(200 + 40 + 3, score.teamTotal);
        // Left's nil counts as plain, 100, not 200; right's 3 made 6 gives 30 plus 3 bags.
        assertEquals(100 + 30 + 3, score.opponentTotal);
    }

    @Test
    public void spadesLeadWaitsForBrokenSpadesAndFollowNeedNotOvertake() {
        GamePresenter presenter = presenter(true);
        GameData gameData = presenter.getGameData();
        Card h5 = card(CardValue.FIVE, CardSuit.HEARTS), hK = card(CardValue.KING, CardSuit.HEARTS);
        Card s3 = card(CardValue.THREE, CardSuit.SPADES);
        gameData.resetCards(PlayerPosition.PLAYER_BOTTOM, hand(h5, hK, s3));
        // Spades are not yet broken, so the three of spades may not lead.
        assertEquals(tags(hand(h5, hK)), tags(presenter.getPlayableCards()));
        gameData.setSpadeBreakForTeam(true);
        // Once spades are broken the spade may lead, so all three cards are legal.
        assertEquals(3, presenter.getPlayableCards().size());
        table(gameData, card(CardValue.TEN, CardSuit.HEARTS));
        // Following hearts need not overtake: the five is legal under the ten, unlike in call
        // break.
        assertEquals(tags(hand(h5, hK)), tags(presenter.getPlayableCards()));
    }

    @Test
    public void aBotsNilBidAfterTheBottomBidsBlindIsAPlainNil() {
        GamePresenter presenter = presenter(true);
        GameData gameData = presenter.getGameData();
        gameData.setBlindBid(true);
        int[][] bidAndHands = {{0, 0}, {0, 0}, {4, 7}, {3, 6}}; // bottom blind nil, left a plain nil
        for (int i = 0; i < 4; i++) {
            Player player = gameData.getPlayers().get(i);
            player.setCurrentBid(bidAndHands[i][0], true);
            player.setCurrentHandsMade(bidAndHands[i][1]);
            // each bid writes the seat's deal row, as placeBid does
            presenter.updateDealForPlayer(player.getPlayerPosition());
        }
        presenter.updateAllPlayersDeals(true);
        SpadeTeamScore score = presenter.getTeamScore(true);
        // The totals match the previous test, so left's nil is still scored as a plain nil.
        assertEquals(200 + 40 + 3, score.teamTotal);
        assertEquals(100 + 30 + 3, score.opponentTotal);
    }
}
