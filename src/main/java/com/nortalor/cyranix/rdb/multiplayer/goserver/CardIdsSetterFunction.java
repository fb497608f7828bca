/*
 * A Kotlin Function1 that writes an Integer into one slot of a CardIds object, with the slot
 * chosen by an index fixed at construction. invoke returns Unit, so Kotlin callers see a void-like
 * result.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver;

import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CardIdsSetterFunction implements Function1 {

    public final int bidId;

    public final CardIds cardsIds;

    /**
     * The argument order differs from the field order: the CardIds comes first, then the slot
     * index, which is stored as bidId.
     */
    public CardIdsSetterFunction(CardIds cardIds, int ciId) {
        this.bidId = ciId;
        this.cardsIds = cardIds;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer cardIds = (Integer) obj;
        cardIds.intValue();
        // The index order is not alphabetical. 0 maps to e, 1 to 6 map to l to q, 7 to 11 map to f
        // to j, and any other index, including negatives and 12 or more, falls to k. For example,
        // index 7 sets F and index 3 sets N.
        switch (this.bidId) {
            case 0:
                this.cardsIds.setE(cardIds);
                break;
            case 1:
                this.cardsIds.setL(cardIds);
                break;
            case 2:
                this.cardsIds.setM(cardIds);
                break;
            case 3:
                this.cardsIds.setN(cardIds);
                break;
            case 4:
                this.cardsIds.setO(cardIds);
                break;
            case 5:
                this.cardsIds.setP(cardIds);
                break;
            case 6:
                this.cardsIds.setQ(cardIds);
                break;
            case 7:
                this.cardsIds.setF(cardIds);
                break;
            case 8:
                this.cardsIds.setG(cardIds);
                break;
            case 9:
                this.cardsIds.setH(cardIds);
                break;
            case 10:
                this.cardsIds.setI(cardIds);
                break;
            case 11:
                this.cardsIds.setJ(cardIds);
                break;
            default:
                this.cardsIds.setK(cardIds);
        }

        return Unit.INSTANCE;
    }
}
