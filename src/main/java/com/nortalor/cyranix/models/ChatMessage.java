package com.nortalor.cyranix.models;

import com.google.gson.Gson;

/**
 * One chat line of a match: s is the sender's seat (i, j, k or l), m the text.
 */
public class ChatMessage {
    private String s;
    private String m;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String toGsonString() {
        return new Gson().toJson(this);
    }
}
