/*
 * Represents a playing card as a value and a suit taken from two enums, plus a text tag built in
 * the constructor. Two cards are equal when suit and value match, and hashCode follows the same
 * two fields, so cards work as keys in hash maps and sets.
 */
package com.nortalor.cyranix.models;

import androidx.annotation.Keep;

@Keep
public class BaseCard {

    private CardValue cardValue;
    private CardSuit suitValue;
    private String cardTag;

    public BaseCard(CardValue cardValue, CardSuit suitValue) {
        this.cardValue = cardValue;
        this.suitValue = suitValue;
        // Built once from the enum names, for example "HEARTS_ACE". The setters below do not
        // rebuild it, so after a set the tag can disagree with the fields.
        this.cardTag = suitValue + "_" + cardValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof BaseCard)) return false;
        BaseCard card = (BaseCard) obj;
        // Enum constants are singletons, so == compares them correctly; cardTag plays no part in
        // equality.
        return card.getSuitValue() == this.suitValue && card.getCardValue() == this.cardValue;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null mapped to 0, so equal cards always share a
        // hash.
        int result = suitValue == null ? 0 : suitValue.hashCode();
        return 31 * result + (cardValue == null ? 0 : cardValue.hashCode());
    }

    public String getCardTag() {
        return cardTag;
    }

    public CardValue getCardValue() {
        return cardValue;
    }

    public CardSuit getSuitValue() {
        return suitValue;
    }

    public void setCardValue(CardValue cardValue) {
        this.cardValue = cardValue;
    }

    public void setSuitValue(CardSuit suitValue) {
        this.suitValue = suitValue;
    }

    @Override
    public String toString() {
        return "BaseCard{" +
                "cardValue=" + cardValue +
                ", suitValue=" + suitValue +
                '}';
    }

    public enum CardValue{
        TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,JACK,QUEEN,KING,ACE;
        /**
         * Holds one copy of values(); a call to values() builds a new array each time.
         */
        public static final CardValue values[] = values();
    }

    public enum CardSuit{
        SPADES,HEARTS,CLUBS,DIAMONDS;
        public static final CardSuit values[] = values();
    }
}
