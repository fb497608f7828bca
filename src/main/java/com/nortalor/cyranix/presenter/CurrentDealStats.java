/*
 * Records the cards played so far in a deal and answers whether a given card is now the highest
 * still out in its suit. addCardsPlayed takes cards as they are played, hides each one and inserts
 * it into its suit's list in rank order. The queries then count how many higher-ranked cards are
 * already in that list. clearDealStats starts a fresh set of lists between deals, and
 * isHighestPlayableCardProbably adds a chance, depending on the seat, on top of the exact check.
 */
package com.nortalor.cyranix.presenter;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;

import com.nortalor.cyranix.presenter.SpadeBotPlayKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the cards that have been played by players during run of deal.
 * Each suit maps a list of cards that have been played, sorted ascending by their value.
 */

@Keep
public class CurrentDealStats {

    private static final String TAG = "CurrentDealStats";
    private List<BaseCard> spadesPlayedList;
    private List<BaseCard> heartsPlayedList;
    private List<BaseCard> diamondsPlayedList;
    private List<BaseCard> clubsPlayedList;

    public CurrentDealStats() {
        initLists();
    }

    /**
     * An ACE is always appended. Any other card goes before the first entry that is an ACE or
     * ranks higher, or at the end if there is none, so equal ranks land after the ones already
     * there. For example, adding JACK to [NINE, KING] gives [NINE, JACK, KING]. Duplicates are not
     * rejected.
     */
    private void addCardToList(BaseCard baseCard, List<BaseCard> cardList) {

        if ((cardList.size() == 0) || (baseCard.getCardValue() == BaseCard.CardValue.ACE)) {
            cardList.add(baseCard);
            return;
        }
        int index = -1;
        for (int i = 0; i < cardList.size(); i++) {
            if (cardList.get(i).getCardValue() == BaseCard.CardValue.ACE
                    || cardList.get(i).getCardValue().ordinal() > baseCard.getCardValue().ordinal()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            cardList.add(index, baseCard);
        } else {
            cardList.add(baseCard);
        }
    }

    private void initLists() {
        spadesPlayedList = new ArrayList<>();
        heartsPlayedList = new ArrayList<>();
        clubsPlayedList = new ArrayList<>();
        diamondsPlayedList = new ArrayList<>();
    }

    /**
     * The number of ranks above the card is ACE's ordinal minus its own. Because the list is
     * ascending with aces last, those higher cards have to occupy the last that-many entries, so
     * only those entries are scanned. For example, a card two ranks below ACE needs both of the
     * last two entries to rank above it. A card with no ranks above it returns true at once.
     */
    private boolean isAllHigherCardsPlayed(BaseCard card, List<BaseCard> cardList) {
        int aceOrdinal = BaseCard.CardValue.ACE.ordinal();
        int cardValueOrdinal = card.getCardValue().ordinal();
        int higherCardCount = aceOrdinal - cardValueOrdinal;
        if (higherCardCount > 0) {
            int count = 0;
            // The i >= 0 bound stops the scan when the list is shorter than the number of higher
            // ranks, and in that case the count cannot reach what is needed.
            for (int i = cardList.size() - 1; (i >= cardList.size() - higherCardCount) && (i >= 0) && (i < cardList.size()); i--) {
                if (cardList.get(i).getCardValue().ordinal() > cardValueOrdinal) {
                    count++;
                }
            }
            if (count >= higherCardCount) {
                //list contains all the higher cards of the suit so return true
                return true;
            } else {
                //here the all higher card not played , may be present in other player cards.
                return false;
            }
        }
        return true;
    }

    /**
     * An ACE counts as highest without looking at any list; a suit outside the four cases gives
     * false.
     */
    private boolean isHighestPlayableCard(BaseCard baseCard) {
        if (baseCard.getCardValue() == BaseCard.CardValue.ACE) {
            return true;
        }
        BaseCard.CardSuit suit = baseCard.getSuitValue();
        switch (suit) {
            case SPADES:
                return isAllHigherCardsPlayed(baseCard, spadesPlayedList);
            case HEARTS:
                return isAllHigherCardsPlayed(baseCard, heartsPlayedList);
            case CLUBS:
                return isAllHigherCardsPlayed(baseCard, clubsPlayedList);
            case DIAMONDS:
                return isAllHigherCardsPlayed(baseCard, diamondsPlayedList);
            default:
                break;
        }
        return false;
    }

    /**
     * A null list is ignored. Each card is marked not visible as it is recorded, and this changes
     * the caller's Card objects themselves.
     */
    public void addCardsPlayed(List<Card> cards) {
        if (cards == null) {
            return;
        }
        for (Card card : cards) {
            card.setVisible(false);
            BaseCard baseCard = card.getBaseCard();
            BaseCard.CardSuit suit = baseCard.getSuitValue();
            switch (suit) {
                case SPADES:
                    addCardToList(baseCard, spadesPlayedList);
                    break;
                case HEARTS:
                    addCardToList(baseCard, heartsPlayedList);
                    break;
                case CLUBS:
                    addCardToList(baseCard, clubsPlayedList);
                    break;
                case DIAMONDS:
                    addCardToList(baseCard, diamondsPlayedList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Puts back four new empty lists, the same state as a fresh instance.
     */
    public void clearDealStats() {
        initLists();
    }

    /**
     * The highest card is chosen across all suits, and on a tie the first one seen is kept. It is
     * returned only if it is an ACE, or if the played list of its suit holds at least as many
     * higher cards as there are ranks above it; otherwise, or for an empty cardList, the method
     * returns null. Unlike isAllHigherCardsPlayed, this counts over the whole played list.
     */
    public Card getHighestCardIfAvailable(@NonNull List<Card> cardList) {

        Card highestCard = null;
        for (Card card : cardList) {
            if (highestCard == null) {
                highestCard = card;
                continue;
            }
            if (SpadeBotPlayKt.getCardValueOrdinal(card) > SpadeBotPlayKt.getCardValueOrdinal(highestCard)) {
                highestCard = card;
            }
        }

        // Don't have highest card
        if (highestCard == null) {
            return null;
        }

        // Is Ace
        if (highestCard.getBaseCard().getCardValue() == BaseCard.CardValue.ACE) {
            return highestCard;
        }

        // Have all higher cards of the suit been played?
        List<BaseCard> cardsPlayed = null;
        switch (highestCard.getBaseCard().getSuitValue()) {
            case SPADES:
                cardsPlayed = spadesPlayedList;
                break;
            case HEARTS:
                cardsPlayed = heartsPlayedList;
                break;
            case CLUBS:
                cardsPlayed = clubsPlayedList;
                break;
            case DIAMONDS:
                cardsPlayed = diamondsPlayedList;
                break;
        }
        if (cardsPlayed == null) {
            return null;
        }
        int highestCardRank = SpadeBotPlayKt.getCardValueOrdinal(highestCard);
        int cardsThatMustBePlayed = BaseCard.CardValue.ACE.ordinal() - highestCardRank;
        int count = 0;
        for (BaseCard card : cardsPlayed) {
            if (card.getCardValue().ordinal() > highestCardRank) {
                count++;
            }
        }
        if (count < cardsThatMustBePlayed) {
            // Highest card in suit is not played
            return null;
        }
        return highestCard;
    }

    /**
     * Uses BaseCard equality through List.contains, and checks all four lists instead of only the
     * list for the card's suit.
     */
    public boolean isCardPlayed(Card card) {
        // check spades
        if (spadesPlayedList.contains(card.getBaseCard())) {
            return true;
        }

        // check hearts
        if (heartsPlayedList.contains(card.getBaseCard())) {
            return true;
        }

        // check diamonds
        if (diamondsPlayedList.contains(card.getBaseCard())) {
            return true;
        }

        // check clubs
        if (clubsPlayedList.contains(card.getBaseCard())) {
            return true;
        }
        return false;
    }

    /**
     * Lets a bot misjudge the highest card now and then;
     * the chance of judging it right depends on the position.
     */
    public boolean isHighestPlayableCardProbably(Context gameContext, BaseCard baseCard, Player.PlayerPosition position) {
        // For a non-ACE card, the seat's percentage decides whether the exact answer is used: top
        // 100, right 90, left 80. For an ACE, or for any other seat, only the exact check counts.
        // The random draw happens before the exact check, and a null position throws for a non-ACE
        // card.
        boolean probability = true;

        if (baseCard.getCardValue() != BaseCard.CardValue.ACE) {
            switch (position) {
                case PLAYER_RIGHT:
                    probability = Utilities.getProbability(90);
                    break;
                case PLAYER_TOP:
                    probability = Utilities.getProbability(100);
                    break;
                case PLAYER_LEFT:
                    probability = Utilities.getProbability(80);
                    break;
                default:
                    break;
            }

        }

        return isHighestPlayableCard(baseCard) && probability;
    }

    /**
     * A null suit, or a suit outside the four cases, returns false, which is the same answer as
     * for a list that has cards in it.
     */
    public boolean isListEmpty(BaseCard.CardSuit suit) {
        if (suit != null) {
            switch (suit) {
                case SPADES:
                    return spadesPlayedList == null || spadesPlayedList.size() == 0;
                case HEARTS:
                    return heartsPlayedList == null || heartsPlayedList.size() == 0;
                case CLUBS:
                    return clubsPlayedList == null || clubsPlayedList.size() == 0;
                case DIAMONDS:
                    return diamondsPlayedList == null || diamondsPlayedList.size() == 0;
            }
        }
        return false;
    }
}
