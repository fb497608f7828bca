/*
 * Mutable holder pairing an msd string with a JSON string; hitForTest starts at -1.
 */
package com.nortalor.cyranix.rdb.util;

public class MsdWithRequestObject {

    String msd;
    String json;
    public int hitForTest = -1;


    public String getMsd() {
        return msd;
    }

    public String getJson() {
        return json;
    }


    public void setMsd(String msd) {
        this.msd = msd;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
