package com.nortalor.cyranix.models;

/**
 * One cross-promotion card from the remote-config key "crosspromo": i the image URL, p the promoted
 * app's package, cu the link opened on a tap.
 */
public class Crosspromo {
    private String i;
    private String p;
    private String cu;

    public String getI() {
        return i;
    }

    public String getP() {
        return p;
    }

    public String getCu() {
        return cu;
    }
}
