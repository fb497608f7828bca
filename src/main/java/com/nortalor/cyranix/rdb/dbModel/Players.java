/*
 * Holds four CardsPlayer seats in fields i, j, k and l, the letters of DbSchema.Match.Players
 * PLAYER_1 to PLAYER_4, so seat 1 is i and seat 4 is l; a seat that was never set is null.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class Players {
    private CardsPlayer i;
    private CardsPlayer j;
    private CardsPlayer k;
    private CardsPlayer l;


    public CardsPlayer getI() {
        return i;
    }

    public CardsPlayer getJ() {
        return j;
    }

    public CardsPlayer getK() {
        return k;
    }

    public CardsPlayer getL() {
        return l;
    }

    public Players() {
    }

    public void setI(CardsPlayer n) {
        i = n;
    }

    public void setJ(CardsPlayer n) {
        j = n;
    }

    public void setK(CardsPlayer n) {
        k = n;
    }

    public void setL(CardsPlayer n) {
        l = n;
    }


}
