/*
 * A plain holder for an int m, a Users value and a Winners value, with a getter and setter for
 * each; the fields are package-private and carry no JSON annotations.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.nortalor.cyranix.rdb.dbModel.Users;

public class Others {

    int m;

    Users U;

    Winners W;

    public int getM() {
        return this.m;
    }

    public Users getU() {
        return this.U;
    }

    public Winners getW() {
        return this.W;
    }

    public void setM(int i) {
        this.m = i;
    }

    public void setU(Users users) {
        this.U = users;
    }

    public void setW(Winners winners) {
        this.W = winners;
    }
}
