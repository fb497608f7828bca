/*
 * Stateless helpers that convert between card representations and pick cards out of hands.
 * BaseCard values become drawable-backed Card objects through toRank and getDrawableId, and become
 * integer ids 1..52 through toCardId, which fromCardId reverses. The selection helpers filter by
 * suit, find the highest or lowest cards and test membership by suit and value. Several of them
 * rank cards with SpadeBotPlayKt.getCardValueOrdinal, while getHighestPlayerCard and sortCards
 * compare the CardValue enum order directly.
 */
package com.nortalor.cyranix.utils;

import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.models.PlayerCard;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.presenter.SpadeBotPlayKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A collection of common useful card utility functions.
 */

public class CardUtils {

    /**
     * Chooses the drawable from the toRank number and the suit, so the matching key must exist in
     * DrawableResources.resourceMap or getDrawableId throws.
     */
    public static Card toCard(BaseCard baseCard) {
        int resource = CardUtils.getDrawableId(CardUtils.toRank(baseCard.getCardValue().ordinal()),
                baseCard.getSuitValue());
        return new Card(baseCard, resource);
    }

    // maps a value ordinal to the number used in drawable names; ordinal 12 and above (ace) maps to 1
    public static int toRank(int value) {
        return value < 12 ? (value + 2) : 1;
    }

    /**
     * Maps 1..4 to 2..5; every other input, including 0 and negative values, maps to 1.
     */
    public static int toPlayOrder(int value) {
        int ret;
        switch (value) {
            case 1:
                ret = 2;
                break;

            case 2:
                ret = 3;
                break;

            case 3:
                ret = 4;
                break;

            case 4:
                ret = 5;
                break;

            default:
                ret = 1;
        }
        return ret;
    }

    /**
     * A null list gives an empty result. Null cards and cards without a BaseCard are skipped, and
     * input order is kept.
     */
    public static ArrayList<Card> filterCardsBySuit(List<Card> list, BaseCard.CardSuit cardSuit) {
        ArrayList<Card> matchList = new ArrayList<>();
        if (list != null) {
            for (Card card : list) {
                if (card != null && card.getBaseCard() != null && card.getBaseCard().getSuitValue() == cardSuit) {
                    matchList.add(card);
                }
            }
        }
        return matchList;
    }

    /**
     * Returns same-suit cards that beat the table card: an ace of that suit always qualifies, and
     * other cards need a strictly greater getCardValueOrdinal. The result is empty when the table
     * card is an ace. Neither argument may be null.
     */
    public static ArrayList<Card> getHigherCardsOfSuit(ArrayList<Card> cardArrayList, Card topCardOnTable) {
        ArrayList<Card> retList = new ArrayList<>();
        if (topCardOnTable.getBaseCard().getCardValue() != BaseCard.CardValue.ACE) {
            for (Card c : cardArrayList) {
                if (c.getBaseCard().getSuitValue() == topCardOnTable.getBaseCard().getSuitValue()) {
                    if (c.getBaseCard().getCardValue() == BaseCard.CardValue.ACE) {
                        retList.add(c);
                    }
                    else if (SpadeBotPlayKt.getCardValueOrdinal(c) > SpadeBotPlayKt.getCardValueOrdinal(topCardOnTable)) {
                        retList.add(c);
                    }
                }
            }
        }
        return retList;
    }

    /**
     * Returns the longest leading run of cards whose ordinal is at least the table card's,
     * stopping at the first lower card and ignoring suit. Example: ordinals 12, 9, 3, 10 against 5
     * return the first two cards. A non-empty result is a subList view backed by the input list.
     */
    public static List getLeadingCardsAbove(ArrayList<Card> cardArrayList, Card topCardOnTable) {
        int breakIndex = 0;
        for (int i = 0; i < cardArrayList.size(); i++) {
            if (SpadeBotPlayKt.getCardValueOrdinal(cardArrayList.get(i)) < SpadeBotPlayKt.getCardValueOrdinal(topCardOnTable)) break;
            breakIndex++;
        }
        if (breakIndex > 0) {
            return cardArrayList.subList(0, breakIndex);
        } else {
            return new ArrayList<Card>();
        }
    }

