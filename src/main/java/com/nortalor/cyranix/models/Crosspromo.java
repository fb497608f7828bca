package com.nortalor.cyranix.models;

/**
 * One entry of the remote cross-promotion list: p is the promoted app's package, cu a URL opened
 * when there is no package, and i the card image.
 */
public class Crosspromo {
    private String p;
    private String cu;
    private String i;

    public String getP() {
        return p;
    }

    public String getCu() {
        return cu;
    }

    public String getI() {
        return i;
    }
}
