/*
 * Mirrors one match node: O holds an ONodePojo, P holds a Players with four seats, and s is a
 * boxed Integer that stays null until set.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class GameNodePojo {
    private ONodePojo O;
    private Players P;
    private Integer s;

    public ONodePojo getO() {
        return O;
    }

    public Players getP() {
        return P;
    }

    public Integer getS() {
        return s;
    }
    public GameNodePojo() {
    }
    public void setO(ONodePojo node) {
        this.O = node;
    }

    public void setP(Players players) {
        this.P = players;
    }

    public void setS(Integer status) {
        this.s = status;
    }
}