    /**
     * Keeps one entry per suit that is present, holding the card with the greatest
     * getCardValueOrdinal. A later card replaces the stored one only when it is strictly greater,
     * so ties keep the earlier card. Suits with no cards have no key, and an empty input gives an
     * empty map.
     */
    public static HashMap getHighestCardsBySuit(ArrayList<Card> cardArrayList) {
        HashMap<BaseCard.CardSuit, Card> cardHashMap = new HashMap<>();
        Card compareCard;
        for (Card c : cardArrayList) {
            switch (c.getBaseCard().getSuitValue()) {
                case SPADES:
                    compareCard = cardHashMap.get(BaseCard.CardSuit.SPADES);
                    if (compareCard == null) {
                        cardHashMap.put(BaseCard.CardSuit.SPADES, c);
                    } else if (SpadeBotPlayKt.getCardValueOrdinal(c) > SpadeBotPlayKt.getCardValueOrdinal(compareCard)) {
                        cardHashMap.remove(BaseCard.CardSuit.SPADES);
                        cardHashMap.put(BaseCard.CardSuit.SPADES, c);
                    }
                    break;

                case HEARTS:
                    compareCard = cardHashMap.get(BaseCard.CardSuit.HEARTS);
                    if (compareCard == null) {
                        cardHashMap.put(BaseCard.CardSuit.HEARTS, c);
                    } else if (SpadeBotPlayKt.getCardValueOrdinal(c) > SpadeBotPlayKt.getCardValueOrdinal(compareCard)) {
                        cardHashMap.remove(BaseCard.CardSuit.HEARTS);
                        cardHashMap.put(BaseCard.CardSuit.HEARTS, c);
                    }
                    break;

                case CLUBS:
                    compareCard = cardHashMap.get(BaseCard.CardSuit.CLUBS);
                    if (compareCard == null) {
                        cardHashMap.put(BaseCard.CardSuit.CLUBS, c);

                    } else if (SpadeBotPlayKt.getCardValueOrdinal(c) > SpadeBotPlayKt.getCardValueOrdinal(compareCard)) {
                        cardHashMap.remove(BaseCard.CardSuit.CLUBS);
                        cardHashMap.put(BaseCard.CardSuit.CLUBS, c);
                    }
                    break;

                case DIAMONDS:
                    compareCard = cardHashMap.get(BaseCard.CardSuit.DIAMONDS);
                    if (compareCard == null) {
                        cardHashMap.put(BaseCard.CardSuit.DIAMONDS, c);

                    } else if (SpadeBotPlayKt.getCardValueOrdinal(c) > SpadeBotPlayKt.getCardValueOrdinal(compareCard)) {
                        cardHashMap.remove(BaseCard.CardSuit.DIAMONDS);
                        cardHashMap.put(BaseCard.CardSuit.DIAMONDS, c);
                    }
                    break;
            }
        }

        return cardHashMap;
    }

    /**
     * Same filtering as filterCardsBySuit, applied to PlayerCard entries; it skips any entry whose
     * Card or BaseCard is null.
     */
    public static ArrayList filterPlayerCardsBySuit(List<PlayerCard> list, BaseCard.CardSuit cardSuit) {
        ArrayList<PlayerCard> matchList = new ArrayList<>();
        if (list != null) {
            for (PlayerCard card : list) {
                if (card != null && card.getCard() != null && card.getCard().getBaseCard() != null &&
                        card.getCard().getBaseCard().getSuitValue() == cardSuit) {
                    matchList.add(card);
                }
            }
        }
        return matchList;
    }

    /**
     * Builds the resourceMap key from the suit name and card_value, for example hearts_1 for
     * card_value 1 in HEARTS; card_value is expected in the toRank numbering.
     */
    public static int getDrawableId(final int card_value, final BaseCard.CardSuit type) {
        String retval = "";
        switch (type) {
            case SPADES:
                retval = "spades";
                break;

            case HEARTS:
                retval = "hearts";
                break;

            case CLUBS:
                retval = "clubs";
                break;

            case DIAMONDS:
                retval = "diamonds";
                break;
        }

        //look up the drawable for this card
        String card_id = retval + "_" + card_value;
        // A key absent from resourceMap makes this unboxing throw a NullPointerException.
        return (Integer) DrawableResources.resourceMap.get(card_id);
    }

