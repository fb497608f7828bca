/*
 * Keeps the cards played to the current trick, in play order, as PlayerCard entries. Both addCard
 * and getCardsList empty a table that already holds four entries, so the list restarts with each
 * new trick. addCard also refuses a card whose suit and value are already present. The first entry
 * fixes the led suit, which getCurrentLedSuit and isCallBroken read. clear hides the cards it
 * removes, while clearCards and the automatic resets leave visibility alone.
 */
package com.nortalor.cyranix.views.game.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.models.PlayerCard;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Table {
  private static final String TAG = "Table";
  /**
   * Only assigned here, so it is never null within this class; getPlayerCardList hands out this
   * same list, so callers' edits land on the table directly.
   */
  private List<PlayerCard> playerCardList = new ArrayList<>();

  /**
   * Matches by card value and suit, not by identity. On a match it also makes the card already on
   * the table visible, so re-adding a played card shows it again instead of adding a second entry.
   * Expects getCard() to be non-null for both cards.
   */
  private boolean isCardExistOnTable(PlayerCard playerCard) {

    if (playerCardList != null && playerCardList.size() > 0) {
      BaseCard tmpCard = playerCard.getCard().getBaseCard();
      for (PlayerCard cardOnTable : playerCardList) {
        BaseCard tmp = cardOnTable.getCard().getBaseCard();
        if (tmpCard.getCardValue() == tmp.getCardValue() &&
          tmpCard.getSuitValue() == tmp.getSuitValue()) {

          cardOnTable.getCard().setVisible(true);
          return true;
        }
      }
    }
    return false;
  }

  public boolean addCard(PlayerCard playerCard) {
    // a full table starts a new trick
    if (playerCardList.size() >= 4) {
      playerCardList.clear();
    }
    // The duplicate check runs after the reset, so a card from the finished trick is not treated
    // as already played.
    if (!isCardExistOnTable(playerCard)) {
      playerCardList.add(playerCard);
      return true;
    }
    return false;
  }

  /**
   * Hides every removed card before emptying the list.
   */
  public void clear() {
    if (playerCardList != null) {
      for (PlayerCard cardOnTable : playerCardList) {
        cardOnTable.getCard().setVisible(false);
      }
      playerCardList.clear();
    }
  }

  /**
   * Empties the list without changing the cards' visibility.
   */
  public void clearCards() {
    if (playerCardList != null){
      playerCardList.clear();
    }
  }


  /**
   * Not read-only: with four entries it empties the table and returns an empty list, so right
   * after the fourth card of a trick this returns nothing.
   */
  public List<Card> getCardsList() {
    if (playerCardList.size() >= 4) {
      playerCardList.clear();
    }

    List<Card> cards = new ArrayList<>();
    if (playerCardList != null && playerCardList.size() > 0) {
      for (PlayerCard card : playerCardList) {
        cards.add(card.getCard());
      }
    }

    return cards;
  }

  /**
   * Copies the cards in play order without the reset that getCardsList performs.
   */
  @NonNull
  public List<Card> getCardsListWithoutRemoving() {
    List<Card> cards = new ArrayList<>();
    if (playerCardList != null && playerCardList.size() > 0) {
      for (PlayerCard card : playerCardList) {
        cards.add(card.getCard());
      }
    }

    return cards;
  }


  /**
   * The led suit is the suit of the first entry; null when the table is empty or that entry holds
   * no card.
   */
  public BaseCard.CardSuit getCurrentLedSuit() {
    if (getPlayerCardList().size() > 0) {
      Card ledCard = getPlayerCardList().get(0).getCard();
      if (ledCard != null)
        return ledCard.getBaseCard().getSuitValue();
    }
    return null;
  }

  /**
   * Returns the first card played from that position, or null when the position is null or has no
   * card on the table.
   */
  public Card getPlayerCard(Player.PlayerPosition playerPosition) {
    if (playerCardList != null && playerPosition != null) {
      for (PlayerCard card : playerCardList) {
        if (card.getPlayerValue() == playerPosition) {
          return card.getCard();
        }
      }

    }
    return null;
  }

  public List<PlayerCard> getPlayerCardList() {
    return playerCardList;
  }

  /**
   * Uses the same suit-and-value match as isCardExistOnTable, but changes no visibility.
   */
  public boolean hasCard(Card inputCard) {
    if (inputCard != null) {
      if (playerCardList != null && playerCardList.size() > 0) {
        BaseCard input = inputCard.getBaseCard();
        for (PlayerCard card : playerCardList) {
          BaseCard baseCard = card.getCard().getBaseCard();
          if (baseCard.getSuitValue() == input.getSuitValue() &&
              baseCard.getCardValue() == input.getCardValue()) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public boolean hasSuitCard(BaseCard.CardSuit cardSuit) {
    // Goes through getCardsList, so asking on a full table empties it and answers false.
    List<Card> cards = getCardsList();
    boolean hasSuitCard = false;
    for (Card card : cards) {
      if (card.getBaseCard().getSuitValue() == cardSuit) {
        hasSuitCard = true;
        break;
      }
    }
    return hasSuitCard;
  }


  /**
   * True only when spades are not the led suit and the played card is a spade. Led hearts with a
   * spade played gives true, led spades with a spade gives false, and an empty table gives false.
   */
  public boolean isCallBroken(Card playedCard) {
    if (getPlayerCardList().size() > 0 && getCurrentLedSuit() != null) {
      BaseCard.CardSuit ledSuit = getCurrentLedSuit();
      BaseCard.CardSuit playedSuit = BaseCard.CardSuit.SPADES;
      if (ledSuit != playedSuit && playedCard != null
        && playedCard.getBaseCard().getSuitValue() == playedSuit) {
        return true;
      }
    }
    return false;
  }

  public boolean isTableFull() {
    // Exact comparison; addCard resets at four, so adds alone never push the list past four.
    return playerCardList.size() == 4;
  }
}
