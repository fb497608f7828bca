/*
 * Pairs a CardIds value c with an untyped value t, exposes the cards under two getters, and can
 * copy itself or render itself as JSON.
 */
package com.nortalor.cyranix.rdb.dbModel;

import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;
import com.google.gson.Gson;

public class CardsIdsWithTime {
    private CardIds c;
    private Object t;

    public CardIds getC() {
        return c;
    }

    /** The cards under the name that the snapshot runnables read. */
    public CardIds getCardIds() {
        return c;
    }

    public Object getT() {
        return t;
    }

    public CardsIdsWithTime() {
    }

    /**
     * The copy gets CardIds.makeCopy of c, or null when c is null, but it shares the same t
     * reference.
     */
    public CardsIdsWithTime makeCopy() {
        CardsIdsWithTime copy = new CardsIdsWithTime();
        copy.t = this.t;
        copy.c = this.c == null ? null : this.c.makeCopy();
        return copy;
    }

    public void setC(CardIds c) {
        this.c = c;
    }

    public void setT(Object t) {
        this.t = t;
    }

    /**
     * Gson writes the fields under their Java names c and t.
     */
    public String toGsonString() {
        Gson g= new Gson();
        return g.toJson(this);
    }
}