    /**
     * Returns an ace of the suit at once; otherwise the card with the greatest getCardValueOrdinal
     * wins, and ties keep the first. Returns null when no card has the suit; the list itself must
     * not be null.
     */
    public static Card getHighestCardOfSuit(List<Card> list, BaseCard.CardSuit cardSuit) {
        Card compareCard = null;
        for (Card card : list) {
            if (card.getBaseCard().getSuitValue() == cardSuit) {
                if (card.getBaseCard().getCardValue() == BaseCard.CardValue.ACE) return card;
                else if (compareCard == null) compareCard = card;
                else if (SpadeBotPlayKt.getCardValueOrdinal(card) > SpadeBotPlayKt.getCardValueOrdinal(compareCard)) compareCard = card;
            }
        }
        return compareCard;
    }


    /**
     * Ignores suit and compares CardValue ordinals directly; the first ace found ends the scan.
     * Ties keep the earlier entry, and an empty list returns null.
     */
    public static PlayerCard getHighestPlayerCard(ArrayList<PlayerCard> winnerCards) {
        BaseCard.CardValue highestCard;
        PlayerCard winner = null;

        for (PlayerCard c : winnerCards) {
            highestCard = c.getCard().getBaseCard().getCardValue();
            if (highestCard == BaseCard.CardValue.ACE) {
                winner = c;
                break; // ace
            }
            if (winner == null) {
                winner = c;
                continue;
            }

            if (highestCard.ordinal() > winner.getCard().getBaseCard().getCardValue().ordinal()) {
                winner = c;
            }
        }
        return winner;
    }

    /**
     * Returns the lowest card by getCardValueOrdinal, with ties keeping the first; an empty list
     * returns null.
     */
    public static Card getLowestCard(ArrayList<Card> cardArrayList) {
        Card retCard = null;
        for (Card card : cardArrayList) {
            if (retCard == null) {
                retCard = card;
            }
            else if (SpadeBotPlayKt.getCardValueOrdinal(card) < SpadeBotPlayKt.getCardValueOrdinal(retCard)) {
                retCard = card;
            }
        }
        return retCard;
    }

    /**
     * A null suit excludes nothing. Returns null when the list is empty or every card has the
     * excluded suit.
     */
    public static Card getLowestCardExcludingSuit(ArrayList<Card> cardArrayList, BaseCard.CardSuit suit) {
        Card retCard = null;
        for (Card card : cardArrayList) {
            if (suit != null && suit == card.getBaseCard().getSuitValue()) {
                continue;
            }

            if (retCard == null) {
                retCard = card;
            }
            else if (SpadeBotPlayKt.getCardValueOrdinal(card) < SpadeBotPlayKt.getCardValueOrdinal(retCard)) {
                retCard = card;
            }
        }
        return retCard;
    }

