/*
 * Holds five String settings, each null until set, with a getter and setter for every field.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class SecondaryServerConfig {
    /**
     * The fields are public and also have accessors, so a direct write and a setter call change
     * the same value.
     */
    public String ai;
    public String ak;
    public String  c;
    public String dl;
    public String id;

    public String getAi() {
        return ai;
    }

    public String getAk() {
        return ak;
    }

    public String getC() {
        return c;
    }

    public String getDl() {
        return dl;
    }

    public String getId() {
        return id;
    }

    public SecondaryServerConfig() {
    }

    public void setAi(String ai) {
        this.ai = ai;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public void setId(String id) {
        this.id = id;
    }
}
