/*
 * Wraps a BaseCard with table-view state for one card: a drawable resource id, an assigned id and
 * flags for animation, removal from the table and visibility. Identity for equals and hashCode
 * comes from suit and card value alone, so two Card objects for the same card match in sets and
 * lists whatever their view state.
 */
package com.nortalor.cyranix.views.game.models;

import androidx.annotation.Keep;

import java.util.Objects;

import com.nortalor.cyranix.models.BaseCard;

@Keep
public class Card {

    private static final String TAG = Card.class.getSimpleName();

    private BaseCard baseCard;

    private int cardId;

    private boolean animateCard;
    private boolean removedFromTable;

    private int bmpResId;

    private boolean visible = true;

    /**
     * Builds a new BaseCard from the given one's card and suit values rather than keeping the
     * passed object; a null argument throws.
     */
    public Card(BaseCard baseCard, int bmpResId){
        this.baseCard = new BaseCard(baseCard.getCardValue(), baseCard.getSuitValue());
        this.bmpResId = bmpResId;
    }

    @Override
    public boolean equals(Object obj) {

        if(obj == null || !(obj instanceof Card)) {
            return false;
        } else {
            Card card = (Card)obj;
            BaseCard baseCard = card.getBaseCard();
            if(baseCard == null) {
                return false;
            }

            // Card id, resource id and flags are ignored, so a card given a new image or id still
            // equals one of the same suit and value.
            return (baseCard.getSuitValue() == this.baseCard.getSuitValue() &&
                    baseCard.getCardValue() == this.baseCard.getCardValue());
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseCard.getSuitValue(), baseCard.getCardValue());
    }

    public BaseCard getBaseCard() {
        return baseCard;
    }

    public int getCardId() {
        return cardId;
    }

    public int getResId() {
        return bmpResId;
    }

    public boolean isAnimateCard() {
        return animateCard;
    }

    public boolean isRemovedFromTable() {
        return removedFromTable;
    }

    public void setAnimateCard(boolean animateCard) {
        this.animateCard = animateCard;
    }

    public void setBitmapResourceId(int resId) {
        bmpResId = resId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setRemovedFromTable(boolean removedFromTable) {
        this.removedFromTable = removedFromTable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
