package com.nortalor.cyranix.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.models.PlayerCard;
import com.nortalor.cyranix.presenter.CurrentDealStats;
import com.nortalor.cyranix.presenter.SpadeBotPlay;
import com.nortalor.cyranix.utils.CardUtils;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.OfflineGameScore;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.models.Table;
import com.nortalor.cyranix.views.game.utils.GameHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson's reflective
 * serialization in toString relies on.
 */
@Keep
public class GameData
{
    private static final String TAG = GameData.class.getSimpleName();



    public enum MatchType
    {
        MATCH_OFFLINE,
        MATCH_RANDOM_PLAYERS,
        MATCH_FRIENDS,
        MATCH_TEAM_UP,
        MATCH_TUTORIAL,
        @Deprecated
        MATCH_AI_PLAYERS,
        MATCH_WIFI_CYRANIX
    }

    /**
     * This the magic number which denotes the Bid Value for the player
     * which represents the minimum No of hand he should take for becoming
     * the winner of the Bid. This Value is 1.
     */
    public static final int MIN_BID_VALUE = 1;

    /**
     * This the magic number which denotes the min Bid for a team.
     * This is always supposed to be 0;
     */
    public static final int MIN_BID_TEAM_VALUE = 0;

    /**
     * This the magic number which denotes the max Value for the player
     * which represents the maximum No of hand he should take for becoming
     * the winner of the Bid. This Value is 8.
     */
    public static final int MAX_BID_VALUE = 8;

    /**
     * This the magic number which denotes the max Bid for a team.
     * This is always supposed to be 13;
     */
    public static final int MAX_BID_TEAM_VALUE = 13;

    /**
     * This the magic number which denotes the max Bag possible for a round.
     * This is always supposed to be 4;
     */
    public static final int MAX_BAG_PENALTY = 4;


    /**
     * This the magic number which gives us a value
     * which we add to score if we win the spade mode
     */
    public static final int WINNING_SPADE_TEAM_SCORE = 100;

    /**
     * This the magic number which gives us a value
     * which we add to score if we lose the spade mode
     */
    public static final int LOSING_SPADE_TEAM_SCORE = -250;

    /**
     * Number of cards dealt to each player in a deal
     */
    public static final int MAX_CARDS_PER_PLAYER = 13;


    /**
     * This variable denotes the max amount of deals possible in the game
     */
    public int maxDealsInGame = 5;

    /**
     * The value 5 denotes the Max No of Deals possible in a Game
     */
    public static int MAX_DEALS_IN_GAME = 5;

    /**
     * Variable which is used to check Rounds Played by the Users
     */
    private int roundsPlayed;

    /**
     * Variable that checks whether the play has started or not
     */
    private boolean playStarted;

    /**
     * Comma separated scores of the bottom player
     */
    private String scoreData;

    /**
     * Object for holding current deal stats
     */
    private CurrentDealStats currentDealStats;

    /**
     * List Of Players in a game
     */
    private List<Player> players;

    /**
     * GameTable model which manages the cards in the table
     */
    private Table table;

    /**
     * List for managing the cards of the bottom player
     */
    private List<Card> cardsListPlayerBottom;

    /**
     * List for managing the cards of the left player
     */
    private List<Card> cardsListPlayerLeft;

    /**
     * List for managing the cards of the top player
     */
    private List<Card> cardsListPlayerTop;

    /**
     * List for managing the cards of the right player
     */
    private List<Card> cardsListPlayerRight;



    /**
     * Counter of the bids made in the current deal
     */
    private int bidNumber;

    /**
     * Variable that manages the type of current match
     * ie Offline, Random or Friend Match
     */
    private MatchType matchType;

    /**
     * Variable to check for Friend Team Mode Match
     */
    private boolean spadeTeamMode = false;

    /**
     * Variable that tells whether spade break has happened for a team
     */
    private boolean isSpadeBreakForTeam = false;

    /**
     * Variable to check whether the match has started or not
     */
    private boolean matchStarted;

    /**
     * Variable to check whether current in play is a Blind Bid
     */
    private boolean blindBid = false;

    /**
     * Variable to Check whether the bottom player has shown his hand cards
     */
    private boolean isBottomPlayerCardShowed;

    /**
     * Variable that holds the winner of the last hand
     */
    private Player.PlayerPosition lastHandWinnerPlayer;

    /**
     * Variable to check the Player who has the current Bid Turn
     */
    private Player.PlayerPosition playerWithCurrentBid;

    /**
     * Variable that holds information about the player who currently has the Turn
     */
    private Player.PlayerPosition playerWithCurrentTurn;

    /**
     * Set through setActiveCard and rebound by updateActiveCard to the instance held in a hand.
     */
    private Card mActiveCard;

    /**
     * Keyed by card tag in insertion order. It is filled by generateRandomCards and guarded by
     * this object's lock.
     */
    private LinkedHashMap<String, Card> cardMap;
    // Player Powerup Map

    private SpadeBotPlay.SpadeLogic spadeLogic;

    /**
     * Flag that keeps a track of whether the power_up is used by user after watching an ad or not
     */
    private boolean power_up_by_ads;

    public GameData() {}

