/*
 * Constructing an instance performs the whole deal: an instance initializer builds a 52-card deck
 * of drawable-backed Card objects, splits it into four 13-card lists and repeats the shuffle and
 * split until isValidHand accepts all four lists. The public fields are therefore filled as soon
 * as the constructor returns, and each accepted hand is also encoded into a CardIds record through
 * toCardIds and CardUtils.toCardId.
 */
package com.nortalor.cyranix.utils;

import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;
import com.nortalor.cyranix.views.game.models.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Deals four random hands of 13 cards, reshuffling until every hand passes the balance check.
 */
public class CardDistributionLogic {
    /**
     * Id records for the four hands, in the same order as the Card lists below; assigned once,
     * after a deal is accepted.
     */
    public final CardIds firstHandIds;
    public final CardIds secondHandIds;
    public final CardIds thirdHandIds;
    public final CardIds fourthHandIds;
    /**
     * Raw lists of Card; after dealing, the first hand's cards are visible and the other three
     * hands' cards are hidden.
     */
    public ArrayList firstHand, secondHand, thirdHand, fourthHand;

    {
        ArrayList<Card> deck = new ArrayList<>();
        for (int i = 0; i < 52; i++) {
            // Index i runs 0..51: i % 13 picks the value ordinal and i / 13 picks the suit, so i =
            // 14 gives ordinal 1 in HEARTS. CardValue must have at least 13 constants.
            BaseCard.CardValue value = BaseCard.CardValue.values()[i % 13];
            BaseCard.CardSuit suit;
            switch (i / 13){
                case 0:
                    suit = BaseCard.CardSuit.SPADES;
                    break;
                case 1:
                    suit = BaseCard.CardSuit.HEARTS;
                    break;
                case 2:
                    suit = BaseCard.CardSuit.CLUBS;
                    break;
                case 3:
                    suit = BaseCard.CardSuit.DIAMONDS;
                    break;
                default:
                    suit = BaseCard.CardSuit.DIAMONDS;
                    break;
            }

            // Converts the ordinal to the number used in drawable names: for i = 12 the ordinal is
            // 12, toRank gives 1 and the key is spades_1.
            int value2 = CardUtils.toRank(value.ordinal());
            String suitStr = "";
            switch (suit) {
                case SPADES:
                    suitStr = "spades";
                    break;
                case HEARTS:
                    suitStr = "hearts";
                    break;
                case CLUBS:
                    suitStr = "clubs";
                    break;
                case DIAMONDS:
                    suitStr = "diamonds";
                    break;
            }

            //look up the drawable for this card and add it to the deck
            String card_id = suitStr + "_" + value2;
            // Unboxing throws a NullPointerException when the key is absent from resourceMap.
            int resource_id = (Integer) DrawableResources.resourceMap.get(card_id);

            Card c = new Card(new BaseCard(value, suit), resource_id);
            deck.add(c);
        }

        // The loop has no retry limit. Each attempt starts with fresh empty lists, so cards from a
        // rejected deal never carry over.
        do {
            firstHand = new ArrayList();
            secondHand = new ArrayList();
            thirdHand = new ArrayList();
            fourthHand = new ArrayList();
            Collections.shuffle(deck);
            Collections.shuffle(deck);

            // Positions 0-12 go to the first hand, 13-25 to the second, 26-38 to the third and
            // 39-51 to the fourth.
            for (int i = 0; i < deck.size(); i++) {
                Card currentCard = deck.get(i);
                if (i < 13) {
                    // Visibility is reset on every card in every attempt because the same Card
                    // objects are reused across reshuffles.
                    currentCard.setVisible(true);
                    firstHand.add(currentCard);
                }
                else if (i < 26) {
                    currentCard.setVisible(false);
                    secondHand.add(currentCard);
                }
                else if (i < 39) {
                    currentCard.setVisible(false);
                    thirdHand.add(currentCard);
                }
                else {
                    currentCard.setVisible(false);
                    fourthHand.add(currentCard);
                }
            }
        } while (!isValidHand(firstHand) || !isValidHand(secondHand) || !isValidHand(thirdHand) || !isValidHand(fourthHand));

        firstHandIds = toCardIds(firstHand);
        secondHandIds = toCardIds(secondHand);
        thirdHandIds = toCardIds(thirdHand);
        fourthHandIds = toCardIds(fourthHand);
    }

