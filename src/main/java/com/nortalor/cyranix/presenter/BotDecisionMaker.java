/*
 * Holds the hand heuristics a spades bot uses for bidding and for choosing cards. There are two
 * independent bid estimators. estimateBidForPosition counts top spades, side-suit aces and short
 * side suits, then adds random nudges that depend on the seat. estimateBid scores each suit
 * through evaluateSuitStrength in units of 100 per trick and rounds the total. The other helpers
 * pick low cards from short side suits and decide by chance whether to lead high. Every method is
 * static and keeps no state, but the calls to Utilities.getProbability can make the same hand give
 * different results.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.utils.CardUtils;
import com.nortalor.cyranix.utils.Constants;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;

import com.nortalor.cyranix.presenter.SpadeBotPlayKt;

import java.util.ArrayList;
import java.util.List;

public class BotDecisionMaker {

    /**
     * Only hearts, clubs and diamonds are looked at; spades go to the default branch. For example,
     * a lone club ordered below FIVE is returned, but a club pair that includes a KING is not,
     * because the pair is not all low.
     */
    public static ArrayList<Card> getLowCardsOfShortSuits(ArrayList<Card> cards) {
        ArrayList<Card> lowCards = new ArrayList<>();
        ArrayList<Card> lowHearts = new ArrayList<>();
        ArrayList<Card> lowClubs = new ArrayList<>();
        ArrayList<Card> lowDiamonds = new ArrayList<>();
        int heartCount = 0;
        int clubCount = 0;
        int diamondCount = 0;
        for (Card card : cards) {
            BaseCard baseCard = card.getBaseCard();
            switch (baseCard.getSuitValue()) {
                case HEARTS:
                    heartCount++;
                    if (baseCard.getCardValue().ordinal() < BaseCard.CardValue.FIVE.ordinal()) {
                        lowHearts.add(card);
                    }
                    break;
                case CLUBS:
                    clubCount++;
                    if (baseCard.getCardValue().ordinal() < BaseCard.CardValue.FIVE.ordinal()) {
                        lowClubs.add(card);
                    }
                    break;
                case DIAMONDS:
                    diamondCount++;
                    if (baseCard.getCardValue().ordinal() < BaseCard.CardValue.FIVE.ordinal()) {
                        lowDiamonds.add(card);
                    }
                    break;
                default:
                    break;
            }
        }
        // a suit of one or two cards, all of them below five
        if (heartCount > 0 && heartCount <= 2 && lowHearts.size() == heartCount) {
            lowCards.addAll(lowHearts);
        }
        if (clubCount > 0 && clubCount <= 2 && lowClubs.size() == clubCount) {
            lowCards.addAll(lowClubs);
        }
        if (diamondCount > 0 && diamondCount <= 2 && lowDiamonds.size() == diamondCount) {
            lowCards.addAll(lowDiamonds);
        }
        return lowCards;
    }

    /**
     * The spade part of the guess starts with the spades that form an unbroken run down from the
     * highest rank. The remaining spades are then split at TEN. The non-spade part adds side aces
     * plus adjustments for void, singleton and doubleton side suits, and those adjustments depend
     * on how many low spades remain.
     */
    public static int estimateBidForPosition(Player.PlayerPosition position, List<Card> playerCards) {
        int potentialBoolsV2 = 0;
        int spades = 0;
        ArrayList<Card> spadesCards = CardUtils.filterCardsBySuit(playerCards, Constants.defaultSuit);
        if(spadesCards.size() > 0) {
            List<Card> temp = new ArrayList<>();
            // With N ranks and s spades, i runs from N-1 down to N-s, so at most s spades are
            // checked and spadeIndex stays within the list.
            int lastEliminated = BaseCard.CardValue.values().length - spadesCards.size();
            int startIndex = BaseCard.CardValue.values().length - 1;
            int spadeIndex = 0;
            // Spades are read from index 0 against ranks from the top down, so the run is counted
            // correctly only when the filtered list is ordered highest first; the first mismatch
            // stops the count.
            for (int i = startIndex; i >= lastEliminated; i--) {
                if (spadesCards.get(spadeIndex).getBaseCard().getCardValue() == BaseCard.CardValue.values[i]) {
                    temp.add(spadesCards.get(spadeIndex));
                    spadeIndex++;
                } else {
                    break;
                }
            }
            spades = temp.size();
            // Spades after the run that rank above TEN are worth half a trick each, using integer
            // division, so three of them add 1. Spades at TEN or below become potentialBoolsV2,
            // the low-spade count that the side-suit rules below depend on.
            if (temp.size() < spadesCards.size()) {
                List<Card> bigSpades = spadesCards.subList(temp.size(), spadesCards.size());
                List<Card> finalBigSpades = new ArrayList<>();
                BaseCard.CardValue midValue = BaseCard.CardValue.TEN;
                if (midValue != BaseCard.CardValue.ACE) {
                    for (Card c : bigSpades) {
                        if (SpadeBotPlayKt.getCardValueOrdinal(c) > midValue.ordinal()) {
                            finalBigSpades.add(c);
                        }
                    }
                }
                int smallSpades = bigSpades.size() - finalBigSpades.size();
                int spadeCount = spadesCards.size();
                int bigCards = finalBigSpades.size();
                spades += (int) (finalBigSpades.size() / 2);
                potentialBoolsV2 = smallSpades;
            }
        }
        // cardCount counts hearts. Only non-spade cards are counted, so aces here are side-suit
        // aces, and any suit other than hearts and clubs goes to the diamond counters.
        int cardCount = 0, clubCount = 0, diamondCount = 0, aceCount = 0;
        int higherCardCount, higherClubCount, higherDiamondCount;
        higherCardCount = higherClubCount = higherDiamondCount = 0;
        for (Card eachCard : playerCards) {
            BaseCard.CardValue cardValue = eachCard.getBaseCard().getCardValue();
            BaseCard.CardSuit cardSuit = eachCard.getBaseCard().getSuitValue();
            if (cardSuit != Constants.defaultSuit) {
                if (cardSuit == BaseCard.CardSuit.HEARTS) {
                    cardCount++;
                    if (cardValue.ordinal() > BaseCard.CardValue.TEN.ordinal()) {
                        higherCardCount++;
                    }
                } else if (cardSuit == BaseCard.CardSuit.CLUBS) {
                    clubCount++;
                    if (cardValue.ordinal() > BaseCard.CardValue.TEN.ordinal()) {
                        higherClubCount++;
                    }
                } else {
                    diamondCount++;
                    if (cardValue.ordinal() > BaseCard.CardValue.TEN.ordinal()) {
                        higherDiamondCount++;
                    }
                }
                if (cardValue == BaseCard.CardValue.ACE) {
                    aceCount++;
                }
            }
        }
        int guess = spades + aceCount;
        // With more than three low spades, each void side suit adds 2. If two or more side suits
        // are void and fewer than six low spades remain, 2 is taken back once.
        if (potentialBoolsV2 > 3) {
            if (cardCount == 0)
                guess += 2;
            if (clubCount == 0)
                guess += 2;
            if (diamondCount == 0) {
                guess += 2;
            }
            if (cardCount == 0 && clubCount == 0 || cardCount == 0 && diamondCount == 0
                    || diamondCount == 0 && clubCount == 0) {
                if (potentialBoolsV2 < 6)
                    guess -= 2;
            }
        }
        // From two low spades up, each singleton side suit adds 1. A void adds 1 here only when
        // there are at most three low spades, because with more it already added 2 above. Any pair
        // of singletons takes 1 back once if there are fewer than five low spades.
        if (potentialBoolsV2 >= 2) {
            if (cardCount == 1 || cardCount == 0 && potentialBoolsV2 <= 3)
                guess++;
            if (clubCount == 1 || clubCount == 0 && potentialBoolsV2 <= 3)
                guess++;
            if (diamondCount == 1 || diamondCount == 0 && potentialBoolsV2 <= 3) {
                guess++;
            }
            if (cardCount == 1 && clubCount == 1 || cardCount == 1 && diamondCount == 1
                    || diamondCount == 1 && clubCount == 1) {
                if (potentialBoolsV2 < 5) {
                    guess--;
                }
            }
        }
        if (higherCardCount >= 3 && cardCount <= 5)
            guess++;
        if (higherClubCount >= 3 && clubCount <= 5)
            guess++;
        if (higherDiamondCount >= 3 && diamondCount <= 5) {
            guess++;
        }
        // Doubletons add at most 1 in total, however many side suits are doubletons, and only with
        // more than three low spades.
        if ((cardCount == 2 || clubCount == 2 || diamondCount == 2) &&
                potentialBoolsV2 > 3) {
            guess++;
        }
        // Each seat passes its own percentage to getProbability, and a second draw happens only
        // when the guess is at most 1 and there are more than three spades. A null position, or a
        // seat not listed here, gets no nudge.
        if (position != null) {
            switch (position) {
                case PLAYER_RIGHT:

                    if (Utilities.getProbability(30))
                        guess++;
                    if (guess <= 1 && spadesCards.size() > 3 && Utilities.getProbability(30))
                        guess++;
                    break;

                case PLAYER_TOP:

                    if (Utilities.getProbability(0))
                        guess++;
                    if (guess <= 1 && spadesCards.size() > 3 && Utilities.getProbability(0)) {
                        guess++;
                    }
                    break;

                case PLAYER_LEFT:

                    if (Utilities.getProbability(20))
                        guess++;
                    if (guess <= 1 && spadesCards.size() > 3 && Utilities.getProbability(20)) {
                        guess++;
                    }
                    break;
            }

        }
        return guess;
    }

    /**
     * Result of evaluateSuitStrength. score is the suit's whole value; score_2 is only the part
     * earned by shortness (void, singleton or doubleton). Both are in units of 100 per trick,
     * because estimateBid divides the total by 100.
     */
    public static class ProcessCard {

        public int score;
        public int score_2;
    }

    /**
     * An ace is worth 100 in a suit of fewer than six cards and 50 in a suit of exactly six. A
     * king is worth 100 with two or three cards, 50 with four and 33 with five, so a lone king
     * scores nothing. A queen scores 33 only in a suit of exactly four. Shortness points need
     * potentialBoolsV2 above 1, or exactly 1 for a void, and they count in both score and score_2.
     * For example, ACE and KING in a three-card suit give score 200 and score_2 0.
     */
    public static ProcessCard evaluateSuitStrength(int potentialBoolsV2, List<Card> cardList) {
        int cardCount = 0, decScore_2 = 0;
        boolean aceFound = false, kingFound = false, queenFound = false;
        for (Card card : cardList) {
            if (card.getBaseCard().getCardValue() == BaseCard.CardValue.ACE) {
                aceFound = true;
            } else if (card.getBaseCard().getCardValue() == BaseCard.CardValue.KING) {
                kingFound = true;
            } else if (card.getBaseCard().getCardValue() == BaseCard.CardValue.QUEEN) {
                queenFound = true;
            }
        }
        if (aceFound) {
            if (cardList.size() < 6) {
                cardCount += 100;
            } else if (cardList.size() == 6) {
                cardCount += 50;
            }
        }
        if (kingFound) {
            if (cardList.size() > 1 && cardList.size() < 4) {
                cardCount += 100;
            } else if (cardList.size() == 4) {
                cardCount += 50;
            } else if (cardList.size() == 5) {
                cardCount += 33;
            }
        }
        if (queenFound && cardList.size() == 4) {
            cardCount += 33;
        }
        if (cardList.size() == 2 && potentialBoolsV2 > 2) {
            cardCount += 100;
            decScore_2 += 100;
        } else if (cardList.size() == 2 && potentialBoolsV2 > 1) {
            cardCount += 66;
            decScore_2 += 66;
        }
        if (cardList.size() == 1 && potentialBoolsV2 > 2) {
            cardCount += 166;
            decScore_2 += 166;
        } else if (cardList.size() == 1 && potentialBoolsV2 > 1) {
            cardCount += 100;
            decScore_2 += 100;
        }
        if (cardList.size() == 0) {
            if (potentialBoolsV2 > 2) {
                cardCount += 233;
                decScore_2 += 233;
            } else if (potentialBoolsV2 > 1) {
                cardCount += 166;
                decScore_2 += 166;
            } else if (potentialBoolsV2 == 1) {
                cardCount += 100;
                decScore_2 += 100;
            }
        }
        ProcessCard res = new ProcessCard();
        res.score = cardCount;
        res.score_2 = decScore_2;
        return res;
    }

    /**
     * The side suits are scored with the spade count passed as potentialBoolsV2. Spades are then
     * scored as a plain suit after some are removed for the shortness points, and the sum is
     * rounded to whole tricks.
     */
    public static int estimateBid(List<Card> cards) {
        ArrayList<Card> spadesCards = CardUtils.filterCardsBySuit(cards, BaseCard.CardSuit.SPADES);
        ArrayList<Card> clubCards = CardUtils.filterCardsBySuit(cards, BaseCard.CardSuit.CLUBS);
        ArrayList<Card> diamondCards = CardUtils.filterCardsBySuit(cards, BaseCard.CardSuit.DIAMONDS);
        ArrayList<Card> cardCards = CardUtils.filterCardsBySuit(cards, BaseCard.CardSuit.HEARTS);

        int totalPotentialBools = spadesCards.size();
        ProcessCard cScore = evaluateSuitStrength(totalPotentialBools, clubCards);
        ProcessCard dScore = evaluateSuitStrength(totalPotentialBools, diamondCards);
        ProcessCard hScore = evaluateSuitStrength(totalPotentialBools, cardCards);
        int score_2 = cScore.score_2 + dScore.score_2 + hScore.score_2;
        int score_3 = 0;
        CardUtils.sortCards(spadesCards);
        // For each whole 100 of score_2, one spade is dropped from the end of the sorted list. For
        // example, with five spades and score_2 166, 1.66 is cast to 1, so index is 4 and the
        // first four spades are kept. If every spade would be dropped, index falls to 0 or below
        // and all spades are kept instead.
        int index = spadesCards.size() - (int) (score_2 / 100f);
        if (index <= 0)
            index = spadesCards.size();
        List<Card> spades_1 = spadesCards.subList(score_3, index);
        // score_3 is reused three times: first as the subList start 0, here as a cap of 13 cards,
        // and below as a count of spades above NINE.
        score_3 = 13;
        if (spades_1.size() > score_3) {
            spades_1 = spades_1.subList(0, score_3);
        }
        // Passing potentialBoolsV2 as 0 means only the ace, king and queen rules score the spades;
        // their length adds nothing.
        ProcessCard sScore = evaluateSuitStrength(0, spades_1);
        int sum = cScore.score + hScore.score + dScore.score + sScore.score;
        int wrongGuess = 0;
        // wrongGuess counts cards of any suit that rank above JACK.
        for (Card c : cards) {
            if (SpadeBotPlayKt.getCardValueOrdinal(c) > BaseCard.CardValue.JACK.ordinal()) {
                wrongGuess++;
            }
        }
        // weak hand: no card above a jack and fewer than three spades
        if (sum < 150 && wrongGuess == 0) {
            if (spadesCards.size() >= 0 && spadesCards.size() < 3)
                sum = 0;
        }
        score_3 = 0;
        for (Card c : spadesCards) {
            if (SpadeBotPlayKt.getCardValueOrdinal(c) > BaseCard.CardValue.NINE.ordinal())
                ++score_3;
        }
        // More than two spades above NINE add 33, and every hand adds another 33 before rounding.
        // For example, 217 + 33 + 33 = 283, which rounds to 3; a weak hand zeroed above ends at
        // 33, which rounds to 0.
        if (score_3 > 2)
            sum += 33;
        sum += 33;
        return Math.round(sum / 100.0f);

    }

    /**
     * Only the first card is examined. If it ranks at JACK or above, the seat sets the chance of
     * returning true: left 50, right 40, top 60. Every other case returns false. playerCards must
     * be non-empty, and position must be non-null when that card is high, since get(0) and a
     * switch on null both throw.
     */
    public static boolean shouldPlayHighCard(Player.PlayerPosition position, List<Card> playerCards) {
        if (SpadeBotPlayKt.getCardValueOrdinal(playerCards.get(0)) >= BaseCard.CardValue.JACK.ordinal()) {
            switch (position) {
                case PLAYER_LEFT:
                    return Utilities.getProbability(50);
                case PLAYER_RIGHT:
                    return Utilities.getProbability(40);
                case PLAYER_TOP:
                    return Utilities.getProbability(60);
            }
        }
        return false;
    }

}