    /**
     * Only this constructor creates the table, card map, deal stats and hand lists. The
     * no-argument constructor leaves them null until they are set.
     */
    public GameData(List<Player> players, MatchType matchType, List<Card> cardListPlayerBottom)
    {
        this.table = new Table();
        this.cardMap = new LinkedHashMap<>();
        this.players = players;
        this.currentDealStats = new CurrentDealStats();
        this.matchType = matchType;

        // The hand lists must exist before the received bottom cards are added below.
        initCardsList();

        // Card for multiplayer game: set players cards list to the card list received
        if (GameHelper.isMultiPlayerMatch(matchType) && cardListPlayerBottom != null)
        {
            // In a multiplayer match only the bottom hand is filled from the given list; the other
            // three hands stay empty.
            cardsListPlayerBottom.addAll(cardListPlayerBottom);
            organiseAllCards();
        }

        // spadeLogic must be created before updatePlayerBids, which writes into it.
        spadeLogic = new SpadeBotPlay.SpadeLogic(0, 0, 0, 0);
        updatePlayerBids();
    }

    private List<Card> buildAllCards()
    {
        List<Card> tempCardsList = new ArrayList<>();
        // Index i encodes the value as i % 13 and the suit as i / 13. Example: i = 27 gives
        // valueIndex 1 and suitIndex 2, the second CardValue in clubs.
        for (int i = 0; i < 52; i++) // loop for 52 cards
        {
            int valueIndex = i % 13;
            BaseCard.CardValue cardValue = BaseCard.CardValue.values[valueIndex];
            int suitIndex = i / 13;
            BaseCard.CardSuit cardSuit = getSuit(suitIndex);
            int rank = CardUtils.toRank(valueIndex);
            // The image name is the suit word, an underscore and the rank, and it must exist as a
            // key in DrawableResources.resourceMap.
            int cardImageId = getCardImageId(rank, cardSuit);
            Card card = new Card(new BaseCard(cardValue, cardSuit), cardImageId);
            tempCardsList.add(card);
        }
        return tempCardsList;
    }

    /**
     * Suit order is 0 spades, 1 hearts, 2 clubs, 3 diamonds. buildAllCards passes only 0 to 3, so
     * the default branch is not reached from there.
     */
    private BaseCard.CardSuit getSuit(int suitIndex)
    {
        BaseCard.CardSuit cardSuit;
        switch (suitIndex)
        {
            case 0:
                cardSuit = BaseCard.CardSuit.SPADES;
                break;

            case 1:
                cardSuit = BaseCard.CardSuit.HEARTS;
                break;

            case 2:
                cardSuit = BaseCard.CardSuit.CLUBS;
                break;

            case 3:
                cardSuit = BaseCard.CardSuit.DIAMONDS;
                break;

            default:
                cardSuit = BaseCard.CardSuit.DIAMONDS;
        }

        return cardSuit;
    }

    private int getCardImageId(int rank, BaseCard.CardSuit cardSuit)
    {
        String suit = "";
        switch (cardSuit)
        {
            case SPADES:
                suit = "spades";
                break;

            case HEARTS:
                suit = "hearts";
                break;

            case CLUBS:
                suit = "clubs";
                break;

            case DIAMONDS:
                suit = "diamonds";
                break;
        }

        String cardName = suit + "_" + rank;
        return (Integer) DrawableResources.resourceMap.get(cardName);
    }

    /**
     * This is the re-deal condition in generateRandomCardsForMultiPlayer. All four hands must
     * pass.
     */
    private boolean checkPlayerCards()
    {
        boolean status = true;

        boolean status2 = hasHeadAndSpade(cardsListPlayerBottom);

        boolean status3 = hasHeadAndSpade(cardsListPlayerLeft);

        boolean status4 = hasHeadAndSpade(cardsListPlayerTop);

        boolean status5 = hasHeadAndSpade(cardsListPlayerRight);

        if (!status2 || !status3 || !status4 || !status5)
        {
            status = false;
        }

        return status;
    }

    /**
     * This is the re-deal condition in generateRandomCards. One hand failing any bound in
     * hasHeadAndSpadeForMultiPlayer forces a full re-deal of all four hands.
     */
    private boolean checkPlayerCardsForMultiPlayer()
    {
        boolean status = true;

        boolean status2 = hasHeadAndSpadeForMultiPlayer(cardsListPlayerBottom);

        boolean status3 = hasHeadAndSpadeForMultiPlayer(cardsListPlayerLeft);

        boolean status4 = hasHeadAndSpadeForMultiPlayer(cardsListPlayerTop);

        boolean status5 = hasHeadAndSpadeForMultiPlayer(cardsListPlayerRight);

        if (!status2 || !status3 || !status4 || !status5)
        {
            status = false;
        }

        return status;
    }

