/*
 * Holds a Bid under B and a Users under U, the same letters as DbSchema.Match.BID and USERS; both
 * start null.
 */
package com.nortalor.cyranix.rdb.dbModel;

import com.nortalor.cyranix.rdb.multiplayer.misc.Bid;

public class ONodePojo {
    private Bid B;
    private Users U;

    public Bid getB() {
        return B;
    }

    public Users getU() {
        return U;
    }

    public void setB(Bid bid) {
        this.B = bid;
    }

    public void setU(Users users) {
        this.U = users;
    }
}