    /**
     * Copies hand positions 0..12 into setters E through Q in that order. A null hand, or one
     * whose size is not exactly 13, returns a CardIds on which none of these setters was called.
     */
    public static CardIds toCardIds(ArrayList hand) {
        CardIds cardIds = new CardIds();
        if (hand != null && hand.size() == 13) {
            cardIds.setE(CardUtils.toCardId(((Card) hand.get(0)).getBaseCard()));
            cardIds.setF(CardUtils.toCardId(((Card) hand.get(1)).getBaseCard()));
            cardIds.setG(CardUtils.toCardId(((Card) hand.get(2)).getBaseCard()));
            cardIds.setH(CardUtils.toCardId(((Card) hand.get(3)).getBaseCard()));
            cardIds.setI(CardUtils.toCardId(((Card) hand.get(4)).getBaseCard()));
            cardIds.setJ(CardUtils.toCardId(((Card) hand.get(5)).getBaseCard()));
            cardIds.setK(CardUtils.toCardId(((Card) hand.get(6)).getBaseCard()));
            cardIds.setL(CardUtils.toCardId(((Card) hand.get(7)).getBaseCard()));
            cardIds.setM(CardUtils.toCardId(((Card) hand.get(8)).getBaseCard()));
            cardIds.setN(CardUtils.toCardId(((Card) hand.get(9)).getBaseCard()));
            cardIds.setO(CardUtils.toCardId(((Card) hand.get(10)).getBaseCard()));
            cardIds.setP(CardUtils.toCardId(((Card) hand.get(11)).getBaseCard()));
            cardIds.setQ(CardUtils.toCardId(((Card) hand.get(12)).getBaseCard()));
        }
        return cardIds;
    }

    /**
     * Counts cards per suit plus a high-card score. The hand passes only with 2 to 5 spades, a
     * score of 3 to 5, aceKingSpades at least 2, and at least 2 each of diamonds, clubs and
     * hearts.
     */
    public static boolean isValidHand(List<Card> hand) {
        int spadesCount = 0;
        int aceKingSpades = 0;
        int acesAndKingCount = 0;
        int diamondsCount = 0;
        int clubsCount = 0;
        int heartsCount = 0;


        for (Card c : hand) {
            if (c.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES) {
                aceKingSpades++;
                spadesCount++;
            }

            if (c.getBaseCard().getSuitValue() == BaseCard.CardSuit.DIAMONDS) {
                diamondsCount++;
            }

            if (c.getBaseCard().getSuitValue() == BaseCard.CardSuit.CLUBS) {
                clubsCount++;
            }

            if (c.getBaseCard().getSuitValue() == BaseCard.CardSuit.HEARTS){
                heartsCount++;
            }

            // In clubs, hearts and diamonds, each ace or king adds one point to the score.
            BaseCard.CardValue cardValue =  c.getBaseCard().getCardValue();
            BaseCard.CardSuit trumpCardSuit = c.getBaseCard().getSuitValue();
            if ((cardValue == BaseCard.CardValue.KING || cardValue == BaseCard.CardValue.ACE) &&
                    (trumpCardSuit == BaseCard.CardSuit.CLUBS)) {
                acesAndKingCount++;
            }

            if ((cardValue == BaseCard.CardValue.KING || cardValue == BaseCard.CardValue.ACE) &&
                    (trumpCardSuit == BaseCard.CardSuit.HEARTS)) {
                acesAndKingCount++;
            }

            if ((cardValue == BaseCard.CardValue.KING || cardValue == BaseCard.CardValue.ACE) &&
                    (trumpCardSuit == BaseCard.CardSuit.DIAMONDS)) {
                acesAndKingCount++;
            }

            // Spades from nine up to ace also add one point each; for example, the spade ten, the
            // spade king and the heart ace together score 3.
            if (c.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES && (c.getBaseCard().getCardValue() == BaseCard.CardValue.NINE ||
                            c.getBaseCard().getCardValue() == BaseCard.CardValue.TEN ||
                            c.getBaseCard().getCardValue() == BaseCard.CardValue.JACK ||
                            c.getBaseCard().getCardValue() == BaseCard.CardValue.QUEEN ||
                            c.getBaseCard().getCardValue() == BaseCard.CardValue.KING ||
                            c.getBaseCard().getCardValue() == BaseCard.CardValue.ACE)) {
                acesAndKingCount++;
            }
        }

        // Example: 4 spades, 4 diamonds, 3 clubs and 2 hearts with a score of 4 passes; moving one
        // heart into clubs leaves 1 heart, and the hand fails.
        return !(spadesCount < 2 || spadesCount > 5) && (acesAndKingCount >= 3 && acesAndKingCount <= 5) &&
                (aceKingSpades >= 2) && (diamondsCount >= 2) && (clubsCount >= 2) && (heartsCount >= 2);
    }
}