    /**
     * Returns true as soon as the hand holds two spades and two queens, kings or aces of any suit.
     * A spade queen counts toward both. An empty hand returns false.
     */
    private boolean hasHeadAndSpade(List<Card> cards)
    {
        int spadeCount = 0;
        int headCount = 0;

        for (Card card : cards)
        {
            if (card.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES)
            {
                spadeCount++;
            }

            BaseCard.CardValue cardValue = card.getBaseCard().getCardValue();
            if (cardValue == BaseCard.CardValue.QUEEN || cardValue == BaseCard.CardValue.KING || cardValue == BaseCard.CardValue.ACE)
            {
                headCount++;
            }

            if (headCount >= 2 && spadeCount >= 2)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * High cards here are the king or ace of hearts, clubs or diamonds, plus nine through ace of
     * spades. Example: spade nine, spade king and heart ace give headCount 3 and spadeCount 2.
     * Unlike hasHeadAndSpade it scans the whole hand before deciding, because it also checks upper
     * bounds.
     */
    private boolean hasHeadAndSpadeForMultiPlayer(List<Card> cards)
    {
        int spadeCount = 0;
        int headCount = 0;

        int diamondCount = 0;
        int clubCount = 0;
        int heartCount = 0;

        for (Card card : cards)
        {
            if (card.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES)
            {
                spadeCount++;
            }

            if (card.getBaseCard().getSuitValue() == BaseCard.CardSuit.DIAMONDS)
            {
                diamondCount++;
            }

            if (card.getBaseCard().getSuitValue() == BaseCard.CardSuit.CLUBS)
            {
                clubCount++;
            }

            if (card.getBaseCard().getSuitValue() == BaseCard.CardSuit.HEARTS)
            {
                heartCount++;
            }

            BaseCard.CardValue cardValue = card.getBaseCard().getCardValue();
            BaseCard.CardSuit cardSuit = card.getBaseCard().getSuitValue();

            if ((cardValue == BaseCard.CardValue.KING || cardValue == BaseCard.CardValue
                    .ACE) && cardSuit == BaseCard.CardSuit.CLUBS)
            {
                headCount++;
            }

            if ((cardValue == BaseCard.CardValue.KING || cardValue == BaseCard.CardValue
                    .ACE) && cardSuit == BaseCard.CardSuit.HEARTS)
            {
                headCount++;
            }

            if ((cardValue == BaseCard.CardValue.KING || cardValue == BaseCard.CardValue
                    .ACE) && cardSuit == BaseCard.CardSuit.DIAMONDS)
            {
                headCount++;
            }

            if (card.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES)
            {
                if (cardValue == BaseCard.CardValue.NINE || cardValue == BaseCard.CardValue
                        .TEN || cardValue == BaseCard.CardValue.JACK || cardValue == BaseCard
                        .CardValue.QUEEN || cardValue == BaseCard.CardValue.KING || cardValue ==
                        BaseCard.CardValue.ACE)
                {
                    headCount++;
                }
            }
        }

        // Balanced hand: 2 to 5 spades, 3 to 5 high cards and at least 2 cards of every other suit
        return spadeCount >= 2 && spadeCount <= 5 && headCount >= 3 && headCount <= 5
                && diamondCount >= 2 && clubCount >= 2 && heartCount >= 2;
    }

    private void initCardsList()
    {
        cardsListPlayerBottom = new ArrayList<>();
        cardsListPlayerLeft = new ArrayList<>();
        cardsListPlayerTop = new ArrayList<>();
        cardsListPlayerRight = new ArrayList<>();
    }

    /**
     * Rebuilds the list in place as spades, hearts, clubs, diamonds, each suit sorted by
     * CardUtils.sortCards. Callers holding a reference to this list see the new order.
     */
    private void organiseCardsList(List<Card> listCards)
    {
        ArrayList<Card> spadeCardsList = CardUtils.filterCardsBySuit(listCards, BaseCard.CardSuit.SPADES);
        CardUtils.sortCards(spadeCardsList);

        ArrayList<Card> heartCardsList = CardUtils.filterCardsBySuit(listCards, BaseCard.CardSuit.HEARTS);
        CardUtils.sortCards(heartCardsList);

        ArrayList<Card> clubCardsList = CardUtils.filterCardsBySuit(listCards, BaseCard.CardSuit.CLUBS);
        CardUtils.sortCards(clubCardsList);

        ArrayList<Card> diamondCardsList = CardUtils.filterCardsBySuit(listCards, BaseCard.CardSuit.DIAMONDS);
        CardUtils.sortCards(diamondCardsList);

        listCards.clear();
        listCards.addAll(spadeCardsList);
        listCards.addAll(heartCardsList);
        listCards.addAll(clubCardsList);
        listCards.addAll(diamondCardsList);
    }

    /**
     * Removes the first card of the list matching the value and suit of the given card
     */
    private void removeCard(BaseCard baseCard, List<Card> cardsList)
    {
        if (baseCard != null && cardsList != null && cardsList.size() > 0)
        {
            int removeIndex = -1;
            // Matches by value and suit rather than by instance, so an equal Card built elsewhere
            // still removes the hand's own copy. If nothing matches, the list is left unchanged.
            for (int index = 0; index < cardsList.size(); index++)
            {
                BaseCard tempCard = cardsList.get(index).getBaseCard();
                if (tempCard != null && tempCard.getCardValue() == baseCard.getCardValue()
                        && tempCard.getSuitValue() == baseCard.getSuitValue())
                {
                    removeIndex = index;
                    break;
                }
            }

            if (removeIndex >= 0)
            {
                cardsList.remove(removeIndex);
            }
        }
    }

    /**
     * Generate cards for all the players.
     */
    public void generateRandomCards()
    {
        List<Card> cardList = buildAllCards();

        boolean dealS1 = false;

        // In team mode the balance check is skipped 30% of the time
        if (isSpadeTeamMode() && Utilities.getProbability(30))
        {
            // Even when this is true, the loop body runs once, so a deal always happens; only the
            // balance check is skipped.
            dealS1 = true;
        }

        do
        {
            initCardsList();
            // setPlayersCards clears only the bottom hand, so initCardsList must run first on
            // every retry. Otherwise the left, top and right hands would keep growing across
            // attempts.
            setPlayersCards(cardList);
        }
        while (!dealS1 && !checkPlayerCardsForMultiPlayer());

        organiseAllCards();
        //Card Map Management
        if (cardMap != null && getAllCards() != null && getAllCards().size() > 0)
        {
            // Locks the same monitor as getPowerUpCard and removePowerUpCard, so they do not see
            // the map half filled. A tag already present from an earlier deal is overwritten with
            // the new card.
            synchronized (this)
            {
                for (Card card : getAllCards())
                {
                    cardMap.put(card.getBaseCard().getCardTag(), card);
                }
            }
        }
    }

    /**
     * Used in case of multiplayer game
     * generates cards for all the players. It keeps generating cards until every player has
     *  at least two spades and two high cards
     * @return JSON array holding the comma separated card ids of each player for every deal
     */
    public JsonArray generateRandomCardsForMultiPlayer(int totalDeals)
    {
        String bottomPlayer, leftPlayer, topPlayer, rightPlayer;
        JsonArray dealsArray = new JsonArray();
        // Deals run from 1 to totalDeals, so zero or a negative count yields an empty array. After
        // the loop, the hand lists hold the last deal generated.
        for (int i = 1 ; i<= totalDeals ; i++)
        {

            List<Card> cardList = buildAllCards();
            do
            {
                initCardsList();
                setPlayersCards(cardList);
            }
            while (!checkPlayerCards());

            organiseAllCards();

            //Building the String for bottom Player Cards
            StringBuilder bottomPlayerBuilder = new StringBuilder();
            StringBuilder leftPlayerBuilder = new StringBuilder();
            StringBuilder topPlayerBuilder = new StringBuilder();
            StringBuilder rightPlayerBuilder = new StringBuilder();

            for (int index = 0; index < cardsListPlayerBottom.size() ; index++)
            {
                BaseCard card = cardsListPlayerBottom.get(index).getBaseCard();
                bottomPlayerBuilder.append(CardUtils.toCardId(card)).append(",");
            }

            for (int index = 0; index < cardsListPlayerLeft.size() ; index++)
            {
                BaseCard card = cardsListPlayerLeft.get(index).getBaseCard();
                leftPlayerBuilder.append(CardUtils.toCardId(card)).append(",");
            }

            for (int index = 0; index < cardsListPlayerTop.size() ; index++)
            {
                BaseCard card = cardsListPlayerTop.get(index).getBaseCard();
                topPlayerBuilder.append(CardUtils.toCardId(card)).append(",");
            }

            for (int index = 0; index < cardsListPlayerRight.size() ; index++)
            {
                BaseCard card = cardsListPlayerRight.get(index).getBaseCard();
                rightPlayerBuilder.append(CardUtils.toCardId(card)).append(",");
            }

            // Removes the trailing comma. After a full deal each hand holds 13 cards, so the
            // builder is not empty here; an empty builder would make deleteCharAt(-1) throw.
            bottomPlayer = bottomPlayerBuilder.deleteCharAt(bottomPlayerBuilder.length()-1)
                    .toString();
            leftPlayer = leftPlayerBuilder.deleteCharAt(leftPlayerBuilder.length()-1)
                    .toString();
            topPlayer = topPlayerBuilder.deleteCharAt(topPlayerBuilder.length()-1)
                    .toString();
            rightPlayer = rightPlayerBuilder.deleteCharAt(rightPlayerBuilder.length()-1)
                    .toString();

            //Building the Map Item
            JsonObject item = new JsonObject();
            // Keys a, b, c and d hold the bottom, left, top and right hands in that order, and
            // readers of this array depend on that mapping.
            item.addProperty("a", bottomPlayer);
            item.addProperty("b", leftPlayer);
            item.addProperty("c", topPlayer);
            item.addProperty("d", rightPlayer);

            dealsArray.add(item);
        }

        return dealsArray;
    }

    /**
     * This method is used to generated Fixed tutorial cards for the training section of the game
     */
    public void generateTutorialCards()
    {
        // Fixed layout of 13 cards per player, with only the bottom hand face up. Bottom gets
        // spades 3, 4, 6, 8, 9, A, hearts 2, 5, K, clubs 6, A and diamonds 8, 10. Unlike
        // generateRandomCards, this does not fill the card map.
        List<Card> cardList = buildAllCards();

        // Uses clear, so the hand lists must already exist.
        cardsListPlayerBottom.clear();
        cardsListPlayerLeft.clear();
        cardsListPlayerTop.clear();
        cardsListPlayerRight.clear();

        for (int index = 0; index < cardList.size(); index++)
        {

            Card currCard = cardList.get(index);

            if (currCard.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES)
            {

                if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TWO)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.THREE)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FOUR)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FIVE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SIX)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SEVEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.EIGHT)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.NINE)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.JACK)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.QUEEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.KING)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.ACE)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

            }

            else if (currCard.getBaseCard().getSuitValue() == BaseCard.CardSuit.HEARTS)
            {

                if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TWO)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.THREE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FOUR)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FIVE)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SIX)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SEVEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.EIGHT)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.NINE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.JACK)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.QUEEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.KING)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.ACE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

            }

            else if (currCard.getBaseCard().getSuitValue() == BaseCard.CardSuit.CLUBS)
            {

                if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TWO)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.THREE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FOUR)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FIVE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SIX)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SEVEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.EIGHT)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.NINE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.JACK)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.QUEEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.KING)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.ACE)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

            }

            else if (currCard.getBaseCard().getSuitValue() == BaseCard.CardSuit.DIAMONDS)
            {

                if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TWO)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.THREE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FOUR)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.FIVE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SIX)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.SEVEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.EIGHT)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.NINE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.TEN)
                {
                    currCard.setVisible(true);
                    cardsListPlayerBottom.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.JACK)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.QUEEN)
                {
                    currCard.setVisible(false);
                    cardsListPlayerTop.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.KING)
                {
                    currCard.setVisible(false);
                    cardsListPlayerRight.add(currCard);
                }

                else if (currCard.getBaseCard().getCardValue() == BaseCard.CardValue.ACE)
                {
                    currCard.setVisible(false);
                    cardsListPlayerLeft.add(currCard);
                }

            }

        }

        organiseAllCards();
    }


    /**
     * Deals the shuffled deck in order: indexes 0-12 go to bottom face up, and 13-25, 26-38 and
     * 39-51 go to left, top and right face down. Precondition: the left, top and right lists are
     * empty, since only bottom is cleared here.
     */
    private void setPlayersCards(List<Card> allCards)
    {
        Collections.shuffle(allCards);
        Collections.shuffle(allCards);

        cardsListPlayerBottom.clear();
        for (int i = 0; i < allCards.size(); i++)
        {
            Card card = allCards.get(i);
            if (i < 13)
            {
                card.setVisible(true);
                cardsListPlayerBottom.add(card);
            }
            else if (i < 26)
            {
                card.setVisible(false);
                cardsListPlayerLeft.add(card);
            }
            else if (i < 39)
            {
                card.setVisible(false);
                cardsListPlayerTop.add(card);
            }
            else
            {
                card.setVisible(false);
                cardsListPlayerRight.add(card);
            }
        }
    }

    public void refreshHandsMadeAll()
    {
        // Resets every player's hand count to zero; null entries are skipped.
        if (players != null)
        {
            for (Player player : players)
            {
                if (player != null)
                {
                    player.setCurrentHandsMade(0);
                    // Bids are cleared only in team mode; in other modes they are left as they
                    // were.
                    if (spadeTeamMode)
                    {
                        player.clearCurrentBid();
                    }
                }
            }
        }
        // The team spade break flag is always reset together with the hand counts.
        isSpadeBreakForTeam = false;
    }

    /**
     * Method to increase 1 hand count for the player
     * @param playerPosition Position of the player
     */
    public void increaseHands(Player.PlayerPosition playerPosition)
    {
        if (players != null) {
            for (Player player : players) {
                // There is no break, so every player with this position is incremented.
                if (player.getPlayerPosition() == playerPosition) {
                    player.setCurrentHandsMade(player.getCurrentHandsMade() + 1);
                }
            }
        }
    }

    /**
     * Method that increments the bid to the next value as per the game
     */
    public void incrementBid()
    {
        bidNumber++;
        Utilities.logD(TAG, "Bid After Increase : " + bidNumber);
    }

    /**
     * We begin the bid here only
     */
    public void startBid()
    {
        Utilities.logD(TAG, "startBid");
        // Bids count from MIN_BID_VALUE, which is 1.
        bidNumber = MIN_BID_VALUE;
    }

    /**
     * We reset the bid here
     */
    public void resetBid()
    {
        Utilities.logD(TAG, "resetBid");
        bidNumber = 0;
    }

    /**
     * Method to check whether the bid is completed or not
     * @return true once the bid number is above 4, else false
     */
    public boolean allBidsDone()
    {
        Utilities.logD(TAG, "Bid - allBidsDone : " + bidNumber);
        // MAX_BID_VALUE / 2 is 4, so bidding ends once bidNumber reaches 5. After startBid sets it
        // to 1, four increments finish it, one per player. After resetBid sets it to 0, it takes
        // five.
        return bidNumber > MAX_BID_VALUE/2;
    }

    /**
     * Method returns a List of cards for a player, we need to pass what player
     * we need to get the cardlist for using the enum Player Position
     */
    public List<Card> getCardsList(Player.PlayerPosition playerPosition)
    {
        if(playerPosition != null)
        {
            switch (playerPosition)
            {
                case PLAYER_BOTTOM:
                    return cardsListPlayerBottom;

                case PLAYER_LEFT:
                    return cardsListPlayerLeft;

                case PLAYER_TOP:
                    return cardsListPlayerTop;

                case PLAYER_RIGHT:
                    return cardsListPlayerRight;
                default:
                    break;
            }
        }

        // This is a fresh list not attached to any hand, so adding to it changes nothing.
        return new ArrayList<>();
    }

    public List<Card> getCardsListPlayerBottom()
    {
        return cardsListPlayerBottom;
    }

    /**
     * Method replaces the cardlist of the player.
     * We can pass the type of Player and the list<Card> cardsList to be set
     */
    public void resetCards(Player.PlayerPosition playerPosition, List<Card> cardsList)
    {
        // The hand is cleared before copying, so cardsList must not be the same list as the
        // player's hand, or it is emptied first. With a null position the returned list is
        // detached, so no hand changes.
        List<Card> tempList = getCardsList(playerPosition);
        tempList.clear();
        tempList.addAll(cardsList);
        organiseCardsList(tempList);
    }

    /**
     * Removes the given card from the hand of the player at the given position
     */
    public void removeCardFromPlayer(Card card, Player.PlayerPosition playerPosition)
    {
        if (card != null && playerPosition != null && card.getBaseCard() != null)
        {
            switch (playerPosition)
            {
                case PLAYER_BOTTOM:
                    removeCard(card.getBaseCard(), cardsListPlayerBottom);
                    break;

                case PLAYER_LEFT:
                    removeCard(card.getBaseCard(), cardsListPlayerLeft);
                    break;

                case PLAYER_TOP:
                    removeCard(card.getBaseCard(), cardsListPlayerTop);
                    break;

                case PLAYER_RIGHT:
                    removeCard(card.getBaseCard(), cardsListPlayerRight);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Method to check whether the table is full of cards
     */
    public boolean isTableFull()
    {
        return table.isTableFull();
    }

    /**
     * Method Handles the addition of score for each player
     */
    public String calculateScores()
    {
        if (players != null)
        {
            for (Player player : players)
            {
                float score = player.calculateScore(player.getCurrentBid(),
                        player.getCurrentHandsMade());

                if(player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM)
                {
                    if(scoreData != null)
                    {
                        // scoreData grows by one entry per call; for example, three deals give
                        // three comma-separated values. It is never reset here.
                        scoreData += "," + player.addScore(score);
                    }
                    else
                    {
                        scoreData = player.addScore(score);
                    }

                    if (matchType == MatchType.MATCH_OFFLINE && !isSpadeTeamMode()) {
                        OfflineGameScore gameScoreObj = OfflineGameScore.INSTANCE;
                        synchronized (OfflineGameScore.class) {
                        }
                    }
                }
                else
                {
                    player.addScore(score);
                }

            }
        }

        return scoreData;
    }

    /**
     * Returns the Player for the given position
     * @param playerPosition Position of the player for which you need to find player obj
     */
    public Player getPlayer(Player.PlayerPosition playerPosition)
    {
        if (players != null)
        {
            for (Player player : players)
            {
                if (player.getPlayerPosition() == playerPosition)
                {
                    return player;
                }
            }
        }

        // Returns null when no player matches, so callers must check.
        return null;
    }

    /**
     * Returns the List Of Players who are playing currently
     */
    public List<Player> getPlayers()
    {
        return players;
    }

    /**
     * Sets the players, only when the list is not empty and has as many players as the current one
     */
    public void setPlayers(List<Player> players)
    {
        // A null or empty list is ignored, and so is one whose size differs from the current
        // players. For example, replacing four players with three does nothing.
        if (players != null && players.size() > 0
                && (this.players == null || players.size() == this.players.size()))
        {
            this.players = players;
        }
    }

    /**
     * Returns the Bid No
     */
    public int getBidNumber()
    {
        return bidNumber;
    }

    /**
     * Clears the cards placed on the Table
     */
    public void clearTableCards()
    {
        table.clearCards();
    }

    /**
     * Clear everything from the Table including cards and players
     */
    public void clearTable()
    {
        table.clear();
    }

    /**
     * Getter for returning the Table Reference
     */
    public Table getTable()
    {
        return table;
    }

    public void setTable(Table table)
    {
        this.table = table;
    }

    /**
     * Method for getting the name of the player as per his position
     */
    public String getPlayerName(Player.PlayerPosition playerPosition)
    {
        if (players != null)
        {
            for (Player player : players)
            {
                if (player.getPlayerPosition() == playerPosition)
                {
                    return player.getName();
                }
            }
        }

        // Returns an empty string, not null, when no player matches.
        return "";
    }

    /**
     * Method to check whether any card is placed on the table
     */
    public boolean tableHasCards()
    {
        return (table.getPlayerCardList().size() > 0);
    }

    /**
     * Method to get the max deals in the game
     */
    public int getMaxDealsInGame()
    {
        return maxDealsInGame;
    }

    /**
     * Method to Set the max deals in the game
     */
    public void setMaxDealInGame(int maxDealsInGame)
    {
        // Sets only the instance field; the static MAX_DEALS_IN_GAME is not changed.
        this.maxDealsInGame = maxDealsInGame;
    }

    /**
     * Method to get the CurrentDealStats Object for the Game
     */
    public CurrentDealStats getCurrentDealStats()
    {
        return currentDealStats;
    }

    /**
     * Method to set the CurrentDealStats Object for the Game
     */
    public void setCurrentDealStats(CurrentDealStats currentDealStats)
    {
        this.currentDealStats = currentDealStats;
    }

    /**
     * Method to check whether the match has started or not
     */
    public boolean isMatchStarted()
    {
        return matchStarted;
    }

    /**
     * Method to set whether the match has started or not
     * @param matchStarted Pass The status of match variable
     */
    public void setMatchStarted(boolean matchStarted) {
        this.matchStarted = matchStarted;
    }

    /**
     * Method to get the flag whether the bottom player has shown his cards or not
     */
    public boolean isBottomPlayerCardShowed()
    {
        return isBottomPlayerCardShowed;
    }

    /**
     * Method to update whether the bottom player has shown his cards or not
     * @param showedCard Pass The status
     */
    public void setBottomPlayerCardShowed(boolean showedCard)
    {
        isBottomPlayerCardShowed = showedCard;
    }

    /**
     * Method to set the winner of the last hand
     * @param position Pass The Player with Last Trump positon enum value
     */
    public void setLastHandWinnerPlayer(Player.PlayerPosition position)
    {
        lastHandWinnerPlayer = position;
    }

    /**
     * Method to get the Winner of last hand
     */
    public Player.PlayerPosition getLastHandWinnerPlayer()
    {
        return lastHandWinnerPlayer;
    }

    /**
     * Method to get the type of Match Going on in the created Match
     */
    public MatchType getMatchType()
    {
        return matchType;
    }

    /**
     * This value denotes if team is going on or not and to make flow accordingly
     */
    public boolean isSpadeTeamMode()
    {
        return spadeTeamMode;
    }

    /**
     * we turn the team mode here, set spade team value
     */
    public void setSpadeTeamMode(boolean spadeTeamMode)
    {
        this.spadeTeamMode = spadeTeamMode;
    }

    /**
     * To set variable after spade is broke for a team Use this
     * @param spadeBreakForTeam The value boolean which will be set or reset
     */
    public void setSpadeBreakForTeam(boolean spadeBreakForTeam)
    {
        isSpadeBreakForTeam = spadeBreakForTeam;
    }

    /**
     * To whether value of spade break is broke for a team or not
     */
    public boolean isSpadeBreakForTeam()
    {
        return isSpadeBreakForTeam;
    }

    /**
     * Method to add the deals into the arraylist of the player
     * @param playerPosition location of the player
     * @param deals reference to the lsit of deal
     */
    public void addDeal(Player.PlayerPosition playerPosition, Deal deals)
    {
        if (players != null && playerPosition != null) {
            for (Player player : players) {
                if (player.getPlayerPosition() == playerPosition) {
                    player.addDeal(deals);
                    // Stops at the first player with this position, so only one player receives
                    // the deal.
                    break;
                }
            }
        }

    }

    /**
     * Method to get the Deals List value in the form of a ArrayList of deal from the player
     * @param playerPosition location of the player
     */
    public List<Deal> getDeals(Player.PlayerPosition playerPosition)
    {
        if (players != null && playerPosition != null) {
            for (Player player : players) {
                if (player.getPlayerPosition() == playerPosition) {
                    return player.getDeals();
                }
            }
        }
        // Returns null when the position or player list is null or no player holds this position.
        return null;
    }

    public void resetDeals(Player.PlayerPosition playerPosition, List<Deal> deals)
    {
        if(players != null && deals != null && playerPosition != null)
        {
            for (Player player : players)
            {
                if(player.getPlayerPosition() == playerPosition)
                {
                    player.resetDeals(deals);
                    break;
                }
            }
        }
    }

    /**
     * Method to Clear the deals from the player
     * @param playerPosition location of the player
     */
    public void clearDeals(Player.PlayerPosition playerPosition)
    {
        if (players != null && playerPosition != null) {
            for (Player player : players) {
                if (player.getPlayerPosition() == playerPosition) {
                    player.clearDeals();
                    break;
                }
            }
        }
    }

    /**
     * Method to get the Rounds Played by the Users
     */
    public int getRoundsPlayed()
    {
        return roundsPlayed;
    }

    /**
     * Method to increase the round count
     */
    public void increaseRounds()
    {
        ++roundsPlayed;
    }

    /**
     * Method to assign to Rounds Played
     * @param count value that needs to be set
     */
    public void setRoundsPlayed(int count)
    {
        roundsPlayed = count;
    }

    /**
     * Method Handles clearing the Stats of the deal after every deal
     */
    public void clearDealStats()
    {
        currentDealStats.clearDealStats();
    }

    public void organiseAllCards()
    {
        organiseCardsList(cardsListPlayerBottom);
        organiseCardsList(cardsListPlayerLeft);
        organiseCardsList(cardsListPlayerTop);
        organiseCardsList(cardsListPlayerRight);
    }

    public void addCardsPlayed(List<Card> tempList)
    {
        currentDealStats.addCardsPlayed(tempList);
    }

    // Functions to generate Map for Powerup

    public synchronized Map<String, Card> getPowerUpCard()
    {
        // Returns a copy so callers can iterate without holding the lock. The Card objects inside
        // are shared, not copied.
        return cardMap == null ? null : new LinkedHashMap<>(cardMap);
    }

    public synchronized void removePowerUpCard(Card card)
    {
        if (card != null && cardMap != null && cardMap.size() > 0 && card.getBaseCard() != null && cardMap
                .containsKey(card.getBaseCard().getCardTag())) {
            // Card Map Management
            card.setRemovedFromTable(true);
            // Removing before re-putting moves the entry to the end of the insertion order. A
            // plain put on an existing key would keep its old position. The card stays in the map
            // and is only flagged as removed from the table.
            cardMap.remove(card.getBaseCard().getCardTag());
            cardMap.put(card.getBaseCard().getCardTag(), card);
        }
    }

    // Setters and Getters for player card display

    public Player.PlayerPosition getPlayerWithCurrentBid() {
        return playerWithCurrentBid;
    }

    public void setPlayerWithCurrentBid(Player.PlayerPosition playerWithCurrentBid) {
        this.playerWithCurrentBid = playerWithCurrentBid;
    }

    public Player.PlayerPosition getPlayerWithCurrentTurn() {
        return playerWithCurrentTurn;
    }

    public void setPlayerWithCurrentTurn(Player.PlayerPosition playerWithCurrentTurn) {
        this.playerWithCurrentTurn = playerWithCurrentTurn;
    }

    /**
     * Method to check whether play has started or not
     */
    public boolean isPlayStarted()
    {
        return playStarted;
    }

    /**
     * Method to update the Play Started flag
     */
    public void setPlayStarted(boolean playStarted)
    {
        this.playStarted = playStarted;
    }

    /**
     * Method to get the active card for the user in play currently
     */
    public Card getActiveCard()
    {
        return mActiveCard;
    }

    /**
     * Sets the active card
     */
    public void setActiveCard(Card card)
    {
        mActiveCard = card;
    }

    /**
     * Method to set the blind bid flag for the set
     *
     * @param blindBid the blind bid flag
     */
    public void setBlindBid(boolean blindBid) {
        this.blindBid = blindBid;
    }

    /**
     * Gets the Blind bid flag
     */
    public boolean isBlindBid() {
        return blindBid;
    }

    @Override
    public synchronized String toString()
    {
        String jsonString = null;

        try
        {
            // Serializes the whole object with Gson. Any failure returns null, so callers must
            // handle a null string.
            jsonString = new Gson().toJson(this);
        }
        catch (Exception e)
        {
            // serialization failed, null is returned
        }

        return jsonString;
    }

    /**
     * @return Total hands made by the players
     */
    public int getTotalHandsMadeInThisDeal() {
        int totalHands = 0;

        if (players != null)
        {
            for (Player player : players)
            {
                // Sums current hands over all players. Returns 0 when the player list is null.
                totalHands += player.getCurrentHandsMade();
            }
        }

        return totalHands;
    }

    /**
     * Gets the active card in the game from the complete card list and sets it again
     */
    public void updateActiveCard()
    {
        // Rebinds the active card to the instance with the same suit and value in the current
        // hands, for example after resetCards has replaced a hand. If none matches, the old
        // instance is kept.
        if (mActiveCard != null) {
            BaseCard tempCard = mActiveCard.getBaseCard();
            List<Card> tempCardList = getAllCards();

            for (Card card : tempCardList) {

                BaseCard baseCard = card.getBaseCard();
                if (tempCard.getSuitValue() == baseCard.getSuitValue()
                        && tempCard.getCardValue() == baseCard.getCardValue()) {
                    mActiveCard = card;
                    break;
                }
            }
        }
    }

    /**
     * Method to combine the 4 lists of all the players and return a complete list of all cards available in Game
     * @return List of Cards
     */
    public List<Card> getAllCards()
    {
        
        // The order is bottom, left, top, right. A new list is built on every call, so changing it
        // does not affect the hands.
        List<Card> allCardList = new ArrayList<>(cardsListPlayerBottom);
        allCardList.addAll(cardsListPlayerLeft);
        allCardList.addAll(cardsListPlayerTop);
        allCardList.addAll(cardsListPlayerRight);
        
        return allCardList;
    }

    /**
     * Getter for flag whether user has used the power up by watching ads or not in the game
     */
    public boolean isPower_up_by_ads()
    {
        return power_up_by_ads;
    }

    /**
     * Method to add card that is placed in the table into the table model object
     * @param card Card that needs to be added
     * @param position Enum position for identification of player
     */
    public boolean addCardToTable(Card card, Player.PlayerPosition position)
    {
        return table.addCard(new PlayerCard(card, position));
    }

    /**
     * Method to set the player bidding values
     *  @param playerPosition : Position of player in the game.
     * @param bidValue : Bid value of player.
     * @param isTeamMode : indicated is its a team mode or not.
     */
    public void setPlayerCurrBid(Player.PlayerPosition playerPosition, int bidValue, boolean isTeamMode) {
        if (players != null) {
            for (Player player : players) {

                if (player.getPlayerPosition() == playerPosition) {
                    player.setCurrentBid(bidValue, isTeamMode);
                }
            }
        }
    }

    /**
     * Method to set the flag for Powerup Purchased by ads
     * @param powerUpByAds boolean indicating whether power_up_by_ads is purchased
     */
    public void setPower_up_by_ads(boolean powerUpByAds) {
        power_up_by_ads = powerUpByAds;
    }

    /**
     * Method to get the Spadelogic
     * @return spadelogic instance of the current deal
     */
    public SpadeBotPlay.SpadeLogic getSpadeLogic()
    {
        return spadeLogic;
    }

    /**
     * Method to update the player bids for Spade logic
     */
    public void updatePlayerBids()
    {
        // Bids reach spadeLogic only when this runs, so it must be called again after any player's
        // bid changes. Null players are skipped.
        if (players != null)
        {
            for (Player player : players) {
                if (player != null)
                {
                    if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                        spadeLogic.setBottomBid(player.getCurrentBid());
                    } else if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_LEFT) {
                        spadeLogic.setLeftBid(player.getCurrentBid());
                    } else if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_TOP) {
                        spadeLogic.setTopBid(player.getCurrentBid());
                    } else if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_RIGHT) {
                        spadeLogic.setRightBid(player.getCurrentBid());
                    }
                }
            }
        }
    }

    /**
     * Method to clear the trumped cards registered in Spade logic
     */
    public void clearSpadeLogic()
    {
        if(spadeLogic != null)
        {
            // Clears both teams' trumped suit lists together. The bids stored in spadeLogic are
            // left as they are.
            spadeLogic.getTrumpedSuitTeam1().clear();
            spadeLogic.getTrumpedSuitTeam2().clear();
        }
    }


    /**
     * Method to Update the trumped card suits for Team 1 , if the card type is not present in list
     * @param cardSuit A Suit Type to trump the cards for this Team
     */
    public void updatePartnerTrumped(@NonNull BaseCard.CardSuit cardSuit)
    {
        // The contains check keeps each suit in the list at most once.
        if(spadeLogic != null && !spadeLogic.getTrumpedSuitTeam1().contains(cardSuit))
        {
            spadeLogic.getTrumpedSuitTeam1().add(cardSuit);
        }
    }

    /**
     * Method to update the trumped card suits for Team 2 , if the card type is not present in list
     * @param cardSuit A Suit Type to trump the cards for this Team
     */
    public void updateOpponentTrumped(@NonNull BaseCard.CardSuit cardSuit)
    {
        // The contains check keeps each suit in the list at most once.
        if(spadeLogic != null && !spadeLogic.getTrumpedSuitTeam2().contains(cardSuit))
        {
            spadeLogic.getTrumpedSuitTeam2().add(cardSuit);
        }
    }
}