    /**
     * Matches by suit and value, not by object identity; a null card or an empty list gives false.
     */
    public static boolean containsCard(ArrayList<Card> list, Card card) {
        if (card == null || list.size() <= 0) return false;

        BaseCard baseCard = card.getBaseCard();
        for (Card c : list) {
            BaseCard tmp = c.getBaseCard();
            if (tmp.getSuitValue() == baseCard.getSuitValue() &&
                    tmp.getCardValue() == baseCard.getCardValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Does the same suit-and-value match as containsCard but without its guards, so card must not
     * be null.
     */
    public static boolean containsEquivalentCard(ArrayList<Card> list, Card card) {
        BaseCard baseCard = card.getBaseCard();
        for (Card c : list) {
            BaseCard tmp = c.getBaseCard();
            if (baseCard.getSuitValue() == tmp.getSuitValue() && baseCard.getCardValue() == tmp.getCardValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns 12 minus the rank for inputs 0..11, so 3 becomes 9; any other input, including 12,
     * gives 0.
     */
    public static int invertRank(int cardRank) {
        int retval = 0;
        switch (cardRank){
            case 0:
                retval = 12;
                break;
            case 1:
                retval = 11;
                break;
            case 2:
                retval = 10;
                break;
            case 3:
                retval = 9;
                break;
            case 4:
                retval = 8;
                break;
            case 5:
                retval = 7;
                break;
            case 6:
                retval = 6;
                break;
            case 7:
                retval = 5;
                break;
            case 8:
                retval = 4;
                break;
            case 9:
                retval = 3;
                break;
            case 10:
                retval = 2;
                break;
            case 11:
                retval = 1;
        }
        return retval;
    }

    /**
     * Adds the value ordinal to a base for each suit, giving spades 1..13, hearts 14..26, clubs
     * 27..39 and diamonds 40..52; the hearts card with ordinal 12 becomes 26. Any other suit
     * leaves -1.
     */
    public static int toCardId(BaseCard card) {
        int cardId = -1;
        if (card.getSuitValue() == BaseCard.CardSuit.SPADES) {
            cardId = card.getCardValue().ordinal() + 1;
        } else if (card.getSuitValue() == BaseCard.CardSuit.HEARTS) {
            cardId = card.getCardValue().ordinal() + 14;
        } else if (card.getSuitValue() == BaseCard.CardSuit.CLUBS) {
            cardId = card.getCardValue().ordinal() + 27;
        } else if (card.getSuitValue() == BaseCard.CardSuit.DIAMONDS) {
            cardId = card.getCardValue().ordinal() + 40;
        }
        return cardId;
    }

    /**
     * Reverses toCardId; returns null for negative ids, for 0 and for ids above 52.
     */
    public static BaseCard fromCardId(int cardId) {

        if (cardId < 0) {
            return null;
        }

        BaseCard.CardSuit cardSuit = null;
        BaseCard.CardValue cardValue = null;

        int suitIndex;
        // Each suit spans 13 ids, and the bucket index chosen here also feeds the value formula
        // below.
        if (cardId < 14) suitIndex = 0;
        else if (cardId < 27) suitIndex = 1;
        else if (cardId < 40) suitIndex = 2;
        else if (cardId < 53) suitIndex = 3;
        else suitIndex = -1;

        // Adding suitIndex corrects the modulo-14 wrap for suits that span 13 ids: 14 gives (14 +
        // 1) % 14 - 1 = 0, 26 gives 27 % 14 - 1 = 12, and 40 gives 43 % 14 - 1 = 0. Id 0 gives -1
        // and fails the range check.
        int valueIndex = (cardId + suitIndex) % 14 - 1;

        // The suit lookup only reverses toCardId if CardSuit.values lists spades, hearts, clubs
        // and diamonds in that order. The bounds check turns out-of-range indexes into a null
        // result instead of an exception.
        if (suitIndex > -1 && suitIndex < BaseCard.CardSuit.values.length &&
                valueIndex > -1 && valueIndex < BaseCard.CardValue.values.length) {
            cardSuit = BaseCard.CardSuit.values[suitIndex];
            cardValue = BaseCard.CardValue.values[valueIndex];
        }

        BaseCard retCard = null;
        if (cardSuit != null && cardValue != null) {
            retCard = new BaseCard(cardValue, cardSuit);
        }

        return retCard;
    }

    /**
     * Sorts in place: aces first, then the other values in descending CardValue enum order. Suit
     * is ignored, and because Collections.sort is stable, equal values keep their previous
     * relative order.
     */
    public static void sortCards(ArrayList<Card> cardArrayList) {
        Collections.sort(cardArrayList, (left, right) -> {
            BaseCard.CardValue leftValue = left.getBaseCard().getCardValue();
            BaseCard.CardValue rightValue = right.getBaseCard().getCardValue();
            if (leftValue.equals(BaseCard.CardValue.ACE))
                return rightValue.equals(BaseCard.CardValue.ACE) ? 0 : -1;
            if (rightValue.equals(BaseCard.CardValue.ACE))
                return 1;
            return -1 * leftValue.compareTo(rightValue);
        });
    }

}
